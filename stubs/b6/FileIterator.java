package b6;

/** Stand-in for the iterator of kotlin.sequences.FilteringSequence under a renamed class (b6.i_2). */
public final class FileIterator extends i_2 {
    public FileIterator(m6.c_2 sequence) {
        super(sequence);
    }
}
