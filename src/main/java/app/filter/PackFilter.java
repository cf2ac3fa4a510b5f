package app.filter;

import presets.PresetStore;

/**
 * Merged small lambdas, chosen by kind. Kind 11 gives the usable space, in bytes, of a store's
 * directory (LibraryImporter's free-space check; 0 when it cannot be read).
 */
public final class PackFilter implements e6.a_2 {
    public final int kind;
    public final Object target;

    public PackFilter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 11:
                return ((PresetStore) this.target).directory.getUsableSpace();
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
