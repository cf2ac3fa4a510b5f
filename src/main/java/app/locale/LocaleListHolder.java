package app.locale;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListHolder {
    public final LocaleListWrapper wrapped;

    // An empty LocaleList is built once when the class loads; it is not kept.
    static {
        new LocaleList(new Locale[0]);
    }

    public LocaleListHolder(LocaleListWrapper wrapped) {
        this.wrapped = wrapped;
    }

    /**
     * Equal only to another holder whose wrapper is equal; hashCode reads the same list, so the
     * two agree.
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
