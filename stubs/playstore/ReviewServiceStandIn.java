// Stand-in for the Play Store's in-app review service (not rebuilt; no store on the host): a
// binder that answers the review protocol's descriptor with itself, so a client can bind to it.
package playstore;

import android.os.Binder;
import android.os.IBinder;

import app.binding.InAppReviewService;

public final class ReviewServiceStandIn extends Binder implements InAppReviewService {
    public ReviewServiceStandIn() {
        attachInterface(this, "com.google.android.play.core.inappreview.protocol.IInAppReviewService");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
