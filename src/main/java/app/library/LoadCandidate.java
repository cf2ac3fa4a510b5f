/*
 * Immutable pair of a sample request and a long size; both fields are final and set only by the
 * constructor.
 */
package app.library;

import app.audio.SampleRequest;

/** Un elemento junto con su tamaño. */
public final class LoadCandidate {
    public final SampleRequest request;
    /**
     * The size is stored as given and is not read from the element.
     */
    public final long size;

    public LoadCandidate(SampleRequest request, long size) {
        this.request = request;
        this.size = size;
    }
}
