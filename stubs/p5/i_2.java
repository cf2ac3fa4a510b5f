package p5;

import java.io.Serializable;

/** Stand-in for kotlin.Result.Failure under its obfuscated name: the failed value of a runCatching. */
public final class i_2 implements Serializable {
    public final Throwable a;

    public i_2(Throwable exception) {
        this.a = exception;
    }
}
