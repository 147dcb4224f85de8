package i.e.b.a.e.a;

/**
 * Stand-in for an ads SDK internal that u82 holds one instance of (not served; see README). It carries nothing.
 */
public final class v82 {
}
