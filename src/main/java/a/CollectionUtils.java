package a;

/** common.Outcome under the name AlreadyInstalled and PackVerifier use. */
public abstract class CollectionUtils extends common.Outcome {
}
