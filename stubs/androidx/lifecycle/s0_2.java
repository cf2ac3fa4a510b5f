package androidx.lifecycle;

/** Stand-in for androidx.lifecycle.ViewModel: the base of the models a ViewModelProvider.Factory creates. */
public abstract class s0_2 {
}
