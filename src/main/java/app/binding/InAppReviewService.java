package app.binding;

import android.os.IInterface;

/** The store's in-app review service, as seen by the client. */
public interface InAppReviewService extends IInterface {}
