/*
 * Holds an Android LocaleList and forwards equality, hashing and text form to it, so wrappers
 * around equal lists match as map or set keys.
 */
package app.locale;

import android.os.LocaleList;

public final class LocaleListWrapper {
    public final LocaleList list;

    public LocaleListWrapper(LocaleList list) {
        this.list = list;
    }

    public final boolean equals(Object other) {
        LocaleList otherList = ((LocaleListWrapper) other).list;
        return list.equals(otherList);
    }

    public final int hashCode() {
        return list.hashCode();
    }

    public final String toString() {
        return list.toString();
    }
}
