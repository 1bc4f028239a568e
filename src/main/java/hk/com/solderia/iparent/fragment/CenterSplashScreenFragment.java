/*
 * Shows the selected center's launch image and avatar. It then either hands over to the host at
 * once or first runs a full local-data update for all selected centers. The choice comes from the
 * fragment arguments: with no arguments, or with the flag false, the update runs. The update goes
 * through UpdateLocalDataResultHelper, which emits a status. The progress indicator is visible
 * from subscription until completion, error or disposal. Only a SUCCESS status reaches the host's
 * onSuccessUpdateLocalData.
 */
package hk.com.solderia.iparent.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import dagger.android.support.AndroidSupportInjection;

import hk.com.solderia.backend.communication.ServerImageHelper;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.updatelocal.UpdateLocalDataRequestResponse;
import hk.com.solderia.backend.server.updatelocal.events.iParentUpdateLocalDataEvent;
import hk.com.solderia.backend.server.updatelocal.helper.UpdateLocalDataResultHelper;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.iparent.activity.SplashScreenActivity;
import hk.com.solderia.iparent.databinding.FragmentCenterSplashScreenBinding;

import javax.inject.Inject;

/**
 * Shows the selected center's launch image while the center's data is brought up to date, then
 * hands over to the host. The "updateLocalData" argument, when true, skips the update (the data
 * was just loaded by the center selector).
 */
public class CenterSplashScreenFragment extends BaseFragment {

    /**
     * Read with a default of false, so a missing key means the update runs.
     */
    private static final String ARG_SKIP_UPDATE = "updateLocalData";

    @Inject
    UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse> resultHandler;

    @Inject
    CenterService<CenterRecord> centerService;

    @Inject
    StudentService<ParentStudentRecord, CenterRecord> studentService;

    private FragmentCenterSplashScreenBinding binding;
    private OnCenterSplashScreenFragmentListener mListener;

    public CenterSplashScreenFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        if (context instanceof OnCenterSplashScreenFragmentListener) {
            mListener = (OnCenterSplashScreenFragmentListener) context;
        } else {
            throw new ClassCastException(context + " must implement OnCenterSplashScreenFragmentListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCenterSplashScreenBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final CenterRecord center = centerService.getSelectCenterRecord();
        // With no selected center, the images stay empty; the update below still runs with
        // whatever getSelectCenterRecords returns.
        if (center != null) {
            Glide.with(this)
                    .load(ServerImageHelper.getCenterPortrait5LaunchImageURL(center))
                    .into(binding.imgBackground);
            Glide.with(this)
                    .load(ServerImageHelper.getCenterAvatarURL(center))
                    .into(binding.centerSplashLogo);
        }

        // getArguments() is null for a fragment created without a bundle, and that case is treated
        // as false. Example: arguments holding updateLocalData=true call the host immediately,
        // with no update and no spinner.
        final boolean skipUpdate = getArguments() != null && getArguments().getBoolean(ARG_SKIP_UPDATE, false);
        if (skipUpdate) {
            // No null guard is needed here, because onAttach runs before onViewCreated and only
            // accepts hosts that implement the listener.
            mListener.onSuccessUpdateLocalData();
        } else {
            updateLocalData();
        }
    }

    /**
     * Full update of the selected centers. Only SUCCESS moves on; the other outcomes and errors are
     * shown and handled by the result helper (dialogs, logout, restart).
     */
    private void updateLocalData() {
        // One event carries every selected center, not just the current one, together with the
        // full set of update types.
        final iParentUpdateLocalDataEvent event = new iParentUpdateLocalDataEvent();
        event.setCenterRecords(centerService.getSelectCenterRecords());
        event.setUpdateTypes(iParentUpdateLocalDataEvent.FULL_UPDATE_TYPES);

        // doOnSubscribe and doFinally bracket the spinner, so it shows for exactly the life of the
        // subscription; doFinally also runs when the subscription is disposed.
        resultHandler.subscribe(event, activity)
                .doOnSubscribe(d -> binding.progress.setVisibility(View.VISIBLE))
                .doFinally(() -> binding.progress.setVisibility(View.GONE))
                .as(bindLifecycle())
                .subscribe(status -> {
                    // The null check covers a status arriving after onDetach has cleared the
                    // listener. Statuses other than SUCCESS leave the splash screen in place.
                    if (status == UpdateLocalDataResultHelper.Status.SUCCESS && mListener != null) {
                        mListener.onSuccessUpdateLocalData();
                    }
                }, e -> LOGGER.error(e.getMessage(), e));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Called when the center's data is ready, either because the update was skipped or because it
     * succeeded.
     */
    public interface OnCenterSplashScreenFragmentListener {
        void onSuccessUpdateLocalData();
    }
}
