/*
 * Displays the selected center's name and its map image, which Glide loads from a server URL while
 * a progress spinner is shown. onAttach injects the center service and binds the host as listener.
 * onCreateView inflates the binding, and onViewCreated fills it from CenterService's selected
 * record. Tapping the map asks the host to open the map view. Both the close text and Back go
 * through onBackPress to the host's exit callback, which stops firing after onDetach clears the
 * listener.
 */
package hk.com.solderia.iparent.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import dagger.android.support.AndroidSupportInjection;

import hk.com.solderia.backend.callback.OnBackCallback;
import hk.com.solderia.backend.communication.ServerImageHelper;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.iparent.databinding.FragmentCenterLocationBinding;

import javax.inject.Inject;

/**
 * Shows the selected center's name and map image. Close and back return to the host through
 * OnCenterLocationFragmentListener.
 */
public class CenterLocationFragment extends BaseFragment implements OnBackCallback {

    @Inject
    CenterService<CenterRecord> centerService;

    private FragmentCenterLocationBinding binding;
    private OnCenterLocationFragmentListener mListener;

    public CenterLocationFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        if (context instanceof OnCenterLocationFragmentListener) {
            mListener = (OnCenterLocationFragmentListener) context;
        } else {
            // Rejecting other hosts here keeps mListener set for the whole attached period, so the
            // map tap handler calls it without a null check.
            throw new ClassCastException(context + " must implement OnCenterLocationFragmentListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCenterLocationBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The record is used without a null check, so a center must already be selected before
        // this fragment's view is created.
        final CenterRecord record = centerService.getSelectCenterRecord();
        binding.txtCenterName.setText(record.getCentername());
        // Close reuses onBackPress, so both ways out share the same null-guarded call to the host.
        binding.txtClose.setOnClickListener(v -> onBackPress());
        // A tap on the map opens it full screen with pinch zoom.
        binding.imgLocation.setOnClickListener(v -> mListener.onSelectMapView());

        // The spinner shows until the map image has loaded or failed.
        binding.progress.setVisibility(View.VISIBLE);
        // The listener only hides the spinner. Both callbacks return false, so Glide still does
        // its normal handling: it puts the image into imgLocation on success and applies its own
        // failure handling on error.
        Glide.with(this).load(ServerImageHelper.getCenterMapURL(record)).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                binding.progress.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                binding.progress.setVisibility(View.GONE);
                return false;
            }
        }).into(binding.imgLocation);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After this, Back and close do nothing.
        mListener = null;
    }

    @Override
    public void onBackPress() {
        if (mListener != null) {
            mListener.onExitCenterLocationFragment();
        }
    }

    public interface OnCenterLocationFragmentListener {
        void onExitCenterLocationFragment();

        void onSelectMapView();
    }
}
