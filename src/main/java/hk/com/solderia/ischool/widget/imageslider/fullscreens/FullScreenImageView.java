/*
 * Renders one page of the full-screen viewer in a frame that holds an image view, a PDF view, a
 * video player, a password prompt, a caption and a share button. For each page the pager calls one
 * of bindImage, bindPDF, bindVideo or bindThumbnail by item type; each shows its own view and
 * hides the others. It then calls bindDesc and bind, and calls unbind when the page is destroyed.
 * PDFs go through a chain that shares the progressDialog field: bindPDF waits for a local file,
 * onRenderPDF opens it, and on a password error onRenderPasswordProtectedPDF asks for a password
 * and calls onRenderPDF again. The view must live in an AppCompatActivity that is also a
 * LifecycleOwner, because the PDF path casts its context to both.
 */
package hk.com.solderia.ischool.widget.imageslider.fullscreens;

import static java.util.Objects.requireNonNull;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import com.annimon.stream.Optional;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.signature.ObjectKey;
import com.github.barteksc.pdfviewer.PDFView;
import com.shockwave.pdfium.PdfPasswordException;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;

import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.util.ActivityUtils;
import hk.com.solderia.backend.util.DialogUtils;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.databinding.FullscreenImageItemBinding;
import hk.com.solderia.ischool.util.DialogBuilder;

import io.reactivex.Single;

import j$.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings({"unused"})
class FullScreenImageView extends FrameLayout {

    // Play tag given to every video player built here. The activity compares the video manager's
    // current tag with it, so it stops only this viewer's videos.
    public static final String TAG = "FullScreenImageView";

    private static final Logger LOGGER = LoggerFactory.getLogger(FullScreenImageView.class);

    // Set by init from every constructor; the requireNonNull calls guard every later use.
    private @Nullable
    FullscreenImageItemBinding binding;

    private GSYVideoOptionBuilder gsyVideoOptionBuilder;

    // Progress dialog shown while a PDF is fetched. bindPDF sets it and dismisses it, and
    // onRenderPDF dismisses it again once rendering finishes, so onRenderPDF relies on bindPDF
    // having run first.
    private @Nullable
    Dialog progressDialog;

    public interface CancelListener {
        @MainThread
        void onCancel();
    }

    public FullScreenImageView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public FullScreenImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FullScreenImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(@NonNull final Context context) {
        // The two-argument binding inflate attaches the layout's views straight into this frame.
        binding = FullscreenImageItemBinding.inflate(LayoutInflater.from(context), this);
        gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
    }

    void bindImage(@NonNull final FullScreenImageItem imageItem,
                   @NonNull final RequestBuilder<Bitmap> requestBuilder) {
        // Returns without touching any view unless the item's type is image.
        if (!imageItem.isImage())
            return;

        final String imageURL = imageItem.getUrl();
        // Signing the request with the URL gives each address its own Glide cache entry.
        // thumbnail(0.5f) first shows a half-resolution version of the same image while the full
        // one loads.
        requestBuilder.load(imageURL).signature(new ObjectKey(imageURL))
                .thumbnail(0.5f).placeholder(R.drawable.image_placeholder)
                .into(requireNonNull(binding).imgPhoto);
        requireNonNull(binding).imgPhoto.setVisibility(VISIBLE);
        requireNonNull(binding).pdfPhoto.setVisibility(GONE);
        requireNonNull(binding).playerView.setVisibility(GONE);
    }

