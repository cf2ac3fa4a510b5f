package app.library;

import app.audio.IntPair;

/** Un elemento junto con su tamaño. */
public final class SizedFile {
    public final IntPair file;
    /**
     * The size is stored as given and is not read from the element.
     */
    public final long size;

    public SizedFile(IntPair file, long size) {
        this.file = file;
        this.size = size;
    }
}
