/*
 * Serves two unrelated roles chosen by the constructor, reusing the same loosely typed fields and
 * casting them at each use. Built with a value source, it binds incoming 0–127 control values to
 * parameters: updateEntries installs a deduplicated mapping list, collectActiveIds arms pickup,
 * handleValue turns each value into an AppliedValue or the EMPTY sentinel, and onPressed learns a
 * control. Built with an executor and listener, it picks an SDK-specific key, opens assets and
 * posts results to the listener through the executor.
 */
package app.dalnobex;

import android.content.res.AssetManager;
import android.os.Build;

import app.midi.AppliedValue;
import app.midi.ControlId;
import app.midi.ControlParam;
import app.midi.Learned;
import app.midi.Mapping;
import app.midi.MappingMode;
import app.midi.ParamType;
import app.midi.SentinelState;

import app.dsp.BiquadDesigner;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

import app.engine.ViewActionHandler;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.EmptyList;
import kotlin.ranges.RangesKt;

public final class ParamController {
    /**
     * Set once onPressed accepts a learn press; while true, later presses return the sentinel.
     */
    public boolean handled;
    public final Object host;
    /**
     * Mapping role: the parameter waiting to be learned, null until set, since the mapping
     * constructor leaves it unset. Profile role: the ProfileInstallerListener.
     */
    public Object listener;
    /**
     * Mapping role: packed keys of controls waiting for pickup. Profile role: the name string.
     */
    public final Serializable activeIds;
    public final Serializable lookup;
    /**
     * Mapping role: parameter to the mode recorded when it was learned. Profile role: the
     * SDK-chosen key bytes, or null.
     */
    public final Object fingerprintKey;
    public Object parameters;
    /**
     * Per control key, the last normalized position reached by relative steps.
     */
    public Object lastValues;

    public ParamController(ViewActionHandler valueSource) {
        this.host = valueSource;
        this.fingerprintKey = new HashMap<>();
        this.parameters = EmptyList.INSTANCE;
        this.lookup = new HashMap<>();
        this.activeIds = new HashSet<>();
        this.lastValues = new HashMap<>();
    }

    public ParamController(AssetManager assetManager, Executor executor, ProfileInstallerListener listener, String name, File file) {
        this.handled = false;
        this.host = executor;
        this.listener = listener;
        this.activeIds = name;
        this.lookup = file;
        // SDK 31 and above share one key, 28 to 30 share another, 26 and 27 each get their own,
        // and below 26 the key is null.
        int sdk = Build.VERSION.SDK_INT;
        byte[] key;
        if (sdk >= 31) {
            key = ProfileKeys.KEY_API31;
        } else {
            switch (sdk) {
                case 26:
                    key = ProfileKeys.KEY_API26;
                    break;
                case 27:
                    key = ProfileKeys.KEY_API27;
                    break;
                case 28:
                case 29:
                case 30:
                    key = ProfileKeys.KEY_API28_30;
                    break;
                default:
                    key = null;
                    break;
            }
        }
        this.fingerprintKey = key;
    }

