/*
 * Identifies one sample by its note number and layer index.
 */
package app.audio;

/**
 * Both fields are final, so a pair never changes once built.
 */
public final class SampleRequest {
        public final int note, layer;
        // the third argument (the file's size) is not stored
        public SampleRequest(int note, int layer, long size) { this.note = note; this.layer = layer; }
    }
