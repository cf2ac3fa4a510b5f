/*
 * Identifies a MIDI control by kind, zero-based channel and number. Equality covers all three
 * fields, so an instance can serve as a map or set key. It also offers a packed long key and a
 * display label.
 */
package app.midi;

import hashing.HashUtils;

/** Identificador de un control MIDI: tipo + canal + número (CC o nota). */
public final class ControlId {
    public final ControlKind type;
    public final int channel;
    public final int number;

    public ControlId(ControlKind type, int channel, int number) {
        this.type = type;
        this.channel = channel;
        this.number = number;
    }

    /** Clave empaquetada: tipo desde el bit 40, canal desde el bit 32 y número en los bits bajos. */
    public final long packedKey() {
        return (long) type.ordinal() << 40 | (long) channel << 32 | number;
    }

    public final String getLabel() {
        String kindLabel = type.label;
        // The channel is stored zero-based and shown one-based, so CC 7 on channel 0 reads "CC 7 ·
        // canal 1".
        int displayChannel = channel + 1;
        return kindLabel + " " + number + " \u00b7 canal " + displayChannel;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ControlId)) {
            return false;
        }
        ControlId other = (ControlId) o;
        if (type != other.type) {
            return false;
        }
        if (channel != other.channel) {
            return false;
        }
        return number == other.number;
    }

    @Override
    public final int hashCode() {
        // Type, channel and number are folded with multiplier 31, matching the three fields that
        // equals compares.
        int i = type.hashCode() * 31;
        int h = HashUtils.mixInt(channel, i, 31);
        return Integer.hashCode(number) + h;
    }

    @Override
    public final String toString() {
        return "ControlId(type=" + type + ", channel=" + channel + ", number=" + number + ")";
    }
}
