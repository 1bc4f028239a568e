package hk.com.solderia.backend.util.concurrent;

/**
 * Receives the result of an asynchronous request, together with the request it belongs to.
 */
public interface RequestHandler<R, T> {

    void onRequestComplete(R request, T result);
}
