/*
 * Returns one static answer, false unless tests change it, without asking any store.
 */
package stub;

/** Stand-in for the store's billing service: the VIP subscription is not owned; only tests set it, by reflection. */
public class BillingService {
    private static boolean vipOwned = false;

    public static boolean isVipOwned() {
        return vipOwned;
    }
}
