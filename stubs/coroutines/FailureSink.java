package coroutines;

/** Renamed spelling of the library type whose onFailure a bound reference hands a Throwable to. */
public interface FailureSink {
    void onFailure(Throwable failure);
}
