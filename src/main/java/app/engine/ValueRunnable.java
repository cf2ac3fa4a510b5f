/*
 * Delivers one int when run: kind 0 stores it, boxed, in a StageViewModel's updateResult, and any
 * other kind passes it to an IntConsumer target.
 */
package app.engine;

import java.util.function.IntConsumer;

public final class ValueRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int value;

    /**
     * The arguments come in the order value, kind, target, which differs from the order of the
     * fields.
     */
    public ValueRunnable(int value, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((StageViewModel) this.target).updateResult.setValue(Integer.valueOf(this.value));
                return;
            default:
                ((IntConsumer) this.target).accept(this.value);
                return;
        }
    }
}
