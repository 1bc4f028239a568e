/*
 * Avatar image with an optional camera button that lets the user pick a new photo. The loading
 * methods forward to the inner image view for a student, an instructor or a plain drawable. When a
 * listener is supplied, a click picks an image and shows it at once from a content URI. It then
 * runs the listener's upload and a Glide cache clear, in that order, behind a progress dialog.
 * Cancelling the picker ends the chain quietly; other errors are logged.
 */
package hk.com.solderia.ischool.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.OperationCanceledException;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.istaff.Instructor;
import hk.com.solderia.backend.glide.GlideUtils;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.util.ActivityUtils;
import hk.com.solderia.backend.util.PhotoStorageUtils;
import hk.com.solderia.ischool.ui.databinding.AvatarUploadViewBinding;
import hk.com.solderia.ischool.util.DialogBuilder;

import io.reactivex.Completable;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AvatarUploadView extends ConstraintLayout {

    private static final Logger LOGGER = LoggerFactory.getLogger(AvatarUploadView.class);

    private AvatarUploadViewBinding binding;

    public AvatarUploadView(Context context) {
        super(context);
        init(context);
    }

    public AvatarUploadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AvatarUploadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        binding = AvatarUploadViewBinding.inflate(LayoutInflater.from(context), this);
    }

    /**
     * A null listener hides the camera button. Any other listener shows it and replaces its click
     * handler, so calling this again swaps the callback.
     */
    @SuppressLint("CheckResult")
    public void setOnFileChangeListener(FragmentActivity activity, ILocalization localization, String authorities, @DrawableRes int defaultPlaceholder, OnFileListener listener) {
        if (listener != null) {
            binding.imgCamera.setVisibility(View.VISIBLE);
            binding.imgCamera.setOnClickListener(view -> ActivityUtils.getImage(activity, localization)
                    .doOnSuccess(file -> {
                        // The preview is loaded from the local file, through a content URI for the
                        // given provider authority, before the listener's upload starts.
                        binding.imgStudent.release();
                        Uri uri = PhotoStorageUtils.getUriFromFileProvider(activity, authorities, file);
                        binding.imgStudent.load(uri.toString(), defaultPlaceholder);
                    })
                    .flatMapCompletable(file -> Completable.concatArray(listener.onChangeImage(file), reload())
                            .compose(DialogBuilder.applyCompletableProgressDialog(activity))
                    )
                    .doOnError(throwable -> LOGGER.debug(throwable.getMessage()))
                    .onErrorComplete(throwable -> {
                        // A cancelled pick becomes normal completion. Any other error is logged at
                        // error level and passed on to the empty error consumer, which keeps
                        // RxJava from raising it as unhandled. Every error has already been logged
                        // at debug just above.
                        if (throwable instanceof OperationCanceledException) {
                            LOGGER.debug(throwable.getMessage());
                            return true;
                        }
                        LOGGER.error(throwable.getMessage(), throwable);
                        return false;
                    })
                    .subscribe(() -> { }, throwable -> { }));
        } else {
            binding.imgCamera.setVisibility(View.GONE);
        }
    }

    /**
     * Student and instructor avatars both load into the same image view, with the Glide request
     * bound to that view.
     */
    public <C extends AbstractCenterRecord, P extends ParentStudentRecord> void loadStudent(C center, P parentStudent) {
        binding.imgStudent.load(Glide.with(binding.imgStudent), center, parentStudent);
    }

    public <C extends AbstractCenterRecord> void loadInstructor(C center, Instructor instructor, @DrawableRes int defaultResId) {
        binding.imgStudent.load(Glide.with(binding.imgStudent), center, instructor, defaultResId);
    }

    /**
     * Clears through GlideUtils, using the application-wide Glide instance obtained from this
     * view's context.
     */
    private Completable reload() {
        return GlideUtils.clear(Glide.get(getContext()));
    }

    public void loadDefault(@DrawableRes int resId) {
        binding.imgStudent.load(resId);
    }

    /**
     * Returns the Completable that handles the picked file; the view clears Glide's cache only
     * after it completes.
     */
    public interface OnFileListener {
        Completable onChangeImage(File file);
    }
}
