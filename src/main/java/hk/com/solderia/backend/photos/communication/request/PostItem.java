/*
 * Immutable record of one user's action on one class photo, built from a center and a PostDisplay.
 * The action, username and photo key are serialized. centerDb and centerKey are transient, so Gson
 * skips them. The two request classes in this package read them through package access.
 */
package hk.com.solderia.backend.photos.communication.request;

import com.google.gson.annotations.SerializedName;

import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.photos.data.PostDisplay;

/**
 * What a user does to one post: "like"/"unlike" or "favourite"/"unfavourite".
 */
public class PostItem {

    @SerializedName("action")
    private final String action;
    @SerializedName("username")
    private final String username;
    @SerializedName("classphotokey")
    private final int classPhotoKey;

    final transient String centerDb;
    final transient int centerKey;

    public <C extends AbstractCenterRecord> PostItem(String action, C center, String username, PostDisplay post) {
        this.action = action;
        this.username = username;
        this.classPhotoKey = post.getPhotoKey();
        this.centerDb = center.getCenterdb();
        this.centerKey = center.getCenterkey();
    }
}
