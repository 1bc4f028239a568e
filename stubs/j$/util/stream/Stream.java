// Stand-in for the desugared-library name j$.util.stream.Stream (no artifact holds j$.*): wraps java.util.stream.Stream.
package j$.util.stream;

import java.util.function.Predicate;

import j$.util.Optional;

public final class Stream<T> {

    private final java.util.stream.Stream<T> delegate;

    public Stream(java.util.stream.Stream<T> delegate) {
        this.delegate = delegate;
    }

    public Stream<T> filter(Predicate<? super T> predicate) {
        return new Stream<>(delegate.filter(predicate));
    }

    public Optional<T> findFirst() {
        return Optional.ofJava(delegate.findFirst());
    }
}
