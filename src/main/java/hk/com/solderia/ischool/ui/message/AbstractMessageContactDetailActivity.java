/*
 * Hosts the message-contact screens in one container, swapping fragments for the contact detail, a
 * contact picker for forwarding, and an image card viewer. onCreate builds a themed toolbar with
 * its own title view and avatar logo, and installs the detail fragment only on a fresh start. Each
 * fragment reports its tag through onFragmentStart, which sets the toolbar title and logo for it.
 * A back press first leaves full-screen video, then pops the fragment back stack, and finishes
 * with RESULT_OK once only the first entry remains. Subclasses supply the colors, theme, HTTP
 * client, services and detail fragment.
 */
package hk.com.solderia.ischool.ui.message;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.annimon.stream.Objects;
import com.annimon.stream.Optional;
import com.annimon.stream.OptionalInt;
import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import eu.davidea.flexibleadapter.utils.FlexibleUtils;

import hk.com.solderia.backend.CustomBackendApplication;
import hk.com.solderia.backend.activities.AbstractBaseActivity;
import hk.com.solderia.backend.callback.AbstractOnFragmentStartListener;
import hk.com.solderia.backend.callback.OnBackCallback;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.message.IMessage;
import hk.com.solderia.backend.message.data.AbstractMessage;
import hk.com.solderia.backend.message.data.ImageItem;
import hk.com.solderia.backend.message.data.MessageContactContent;
import hk.com.solderia.backend.message.data.MessageContent;
import hk.com.solderia.backend.message.data.MessageContentAttachment;
import hk.com.solderia.backend.message.service.MessageContactService;
import hk.com.solderia.backend.message.service.MessageService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.localization.ILocalize;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.databinding.ActivityMessageContactDetailBinding;
import hk.com.solderia.ischool.ui.databinding.WidgetToolbarImageBinding;
import hk.com.solderia.ischool.util.Ui;
import hk.com.solderia.ischool.widget.imageslider.fullscreens.FullScreenImageItem;
import hk.com.solderia.ischool.widget.imageslider.fullscreens.FullScreenImageViewerActivity;
import hk.com.solderia.ischool.widget.message.items.MessageContactItem;
import hk.com.solderia.ischool.widget.recycleview.FilterableRecyclerViewFragment;

import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;

/**
 * Generic over the application, center, parent-student and message types so the services and
 * detail fragment from subclasses share one message type M.
 */
