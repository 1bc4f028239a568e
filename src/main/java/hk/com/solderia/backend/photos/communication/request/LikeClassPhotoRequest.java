/*
 * Same shape as the favourite request, but for the likeclassphoto action, with a PostItem whose
 * action is like or unlike.
 */
package hk.com.solderia.backend.photos.communication.request;

import com.google.gson.annotations.SerializedName;

import hk.com.solderia.backend.communication.ServerRequest;

public class LikeClassPhotoRequest extends ServerRequest {

    @SerializedName("postitem")
    private final PostItem postItem;

    public LikeClassPhotoRequest(PostItem postItem) {
        super("likeclassphoto");
        // The center comes from the PostItem because its own copies are transient and never
        // serialized.
        setCenterDb(postItem.centerDb);
        setCenterKey(String.valueOf(postItem.centerKey));
        this.postItem = postItem;
    }
}
