/*
 * Reports the outcome of a local data update as one of the TYPE_ codes plus an optional payload,
 * and the single-argument constructor leaves data null. UpdateLocalDataResultHelper casts data to
 * a Uri for TYPE_UPDATE and to a center array for every other code except TYPE_NO_CENTER, whose
 * data it never reads.
 */
package hk.com.solderia.backend.server.updatelocal.events.response;

public class RemoveSelectedCenterEvent<C> {

    public static final int TYPE_REVERTED = 0;
    public static final int TYPE_FALSE_REVERTED = 1;
    public static final int TYPE_SUCCESS = 2;
    public static final int TYPE_NO_CENTER = 3;
    public static final int TYPE_UPDATE = 4;

    private final int type;
    private C data;

    public RemoveSelectedCenterEvent(final int type) {
        this.type = type;
    }

    public RemoveSelectedCenterEvent(final int type, final C data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public C getData() {
        return data;
    }
}
