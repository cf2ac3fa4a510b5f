/*
 * Builds six shared o2.m0_2 text styles once in the static block, from h6.a_2.p and h6.a_2.o
 * values and ColorPalette colors, and exposes them as fields, aliases and two getters. The alias
 * fields come after the static block, and Java runs static initializers in textual order, so they
 * copy the built styles; moved above it, they would copy null.
 */
package app.midi.ui;

public abstract class SynthTextStyles {
    public static final o2.m0_2 bodyStyle;
    public static final o2.m0_2 captionStyle;
    public static final o2.m0_2 labelStyle;
    public static final o2.m0_2 smallStyle;
    public static final o2.m0_2 titleStyle;
    public static final o2.m0_2 valueStyle;

    static {
        long size10 = h6.a_2.p(10);
        long size12 = h6.a_2.p(12);
        s2.k_2 titleWeight = s2.k_2.h;
        long titleSpacing = h6.a_2.o(1.4);
        long colorHint = ColorPalette.colorHint;
        titleStyle = new o2.m0_2(colorHint, size10, titleWeight, titleSpacing, 0, size12, 16646008);
        long size9 = h6.a_2.p(9);
        long size11 = h6.a_2.p(11);
        s2.k_2 labelWeight = s2.k_2.g;
        long labelSpacing = h6.a_2.o(0.8);
        long colorTrack = ColorPalette.colorTrack;
        // labelStyle and captionStyle share the s2.k_2.g weight, while titleStyle and bodyStyle
        // share s2.k_2.h.
        s2.k_2 sharedWeight = labelWeight;
        labelStyle = new o2.m0_2(colorTrack, size9, sharedWeight, labelSpacing, 0, size11, 16646008);
        long size11b = h6.a_2.p(11);
        long size13 = h6.a_2.p(13);
        long size0 = h6.a_2.p(0);
        long colorDisabled = ColorPalette.colorDisabled;
        bodyStyle = new o2.m0_2(colorDisabled, size11b, titleWeight, size0, 0, size13, 16645976);
        long size13b = h6.a_2.p(13);
        long captionSpacing = h6.a_2.o(0.4);
        captionStyle = new o2.m0_2(colorDisabled, size13b, sharedWeight, captionSpacing, 0, 0L, 16777080);
        // valueStyle passes 0L as its color, where the other styles pass a ColorPalette value.
        valueStyle = new o2.m0_2(0L, h6.a_2.p(20), s2.k_2.i, h6.a_2.p(2), 0, 0L, 16777081);
        long size12b = h6.a_2.p(12);
        long size17 = h6.a_2.p(17);
        // smallStyle passes null for the weight and 0L for the spacing value, where bodyStyle
        // passes a sized zero.
        smallStyle = new o2.m0_2(colorHint, size12b, null, 0L, 0, size17, 16646140);
    }

    public static final o2.m0_2 getTitleStyle() {
        return titleStyle;
    }

    /** The names the settings and presets dialogs read for the styles above. */
    public static final o2.m0_2 sectionTitleStyle = titleStyle;
    public static final o2.m0_2 counterStyle = valueStyle;
    public static final o2.m0_2 SMALL = smallStyle;

    public static final o2.m0_2 getSectionTitleStyle() {
        return sectionTitleStyle;
    }
}
