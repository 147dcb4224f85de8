package i.e.b.a.a;

/**
 * Stand-in for the ads SDK's error (not served; see README): a code and a message.
 */
public class a {
    public final int code;
    public final String message;

    public a(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
