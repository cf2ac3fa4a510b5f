package x;

import java.text.BreakIterator;

/**
 * Stand-in for the foundation text statics R8 merged here: m is findFollowingBreak, q the loaded
 * EmojiCompat (none is loaded here), f the text-field content for a holder.
 */
public final class i0_2 {
    private i0_2() {
    }

    /** findFollowingBreak(index): the next character boundary, -1 at the end. */
    public static int m(String text, int index) {
        BreakIterator it = BreakIterator.getCharacterInstance();
        it.setText(text);
        // The index is clamped into the text here, whereas BreakIterator.following throws for an
        // offset outside it.
        int next = it.following(Math.min(Math.max(index, 0), text.length()));
        return next == BreakIterator.DONE ? -1 : next;
    }

    /** getEmojiCompatIfLoaded(): EmojiCompat is never loaded here. */
    public static EmojiCompat q() {
        // Always null here, whereas the library returns EmojiCompat once it has loaded.
        return null;
    }

    /** The part of EmojiCompat the code uses: b is getEmojiStart. */
    public interface EmojiCompat {
        int b(CharSequence text, int offset);
    }

    /** The text-field content a holder describes: its modifier node with the holder's text. */
    public static void f(app.pack.util.g1_2 holder, boolean enabled, n0.e0_2 composer, int changed) {
        composer.leaf(d1.m_2.a, holder.text);
    }
}
