package n0;

/** Stand-in for the type of androidx.compose.runtime.Composer.Empty, the unset remember slot. */
public interface e_2 {
}
