package n0;

/** Stand-in for the runtime receiver a ScatterSet's elements are handed to: y(element) takes one. */
public class o_2 {
    private final java.util.function.Consumer<Object> consumer;

    public o_2(java.util.function.Consumer<Object> consumer) {
        this.consumer = consumer;
    }

    public void y(Object element) {
        consumer.accept(element);
    }
}
