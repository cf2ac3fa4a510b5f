package app.midi;

/** Forma en que se interpreta el valor de un control asignado. */
public enum MappingMode {
    /**
     * Only names are defined here, and Mapping.equals compares modes by identity.
     */
    ABSOLUTE,
    TOGGLE,
    MOMENTARY,
    RELATIVE_2C,
    RELATIVE_64
}
