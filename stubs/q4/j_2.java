package q4;

/** Stand-in for androidx.work.WorkerParameters.RuntimeExtras: what the system adds to a run (nothing here). */
public final class j_2 {
}
