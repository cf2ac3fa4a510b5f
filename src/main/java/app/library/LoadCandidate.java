package app.library;

import app.audio.SampleRequest;

/** Un elemento junto con su tamaño. */
public final class LoadCandidate {
    public final SampleRequest request;
    /**
     * The size is stored as given and is not read from the element.
     */
    public final long size;

    public LoadCandidate(SampleRequest file, long size) {
        this.request = file;
        this.size = size;
    }
}
