package i.c.a.a;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Stand-in for the Play Billing library's purchases listener (not served; see README).
 */
public interface h_2 {
    void a(g_2 billingResult, List<Purchase> purchases);
}
