package s3;

/**
 * Stand-in for a class R8 merged from WorkSpecKt (static c, generationalId) and emoji2's
 * MetadataRepoLoaderCallback (g is onFailed, onLoaded hands over the loaded font).
 */
public abstract class a_2 {
    public static z4.j_2 c(z4.q_2 workSpec) {
        return new z4.j_2(workSpec.id, workSpec.generation);
    }

    public abstract void onLoaded(Object metadata);

    public abstract void g(Throwable throwable);
}
