package i.e.b.a.a.x;

/**
 * Stand-in for the ads SDK's interstitial load callback (not served; see README): a(ad) loaded, b(error) failed.
 */
public abstract class b {
    public void a(a ad) {
    }

    public void b(i.e.b.a.a.a error) {
    }
}
