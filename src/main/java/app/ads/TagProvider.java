/*
 * Singleton Kotlin Function0 used as a lazy initializer; each invoke computes the class name
 * again.
 */
package app.ads;

/**
 * Supplies the simple name of {@link BackgroundTask}.
 */
public final class TagProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final TagProvider INSTANCE = new TagProvider();

    @Override
    public Object invoke() {
        return BackgroundTask.class.getSimpleName();
    }

    public TagProvider() {
        super(0);
    }
}
