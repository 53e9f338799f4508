package components;

import inject.Provider;

/**
 * Asks its provider once, on the first get(), and keeps that value.
 */
public final class LazyValue<T> implements Provider<T> {

  private Provider<T> provider;
  private volatile T value;

  public LazyValue(Provider<T> provider) {
    this.provider = provider;
  }

  @Override
  public T get() {
    if (value == null) {
      synchronized (this) {
        if (value == null) {
          value = provider.get();
          provider = null;
        }
      }
    }
    return value;
  }
}
