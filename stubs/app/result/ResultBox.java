package app.result;

/** Stand-in for kotlin.Result's exceptionOrNull under another renamed class (p5.ResultBox). */
public final class ResultBox extends p5.ResultBox {
    private ResultBox() {
    }
}
