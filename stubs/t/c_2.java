package t;

/** Stand-in for androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical. */
public interface c_2 extends p_2, f_2 {
}
