/*
 * Value kinds that choose how ControlParam.denormalize maps a normalized position.
 */
package app.midi;

public enum ParamType {
   CONTINUOUS,
   LOG,
   DISCRETE,
   TOGGLE;
}
