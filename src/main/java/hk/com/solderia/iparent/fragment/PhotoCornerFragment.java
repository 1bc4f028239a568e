/*
 * Shows the class photo feed as a list of post cards, with a toolbar search box and a
 * favourites-only filter, and passes card actions (thumbnail, like, favourite, share) to services.
 * onAttach injects the fields and reads the locale, onCreate builds the shared card presenter and
 * watches for local-data updates, and onViewCreated starts the first load and installs the toolbar
 * menu. load() fetches posts, wraps each one in a PostCardItem and hands the list to
 * PhotoCornerView. Each search call is built from two pieces of shared state: searchKeyword and
 * the favourite item's checked flag.
 */
package hk.com.solderia.iparent.fragment;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuHost;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;

import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import dagger.android.support.AndroidSupportInjection;

import hk.com.solderia.backend.callback.OnBackCallback;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.updatelocal.UpdateLocalDataRequestResponse;
import hk.com.solderia.backend.photos.data.PostAttachmentDisplay;
import hk.com.solderia.backend.photos.data.PostDisplay;
import hk.com.solderia.backend.photos.service.PhotoService;
import hk.com.solderia.backend.server.updatelocal.events.iParentUpdateLocalDataEvent;
import hk.com.solderia.backend.server.updatelocal.helper.UpdateLocalDataResultHelper;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.iparent.IParentApplication;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.activity.MainActivity;
import hk.com.solderia.iparent.activity.SplashScreenActivity;
import hk.com.solderia.ischool.util.DialogBuilder;
import hk.com.solderia.ischool.util.Ui;
import hk.com.solderia.ischool.widget.photo.PhotoCornerView;
import hk.com.solderia.ischool.widget.photo.PostCard;
import hk.com.solderia.ischool.widget.photo.PostCardItem;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Locale;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

public class PhotoCornerFragment extends BaseFragment implements OnBackCallback {

    @Inject
    ILocalization localization;
    @Inject
    LanguageService languageService;
    @Inject
    CenterService<CenterRecord> centerService;
    @Inject
    OkHttpClient okHttpClient;
    @Inject
    PhotoService<CenterRecord> photoService;
    @Inject
    SystemInfoService systemInfoService;
    @Inject
    UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse> resultHelper;

    /**
     * Read from localization in onAttach; used to format like counts and given to every
     * PostCardItem.
     */
    private Locale locale;
    private OnClickedThumbnail onClickedThumbnail;
    private PostCardPresenter postCardPresenter;
    private PhotoCornerView photoCornerView;
    /**
     * Last text typed in the search box, kept so that toggling the favourite filter or reopening
     * search repeats the same query.
     */
    private String searchKeyword;
    /**
     * Set by the local-data update subject and cleared by the next load that completes, so only
     * one scroll follows each update.
     */
    private boolean isScrollToTop = false;

    private MenuItem searchItem;
    private MenuItem favoriteItem;
    private SearchView mSearchView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onAttach has already run, so locale is set here; the presenter reads its hint strings
        // once, at construction.
        postCardPresenter = new PostCardPresenter(locale);
        // Each update event only raises the flag; the scroll itself happens when a later load
        // completes. bindLifecycle ends the subscription along with the fragment.
        resultHelper.getUpdateLocalDataSubject()
                .doOnNext(status -> isScrollToTop = true)
                .as(bindLifecycle())
                .subscribe();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The cast requires the root of this layout to be a PhotoCornerView.
        photoCornerView = (PhotoCornerView) inflater.inflate(R.layout.fragment_photo_home, container, false);
        return photoCornerView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each time the view invokes this callback, a new load starts and is bound to the
        // lifecycle.
        photoCornerView.setPresenter(() ->
                load().as(bindLifecycle()).subscribe());

        load().as(bindLifecycle()).subscribe();

