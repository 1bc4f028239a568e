/*
 * Edits one attachment on its own screen. getIntent packs the position, a delete flag and all
 * attachments as a Parcelable array. onCreate picks the attachment at that position, or finishes
 * at once when the array is missing or the position is out of range. show picks a PDF view, a
 * video player or an image view by type, and each rotation reloads the image through Glide at the
 * new angle. The caller reads the result with getAction, getPosition and getPhotoParam.
 */
package hk.com.solderia.ischool.widget.imageslider.editor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.Rotate;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;

import hk.com.solderia.backend.CustomBackendApplication;
import hk.com.solderia.backend.activities.AbstractBaseActivity;
import hk.com.solderia.backend.message.data.AttachmentItem;
import hk.com.solderia.ischool.ui.databinding.PhotoParamEditorBinding;

import java.util.List;

/**
 * Shows one attachment of a message being written. A photo can be rotated in steps of 90 degrees;
 * the attachment can be deleted when allowed. The result names the action ("ChangeAngle" or
 * "DeleteAttachment"), the position and the changed attachment.
 */
public class PhotoParamEditorActivity extends AbstractBaseActivity<CustomBackendApplication> {

    /**
     * These keys serve both the launch intent and the result; POSITION is read from both.
     */
    private static final String POSITION = "Position";
    private static final String CAN_DELETE = "CanDelete";
    private static final String PHOTO_PARAMS = "PhotoParams";
    private static final String PHOTO_PARAM = "PhotoParam";
    private static final String ACTION = "Action";

    private static final String ACTION_CHANGE_ANGLE = "ChangeAngle";
    private static final String ACTION_DELETE_ATTACHMENT = "DeleteAttachment";

    private PhotoParamEditorBinding binding;
    private AttachmentItem photoParam;
    private int position;
    /**
     * The angle at launch. Done compares against it to choose between a change result and a
     * cancel.
     */
    private int originalAngle;

    public static Intent getIntent(Context context, int position, boolean canDelete, List<AttachmentItem> photoParams) {
        final Intent intent = new Intent(context, PhotoParamEditorActivity.class);
        intent.putExtra(POSITION, position);
        intent.putExtra(CAN_DELETE, canDelete);
        // Each AttachmentItem must be Parcelable, or toArray throws ArrayStoreException. The whole
        // list is sent, and the editor indexes into it.
        intent.putExtra(PHOTO_PARAMS, photoParams.toArray(new Parcelable[0]));
        return intent;
    }

    public static String getAction(Intent data) {
        return data.getStringExtra(ACTION);
    }

    public static AttachmentItem getPhotoParam(Intent data) {
        return data.getParcelableExtra(PHOTO_PARAM);
    }

    public static int getPosition(Intent data) {
        // Returns −1 when the extra is absent.
        return data.getIntExtra(POSITION, -1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is merged into a plain container that is the content view.
        final FrameLayout container = new FrameLayout(this);
        setContentView(container);
        binding = PhotoParamEditorBinding.inflate(getLayoutInflater(), container);

        final Intent intent = getIntent();
        position = intent.getIntExtra(POSITION, -1);
        final Parcelable[] photoParams = intent.getParcelableArrayExtra(PHOTO_PARAMS);
        // Guards the index and the cast below. A bad launch ends the screen without setting a
        // result, so the caller sees the default cancel.
        if (photoParams == null || position < 0 || position >= photoParams.length) {
            finish();
            return;
        }
        photoParam = (AttachmentItem) photoParams[position];
        originalAngle = photoParam.getAngle();

        // The delete button stays hidden unless the launcher passed CanDelete as true.
        binding.btnDelete.setVisibility(intent.getBooleanExtra(CAN_DELETE, false) ? View.VISIBLE : View.GONE);
        // Delete also returns the attachment, including any rotation made before it.
        binding.btnDelete.setOnClickListener(v -> finishWith(ACTION_DELETE_ATTACHMENT));
        binding.messageAddPhotoEditRotateLeft.setOnClickListener(v -> rotate(-90));
        binding.messageAddPhotoEditRotateRight.setOnClickListener(v -> rotate(90));
        binding.messageAddPhotoEditDone.setOnClickListener(v -> {
            // Only the final angle counts. One left turn then one right, or four turns the same
            // way, end where they started and cancel.
            if (photoParam.getAngle() != originalAngle) {
                finishWith(ACTION_CHANGE_ANGLE);
            } else {
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        });

        show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }

    private void show() {
        // Anything that is neither a PDF nor a video is treated as a photo.
        final boolean isImage = !photoParam.isPDF() && !photoParam.isVideo();
        // Only photos can be rotated.
        binding.messageAddPhotoEditRotateLeft.setVisibility(isImage ? View.VISIBLE : View.GONE);
        binding.messageAddPhotoEditRotateRight.setVisibility(isImage ? View.VISIBLE : View.GONE);
        binding.imgPhoto.setVisibility(isImage ? View.VISIBLE : View.GONE);
        binding.pdfPhoto.setVisibility(photoParam.isPDF() ? View.VISIBLE : View.GONE);
        binding.playerView.setVisibility(photoParam.isVideo() ? View.VISIBLE : View.GONE);

        if (photoParam.isPDF()) {
            binding.pdfPhoto.fromUri(photoParam.getUri())
                    .enableSwipe(true)
                    .enableDoubletap(true)
                    .load();
        } else if (photoParam.isVideo()) {
            new GSYVideoOptionBuilder()
                    .setUrl(photoParam.getUri().toString())
                    .build(binding.playerView);
        } else {
            loadImage();
        }
    }

    private void loadImage() {
        // Rotation is a Glide transformation applied on load, so each reload starts from the image
        // at the URI and applies the stored angle.
        Glide.with(this)
                .load(photoParam.getUri())
                .transform(new Rotate(photoParam.getAngle()))
                .into(binding.imgPhoto);
    }

    private void rotate(int degrees) {
        // Keeps angles that start in 0 to 359 inside that range. For example, 0 turned left gives
        // (0 − 90 + 360) % 360 = 270, and 270 turned right gives 720 % 360 = 0.
        photoParam.setAngle((photoParam.getAngle() + degrees + 360) % 360);
        loadImage();
    }

    private void finishWith(String action) {
        final Intent data = new Intent();
        data.putExtra(ACTION, action);
        data.putExtra(POSITION, position);
        // The whole attachment is sent back, so the caller can read the new angle from it.
        data.putExtra(PHOTO_PARAM, photoParam);
        setResult(Activity.RESULT_OK, data);
        finish();
    }
}
