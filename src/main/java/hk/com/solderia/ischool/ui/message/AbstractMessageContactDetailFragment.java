/*
 * Shows the conversation with one message contact as a reversed list and lets the user compose,
 * send, reply to, filter, search and bulk-delete messages. onCreate builds the adapter, the shared
 * media helper, the Glide preloader and the action-mode helper, then subscribes to the message
 * service's event stream so that events for a selected center reload the list. onViewCreated calls
 * init, which wires the list, the editor, the forwarded-message check, the first load and the
 * options menu. loadData turns MessageService.getMessages results into MessageItem subclasses
 * chosen by direction and type and keeps them in messageItems; scrollToLastReadPosition or reload
 * then push that list into the adapter. Picked or captured attachments return through
 * activity-result launchers, are validated by the message service and added to the editor.
 * Subclasses supply the services, permission checks and file types, and the hosting context must
 * implement Listener.
 */
package hk.com.solderia.ischool.ui.message;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AsyncPlayer;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Collectors;
import com.annimon.stream.IntPair;
import com.annimon.stream.IntStream;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.google.android.material.snackbar.Snackbar;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import dagger.android.support.AndroidSupportInjection;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.SelectableAdapter;
import eu.davidea.flexibleadapter.helpers.ActionModeHelper;

import hk.com.solderia.backend.CustomBackendApplication;
import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.callback.OnBackCallback;
import hk.com.solderia.backend.communication.checksum.iSchoolResponseException;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.fragments.AbstractBaseFragment;
import hk.com.solderia.backend.message.data.AbstractMessage;
import hk.com.solderia.backend.message.data.AttachmentItem;
import hk.com.solderia.backend.message.data.Channel;
import hk.com.solderia.backend.message.data.MessageContactContent;
import hk.com.solderia.backend.message.data.MessageContactRecord;
import hk.com.solderia.backend.message.data.MessageContent;
import hk.com.solderia.backend.message.data.MessageContentAttachment;
import hk.com.solderia.backend.message.data.MessageEvent;
import hk.com.solderia.backend.message.data.MessageType;
import hk.com.solderia.backend.message.service.MessageContactService;
import hk.com.solderia.backend.message.service.MessageService;
import hk.com.solderia.backend.message.service.OutboxMessageService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.localization.ILocalize;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.util.ActivityUtils;
import hk.com.solderia.backend.util.FileType;
import hk.com.solderia.backend.util.Permission;
import hk.com.solderia.backend.util.PhotoStorageUtils;
import hk.com.solderia.backend.util.bitmap.BitmapUtils;
import hk.com.solderia.backend.util.media.MediaUtil;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.core.glide.RotateTransformation;
import hk.com.solderia.ischool.ui.databinding.FragmentMessageContactDetailBinding;
import hk.com.solderia.ischool.util.DialogBuilder;
import hk.com.solderia.ischool.util.Ui;
import hk.com.solderia.ischool.widget.dialog.RecyclerViewBottomSheetDialog;
import hk.com.solderia.ischool.widget.imageslider.editor.PhotoParamEditorActivity;
import hk.com.solderia.ischool.widget.imageslider.fullscreens.FullScreenImageItem;
import hk.com.solderia.ischool.widget.imageslider.fullscreens.FullScreenImageViewerActivity;
import hk.com.solderia.ischool.widget.media.AttachmentAudioRecorderEditText;
import hk.com.solderia.ischool.widget.media.helper.iSchoolMediaHelper;
import hk.com.solderia.ischool.widget.media.iSchoolAudioPlayer;
import hk.com.solderia.ischool.widget.message.MessageEditor;
import hk.com.solderia.ischool.widget.message.ShareAttachmentListener;
import hk.com.solderia.ischool.widget.message.items.MessageItem;
import hk.com.solderia.ischool.widget.message.items.OnClickViewMoreListener;
import hk.com.solderia.ischool.widget.message.items.PhotoMessageItem;
import hk.com.solderia.ischool.widget.message.items.ReceivedPhotoMessageItem;
import hk.com.solderia.ischool.widget.message.items.ReceivedTextMessageItem;
import hk.com.solderia.ischool.widget.message.items.ReceivedVoiceMessageItem;
import hk.com.solderia.ischool.widget.message.items.SentPhotoMessageItem;
import hk.com.solderia.ischool.widget.message.items.SentTextMessageItem;
import hk.com.solderia.ischool.widget.message.items.SentVoiceMessageItem;
import hk.com.solderia.ischool.widget.message.items.TextMessageItem;
import hk.com.solderia.ischool.widget.message.items.UnreadMessageCountItem;
import hk.com.solderia.ischool.widget.recycleview.RecyclerViewProgressUtils;
import hk.com.solderia.ischool.widget.recycleview.glide.RecyclerViewPreloadModelProvider;
import hk.com.solderia.ischool.widget.recycleview.glide.RecyclerViewViewPreloadSizeProvider;
import hk.com.solderia.ischool.widget.recycleview.items.CheckableImageItem;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import j$.time.Duration;
import j$.util.Objects;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;

/**
 * A, C and S are the application, center and student record types shared with
 * AbstractBaseFragment. M is the concrete message type that every list item carries and that the
 * abstract delete and service hooks receive.
 */
