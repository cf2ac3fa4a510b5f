/*
 * Provides static helpers across several areas: composable functions that drive a Composer through
 * restart groups, remembered slots and node emission; bit-packed geometry and size-range values;
 * Android compatibility shims for receivers, window insets, editor text, stylus flags and tracing;
 * walks over group arrays; an IntList max-heap; resource closing and work-database migration; and
 * parsers for a tab-separated file list and three JSON documents. ProvideLocalContent feeds its
 * change flags into rememberBoundValue, both accessibility helpers share isHorizontallyStacked,
 * and setSurroundingText ends in putSurroundingText. sha256Hex and closeQuietly route close
 * failures through closeSafely or addSuppressedSafely, which rethrows through sneakyThrow. The
 * static fields serve as a reflection cache that isTraceEnabled fills on first use below SDK 29,
 * and parseLatestJson relies on requireString and requireLong.
 */
package app.util;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import unit.FloatBits;
import unit.SizeLimits;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Trace;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;

import androidx.lifecycle.MutableLiveData;

import app.actionmode.ContentBlock;
import app.actionmode.Defaults;
import app.actionmode.RecomposeBlock;
import app.core.Collector;
import app.core.LoadingState;
import app.layout.EmptyState;
import app.layout.IdleState;
import app.library.Manifest;
import app.library.ManifestEntry;
import app.library.ManifestParseResult;
import app.midi.ControlId;
import app.midi.ControlKind;
import app.midi.ControlParam;
import app.midi.Mapping;
import app.midi.MappingMode;
import app.pack.HttpResponse;
import app.pack.util.EmptyHolder;
import app.patch.Patch;
import presets.UpdateInfo;

import hashing.HashUtils;

import format.ListFormatter;

import holder.Holder;

import kotlin.jvm.internal.Intrinsics;

import scope.Scope;
import scope.ScopeUtils;

import node.NodeFactory;
import node.NodeFns;

import content.ContentLambda;
import content.RememberedValue;


import compat.CompatApi;

import primitives.IntList;
import primitives.SparseArray;
import primitives.SparseEntry;

import geometry.FlagUtils;
import geometry.RoundedRect;


import checks.Preconditions;

import tracing.TraceApi;

import runtime.Applier;
import runtime.Composer;
import runtime.EmptyMarker;
import runtime.GroupKeys;
import runtime.Keys;
import runtime.KeyRef;
import runtime.MutableState;
import runtime.NodeRef;
import runtime.Observable;
import runtime.RecomposeScope;
import runtime.ScopeUpdate;
import runtime.SearchKey;
import runtime.StateFactory;
import runtime.Value;
import runtime.ValueProvider;

import strings.LineIterator;

import accessibility.NodeInfoCompat;

import kotlin.Result.Failure;

import slots.NodeCursor;
import slots.NodeEntry;
import slots.NodeState;

import input.StylusApi;

import work.BiquadDesigner;
import work.Tracer;
import work.TraceRunnable;
import work.WorkLogger;


import data.MigrationConstants;
import data.ResultUtils;

import text.TextUtils2;

import ui.ComposableLambdas;
import ui.Modifier;

import reflect.ReflectApi;

import platform.SdkInfo;

import misc.CollectionUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * Holds static members only; being abstract, it cannot be instantiated directly with new.
 */
public abstract class CompatUtils {
    public static Method traceBeginMethod;
    public static Method traceEndMethod;
    /**
     * Reflective handle for Trace.isTagEnabled, looked up lazily by isTraceEnabled on devices
     * below SDK 29; null means the lookup has not yet succeeded, so a failed lookup is tried again
     * on the next call.
     */
    public static Method isTagEnabledMethod;
    /**
     * TRACE_TAG_APP read by reflection and passed to isTagEnabledMethod. It is assigned just
     * before the method handle, so whenever that handle is non-null this value has already been
     * loaded.
     */
    public static long traceTagApp;

