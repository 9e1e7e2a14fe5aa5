/*
 * Hands out a new Decoder on each get call, and the nested holder keeps one shared provider
 * instance.
 */
package provider;

public final class DefaultDecoderProvider
   implements javax.inject.Provider {

	@Override public Object get() {
		return new Decoder();
	}

	public static final class DecoderProviderHolder {
		public static final DefaultDecoderProvider instance = new DefaultDecoderProvider();
	}

}