        // Add menu items without overriding methods in the Activity
        MenuHost host = requireActivity();
        // Read once and captured by every menu callback below to tint icons the title colour.
        int titleColor = systemInfoService.getColorScheme().getTitleColor().getColor();
        // Tied to the view lifecycle owner with RESUMED, so the menu appears only while the
        // fragment is resumed and is removed when the view is destroyed.
        host.addMenuProvider(new MenuProvider() {
            @Override
            public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
                menuInflater.inflate(R.menu.internal_activity_photo_home_tool_bar, menu);
                searchItem = menu.findItem(R.id.photo_home_search);
                favoriteItem = menu.findItem(R.id.photo_home_filter_favorite);
                // The favourite filter stays hidden and disabled until the search action is
                // expanded.
                favoriteItem.setVisible(false);
                favoriteItem.setEnabled(false);
                favoriteItem.setIcon(favoriteItem.isChecked() ? R.mipmap.ic_favorite_white_24dp : R.drawable.ic_favorite_border_24);
                // mutate() gives this item its own drawable state, so the tint does not spread to
                // other users of the same icon resource.
                favoriteItem.getIcon().mutate().setColorFilter(titleColor, PorterDuff.Mode.SRC_IN);
                mSearchView = (SearchView) searchItem.getActionView();
                if (mSearchView != null) {
                    mSearchView.setQueryHint(localization.getTitle("Search"));
                    mSearchView.setInputType(InputType.TYPE_TEXT_VARIATION_FILTER | InputType.TYPE_TEXT_VARIATION_NORMAL);
                    mSearchView.setImeOptions(EditorInfo.IME_ACTION_DONE | EditorInfo.IME_FLAG_NO_FULLSCREEN);
                    mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                        @Override
                        public boolean onQueryTextSubmit(String query) {
                            // Submitting runs the same search as typing.
                            return onQueryTextChange(query);
                        }

                        @Override
                        public boolean onQueryTextChange(String newText) {
                            // Each keystroke saves the keyword and searches with the filter's
                            // current checked state.
                            searchKeyword = newText;
                            photoCornerView.search(newText, favoriteItem.isChecked());
                            return true;
                        }
                    });
                    mSearchView.setBackgroundResource(R.drawable.bg_search_view);
                }
                searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
                    @Override
                    public boolean onMenuItemActionExpand(MenuItem item) {
                        LOGGER.info("on menu item action expand");
                        favoriteItem.setVisible(true);
                        favoriteItem.setEnabled(true);
                        // Expanding shows the filter unchecked, then reruns the saved keyword with
                        // favourites off.
                        favoriteItem.setChecked(false);
                        favoriteItem.setIcon(favoriteItem.isChecked() ? R.mipmap.ic_favorite_white_24dp : R.drawable.ic_favorite_border_24);
                        favoriteItem.getIcon().mutate().setColorFilter(titleColor, PorterDuff.Mode.SRC_IN);
                        photoCornerView.search(searchKeyword, favoriteItem.isChecked());
                        return true;
                    }