public abstract class AbstractMessageContactDetailActivity<
        A extends CustomBackendApplication<C, P>,
        C extends AbstractCenterRecord,
        P extends ParentStudentRecord,
        M extends AbstractMessage> extends AbstractBaseActivity<A>
        implements AbstractOnFragmentStartListener,
        AbstractMessageContactDetailFragment.Listener<M>, ILocalize, IMessage {

    /**
     * These tags name fragment transactions and are matched again in onFragmentStart to pick the
     * toolbar title.
     */
    private final String TAG_MESSAGE_CONTACT = "MessageContactFragment";
    private final String TAG_BROADCAST = "BroadcastFragment";
    public static final String TAG_NEW_CONTACT = "NEW_CONTACT";
    /**
     * Stays null until photos are first listed; its simple class name serves as its fragment tag.
     */
    ImageCardsFragment<A, C, P> imageCardsFragment;
    /**
     * Reassigned each time a detail fragment is installed, so it refers to the latest one.
     */
    AbstractMessageContactDetailFragment<A, C, P, M> messageContactDetailFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final LayoutInflater inflater = LayoutInflater.from(this);
        ActivityMessageContactDetailBinding viewBinding =
                ActivityMessageContactDetailBinding.inflate(inflater);
        setContentView(viewBinding.getRoot());
        final Toolbar toolbar = viewBinding.toolbar;
        // setTitle writes to this binding, so it has to be inflated before any title change made
        // by this class.
        toolbarBinding = WidgetToolbarImageBinding.inflate(inflater);
        toolbar.addView(toolbarBinding.getRoot());
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        // Shows the activity's current title at start; onFragmentStart replaces it once a fragment
        // reports in.
        toolbarBinding.title.setText(getTitle());
        int mainColor = getMainColor();
        int titleTextColor = getTitleTextColor();
        viewBinding.appBarLayout.setBackgroundResource(android.R.color.transparent);
        Ui.setTheme(this, toolbar, getThemeRes(), mainColor, titleTextColor);
        // The action bar's own title is hidden, so the custom title view is colored here rather
        // than through the theme.
        toolbarBinding.title.setTextColor(titleTextColor);

        // After recreation the FragmentManager restores the fragments and back stack itself, so
        // adding again would stack a second detail fragment. Pushed here, the first entry makes
        // the back stack count 1, the point at which onBackPressed exits.
        if (savedInstanceState == null) {
            setMessageContactDetailFragment(getMessageContactDetailFragment(), true);
        }
    }

    @Override
    public void onFragmentStart(String tag) {
        LOGGER.debug("onFragmentStart(tag={})", tag);
        if (TextUtils.equals(tag, TAG_MESSAGE_CONTACT)) {
            // With no selected contact the title and logo keep their last state.
            final MessageContactContent messageContact = getMessageContactService().getSelectContact();
            if (messageContact != null) {
                setTitle(messageContact.getContactName());
                LOGGER.debug("MessageContact={}", messageContact);
                // An empty or null avatar URL hides the logo and removes its listener, so a hidden
                // logo never opens the viewer.
                if (!TextUtils.isEmpty(messageContact.getContactAvatarUrl())) {
                    LOGGER.info("Show Logo");
                    toolbarBinding.logo.load(Glide.with(this), messageContact.getContactAvatarUrl(), R.drawable.ic_boyimage);
                    toolbarBinding.logo.setOnClickListener(onImageClickListener);
                    toolbarBinding.logo.setVisibility(View.VISIBLE);
                } else {
                    LOGGER.info("Hide Logo");
                    toolbarBinding.logo.setOnClickListener(null);
                    toolbarBinding.logo.setVisibility(View.GONE);
                }
            }
        } else if (TextUtils.equals(tag, TAG_BROADCAST)) {
            setTitle(getLocalization().getTitle("Broadcast"));
            toolbarBinding.logo.setVisibility(View.GONE);
        } else if (TextUtils.equals(tag, TAG_NEW_CONTACT)) {
            setTitle(getLocalization().getTitle("New Contact"));
            toolbarBinding.logo.setVisibility(View.GONE);
        } else if (Objects.nonNull(imageCardsFragment) &&
                TextUtils.equals(tag, imageCardsFragment.getClass().getSimpleName())) {
            setTitle(getLocalization().getTitle("Document"));
            toolbarBinding.logo.setVisibility(View.GONE);
        } else {
            // An unknown tag changes nothing and only logs which fragments are held.
            LOGGER.debug("imageCardsFragment {}",
                    Optional.ofNullable(imageCardsFragment)
                            .map(Object::getClass)
                            .map(Class::getSimpleName)
                            .orElse("is null"));
            LOGGER.debug("messageContactDetailFragment {}",
                    Optional.ofNullable(messageContactDetailFragment)
                            .map(Object::getClass)
                            .map(Class::getSimpleName)
                            .orElse("is null"));
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // Mirrors the title into the custom toolbar view, since the action bar title display is
        // off.
        super.setTitle(title);
        toolbarBinding.title.setText(title);
    }

    private void setMessageContactDetailFragment(
            AbstractMessageContactDetailFragment<A, C, P, M> fragment, boolean isPush) {
        messageContactDetailFragment = fragment;
        // The broadcast flag is read at the time of the call, so the tag, and with it the title
        // onFragmentStart shows, follows the service's current mode.
        String tag = getMessageService().isBroadcast() ?
                TAG_BROADCAST : TAG_MESSAGE_CONTACT;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.layout_container, fragment, tag);
        // isPush is false when a forward target replaces the picker, so that switch adds no back
        // stack entry.
        if (isPush) {
            fragmentTransaction.addToBackStack(null);
        }
        fragmentTransaction.commit();
    }

    @Override
    public void onExitMessageContactDetailFragment() {
        onExit();
    }

    @Override
    public void onListMessagePhotos() {
        final MessageService<C, P, M> messageService = getMessageService();
        final MessageContent<M> messageContent = messageService.getSelectMessageContent();
        // Without a selected message nothing happens; a message with null photos still opens the
        // card viewer, with an empty array.
        final Optional<MessageContent<M>> optMessageContent = Optional.ofNullable(messageContent);
        optMessageContent.ifPresent(m -> {
            final ImageItem[] imageItems = Stream.ofNullable(m.getPhotos())
                    .map(MessageContentAttachment::toImageItem)
                    .toArray(ImageItem[]::new);
            setImageCardsFragment(imageItems);
        });
    }

    @Override
    public void onForwardMessage(MessageContactContent original, MessageContent<M> messageContent) {
        final MessageService<C, P, M> messageService = getMessageService();
        final MessageContactService<C, P> contactService = getMessageContactService();
        contactService.setForwardMessageContact(original);
        messageService.setSelectMessageContent(messageContent);
        // White is the fallback when the theme defines no accent color.
        int accentColor = FlexibleUtils.fetchAccentColor(this, Color.WHITE);
        RequestManager glide = Glide.with(this);
        contactService.retrieveNewContactList().doOnSuccess(messageContacts -> {
            FilterableRecyclerViewFragment fragment = FilterableRecyclerViewFragment.create(
                    getLocalization(),
                    messageContacts,
                    (optional) -> new MessageContactItem(optional, glide, accentColor),
                    MessageContactItem::getMessageContactContent,
                    OptionalInt.empty(),
                    getTitleTextColor(),
                    selectMessageContacts -> {
                        // Only the first selected contact is used; an empty or null selection
                        // clears the new contact and the selected message, and the picker stays
                        // shown.
                        Stream.ofNullable(selectMessageContacts)
                                .findFirst().ifPresentOrElse(messageContact -> {
                                    messageService.selectNewContact(messageContact);
                                    getSupportFragmentManager().popBackStack();
                                    setMessageContactDetailFragment(getMessageContactDetailFragment(), false);
                                }, () -> {
                                    messageService.selectNewContact(null);
                                    messageService.setSelectMessageContent(null);
                                });
                    });
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.layout_container, fragment, TAG_NEW_CONTACT);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }).as(bindLifecycle()).subscribe(messageContacts -> {
        }, throwable -> LOGGER.warn("retrieveNewContactList failed", throwable));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setImageCardsFragment(final ImageItem[] items) {
        // Opens at position 0; onExit is passed so the fragment can end the whole activity, not
        // just itself.
        imageCardsFragment = ImageCardsFragment.create(getLocalization(), items, 0, getOkHttpClient(), this::onExit);
        final FragmentManager fragmentManager = getSupportFragmentManager();
        final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.layout_container, imageCardsFragment, imageCardsFragment.getClass().getSimpleName());
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public void onBackPressed() {
        // Leaving full-screen video consumes the back press, so no fragment is popped.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        final FragmentManager fragmentManager = getSupportFragmentManager();
        // More than one entry means something sits above the first detail fragment. The last
        // fragment the manager lists is told first through OnBackCallback, then the entry is
        // popped. At one entry or fewer the activity finishes rather than leaving the container
        // empty.
        if (fragmentManager.getBackStackEntryCount() > 1) {
            LOGGER.debug("Back Count: {}", fragmentManager.getBackStackEntryCount());
            final List<Fragment> fragments = getSupportFragmentManager().getFragments();
            final Fragment fragment = fragments.get(fragments.size() - 1);
            if (fragment instanceof OnBackCallback) {
                final OnBackCallback callback = (OnBackCallback) fragment;
                callback.onBackPress();
            }
            fragmentManager.popBackStack();
        } else {
            onExit();
        }
    }

    public void onExit() {
        // Hands the launching intent back unchanged as the result data.
        setResult(Activity.RESULT_OK, getIntent());
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses and resumes the shared video player with the activity's lifecycle.
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player on destroy so none keeps running after this activity is gone.
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * Reads the selected contact at click time, so a contact changed after forwarding shows its
     * own avatar.
     */
    private final View.OnClickListener onImageClickListener = v -> {
        final MessageContactService<C, P> contactService = getMessageContactService();
        onAvatarClick(contactService.getSelectContact());
    };

    /**
     * Opens the full-screen viewer with the contact's avatar as its single image. It is reached
     * from the logo listener, which onFragmentStart attaches only while a selected contact has a
     * non-empty avatar URL; the argument is dereferenced at once. The localized strings go in as
     * extras under the keys the viewer looks up, and Position 0 points at the only item.
     */
    protected void onAvatarClick(MessageContactContent messageContact) {
        FullScreenImageItem item = new FullScreenImageItem();
        item.setUrl(messageContact.getContactAvatarUrl());
        item.setFileType("image");
        final ILocalization localization = getLocalization();
        final Intent intent = new Intent(this, FullScreenImageViewerActivity.class);
        intent.putExtra("ShareHint", localization.getTitle("Share"));
        intent.putExtra("AskPasswordMsg", localization.getTitle("This document is password protected."));
        intent.putExtra("InvalidPasswordTitle", localization.getTitle("Invalid Password"));
        intent.putExtra("InvalidPasswordMsg", localization.getTitle("Please enter the password again."));
        intent.putExtra("ErrorMsg", localization.getTitle("Invalid PDF file"));
        intent.putExtra("Position",  0);
        // Wraps the one item in a Parcelable array, the form passed in the FullScreenImageItems
        // extra.
        intent.putExtra("FullScreenImageItems", Stream.ofNullable(Collections.singletonList(item))
                .toArray(Parcelable[]::new));
        startActivity(intent);
    }

    /**
     * Inflated in onCreate and used afterwards by setTitle and onFragmentStart to update the title
     * and logo.
     */
    protected WidgetToolbarImageBinding toolbarBinding;

    /**
     * Passed with the theme resource to Ui.setTheme when the toolbar is built.
     */
    @ColorInt
    public abstract int getMainColor();

    /**
     * Colors the custom title view and is also passed to the forward contact picker.
     */
    @ColorInt
    public abstract int getTitleTextColor();

    @StyleRes
    public abstract int getThemeRes();

    /**
     * Given to the image cards fragment when photos are listed.
     */
    public abstract OkHttpClient getOkHttpClient();

    public abstract MessageContactService<C, P> getMessageContactService();

    public abstract MessageService<C, P, M> getMessageService();

    /**
     * Called each time a detail fragment is installed: on a fresh start and after a forward target
     * is picked, each time placing the returned fragment into the container.
     */
    public abstract AbstractMessageContactDetailFragment<A, C, P, M> getMessageContactDetailFragment();
}
