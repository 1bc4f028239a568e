package hk.com.solderia.backend.util.bitmap;

import hk.com.solderia.backend.util.concurrent.RequestHandler;

/**
 * Common part of the bitmap requests: the wanted size, cancelling, and handing the result to the
 * handler (a cancelled request hands over nothing).
 */
public abstract class BitmapRequest<R, T> {

    private final RequestHandler<R, T> handler;
    private int width;
    private int height;
    private volatile boolean cancelled;

    protected BitmapRequest(RequestHandler<R, T> handler) {
        this.handler = handler;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void cancel() {
        cancelled = true;
    }

    protected void notifyHandler(R request, T result) {
        if (!cancelled && handler != null) {
            handler.onRequestComplete(request, result);
        }
    }
}
