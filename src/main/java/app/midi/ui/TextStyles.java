/*
 * Collects the stage screen's text styles: three aliases of SynthTextStyles' styles and one logo
 * style built here.
 */
package app.midi.ui;

/**
 * The text styles the stage screen names: the shared SynthTextStyles, and the logo's style.
 */
public abstract class TextStyles {
    /**
     * Each alias copies its SynthTextStyles field once, when this class is loaded.
     */
    public static final o2.m0_2 TitleStyle = SynthTextStyles.titleStyle;
    public static final o2.m0_2 BodyStyle = SynthTextStyles.bodyStyle;
    public static final o2.m0_2 LabelStyle = SynthTextStyles.labelStyle;
    /** "OBY STAGE" in the header: large, bold and widely spaced; each word sets its own colour. */
    public static final o2.m0_2 LogoStyle = new o2.m0_2(0L, h6.a_2.p(17), s2.k_2.i, h6.a_2.o(2.4), 0, 0L, 16777081);
}