                    @Override
                    public boolean onMenuItemActionCollapse(MenuItem item) {
                        LOGGER.info("on menu item action collapse");
                        favoriteItem.setVisible(false);
                        favoriteItem.setEnabled(false);
                        // Collapsing hides and unchecks the filter; invalidateOptionsMenu then
                        // asks the activity to rebuild its menu, which calls onCreateMenu again.
                        favoriteItem.setChecked(false);
                        favoriteItem.setIcon(favoriteItem.isChecked() ? R.mipmap.ic_favorite_white_24dp : R.drawable.ic_favorite_border_24);
                        favoriteItem.getIcon().mutate().setColorFilter(titleColor, PorterDuff.Mode.SRC_IN);
                        activity.invalidateOptionsMenu();
                        return true;
                    }
                });
                // Applies the title colour to every item in the menu.
                Ui.setMenuColor(menu, titleColor);
            }

            @Override
            public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
                // Only the favourite item is handled here; returning false for any other id leaves
                // it to other handlers.
                if (menuItem.getItemId() == R.id.photo_home_filter_favorite) {
                    // The checked state is flipped before the search, so the search reads the new
                    // value.
                    menuItem.setChecked(!menuItem.isChecked());
                    menuItem.setIcon(menuItem.isChecked() ? R.mipmap.ic_favorite_white_24dp : R.drawable.ic_favorite_border_24);
                    menuItem.getIcon().mutate().setColorFilter(titleColor, PorterDuff.Mode.SRC_IN);
                    photoCornerView.search(searchKeyword, favoriteItem.isChecked());
                    return true;
                }
                return false;
            }

            @Override
            public void onMenuClosed(@NonNull Menu menu) {
                MenuProvider.super.onMenuClosed(menu);
            }
        }, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }

    /**
     * The returned Completable fetches the class photos, turns each PostDisplay into a
     * PostCardItem and lets the view display them. On success the search action is collapsed,
     * which also hides and resets the favourite filter. A null list becomes an empty one.
     */
    private Completable load() {
        // One Glide request manager, tied to this fragment, is shared by the view and by every
        // card.
        RequestManager requestManager = Glide.with(this);
        // Read once per load, so every card from this load carries the same centre.
        CenterRecord selectedCenter = centerService.getSelectCenterRecord();
        return photoCornerView.load(photoService.getClassPhoto()
                        .doOnSuccess(itemList -> searchItem.collapseActionView())
                        .map(postDisplayList -> Stream.ofNullable(postDisplayList)
                                .map(postDisplay -> new PostCardItem<>(selectedCenter, locale, postDisplay, postCardPresenter, requestManager))
                                .toList()),
                requestManager).doOnComplete(() -> {
            // Scrolls only when an update event arrived since the last completed load; clearing
            // the flag keeps the position on later reloads.
            if (isScrollToTop) {
                photoCornerView.scrollToTop();
                isScrollToTop = false;
            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Injection runs before super.onAttach, and the locale is read after it, because
        // localization is null until injection has run.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        locale = localization.getLocale();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Once the view is destroyed, the listener is dropped and the field cleared, so
        // onBackPress treats search as closed.
        if (mSearchView != null) {
            mSearchView.setOnQueryTextListener(null);
            mSearchView = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view reference is kept past onDestroyView and cleared only here.
        photoCornerView = null;
    }

    @Override
    public void onBackPress() {
        // The cast assumes the host activity is a MainActivity.
        MainActivity mainActivity = (MainActivity) activity;
        // With no search view, or with the search closed, Back goes to the notifications centre;
        // with the search open, Back only closes it.
        if (mSearchView == null || mSearchView.isIconified()) {
            mainActivity.setNotificationsCenterFragment();
        } else {
            mSearchView.setIconified(true);
        }
    }

    /**
     * This listener receives the thumbnail clicks that the presenter forwards.
     */
    public void setOnClickedThumbnail(OnClickedThumbnail onClickedThumbnail) {
        this.onClickedThumbnail = onClickedThumbnail;
    }

    public interface OnClickedThumbnail {
        void onClickedThumbnail(CenterRecord centerRecord, PostDisplay postDisplay, PostAttachmentDisplay postAttachmentDisplay);
    }

    /**
     * One instance is shared by every card. It turns card actions into service calls and serves
     * the localized texts.
     */
    private class PostCardPresenter implements PostCard.Presenter<CenterRecord> {

        private final String likeHint;
        private final String favouriteHint;
        private final String shareHint;
        private final Locale locale;

        PostCardPresenter(Locale locale) {
            this.locale = locale;
            this.likeHint = localization.getTitle("Like");
            this.favouriteHint = localization.getTitle("Favourite");
            this.shareHint = localization.getTitle("Share");
        }

        @Override
        public void onClickedEdit(CenterRecord centerRecord, PostDisplay postDisplay) {

        }

        @Override
        public void onClickedThumbnail(CenterRecord centerRecord, PostDisplay postDisplay, PostAttachmentDisplay postAttachmentDisplay) {
            onClickedThumbnail.onClickedThumbnail(centerRecord, postDisplay, postAttachmentDisplay);
        }

        @Override
        public Single<PostDisplay> onClickedLike(CenterRecord centerRecord, PostDisplay postDisplay) {
            // The server call runs first and the local flag changes only on success, so a failed
            // call leaves postDisplay as it was and the Single reports the error. The same
            // instance is emitted.
            boolean isLike = !postDisplay.isLiked();
            return photoService.setLikePost(centerRecord, postDisplay, isLike)
                    .toSingle(() -> postDisplay)
                    .doOnSuccess((result) -> postDisplay.setIsLike(isLike));
        }

        @Override
        public Single<PostDisplay> onClickedFavorite(CenterRecord centerRecord, PostDisplay postDisplay) {
            // Same flow as onClickedLike: flip the favourite flag on the server, then store it
            // locally on success.
            boolean isFavorite = !postDisplay.isFavorite();
            return photoService.setFavoritePost(centerRecord, postDisplay, isFavorite)
                    .toSingle(() -> postDisplay)
                    .doOnSuccess((result) -> postDisplay.setIsFavorite(isFavorite));
        }

        @Override
        public void onClickedShare(CenterRecord centerRecord, PostDisplay postDisplay) {
            // Shares the file URLs of all of the post's attachments, in attachment order.
            DialogBuilder.share(activity,
                    okHttpClient,
                    localization,
                    ((IParentApplication) application).getApplicationId(),
                    Stream.of(postDisplay.getAttachments()).map(PostAttachmentDisplay::getFileURL).toList());
        }

        /**
         * You like it
         * You and 1 other like it
         * You and n others like it
         * 1 person likes it
         * n others like it
         */
        @Override
        public String getLikeDescription(CenterRecord centerRecord, boolean liked, int likeCount) {
            // Examples: liked with a count of 2 gives "You and 1 other like it"; liked with 5
            // gives "You and 4 others like it"; liked with 1 or fewer gives "You like it". Not
            // liked with 1 gives "1 person likes it"; with 3 gives "3 others like it"; with 0 or
            // less gives an empty string.
            return liked ? (likeCount == 2) ? localization.getTitle("You and 1 other like it")
                    : (likeCount > 2) ? String.format(locale, "%s %d %s"
                    , localization.getTitle("You and"), (likeCount - 1), localization.getTitle("others like it"))
                    : localization.getTitle("You like it")
                    : (likeCount == 1) ? localization.getTitle("1 person likes it")
                    : (likeCount > 1) ? String.format(locale, "%d %s"
                    , likeCount, localization.getTitle("others like it")) : "";
        }

        @Override
        public String getLikeHint() {
            return likeHint;
        }

        @Override
        public String getFavoriteHint() {
            return favouriteHint;
        }

        @Override
        public String getShareHint() {
            return shareHint;
        }
    }
}
