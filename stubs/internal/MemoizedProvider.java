package internal;

import javax.inject.Provider;

/**
 * Stands in for the dependency-injection runtime's double-checked provider (Dagger's DoubleCheck):
 * resolves its delegate once, null included, and hands out that value afterwards.
 */
public final class MemoizedProvider<T> implements Provider<T>, ProviderRef<T> {
    private static final Object UNINITIALIZED = new Object();

    private volatile Provider<T> delegate;
    private volatile Object instance = UNINITIALIZED;

    public MemoizedProvider(Provider<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = delegate.get();
                    instance = result;
                    delegate = null;
                }
            }
        }
        return (T) result;
    }

    /** The provider as a lazy handle, resolved on its first get. */
    @SuppressWarnings("unchecked")
    public static <T> ProviderRef<T> lazy(Provider provider) {
        if (provider instanceof ProviderRef) {
            return (ProviderRef<T>) provider;
        }
        return new MemoizedProvider<T>(provider);
    }
}
