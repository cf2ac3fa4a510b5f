package j;

/** Stand-in for androidx.collection.MutableScatterSet(), joined to the ScatterSet it extends; it starts empty. */
public final class l0_2 extends m0_2 {
}
