// Stand-in for the desugared-library name j$.util.Collection$-EL (no artifact holds j$.*): only the members this app calls.
package j$.util;

import java.util.Collection;

import j$.util.stream.Stream;

public final class Collection$_EL {

    private Collection$_EL() {
    }

    public static <E> Stream<E> stream(Collection<E> collection) {
        return new Stream<>(collection.stream());
    }
}
