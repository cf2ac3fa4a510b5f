package composable;

/** Renamed spelling of a composable content lambda: invoke(composer, changed). */
public interface Content {
    Object invoke(runtime.Composer composer, int changed);
}
