package hk.com.solderia.backend.rxjava;

/**
 * A UI event posted on ActivityUtils' event subject: what it concerns (e.g. "Toolbar") and the
 * action (e.g. "Hide").
 */
public class Event {

    private final String type;
    private final String action;

    public Event(String type, String action) {
        this.type = type;
        this.action = action;
    }

    public String getType() {
        return type;
    }

    public String getAction() {
        return action;
    }

    @Override
    public String toString() {
        return "Event[type=" + type + ", action=" + action + "]";
    }
}
