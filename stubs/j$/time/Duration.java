// Stand-in for the desugared-library name j$.time.Duration (no artifact holds j$.*): wraps java.time.Duration.
package j$.time;

/**
 * Only these members exist here, whereas the desugared library's Duration offers the whole
 * java.time.Duration API.
 */
public final class Duration implements Comparable<Duration> {

    private final java.time.Duration delegate;

    private Duration(java.time.Duration delegate) {
        this.delegate = delegate;
    }

    public static Duration ofMillis(long millis) {
        return new Duration(java.time.Duration.ofMillis(millis));
    }

    public static Duration ofSeconds(long seconds) {
        return new Duration(java.time.Duration.ofSeconds(seconds));
    }

    public long getSeconds() {
        return delegate.getSeconds();
    }

    @Override
    public int compareTo(Duration other) {
        return delegate.compareTo(other.delegate);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Duration && delegate.equals(((Duration) obj).delegate);
    }

    @Override
    public int hashCode() {
        return delegate.hashCode();
    }

    @Override
    public String toString() {
        return delegate.toString();
    }
}
