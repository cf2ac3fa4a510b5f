package startup;

import android.content.Context;

import java.util.List;

/** Stand-in for androidx.startup.Initializer: a component AppInitializer creates after its dependencies. */
public interface Initializer<T> {
    T create(Context context);

    List<Class<?>> dependencies();
}
