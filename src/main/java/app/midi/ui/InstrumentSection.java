/*
 * Each constant is the key under which tourAnchor writes a position and size into
 * TourDefaults.state.
 */
package app.midi.ui;

/**
 * The parts of the stage the guided tour points at. LibraryScreens.tourAnchor marks the part a
 * modifier belongs to; a TourStep names the part it shows.
 */
public enum InstrumentSection {
    MIDI_LIGHT,
    PRESETS,
    SETTINGS,
    GRAND,
    EQ,
    FILTER,
    REVERB,
    MASTER
}
