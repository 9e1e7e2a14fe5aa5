/*
 * Builds a ServiceConnector for the in-app review service and stores the calling app's package
 * name in a public field; both are set once in the constructor.
 */
package app.review;

import android.content.Context;
import android.content.Intent;

import app.binding.InAppReviewService;
import app.binding.ServiceConnector;

import app.logging.Logger;

/**
 * Client for interacting with InAppReviewService.
 */
public final class InAppReviewClient {
	public static final Logger LOGGER = new Logger("ReviewService");

	public final ServiceConnector<InAppReviewService> connection;
	public final String packageName;

	public InAppReviewClient(Context context) {
		packageName = context.getPackageName();
		// setPackage limits the bind intent to that one package, so no other app declaring the
		// same action can be matched.
		final Intent requestIntent = new Intent("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE")
			.setPackage("com.android.vending");
		connection = new ServiceConnector<>(context, LOGGER, "com.google.android.finsky.inappreviewservice.InAppReviewService", requestIntent,
			ReviewServiceBinderAdapter.INSTANCE);
	}
}
