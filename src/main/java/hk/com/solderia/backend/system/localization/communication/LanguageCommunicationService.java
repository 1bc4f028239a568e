package hk.com.solderia.backend.system.localization.communication;

import com.google.gson.JsonElement;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Stores the user's message language on the server, so pushes and messages come in it.
 */
public interface LanguageCommunicationService {

    @GET("ischool3.php")
    Single<JsonElement> updateLanguage(@QueryMap UpdateLanguageRequest request);

}
