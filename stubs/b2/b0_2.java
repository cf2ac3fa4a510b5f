package b2;

import kotlin.jvm.functions.Function2;

/**
 * Stand-in for the alignment lambda of Arrangement.spacedBy(space, alignment) (R8-merged, kind
 * 18: Top): invoke(size, layoutDirection) is the offset within the row, 0 at the top.
 */
public class b0_2 implements Function2<Object, Object, Object> {
    public b0_2(int kind) {
    }

    @Override
    public Object invoke(Object size, Object layoutDirection) {
        return 0;
    }
}
