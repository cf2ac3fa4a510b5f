/*
 * Lists the update states in the order the settings rely on. Inserting or reordering constants
 * shifts which text or action each state receives.
 */
package presets

/**
 * Where the app update stands. The settings switch on the ordinals: 2 to 9 each have their own
 * text or action, so the order is fixed. AVAILABLE is what a check that found a newer version
 * leaves; the code names no other value for it.
 */
enum class UpdateStatus {
    IDLE,
    CHECKING,
    AVAILABLE,
    DOWNLOADING,
    VERIFYING,
    PREPARING_INSTALL,
    AWAITING_INSTALL_CONFIRMATION,
    INSTALLED,
    CANCELLED,
    FAILED,
}
