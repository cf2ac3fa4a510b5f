/*
 * Static text helpers. joinToString concatenates a list's elements between a prefix and a postfix,
 * using option bits to choose defaults. The other two helpers only throw, with the given message.
 */
package text;

import java.util.List;
import java.util.NoSuchElementException;

import format.EntryFormatter;

public abstract class TextUtils2 {
	
	// options is a bit mask: each set bit replaces the matching argument with its default
	public static String joinToString(List source, String separator, EntryFormatter transform, int options)
	{
		separator = (options & 1) != 0 ? ", " : separator;
		// Without bits 2 and 4 the output is wrapped as "[\n\t" ... "\n]". For example, ["a","b"]
		// with options 1 gives "[\n\ta, b\n]", and with options 7 it gives "a, b".
		var prefix = (options & 2) != 0 ? "": "[\n\t";
		var postfix = (options & 4) != 0 ? "": "\n]";
		// Bit 0x20 drops the transform, so each element is written through the fallback branches
		// below instead.
		transform = (options & 0x20) != 0 ? null : transform;
		var count = 0;
		final var buffer = new StringBuilder();
		(buffer).append(prefix);
		final var size = source.size();
		for (int i = 0; i < size; i++) {
			var element = source.get(i);
			++count;
			if(count > 1) (buffer).append(separator);
			if (transform != null) {
				(buffer).append(transform.format(element));
			} else if ((element == null ? true : element instanceof CharSequence)) {
				(buffer).append((CharSequence) element);
			} else if ((element instanceof Character)) {
				(buffer).append(((Character) element).charValue());
			} else {
				buffer.append(element.toString());
			}
		}
		(buffer).append(postfix);
		return buffer.toString();
	}
	
	/**
	 * Declared to return Void, but it never returns normally because it always throws.
	 */
	public static final Void noSuchElement(String message) {
		throw new NoSuchElementException(message);
	}

	public static final void unsupported(String message) {
		throw new UnsupportedOperationException(message);
	}
}
