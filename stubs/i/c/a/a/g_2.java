package i.c.a.a;

/**
 * Stand-in for the Play Billing library's result (not served; see README): a is the response code, 0 for OK.
 */
public final class g_2 {
    public final int a;

    public g_2(int responseCode) {
        this.a = responseCode;
    }
}
