package hk.com.solderia.backend.data.updatelocal;

import hk.com.solderia.backend.server.updatelocal.events.UpdateLocalDataEvent;

/**
 * Stores one part of the local-data update reply (the part of its update type) and reloads the
 * service that keeps it in memory.
 */
public abstract class Handler<T> {

    /**
     * Saves the part; false when the local store rejected it.
     */
    @SuppressWarnings("unchecked")
    public boolean handle(Object response) {
        return save((T) response);
    }

    protected abstract boolean save(T object);

    /**
     * Reloads the saved data for the selected centers.
     */
    public abstract void update();

    public abstract UpdateLocalDataEvent.UpdateType getUpdateType();
}
