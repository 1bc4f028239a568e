package hk.com.solderia.backend.authentication.communication;

import com.google.gson.JsonElement;

import hk.com.solderia.backend.authentication.communication.data.login.LoginRequest;
import hk.com.solderia.backend.authentication.communication.data.login.LoginResponse;
import hk.com.solderia.backend.authentication.communication.data.request.ChangePasswordRequest;
import hk.com.solderia.backend.authentication.communication.data.resetpassword.AbstractResetPasswordRequest;
import hk.com.solderia.backend.authentication.communication.data.resetpassword.ResetPasswordResponse;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Login, password reset and password change. Login and reset are sent unsigned (the checksum
 * interceptor excludes their actions).
 */
public interface AuthenticationService {

    @POST("ischool3.php")
    Single<LoginResponse> login(@Body LoginRequest request);

    @POST("ischool3.php")
    Single<List<ResetPasswordResponse>> resetPassword(@Body AbstractResetPasswordRequest request);

    /**
     * The reply body carries nothing the app reads; a failure answer still ends in an error.
     */
    @POST("ischool3.php")
    Single<JsonElement> changePassword(@Body ChangePasswordRequest request);

}
