package c;

/** Stand-in for androidx.activity.compose.ManagedActivityResultLauncher (placeholder; the androidx helper's class). */
public class k_2 {
    public void O(Object input) {
        throw new UnsupportedOperationException("placeholder launcher");
    }
}
