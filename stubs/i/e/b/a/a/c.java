package i.e.b.a.a;

/**
 * Stand-in for the ads SDK's banner listener (not served; see README): e() loaded, b() failed, g() opened,
 * I() clicked.
 */
public abstract class c {
    public void e() {
    }

    public void b() {
    }

    public void g() {
    }

    public void I() {
    }
}
