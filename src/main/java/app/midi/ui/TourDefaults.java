/*
 * Holds one shared b1.a0_2 instance, created once when the class loads.
 */
package app.midi.ui;

public abstract class TourDefaults {
public static final b1.a0_2 state = new b1.a0_2();
}
