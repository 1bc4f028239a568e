/*
 * Retrofit interface for class photos, with all three calls on ischool3.php. Posts come from a GET
 * whose request entries become query parameters, and arrive as a list. Like and favourite POST a
 * JSON body and return the reply as a raw JsonElement, not mapped to any type.
 */
package hk.com.solderia.backend.photos.communication;

import com.google.gson.JsonElement;

import hk.com.solderia.backend.photos.communication.request.FavouriteClassPhotoRequest;
import hk.com.solderia.backend.photos.communication.request.LikeClassPhotoRequest;
import hk.com.solderia.backend.photos.communication.request.RetrieveClassPhotoRequest;
import hk.com.solderia.backend.photos.communication.response.Post;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * The photo corner: class photo posts, and the user's likes and favourites on them.
 */
public interface PhotoCommunicationService {

    @GET("ischool3.php")
    Single<List<Post>> retrieveClassPhotoRequest(@QueryMap RetrieveClassPhotoRequest request);

    @POST("ischool3.php")
    Single<JsonElement> likeClassPhoto(@Body LikeClassPhotoRequest request);

    @POST("ischool3.php")
    Single<JsonElement> favouriteClassPhoto(@Body FavouriteClassPhotoRequest request);

}
