/*
 * Two distinct singleton markers, EMPTY and PENDING, for results that carry no data; they are told
 * apart by identity.
 */
package app.midi;

import app.dsp.BiquadDesigner;

/** Resultados sin datos asociados. */
public final class SentinelState extends BiquadDesigner {
    public static final SentinelState EMPTY = new SentinelState();
    public static final SentinelState PENDING = new SentinelState();
}
