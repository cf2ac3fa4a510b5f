package app.audio;

/**
 * Both fields are final, so a pair never changes once built.
 */
public final class SampleRequest {
        public final int note, layer;
        // the third argument is not stored
        public SampleRequest(int f, int s, long s2) { note = f; layer = s; }
    }
