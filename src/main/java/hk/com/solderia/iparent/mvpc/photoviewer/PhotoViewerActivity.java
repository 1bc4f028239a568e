package hk.com.solderia.iparent.mvpc.photoviewer;

import android.os.Bundle;

import com.bumptech.glide.Glide;

import hk.com.solderia.iparent.activity.BaseActivity;
import hk.com.solderia.iparent.databinding.InternalActivityPhotoViewerBinding;

/**
 * Shows one photo, given by its URL in the "url" extra, over the whole screen. Tapping the photo
 * closes it.
 */
public class PhotoViewerActivity extends BaseActivity {

    private static final String EXTRA_URL = "url";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final InternalActivityPhotoViewerBinding binding = InternalActivityPhotoViewerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Glide.with(this).load(getIntent().getStringExtra(EXTRA_URL)).into(binding.photoViewerPhoto);
        binding.photoViewerPhoto.setOnClickListener(v -> finish());
    }
}
