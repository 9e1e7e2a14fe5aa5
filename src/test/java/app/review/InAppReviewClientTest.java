/*
 * Checks that InAppReviewClient binds to the store's review service by intent and exposes the
 * bound service object. It also checks that the binder adapter maps null to null and wraps any
 * other binder in a proxy holding it.
 */
package app.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Binder;
import android.os.Looper;

import app.binding.InAppReviewServiceProxy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import playstore.ReviewServiceStandIn;

@RunWith(RobolectricTestRunner.class)
public class InAppReviewClientTest {

    @Test
    public void bindsToTheStoreReviewServiceAndGetsItsLocalInterface() {
        Application app = RuntimeEnvironment.getApplication();
        InAppReviewClient client = new InAppReviewClient(app);
        ReviewServiceStandIn service = new ReviewServiceStandIn();
        // Tells the shadow application which component and binder answer a bindService call for
        // the connection's intent.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(client.connection.intent,
                new ComponentName("com.android.vending", "com.google.android.finsky.inappreviewservice.InAppReviewService"), service);

        assertTrue(client.connection.bind());
        // Connection callbacks run on the main looper, so it must be idled before the service is
        // available.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(app.getPackageName(), client.packageName);
        assertSame(service, client.connection.getService());
    }

    @Test
    public void adapterGivesNullForNoBinderAndAProxyForARemoteOne() {
        assertNull(ReviewServiceBinderAdapter.INSTANCE.asInterface(null));
        Binder remote = new Binder();
        Object proxy = ReviewServiceBinderAdapter.INSTANCE.asInterface(remote);
        assertSame(remote, ((InAppReviewServiceProxy) proxy).asBinder());
    }
}
