/*
 * Abstract class with no members of its own; it only extends z4.f_2, and m6.f_2 builds on it.
 */
package m6;

public abstract class g_2 extends z4.f_2 {}
