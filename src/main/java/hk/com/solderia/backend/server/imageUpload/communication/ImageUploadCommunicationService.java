package hk.com.solderia.backend.server.imageUpload.communication;

import io.reactivex.Single;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Uploads an image as multipart/form-data: a "postaction" part ("uploadstudentimage"), the
 * "centerdb", "centerkey", "studentkey" parts and the image in part "0". The checksum interceptor
 * signs multipart bodies too.
 */
public interface ImageUploadCommunicationService {

    @POST("ischool3.php")
    Single<ResponseBody> uploadImage(@Body RequestBody body);

}
