/*
 * Carries one message change to its listeners. It records what happened, whether it was an
 * individual or a broadcast message, the app's state at the time, and the centers concerned. All
 * fields are set through setters and default to null.
 */
package hk.com.solderia.backend.message.data;

import hk.com.solderia.backend.data.AbstractCenterRecord;

import java.util.List;

/**
 * Published on the message subject when a message is sent, deleted, received by push or the
 * contacts are updated, naming the centers it concerns.
 */
public class MessageEvent<C extends AbstractCenterRecord> {

    /**
     * What happened: sent, deleted, received or updated.
     */
    public enum Action {Send, Delete, Receive, Update}

    /**
     * Whether the change concerns an individual message or a broadcast.
     */
    public enum Type {IndividualMessage, BroadcastMessage}

    /**
     * Whether the app was in the foreground or the background when the event was raised.
     */
    public enum AppStatus {Foreground, Background}

    /**
     * The centers whose data the event concerns.
     */
    private List<C> centerRecrods;
    private Action action;
    private Type type;
    private AppStatus appStatus;
    /**
     * Optional accompanying text.
     */
    private String message;

    public List<C> getCenterRecrods() {
        return centerRecrods;
    }

    public void setCenterRecrods(List<C> centerRecrods) {
        this.centerRecrods = centerRecrods;
    }

    public Action getAction() {
        return action;
    }

    public void setAction(Action action) {
        this.action = action;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public AppStatus getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(AppStatus appStatus) {
        this.appStatus = appStatus;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "MessageEvent{" +
                "centerRecrods=" + centerRecrods +
                ", action=" + action +
                ", type=" + type +
                ", appStatus=" + appStatus +
                ", message='" + message + '\'' +
                '}';
    }
}
