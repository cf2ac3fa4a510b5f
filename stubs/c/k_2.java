package c;

import kotlin.jvm.functions.Function1;

/** Stand-in for androidx.activity.compose.ManagedActivityResultLauncher: O(input) is launch(input). */
public final class k_2 {
    public final b.l_2 registry;
    public final int requestCode;
    public final f.a_2 contract;
    public final Function1 onResult;

    public k_2(b.l_2 registry, int requestCode, f.a_2 contract, Function1 onResult) {
        this.registry = registry;
        this.requestCode = requestCode;
        this.contract = contract;
        this.onResult = onResult;
    }

    public final void O(Object input) {
        registry.onLaunch(requestCode, contract, input);
    }
}
