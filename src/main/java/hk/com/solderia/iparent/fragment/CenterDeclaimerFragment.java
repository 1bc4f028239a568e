/*
 * Shows a center's disclaimer text and, when the host activity requests it, an accept button that
 * records the user's agreement. onAttach injects the services and requires the host to implement
 * OnCenterDeclaimerFragmentListener. onViewCreated finds the views and calls init, which asks the
 * listener once whether to show the accept action and chooses the text colour, the title and
 * whether a background image loads before the text. The same flag later drives onBackPress: in
 * accept mode, back is refused with a toast; otherwise the listener is told to exit. Accepting
 * calls the disclaimer service and, once that completes, also exits through the listener.
 */
package hk.com.solderia.iparent.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import dagger.android.support.AndroidSupportInjection;

import hk.com.solderia.backend.callback.OnBackCallback;
import hk.com.solderia.backend.data.ColorScheme;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.policy.CenterPolicyDisclaimerService;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.iparent.R;
import hk.com.solderia.ischool.util.DialogBuilder;
import hk.com.solderia.ischool.widget.BlurImgBGImageView;
import hk.com.solderia.ischool.widget.services.CenterBGImageService;

import io.reactivex.Completable;

import javax.inject.Inject;

public class CenterDeclaimerFragment extends BaseFragment implements OnBackCallback {

    @Inject
    CenterBGImageService<CenterRecord> centerBGImageService;

    @Inject
    SystemInfoService systemInfoService;

    @Inject
    CenterService<CenterRecord> centerService;

    @Inject
    CenterPolicyDisclaimerService<CenterRecord> disclaimerService;

    @Inject
    ILocalization localization;

    /**
     * View references found in onViewCreated; they are null before that, and init and
     * acceptDisclaimer rely on them being set.
     */
    private TextView mTextView;
    private TextView mTitleTextView;
    private BlurImgBGImageView img_background;

    /**
     * Set in onAttach and cleared in onDetach; onBackPress checks it for null, while init and the
     * accept flow assume it is present.
     */
    private OnCenterDeclaimerFragmentListener mListener;

    private Button action_accept;

    /**
     * Result of the listener's showAcceptDisclaimerAction, read once in init; it stays false until
     * the view has been created.
     */
    private boolean isShowAcceptAction;

    public CenterDeclaimerFragment() {
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_application_declaim, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        img_background = (BlurImgBGImageView) view.findViewById(R.id.img_background);

        mTitleTextView = (TextView) view.findViewById(R.id.txt_title);
        mTextView = (TextView) view.findViewById(R.id.txt_declaim);
        action_accept = (Button) view.findViewById(R.id.action_accept);
        action_accept.setOnClickListener(mView -> acceptDisclaimer());

        // The button starts hidden and becomes visible only after the disclaimer text has loaded
        // in accept mode.
        action_accept.setVisibility(View.GONE);

        init();
    }

    /**
     * Accept user's disclaimer agree
     */
    private void acceptDisclaimer() {
        // Disables the button when the request is subscribed so repeated taps cannot start a
        // second update, and doFinally re-enables it on completion, error or disposal. Only a
        // successful completion tells the listener to exit. A progress dialog wraps the call, and
        // bindLifecycle ties the subscription to the fragment's lifecycle.
        disclaimerService.updateDisclaimerAgreementDate()
            // Prevent multiple-click
            .doOnSubscribe(mDisposable -> action_accept.setEnabled(false))
            .doFinally(() -> action_accept.setEnabled(true))
            .doOnComplete(() -> mListener.onExitCenterDeclaimerFragment())
            .compose(DialogBuilder.applyCompletableProgressDialog(activity))
            .as(bindLifecycle())
            .subscribe();
    }

