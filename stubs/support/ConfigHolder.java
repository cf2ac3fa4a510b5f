package support;

/** Stand-in for kotlin.jvm.internal.Ref.ObjectRef under a renamed class: config is element. */
public final class ConfigHolder {
    public Object config;
}
