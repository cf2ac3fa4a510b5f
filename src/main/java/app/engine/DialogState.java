package app.engine;

/**
 * What the stage shows over the mixer: a dialog, a panel or a screen. The view model holds one in
 * activeDialog (null shows the stage alone), and AppScreens picks what to draw by its class.
 */
public abstract class DialogState {
}
