/*
 * Stand-in for the app store's billing service (not rebuilt here). It answers "not purchased" for every
 * product; only a test's own call to setPurchasedForTest may change that.
 */
package billing;

public final class BillingStandIn {
    private static volatile boolean purchased;

    private BillingStandIn() {
    }

    public static boolean isPurchased(String productId) {
        return purchased;
    }

    /** For tests only: no start, setting or class of the app calls this. */
    public static void setPurchasedForTest(boolean value) {
        purchased = value;
    }
}
