package androidx.activity.compose;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * Stand-in for the composition a ComposeView hosts: the root a screen composes under. It provides
 * the locals the screens read (LocalContext, LocalDensity, LocalWindowInfo, LocalColorScheme,
 * LocalTextSelectionColors; the others have defaults) and the window size BoxWithConstraints
 * sees, composes its content with the composer of the Compose stand-in, and keeps that composer's
 * slot table from one composition to the next. Effects run in the root's context, on the thread that composes, until they suspend.
 *
 * <p>API for runs and tests:
 * <ul>
 * <li>{@code new ComposeRoot(context, content)}; content composes through {@link #current()}, which
 * gives the composer while a composition runs ({@code setContent} makes one per activity, and
 * {@link #of(Activity)} finds it);</li>
 * <li>{@link #compose()} composes the screen (again), with the states as they are now;</li>
 * <li>{@link #texts()} the texts the screen shows, in order; {@link #controls()} its controls;</li>
 * <li>{@link #press(String)} / {@link #press(String, int)} runs the (n-th) control with that label:
 * a click, or a tap on a pointer-input control;</li>
 * <li>{@link #drag(String, float, float)} drags a pointer-input control (slider, knob) by dx, dy
 * px through its own gesture handler;</li>
 * <li>{@link #type(String, String)} types text into the text field with that label;</li>
 * <li>{@link #back()} runs the current Back action (BackHandler, or a dialog's onDismissRequest);</li>
 * <li>{@link #dispose()} forgets the composition, cancelling its effects.</li>
 * </ul>
 * A control's label is the label given to it (clickable's onClickLabel), else the texts it
 * carries, else the last text shown before it. Actions do not compose again by themselves: call
 * compose() after them.
 */
public class ComposeRoot {
    private static final ThreadLocal<n0.e0_2> CURRENT = new ThreadLocal<>();
    private static final Map<Activity, ComposeRoot> ROOTS = new WeakHashMap<>();

    private final Context context;
    private final runtime.Composer composer = new runtime.Composer();
    private final n0.h1_2 locals;
    private final CoroutineContext effects;
    private final List<Throwable> failures = new ArrayList<>();
    private Function0<?> content;

    public ComposeRoot(Context context, Function0<?> content) {
        this.context = context;
        this.content = content;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float density = metrics.density;
        Map<runtime.ValueProvider<?>, Object> provided = new HashMap<>();
        provided.put(androidx.compose.ui.platform.AndroidCompositionLocalsKt.LocalContext, context);
        // Only the density goes in; Compose's LocalDensity also carries the configuration's font
        // scale.
        provided.put(e2.i1_2.h, (a3.c_2) () -> density);
        provided.put(e2.i1_2.u, new e2.t1_2(true));
        provided.put(k0.w_2.a, new k0.v_2());
        provided.put(i0.q1_2.a, i0.q1_2.a.defaultValue());
        this.locals = new runtime.RecomposeScope(provided);
        // Effects use Dispatchers.Unconfined rather than Compose's main-thread
        // AndroidUiDispatcher, and a SupervisorJob keeps one failing effect from cancelling the
        // rest.
        this.effects = SupervisorKt.SupervisorJob(null).plus(Dispatchers.getUnconfined()).plus(new Failures());
    }

    /** The composer of the composition running on this thread. */
    public static n0.e0_2 current() {
        n0.e0_2 c = CURRENT.get();
        if (c == null) {
            throw new IllegalStateException("no composition is running");
        }
        return c;
    }

    /** The root setContent made for activity, or null. */
    public static ComposeRoot of(Activity activity) {
        return ROOTS.get(activity);
    }

    static void attach(Activity activity, ComposeRoot root) {
        ROOTS.put(activity, root);
    }

    void setContent(Function0<?> content) {
        this.content = content;
    }

    /** Composes the screen, keeping what the last composition remembered. */
    public void compose() {
        rethrow();
        n0.e0_2 previous = CURRENT.get();
        CURRENT.set(composer);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Constraints are the whole display in pixels; in Compose they come from the space the
        // parent layout gives.
        composer.begin(locals, effects, a3.a_2.fixed(metrics.widthPixels, metrics.heightPixels));
        boolean done = false;
        try {
            // The whole content runs every time; Compose reruns only the scopes whose read state
            // changed.
            content.invoke();
            composer.finish();
            done = true;
        } finally {
            if (!done) {
                composer.abort();
            }
            CURRENT.set(previous);
        }
        rethrow();
    }

    /** The texts the screen showed at its last composition, in order. */
    public List<String> texts() {
        return new ArrayList<>(composer.texts);
    }

    /** The controls of the last composition. */
    public List<n0.e0_2.Control> controls() {
        return new ArrayList<>(composer.controls);
    }

    /** Runs the control labelled label: a click, or a tap on pointer input. */
    public void press(String label) {
        press(label, 0);
    }

    /** Runs the index-th control labelled label. */
    public void press(String label, int index) {
        n0.e0_2.Control c = find(label, index);
        if (c.action instanceof PointerInputEventHandler) {
            gesture((PointerInputEventHandler) c.action, 0.0F, 0.0F);
        } else if (c.action instanceof Function0) {
            ((Function0<?>) c.action).invoke();
        } else {
            throw new IllegalArgumentException("'" + label + "' is not pressed but typed into");
        }
        rethrow();
    }

    /** Drags the pointer-input control labelled label by dx, dy px: down, move, up. */
    public void drag(String label, float dx, float dy) {
        n0.e0_2.Control c = find(label, 0);
        if (!(c.action instanceof PointerInputEventHandler)) {
            throw new IllegalArgumentException("'" + label + "' takes no pointer input");
        }
        gesture((PointerInputEventHandler) c.action, dx, dy);
        rethrow();
    }

    /** Types text into the text field labelled label: its onValueChange gets the new value. */
    @SuppressWarnings("unchecked")
    public void type(String label, String text) {
        n0.e0_2.Control c = find(label, 0);
        if (c.value == null || !(c.action instanceof Function1)) {
            throw new IllegalArgumentException("'" + label + "' is not a text field");
        }
        ((Function1<Object, ?>) c.action).invoke(text);
        rethrow();
    }

    /** Runs the Back action the last composition left on top. */
    public void back() {
        if (composer.backActions.isEmpty()) {
            throw new IllegalStateException("nothing handles Back");
        }
        composer.backActions.get(composer.backActions.size() - 1).invoke();
        rethrow();
    }

    /** Forgets the composition: disposes its effects and remembered values. */
    public void dispose() {
        composer.dispose();
        kotlinx.coroutines.JobKt.cancel(effects, null);
    }

    private n0.e0_2.Control find(String label, int index) {
        int seenCount = 0;
        List<String> labels = new ArrayList<>();
        for (n0.e0_2.Control c : composer.controls) {
            labels.add(c.label);
            if (c.label.equals(label) && seenCount++ == index) {
                if (!c.enabled) {
                    throw new IllegalStateException("'" + label + "' is disabled");
                }
                return c;
            }
        }
        throw new IllegalArgumentException("no control '" + label + "' (#" + index + ") among " + labels);
    }

    private void gesture(PointerInputEventHandler handler, float dx, float dy) {
        long start = unit.FloatBits.pack(0.0F, 0.0F);
        long end = unit.FloatBits.pack(dx, dy);
        List<pointer.PointerEvent> events = new ArrayList<>();
        events.add(event(new x1.u_2(0L, start, true, start, false, 1)));
        if (dx != 0.0F || dy != 0.0F) {
            events.add(event(new x1.u_2(0L, end, true, start, true, 1)));
        }
        events.add(event(new x1.u_2(0L, end, false, end, true, 1)));
        // Each gesture gets a new node, so nothing a handler holds survives from one gesture to
        // the next, unlike a node that stays in the layout.
        pointer.PointerInputNode node = new pointer.PointerInputNode(null, null, null, handler);
        node.feed(events, context.getResources().getDisplayMetrics().density);
        node.invoke();
    }

    private static pointer.PointerEvent event(x1.u_2 change) {
        return new pointer.PointerEvent(Arrays.asList(change));
    }

    private void rethrow() {
        if (!failures.isEmpty()) {
            Throwable t = failures.remove(0);
            failures.clear();
            throw new IllegalStateException("an effect of the composition failed", t);
        }
    }

    /** Keeps what an effect threw, for the next call on the root to throw. */
    private final class Failures extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
        Failures() {
            super(CoroutineExceptionHandler.Key);
        }

        @Override
        public void handleException(CoroutineContext context, Throwable exception) {
            failures.add(exception);
        }
    }
}
