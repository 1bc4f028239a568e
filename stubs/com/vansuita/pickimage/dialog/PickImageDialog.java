// Stand-in for the PickImage library (not served by any registry): only the members this app calls.
package com.vansuita.pickimage.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.vansuita.pickimage.bean.PickResult;
import com.vansuita.pickimage.bundle.PickSetup;
import com.vansuita.pickimage.enums.EPickType;
import com.vansuita.pickimage.listeners.IPickCancel;
import com.vansuita.pickimage.listeners.IPickResult;

import java.io.File;
import java.io.IOException;

/**
 * A headless fragment that offers the setup's pick types in an AlertDialog (or goes straight to
 * the only one), starts the platform's camera (ACTION_IMAGE_CAPTURE into a file shared through the
 * app's "<package>.fileprovider") or gallery (ACTION_GET_CONTENT image/*) and hands the picked
 * Uri to the IPickResult; dismissing the choice or the picker calls the IPickCancel.
 */
public class PickImageDialog extends Fragment {

    private static final String TAG = "PickImageDialog";
    private static final String ARG_SETUP = "setup";
    private static final int REQUEST_CAMERA = 7301;
    private static final int REQUEST_GALLERY = 7302;

    private IPickResult onPickResult;
    private IPickCancel onPickCancel;
    private Uri cameraUri;
    private boolean started;

    public static PickImageDialog build(PickSetup setup) {
        PickImageDialog dialog = new PickImageDialog();
        Bundle args = new Bundle();
        args.putSerializable(ARG_SETUP, setup);
        dialog.setArguments(args);
        return dialog;
    }

    public PickImageDialog setOnPickResult(IPickResult onPickResult) {
        this.onPickResult = onPickResult;
        return this;
    }

    public PickImageDialog setOnPickCancel(IPickCancel onPickCancel) {
        this.onPickCancel = onPickCancel;
        return this;
    }

    public PickImageDialog show(FragmentActivity activity) {
        activity.getSupportFragmentManager().beginTransaction().add(this, TAG).commitAllowingStateLoss();
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            cameraUri = savedInstanceState.getParcelable("cameraUri");
            started = savedInstanceState.getBoolean("started");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("cameraUri", cameraUri);
        outState.putBoolean("started", started);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (started) {
            return;
        }
        started = true;
        PickSetup setup = (PickSetup) requireArguments().getSerializable(ARG_SETUP);
        EPickType[] types = setup.getPickTypes();
        if (types.length == 1) {
            launch(types[0]);
            return;
        }
        String[] labels = new String[types.length];
        for (int i = 0; i < types.length; i++) {
            // The labels are fixed English words here. In the PickImage library they come from the
            // setup's camera and gallery button texts, which this setup lacks.
            labels[i] = types[i] == EPickType.CAMERA ? "Camera" : "Gallery";
        }
        new AlertDialog.Builder(requireContext())
                .setTitle(setup.getTitle())
                .setItems(labels, (dialog, which) -> launch(types[which]))
                .setOnCancelListener(dialog -> cancel())
                .show();
    }

    private void launch(EPickType type) {
        try {
            if (type == EPickType.CAMERA) {
                File dir = requireContext().getExternalFilesDir(Environment.DIRECTORY_DCIM);
                File photo = File.createTempFile("PICK_", ".jpg", dir);
                cameraUri = FileProvider.getUriForFile(requireContext(), requireContext().getPackageName() + ".fileprovider", photo);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        .putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
                        .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivityForResult(intent, REQUEST_CAMERA);
            } else {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(intent, REQUEST_GALLERY);
            }
        } catch (IOException | IllegalArgumentException | ActivityNotFoundException e) {
            deliver(new PickResult(null, e, type));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA && requestCode != REQUEST_GALLERY) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            cancel();
        } else if (requestCode == REQUEST_CAMERA) {
            deliver(new PickResult(cameraUri, null, EPickType.CAMERA));
        } else if (data != null && data.getData() != null) {
            deliver(new PickResult(data.getData(), null, EPickType.GALLERY));
        } else {
            deliver(new PickResult(null, new IOException("No image was picked"), EPickType.GALLERY));
        }
    }

    private void deliver(PickResult result) {
        remove();
        if (onPickResult != null) {
            onPickResult.onPickResult(result);
        }
    }

    private void cancel() {
        remove();
        if (onPickCancel != null) {
            onPickCancel.onCancelClick();
        }
    }

    private void remove() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
