/*
 * POST body for the favouriteclassphoto action. It wraps one PostItem under the "postitem" key.
 */
package hk.com.solderia.backend.photos.communication.request;

import com.google.gson.annotations.SerializedName;

import hk.com.solderia.backend.communication.ServerRequest;

public class FavouriteClassPhotoRequest extends ServerRequest {

    @SerializedName("postitem")
    private final PostItem postItem;

    public FavouriteClassPhotoRequest(PostItem postItem) {
        super("favouriteclassphoto");
        // PostItem keeps centerDb and centerKey transient, so they are not in its JSON. Copying
        // them here puts them on the request itself, with the key turned into a string.
        setCenterDb(postItem.centerDb);
        setCenterKey(String.valueOf(postItem.centerKey));
        this.postItem = postItem;
    }
}
