/*
 * Wraps a LocaleListWrapper so that holders compare, hash and print by the Android LocaleList
 * inside it.
 */
package app.locale;

public final class LocaleListHolder {
    public final LocaleListWrapper wrapped;

    public LocaleListHolder(LocaleListWrapper wrapped) {
        this.wrapped = wrapped;
    }

    /**
     * Holders match when their wrappers do; any other object, null included, is unequal.
     */
    public final boolean equals(Object other) {
        if (other instanceof LocaleListHolder) {
            LocaleListWrapper w = ((LocaleListHolder) other).wrapped;
            if (wrapped.equals(w)) return true;
        }
        return false;
    }

    public final int hashCode() {
        return wrapped.list.hashCode();
    }

    public final String toString() {
        return wrapped.list.toString();
    }
}
