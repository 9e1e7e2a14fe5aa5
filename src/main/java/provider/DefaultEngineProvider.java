/*
 * Hands out a new Engine on each get call, and the nested holder keeps one shared provider
 * instance.
 */
package provider;

public final class DefaultEngineProvider
   implements javax.inject.Provider {

	@Override public Object get() {
		return new Engine();
	}

	public static final class EngineProviderHolder {
		public static final DefaultEngineProvider instance = new DefaultEngineProvider();
	}

}
