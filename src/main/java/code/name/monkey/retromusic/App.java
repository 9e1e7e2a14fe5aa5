package code.name.monkey.retromusic;

import android.app.Application;

import billing.BillingStandIn;

public class App extends Application {
    public static final String PRO_VERSION_PRODUCT_ID = "pro_version";

    public static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static boolean isProVersion() {
        return BillingStandIn.isPurchased(PRO_VERSION_PRODUCT_ID);
    }
}
