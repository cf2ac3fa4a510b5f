/*
 * Describes one immutable sound setting: a grand layer with on flag, volume and octave, four EQ
 * bands, a filter with cutoff and resonance, reverb, master level, a name and a format version.
 * PRESETS maps keys to lists of patches built through the bitmask constructor, which substitutes
 * fixed values. toMap writes the fields in a fixed key order, and fromJsonStrict reads them back
 * with DEFAULT filling missing keys; fromJson wraps it and returns null on failure. equals
 * compares every field exactly, while isSimilarTo ignores name and version and allows a small
 * tolerance.
 */
package app.patch;

import app.json.JsonKt;
import hash.HashUtils;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Patch {
    /**
     * Passes defaults 1, a bit no branch tests, so every argument stands; reverb comes out off
     * with amount 0.2, and version is 6.
     */
    public static final Patch DEFAULT = new Patch("Default", true, 0.8f, false, 0.0f, 0.0f, 0.0f, 0.0f, false, 12000.0f, 0.15f, 12, 1.0f, 1);
    public static final Map<String, List<Patch>> PRESETS;
    public final float cutoffHz;
    public final boolean eqOn;
    public final float eqLow;
    public final float eqMid;
    public final float eqHigh;
    public final float eqPresence;
    public final boolean filterOn;
    public final String name;
    public final float reverbAmount;
    public final boolean reverbOn;
    public final float master;
    public final int grandOctave;
    public final float grandVolume;
    public final boolean grandOn;
    public final int version;
    public final float resonance;

    static {
        CollectionsKt.listOf(DEFAULT);
        // Worked through the mask: solo-piano's 15841 sets bits 32 to 256 and 1024 to 8192, so its
        // passed cutoff 0 becomes 12000, resonance becomes 0.15 and reverb is on at 0.25. Every
        // preset sets 4096 and 8192, so all have reverb on at 0.25. None sets 16384, so their
        // octave is the passed 0, not 12.
        PRESETS = MapsKt.mapOf(new Pair[]{new Pair("concierto", CollectionsKt.listOf(new Patch("Concierto", true, 0.8f, true, 1.5f, -0.5f, 1.0f, 0.5f, false, 12000.0f, 0.15f, 0, 0.8f, 12289))), new Pair("solo-piano", CollectionsKt.listOf(new Patch("Solo piano", true, 0.85f, false, 0.0f, 0.0f, 0.0f, 0.0f, false, 0.0f, 0.0f, 0, 0.8f, 15841))), new Pair("duo-escenico", CollectionsKt.listOf(new Patch("Dúo escénico", true, 0.72f, true, 1.0f, 0.0f, 0.5f, 0.0f, false, 0.0f, 0.0f, 0, 0.78f, 15681))), new Pair("electrico", ArraysKt.asList(new Patch[]{new Patch("Eléctrico", false, 0.0f, true, 0.5f, 0.5f, 1.5f, 1.0f, true, 6500.0f, 0.25f, 0, 0.8f, 12297), new Patch("Eléctrico", false, 0.0f, true, 0.5f, 0.5f, 1.5f, 1.0f, false, 0.0f, 0.0f, 0, 0.8f, 15369)}))});
    }

    /**
     * Stores every argument as given; only a null name is rejected.
     */
    public Patch(int version, String name, boolean grandOn, float grandVolume, boolean eqOn, float eqLow, float eqMid, float eqHigh, float eqPresence, boolean filterOn, float cutoffHz, float resonance, boolean reverbOn, float reverbAmount, int grandOctave, float master) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.version = version;
        this.name = name;
        this.grandOn = grandOn;
        this.grandVolume = grandVolume;
        this.eqOn = eqOn;
        this.eqLow = eqLow;
        this.eqMid = eqMid;
        this.eqHigh = eqHigh;
        this.eqPresence = eqPresence;
        this.filterOn = filterOn;
        this.cutoffHz = cutoffHz;
        this.resonance = resonance;
        this.reverbOn = reverbOn;
        this.reverbAmount = reverbAmount;
        this.grandOctave = grandOctave;
        this.master = master;
    }

    // Each set bit of defaults replaces the matching argument with its default; reverbOn and reverbAmount depend on their bits alone.
    public Patch(String name, boolean grandOn, float grandVolume, boolean eqOn, float eqLow, float eqMid, float eqHigh, float eqPresence, boolean filterOn, float cutoffHz, float resonance, int grandOctave, float master, int defaults) {
        // Version is fixed at 6 and bit 1 changes nothing. reverbOn is true only with bit 4096,
        // and reverbAmount is 0.25 with bit 8192, otherwise 0.2. Example: defaults 9 turns a
        // passed grandVolume of 0.0 into 0.8 and leaves the rest alone.
        this(6, (defaults & 2) != 0 ? "Concierto" : name, (defaults & 4) != 0 ? true : grandOn, (defaults & 8) != 0 ? 0.8f : grandVolume, (defaults & 16) != 0 ? true : eqOn, (defaults & 32) != 0 ? 0.0f : eqLow, (defaults & 64) != 0 ? 0.0f : eqMid, (defaults & 128) != 0 ? 0.0f : eqHigh, (defaults & 256) != 0 ? 0.0f : eqPresence, (defaults & 512) != 0 ? false : filterOn, (defaults & 1024) != 0 ? 12000.0f : cutoffHz, (defaults & 2048) != 0 ? 0.15f : resonance, (defaults & 4096) != 0, (defaults & 8192) != 0 ? 0.25f : 0.2f, (defaults & 16384) != 0 ? 12 : grandOctave, (defaults & 32768) != 0 ? 0.8f : master);
    }

    /**
     * The mask works the other way round from the constructor: a set bit keeps patch's own value
     * and a clear bit takes the argument, while version is always copied. Example: 65534 sets
     * every bit from 2 to 32768, so the result equals patch whatever else is passed; 65532 differs
     * only by taking the name argument.
     */
    public static Patch copy(Patch patch, String name, boolean grandOn, float grandVolume, boolean eqOn, float eqLow, float eqMid, float eqHigh, float eqPresence, boolean filterOn, float cutoffHz, float resonance, boolean reverbOn, float reverbAmount, int grandOctave, float master, int defaults) {
        int version = patch.version;
        String newName = (defaults & 2) != 0 ? patch.name : name;
        boolean newGrandOn = (defaults & 4) != 0 ? patch.grandOn : grandOn;
        float newGrandVolume = (defaults & 8) != 0 ? patch.grandVolume : grandVolume;
        boolean newEqOn = (defaults & 16) != 0 ? patch.eqOn : eqOn;
        float newEqLow = (defaults & 32) != 0 ? patch.eqLow : eqLow;
        float newEqMid = (defaults & 64) != 0 ? patch.eqMid : eqMid;
        float newEqHigh = (defaults & 128) != 0 ? patch.eqHigh : eqHigh;
        float newEqPresence = (defaults & 256) != 0 ? patch.eqPresence : eqPresence;
        boolean newFilterOn = (defaults & 512) != 0 ? patch.filterOn : filterOn;
        float newCutoffHz = (defaults & 1024) != 0 ? patch.cutoffHz : cutoffHz;
        float newResonance = (defaults & 2048) != 0 ? patch.resonance : resonance;
        boolean newReverbOn = (defaults & 4096) != 0 ? patch.reverbOn : reverbOn;
        float newReverbAmount = (defaults & 8192) != 0 ? patch.reverbAmount : reverbAmount;
        int newGrandOctave = (defaults & 16384) != 0 ? patch.grandOctave : grandOctave;
        float newMaster = (defaults & 32768) != 0 ? patch.master : master;
        // Checked after the choice, so a null name argument is allowed when bit 2 keeps the old
        // name.
        Intrinsics.checkNotNullParameter(newName, "name");
        return new Patch(version, newName, newGrandOn, newGrandVolume, newEqOn, newEqLow, newEqMid, newEqHigh, newEqPresence, newFilterOn, newCutoffHz, newResonance, newReverbOn, newReverbAmount, newGrandOctave, newMaster);
    }

    public final boolean isSimilarTo(Patch other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // name and version do not count; booleans and octave must match exactly, and floats match
        // via approxEqual. Cutoff is compared in kHz, so cutoffs under about 0.1 Hz apart match.
        // Settings of a disabled section still count: two patches with eqOn false but different
        // eqLow are not similar.
        return this.grandOn == other.grandOn && approxEqual(this.grandVolume, other.grandVolume) && this.eqOn == other.eqOn && approxEqual(this.eqLow, other.eqLow) && approxEqual(this.eqMid, other.eqMid) && approxEqual(this.eqHigh, other.eqHigh) && approxEqual(this.eqPresence, other.eqPresence) && this.filterOn == other.filterOn && approxEqual(this.cutoffHz / 1000.0f, other.cutoffHz / 1000.0f) && approxEqual(this.resonance, other.resonance) && this.reverbOn == other.reverbOn && approxEqual(this.reverbAmount, other.reverbAmount) && this.grandOctave == other.grandOctave && approxEqual(this.master, other.master);
    }

    public final LinkedHashMap toMap() {
        // LinkedHashMap keeps this key order in the output. Floats are widened to Double, so 0.8f
        // is stored as 0.800000011920929, and floatField narrows it back to the same float on
        // reading.
        return MapsKt.linkedMapOf(new Pair[]{new Pair("version", Integer.valueOf(this.version)), new Pair("name", this.name), new Pair("grandOn", Boolean.valueOf(this.grandOn)), new Pair("grandVolume", Double.valueOf(this.grandVolume)), new Pair("eqOn", Boolean.valueOf(this.eqOn)), new Pair("eqLow", Double.valueOf(this.eqLow)), new Pair("eqMid", Double.valueOf(this.eqMid)), new Pair("eqHigh", Double.valueOf(this.eqHigh)), new Pair("eqPresence", Double.valueOf(this.eqPresence)), new Pair("filterOn", Boolean.valueOf(this.filterOn)), new Pair("cutoffHz", Double.valueOf(this.cutoffHz)), new Pair("resonance", Double.valueOf(this.resonance)), new Pair("reverbOn", Boolean.valueOf(this.reverbOn)), new Pair("reverbAmount", Double.valueOf(this.reverbAmount)), new Pair("grandOctave", Integer.valueOf(this.grandOctave)), new Pair("master", Double.valueOf(this.master))});
    }

    /**
     * Reads a patch written from toMap, or null when the text is not one (an empty, truncated or
     * foreign file, a key of the wrong type).
     */
    public static final Patch fromJson(String json) {
        // Any exception from parsing or from the field checks ends as null, and its message is
        // lost; fromJsonStrict reports it.
        try {
            return fromJsonStrict(json);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Reads the keys toMap writes. name must be a string; any other missing key keeps DEFAULT's
     * value. Text that is not one JSON object, or a key of the wrong type, throws with a message
     * that names the fault.
     */
    public static final Patch fromJsonStrict(String json) {
        Map map = JsonKt.parseJson(json);
        Object name = map.get("name");
        // An absent key and any value that is not a String both fail this test.
        if (!(name instanceof String)) {
            throw new IllegalArgumentException("falta el nombre (\u00abname\u00bb)");
        }
        // Missing keys take DEFAULT's values: a file without reverbAmount reads as 0.2, and one
        // without version reads as 6.
        Patch d = DEFAULT;
        return new Patch(intField(map, "version", d.version), (String) name, booleanField(map, "grandOn", d.grandOn), floatField(map, "grandVolume", d.grandVolume), booleanField(map, "eqOn", d.eqOn), floatField(map, "eqLow", d.eqLow), floatField(map, "eqMid", d.eqMid), floatField(map, "eqHigh", d.eqHigh), floatField(map, "eqPresence", d.eqPresence), booleanField(map, "filterOn", d.filterOn), floatField(map, "cutoffHz", d.cutoffHz), floatField(map, "resonance", d.resonance), booleanField(map, "reverbOn", d.reverbOn), floatField(map, "reverbAmount", d.reverbAmount), intField(map, "grandOctave", d.grandOctave), floatField(map, "master", d.master));
    }

    private static boolean booleanField(Map map, String key, boolean fallback) {
        // containsKey, not a null check, separates an absent key, which takes fallback, from a
        // present key mapped to null, which throws below.
        if (!map.containsKey(key)) {
            return fallback;
        }
        Object value = map.get(key);
        // Only an actual Boolean passes; a string "true" or the number 1 throws.
        if (!(value instanceof Boolean)) {
            throw new IllegalArgumentException("\u00ab" + key + "\u00bb no es true ni false");
        }
        return ((Boolean) value).booleanValue();
    }

    private static Number numberField(Map map, String key, Number fallback) {
        if (!map.containsKey(key)) {
            return fallback;
        }
        Object value = map.get(key);
        if (!(value instanceof Number)) {
            throw new IllegalArgumentException("\u00ab" + key + "\u00bb no es un n\u00famero");
        }
        return (Number) value;
    }

    private static float floatField(Map map, String key, float fallback) {
        // Any Number type is accepted and narrowed to float.
        return numberField(map, key, Float.valueOf(fallback)).floatValue();
    }

    private static int intField(Map map, String key, int fallback) {
        // intValue drops any fraction, so a grandOctave of 12.7 reads as 12.
        return numberField(map, key, Integer.valueOf(fallback)).intValue();
    }

    /**
     * Compares every field exactly with Float.compare, so NaN equals NaN but 0.0 and -0.0 differ;
     * unlike isSimilarTo, name and version count.
     */
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof Patch)) {
                return false;
            }
            Patch patch = (Patch) other;
            if (this.version != patch.version) {
                return false;
            }
            if (!Intrinsics.areEqual(this.name, patch.name)) {
                return false;
            }
            if (this.grandOn != patch.grandOn) {
                return false;
            }
            if (Float.compare(this.grandVolume, patch.grandVolume) != 0) {
                return false;
            }
            if (this.eqOn != patch.eqOn) {
                return false;
            }
            if (Float.compare(this.eqLow, patch.eqLow) != 0) {
                return false;
            }
            if (Float.compare(this.eqMid, patch.eqMid) != 0) {
                return false;
            }
            if (Float.compare(this.eqHigh, patch.eqHigh) != 0) {
                return false;
            }
            if (Float.compare(this.eqPresence, patch.eqPresence) != 0) {
                return false;
            }
            if (this.filterOn != patch.filterOn) {
                return false;
            }
            if (Float.compare(this.cutoffHz, patch.cutoffHz) != 0) {
                return false;
            }
            if (Float.compare(this.resonance, patch.resonance) != 0) {
                return false;
            }
            if (this.reverbOn != patch.reverbOn) {
                return false;
            }
            if (Float.compare(this.reverbAmount, patch.reverbAmount) != 0) {
                return false;
            }
            if (this.grandOctave != patch.grandOctave) {
                return false;
            }
            if (Float.compare(this.master, patch.master) != 0) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // Feeds every field that equals compares into nested HashUtils calls, passing 31 each time
        // and starting from version and name, then adds master's Float.hashCode last. A field
        // added to equals has to be added here as well.
        return Float.hashCode(this.master) + HashUtils.combineInt(this.grandOctave, HashUtils.combineFloat(this.reverbAmount, HashUtils.combineBoolean(HashUtils.combineFloat(this.resonance, HashUtils.combineFloat(this.cutoffHz, HashUtils.combineBoolean(HashUtils.combineFloat(this.eqPresence, HashUtils.combineFloat(this.eqHigh, HashUtils.combineFloat(this.eqMid, HashUtils.combineFloat(this.eqLow, HashUtils.combineBoolean(HashUtils.combineFloat(this.grandVolume, HashUtils.combineBoolean(HashUtils.combineString(Integer.hashCode(this.version) * 31, 31, this.name), 31, this.grandOn), 31), 31, this.eqOn), 31), 31), 31), 31), 31, this.filterOn), 31), 31), 31, this.reverbOn), 31), 31);
    }

    public final String toString() {
        return "Patch(version=" + this.version + ", name=" + this.name + ", grandOn=" + this.grandOn + ", grandVolume=" + this.grandVolume + ", eqOn=" + this.eqOn + ", eqLow=" + this.eqLow + ", eqMid=" + this.eqMid + ", eqHigh=" + this.eqHigh + ", eqPresence=" + this.eqPresence + ", filterOn=" + this.filterOn + ", cutoffHz=" + this.cutoffHz + ", resonance=" + this.resonance + ", reverbOn=" + this.reverbOn + ", reverbAmount=" + this.reverbAmount + ", grandOctave=" + this.grandOctave + ", master=" + this.master + ")";
    }

    public static final boolean approxEqual(float a, float b) {
        // The tolerance is absolute, not relative. Float steps near 12000 are about 0.001, so
        // approxEqual(12000f, 12000.001f) is false; isSimilarTo therefore scales cutoff to kHz
        // first. NaN never matches.
        return Math.abs(a - b) < 1.0E-4f;
    }
}
