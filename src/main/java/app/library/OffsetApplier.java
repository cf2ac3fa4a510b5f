/*
 * Wraps another applier and adds a fixed offset to the index arguments of a, e, g and i while
 * depth is 0. b raises depth and j lowers it, so calls made between a b and its matching j pass
 * unchanged. Each call is forwarded to the delegate in the order it arrives.
 */
package app.library;

import java.util.ArrayList;
import kotlin.jvm.functions.Function2;

/**
 * Desplaza por un offset fijo los índices de las operaciones del nivel raíz;
 * en los niveles más profundos las pasa sin cambios al aplicador envuelto.
 */
public final class OffsetApplier implements n0.a_2 {
    public final Object delegate;
    public final int offset;
    /**
     * It counts the open b calls, starting at 0 with the two-argument constructor.
     */
    public int depth;

    public OffsetApplier(int offset, int depth, ArrayList list, ArrayList otherList, LibraryState state) {
        this.offset = offset;
        this.depth = depth;
        this.delegate = list;
    }

    public OffsetApplier(n0.a_2 applier, int offset) {
        this.delegate = applier;
        this.offset = offset;
    }

    @Override
    public final void a(int index, Object instance) {
        ((n0.a_2) delegate).a(index + (depth == 0 ? offset : 0), instance);
    }

    @Override
    public final void b(Object node) {
        // Depth rises before forwarding, so calls made inside this node are no longer offset.
        depth++;
        ((n0.a_2) delegate).b(node);
    }

    @Override
    public final void c() {
        ((n0.a_2) delegate).c();
    }

    @Override
    public final void d(Function2 block, Object value) {
        ((n0.a_2) delegate).d(block, value);
    }

    @Override
    public final void e(int index, Object instance) {
        ((n0.a_2) delegate).e(index + (depth == 0 ? offset : 0), instance);
    }

    @Override
    public final void g(int from, int to, int count) {
        // With offset 5 at depth 0, g(2, 4, 1) becomes g(7, 9, 1); after a b the same call passes
        // as g(2, 4, 1), and the count is never shifted.
        int shift = 0;
        if (depth == 0) {
            shift = offset;
        }
        ((n0.a_2) delegate).g(from + shift, to + shift, count);
    }

    @Override
    public final Object h() {
        return ((n0.a_2) delegate).h();
    }

    @Override
    public final void i(int index, int count) {
        ((n0.a_2) delegate).i(index + (depth == 0 ? offset : 0), count);
    }

    @Override
    public final void j() {
        // A j without a preceding b is passed to n0.k_2.a with a message before depth is lowered.
        if (depth <= 0) {
            n0.k_2.a("OffsetApplier up called with no corresponding down");
        }
        depth--;
        ((n0.a_2) delegate).j();
    }
}