    void bindPDF(@NonNull final FullScreenImageItem imageItem,
                 @NonNull final Single<Uri> pdfFileSingle,
                 @NonNull final String askPasswordMsg,
                 @NonNull final String invalidPasswordTitle,
                 @NonNull final String invalidPasswordMsg,
                 @NonNull final String error) {
        if (!imageItem.isPDF())
            return;

        final Context context = getContext();
        // Subscribing shows the progress dialog and stores it in the field; its dismiss listener
        // re-applies the immersive full-screen flags the activity sets in onCreate. All handling
        // happens in the doOn steps, so both subscriber callbacks at the end are empty.
        pdfFileSingle
                .compose(RxUtils.applySingleSchedulers())
                .doOnSubscribe(disposable -> (progressDialog = DialogBuilder.progress(context).show())
                        .setOnDismissListener(dialogInterface -> ((AppCompatActivity) getContext())
                                .getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                                        View.SYSTEM_UI_FLAG_FULLSCREEN |
                                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)))
                .doOnSuccess(pdfFile -> {
                    requireNonNull(progressDialog).dismiss();
                    // The empty password means no password is tried, because onRenderPDF sets one
                    // only when the string is non-empty.
                    onRenderPDF(pdfFile, "", askPasswordMsg, invalidPasswordTitle, invalidPasswordMsg, error);
                }).doOnError(throwable -> {
            // If the file can't be fetched, the error is logged, the progress dialog is closed and
            // the caller's error text is shown with a single OK button.
            LOGGER.error(throwable.getMessage(), throwable);
            requireNonNull(progressDialog).dismiss();
            DialogUtils.build(getContext(), R.style.ischool_dialog_theme)
                    .setMessage(error)
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        }).as(RxUtils.bindLifeCycle((LifecycleOwner) context)).subscribe(pdfFile -> {
        }, throwable -> {
        });
    }

    // Loads the PDF at the local Uri into the PDF view, tries the given password when it is
    // non-empty, and sends each kind of failure to its own path.
    void onRenderPDF(@NonNull final Uri pdfFile,
                     @Nullable final String password,
                     @NonNull final String askPasswordMsg,
                     @NonNull final String invalidPasswordTitle,
                     @NonNull final String invalidPasswordMsg,
                     @NonNull final String error) {
        // INVISIBLE keeps the password prompt's space while loading; the onRender callback then
        // removes it fully with GONE.
        requireNonNull(binding).layoutPdfPassword.setVisibility(INVISIBLE);
        requireNonNull(binding).pdfPhoto.setVisibility(VISIBLE);

        final PDFView.Configurator configurator = binding.pdfPhoto.fromUri(pdfFile)
                .enableSwipe(true)
                .enableDoubletap(true)
                .onRender(nbPages -> {
                    // Rendering succeeded, so close the progress dialog from bindPDF;
                    // requireNonNull fails here if bindPDF never set it.
                    requireNonNull(progressDialog).dismiss();
                    binding.layoutPdfPassword.setVisibility(GONE);
                }).onError(throwable -> {
                    // A password error after a typed password means that password was wrong: the
                    // invalid-password dialog appears and its OK reopens the prompt. With no
                    // password it means the file is protected, so the prompt opens at once.
                    // Example: bindPDF passes "" for a protected file, the prompt appears, the
                    // user types abc, this method runs again with abc, and if abc is wrong the
                    // user sees the invalid-password dialog and then the prompt again.
                    if (throwable instanceof PdfPasswordException) {
                        if (!TextUtils.isEmpty(password))
                            DialogBuilder
                                    .build(getContext(), R.style.ischool_dialog_theme)
                                    .setTitle(invalidPasswordTitle)
                                    .setMessage(invalidPasswordMsg)
                                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                                        onRenderPasswordProtectedPDF(pdfFile, askPasswordMsg,
                                                invalidPasswordTitle, invalidPasswordMsg, error);
                                    })
                                    .show();
                        else {
                            LOGGER.error(throwable.getMessage(), throwable);
                            onRenderPasswordProtectedPDF(pdfFile, askPasswordMsg, invalidPasswordTitle, invalidPasswordMsg, error);
                        }
                    } else {
                        // Any other load failure shows the caller's error text.
                        DialogUtils.build(getContext(), R.style.ischool_dialog_theme)
                                .setMessage(error)
                                .setPositiveButton(android.R.string.ok, null)
                                .show();
                    }
                });

        if (!TextUtils.isEmpty(password))
            configurator.password(password);

        // Nothing is opened until load() runs, so the password has to be set on the configurator
        // before this call.
        configurator.load();

        requireNonNull(binding).imgPhoto.setVisibility(GONE);
        binding.pdfPhoto.setVisibility(VISIBLE);
        binding.playerView.setVisibility(GONE);
    }

    // Hides the PDF view and shows the password prompt. Each call replaces the editor listener, so
    // only the latest arguments are used.
    void onRenderPasswordProtectedPDF(@NonNull final Uri pdfFile,
                                      @NonNull final String askPasswordMsg,
                                      @NonNull final String invalidPasswordTitle,
                                      @NonNull final String invalidPasswordMsg,
                                      @NonNull final String error) {
        requireNonNull(binding).pdfPhoto.setVisibility(INVISIBLE);
        binding.layoutPdfPassword.setVisibility(VISIBLE);
        binding.txtPdfPasswordHint.setText(askPasswordMsg);
        binding.editTxtInputPdfPassword.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's Done action submits; other actions return false, so the field
            // keeps its default handling for them.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                ActivityUtils.hideKeyboard();
                final Editable pdfPasswordEditable = binding.editTxtInputPdfPassword.getEditableText();
                // An empty entry is ignored, but the action is still consumed and the prompt stays
                // open.
                if (Objects.nonNull(pdfPasswordEditable) && !TextUtils.isEmpty(pdfPasswordEditable)) {
                    final String password = pdfPasswordEditable.toString();
                    onRenderPDF(pdfFile, password, askPasswordMsg, invalidPasswordTitle, invalidPasswordMsg, error);
                }
                return true;
            }
            return false;
        });
    }

    // The page position becomes the player's play position, which the activity checks to see
    // whether a video is active.
    void bindVideo(@NonNull final FullScreenImageItem imageItem,
                   @NonNull final RequestManager requestManager,
                   int position) {
        if (!imageItem.isVideo())
            return;

        // Touch gestures are off, the caption becomes the video title, and the stream is not
        // cached while it plays.
        gsyVideoOptionBuilder.setIsTouchWiget(false)
                .setUrl(imageItem.getUrl())
                .setVideoTitle(imageItem.getDesc())
                .setCacheWithPlay(false)
                .setPlayTag(TAG)
                .setPlayPosition(position)
                .build(requireNonNull(binding).playerView);

        binding.playerView.setThumbnail(requestManager, imageItem.getThumbnail());

        binding.imgPhoto.setVisibility(GONE);
        binding.playerView.setVisibility(VISIBLE);
        binding.pdfPhoto.setVisibility(GONE);
    }

    // Fallback for items of no known type. It loads the item's thumbnail URL into the image view,
    // or the placeholder drawable when the item or its thumbnail is null.
    void bindThumbnail(@Nullable final FullScreenImageItem item,
                       @NonNull final RequestBuilder<Bitmap> requestBuilder) {
        Optional.ofNullable(item)
                .map(FullScreenImageItem::getThumbnail)
                .filter(Objects::nonNull)
                .ifPresentOrElse(thumbnail -> requestBuilder
                                .load(thumbnail).placeholder(R.drawable.image_placeholder)
                                .signature(new ObjectKey(thumbnail))
                                .thumbnail(0.5f)
                                .into(requireNonNull(binding).imgPhoto),
                        () -> requestBuilder
                                .load(R.drawable.image_placeholder)
                                .thumbnail(0.5f)
                                .into(requireNonNull(binding).imgPhoto));

        requireNonNull(binding).imgPhoto.setVisibility(VISIBLE);
        binding.pdfPhoto.setVisibility(GONE);
        binding.playerView.setVisibility(GONE);
    }

    void bindDesc(@NonNull final FullScreenImageItem imageItem) {
        final String desc = imageItem.getDesc();
        // A null or empty caption hides the title with INVISIBLE, which keeps its space; otherwise
        // the text is made vertically scrollable for long captions.
        if (TextUtils.isEmpty(desc)) {
            requireNonNull(binding).txtTitle.setVisibility(INVISIBLE);
        } else {
            requireNonNull(binding).txtTitle.setVisibility(VISIBLE);
            binding.txtTitle.setText(desc);
            binding.txtTitle.setVerticalScrollBarEnabled(true);
            binding.txtTitle.setScrollBarStyle(ScrollView.SCROLLBARS_OUTSIDE_INSET);
            binding.txtTitle.setMovementMethod(ScrollingMovementMethod.getInstance());
            binding.txtTitle.setVerticalFadingEdgeEnabled(false);
        }
    }

    // Sets up the share button: a null or empty title hides it with INVISIBLE, and a click hands
    // the item's URL to the listener.
    void bind(@NonNull final FullScreenImageItem item,
              @Nullable final String shareBtnTitle,
              @NonNull final ShareListener listener) {
        requireNonNull(binding).btnShare.setText(shareBtnTitle);
        binding.btnShare.setVisibility(TextUtils.isEmpty(shareBtnTitle) ? INVISIBLE : VISIBLE);
        binding.btnShare.setOnClickListener(v -> listener.onClickShare(item.getUrl()));
    }

    // Returns the image view's zoom to 1; the pager calls this whenever a page becomes primary.
    void resetScale() {
        requireNonNull(binding).imgPhoto.setScale(1f);
    }

    // Cancels any Glide load into the image view and releases the video player before the pager
    // removes this frame.
    void unbind(@NonNull final RequestManager requestManager) {
        requestManager.clear(requireNonNull(binding).imgPhoto);
        binding.playerView.release();
    }

    // Receives the URL of the shown item when its share button is tapped; the activity opens a
    // share dialog for that URL.
    @FunctionalInterface
    public interface ShareListener {
        @MainThread
        void onClickShare(@NonNull String imageUrl);
    }
}
