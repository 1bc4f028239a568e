/*
 * Abstract base for requests posted to the backend. It holds the Gson-named JSON fields for the
 * action, center database, center key, user name and updater. Constructors chain so the action is
 * set first and the center fields after. The center can be one record, or a list flattened into
 * comma-separated values.
 */
package hk.com.solderia.backend.communication;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.gson.annotations.SerializedName;

import hk.com.solderia.backend.data.AbstractCenterRecord;

import java.util.List;

public abstract class ServerRequest {

    @SerializedName("postaction")
    private String postAction;

    @SerializedName("centerdb")
    private String centerDb;
    @SerializedName("centerkey")
    private String centerKey;
    @SerializedName("username")
    private String username;

    @SerializedName("updatedby")
    private String updatedBy;

    public ServerRequest(String postAction) {
        this.postAction = postAction;
    }

    /**
     * Leaves postAction null; only the center fields are filled.
     */
    public <C extends AbstractCenterRecord> ServerRequest(C center) {
        setCenter(center);
    }

    public <C extends AbstractCenterRecord> ServerRequest(String postAction, C center) {
        this(postAction);

        setCenter(center);
    }

    /**
     * The username argument is stored in updatedBy, not in the username field.
     */
    public <C extends AbstractCenterRecord> ServerRequest(String postAction, C center, String username) {
        this(postAction, center);

        setUpdatedBy(username);
    }

    public <C extends AbstractCenterRecord> ServerRequest(String postAction, List<C> centers) {
        this(postAction);

        setCenters(centers);
    }

    /**
     * The key is turned into a string, so key 12 becomes "12". A null center throws here.
     */
    private <C extends AbstractCenterRecord> void setCenter(C center) {
        centerDb = center.getCenterdb();
        centerKey = String.valueOf(center.getCenterkey());
    }

    /**
     * A null list gives "" for both fields. Database names and keys are deduplicated separately,
     * so centers (a,1), (b,2), (a,1) give "a,b" and "1,2". The method is final, so the constructor
     * that calls it cannot reach a subclass override.
     */
    public final <C extends AbstractCenterRecord> void setCenters(List<C> centers) {
        centerDb = Stream.ofNullable(centers)
                .map(AbstractCenterRecord::getCenterdb)
                .distinct()
                .collect(Collectors.joining(","));

        centerKey = Stream.ofNullable(centers)
                .map(AbstractCenterRecord::getCenterkey)
                .map(String::valueOf)
                .distinct()
                .collect(Collectors.joining(","));
    }

    public String getPostAction() {
        return postAction;
    }

    public String getCenterDb() {
        return centerDb;
    }

    public void setCenterDb(String centerDb) {
        this.centerDb = centerDb;
    }

    public String getCenterKey() {
        return centerKey;
    }

    public void setCenterKey(String centerKey) {
        this.centerKey = centerKey;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
