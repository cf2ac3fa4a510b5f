/*
 * Lists six commands: none, start, stop, duck, unduck and require-user.
 */
package app.audio;

public enum FocusCommand { NONE, START, STOP, DUCK, UNDUCK, REQUIRE_USER }
