package i0;

/** Stand-in for the WhenMappings of Handle in TextFieldSelectionManager. */
public final class i1_2 {
    public static final int[] $SwitchMap$x$a0_2 = new int[x.a0_2.values().length];

    static {
        $SwitchMap$x$a0_2[x.a0_2.Cursor.ordinal()] = 1;
        $SwitchMap$x$a0_2[x.a0_2.SelectionStart.ordinal()] = 2;
        $SwitchMap$x$a0_2[x.a0_2.SelectionEnd.ordinal()] = 3;
    }

    private i1_2() {
    }
}
