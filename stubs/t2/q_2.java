package t2;

/** Stand-in for androidx.compose.ui.text.input.OffsetMapping: b is originalToTransformed. */
public interface q_2 {
    int b(int offset);
}
