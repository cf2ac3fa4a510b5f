package m;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for an R8-merged one-argument lambda class; kind 5 is the app's pack-urls line
 * (PackDownloadWorker.fileUrlLine), kind 17 the runtime's frame callback that only waits for the frame.
 */
public final class c1_2 implements Function1 {
    public final int kind;

    public c1_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 5:
                return com.brinorio.obystage.pack.PackDownloadWorker.fileUrlLine((java.util.Map.Entry) value);
            case 17:
                return kotlin.Unit.INSTANCE;
            default:
                throw new UnsupportedOperationException("kind " + kind);
        }
    }
}