    /**
     * The branch is picked by the mapping mode's ordinal; first marks a note-on style press, and
     * EMPTY is returned whenever the value should change nothing.
     */
    public final BiquadDesigner handleValue(Mapping m, int value, boolean first) {
        HashMap last = (HashMap) this.lastValues;
        HashSet active = (HashSet) this.activeIds;
        SentinelState sentinel = SentinelState.EMPTY;
        ControlParam param = m.param;
        long key = m.control.packedKey();
        switch (m.mode.ordinal()) {
            case 0: {
                // the value sets the position directly
                float target = value / 127f;
                // a control waiting for pickup is ignored until it comes close to the current value
                if (param.kind != ParamType.TOGGLE && active.contains(key)) {
                    // Example: current 0.50 and value 70 give 0.551, a gap of 0.051, so it is
                    // ignored; value 66 gives 0.520, within 0.04, so pickup ends and the value
                    // applies.
                    if (Math.abs(target - normalize(param)) > 0.04f) {
                        return sentinel;
                    }
                    active.remove(key);
                }
                return new AppliedValue(param, param.denormalize(target));
            }
            case 1: {
                // a press flips the current state
                if (first || value >= 64) {
                    // A note-on (first) at any velocity, or a value of 64 and above, counts as a
                    // press, and releases do nothing. A current position below half of the range
                    // counts as off, so the press turns it on.
                    boolean turnOn = normalize(param) < 0.5f;
                    return new AppliedValue(param, param.denormalize(turnOn ? 1.0f : 0.0f));
                }
                return sentinel;
            }
            case 2: {
                // a press turns on, a release turns off
                boolean isOn = first || value >= 64;
                // A note-on with value 0 is skipped entirely, while a non-first value of 0 turns
                // the parameter off; value 100 turns it on, value 30 off.
                if (!first || value != 0) {
                    return new AppliedValue(param, param.denormalize(isOn ? 1.0f : 0.0f));
                }
                return sentinel;
            }
            case 3:
            case 4: {
                // the value is a signed step relative to the last position
                if (m.mode == MappingMode.RELATIVE_2C) {
                    if (value >= 64) {
                        value -= 128;
                    }
                } else {
                    value -= 64;
                }
                if (value != 0) {
                    float current;
                    // Steps build on the stored position, and the host is read only for a
                    // control's first step; stored 0.50 plus a step of -1 gives 0.492.
                    Float stored = (Float) last.get(key);
                    if (stored != null) {
                        current = stored.floatValue();
                    } else {
                        current = normalize(param);
                    }
                    float next = RangesKt.coerceIn(current + (value / 127f), 0.0f, 1.0f);
                    last.put(key, next);
                    return new AppliedValue(param, param.denormalize(RangesKt.coerceIn(next, 0.0f, 1.0f)));
                }
                return sentinel;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Learns the pressed control for the parameter in listener. An existing mapping on the same
     * key is reported as the conflict only when it belongs to another parameter, and putIfAbsent
     * keeps a mode already stored for the parameter.
     */
    public final BiquadDesigner onPressed(ControlId controlId, MappingMode mode) {
        SentinelState sentinel = SentinelState.EMPTY;
        ControlParam param = (ControlParam) this.listener;
        if (param != null) {
            if (this.handled) {
            } else {
                Mapping conflict = (Mapping) ((HashMap) this.lookup).get(controlId.packedKey());
                if (conflict != null && conflict.param != param) {
                } else {
                    conflict = null;
                }
                ((HashMap) this.fingerprintKey).putIfAbsent(param, mode);
                this.handled = true;
                return new Learned(controlId, conflict);
            }
        }
        return sentinel;
    }

    /**
     * Linear scan returning the first mapping bound to the parameter, or null.
     */
    public final Mapping findEntry(ControlParam controlParam) {
        Iterator iterator = ((Iterable) this.parameters).iterator();
        while (iterator.hasNext()) {
            Mapping mapping = (Mapping) iterator.next();
            if (mapping.param == controlParam) {
                return mapping;
            }
        }
        return null;
    }

    /** Olvida el modo guardado del parámetro; assignControl guarda después el nuevo. */
    public final void removeParam(ControlParam param) {
        ((HashMap) this.fingerprintKey).remove(param);
    }

    /**
     * Must run after updateEntries, which empties the pickup set; non-absolute mappings and
     * toggles never wait for pickup.
     */
    public final void collectActiveIds() {
        // absolute controls start out waiting for pickup
        Iterator iterator = ((Iterable) this.parameters).iterator();
        while (iterator.hasNext()) {
            ControlParam param = ((Mapping) iterator.next()).param;
            Mapping entry = findEntry(param);
            if (entry == null || entry.mode != MappingMode.ABSOLUTE || entry.param.kind == ParamType.TOGGLE) {
                continue;
            }
            ((HashSet) this.activeIds).add(entry.control.packedKey());
        }
    }

    /**
     * Reads the current value from the host, clamps it to [min, max] and maps it to 0..1 by the
     * kind's ordinal.
     */
    public final float normalize(ControlParam param) {
        float value = ((Number) ((ViewActionHandler) this.host).invoke(param)).floatValue();
        float min = param.minValue;
        float max = param.maxValue;
        float clamped = RangesKt.coerceIn(value, min, max);
        switch (param.kind.ordinal()) {
            case 0:
                // Linear: min 0, max 10, value 2.5 gives 0.25.
                return RangesKt.coerceIn((clamped - min) / (max - min), 0.0f, 1.0f);
            case 1:
                // Logarithmic: min 20, max 20000, value about 632 gives about 0.5; min and max
                // must be positive for a finite result.
                return RangesKt.coerceIn((float) (Math.log(clamped / min) / Math.log(max / min)), 0.0f, 1.0f);
            case 2: {
                // Steps below 2 count as 2, so range is at least 1 and never divides by zero; 5
                // steps give range 4.
                int range = (param.steps >= 2 ? param.steps : 2) - 1;
                return RangesKt.coerceIn(((clamped - min) / (max - min)) * range, 0.0f, range) / range;
            }
            case 3:
                // Thresholds the clamped raw value itself, not its fraction of the range.
                return clamped >= 0.5f ? 1.0f : 0.0f;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * openFd cannot open assets stored compressed in the APK and throws FileNotFoundException
     * then; that exception yields null, so callers must handle null, while other IOExceptions
     * propagate.
     */
    public FileInputStream openAsset(AssetManager manager, String path) throws IOException {
        try {
            return manager.openFd(path).createInputStream();
        } catch (FileNotFoundException e) {
            String message = e.getMessage();
            // the listener is told when the asset could not be opened because it is compressed
            if (message != null && message.contains("compressed")) {
                ((ProfileInstallerListener) this.listener).reportCompressed();
            }
            return null;
        }
    }

    /**
     * Runs the listener's reportResult with code and value on the executor, not on the caller's
     * thread.
     */
    public void notifyListener(int code, Serializable value) {
        ((Executor) this.host).execute(new UpdateStatusTask(code, 0, this, value));
    }

    /**
     * Keeps the first mapping for each parameter and each control key: A on key 1, B on key 1, B
     * on key 2 keep A/1 and B/2. Pickup and relative state are cleared, so collectActiveIds must
     * run again.
     */
    public final void updateEntries(List entries) {
        HashMap lookupMap = (HashMap) this.lookup;
        HashSet params = new HashSet<>();
        HashSet ids = new HashSet<>();
        ArrayList filtered = new ArrayList<>();
        Iterator iterator = entries.iterator();
        while (iterator.hasNext()) {
            Object e = iterator.next();
            Mapping mapping = (Mapping) e;
            if (!params.contains(mapping.param) && ids.add(mapping.control.packedKey())) {
                params.add(mapping.param);
                filtered.add(e);
            }
        }
        this.parameters = filtered;
        lookupMap.clear();
        Iterator iter = ((Iterable) this.parameters).iterator();
        while (iter.hasNext()) {
            Mapping m = (Mapping) iter.next();
            lookupMap.put(m.control.packedKey(), m);
        }
        ((HashSet) this.activeIds).clear();
        ((HashMap) this.lastValues).clear();
    }
}