    @Override
    public void onAttach(Context context) {
        // Injection happens before super.onAttach, so the @Inject fields are filled before any
        // later lifecycle step uses them. A host that does not implement the listener fails here
        // with ClassCastException.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        if (context instanceof OnCenterDeclaimerFragmentListener) {
            mListener = (OnCenterDeclaimerFragmentListener) context;
        } else {
            throw new ClassCastException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @SuppressLint("CheckResult")
    private void init() {
        // Reads the listener, so init depends on onAttach having already run.
        isShowAcceptAction = mListener.showAcceptDisclaimerAction();

        int[] colors;

        ColorScheme mClolorScheme = systemInfoService.getColorScheme();

        // With no colour scheme, the button keeps its layout colours and only the fixed colour
        // goes into the background array.
        if(mClolorScheme != null) {
            // Button
            action_accept.setBackgroundTintList(
                    ColorStateList.valueOf(mClolorScheme.getButtonEisabled().getColor()));

            action_accept.setTextColor(
                    ColorStateList.valueOf(mClolorScheme.getTitleColor().getColor()));

            // With a scheme, colors has two entries, the scheme's login background colour followed
            // by the fixed colour; without a scheme it has one entry.
            colors = new int[]{
                    mClolorScheme.getLoginBackground().getColor(),
                    Color.parseColor("#D2000000")};
        }
        else{
            colors = new int[]{
                    Color.parseColor("#D2000000")};
        }

        // Any error while loading the background falls back to the default record, so this step
        // always completes. It runs only when it is chained in below.
        Completable bgImageDisclaimer = centerBGImageService.load()
        .flatMapCompletable(mBGImageRecord -> {
            img_background.load(mBGImageRecord, centerBGImageService.getDefaultBGRecord(), colors);
            return Completable.complete();
        }).onErrorResumeNext(err -> {
            img_background.load(centerBGImageService.getDefaultBGRecord(), colors);
            return Completable.complete();
        });

        // Sets the text when the disclaimer arrives; an error here is not caught locally and
        // reaches the error handling further down.
        Completable disclaimerLoader = disclaimerService.retrieveDisclaimer()
                .flatMapCompletable(privacy -> {
                    mTextView.setText(privacy);
                    return Completable.complete();
                });

        if (isShowAcceptAction) {
            mTitleTextView.setVisibility(View.VISIBLE);
            mTextView.setTextColor(ContextCompat.getColor(activity, android.R.color.white));
            // concatArray subscribes to the text loader only after the background step completes,
            // so in accept mode the image is loaded first. Outside accept mode, bgImageDisclaimer
            // is never subscribed and no background is loaded.
            disclaimerLoader = Completable.concatArray(bgImageDisclaimer, disclaimerLoader);
        } else {
            mTitleTextView.setVisibility(View.GONE);
            mTextView.setTextColor(ContextCompat.getColor(activity, android.R.color.black));
        }

        // The button is hidden again at subscription and shown on completion only in accept mode.
        // Errors are logged and then shown in a dialog with localized titles, and a progress
        // dialog covers the whole load.
        disclaimerLoader.doOnSubscribe(subscription -> action_accept.setVisibility(View.GONE))
            .doOnComplete(() -> {
                if (isShowAcceptAction)
                    action_accept.setVisibility(View.VISIBLE);
            })
            .doOnError(err -> LOGGER.error(err.getMessage(), err))
            .compose(DialogBuilder
                    .applyCompletableErrorHandling(
                            activity,
                            localization.getTitle("Server Error"),
                            localization.getTitle("Failure to get Center Declaimer, Please try again later")))
            .compose(DialogBuilder.applyCompletableProgressDialog(activity))
            .as(bindLifecycle())
            .subscribe();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener makes onBackPress a no-op once the fragment is detached.
        mListener = null;
    }

    @Override
    public void onBackPress() {
        if (mListener != null) {
            // Back exits directly only when no acceptance is required; in accept mode the user
            // stays on the screen until they press accept.
            if (!isShowAcceptAction) {
                mListener.onExitCenterDeclaimerFragment();
            } else {
                Toast.makeText(getActivity(), R.string.msg_accept_disclaimer_first, Toast.LENGTH_SHORT)
                    .show();
            }
        }
    }

    /**
     * Contract for the host activity: showAcceptDisclaimerAction selects accept mode, and
     * onExitCenterDeclaimerFragment is called after a successful agreement or after a back press
     * outside accept mode.
     */
    public interface OnCenterDeclaimerFragmentListener {

        boolean showAcceptDisclaimerAction();

        CenterRecord getCenterRecord();

        void onExitCenterDeclaimerFragment();
    }
}
