package t2;

import androidx.lifecycle.s0_2;

/**
 * Stand-in for an R8-merged static holder: e(Class) is lifecycle's
 * JvmViewModelProviders.createViewModel.
 */
public final class b_2 {
    private b_2() {
    }

    public static s0_2 e(Class modelClass) {
        try {
            return (s0_2) modelClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }
}
