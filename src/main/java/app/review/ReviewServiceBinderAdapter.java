/*
 * Turns a raw IBinder into a review-service object, reusing a same-process implementation or
 * wrapping the binder in a proxy.
 */
package app.review;

import android.os.IBinder;
import android.os.IInterface;

import app.binding.BinderAdapter;
import app.binding.InAppReviewService;
import app.binding.InAppReviewServiceProxy;

public final class ReviewServiceBinderAdapter implements BinderAdapter {
	public static final BinderAdapter INSTANCE = new ReviewServiceBinderAdapter();

	@Override
	public final Object asInterface(IBinder binder) {
		if (binder == null) return null;

		final IInterface iface = binder.queryLocalInterface("com.google.android.play.core.inappreview.protocol.IInAppReviewService");
		// queryLocalInterface returns null for a binder from another process; null fails
		// instanceof, so the proxy is used.
		return iface instanceof InAppReviewService
			? iface
			: new InAppReviewServiceProxy(binder);
	}
}
