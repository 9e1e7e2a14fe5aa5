package app.review;

import android.os.IBinder;
import android.os.IInterface;

import app.binding.BinderAdapter;
import app.binding.InAppReviewService;
import app.binding.InAppReviewServiceProxy;
import app.binding.ProtocolVersion;

public final class ReviewServiceBinderAdapter implements BinderAdapter {
	public static final BinderAdapter INSTANCE = new ReviewServiceBinderAdapter();

	@Override
	public final Object asInterface(IBinder iBinder) {
		// Read only for its side effect of loading the protocol class.
		int version = ProtocolVersion.VERSION;
		// A null binder yields null rather than a proxy.
		if (iBinder == null) return null;

		final IInterface iface = iBinder.queryLocalInterface("com.google.android.play.core.inappreview.protocol.IInAppReviewService");
		// A same-process service returns its own object, used directly; any other binder is
		// wrapped in a proxy.
		return iface instanceof InAppReviewService
			? (InAppReviewService) iface
			: new InAppReviewServiceProxy(iBinder);
	}
}
