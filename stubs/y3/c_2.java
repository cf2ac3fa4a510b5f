package y3;

/** Stand-in for androidx.lifecycle.viewmodel.CreationExtras: extra arguments to a ViewModel factory. */
public abstract class c_2 {
}
