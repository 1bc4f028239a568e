// Stand-in for the desugared-library name j$.util.Optional (no artifact holds j$.*): wraps java.util.Optional.
package j$.util;

import java.util.function.Consumer;

public final class Optional<T> {

    private final java.util.Optional<T> delegate;

    private Optional(java.util.Optional<T> delegate) {
        this.delegate = delegate;
    }

    /** Bridge used by j$.util.stream.Stream. */
    public static <T> Optional<T> ofJava(java.util.Optional<T> optional) {
        return new Optional<>(optional);
    }

    public T orElse(T other) {
        return delegate.orElse(other);
    }

    public void ifPresent(Consumer<? super T> action) {
        delegate.ifPresent(action);
    }
}
