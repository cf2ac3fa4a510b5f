/*
 * Process-wide lazy singleton. It scans metadata for keys whose value equals the androidx_startup
 * string, keeps the classes that implement Initializer, and creates each one once.
 * initializeComponent constructs an initializer through its no-argument constructor, builds its
 * dependencies first, calls create with the application context and caches the result. The
 * initializing set holds the current dependency chain so that cycles are detected.
 */
package startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import com.brinorio.obystage.R;


import app.util.CompatUtils;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import kotlin.NoWhenBranchMatchedException;

/** Descubre los inicializadores declarados en los metadatos y los crea respetando sus dependencias. */
public final class AppInitializer {

    /**
     * Double-checked locking over this volatile field creates one instance. The first caller's
     * context is the one kept, and later contexts are ignored.
     */
    public static volatile AppInitializer sInstance;
    public static final Object sLock = new Object();

    public final Context _context;
    public final HashSet<Class<?>> _discovered;
    public final HashMap<Class<?>, Object> _components;

    public AppInitializer(Context context) {

        // Initializers always receive the application context, whatever context the caller passed.
        _context = context.getApplicationContext();
        _discovered = new HashSet<>();
        _components = new HashMap<>();
    }

    public static AppInitializer getInstance(Context context) {
        if (sInstance == null) {
            synchronized (sLock) {
                if (sInstance == null) {
                    sInstance = new AppInitializer(context);
                }
            }
        }
        return sInstance;
    }

    public final void discoverComponents(Bundle metaData) {

        String androidxClassName = _context.getString(R.string.androidx_startup);

        if (metaData == null)  {
            return;
        }

        try {
            HashSet<Class<?>> initializing = new HashSet<>();

            for (String key : metaData.keySet()) {
                // Values that are not strings come back as null and never match.
                String value = metaData.getString(key, null);
                if (androidxClassName.equals(value)) {
                    // The key must be a loadable class name. Otherwise ClassNotFoundException
                    // becomes NoWhenBranchMatchedException.
                    Class<?> clazz = Class.forName(key);
                    // Classes listed with the startup value that do not implement Initializer are
                    // skipped without error.
                    if(Initializer.class.isAssignableFrom(clazz)) {
                        _discovered.add(clazz);
                    }
                }
            }

            // On repeated calls, classes discovered earlier are visited again, but their cached
            // components are simply returned.
            for (Class<?> component : _discovered) {
                initializeComponent(component, initializing);
            }

        } catch (ClassNotFoundException e) {
            throw new NoWhenBranchMatchedException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public final Object initializeComponent(Class<?> classToInit, HashSet<Class<?>> initializing
    ) {
        boolean tracing = CompatUtils.isTraceEnabled();
        try {
            if (tracing) {
                String section = classToInit.getSimpleName();
                // The trace section name is the simple class name, cut to at most 127 characters.
                Trace.beginSection(CompatUtils.truncateTo127(section));
            }

            // Example: A depends on B and B depends on A. A enters the set, then B, and B's
            // dependency A is found here.
            if (initializing.contains(classToInit)) {
                String message = String.format("Cannot initialize %s." +
                        " Cycle detected.", classToInit.getName());
                throw new IllegalStateException(message);
            }

            Object component;
            if (!_components.containsKey(classToInit)) {
                // Added before construction, so recursive calls for its dependencies can detect a
                // loop back to it.
                initializing.add(classToInit);
                Constructor<?> ctor;
                try {
                    ctor = classToInit.getDeclaredConstructor();
                    Initializer initializer = (Initializer) ctor.newInstance();
                    List<Class<?>> dependencies =
                            initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class<?> clazz : dependencies) {
                            // Dependencies already created are skipped. Others are built
                            // recursively with the same chain set, so they exist before create
                            // runs.
                            if (!_components.containsKey(clazz)) {
                                initializeComponent(clazz, initializing);
                            }
                        }
                    }
                    component = initializer.create(_context);

                    // The class leaves the chain only after create succeeds. On failure it stays
                    // in the set while the exception propagates.
                    initializing.remove(classToInit);
                    _components.put(classToInit, component);

                } catch (Throwable throwable) {
                    // Every failure is wrapped in NoWhenBranchMatchedException, including a cycle exception or
                    // a failure in a nested dependency.
                    throw new NoWhenBranchMatchedException(throwable);
                }

            } else {
                component = _components.get(classToInit);
            }
            return component;
        } finally {
            Trace.endSection();
        }
    }
}
