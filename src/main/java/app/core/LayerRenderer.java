/*
 * Implements the two interface methods and a frame pass over shared, loosely typed fields that are
 * cast at each use and must be set before any call. Handle creation picks a layer target by SDK
 * level: level 29 and up use one type, older levels try a reflective type and otherwise fall back
 * to a target inside a child container view. The container object is cast both to a view group and
 * to the draw sink, so one object must satisfy both. Handle creation and handle release both lock
 * on buffer, and renderFrame reuses buffer as its hit list.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.collection.LongSparseArray;
import com.brinorio.obystage.R;

import d2.h0_2;
import d2.p_2;

import k1.q_2;
import k1.v_2;

import x1.t_2;
import x1.u_2;

public final class LayerRenderer implements v_2 {

    // Cleared once the reflective layer implementation fails to initialise
    public static boolean reflectiveLayerSupported = true;

    /**
     * Set only for the duration of renderFrame, so a nested call during a frame returns 0 without
     * drawing.
     */
    public boolean isDrawing;

    public Object host;

    public Object container;

    public Object planner;

    public Object buffer;

    @Override
    public void a(n1.b_2 handle) {
        synchronized (buffer) {
            // The flag is set and checked under the lock, so handle.b() runs at most once per
            // handle even when the method is called again or from two threads.
            if (!handle.s) {
                handle.s = true;
                handle.b();
            }
        }
    }

    @Override
    public n1.b_2 b() {
        n1.b_2 handle;
        synchronized (this.buffer) {
            View view = (e2.v_2) this.host;
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 29) {
                view.getUniqueDrawingId();
            }
            n1.d_2 target;
            if (sdk >= 29) {
                target = new n1.g_2();
            } else if (reflectiveLayerSupported) {
                try {
                    target = new n1.e_2((e2.v_2) this.host, new q_2(), new m1.b_2());
                } catch (Throwable e) {
                    // The flag is static, so after one failure every renderer skips the reflective
                    // attempt and goes straight to the container-backed target.
                    reflectiveLayerSupported = false;
                    target = new n1.i_2(getLayerContainer((e2.v_2) this.host));
                }
            } else {
                target = new n1.i_2(getLayerContainer((e2.v_2) this.host));
            }
            handle = new n1.b_2(target);
        }
        return handle;
    }

    // Lazily creates the child view that hosts fallback layers
    public o1.a_2 getLayerContainer(e2.v_2 viewHost) {
        o1.b_2 existing = (o1.b_2) this.container;
        // The container is built and appended with addView index -1 only on the first call; later
        // calls return the same view.
        if (existing == null) {
            Context context = viewHost.getContext();
            o1.b_2 created = new o1.b_2(context);
            created.setClipChildren(false);
            created.setClipToPadding(false);
            created.setTag(R.id.hide_graphics_layer_in_inspector_tag, Boolean.TRUE);
            viewHost.addView(created, -1);
            this.container = created;
            return created;
        }
        return existing;
    }

    // Result bits: 1 = drawn, 2 = effect with changed bounds, 4 = any effect
    public int renderFrame(g0.n_2 context, e2.v_2 viewHost, boolean forceInvalidate) {
        x1.d_2 sink = (x1.d_2) this.container;
        p_2 hits = (p_2) this.buffer;
        if (this.isDrawing) {
            return 0;
        }
        try {
            this.isDrawing = true;
            z4.v_2 plan = ((q.a_2) this.planner).h(context, viewHost);
            LongSparseArray items = (LongSparseArray) plan.a;
            boolean allInactive = true;
            int itemCount = items.size();
            for (int index = 0; index < itemCount; index++) {
                u_2 item = (u_2) items.valueAt(index);
                // allInactive stays true only when no item has d or h set; then every item is
                // processed below, otherwise only items for which t_2.b holds.
                if (item.d || item.h) {
                    allInactive = false;
                    break;
                }
            }
            int allCount = items.size();
            for (int index = 0; index < allCount; index++) {
                u_2 item = (u_2) items.valueAt(index);
                if (allInactive || t_2.b(item)) {
                    ((h0_2) this.host).z(item.c, hits, item.i, true);
                    // The sink receives hits only when hits.d.h() is false; clearing afterwards
                    // keeps one item's entries from carrying into the next.
                    if (!hits.d.h()) {
                        sink.a(item.a, hits, t_2.b(item));
                        hits.clear();
                    }
                }
            }
            boolean drawn = sink.b(plan, forceInvalidate);
            boolean changedEffect = false;
            int changedCount = items.size();
            for (int index = 0; index < changedCount; index++) {
                u_2 item = (u_2) items.valueAt(index);
                if (!j1.b_2.b(t_2.g(item, true), 0L) && item.b()) {
                    changedEffect = true;
                    break;
                }
            }
            boolean anyEffect = false;
            int effectCount = items.size();
            for (int index = 0; index < effectCount; index++) {
                if (((u_2) items.valueAt(index)).b()) {
                    anyEffect = true;
                    break;
                }
            }
            // Example: drawn true, no changed effect, one item with b() true gives 1 | 0 | 4 = 5.
            int result = (drawn ? 1 : 0) | (changedEffect ? 2 : 0) | (anyEffect ? 4 : 0);
            this.isDrawing = false;
            return result;
        } catch (Throwable th) {
            // Resetting here keeps a thrown error from leaving isDrawing set, which would make
            // every later frame return 0.
            this.isDrawing = false;
            throw th;
        }
    }
}