public abstract class AbstractMessageContactDetailFragment<
        A extends CustomBackendApplication<C, S>,
        C extends AbstractCenterRecord,
        S extends ParentStudentRecord,
        M extends AbstractMessage>
        extends AbstractBaseFragment<A, C, S>
        implements OnBackCallback, ILocalize, ShareAttachmentListener {

    /**
     * Bundle key for the layout manager's scroll state, stored next to the adapter's own saved
     * state in the same bundle.
     */
    private static final String BUNDLE_RECYCLERVIEW_STATE = "BUNDLE_RECYCLERVIEW_STATE";

    /**
     * Assigned in onCreateView and set to null in onDestroy, so it is only usable between those
     * two calls.
     */
    protected FragmentMessageContactDetailBinding binding;
    /**
     * Created in onCreate, before any view exists, so that listeners, the preloader and the
     * action-mode helper can be attached to it first. Because the layout is reversed, index 0
     * holds the newest message and is drawn at the bottom.
     */
    private FlexibleAdapter<MessageItem<?, M>> adapter;
    //Widget
    protected ActionModeHelper actionModeHelper;
    /**
     * Set only when the options menu is created, so setFilterItem must tolerate null before that.
     */
    protected MenuItem mActionFilter;
    /**
     * Search menu entry found in onCreateMenu; setSearchItem reads its action view.
     */
    private MenuItem mSearchItem;
    /**
     * Action view of mSearchItem; its text listener drives the adapter filter.
     */
    protected SearchView searchView;

    /**
     * Glide manager tied to this fragment. It feeds the preloader and the editor's attachment
     * thumbnails.
     */
    protected RequestManager requestManager;
    /**
     * Maps each list item to its photo attachments and each attachment to a bitmap request. It is
     * handed to every message item and to the editor's reply preview.
     */
    private RecyclerViewPreloadModelProvider<MessageItem<?, M>, MessageContentAttachment> preloadModelProvider;
    /**
     * Scroll listener that preloads attachment images for up to 25 items beyond the visible range.
     */
    private RecyclerViewPreloader<MessageContentAttachment> recyclerViewPreloader;

    protected View.OnClickListener avatarOnClickListener;
    /**
     * Refreshed on every scroll. The scroll listener uses them to decide whether the playing voice
     * message has left the screen.
     */
    private int firstVisibleItem, lastVisibleItem;
    /**
     * One player helper shared by all voice items. Its play position and tag identify the item
     * that is currently playing.
     */
    private iSchoolMediaHelper mediaHelper;
    /**
     * Player options given to the helper and to every voice item.
     */
    private iSchoolMediaHelper.iSchoolMediaHelperBuilder mediaHelperBuilder;
    /**
     * Created in setRecyclerView. Scrolling, visible-range checks and state saving all go through
     * it.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Host context, cast in onAttach. It supplies colours and handles the photo-list and exit
     * navigation.
     */
    private Listener<M> listener;
    /**
     * Plays the success sound after a message is sent.
     */
    private AsyncPlayer asyncPlayer;

    //Data
    protected List<MessageItem<?, M>> messageItems;

    /**
     * The adapter has to exist before setRecyclerAdapter configures it. The event subscription is
     * bound to ON_DESTROY, not to the view, so it outlives view recreation.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        LOGGER.debug("onCreate");
        super.onCreate(savedInstanceState);
        // Named player on its own thread, used only for the send-success sound.
        asyncPlayer = new AsyncPlayer("asyncPlayer");
        adapter = new FlexibleAdapter<>(new ArrayList<>());
        // Builds the media helper before any voice item can be created in loadData.
        setAudioPlayer();
        // Attaches listeners, the preloader and the action-mode helper to the adapter created just
        // above.
        setRecyclerAdapter();
        //Event Listener
        getMessageService().getMessageSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .filter(messageEvent -> Stream.of(messageEvent.getCenterRecrods())
                        .anyMatch(getCenterService()::isCenterSelected))
                .flatMapCompletable(messageEvent -> {
                    // Only events whose center records include a currently selected center get
                    // this far. For example, an event for an unselected center is dropped by the
                    // filter above.
                    LOGGER.debug("Reload Data by {}", messageEvent);
                    // onErrorComplete turns a failed reload into completion, so one failure does
                    // not end the flatMapCompletable and later events still reload.
                    return reload(messageEvent).onErrorComplete();
                })
                .as(RxUtils.bindLifeCycle(this, Lifecycle.Event.ON_DESTROY))
                .subscribe();
    }

    /**
     * Creates the media helper around an iSchoolAudioPlayer and configures shared options. The
     * play tag marks players started from this screen.
     */
    public void setAudioPlayer() {
        mediaHelper = new iSchoolMediaHelper(activity, new iSchoolAudioPlayer(activity));
        mediaHelperBuilder = new iSchoolMediaHelper.iSchoolMediaHelperBuilder();
        mediaHelperBuilder
                .setIsTouchWiget(true)
                .setCacheWithPlay(true)
                .setReleaseWhenLossAudio(true)
                .setShowDragProgressTextOnSeekBar(true)
                .setPlayTag("MessageContactDetailFragment");
        // The helper keeps this builder, and the same builder is passed to each voice item.
        mediaHelper.setGsyVideoOptionBuilder(mediaHelperBuilder);
    }

    /**
     * Configures selection behaviour, the Glide preloading pipeline and the multi-delete action
     * mode. It runs once, in onCreate.
     */
    protected void setRecyclerAdapter() {
        // Starts in IDLE mode. Selection mode is entered only through actionModeHelper, from a
        // long-press delete.
        adapter
                .setNotifyChangeOfUnfilteredItems(true)
                .setMode(SelectableAdapter.Mode.IDLE);
        // A long press opens the subclass's "view more" handler with the position and content.
        // Nothing happens if the item is missing or the subclass returns no handler.
        adapter.addListener((FlexibleAdapter.OnItemLongClickListener) position -> {
            MessageItem<?, M> messageItem = adapter.getItem(position);
            if (messageItem != null) {
                OnClickViewMoreListener<M> onClickViewMoreListener = getOnClickViewMoreListener();
                if (onClickViewMoreListener != null) {
                    onClickViewMoreListener.onClickViewMore(position, messageItem.getMessageContent());
                }
            }
        });
        // While selection is active, a click toggles selection through the helper and redraws that
        // row so its checked state shows. In IDLE mode it returns false and no selection changes.
        adapter.addListener((FlexibleAdapter.OnItemClickListener) (view, position) -> {
            if ((adapter.getMode() != SelectableAdapter.Mode.IDLE) && (actionModeHelper != null)) {
                boolean res = actionModeHelper.onClick(position);
                adapter.notifyItemChanged(position);
                LOGGER.debug("Mode: {}, Item#{}, isSelected: {}", adapter.getMode(), position, adapter.isSelected(position));
                return res;
            }
            return false;
        });
        /**********************************************************************************************************************
         * For Glide Image Loading Design
         **********************************************************************************************************************/
        requestManager = Glide.with(this);
        // Shared options: 5 dp rounded corners plus a center crop, applied after each request's
        // own transforms.
        final RequestOptions options = new RequestOptions()
                .transform(new RoundedCorners(Ui.convertDpToPixel(activity, 5)))
                .centerCrop();
        // Preload sizes come from each attachment's own width and height, not from measured views.
        RecyclerViewViewPreloadSizeProvider<MessageContentAttachment> preloadSizeProvider = new RecyclerViewViewPreloadSizeProvider<>(
                attachment -> new Integer[]{attachment.getWidth(), attachment.getHeight()});
        // The preload models for an item are its message content's photo list.
        preloadModelProvider = new RecyclerViewPreloadModelProvider<>(
                requestManager,
                messageItem -> messageItem.getMessageContent().getPhotos());
        // Returns null, meaning no preload, for anything that is not an image, video or PDF, or
        // that has no URL. The thumbnail URL is preferred and the full photo URL is the fallback.
        // Example: thumbnail null and photoUrl "u" loads "u".
        preloadModelProvider.setRequestBuilderMapper(attachment -> {
            RequestBuilder<Bitmap> requestBuilder = null;
            if (attachment.isImage() || attachment.isVideo() || attachment.isPDF()) {
                Optional<String> photoUrlOptional = Optional.ofNullable(
                        Optional.ofNullable(attachment.getThumbnail())
                                .orElse(attachment.getPhotoUrl()));
                if (photoUrlOptional.isPresent()) {
                    String photoUrl = photoUrlOptional.get();
                    LOGGER.info("Load image {} with angle {} size [width={}, height={}]", photoUrl, attachment.getAngle(), attachment.getWidth(), attachment.getHeight());
                    // The URL is the cache signature, so each URL gets its own cache entry. Center
                    // crop comes before rotation by the attachment angle, and a half-size
                    // thumbnail shows first.
                    requestBuilder = preloadModelProvider.getRequestManager().asBitmap()
                            .load(Uri.parse(photoUrl))
                            .transform(new MultiTransformation<>(new CenterCrop(), new RotateTransformation(attachment.getAngle())))
                            .signature(new ObjectKey(photoUrl))
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .thumbnail(0.5f)
                            .placeholder(R.drawable.image_placeholder)
                            .error(R.drawable.error_placeholder)
                            .apply(options);
                }
            }
            return requestBuilder;
        });
        // Gives the provider access to the adapter's items by position.
        preloadModelProvider.setAdapter(adapter);
        // The final argument, 25, is the maximum number of items to preload ahead.
        recyclerViewPreloader = new RecyclerViewPreloader<>(
                requestManager,
                preloadModelProvider,
                preloadSizeProvider,
                25);
        // Helper for multi-select deletion using the multiple_delete menu. Selection starts
        // through onDeleteMessage's onLongClick.
        actionModeHelper = new ActionModeHelper(
                adapter,
                R.menu.multiple_delete,
                new ActionMode.Callback() {
                    // Hides the editor while selecting. Returning false aborts the action mode, so
                    // it starts only if every selected message passes isEnableDeleteMessage. An
                    // empty selection passes, because allMatch on nothing is true.
                    @Override
                    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                        LOGGER.debug("onCreateActionMode");
                        binding.messageEditor.setVisibility(View.GONE);
                        //Every selected message must be deletable
                        return Stream.of(Stream.ofNullable(adapter.getSelectedPositions())
                                .map(adapter::getItem)
                                .map(messageItem -> messageItem.getMessageContent().getMessageItem())
                                .toArray(AbstractMessage[]::new))
                                .allMatch(message -> isEnableDeleteMessage((M) message));
                    }

                    // Redraws all rows so they show their selectable state. Returning false means
                    // the menu was not changed.
                    @Override
                    public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
                        LOGGER.debug("onPrepareActionMode");
                        adapter.notifyDataSetChanged();
                        return false;
                    }

                    // Reacts only to action_delete. The selection is filtered to deletable
                    // messages again before deletion, so non-deletable ones are skipped rather
                    // than failing the batch.
                    @Override
                    public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
                        LOGGER.debug("onActionItemClicked");
                        if (menuItem.getItemId() == R.id.action_delete) {
                            // Converts selected positions to items and then to the underlying
                            // messages, in selection order.
                            AbstractMessage[] rows = Stream.ofNullable(adapter.getSelectedPositions())
                                    .map(adapter::getItem)
                                    .map(messageItem -> messageItem.getMessageContent().getMessageItem())
                                    .filter(AbstractMessageContactDetailFragment.this::isEnableDeleteMessage)
                                    .toArray(AbstractMessage[]::new);
                            //Delete message when select delete button
                            getMessageService().delete((M[]) rows)
                                    .compose(RxUtils.applyCompletableSchedulers())
                                    .doOnComplete(() -> actionModeHelper.destroyActionModeIfCan())
                                    .compose(DialogBuilder.applyCompletableProgressDialog(activity))
                                    .as(bindLifecycle())
                                    .subscribe();
                        }
                        // Returns false for every item, including delete.
                        return false;
                    }

                    // Restores IDLE mode and redraws only the rows on screen. The editor comes
                    // back only if sending is allowed.
                    @Override
                    public void onDestroyActionMode(ActionMode actionMode) {
                        LOGGER.debug("onDestroyActionMode");
                        adapter.setNotifyChangeOfUnfilteredItems(true).setMode(SelectableAdapter.Mode.IDLE);
                        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                        // The +1 makes the range include the last visible row, because
                        // IntStream.range excludes its end. Example: visible rows 3 to 7 notify 3,
                        // 4, 5, 6 and 7.
                        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition() + 1;
                        LOGGER.debug("Notify update from={} to={}", firstVisibleItemPosition, lastVisibleItemPosition);
                        IntStream.range(firstVisibleItemPosition, lastVisibleItemPosition)
                                .forEach(adapter::notifyItemChanged);
                        if (isEnableSendMessage()) {
                            //Show/Hide Message Editor
                            binding.messageEditor.setVisibility(View.VISIBLE);
                        }
                    }
                }) {
            // Chooses the singular string for exactly one selected item and the plural string
            // otherwise. The count is passed as text.
            @Override
            public void updateContextTitle(int count) {
                if (mActionMode != null) {
                    mActionMode.setTitle(count == 1 ?
                            getString(R.string.action_selected_one, Integer.toString(count)) :
                            getString(R.string.action_selected_many, Integer.toString(count)));
                }
            }
        }
                .withDefaultMode(SelectableAdapter.Mode.IDLE)
                .disableDragOnActionMode(true)
                .disableSwipeOnActionMode(true);
    }

    /**
     * Inflates the view binding. init runs later, from onViewCreated, once the view exists.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMessageContactDetailBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // init needs the binding and the view lifecycle owner, so it runs here and not in
        // onCreate.
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    /**
     * Drops editor focus when returning to the screen and resumes the shared GSY player.
     */
    @Override
    public void onResume() {
        super.onResume();
        binding.messageEditor.clearFocus();
        GSYVideoManager.onResume(false);
    }

    /**
     * A reversed, stack-from-end layout puts position 0, the newest message, at the bottom and
     * keeps the list anchored there.
     */
    private void setRecyclerView() {
        layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, true) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return super.generateDefaultLayoutParams();
            }
        };
        // The list's size is allowed to change with its content.
        binding.recyclerView.setHasFixedSize(false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setNestedScrollingEnabled(false);
        layoutManager.setStackFromEnd(true);
        // The Glide preloader works as a scroll listener, so it must be added to the view to run.
        binding.recyclerView.addOnScrollListener(recyclerViewPreloader);
        // Hands the adapter to the shared progress and empty-state helper, which later updateItems
        // calls also use.
        RecyclerViewProgressUtils.initAdapter(binding.recyclerView, adapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Records the visible range for the voice-playback check below.
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // A negative play position means nothing is playing, so the check is skipped.
                if (mediaHelper.getPlayPosition() >= 0) {
                    //Release the playing voice message once it scrolls out of view
                    int position = mediaHelper.getPlayPosition();
                    // Only players started by voice items are released here; other tags are left
                    // alone.
                    if (mediaHelper.getPlayTAG().equals("VoiceMessageItem")) {
                        // Example: rows 4 to 10 visible and the voice at 12 playing, so it is
                        // released and row 12 redraws as stopped.
                        if ((position < firstVisibleItem) || (position > lastVisibleItem)) {
                            GSYVideoManager.releaseAllVideos();
                            mediaHelper.releaseVideoPlayer();
                            adapter.notifyItemChanged(position);
                        }
                    }
                }
            }
        });
    }

    /**
     * Wires the editor's attachment sources, in this order: take photo, pick photos, record video,
     * pick videos, pick PDFs, edit one attachment. For non-broadcast conversations it also sets up
     * voice recording and sending.
     */
    protected void setMessageEditor(MessageEditor messageEditor) {
        messageEditor.setVisibility(View.VISIBLE);
        messageEditor.setLocalization(getLocalization());
        // The available file types come from the center service, filtered by the subclass's
        // file-type set.
        messageEditor.setAttachment(
                getCenterService().getAvailableFileTypes(getIFileType()),
                () -> Permission.requestPermissions(this, getLocalization(), Permission.ACTION_TAKE_PHOTO)
                        .andThen(Single.<File>create(emitter -> emitter.onSuccess(BitmapUtils.getTempOutputMediaFile(activity))))
                        .map(value -> PhotoStorageUtils.getUriFromFileProvider(activity, application.getApplicationId(), value))
                        .doOnSuccess(value -> {
                            // The URI is stored before launching the camera, because the
                            // take-photo result callback reads selectedImageUri and gets nothing
                            // else back.
                            selectedImageUri = value;
                            takePhotoActivityResultLauncher.launch(ActivityUtils.getTakePhotoIntent(selectedImageUri));
                        })
                        .as(bindLifecycle())
                        .subscribe(),
                () -> selectPhotoActivityResultLauncher.launch(ActivityUtils.getSelectMultiplePhotoFromGalleryIntent()),
                () -> Permission.requestPermissions(this, getLocalization(), Permission.ACTION_RECORD_VIDEO)
                        .andThen(Single.<File>create(emitter -> emitter.onSuccess(BitmapUtils.getTempOutputMediaFile(activity, "mp4")))
                                .map(value -> PhotoStorageUtils.getUriFromFileProvider(activity, application.getApplicationId(), value))
                                .doOnSuccess(value -> {
                                    // The same stored-URI approach as for photos. The record-video
                                    // result callback reads selectedImageUri.
                                    selectedImageUri = value;
                                    recordingVideoActivityResultLauncher.launch(ActivityUtils.getRecordVideoIntent(selectedImageUri));
                                }))
                        .as(bindLifecycle())
                        .subscribe(),
                () -> selectVideoActivityResultLauncher.launch(ActivityUtils.getSelectMultipleVideoFromGalleryIntent()),
                () -> {
                    // Localized title for the PDF picker chooser.
                    String title = getLocalization().getTitle("Select");
                    selectPDFActivityResultLauncher.launch(ActivityUtils.getSelectMultiplePDFFromPickerIntent(activity, title));
                },
                photoParam -> {
                    // Finds the index of the tapped attachment by equals. The index is -1 if it is
                    // absent or the list is null, and the editor activity receives that index with
                    // the full list.
                    List<AttachmentItem> photoParams = messageEditor.getPhotoParams();
                    int position = Stream.ofNullable(photoParams)
                            .indexed()
                            .filter(item -> Objects.equals(item.getSecond(), photoParam))
                            .map(IntPair::getFirst)
                            .findFirst()
                            .orElse(-1);
                    editPhotoActivityResultLauncher.launch(
                            PhotoParamEditorActivity.getIntent(activity, position, true, photoParams));
                });
        // Restores any pending reply preview held by the message service.
        messageEditor.setReplyMessage(getMessageService().getReplyMessageContent(), preloadModelProvider);
        // Broadcast conversations get none of the recording or sending wiring below.
        if (!getMessageService().isBroadcast()) {
            //Set recording audio listener
            messageEditor.setAvatar(null, null);
            messageEditor.setSelectRecordAudioListener(
                    AttachmentAudioRecorderEditText.SelectRecodingAudioListener.Builder.create(this, getLocalization()),
                    file -> {
                        Uri uri = PhotoStorageUtils.getUriFromFileProvider(activity, application.getApplicationId(), file);
                        Duration duration = MediaUtil.getDuration(activity, uri).blockingGet();
                        LOGGER.info("File {} size {}", uri.getPath(), PhotoStorageUtils.getFileSize(activity, uri));
                        AttachmentItem attachmentItem = new AttachmentItem(uri, 0);
                        attachmentItem.setFileType("audio");
                        // The duration is truncated to whole seconds and stored in both size
                        // slots. Example: 12.7 s gives {12, 12}.
                        int size = (int) duration.getSeconds();
                        attachmentItem.setSize(new int[]{size, size});
                        return attachmentItem;
                    });
            //when click send button
            messageEditor.setSendMessageListener((message, attachments) -> {
                // Shows the message at once as a sent item, then returns the send Completable for
                // the editor to run.
                MessageService<C, S, M> messageService = getMessageService();
                // Index 0 is the newest item, so its channel becomes the default for the reply.
                MessageItem<?, M> messageItem = adapter.getItem(0);
                Channel defaultChannel = Channel.APP;
                if (messageItem != null) {
                    defaultChannel = messageItem.getMessageContent().getMessageItem().getChannel();
                    LOGGER.info("Last Message is sent by {}", defaultChannel);
                    // Example: if the last message came over APP_SMS, the new one is sent over
                    // APP. Any other channel is kept, and an empty list keeps APP.
                    if (defaultChannel == Channel.APP_SMS) {
                        defaultChannel = Channel.APP;
                    }
                }
                MessageContactContent contact = getMessageContactContent();
                // Builds local content from the raw text and attachments so it can be displayed
                // before the server answers.
                MessageContent<M> sendingMessageContent =
                        messageService.getSentMessageContent(activity, contact, activity.getString(R.string.time_format_server), message, attachments);
                OnClickViewMoreListener<M> onClickViewMoreListener = getOnClickViewMoreListener();
                MessageItem<?, M> sentMessageItem;
                // Picks the item class by content type. Anything that is neither text nor audio is
                // shown as a photo item.
                if (sendingMessageContent.getType() == MessageContent.Type.Text) {
                    sentMessageItem = new SentTextMessageItem<>(
                            sendingMessageContent,
                            preloadModelProvider,
                            onClickViewMoreListener,
                            onDeleteListener,
                            onClickReplyMessageListener,
                            onSelectableListener);
                } else if (sendingMessageContent.getType() == MessageContent.Type.Audio) {
                    // Clears the stored play position and tag before the insert below shifts every
                    // existing position by one.
                    mediaHelper.setPlayPositionAndTag(-1, "");
                    sentMessageItem = new SentVoiceMessageItem<>(
                            sendingMessageContent,
                            preloadModelProvider,
                            mediaHelper,
                            mediaHelperBuilder,
                            onDeleteListener,
                            AbstractMessageContactDetailFragment.this,
                            onClickViewMoreListener,
                            onClickReplyMessageListener,
                            onSelectableListener);
                } else {
                    sentMessageItem = new SentPhotoMessageItem<>(
                            sendingMessageContent,
                            preloadModelProvider,
                            onClickImageListener,
                            AbstractMessageContactDetailFragment.this,
                            onClickViewMoreListener,
                            onDeleteListener,
                            onClickReplyMessageListener,
                            onSelectableListener);
                }
                // Inserts at the bottom and scrolls there so the new message is visible right
                // away.
                adapter.addItem(0, sentMessageItem);
                layoutManager.scrollToPositionWithOffset(0, 0);
                // Sends to the selected contact on the chosen channel. Errors and success are
                // handled on the main thread; the work is subscribed on the io scheduler.
                return getMessageService().sendMessage(
                        activity,
                        contact.getMessageContact(),
                        defaultChannel,
                        message,
                        attachments)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError(e -> {
                            // For this exception the message is shown as it is.
                            if (e instanceof OutboxMessageService.SendMessageException) {
                                DialogBuilder.build(activity, R.style.ischool_dialog_theme)
                                        .setMessage(e.getMessage())
                                        .setPositiveButton(android.R.string.ok, null)
                                        .show();
                            }
                            // Server errors are shown through the localization lookup on the error
                            // text.
                            if (e instanceof iSchoolResponseException) {
                                DialogBuilder.build(activity, R.style.ischool_dialog_theme)
                                        .setMessage(getLocalization().getTitle(e.getMessage()))
                                        .setPositiveButton(android.R.string.ok, null)
                                        .show();
                            }
                            // Runs after either dialog, or after none for other error types.
                            mediaHelper.releaseVideoPlayer();
                        })
                        .doOnComplete(() -> asyncPlayer.play(getContext(), ActivityUtils.getUriByResId(activity, R.raw.success), false, AudioManager.STREAM_NOTIFICATION))
                        .subscribeOn(Schedulers.io());
            });
        }
    }

    /**
     * Builds attachments from a picker result, from ClipData for multiple picks or from getData
     * for one. The editor's UI is refreshed at the end in every case, including null data.
     */
    private void getMultipleFilePickerResponse(@Nullable Intent data, String fileType) {
        if (data != null) {
            ContentResolver contentResolver = activity.getContentResolver();
            //Only images and videos read the rotation angle from EXIF
            List<String> rotatableFileTypes = Arrays.asList("image", "video");
            // A multi-select result fills ClipData; a single pick may leave it null and use
            // getData instead.
            ClipData clipData = data.getClipData();
            List<AttachmentItem> photoParams;
            if (clipData != null) {
                photoParams = IntStream.range(0, clipData.getItemCount())
                        .mapToObj(index -> {
                            Uri uri = clipData.getItemAt(index).getUri();
                            // Only images and videos get an EXIF angle; PDFs always use 0.
                            int angle = rotatableFileTypes.contains(fileType) ? BitmapUtils.getRotateAngleFromExif(contentResolver, uri) : 0;
                            LOGGER.info("Select {}: {} with angle {}", fileType, uri.getPath(), angle);
                            AttachmentItem attachmentItem = new AttachmentItem(uri, angle);
                            attachmentItem.setFileType(fileType);
                            attachmentItem.setSize(BitmapUtils.getBitmapSize(contentResolver, uri));
                            return attachmentItem;
                        })
                        .toList();
            } else {
                Uri uri = data.getData();
                if (uri != null) {
                    int angle = rotatableFileTypes.contains(fileType) ? BitmapUtils.getRotateAngleFromExif(contentResolver, uri) : 0;
                    AttachmentItem attachmentItem = new AttachmentItem(uri, angle);
                    attachmentItem.setFileType(fileType);
                    attachmentItem.setSize(BitmapUtils.getBitmapSize(contentResolver, uri));
                    photoParams = Collections.singletonList(attachmentItem);
                } else {
                    // With neither ClipData nor a data URI there is nothing to add; only the final
                    // updateUI runs.
                    photoParams = null;
                }
            }
            if (photoParams != null) {
                // Validates each attachment and joins the non-empty error texts, one per line.
                String message = Stream.ofNullable(photoParams)
                        .map(photoParam -> getMessageService().validate(activity, photoParam, getLocalization()))
                        .filter(text -> !TextUtils.isEmpty(text))
                        .collect(Collectors.joining("\n"));
                // All or nothing: one invalid attachment shows the combined errors and none of the
                // picked files are added.
                if (TextUtils.isEmpty(message)) {
                    binding.messageEditor.addPhoto(requestManager, photoParams);
                } else {
                    DialogBuilder.build(activity, R.style.ischool_dialog_theme)
                            .setMessage(message)
                            .setPositiveButton(android.R.string.ok, null)
                            .show();
                }
            }
        }
        // Runs even when data was null, so the editor returns to a usable state.
        binding.messageEditor.updateUI();
    }

    /**
     * The list and adapter are set up before the editor, and the forwarded-message check runs
     * after the editor, which it fills. Then the first load starts.
     */
    protected void init() {
        setRecyclerView();
        setMessageEditor(binding.messageEditor);
        checkForwardMessage();
        load().as(bindLifecycle()).subscribe();
        // The menu provider is tied to the view lifecycle at RESUMED, so its items appear only
        // while the screen is resumed and go away with the view.
        requireActivity().addMenuProvider(new MenuProvider() {
            @Override
            public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
                //Search Item
                inflater.inflate(R.menu.search, menu);
                // Set before setSearchItem, which reads this field.
                mSearchItem = menu.findItem(R.id.search);
                setSearchItem();
                //Filter Item
                inflater.inflate(R.menu.list, menu);
                // Set before setFilterItem so the current filter is shown as the item's title.
                mActionFilter = menu.findItem(R.id.action_filter);
                setFilterItem();
                // Tints the menu icons with the host's title colour.
                Ui.setMenuColor(menu, listener.getMessageTitleColor());
            }

            @Override
            public boolean onMenuItemSelected(@NonNull MenuItem item) {
                boolean result = false;
                // Home goes through the same back handling as the system back button.
                if (item.getItemId() == android.R.id.home) {
                    onBackPress();
                } else {
                    // Opens a bottom sheet of message types. Choosing one saves it in the service
                    // and re-filters the loaded items.
                    if (item.getItemId() == R.id.action_filter) {
                        // Stops playback before the sheet covers the list.
                        pauseAudio();
                        RecyclerViewBottomSheetDialog<MessageType> recyclerViewBottomSheetDialog = new RecyclerViewBottomSheetDialog<>(
                                activity,
                                R.drawable.message_type_filter_divider,
                                listener.getMesageBackgroundColor());
                        // The fixed set and order of types shown in the filter sheet.
                        List<MessageType> messageTypes = Arrays.asList(MessageType.All, MessageType.Important, MessageType.Promotional, MessageType.General, MessageType.Attendance, MessageType.Teacher_Note, MessageType.eInvoiceReceipt);
                        recyclerViewBottomSheetDialog.setTitle(getLocalization().getTitle("Message Type"));
                        // The arguments are the checkable entries, the currently saved type, and
                        // the selection callback.
                        recyclerViewBottomSheetDialog.setItems(
                                Stream.ofNullable(messageTypes)
                                        .map(messageType -> new CheckableImageItem<>(null, messageType, "", -1, getLocalization().getTitle(messageType.toString())))
                                        .toList(),
                                getMessageService().getFilterMessageType(),
                                messageType -> {
                                    // The choice is saved first, because setFilterItem reads the
                                    // title back from the service.
                                    getMessageService().setFilterMessageType(messageType);
                                    // All keeps every item. Any other type keeps only items whose
                                    // message type equals it, and items with missing content are
                                    // dropped.
                                    List<MessageItem<?, M>> filterMessageItems = Stream.ofNullable(messageItems)
                                            .filter(messageItem -> {
                                                if (messageType == MessageType.All) {
                                                    return true;
                                                }
                                                return Boolean.TRUE.equals(Optional.ofNullable(messageItem)
                                                        .map(MessageItem::getMessageContent)
                                                        .map(MessageContent::getMessageItem)
                                                        .map(AbstractMessage::getMessageType)
                                                        .map(type -> type == messageType)
                                                        .orElse(false));
                                            })
                                            .toList();
                                    // Replaces the adapter's items with the filtered list and
                                    // scrolls to the unread marker, or to the bottom.
                                    scrollToLastReadPosition(filterMessageItems);
                                });
                        // Cancelling the sheet still refreshes the editor.
                        recyclerViewBottomSheetDialog.setOnCancelListener(dialog -> binding.messageEditor.updateUI());
                        recyclerViewBottomSheetDialog.show();
                        // Only the filter item reports itself as handled; home returns false.
                        result = true;
                    }
                }
                return result;
            }
        }, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }

    /**
     * When a message was chosen for forwarding, copies its text and downloaded attachments into
     * the editor and clears the choice. Coming back from a forward instead reselects the forward
     * target contact and clears it.
     */
    private void checkForwardMessage() {
        MessageService<C, S, M> messageService = getMessageService();
        MessageContactService<C, S> messageContactService = getMessageContactService();
        Optional<MessageContent<M>> selectMessageContentOptional = Optional.ofNullable(messageService.getSelectMessageContent());
        // The present branch checks isForwardMessage, the absent branch checks
        // isBackFromForwardMessage, so only one of the two paths runs per call.
        selectMessageContentOptional.ifPresentOrElse(messageContent -> {
            if (messageService.isForwardMessage()) {
                LOGGER.debug("Forward Message from {} to {}", getMessageContactService().getSelectContact(), messageContactService.getForwardMessageContact());
                //Create new content for forward message
                List<AttachmentItem> photoParams = new ArrayList<>();
                //Retrieve Image From URL and update the Uri
                Observable.fromIterable(messageContent.getPhotos())
                        .flatMapSingle(attachment -> {
                            // Each attachment is downloaded to local storage so it can be re-sent
                            // as a new local attachment.
                            String url = attachment.getPhotoUrl();
                            return PhotoStorageUtils.downloadImage(activity, application.getApplicationId(), url)
                                    .map(uri -> {
                                        // Downloaded files use angle 0 and keep the original file
                                        // type.
                                        AttachmentItem attachmentItem = new AttachmentItem(uri, 0);
                                        attachmentItem.setFileType(attachment.getFileType());
                                        attachmentItem.setSize(BitmapUtils.getBitmapSize(activity.getContentResolver(), uri));
                                        return attachmentItem;
                                    });
                        })
                        .doOnNext(photoParams::add)
                        .doOnComplete(() -> binding.messageEditor.addPhoto(requestManager, photoParams))
                        .as(bindLifecycle())
                        .subscribe();
                // The text is copied right away, without waiting for the downloads.
                binding.messageEditor.setMessage(messageContent.getMessage());
                // Cleared so the same content is not forwarded again on a later init.
                messageService.setSelectMessageContent(null);
            }
        }, () -> {
            // Makes the forward target the active contact, then clears it so this runs only once.
            if (messageService.isBackFromForwardMessage()) {
                LOGGER.debug("Back Forward Message from {} to {}", messageContactService.getForwardMessageContact(), messageContactService.getSelectContact());
                messageService.selectNewContact(messageContactService.getForwardMessageContact());
                messageContactService.setForwardMessageContact(null);
            }
        });
    }

    /**
     * Loads the selected contact's messages and keeps the built items in messageItems without
     * touching the adapter. Callers push them into the list afterwards. With no selected contact
     * it completes with nothing loaded.
     */
    protected Completable loadData() {
        OnClickViewMoreListener<M> onClickViewMoreListener = getOnClickViewMoreListener();
        MessageService<C, S, M> messageService = getMessageService();
        MessageContactContent messageContactContent = getMessageContactContent();
        if (messageContactContent != null) {
            MessageContactRecord messageContact = messageContactContent.getMessageContact();
            // The date and time patterns come from string resources and are passed for the
            // service's formatting.
            return messageService.getMessages(activity, messageContact,
                    activity.getString(R.string.date_format_patten_long),
                    activity.getString(R.string.date_format_patten_with_time),
                    activity.getString(R.string.time_format_server))
                    .map(messageContents -> Stream.ofNullable(messageContents)
                            .map(messageContent -> messageContent.getDirection() == MessageContent.Direction.SENT ? (
                                    messageContent.getType() == MessageContent.Type.Text ? new SentTextMessageItem<>(
                                            messageContent,
                                            preloadModelProvider,
                                            onClickViewMoreListener,
                                            onDeleteListener,
                                            onClickReplyMessageListener,
                                            onSelectableListener
                                    ) : messageContent.getType() == MessageContent.Type.Audio ? new SentVoiceMessageItem<>(
                                            messageContent,
                                            preloadModelProvider,
                                            mediaHelper,
                                            mediaHelperBuilder,
                                            onDeleteListener,
                                            AbstractMessageContactDetailFragment.this,
                                            onClickViewMoreListener,
                                            onClickReplyMessageListener,
                                            onSelectableListener
                                    ) : new SentPhotoMessageItem<>(
                                            messageContent,
                                            preloadModelProvider,
                                            onClickImageListener,
                                            AbstractMessageContactDetailFragment.this,
                                            onClickViewMoreListener,
                                            onDeleteListener,
                                            onClickReplyMessageListener,
                                            onSelectableListener)
                            ) : messageContent.getDirection() == MessageContent.Direction.RECEIVED ? (
                                    messageContent.getType() == MessageContent.Type.Text ? new ReceivedTextMessageItem<>(
                                            messageContent,
                                            preloadModelProvider,
                                            onDeleteListener,
                                            onClickViewMoreListener,
                                            onClickReplyMessageListener,
                                            onSelectableListener
                                    ) : messageContent.getType() == MessageContent.Type.Audio ? new ReceivedVoiceMessageItem<>(
                                            messageContent,
                                            preloadModelProvider,
                                            mediaHelper,
                                            mediaHelperBuilder,
                                            onDeleteListener,
                                            AbstractMessageContactDetailFragment.this,
                                            onClickViewMoreListener,
                                            onClickReplyMessageListener,
                                            onSelectableListener
                                    ) : new ReceivedPhotoMessageItem<>(
                                            messageContent,
                                            preloadModelProvider,
                                            onClickImageListener,
                                            AbstractMessageContactDetailFragment.this,
                                            onDeleteListener,
                                            onClickViewMoreListener,
                                            onClickReplyMessageListener,
                                            onSelectableListener)
                            ) : new UnreadMessageCountItem<M>(messageContent, listener.getMesageBackgroundColor())
                            ).collect(Collectors.toList()))
                    .compose(RxUtils.applySingleSchedulers())
                    .doOnSuccess(messageItems -> this.messageItems = messageItems)
                    .ignoreElement()
                    .doOnError(e -> LOGGER.error(e.getMessage(), e));
        }
        // No selected contact means nothing to load, so messageItems keeps its previous value.
        return Completable.complete();
    }

    /**
     * Shows the given items, refreshes the filter title, ends selection mode, and scrolls to the
     * unread-count marker. Without a marker it goes to position 0, the newest message at the
     * bottom.
     */
    protected void scrollToLastReadPosition(List<MessageItem<?, M>> newItems) {
        RecyclerViewProgressUtils.updateItems(
                binding.recyclerView,
                adapter,
                newItems,
                binding.empty.empty);
        setFilterItem();
        actionModeHelper.destroyActionModeIfCan();
        // Only the first marker is used.
        Stream.of(adapter.getCurrentItems())
                .filter(item -> item instanceof UnreadMessageCountItem)
                .map(item -> (UnreadMessageCountItem<M>) item)
                .map(adapter::getGlobalPositionOf)
                .findFirst()
                .ifPresentOrElse(this::scrollToPosition,
                        () -> scrollToPosition(0));
    }

    /**
     * Waits 100 ms so the list can lay out. Non-zero positions get an offset of half the list's
     * height; for example a 1200 px list gives 600.
     */
    private void scrollToPosition(int position) {
        //Destroy action mode before scrolling
        actionModeHelper.destroyActionModeIfCan();
        binding.recyclerView.postDelayed(() -> {
            if (adapter.getMainItemCount() > 0) {
                LOGGER.debug("Scroll to End");
                int offset = 0;
                if (position != 0 && binding != null && binding.recyclerView != null) {
                    offset = (binding.recyclerView.getHeight()) / 2;//use half of the list height as offset
                }
                LOGGER.debug("Scroll to Position #{}, Offset {}, Size {}", position, offset, adapter.getMainItemCount());
                layoutManager.scrollToPositionWithOffset(position, offset);
            } else {
                // With no items yet it schedules itself again, every 100 ms, until the adapter has
                // items.
                scrollToPosition(position);
            }
        }, 100);
    }

    /**
     * Runs loadData and then, in sequence, marks the contact's messages as read. It scrolls to the
     * last-read position once both finish, with a progress dialog throughout.
     */
    protected Completable load() {
        return Completable.concatArray(
                loadData(),
                Completable.defer(() -> getMessageService().markAsRead(getMessageContactService().getSelectContact().getMessageContact()).compose(RxUtils.applyCompletableSchedulers()))
        )
                .doOnComplete(() -> scrollToLastReadPosition(messageItems))
                .compose(DialogBuilder.applyCompletableProgressDialog(activity));
    }

    /**
     * A delete request on a deletable message starts selection mode with that row selected.
     */
    protected void onDeleteMessage(int position, M message) {
        //pop up multi select delete menu
        if (isEnableDeleteMessage(message)) {
            actionModeHelper.onLongClick(activity, position);
        }
    }

    /**
     * Does nothing when sending is disabled. Otherwise it stores a reply built from the tapped
     * content and shows it in the editor.
     */
    protected void onReplyMessage(MessageContent<M> messageContent) {
        if (isEnableSendMessage()) {
            MessageService<C, S, M> messageService = getMessageService();
            messageService.setReplyMessageContent(messageService.getSentReplyMessageContent(activity, messageContent));
            binding.messageEditor.setReplyMessage(messageService.getReplyMessageContent(), preloadModelProvider);
        }
    }

    /**
     * The adapter's state is saved before the superclass call, and the scroll position after it
     * under BUNDLE_RECYCLERVIEW_STATE.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        if (adapter != null) {
            adapter.onSaveInstanceState(outState);
        }
        super.onSaveInstanceState(outState);
        if (layoutManager != null) {
            outState.putParcelable(BUNDLE_RECYCLERVIEW_STATE, layoutManager.onSaveInstanceState());
        }
    }

    /**
     * Restores only when the bundle, the adapter and the layout manager all exist, so the first
     * creation skips it.
     */
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if ((savedInstanceState != null) && (adapter != null) && (layoutManager != null)) {
            adapter.onRestoreInstanceState(savedInstanceState);
            Parcelable parcelable = savedInstanceState.getParcelable(BUNDLE_RECYCLERVIEW_STATE);
            layoutManager.onRestoreInstanceState(parcelable);
        }
    }

    /**
     * Localizes the search item and filters the adapter as the query changes.
     */
    private void setSearchItem() {
        mSearchItem.setTitle(getLocalization().getTitle("Search"));
        searchView = (SearchView) mSearchItem.getActionView();
        searchView.setQueryHint(getLocalization().getTitle("Search"));
        //Ensure submit button will not be shown
        searchView.setSubmitButtonEnabled(false);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submit hides the keyboard and applies the same filtering as typing.
                ActivityUtils.hideKeyboard();
                return onQueryTextChange(query);
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Stops playback before rows move under the filter.
                pauseAudio();
                // Filter!
                if (adapter.hasNewFilter(query)) {
                    LOGGER.debug("New Search Keyword: {}", query);
                    adapter.setFilter(query); // Update adapter
                    adapter.filterItems();    // Filter and animate!
                }
                return true;
            }
        });
        // Closing the search clears the filter. Returning false lets SearchView run its default
        // close behaviour.
        searchView.setOnCloseListener(() -> {
            adapter.setFilter(""); // Update adapter
            adapter.filterItems(); // Filter and animate!
            return false;
        });
        // Uses the host's title colour for the query text.
        SearchView.SearchAutoComplete searchEditText = searchView.findViewById(R.id.search_src_text);
        searchEditText.setTextColor(listener.getMessageTitleColor());
    }

    /**
     * Shows the saved message type as the filter item's title, coloured with the host's title
     * colour. It does nothing until both the type and the menu item exist.
     */
    protected void setFilterItem() {
        ILocalization localization = getLocalization();
        MessageType messageType = getMessageService().getFilterMessageType();
        if (Objects.nonNull(messageType) && Objects.nonNull(mActionFilter)) {
            SpannableString spannableString = new SpannableString(localization.getTitle(messageType.toString()));
            // The span covers the whole title, from 0 to its length.
            spannableString.setSpan(new ForegroundColorSpan(listener.getMessageTitleColor()), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            mActionFilter.setTitle(spannableString);
        }
    }

    /**
     * Injection runs before super.onAttach. The host context must implement Listener, or attaching
     * fails with a ClassCastException that names the context.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        try {
            listener = (Listener<M>) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context + " must implement MessageContactDetail.Listener");
        }
    }

    /**
     * A full-screen player is closed first and consumes the back press. Otherwise selection mode
     * ends and the host is told to leave this screen.
     */
    @Override
    public void onBackPress() {
        if (mediaHelper.backFromFull()) {
            return;
        }
        actionModeHelper.destroyActionModeIfCan();
        listener.onExitMessageContactDetailFragment();
    }

    /**
     * Releases the shared player and pauses GSY playback whenever the screen leaves the
     * foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        mediaHelper.releaseVideoPlayer();
        GSYVideoManager.onPause();
    }

    /**
     * Releases all players and drops the binding, so no view access is possible after this.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mediaHelper.releaseVideoPlayer();
        GSYVideoManager.releaseAllVideos();
        binding = null;
    }

    /**
     * Reloads after a service event and shows the new items scrolled to the top. Send events skip
     * the progress dialog; other actions show it.
     */
    protected Completable reload(MessageEvent<C> messageEvent) {
        Completable completable = loadData()
                .doOnComplete(() -> RecyclerViewProgressUtils.updateItemsGoToTop(
                        binding.recyclerView,
                        adapter,
                        messageItems,
                        layoutManager));
        if (messageEvent.getAction() == MessageEvent.Action.Send) {
            return completable;
        }
        return completable.compose(DialogBuilder.applyCompletableProgressDialog(activity));
    }

    /**
     * Pauses the shared GSY player; used before search, filter, image viewing and sharing.
     */
    private void pauseAudio() {
        GSYVideoManager.onPause();
    }

    /**
     * The currently selected contact, or null if none is selected; loadData checks for null.
     */
    protected MessageContactContent getMessageContactContent() {
        return getMessageContactService().getSelectContact();
    }

    /**
     * The center that owns the selected contact, looked up by its center key. Without a contact it
     * falls back to the currently selected center.
     */
    protected C getMessageContactCenter() {
        C center;
        MessageContactContent messageContact = getMessageContactContent();
        CenterService<C> centerService = getCenterService();
        if (messageContact != null) {
            center = centerService.getCenter(messageContact.getCenterKey());
        } else {
            center = centerService.getSelectCenterRecord();
        }
        return center;
    }

    /**
     * Final accessor so subclasses reach the adapter without replacing it.
     */
    protected final FlexibleAdapter<MessageItem<?, M>> getAdapter() {
        return adapter;
    }

    protected abstract MessageContactService<C, S> getMessageContactService();

    protected abstract CenterService<C> getCenterService();

    protected abstract MessageService<C, S, M> getMessageService();

    protected abstract OnClickViewMoreListener<M> getOnClickViewMoreListener();

    /**
     * Decides deletability for action mode creation, bulk delete, single delete, and per-item
     * selection.
     */
    protected abstract boolean isEnableDeleteMessage(M message);

    /**
     * Decides whether the editor reappears after selection and whether replies are accepted.
     */
    protected abstract boolean isEnableSendMessage();

    /**
     * Client passed to the share dialog for downloading attachments.
     */
    protected abstract OkHttpClient getOKHttpClient();

    /**
     * File-type set used to limit which attachment sources the editor offers.
     */
    protected abstract FileType.IFileType getIFileType();

    /**
     * Capture target URI, set before launching the camera or video recorder and read in their
     * result callbacks.
     */
    private Uri selectedImageUri;

    /**
     * In IDLE mode it stores the tapped content and opens it. A single attachment opens in the
     * full-screen viewer; several attachments go to the host's photo list. In selection mode the
     * tap toggles selection of the row holding this content.
     */
    private final PhotoMessageItem.OnClickImageListener<M> onClickImageListener = content -> {
        pauseAudio();
        if (adapter.getMode() == SelectableAdapter.Mode.IDLE) {
            getMessageService().setSelectMessageContent(content);
            if (content.getPhotos().size() == 1) {
                MessageContentAttachment attachment = content.getPhotos().get(0);
                List<FullScreenImageItem> fullScreenImageItems = Collections.singletonList(new FullScreenImageItem(attachment));
                //Localized texts for the full screen viewer
                ILocalization localization = getLocalization();
                // The viewer gets localized texts for sharing and for password-protected or
                // invalid PDFs, all looked up here.
                Intent intent = new Intent(activity, FullScreenImageViewerActivity.class);
                intent.putExtra("ShareHint", localization.getTitle("Share"));
                intent.putExtra("AskPasswordMsg", localization.getTitle("This document is password protected."));
                intent.putExtra("InvalidPasswordTitle", localization.getTitle("Invalid Password"));
                intent.putExtra("InvalidPasswordMsg", localization.getTitle("Please enter the password again."));
                intent.putExtra("ErrorMsg", localization.getTitle("Invalid PDF file"));
                // Position 0 because the viewer receives exactly one item.
                intent.putExtra("Position", 0);
                intent.putExtra("FullScreenImageItems", Stream.ofNullable(fullScreenImageItems)
                        .map(item -> (Parcelable) item)
                        .toArray(Parcelable[]::new));
                startActivity(intent);
            } else {
                listener.onListMessagePhotos();
            }
        } else {
            // Finds the first row whose content equals the tapped content and toggles only that
            // row.
            IntStream.range(0, adapter.getMainItemCount())
                    .filter(index -> Optional.ofNullable(adapter.getItem(index))
                            .map(MessageItem::getMessageContent)
                            .filter(content::equals)
                            .isPresent())
                    .findFirst()
                    .ifPresent(index -> actionModeHelper.toggleSelection(index));
        }
    };
    /**
     * Deletes a single message if the subclass allows it, then releases the player and redraws
     * that row.
     */
    private final TextMessageItem.OnDeleteListener<M> onDeleteListener = new TextMessageItem.OnDeleteListener<M>() {
        @Override
        public void onDelete(int position, M row) {
            if (isEnableDeleteMessage(row)) {
                getMessageService()
                        .delete(row)
                        .compose(RxUtils.applyCompletableSchedulers())
                        .doOnComplete(() -> {
                            mediaHelper.releaseVideoPlayer();
                            // The row is redrawn at the position captured when delete was
                            // requested.
                            adapter.notifyItemChanged(position);
                        })
                        .compose(DialogBuilder.applyCompletableProgressDialog(activity))
                        .as(bindLifecycle())
                        .subscribe();
            }
        }
    };
    /**
     * Jumps to the quoted message using the position stored in its content.
     */
    private final TextMessageItem.OnClickReplyMessageListener<M> onClickReplyMessageListener = messageContent -> scrollToPosition(messageContent.getPosition());
    /**
     * All launchers are registered in field initializers, which run during construction, because
     * AndroidX requires registration before the fragment is created. Picked images go through the
     * shared picker handler.
     */
    private final ActivityResultLauncher<Intent> selectPhotoActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), activityResult -> {
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    getMultipleFilePickerResponse(activityResult.getData(), "image");
                } else {
                    binding.messageEditor.updateUI();
                }
            });
    /**
     * A photo taken with the camera is saved at selectedImageUri, so the result carries no data.
     * The photo uses angle 0 and is validated on its own before it is added.
     */
    private final ActivityResultLauncher<Intent> takePhotoActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), activityResult -> {
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    LOGGER.info("Take Photo: {} with angle {}", selectedImageUri.getPath(), 0);
                    AttachmentItem attachmentItem = new AttachmentItem(selectedImageUri, 0);
                    attachmentItem.setFileType("image");
                    attachmentItem.setSize(BitmapUtils.getBitmapSize(activity.getContentResolver(), selectedImageUri));
                    String message = getMessageService().validate(activity, attachmentItem, getLocalization());
                    if (TextUtils.isEmpty(message)) {
                        binding.messageEditor.addPhoto(requestManager, Collections.singletonList(attachmentItem));
                    } else {
                        DialogBuilder.build(activity, R.style.ischool_dialog_theme)
                                .setMessage(message)
                                .setPositiveButton(android.R.string.ok, null)
                                .show();
                    }
                } else {
                    binding.messageEditor.updateUI();
                }
            });
    /**
     * Same flow as taking a photo, but the file type is video.
     */
    private final ActivityResultLauncher<Intent> recordingVideoActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), activityResult -> {
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    LOGGER.info("Video Recording: {} with angle {}", selectedImageUri.getPath(), 0);
                    AttachmentItem attachmentItem = new AttachmentItem(selectedImageUri, 0);
                    attachmentItem.setFileType("video");
                    attachmentItem.setSize(BitmapUtils.getBitmapSize(activity.getContentResolver(), selectedImageUri));
                    String message = getMessageService().validate(activity, attachmentItem, getLocalization());
                    if (TextUtils.isEmpty(message)) {
                        binding.messageEditor.addPhoto(requestManager, Collections.singletonList(attachmentItem));
                    } else {
                        DialogBuilder.build(activity, R.style.ischool_dialog_theme)
                                .setMessage(message)
                                .setPositiveButton(android.R.string.ok, null)
                                .show();
                    }
                } else {
                    binding.messageEditor.updateUI();
                }
            });
    /**
     * Picked videos go through the shared picker handler, which reads their EXIF angle.
     */
    private final ActivityResultLauncher<Intent> selectVideoActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), activityResult -> {
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    getMultipleFilePickerResponse(activityResult.getData(), "video");
                } else {
                    binding.messageEditor.updateUI();
                }
            });
    /**
     * Picked PDFs go through the shared picker handler with angle 0.
     */
    private final ActivityResultLauncher<Intent> selectPDFActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), activityResult -> {
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    getMultipleFilePickerResponse(activityResult.getData(), "pdf");
                } else {
                    binding.messageEditor.updateUI();
                }
            });
    /**
     * Applies the editor activity's result to the attachment at the returned position: ChangeAngle
     * replaces it, DeleteAttachment removes it, and any other action only refreshes the editor.
     */
    private final ActivityResultLauncher<Intent> editPhotoActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), activityResult -> {
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    Intent data = activityResult.getData();
                    if (data != null) {
                        String action = PhotoParamEditorActivity.getAction(data);
                        AttachmentItem photoParam = PhotoParamEditorActivity.getPhotoParam(data);
                        int position = PhotoParamEditorActivity.getPosition(data);
                        if (TextUtils.equals(action, "ChangeAngle")) {
                            LOGGER.info("Rotate angle to {}", photoParam.getAngle());
                            binding.messageEditor.onEditAttachment(position, photoParam);
                        } else if (TextUtils.equals(action, "DeleteAttachment")) {
                            binding.messageEditor.onDeleteAttachment(position);
                        }
                        binding.messageEditor.updateUI();
                    }
                } else {
                    binding.messageEditor.updateUI();
                }
            });
    /**
     * Reports whether a message may be selected. A snackbar appears only when selection mode is
     * active and the message is not deletable.
     */
    private final TextMessageItem.OnSelectableListener<M> onSelectableListener = parameters -> {
        boolean support = isEnableDeleteMessage(parameters);
        if (adapter.getMode() != SelectableAdapter.Mode.IDLE && actionModeHelper != null && !support) {
            Snackbar.make(binding.messageEditor, getLocalization().getTitle("No permission to deletable"), Snackbar.LENGTH_SHORT)
                    .setTextColor(Color.WHITE)
                    .setBackgroundTint(ContextCompat.getColor(activity, R.color.message_snack_bar))
                    .show();
        }
        return support;
    };

    /**
     * Stops playback, then shares the attachment's full photo URL through the share dialog using
     * the subclass's HTTP client.
     */
    @Override
    public void onShare(MessageContentAttachment messageContentAttachment) {
        pauseAudio();
        DialogBuilder.share(
                activity,
                getOKHttpClient(),
                getLocalization(),
                application.getApplicationId(),
                Collections.singletonList(messageContentAttachment.getPhotoUrl()));
    }

    /**
     * Contract the host context must implement; onAttach enforces it with a cast.
     */
    public interface Listener<M extends AbstractMessage> {

        /**
         * Colour for menu icons, search text and the filter item title.
         */
        int getMessageTitleColor();

        /**
         * Background colour for the filter sheet and for unread-count marker items.
         */
        int getMesageBackgroundColor();

        /**
         * Called when tapped content has more than one attachment.
         */
        void onListMessagePhotos();

        void onForwardMessage(MessageContactContent contactContent, MessageContent<M> messageContent);

        /**
         * Called from onBackPress once no full-screen player needs closing.
         */
        void onExitMessageContactDetailFragment();
    }
}
