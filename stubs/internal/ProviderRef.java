package internal;

/**
 * Stands in for the dependency-injection runtime's lazy handle (dagger.Lazy): a value resolved
 * on the first get.
 */
public interface ProviderRef<T> {
    T get();
}
