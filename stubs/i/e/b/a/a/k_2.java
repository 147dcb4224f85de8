package i.e.b.a.a;

/**
 * Stand-in for the ads SDK's full-screen content callback (not served; see README): a() dismissed, b(error)
 * failed to show, c() shown.
 */
public abstract class k_2 {
    public void a() {
    }

    public void b(a error) {
    }

    public void c() {
    }
}
