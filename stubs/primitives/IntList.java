package primitives;

/** Renamed spelling of androidx.collection.MutableIntList. */
public class IntList {
    public int[] elements = new int[16];
    public int size;

    public IntList() {
    }

    public void add(int value) {
        if (size == elements.length) {
            elements = java.util.Arrays.copyOf(elements, size * 2);
        }
        elements[size++] = value;
    }

    public int get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        }
        return elements[index];
    }

    /**
     * This returns nothing, where MutableIntList.set returns the element it replaced.
     */
    public void set(int index, int value) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        }
        elements[index] = value;
    }

    public int removeAt(int index) {
        int old = get(index);
        System.arraycopy(elements, index + 1, elements, index, size - index - 1);
        size--;
        return old;
    }
}
