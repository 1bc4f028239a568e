/*
 * Shows the currently selected center's map image with pinch zoom. onCreate reads the selected
 * center from the injected CenterService, builds its map URL, shows the center name and toolbar,
 * and has Glide load the image into an ImageView wrapped by a PhotoViewAttacher. A progress view
 * is shown before the load and hidden when it either succeeds or fails. The close text, the
 * toolbar's home button and back all end in exitActivity, which sets RESULT_OK and finishes.
 */
package hk.com.solderia.iparent.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import hk.com.solderia.backend.communication.ServerImageHelper;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.util.ActivityUtils;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.databinding.ActivityMapViewBinding;

import javax.inject.Inject;

import uk.co.senab.photoview.PhotoViewAttacher;

public class MapViewActivity extends BaseActivity {
    private ActivityMapViewBinding binding;
    /**
     * Assigned by MapViewActivity_MembersInjector, so it must stay non-private and be injected
     * before onCreate reads it.
     */
    @Inject CenterService<CenterRecord> centerService;
    /**
     * Built in onCreate around the map ImageView and kept so the load callback can refresh it once
     * the image arrives.
     */
    private PhotoViewAttacher mAttacher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMapViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The URL is derived from this same record, so the shown name and the map always refer to
        // one center.
        CenterRecord record = centerService.getSelectCenterRecord();
        String url = ServerImageHelper.getCenterMapURL(record);

        binding.txtCenterName.setText(record.getCentername());
        binding.txtClose.setOnClickListener(v -> exitActivity());

        setSupportActionBar(binding.toolbar);
        binding.toolbar.setTitle(getString(R.string.title_section_center_info));
        binding.toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
        // Back-up display is enabled through the helper; the lines below swap in the app's own
        // arrow icon when an action bar exists.
        ActivityUtils.displayHomeAsUp();

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_action_navigation_arrow_back);
        }

        // Attached before the image loads, so it wraps the view that Glide will fill.
        mAttacher = new PhotoViewAttacher(binding.imgLocation);
        binding.progress.setVisibility(View.VISIBLE);
        Glide.with(this).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                binding.progress.setVisibility(View.GONE);
                // Returning false lets Glide continue with its normal failure handling on the
                // target; only the spinner is hidden here.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // update() is posted rather than called directly, so it runs after the new
                // drawable has been set and laid out. The attacher can then recompute zoom bounds
                // for the new image size.
                binding.imgLocation.post(() -> mAttacher.update());
                binding.progress.setVisibility(View.GONE);
                // Returning false lets Glide set the drawable on the ImageView itself.
                return false;
            }
        }).into(binding.imgLocation);
    }

    @Override
    public void onBackPressed() {
        // Sets RESULT_OK before the default back handling, so leaving by back reports the same
        // result as the close button.
        exitActivity();
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // android.R.id.home is the toolbar's up arrow enabled in onCreate. Consuming it here
        // closes the screen with RESULT_OK.
        if (itemId == android.R.id.home) {
            exitActivity();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void exitActivity() {
        setResult(RESULT_OK);
        finish();
    }
}
