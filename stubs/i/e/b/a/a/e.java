package i.e.b.a.a;

/**
 * Stand-in for the ads SDK's ad request and its builder (not served; see README). A request carries nothing.
 */
public final class e {
    public e(a builder) {
    }

    public static final class a {
    }
}
