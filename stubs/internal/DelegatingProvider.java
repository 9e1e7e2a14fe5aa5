package internal;

import javax.inject.Provider;

/**
 * Stands in for the dependency-injection runtime's delegate factory (Dagger's DelegateFactory): a
 * provider whose target is bound after it was handed out, which closes a cycle in the graph.
 */
public final class DelegatingProvider<T> implements Provider<T> {
    public Provider delegate;

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        if (delegate == null) {
            throw new IllegalStateException();
        }
        return (T) delegate.get();
    }
}
