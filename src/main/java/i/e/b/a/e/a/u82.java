/*
 * Holds one shared v82 instance, created once at class load, in a.
 */
package i.e.b.a.e.a;

public final class u82 {
    public static final v82 a = new v82();
}
