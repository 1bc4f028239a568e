/*
 * Declares the Retrofit HTTP calls for messages, contacts, read status and unread counts, and
 * every call targets the same relative path, ischool3.php. GET calls expand their request object
 * into query parameters through @QueryMap, so those request types must behave as string maps. POST
 * calls send their request as a body through the configured converter, except updateOutboxMessage,
 * which sends a prebuilt RequestBody unchanged. Each call returns an RxJava Single that emits one
 * parsed result or an error, and nothing is sent until it is subscribed.
 */
package hk.com.solderia.backend.message.communication;

import hk.com.solderia.backend.message.communication.request.RetrieveBroadcastMessageRequest;
import hk.com.solderia.backend.message.communication.request.RetrieveMessageContactListRequest;
import hk.com.solderia.backend.message.communication.request.RetrieveMessageListRequest;
import hk.com.solderia.backend.message.communication.request.RetrieveNewContactListRequest;
import hk.com.solderia.backend.message.communication.request.RetrieveReadMessageStatusRequest;
import hk.com.solderia.backend.message.communication.request.RetrieveUnreadMessageCountRequest;
import hk.com.solderia.backend.message.communication.request.UpdateInboxMessageRequest;
import hk.com.solderia.backend.message.communication.response.RetrieveMessageContactListResponse;
import hk.com.solderia.backend.message.communication.response.RetrieveNewContactListResponse;
import hk.com.solderia.backend.message.communication.response.RetrieveUnreadMessageCountResponse;
import hk.com.solderia.backend.message.data.AbstractMessage;
import hk.com.solderia.backend.message.data.MessageReadStatus;
import hk.com.solderia.backend.message.data.istaff.iStaffBroadcastMessage;

import io.reactivex.Single;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface MessageCommunicationService {

    /**
     * The server tells operations apart by the action name carried inside the request object, such
     * as the name passed to the request constructors, since the path is shared.
     */
    @GET("ischool3.php")
    Single<List<iStaffBroadcastMessage>> retrieveBroadcastMessage(@QueryMap RetrieveBroadcastMessageRequest request);

    /**
     * Sent as a serialized body, unlike the GET calls, so the contact request's serialized field
     * names become body keys rather than query parameters.
     */
    @POST("ischool3.php")
    Single<RetrieveMessageContactListResponse> retrieveMessageContactList(@Body RetrieveMessageContactListRequest request);

    @GET("ischool3.php")
    Single<List<AbstractMessage>> retrieveMessageList(@QueryMap RetrieveMessageListRequest request);

    @GET("ischool3.php")
    Single<RetrieveNewContactListResponse> retrieveNewContactList(@QueryMap RetrieveNewContactListRequest request);

    @GET("ischool3.php")
    Single<List<MessageReadStatus>> retrieveReadMessageStatus(@QueryMap RetrieveReadMessageStatusRequest request);

    @GET("ischool3.php")
    Single<List<RetrieveUnreadMessageCountResponse>> retrieveUnreadMessageCount(@QueryMap RetrieveUnreadMessageCountRequest request);

    /**
     * Returns the raw ResponseBody without parsing it. The subscriber must read or close it to
     * release the connection.
     */
    @POST("ischool3.php")
    Single<ResponseBody> updateInboxMessage(@Body UpdateInboxMessageRequest request);

    /**
     * Skips the converter entirely, so the caller sets the content type and encoding when building
     * the RequestBody.
     */
    @POST("ischool3.php")
    Single<ResponseBody> updateOutboxMessage(@Body RequestBody body);

}
