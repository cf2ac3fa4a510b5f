package androidx.activity.compose;

import androidx.activity.result.ActivityResultRegistry;
import kotlin.jvm.functions.Function1;

/** Stand-in for androidx.activity.compose.ManagedActivityResultLauncher: launch(input) starts the contract's request. */
public final class ManagedActivityResultLauncher {
    public final ActivityResultRegistry registry;
    public final int requestCode;
    public final f.a_2 contract;
    public final Function1 onResult;

    public ManagedActivityResultLauncher(ActivityResultRegistry registry, int requestCode, f.a_2 contract, Function1 onResult) {
        this.registry = registry;
        this.requestCode = requestCode;
        this.contract = contract;
        this.onResult = onResult;
    }

    public final void launch(Object input) {
        registry.onLaunch(requestCode, contract, input);
    }
}