    /**
     * Composes content under a composition local whose value is value.provide(...) applied to a
     * bound value remembered from the default modifier. n carries a two-bit change field per input
     * at 0x6, 0x30, 0x180 and 0xC00; a field the caller left at 0 is filled from the composer, the
     * higher value of each pair (4, 32, 256, 2048) meaning changed and the lower (2, 16, 128,
     * 1024) unchanged.
     */
    public static final void ProvideLocalContent(final Scope key, final ValueProvider value, Modifier modifier, Composer composer, final int n) {
        composer.startRestartGroup(-714464401);
        int n2;
        // Key's field is copied from n when the caller already decided it, otherwise set to 4 if
        // the composer sees key changed and 2 if not; the rest of n is ORed in here, so later
        // fields only add bits to it.
        if ((n & 0x6) == 0x0) {
            if (composer.changed(key)) {
                n2 = 4;
            } else {
                n2 = 2;
            }
            n2 |= n;
        } else {
            n2 = n;
        }
        if ((n & 0x30) == 0x0) {
            n2 |= (composer.changed(value) ? 32 : 16);
        }
        // The 0x180 field tracks Defaults.DEFAULT_MODIFIER by instance rather than any argument;
        // it is the field rememberBoundValue receives below.
        final int defaultFlags = n & 0x180;
        Modifier defaultModifier = Defaults.DEFAULT_MODIFIER;
        if (defaultFlags == 0x0) {
            n2 |= (composer.changedInstance(defaultModifier) ? 256 : 128);
        }
        if ((n & 0xC00) == 0x0) {
            n2 |= (composer.changedInstance(modifier) ? 2048 : 1024);
        }
        // (n2 & 0x493) equals 0x492 only when bit 0 is clear and the low bit of each of the four
        // fields (2, 16, 128, 1024) is set, as the unchanged values are; any changed value (4, 32,
        // 256, 2048) lacks that bit and forces the body to run.
        if (composer.shouldExecute(n2 & 0x1, (n2 & 0x493) != 0x492)) {
            // The first execution at this position finds Keys.EMPTY and stores a MutableState
            // holding null under the default policy; later executions read back that same state
            // object, so the content lambda keeps one state across recompositions.
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == Keys.EMPTY) {
                final EmptyMarker policy = EmptyMarker.DEFAULT_POLICY;
                final MutableState state = new MutableState(null, policy);
                composer.updateRememberedValue(state);
                rememberedValue = state;
            }
            final Observable mutableState = (Observable) rememberedValue;
            // n2 >> 6 moves the 0x180 field into the 0x6 position rememberBoundValue reads: 256
            // becomes 4 (changed) and 128 becomes 2 (unchanged); the & 0xE also keeps the bit just
            // above that field.
            final RememberedValue rememberBoundValue = rememberBoundValue(defaultModifier, composer, n2 >> 6 & 0xE);
            // Content is wrapped as a composable lambda capturing key, the remembered state,
            // modifier and the bound value, and is composed under the provided value.
            StateFactory.ProvidableCompositionLocal(value.provide(rememberBoundValue),
                    ComposableLambdas.composable(274270255, new ContentLambda(key, mutableState, modifier, rememberBoundValue), composer),
                    composer, 56);
        }
        else {
            composer.skipToGroupEnd();
        }
        // When the group can restart, its block captures the original arguments and the caller's n
        // rather than the computed n2.
        final ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new RecomposeBlock(key, value, modifier, n, 1);
        }
    }

    /**
     * Emits one layout node and composes modifier, the content, in it. Only key's change state is computed here;
     * the modifier's group comes from n as given.
     */
    public static final void LayoutNodeContent(final Scope key, final composable.Content modifier, final Composer composer, final int n) {
        composer.startRestartGroup(-1854833411);
        // Key's change field (4 changed, 2 unchanged) is ORed onto n; the content's field at 0x30
        // is taken from n as given.
        final int n2 = (composer.changed(key) ? 4 : 2) | n;
        // (n2 & 0x13) equals 0x12 only with bit 0 clear and the unchanged bits of both fields (2
        // and 0x10) set; any other combination forces execution.
        if (composer.shouldExecute(n2 & 0x1, (n2 & 0x13) != 0x12)) {
            // The EmptyHolder singleton is stored once on first execution and read back
            // afterwards, so the same holder reaches the node every time.
            Object emptyHolder = composer.rememberedValue();
            if (emptyHolder == Keys.EMPTY) {
                emptyHolder = EmptyHolder.INSTANCE;
                composer.updateRememberedValue(emptyHolder);
            }
            final Holder holder = (Holder) emptyHolder;
            // Long.hashCode folds the 64-bit composite key hash into an int by XORing its two
            // halves.
            final int hash = Long.hashCode(composer.compositeKeyHash);
            final RecomposeScope currentRecomposeScope = composer.getCurrentRecomposeScope();
            final Scope rememberScope = ScopeUtils.rememberScope(key, composer);
            final NodeFactory constructor = NodeFns.CONSTRUCTOR;
            composer.startNode();
            // A new node is built from NodeFns.CONSTRUCTOR only while the composer is inserting;
            // otherwise the node already at this position is reused, and the setters below run in
            // both cases.
            if (composer.inserting) {
                composer.createNode(constructor);
            }
            else {
                composer.useNode();
            }
            // Setters run in a fixed order: holder, recompose scope, hash, then the node callback,
            // then the scope derived from key; the content is composed last, while the node is
            // still open before endNode(true).
            StateFactory.set(NodeFns.UPDATE_STATE, holder, composer);
            StateFactory.set(NodeFns.RECONCILE_SCOPE, currentRecomposeScope, composer);
            StateFactory.set(NodeFns.SET_HASH, hash, composer);
            StateFactory.runNodeCallback(composer, NodeFns.NODE_CALLBACK);
            StateFactory.set(NodeFns.SET_MODIFIER, rememberScope, composer);
            modifier.invoke(composer, 0x6);
            composer.endNode(true);
        }
        else {
            composer.skipToGroupEnd();
        }
        final ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block captures the caller's n together with key and the content.
            endRestartGroup.block = new ContentBlock(n, 3, key, modifier);
        }
    }

    /**
     * Builds a rect whose four corner values are one packed pair taken from n5: its high and low
     * 32 bits are each read as a float and repacked in the same positions. For example, a value
     * packing 8f high and 4f low gives every corner that same 8f/4f pair; n through n4 pass
     * straight through.
     */
    public static final RoundedRect makeRoundedRect(final float n, final float n2, final float n3, final float n4, final long n5) {
        final float bits = Float.intBitsToFloat((int)(n5 >> 32));
        final float bits2 = Float.intBitsToFloat((int)(n5 & 0xFFFFFFFFL));
        final long n6 = (long)Float.floatToRawIntBits(bits) << 32 | ((long)Float.floatToRawIntBits(bits2) & 0xFFFFFFFFL);
        return new RoundedRect(n, n2, n3, n4, n6, n6, n6, n6);
    }

    /**
     * True only when topLeft's two 32-bit halves are bit-identical and the other three corners
     * equal topLeft as whole longs. The comparison is on raw bits, so 0f and -0f differ while
     * identical NaN patterns match. A rect from makeRoundedRect with 6f/6f is uniform; one with
     * 8f/4f is not.
     */
    public static final boolean isUniform(final RoundedRect roundedRect) {
        final long topLeft = roundedRect.topLeft;
        return topLeft >>> 32 == (topLeft & 0xFFFFFFFFL) && topLeft == roundedRect.topRight && topLeft == roundedRect.bottomRight && topLeft == roundedRect.bottomLeft;
    }

    /**
     * Remembers a RememberedValue for modifier and a ListFormatter(5, ...) built from it in two
     * consecutive remembered slots, then binds them with StateFactory.bind. The two
     * rememberedValue reads take successive slots, one cast to RememberedValue and the next to
     * Function1, so their order must stay as it is.
     */
    public static final RememberedValue rememberBoundValue(final Modifier modifier, final Composer composer, final int n) {
        // Recreates the value when the field says changed or, if the field is undecided, when the
        // composer reports a change. Worked: field 4 gives 4 ^ 6 = 2, not above 4, but n & 6 == 4
        // makes b true; field 0 gives 6 > 4, so composer.changed decides; fields 2 and 6 keep the
        // stored value unless the slot is empty.
        final boolean b = (n & 0xE ^ 6) > 4 && composer.changed(modifier) || (n & 0x6) == 0x4;
        Object rememberedValue = composer.rememberedValue();
        final EmptyMarker empty = Keys.EMPTY;
        if (b || rememberedValue == empty) {
            rememberedValue = new RememberedValue(modifier);
            composer.updateRememberedValue(rememberedValue);
        }
        final RememberedValue rememberedValue3 = (RememberedValue) rememberedValue;
        // The second slot is rebuilt whenever the composer reports the first value as changed, so
        // recreating the first value also leads to a new function bound to it.
        final boolean changed = composer.changed(rememberedValue3);
        Object rememberedValue4 = composer.rememberedValue();
        if (changed || rememberedValue4 == empty) {
            rememberedValue4 = new ListFormatter(5, rememberedValue3);
            composer.updateRememberedValue(rememberedValue4);
        }
        StateFactory.bind(rememberedValue3, (Function1) rememberedValue4, composer);
        return rememberedValue3;
    }

    /**
     * Returns map[s] as a long when it is any Number, truncating fractions (3.9 gives 3); a
     * missing key, null or non-number value throws IllegalArgumentException whose message is
     * "falta " followed by the key.
     */
    public static final long requireLong(final Map map, final String s) {
        final Object value = map.get(s);
        Number number;
        if (value instanceof Number) {
            number = (Number)value;
        }
        else {
            number = null;
        }
        if (number == null) {
            throw new IllegalArgumentException("falta ".concat(s));
        }
        return number.longValue();
    }

    /**
     * Returns map[s] trimmed of surrounding whitespace; a missing key, a non-string value, or text
     * empty after trimming throws the same "falta " plus key exception. For example "  1.2 "
     * yields "1.2", while "   " throws.
     */
    public static final String requireString(final Map map, final String s) {
        final Object value = map.get(s);
        String str;
        if (value instanceof String) {
            str = (String)value;
        }
        else {
            str = null;
        }
        String trim;
        if (str != null) {
            trim = StringsKt.trim(str).toString();
        }
        else {
            trim = null;
        }
        String s2 = trim;
        if (trim == null) {
            s2 = "";
        }
        if (s2.length() != 0) {
            return s2;
        }
        throw new IllegalArgumentException("falta ".concat(s));
    }

    // Closes groups until the given index lies inside the current group.
    public static final void skipGroup(final NodeState nodeState, final Applier applier, final int n) {
        // Stops when n lies strictly between the current index and nodeState.end, or when both
        // index and n are 0. Each pass calls startGroup, calls applier.up() once if nodeState
        // reports a node at its index, then endGroup; if the condition is never met the loop keeps
        // running.
        while (true) {
            final int index = nodeState.index;
            if (n > index && n < nodeState.end || index == 0 && n == 0) {
                return;
            }
            nodeState.startGroup();
            if (nodeState.isNodeAt(nodeState.index)) {
                applier.up();
            }
            nodeState.endGroup();
        }
    }

    public static Intent registerReceiver(final Context context, final BroadcastReceiver receiver, final IntentFilter filter, final int flags) {
        // Flag bit 2 is the exported choice and bit 4 the not-exported choice, per the messages;
        // exactly one must be set, otherwise IllegalArgumentException.
        final int exportedFlag = flags & 2;
        if (exportedFlag == 0 && (flags & 4) == 0) {
            throw new IllegalArgumentException("One of either RECEIVER_EXPORTED or RECEIVER_NOT_EXPORTED is required");
        }
        if (exportedFlag != 0 && (flags & 4) != 0) {
            throw new IllegalArgumentException("Cannot specify both RECEIVER_EXPORTED and RECEIVER_NOT_EXPORTED");
        }
        final int sdk = Build.VERSION.SDK_INT;
        // From SDK 33 the platform overload accepts these flags directly, so they are passed
        // through with no permission and no scheduler.
        if (sdk >= 33) {
            return context.registerReceiver(receiver, filter, null, null, flags);
        }
        // Below SDK 33 a not-exported receiver is registered with a broadcast permission built
        // from the application package name plus a fixed suffix, which senders must hold; the app
        // must hold it itself, shown by BiquadDesigner.checkPermission returning 0.
        if ((flags & 4) != 0) {
            String permission = context.getApplicationContext().getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
            if (BiquadDesigner.checkPermission(context, permission) != 0) {
                // On SDK 29 and later a second name built from getOpPackageName is tried before
                // giving up; if neither is held, the RuntimeException names the last permission
                // tried.
                if (sdk >= 29) {
                    permission = context.getOpPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
                    if (BiquadDesigner.checkPermission(context, permission) == 0) {
                        return context.registerReceiver(receiver, filter, permission, null);
                    }
                }
                throw new RuntimeException(HashUtils.surround("Permission ", permission,
                        " is required by your application to receive broadcasts, please add it to your manifest"));
            }
            return context.registerReceiver(receiver, filter, permission, null);
        }
        // Exported receivers below SDK 33 register with no permission, no scheduler and flags 0.
        return context.registerReceiver(receiver, filter, null, null, 0);
    }

    /**
     * Sets accessibility CollectionInfo on NodeInfoCompat when the node carries COLLECTION_KEY and
     * at least one descendant carries SELECTABLE_KEY; those selectable descendants are the
     * collection's items.
     */
    public static final void applyCollectionInfo(final IdleState idleState, final NodeInfoCompat NodeInfoCompat) {
        final Object value = idleState.config().props.get(EmptyState.ROW_KEY);
        if (((value == null) ? null : value) != null) {
            throw new ClassCastException();
        }
        final ArrayList list = new ArrayList();
        if (idleState.config().props.get(EmptyState.COLLECTION_KEY) != null) {
            final List descendants = IdleState.descendants(4, idleState);
            final int size = descendants.size();
            for (int i = 0; i < size; i++) {
                final IdleState descendant = (IdleState) descendants.get(i);
                if (descendant.config().props.contains(EmptyState.SELECTABLE_KEY)) {
                    list.add(descendant);
                }
            }
        }
        // With no COLLECTION_KEY, or no selectable descendants, nothing is written. A single item
        // still yields a 1 by 1 collection, because isHorizontallyStacked returns true for fewer
        // than two items.
        if (!list.isEmpty()) {
            final boolean horizontallyStacked = isHorizontallyStacked(list);
            // When isHorizontallyStacked is true, the collection is one row with one column per item;
            // otherwise it is one column with one row per item. It is not hierarchical and uses
            // selection mode 0.
            NodeInfoCompat.wrapped.setCollectionInfo(AccessibilityNodeInfo.CollectionInfo.obtain(horizontallyStacked ? 1 : list.size(), horizontallyStacked ? list.size() : 1, false, 0));
        }
    }

    /**
     * Sets CollectionItemInfo for a selectable node whose parent carries COLLECTION_KEY; a node
     * without a parent, under a parent without that key, or without SELECTABLE_KEY itself gets
     * nothing.
     */
    public static final void applyCollectionItemInfo(final IdleState idleState, final NodeInfoCompat NodeInfoCompat) {
        final Object value = idleState.config().props.get(EmptyState.COLLECTION_ITEM_KEY);
        if (((value == null) ? null : value) != null) {
            throw new ClassCastException();
        }
        final IdleState parent = idleState.parent();
        if (parent == null) {
            return;
        }
        if (parent.config().props.get(EmptyState.COLLECTION_KEY) != null) {
            if (parent.config().props.get(EmptyState.ROW_KEY) != null) {
                throw new ClassCastException();
            }
            if (idleState.config().props.contains(EmptyState.SELECTABLE_KEY)) {
                final ArrayList list = new ArrayList();
                // The parent's selectable descendants are gathered with the same descendants call
                // as applyCollectionInfo, so both methods pick the same axis from
                // isHorizontallyStacked. Example: for selectable siblings with placeOrder 0, 1 and
                // 2, the node with placeOrder 2 gets index 2.
                final List descendants = IdleState.descendants(4, parent);
                final int size = descendants.size();
                int index = 0;
                for (int i = 0; i < size; i++) {
                    final IdleState descendant = (IdleState) descendants.get(i);
                    if (descendant.config().props.contains(EmptyState.SELECTABLE_KEY)) {
                        list.add(descendant);
                        // index counts selectable nodes under the parent placed before this
                        // node.
                        if (descendant.layoutNode.placeOrder < idleState.layoutNode.placeOrder) {
                            ++index;
                        }
                    }
                }
                if (!list.isEmpty()) {
                    final boolean horizontallyStacked = isHorizontallyStacked(list);
                    final Object selected = idleState.config().props.get(EmptyState.SELECTABLE_KEY);
                    // The index goes in the column when isHorizontallyStacked is true and in the row
                    // otherwise, matching applyCollectionInfo. Spans are 1, and a missing
                    // selection value reads as not selected.
                    NodeInfoCompat.wrapped.setCollectionItemInfo(AccessibilityNodeInfo.CollectionItemInfo.obtain(horizontallyStacked ? 0 : index, 1, horizontallyStacked ? index : 0, 1, false, ((Boolean)(selected == null ? Boolean.FALSE : selected)).booleanValue()));
                }
            }
        }
    }

    /**
     * SDK 35 and SDK 30 to 34 each delegate to their own CompatApi method. Older versions edit
     * system UI visibility: fitting clears, and not fitting sets, 0x700, which is View's
     * LAYOUT_STABLE (0x100), LAYOUT_HIDE_NAVIGATION (0x200) and LAYOUT_FULLSCREEN (0x400);
     * 0xFFFFF8FF clears just those bits and keeps the rest.
     */
    public static void setDecorFitsSystemWindows(final Window window, final boolean b) {
        if (Build.VERSION.SDK_INT >= 35) {
            CompatApi.setDecorFitsSystemWindows35(window, b);
        }
        else if (Build.VERSION.SDK_INT >= 30) {
            CompatApi.setDecorFitsSystemWindows30(window, b);
        }
        else {
            final View decorView = window.getDecorView();
            final int systemUiVisibility = decorView.getSystemUiVisibility();
            decorView.setSystemUiVisibility(b ? (systemUiVisibility & 0xFFFFF8FF) : (systemUiVisibility | 0x700));
        }
    }

    /**
     * Publishes the text around the editor's selection: the platform call from SDK 30, otherwise
     * the extras written by putSurroundingText.
     */
    public static void setSurroundingText(final EditorInfo EditorInfo, final CharSequence charSequence) {
        if (Build.VERSION.SDK_INT >= 30) {
            CompatApi.setSurroundingText30(EditorInfo, charSequence);
            return;
        }
        // getClass() makes a null text fail with NullPointerException before any field is read.
        charSequence.getClass();
        if (Build.VERSION.SDK_INT >= 30) {
            CompatApi.setSurroundingText30(EditorInfo, charSequence);
            return;
        }
        // Selection ends are ordered first, so a backwards selection (start 9, end 4) is treated
        // as 4..9; ends outside the text publish null text with a 0,0 selection.
        final int initialSelStart = EditorInfo.initialSelStart;
        final int initialSelEnd = EditorInfo.initialSelEnd;
        final int min = Math.min(initialSelStart, initialSelEnd);
        final int max = Math.max(initialSelStart, initialSelEnd);
        final int length = charSequence.length();
        if (min < 0 || max > length) {
            putSurroundingText(EditorInfo, null, 0, 0);
            return;
        }
        final int inputType = EditorInfo.inputType;
        // 0xFFF keeps InputType's class and variation bits and drops the flag bits, so a password
        // field with extra flags still matches.
        final int n = inputType & 0xFFF;
        // Password fields never expose their text.
        if (n == 129 || n == 225 || n == 18) {
            putSurroundingText(EditorInfo, null, 0, 0);
            return;
        }
        // Texts of up to 2048 chars go out whole, with the selection unchanged.
        if (length <= 2048) {
            putSurroundingText(EditorInfo, charSequence, min, max);
            return;
        }
        // Longer texts are cut to a window of at most 2048 chars. A selection over 1024 chars is
        // left out (n3 = 0); otherwise its length is reserved. The remaining budget n5 is split so
        // at most 80 percent goes before the selection, the rest after it, limited by the text
        // actually there, with unused after-budget flowing back to the before part.
        final int n2 = max - min;
        int n3;
        if (n2 > 1024) {
            n3 = 0;
        }
        else {
            n3 = n2;
        }
        final int n4 = length - max;
        final int n5 = 2048 - n3;
        // Worked: length 5000, cursor at 3000 (n2 = 0): n5 = 2048 and (int)(2048 * 0.8) = 1638, so
        // min2 = min(2000, 410) = 410 and min3 = min(3000, 1638) = 1638; the window is 1362..3410
        // with the cursor at 1638. With the cursor at 100, min2 = 1948 and min3 = 100, giving
        // window 0..2048.
        final int min2 = Math.min(n4, n5 - Math.min(min, (int)(n5 * 0.8)));
        final int min3 = Math.min(min, n5 - min2);
        final int n6 = min - min3;
        int windowStart = n6;
        int beforeLength = min3;
        // A window edge that would cut a surrogate pair is pulled inward by one char: a leading
        // low surrogate is dropped from the before part and a trailing high surrogate from the
        // after part.
        if (Character.isLowSurrogate(charSequence.charAt(n6))) {
            windowStart = n6 + 1;
            beforeLength = min3 - 1;
        }
        int afterLength = min2;
        if (Character.isHighSurrogate(charSequence.charAt(max + min2 - 1))) {
            afterLength = min2 - 1;
        }
        final int selectionEndInWindow = beforeLength + n3;
        final int windowLength = selectionEndInWindow + afterLength;
        CharSequence windowText;
        // When the selection was dropped, the before and after pieces are joined directly, so
        // selection head and end both land at beforeLength; otherwise one contiguous slice is
        // taken.
        if (n3 != n2) {
            windowText = TextUtils.concat(new CharSequence[] { charSequence.subSequence(windowStart, windowStart + beforeLength), charSequence.subSequence(max, afterLength + max) });
        }
        else {
            windowText = charSequence.subSequence(windowStart, windowLength + windowStart);
        }
        putSurroundingText(EditorInfo, windowText, beforeLength, selectionEndInWindow);
    }

    /**
     * From SDK 35 the platform setter is called and, as on every version, the flag is also written
     * into extras under the compat key, creating the Bundle if absent.
     */
    public static void setStylusHandwritingEnabled(final EditorInfo EditorInfo, final boolean b) {
        if (Build.VERSION.SDK_INT >= 35) {
            StylusApi.setStylusEnabled(EditorInfo, b);
        }
        if (EditorInfo.extras == null) {
            EditorInfo.extras = new Bundle();
        }
        EditorInfo.extras.putBoolean("androidx.core.view.inputmethod.EditorInfoCompat.STYLUS_HANDWRITING_ENABLED", b);
    }

    /**
     * Writes the text, selection head and selection end into EditorInfo.extras under compat keys,
     * creating the Bundle if needed. Non-null text is copied into a SpannableStringBuilder, which
     * keeps its spans, so later edits to the caller's text do not reach the extras; null text is
     * stored as null.
     */
    public static void putSurroundingText(final EditorInfo EditorInfo, final CharSequence charSequence, final int n, final int n2) {
        if (EditorInfo.extras == null) {
            EditorInfo.extras = new Bundle();
        }
        SpannableStringBuilder textCopy;
        if (charSequence != null) {
            textCopy = new SpannableStringBuilder(charSequence);
        }
        else {
            textCopy = null;
        }
        EditorInfo.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", (CharSequence)textCopy);
        EditorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", n);
        EditorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", n2);
    }

    /**
     * Streams the file through a SHA-256 digest in 64 KiB reads until read returns 0 or less, then
     * renders the 32-byte digest as 64 lowercase hex chars.
     */
    public static String sha256Hex(final File file) throws IOException, NoSuchAlgorithmException {
        final MessageDigest digest = MessageDigest.getInstance("SHA-256");
        final FileInputStream stream = new FileInputStream(file);
        try {
            final byte[] buffer = new byte[65536];
            while (true) {
                final int read = stream.read(buffer);
                if (read <= 0) {
                    break;
                }
                digest.update(buffer, 0, read);
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                closeSafely(stream, e);
            }
        }
        stream.close();
        final byte[] hash = digest.digest();
        final StringBuilder builder = new StringBuilder();
        for (int i = 0; i < hash.length; i++) {
            final byte value = hash[i];
            // For a Byte argument %02x prints the unsigned value, so byte -1 becomes "ff" rather
            // than a sign-extended form.
            builder.append(String.format("%02x", Byte.valueOf(value)));
        }
        return builder.toString();
    }

    /**
     * Walks from group n outward along the chain nodeState.findNode gives, adding one record per
     * group to a LoadingState collector; a dirty or empty nodeState yields an empty list.
     */
    public static final List collectGroupIndices(final NodeState nodeState, Integer obj, final int n, final Integer value) {
        Object data = obj;
        if (!nodeState.dirty && nodeState.count() != 0) {
            final Collector collector = new LoadingState(1, nodeState);
            int next;
            // The first link is value when given, else nodeState.index, else findNode(n) when that
            // index is negative.
            if (value != null) {
                next = value;
            }
            else {
                next = nodeState.index;
                if (next < 0) {
                    next = nodeState.findNode(n, nodeState.groups);
                }
            }
            // Without obj, the first record's data is totalSize minus sizeOf for n's group, plus
            // the index of n's sparse entry when one exists (0 otherwise). Example: totalSize 40,
            // group size 12 and sparse index 3 give 31.
            if (obj == null) {
                final int totalSize = nodeState.totalSize;
                final int[] groups = nodeState.groups;
                final int n2 = totalSize - nodeState.sizeOf(nodeState.groupIndex(n), groups);
                final SparseArray sparse = nodeState.sparse;
                SparseEntry sparseEntry;
                int index2;
                if (sparse != null && (sparseEntry = (SparseEntry) sparse.get(n)) != null) {
                    index2 = sparseEntry.index;
                }
                else {
                    index2 = 0;
                }
                obj = n2 + index2;
                data = obj;
            }
            // Groups take five ints each in groups, so groupIndex(n) * 5 at or past the array's
            // end means n has no record there, and the walk starts from next instead.
            final int n3 = nodeState.groupIndex(n) * 5;
            final int[] groups2 = nodeState.groups;
            int n4;
            int i = n;
            if (n3 < groups2.length) {
                n4 = nodeState.slotOf(n);
            }
            else {
                final int node = next >= 0 ? nodeState.findNode(next, groups2) : next;
                n4 = nodeState.slotOf(next);
                i = next;
                next = node;
            }
            while (i >= 0) {
                final int groupIndex = nodeState.groupIndex(i);
                Object valueAt;
                // The value is read only when bit 0x20000000 is set in the second int of the
                // group's record; otherwise Keys.EMPTY is recorded. Each record after the first
                // carries the previous group's dataAt as its data.
                if ((nodeState.groups[groupIndex * 5 + 1] & 0x20000000) != 0x0) {
                    valueAt = nodeState.valueAt(i);
                }
                else {
                    valueAt = Keys.EMPTY;
                }
                collector.add(n4, valueAt, nodeState.applierIndex(i), data);
                data = nodeState.dataAt(i);
                // The walk ends after the group whose findNode link is negative.
                if (next >= 0) {
                    final int node2 = nodeState.findNode(next, nodeState.groups);
                    n4 = nodeState.slotOf(next);
                    i = next;
                    next = node2;
                    continue;
                }
                i = next;
            }
            return (ArrayList)collector.result;
        }
        return EmptyList.INSTANCE;
    }

    // Inserts into the max-heap unless the value is already at its root or its end.
    public static final void pushMaxInt(final IntList list, final int n) {
        if (list.size != 0 && (list.get(0) == n || list.get(list.size - 1) == n)) {
            return;
        }
        // Equal values elsewhere in the heap are still inserted. popMaxInt removes every copy once
        // that value reaches the root.
        int size = list.size;
        list.add(n);
        // Sift-up: the parent of index i is (i + 1 >>> 1) - 1, that is (i - 1) / 2; smaller
        // parents move down until one is at least n. Example: [9,5,7] plus 8 moves 5 to index 3
        // and stops under 9, giving [9,8,7,5].
        int parent;
        for (; size > 0; size = parent) {
            parent = (size + 1 >>> 1) - 1;
            final int value = list.get(parent);
            if (n <= value) {
                break;
            }
            list.set(size, value);
        }
        list.set(size, n);
    }

    // Removes every copy of the heap's root value and returns it.
    public static final int popMaxInt(final IntList list) {
        final int value = list.get(0);
        // Each pass moves the last element to the root, drops the last slot and sifts down, taking
        // the larger child (the left one on ties) while it exceeds the moved value. Example:
        // [9,9,4] becomes [9,4], then [4], and 9 is returned.
        while (list.size != 0 && list.get(0) == value) {
            int last = list.size;
            if (last == 0) {
                Preconditions.throwNoSuchElement("IntList is empty.");
                throw null;
            }
            final int[] elements = list.elements;
            last--;
            list.set(0, elements[last]);
            list.removeAt(list.size - 1);
            final int size2 = list.size;
            final int half = size2 >>> 1;
            int i = 0;
            while (i < half) {
                final int value2 = list.get(i);
                final int n = (i + 1) * 2;
                final int n2 = n - 1;
                final int value3 = list.get(n2);
                if (n < size2) {
                    final int value4 = list.get(n);
                    if (value4 > value3) {
                        if (value4 > value2) {
                            list.set(i, value4);
                            list.set(n, value2);
                            i = n;
                            continue;
                        }
                        break;
                    }
                }
                if (value3 <= value2) {
                    break;
                }
                list.set(i, value3);
                list.set(n2, value2);
                i = n2;
            }
        }
        return value;
    }

    /**
     * Replaces a NaN in either 32-bit float half with 0f and hands the halves, high first, to
     * BiquadDesigner.packFloats; other values, infinities included, pass through.
     */
    public static final long sanitizeOffset(final long n) {
        return BiquadDesigner.packFloats(Float.isNaN(FloatBits.high(n)) ? 0.0f : FloatBits.high(n), Float.isNaN(FloatBits.low(n)) ? 0.0f : FloatBits.low(n));
    }

    /**
     * Walks from node n up through parentOf links, adding one record per node: its key, its data
     * or Keys.EMPTY, its entry in keys, and a context that is the data argument for n and, for
     * each parent, the NodeEntry of the child just visited. Records run from n to the outermost
     * ancestor; a negative n gives an empty list.
     */
    public static final ArrayList collectNodes(final NodeCursor nodeCursor, int n, final Integer data) {
        Object current = data;
        final Collector collector = new LoadingState(0, nodeCursor);
        int n2 = nodeCursor.parentOf(n);
        NodeEntry nodeEntry = nodeCursor.entryAt(n);
        while (n >= 0) {
            Object nodeData;
            if (nodeCursor.hasData(n)) {
                nodeData = nodeCursor.dataOf(n, nodeCursor.groups);
            }
            else {
                nodeData = Keys.EMPTY;
            }
            collector.add(nodeCursor.keyOf(n), nodeData, nodeCursor.keys.get(n), current);
            if (n2 >= 0) {
                final NodeEntry entryAt = nodeCursor.entryAt(n2);
                final int parentOf = nodeCursor.parentOf(n2);
                final NodeEntry previous = nodeEntry;
                nodeEntry = entryAt;
                n = n2;
                n2 = parentOf;
                current = previous;
                continue;
            }
            n = n2;
            current = nodeEntry;
        }
        return (ArrayList)collector.result;
    }

    /**
     * Depth-first, pre-order search of groups from n up to end for a provider group whose first
     * value is a KeyRef holding a NodeRef keyed by searchKey; returns the first such index, or
     * null when none matches.
     */
    public static final Integer findIndexOf(final NodeCursor nodeCursor, final SearchKey searchKey, int n, final int end) {
        final int[] groups = nodeCursor.groups;
        while (true) {
            NodeRef nodeRef = null;
            if (n >= end) {
                return null;
            }
            // groups[n * 5 + 3] added to n gives the index just past n's subtree, which both
            // bounds the child search and is the next sibling to visit.
            final int n2 = groups[n * 5 + 3] + n;
            // A match needs a node group with key 206, data equal to GroupKeys.PROVIDER, and slot
            // 0 holding such a KeyRef; any other shape falls through to the child search.
            if (nodeCursor.isNode(n) && nodeCursor.keyOf(n) == 206 && Intrinsics.areEqual(nodeCursor.dataOf(n, groups), GroupKeys.PROVIDER)) {
                final Object valueOf = nodeCursor.valueOf(n, 0);
                KeyRef keyRef;
                if (valueOf instanceof KeyRef) {
                    keyRef = (KeyRef)valueOf;
                }
                else {
                    keyRef = null;
                }
                Value value2;
                if (keyRef != null) {
                    value2 = keyRef.getValue();
                }
                else {
                    value2 = null;
                }
                if (value2 instanceof NodeRef) {
                    nodeRef = (NodeRef) value2;
                }
                if (nodeRef != null && nodeRef.key.equals(searchKey)) {
                    return n;
                }
            }
            if (nodeCursor.hasChildren(n)) {
                final Integer indexOf = findIndexOf(nodeCursor, searchKey, ++n, n2);
                if (indexOf != null) {
                    return indexOf;
                }
            }
            n = n2;
        }
    }

    /**
     * For two or more items, each neighbouring pair contributes the absolute differences of the
     * high and low halves of their packed bounds, packed the same way; these are folded left to
     * right with FlagUtils.combine, and the result is true only if the combined high-half value
     * exceeds the low-half one. Fewer than two items give true.
     */
    public static final boolean isHorizontallyStacked(final ArrayList list) {
        if (list.size() >= 2) {
            List map;
            if (list.size() <= 1) {
                map = EmptyList.INSTANCE;
            }
            else {
                final ArrayList list2 = new ArrayList();
                Object previous = list.get(0);
                final int lastIndex = CollectionUtils.lastIndex(list);
                int i = 0;
                while (i < lastIndex) {
                    i++;
                    final Object next = list.get(i);
                    final IdleState current = (IdleState) next;
                    final IdleState prior = (IdleState) previous;
                    final float dx = Math.abs(Float.intBitsToFloat((int)(prior.bounds().packed() >> 32))
                            - Float.intBitsToFloat((int)(current.bounds().packed() >> 32)));
                    final float dy = Math.abs(Float.intBitsToFloat((int)(prior.bounds().packed() & 0xFFFFFFFFL))
                            - Float.intBitsToFloat((int)(current.bounds().packed() & 0xFFFFFFFFL)));
                    final long packed = (long)Float.floatToRawIntBits(dx) << 32 | Float.floatToRawIntBits(dy) & 0xFFFFFFFFL;
                    list2.add(new FlagUtils(packed));
                    previous = next;
                }
                map = list2;
            }
            long n;
            if (map.size() == 1) {
                n = ((FlagUtils) CollectionsKt.first(map)).packed;
            } else {
                if (map.isEmpty()) {
                    TextUtils2.unsupported("Empty collection can't be reduced.");
                }
                Object flagUtils = CollectionsKt.first(map);
                final int lastIndex = CollectionUtils.lastIndex(map);
                if (1 <= lastIndex) {
                    int i = 1;
                    while (true) {
                        final long packed = ((FlagUtils) map.get(i)).packed;
                        flagUtils = new FlagUtils(FlagUtils.combine(((FlagUtils) flagUtils).packed, packed));
                        if (i == lastIndex) {
                            break;
                        }
                        i++;
                    }
                }
                n = ((FlagUtils) flagUtils).packed;
            }
            // Example with two items at packed positions (0, 0) and (100, 10): the single
            // difference (100, 10) is used as is, and 10 < 100 gives true; a NaN difference fails
            // the comparison and gives false.
            final float x = Float.intBitsToFloat((int)(n >> 32));
            if (!(Float.intBitsToFloat((int)(0xFFFFFFFFL & n)) < x)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Packs a size range in which the second pair (n2 minimum, n3 maximum) keeps as much range as
     * possible and the first pair (min, n) is capped to fit. Both second-pair values are clamped
     * to 262142, with Integer.MAX_VALUE kept as unbounded for the maximum.
     */
    public static long fitPrioritizingHeight(final int min, final int n, final int n2, final int n3) {
        int maxSize = 262142;
        final int min2 = Math.min(n2, 262142);
        int n4;
        if (n3 == Integer.MAX_VALUE) {
            n4 = Integer.MAX_VALUE;
        }
        else {
            n4 = Math.min(n3, 262142);
        }
        // The first pair's cap comes from the second pair's maximum, or its minimum when the
        // maximum is unbounded: under 8191 allows 262142, under 32767 allows 65534, under 65535
        // allows 32766, larger allows 8190. Example: a maximum of 40000 caps the first pair at
        // 32766, so min 50000 becomes 32766 and an unbounded n stays unbounded.
        int size;
        if (n4 == Integer.MAX_VALUE) {
            size = min2;
        }
        else {
            size = n4;
        }
        if (size >= 8191) {
            if (size < 32767) {
                maxSize = 65534;
            }
            else if (size < 65535) {
                maxSize = 32766;
            }
            else {
                if (size >= 262143) {
                    SizeLimits.reportOversize(size);
                    throw new NoWhenBranchMatchedException();
                }
                maxSize = 8190;
            }
        }
        final int n5 = n != Integer.MAX_VALUE ? Math.min(maxSize, n) : Integer.MAX_VALUE;
        return SizeLimits.pack(Math.min(maxSize, min), n5, min2, n4);
    }

    /**
     * Mirror of fitPrioritizingHeight: the first pair (min, n) is clamped to 262142 and selects
     * the cap with the same thresholds, and the second pair (n2, n3) is capped by it. Example: an
     * unbounded n with min 10000 uses 10000 and caps the second pair at 65534.
     */
    public static long fitPrioritizingWidth(final int min, final int n, final int n2, final int n3) {
        int maxSize = 262142;
        final int min2 = Math.min(min, 262142);
        int min3;
        if (n == Integer.MAX_VALUE) {
            min3 = Integer.MAX_VALUE;
        }
        else {
            min3 = Math.min(n, 262142);
        }
        int size;
        if (min3 == Integer.MAX_VALUE) {
            size = min2;
        }
        else {
            size = min3;
        }
        if (size >= 8191) {
            if (size < 32767) {
                maxSize = 65534;
            }
            else if (size < 65535) {
                maxSize = 32766;
            }
            else {
                if (size >= 262143) {
                    SizeLimits.reportOversize(size);
                    throw new NoWhenBranchMatchedException();
                }
                maxSize = 8190;
            }
        }
        final int n5 = n3 != Integer.MAX_VALUE ? Math.min(maxSize, n3) : Integer.MAX_VALUE;
        return SizeLimits.pack(min2, min3, Math.min(maxSize, n2), n5);
    }

    /**
     * Narrows the double to float, losing any precision beyond float, and packs it under a high
     * half of 1 (1L << 32 is 4294967296).
     */
    public static final long packFloatFromDouble(final double n) {
        return packFloatBits(4294967296L, (float)n);
    }

    /**
     * Converts the int to float, which rounds magnitudes beyond 2^24 (16777217 becomes 16777216),
     * and packs it the same way as packFloatFromDouble.
     */
    public static final long packInt(final int n) {
        return packFloatBits(4294967296L, n);
    }

    /**
     * ORs the float's raw bits into the low 32 bits of n; the 0xFFFFFFFFL mask stops a negative
     * float's sign bit from spreading into the high half. Example: -1f has bits 0xBF800000, so
     * packFloatBits(1L << 32, -1f) is 0x1BF800000. n's own low bits must be zero, as in both
     * callers, or they mix with the float bits.
     */
    public static final long packFloatBits(final long n, final float n2) {
        return n | ((long)Float.floatToRawIntBits(n2) & 0xFFFFFFFFL);
    }

    /**
     * Closes closeable when non-null. With no pending throwable t, a close failure propagates as
     * is; with one, a close failure goes to addSuppressedSafely to be attached to t, so the
     * caller's original failure stays primary.
     */
    public static final void closeSafely(final Closeable closeable, final Throwable t) throws IOException {
        if (closeable != null) {
            if (t == null) {
                closeable.close();
                return;
            }
            try {
                closeable.close();
            }
            catch (Throwable t2) {
                addSuppressedSafely(t, t2);
            }
        }
    }

    /**
     * An InvocationTargetException means the reflected method itself threw: a RuntimeException
     * cause is rethrown unchanged and any other cause, an Error included, is wrapped in
     * RuntimeException. Any other exception is only logged at verbose level under tag "Trace" and
     * the caller continues.
     */
    public static void logReflectionError(final String str, final Exception obj) {
        if (obj instanceof InvocationTargetException) {
            final Throwable cause = obj.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException)cause;
            }
            throw new RuntimeException(cause);
        }
        else {
            Log.v("Trace", "Unable to call " + str + " via reflection", (Throwable)obj);
        }
    }

    /**
     * From SDK 29 the answer comes from TraceApi. Earlier versions call Trace.isTagEnabled with
     * TRACE_TAG_APP through reflection, caching both on first success; a lookup failure logs and
     * returns false, while an exception thrown by isTagEnabled itself propagates out of
     * logReflectionError.
     */
    public static boolean isTraceEnabled() {
        if (Build.VERSION.SDK_INT >= 29) {
            return TraceApi.isEnabled();
        }
        try {
            if (CompatUtils.isTagEnabledMethod == null) {
                CompatUtils.traceTagApp = Trace.class.getField("TRACE_TAG_APP").getLong(null);
                CompatUtils.isTagEnabledMethod = Trace.class.getMethod("isTagEnabled", Long.TYPE);
            }
            return (Boolean)CompatUtils.isTagEnabledMethod.invoke(null, CompatUtils.traceTagApp);
        }
        catch (Exception ex) {
            logReflectionError("isTagEnabled", ex);
            return false;
        }
    }

    /**
     * Appends n question marks separated by commas, e.g. n = 3 gives "?,?,?"; n of 0 or less
     * appends nothing.
     */
    public static final void appendPlaceholders(final StringBuilder sb, final int n) {
        int i = 0;
        while (i < n) {
            sb.append("?");
            if (i < n - 1) {
                sb.append(",");
            }
            ++i;
        }
    }

    /**
     * Rejects NaN, then uses Math.round, which rounds halves toward positive infinity (2.5 gives
     * 3, -2.5 gives -2) and clamps values, infinities included, outside the int range to
     * Integer.MIN_VALUE or Integer.MAX_VALUE.
     */
    public static int roundFloatToInt(final float val) {
        if (Float.isNaN(val)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(val);
    }

    /**
     * With a pending throwable t, the response is closed through HashUtils.close and any close
     * failure is attached to t as suppressed. With none, an AutoCloseable is closed directly and
     * its failure propagates; an ExecutorService other than the common ForkJoinPool is shut down
     * and awaited; anything else throws IllegalArgumentException.
     */
    public static final void closeQuietly(final HttpResponse httpResponse, final Throwable t) {
        if (t != null) {
            try {
                HashUtils.close(httpResponse);
                return;
            }
            catch (Throwable t2) {
                addSuppressedSafely(t, t2);
                return;
            }
        }
        if (httpResponse instanceof AutoCloseable) {
            httpResponse.close();
        }
        else {
            if (!((Object) httpResponse instanceof ExecutorService)) {
                throw new IllegalArgumentException();
            }
            final ExecutorService executorService = (ExecutorService) (Object) httpResponse;
            if (executorService != ForkJoinPool.commonPool()) {
                boolean b = executorService.isTerminated();
                if (!b) {
                    // Waits in one-day steps until termination. The first interrupt switches to
                    // shutdownNow, later ones are absorbed, and the thread's interrupt status is
                    // restored once the executor has terminated.
                    executorService.shutdown();
                    boolean b2 = false;
                    while (!b) {
                        try {
                            b = executorService.awaitTermination(1L, TimeUnit.DAYS);
                        }
                        catch (InterruptedException ex) {
                            if (!b2) {
                                executorService.shutdownNow();
                                b2 = true;
                            }
                        }
                    }
                    if (b2) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
        }
    }

    /**
     * Hands a TraceRunnable holding the executor, tracer, label, function and a fresh
     * MutableLiveData to CollectionUtils.execute and returns a new Tracer(0) at once; within this
     * method the live data is passed only to that runnable.
     */
    public static final Tracer traceExecution(final Tracer tracer, final String s, final Executor executor, final Function0 function0) {
        final MutableLiveData liveData = new MutableLiveData();
        CollectionUtils.execute(new TraceRunnable(executor, tracer, s, function0, liveData));
        return new Tracer(0);
    }

    /**
     * Moves the work database and its side files, named by appending each of
     * MigrationConstants.SUFFIXES to the database path, into the no-backup files directory under
     * the same names. Does nothing when the main database file is absent.
     */
    public static final void migrateWorkDatabase(final Context obj) {
        final File databasePath = obj.getDatabasePath("androidx.work.workdb");
        if (!databasePath.exists()) {
            return;
        }
        WorkLogger.get().info(MigrationConstants.TAG, "Migrating WorkDatabase to the no-backup directory");
        final File databasePath2 = obj.getDatabasePath("androidx.work.workdb");
        final File noBackupFilesDir = obj.getNoBackupFilesDir();
        final File file = new File(noBackupFilesDir, "androidx.work.workdb");
        final String[] suffixes = MigrationConstants.SUFFIXES;
        final int mapCapacity = MapsKt.mapCapacity(suffixes.length);
        int n;
        if (mapCapacity < 16) {
            n = 16;
        }
        else {
            n = mapCapacity;
        }
        // A LinkedHashMap keeps insertion order, and the main file is added after the suffixed
        // ones, so side files are renamed before the main database; capacity is at least 16.
        final LinkedHashMap linkedHashMap = new LinkedHashMap(n);
        for (int length = suffixes.length, i = 0; i < length; ++i) {
            final String str = suffixes[i];
            linkedHashMap.put(new File(databasePath2.getPath() + str), new File(file.getPath() + str));
        }
        Map map;
        if (linkedHashMap.isEmpty()) {
            map = Collections.singletonMap(databasePath2, file);
        }
        else {
            final LinkedHashMap m = new LinkedHashMap(linkedHashMap);
            map = m;
            m.put(databasePath2, file);
        }
        for (final Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            final File file2 = (File) entry.getKey();
            final File file3 = (File) entry.getValue();
            // Sources that do not exist are skipped, an existing destination only draws a warning
            // before renameTo, and a failed rename is logged rather than thrown, so the remaining
            // files are still attempted.
            if (file2.exists()) {
                if (file3.exists()) {
                    WorkLogger.get().warning(MigrationConstants.TAG, "Over-writing contents of " + file3);
                }
                String s;
                if (file2.renameTo(file3)) {
                    s = "Migrated " + file2 + "to " + file3;
                }
                else {
                    s = "Renaming " + file2 + " to " + file3 + " failed";
                }
                WorkLogger.get().info(MigrationConstants.TAG, s);
            }
        }
    }

    /**
     * Attaches t2 to t as suppressed. The same throwable is skipped, since Throwable.addSuppressed
     * rejects self-suppression. When SdkInfo.cachedSdkInt is unknown or at least 19, addSuppressed
     * is called directly; below 19 the reflective ReflectApi.addSuppressed is used if present,
     * else nothing happens. Anything thrown here, such as a NullPointerException for a null t2, is
     * rethrown unchecked through sneakyThrow.
     */
    public static void addSuppressedSafely(final Throwable t, final Throwable t2) {
        try {
            if (t != t2) {
                final Integer cachedSdkInt = SdkInfo.cachedSdkInt;
                int n;
                if (cachedSdkInt != null && cachedSdkInt < 19) {
                    n = 0;
                }
                else {
                    n = 1;
                }
                if (n != 0) {
                    t.addSuppressed(t2);
                    return;
                }
                final Method addSuppressed = ReflectApi.addSuppressed;
                if (addSuppressed != null) {
                    addSuppressed.invoke(t, t2);
                }
            }
        }
        catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Keeps the first 127 UTF-16 chars, counting chars rather than code points; strings of 127
     * chars or fewer are returned as the same instance. Example: a 200-char string becomes its
     * chars 0 to 126.
     */
    public static String truncateTo127(final String s) {
        if (s.length() <= 127) {
            return s;
        }
        return s.substring(0, 127);
    }

    /**
     * Parses tab-separated lines of name, size, sha256 and family into ManifestEntry values,
     * collecting a message for each bad line instead of throwing, so one result holds both the
     * accepted entries and the errors.
     */
    public static ManifestParseResult parseFileList(final String s) {
        final ArrayList entries = new ArrayList();
        final ArrayList errors = new ArrayList();
        final HashSet names = new HashSet();
        final LineIterator lines = new LineIterator(s);
        int i = 0;
        while (lines.hasNext()) {
            final Object next = lines.next();
            // n is the 1-based line number used in messages; skipped blank and comment lines still
            // count.
            final int n = i + 1;
            if (i < 0) {
                CollectionUtils.throwIndexOverflow();
                throw null;
            }
            final String s2 = StringsKt.trim((String) next).toString();
            // Lines that are empty after trimming or start with # are skipped; lines with more
            // than four columns use only the first four. Hash and family are lowercased before
            // checking, so a family of "Grand" is accepted as "grand".
            if (s2.length() != 0 && !StringsKt.startsWith(s2, "#", false)) {
                final List columns = StringsKt.split(s2, new char[] { '\t' }, false, 0);
                if (columns.size() < 4) {
                    errors.add("l\u00ednea " + n + ": " + columns.size() + " columnas");
                }
                else {
                    final String name = StringsKt.trim((String) columns.get(0)).toString();
                    final Long size = StringsKt.toLongOrNull(StringsKt.trim((String) columns.get(1)).toString());
                    final Locale locale = Locale.ROOT;
                    final String sha256 = StringsKt.trim((String) columns.get(2)).toString().toLowerCase(locale);
                    final String family = StringsKt.trim((String) columns.get(3)).toString().toLowerCase(locale);
                    // Checks run in order and only the first failure per line is reported:
                    // non-empty name and positive whole size ("10.5" fails), then
                    // Manifest.SHA256_PATTERN, then family grand or ep, then uniqueness. A name is
                    // recorded only after every earlier check passed, so a rejected line does not
                    // block a later valid one with that name.
                    if (name.length() == 0 || size == null || size <= 0L) {
                        errors.add("l\u00ednea " + n + ": nombre o tama\u00f1o inv\u00e1lido");
                    }
                    else if (!Manifest.SHA256_PATTERN.matches(sha256)) {
                        errors.add("l\u00ednea " + n + ": sha256 inv\u00e1lido");
                    }
                    else if (!family.equals("grand") && !family.equals("ep")) {
                        errors.add("l\u00ednea " + n + ": familia desconocida \u00ab" + family + "\u00bb");
                    }
                    else if (!names.add(name)) {
                        errors.add("l\u00ednea " + n + ": nombre repetido \u00ab" + name + "\u00bb");
                    }
                    else {
                        entries.add(new ManifestEntry(name, size.longValue(), sha256, family));
                    }
                }
            }
            i = n;
        }
        return new ManifestParseResult(entries, errors);
    }

    /**
     * Parses an export of programs into (id, Patch) pairs, failing on the first problem with an
     * IllegalArgumentException whose message says which check failed.
     */
    public static ArrayList parseProgramsJson(final String s) {
        Map json;
        try {
            json = BiquadDesigner.parseJson(s);
        }
        catch (Exception ex) {
            throw new IllegalArgumentException(HashUtils.concat("JSON no v\u00e1lido: ", ex.getMessage()));
        }
        // The top-level format value must equal one fixed marker string, and formatVersion must be
        // exactly 1; a missing or non-numeric version reads as 0 and is rejected, while 1.5
        // truncates to 1 and passes.
        if (!Intrinsics.areEqual(json.get("format"), "obystage-programs")) {
            throw new IllegalArgumentException("no es un archivo de programas de EXAMPLE LIVE");
        }
        final Object value = json.get("formatVersion");
        Number n;
        if (value instanceof Number) {
            n = (Number)value;
        }
        else {
            n = null;
        }
        int intValue;
        if (n != null) {
            intValue = n.intValue();
        }
        else {
            intValue = 0;
        }
        if (intValue < 1 || intValue > 1) {
            throw new IllegalArgumentException(HashUtils.format("versi\u00f3n de exportaci\u00f3n no soportada: ", intValue));
        }
        final Object value2 = json.get("programs");
        List list;
        if (value2 instanceof List) {
            list = (List)value2;
        }
        else {
            list = null;
        }
        if (list == null) {
            throw new IllegalArgumentException("falta la lista de programas");
        }
        // A missing or non-list programs value and an empty list are both rejected.
        if (list.isEmpty()) {
            throw new IllegalArgumentException("el archivo no contiene programas");
        }
        final ArrayList list2 = new ArrayList(list.size());
        int n2 = 0;
        // Programs are numbered from 1 in messages; a single non-object program or missing patch
        // object stops the whole parse.
        for (final Object next : list) {
            final int n3 = n2 + 1;
            if (n2 < 0) {
                CollectionUtils.throwIndexOverflow();
                throw null;
            }
            Map map;
            if (next instanceof Map) {
                map = (Map)next;
            }
            else {
                map = null;
            }
            if (map == null) {
                throw new IllegalArgumentException(HashUtils.surroundInt("programa ", n3, " no es un objeto"));
            }
            final Object value3 = map.get("patch");
            Map patchObject;
            if (value3 instanceof Map) {
                patchObject = (Map)value3;
            }
            else {
                patchObject = null;
            }
            if (patchObject == null) {
                throw new IllegalArgumentException(HashUtils.surroundInt("programa ", n3, " sin patch"));
            }
            Patch patch;
            try {
                // The patch object's keys are turned into strings in iteration order,
                // re-serialized with two-space indentation and parsed again by
                // Patch.fromJsonStrict; any failure there is reported with the program number and
                // the cause's message.
                final Iterable iterable = (Iterable) patchObject.entrySet();
                final int mapCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                int n4;
                if (mapCapacity < 16) {
                    n4 = 16;
                }
                else {
                    n4 = mapCapacity;
                }
                final LinkedHashMap m = new LinkedHashMap(n4);
                for (final Map.Entry entry : (Iterable<Map.Entry>) iterable) {
                    m.put(String.valueOf(entry.getKey()), entry.getValue());
                }
                patch = Patch.fromJsonStrict(BiquadDesigner.toJson(m, "  "));
            }
            catch (Exception ex2) {
                throw new IllegalArgumentException("programa " + n3 + " inv\u00e1lido: " + ex2.getMessage());
            }
            final Object value4 = map.get("id");
            String id;
            if (value4 instanceof String) {
                id = (String)value4;
            }
            else {
                id = null;
            }
            // id is optional: it is kept only when it is 1 to 64 chars of lowercase letters,
            // digits and hyphens starting with a letter or digit, such as "live-set-2"; anything
            // else, including uppercase or a leading hyphen, becomes null while the program itself
            // is still returned.
            String validId = id;
            if (id != null) {
                final Pattern compile = Pattern.compile("^[a-z0-9][a-z0-9-]{0,63}$");
                if (!compile.matcher(id).matches()) {
                    validId = null;
                }
            }
            list2.add(new Pair(validId, patch));
            n2 = n3;
        }
        return list2;
    }

    /**
     * Reads controller mappings leniently: JSON parse errors propagate, but a missing version or
     * one above 1 (0 and negatives pass), or a missing mappings list, yields an empty list, and
     * bad entries are skipped one by one.
     */
    public static List parseMappingsJson(final String s) {
        final Map json = BiquadDesigner.parseJson(s);
        final Object value = json.get("version");
        Number n;
        if (value instanceof Number) {
            n = (Number)value;
        }
        else {
            n = null;
        }
        if (n == null || n.intValue() > 1) {
            return EmptyList.INSTANCE;
        }
        final Object value2 = json.get("mappings");
        List list;
        if (value2 instanceof List) {
            list = (List)value2;
        }
        else {
            list = null;
        }
        if (list == null) {
            return EmptyList.INSTANCE;
        }
        final ArrayList list2 = new ArrayList(list.size());
        final HashSet usedParams = new HashSet();
        final HashSet usedControls = new HashSet();
        for (final Object next : list) {
            Map map;
            if (next instanceof Map) {
                map = (Map)next;
            }
            else {
                map = null;
            }
            if (map == null) {
                continue;
            }
            Object o;
            try {
                final Object value3 = map.get("param");
                String s2;
                if (value3 instanceof String) {
                    s2 = (String)value3;
                }
                else {
                    s2 = null;
                }
                if (s2 == null) {
                    s2 = "";
                }
                // valueOf throws for an unknown name or for the empty string used when the field
                // is missing; the failure becomes null and the entry is skipped.
                o = ControlParam.valueOf(s2);
            }
            catch (Throwable t) {
                o = ResultUtils.failure(t);
            }
            if (o instanceof Failure) {
                o = null;
            }
            final ControlParam controlParam = (ControlParam)o;
            if (controlParam == null) {
                continue;
            }
            Object o2;
            try {
                final Object value4 = map.get("type");
                String s3;
                if (value4 instanceof String) {
                    s3 = (String)value4;
                }
                else {
                    s3 = null;
                }
                if (s3 == null) {
                    s3 = "";
                }
                o2 = ControlKind.valueOf(s3);
            }
            catch (Throwable t2) {
                o2 = ResultUtils.failure(t2);
            }
            if (o2 instanceof Failure) {
                o2 = null;
            }
            final ControlKind controlKind = (ControlKind)o2;
            if (controlKind == null) {
                continue;
            }
            Object o3;
            try {
                final Object value5 = map.get("mode");
                String s4;
                if (value5 instanceof String) {
                    s4 = (String)value5;
                }
                else {
                    s4 = null;
                }
                if (s4 == null) {
                    s4 = "";
                }
                // An unknown or missing mode does not skip the entry; it falls back to
                // MappingMode.ABSOLUTE.
                o3 = MappingMode.valueOf(s4);
            }
            catch (Throwable t3) {
                o3 = ResultUtils.failure(t3);
            }
            if (o3 instanceof Failure) {
                o3 = MappingMode.ABSOLUTE;
            }
            final MappingMode mappingMode = (MappingMode)o3;
            final Object value6 = map.get("channel");
            Number n2;
            if (value6 instanceof Number) {
                n2 = (Number)value6;
            }
            else {
                n2 = null;
            }
            if (n2 == null) {
                continue;
            }
            final int channel = n2.intValue();
            final Object value7 = map.get("number");
            Number n3;
            if (value7 instanceof Number) {
                n3 = (Number)value7;
            }
            else {
                n3 = null;
            }
            if (n3 == null) {
                continue;
            }
            final int number = n3.intValue();
            // channel must be 0..15 and number 0..127 after intValue truncates any fraction, so
            // channel 16 or number 128 is skipped.
            if (channel < 0 || channel >= 16 || number < 0 || number >= 128) {
                continue;
            }
            final ControlId controlId = new ControlId(controlKind, channel, number);
            // The first entry wins for each param and for each control, the latter keyed by
            // ControlId.packedKey. The param is recorded before the control check, so an entry
            // dropped for a repeated control still reserves its param and later entries for that
            // param are skipped too.
            if (!usedParams.add(controlParam)) {
                continue;
            }
            if (!usedControls.add(controlId.packedKey())) {
                continue;
            }
            list2.add(new Mapping(controlParam, controlId, mappingMode));
        }
        return list2;
    }

    /**
     * Validates an update description and builds UpdateInfo from it, throwing
     * IllegalArgumentException at the first failed check; optional fields get defaults.
     */
    public static UpdateInfo parseLatestJson(final String s) {
        Map json;
        try {
            json = BiquadDesigner.parseJson(s);
        }
        catch (Exception ex) {
            throw new IllegalArgumentException(HashUtils.concat("latest.json no v\u00e1lido: ", ex.getMessage()));
        }
        final Object value = json.get("schemaVersion");
        Number n;
        if (value instanceof Number) {
            n = (Number)value;
        }
        else {
            n = null;
        }
        int schemaVersion;
        if (n != null) {
            schemaVersion = n.intValue();
        }
        else {
            schemaVersion = 0;
        }
        // schemaVersion must be exactly 1; a missing or non-numeric value reads as 0 and fails.
        if (schemaVersion < 1 || schemaVersion > 1) {
            throw new IllegalArgumentException(HashUtils.format("schemaVersion no soportada: ", schemaVersion));
        }
        final Object value2 = json.get("latest");
        Map map;
        if (value2 instanceof Map) {
            map = (Map)value2;
        }
        else {
            map = null;
        }
        if (map == null) {
            throw new IllegalArgumentException("falta latest");
        }
        final Object value3 = map.get("apk");
        Map apkObject;
        if (value3 instanceof Map) {
            apkObject = (Map)value3;
        }
        else {
            apkObject = null;
        }
        if (apkObject == null) {
            throw new IllegalArgumentException("falta latest.apk");
        }
        final String apkSha256 = requireString(apkObject, "sha256");
        final Pattern compile = Pattern.compile("^[0-9a-f]{64}$");
        if (!compile.matcher(apkSha256).matches()) {
            throw new IllegalArgumentException("sha256 inv\u00e1lido");
        }
        final String apkUrl = requireString(apkObject, "url");
        if (!StringsKt.startsWith(apkUrl, "https://", false)) {
            throw new IllegalArgumentException("url debe ser https");
        }
        // Release notes come only from releaseNotes.es; non-string items are dropped, and a
        // missing map or list gives an empty list.
        final Object value4 = map.get("releaseNotes");
        Map notesByLanguage;
        if (value4 instanceof Map) {
            notesByLanguage = (Map)value4;
        }
        else {
            notesByLanguage = null;
        }
        Object value5;
        if (notesByLanguage != null) {
            value5 = notesByLanguage.get("es");
        }
        else {
            value5 = null;
        }
        List list;
        if (value5 instanceof List) {
            list = (List)value5;
        }
        else {
            list = null;
        }
        List releaseNotes;
        if (list != null) {
            final ArrayList notes = new ArrayList();
            releaseNotes = notes;
            for (final Object next : list) {
                String s2;
                if (next instanceof String) {
                    s2 = (String)next;
                }
                else {
                    s2 = null;
                }
                if (s2 == null) {
                    continue;
                }
                notes.add(s2);
            }
        }
        else {
            releaseNotes = EmptyList.INSTANCE;
        }
        // appId is read from the top level, not from latest, and falls back to a fixed default id.
        final Object value6 = json.get("appId");
        String s3;
        if (value6 instanceof String) {
            s3 = (String)value6;
        }
        else {
            s3 = null;
        }
        String appId = s3;
        if (s3 == null) {
            appId = "com.example.examplelive";
        }
        final String versionName = requireString(map, "versionName");
        // versionCode is required; its long value is narrowed to int, so values beyond the int
        // range wrap.
        final int versionCode = (int)requireLong(map, "versionCode");
        // Defaults for optional fields: minSupportedVersionCode 0, publishedAt empty,
        // releaseNotesUrl null, mandatory false (also for non-boolean values), and
        // distribution.state "web-only".
        final Object value7 = map.get("minSupportedVersionCode");
        Number n3;
        if (value7 instanceof Number) {
            n3 = (Number)value7;
        }
        else {
            n3 = null;
        }
        int minSupportedVersionCode;
        if (n3 != null) {
            minSupportedVersionCode = n3.intValue();
        }
        else {
            minSupportedVersionCode = 0;
        }
        final Object value8 = map.get("publishedAt");
        String s5;
        if (value8 instanceof String) {
            s5 = (String)value8;
        }
        else {
            s5 = null;
        }
        String publishedAt = s5;
        if (s5 == null) {
            publishedAt = "";
        }
        // sizeBytes is required from the apk object and is read after versionName and versionCode,
        // so a missing version is reported before a missing size.
        final long apkSize = requireLong(apkObject, "sizeBytes");
        final Object value9 = map.get("releaseNotesUrl");
        String releaseNotesUrl;
        if (value9 instanceof String) {
            releaseNotesUrl = (String)value9;
        }
        else {
            releaseNotesUrl = null;
        }
        final Object value10 = map.get("mandatory");
        Boolean b;
        if (value10 instanceof Boolean) {
            b = (Boolean)value10;
        }
        else {
            b = null;
        }
        boolean mandatory;
        if (b != null) {
            mandatory = b;
        }
        else {
            mandatory = false;
        }
        final Object value11 = json.get("distribution");
        Map distributionObject;
        if (value11 instanceof Map) {
            distributionObject = (Map)value11;
        }
        else {
            distributionObject = null;
        }
        Object value12;
        if (distributionObject != null) {
            value12 = distributionObject.get("state");
        }
        else {
            value12 = null;
        }
        String distributionState;
        if (value12 instanceof String) {
            distributionState = (String)value12;
        }
        else {
            distributionState = null;
        }
        if (distributionState == null) {
            distributionState = "web-only";
        }
        return new UpdateInfo(schemaVersion, appId, versionName, versionCode, minSupportedVersionCode, publishedAt, apkSize, apkSha256, apkUrl, releaseNotesUrl, mandatory, distributionState, releaseNotes);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so no checked exception needs
        // declaring; the cast is erased at run time and the original throwable is thrown
        // unchanged. The RuntimeException return type only lets callers write throw
        // sneakyThrow(x).
        throw (T) thrown;
    }
}
