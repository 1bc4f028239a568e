/*
 * Sends like and favourite toggles for class photos to the backend and loads class photos as
 * display records. Both toggles build a PostItem from an action word, the center record, the
 * signed-in username and the post, send it through a PhotoCommunicationService created on the
 * shared communication service, and report only completion or error. getClassPhoto requests photos
 * for the selected centers and turns each returned Post into a PostDisplay through
 * createPostDisplay. The four date formats are instance fields, so every call on one PhotoService
 * uses the same formatter objects.
 */
package hk.com.solderia.backend.photos.service;

import android.text.TextUtils;

import com.annimon.stream.Stream;

import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.date.DateUtils;
import hk.com.solderia.backend.photos.communication.PhotoCommunicationService;
import hk.com.solderia.backend.photos.communication.request.FavouriteClassPhotoRequest;
import hk.com.solderia.backend.photos.communication.request.LikeClassPhotoRequest;
import hk.com.solderia.backend.photos.communication.request.PostItem;
import hk.com.solderia.backend.photos.communication.request.RetrieveClassPhotoRequest;
import hk.com.solderia.backend.photos.communication.response.Post;
import hk.com.solderia.backend.photos.data.PostDisplay;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.util.LanguageUtils;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * Purpose: Photo Service
 */

public class PhotoService<C extends AbstractCenterRecord> {
    protected AccountService accountService;
    protected CenterService<C> centerService;
    protected ILocalization localization;
    protected BackendServerHttpCommunicationService communicationService;

    /**
     * Pattern for a post's creation time; getClassPhoto picks the Chinese or English one from the
     * locale.
     */
    private final SimpleDateFormat chineseDateTimeFormat = new SimpleDateFormat("yyyy年M月d日 HH:mm", Locale.TRADITIONAL_CHINESE);
    private final SimpleDateFormat englishDateTimeFormat = new SimpleDateFormat("dd-MMM-yyyy HH:mm", Locale.US);

    /**
     * Pattern for a hot-news expiry date; createPostDisplay picks one from the localization's
     * locale at the moment it maps each post.
     */
    private final SimpleDateFormat chineseDateFormat = new SimpleDateFormat("yyyy年M月d日", Locale.TRADITIONAL_CHINESE);
    private final SimpleDateFormat englishDateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);

    public PhotoService(AccountService accountService, CenterService<C> centerService,
                        ILocalization localization, BackendServerHttpCommunicationService communicationService) {
        this.accountService = accountService;
        this.centerService = centerService;
        this.localization = localization;
        this.communicationService = communicationService;
    }

    /**
     * isLiked picks the action word "like" or "unlike". The reply value is dropped by
     * ignoreElement, so callers learn only success or failure.
     */
    public Completable setLikePost(C centerRecord, PostDisplay postDisplay, boolean isLiked) {
        PostItem postItem = new PostItem(isLiked ? "like" : "unlike", centerRecord, accountService.getUsername(), postDisplay);
        LikeClassPhotoRequest request = new LikeClassPhotoRequest(postItem);

        return communicationService.createService(PhotoCommunicationService.class)
                .likeClassPhoto(request)
                .compose(RxUtils.applySingleSchedulers())
                .ignoreElement();
    }

    /**
     * Same path as setLikePost, but with the action word "favourite" or "unfavourite" and a
     * favourite request type.
     */
    public Completable setFavoritePost(C centerRecord, PostDisplay postDisplay, boolean isFavorite) {
        PostItem postItem = new PostItem(isFavorite ? "favourite" : "unfavourite", centerRecord, accountService.getUsername(), postDisplay);
        FavouriteClassPhotoRequest request = new FavouriteClassPhotoRequest(postItem);

        return communicationService.createService(PhotoCommunicationService.class)
                .favouriteClassPhoto(request)
                .compose(RxUtils.applySingleSchedulers())
                .ignoreElement();
    }

    /**
     * Builds one display record from a server Post. The like and favourite fields are
     * comma-separated username lists, and they yield the like count and the current user's flags.
     */
    protected PostDisplay createPostDisplay(String username, DateFormat dateTimeFormat, Locale locale, Post post) {
        int unseq = post.getClassPhotoKey();

        int centerKey = post.getCenterKey();
        String centerName;
        String date = dateTimeFormat.format(post.getCreateDateTime());

        // The center is looked up by the post's key, and its name is resolved for the locale
        // passed in. PostDisplay later takes its key from this record rather than from the post.
        C centerRecord = centerService.getCenter(centerKey);
        centerName = LanguageUtils.getCenterName(centerRecord, locale, null);
        String description = post.getTitle();
        String tag = post.getTag();

        // Splitting keeps empty pieces, so they are filtered out before counting. For example,
        // "amy,,ben" splits into "amy", "" and "ben", which gives 2 likes.
        List<String> likeList = Stream.ofNullable(post.getLike().split(",")).filter(n -> !TextUtils.isEmpty(n)).withoutNulls().toList();

        int likes = likeList.size();
        boolean isLiked = likeList.contains(username);
        // Only an exact match with the username matters here, so empty pieces need no filtering.
        boolean isFavorite = Stream.ofNullable(post.getFavourite().split(",")).anyMatch(n -> TextUtils.equals(n, username));
        // No post is marked featured here.
        boolean isFeatured = false;
        boolean isHotnews = post.isHotnews();

        String hotnewsString;
        if (isHotnews) {
            // When the expiry date is invalid, the message carries no date. Otherwise the
            // formatted date is passed as the argument for the %@1 placeholder.
            if (DateUtils.isInvalid(post.getHn_expiry_date())) {
                hotnewsString = localization.getTitle("Posted in Hot News.");
            } else {
                DateFormat dateFormat;
                if (LanguageUtils.isChinese(localization.getLocale())) {
                    dateFormat = chineseDateFormat;
                } else {
                    dateFormat = englishDateFormat;
                }

                hotnewsString = localization.getTitle("Posted in Hot News. Expiring on %@1", dateFormat.format(post.getHn_expiry_date()));
            }
        } else {
            // Posts that are not hot news get an empty message.
            hotnewsString = "";
        }

        return new PostDisplay(unseq, centerRecord.getCenterkey(), centerName, date, description,
                tag, likes, isLiked, isFavorite, isFeatured,
                isHotnews, post.getHn_expiry_date(), hotnewsString, centerRecord, post);
    }

    /**
     * The username, locale and date-time format are read once, when this method is called, and are
     * reused for every post in the reply.
     */
    public Single<List<PostDisplay>> getClassPhoto() {
        List<C> centerRecords = centerService.getSelectCenterRecords();
        RetrieveClassPhotoRequest request = new RetrieveClassPhotoRequest(centerRecords);

        String username = accountService.getUsername();
        Locale locale = localization.getLocale();
        DateFormat dateTimeFormat;

        if (LanguageUtils.isChinese(locale)) {
            dateTimeFormat = chineseDateTimeFormat;
        } else {
            dateTimeFormat = englishDateTimeFormat;
        }

        // Stream.ofNullable turns a null reply list into an empty result list.
        return communicationService.createService(PhotoCommunicationService.class)
                .retrieveClassPhotoRequest(request)
                .map(posts -> Stream.ofNullable(posts).map(post -> createPostDisplay(username, dateTimeFormat, locale, post)).toList())
                .compose(RxUtils.applySingleSchedulers());
    }
}
