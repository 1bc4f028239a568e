/*
 * Presents a fixed menu of five center-information entries and forwards each tap to the host
 * activity's listener. onAttach injects the services and binds the listener. onCreate subscribes
 * to the local-data update completion so center records are read again when it completes.
 * onViewCreated builds localized labels into items and a list adapter. onItemClick maps a tapped
 * row back to a listener call by comparing its label with freshly localized titles, and
 * onBackPress asks the listener to exit.
 */
package hk.com.solderia.iparent.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;

import dagger.android.support.AndroidSupportInjection;

import hk.com.solderia.backend.callback.OnBackCallback;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.updatelocal.UpdateLocalDataRequestResponse;
import hk.com.solderia.backend.server.updatelocal.events.iParentUpdateLocalDataEvent;
import hk.com.solderia.backend.server.updatelocal.helper.UpdateLocalDataResultHelper;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.activity.SplashScreenActivity;

import javax.inject.Inject;

public class CenterInformationFragment extends BaseFragment implements OnBackCallback, AdapterView.OnItemClickListener {

    /**
     * Row labels in display order, filled in onViewCreated; a clicked row's position indexes into
     * this array.
     */
    private String[] items;
    private final String mPendingSelectionItem;

    @Inject
    ILocalization localization;

    @Inject
    CenterService<CenterRecord> centerService;

    @Inject
    UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse> resultHelper;

    /**
     * Bound in onAttach and cleared in onDetach; both click and back handling skip their work when
     * it is null.
     */
    private OnCenterInformationFragmentListener mListener;

    /**
     * Mandatory Empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public CenterInformationFragment() {
        mPendingSelectionItem = "";
    }

    /**
     * Android calls onCreate after onAttach, so resultHelper and centerService are already
     * injected when this subscription is made. bindLifecycle ends the subscription with the
     * fragment's lifecycle.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // reload the selected center records once the local data update completes
        resultHelper.getUpdateLocalDataComplete()
            .doOnComplete(() -> centerService.getSelectCenterRecords())
            .as(bindLifecycle())
            .subscribe();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_center_information, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ListView mListView = view.findViewById(android.R.id.list);

        // The order of these labels sets the row order. Because onItemClick matches by text rather
        // than by index, reordering them does not change which listener method a label reaches.
        items = new String[]{
                localization.getTitle("Contact Us"),
                localization.getTitle("Calendar"),
                localization.getTitle("Policy"),
                localization.getTitle("Disclaimer"),
                localization.getTitle("Privacy Policy")};

        // Each row uses simple_list_item_arrow, and the label is placed in its android.R.id.text1
        // view.
        ArrayAdapter<String> mAdapter = new ArrayAdapter<>(
                activity, R.layout.simple_list_item_arrow, android.R.id.text1, items);
        mListView.setAdapter(mAdapter);

        View mProgressContainer = view;
        // The root view gets the clear colour while the list itself gets a white background.
        mProgressContainer.setBackgroundColor(getResources().getColor(R.color.clear_color));
        mListView.setBackgroundColor(getResources().getColor(android.R.color.white));
        mListView.setOnItemClickListener(this);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Injection runs before super.onAttach so the fields are set before onCreate needs
        // resultHelper. A host without the listener interface fails with ClassCastException.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        if (context instanceof OnCenterInformationFragmentListener) {
            mListener = (OnCenterInformationFragmentListener) context;
        } else {
            throw new ClassCastException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onBackPress() {
        // After detach the listener is null and a back press does nothing.
        if (mListener != null) {
            mListener.onExitCenterInformationFragment();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> mAdapterView, View mView, int position, long mId) {
        // Labels are fetched again and compared with equals. If getTitle now returns a different
        // string than it did in onViewCreated, no branch matches and the tap is ignored. If two
        // titles localize to the same text, the earlier branch wins; for example, a tap on row 1
        // ("Calendar") reaches selectCenterCalenderFragment only if it does not equal the "Contact
        // Us" label.
        String mSelectedItem = items[position];
        if (mListener != null) {
            if (mSelectedItem.equals(localization.getTitle("Contact Us"))) {
                mListener.selectContactInformationFragment();
            } else if (mSelectedItem.equals(localization.getTitle("Calendar"))) {
                mListener.selectCenterCalenderFragment();
            } else if (mSelectedItem.equals(localization.getTitle("Policy"))) {
                mListener.selectCenterPoliceFragment();
            } else if (mSelectedItem.equals(localization.getTitle("Disclaimer"))){
                mListener.selectDisclaimerFragment();
            } else if (mSelectedItem.equals(localization.getTitle("Privacy Policy"))){
                mListener.selectPrivacyFragment();
            }
        }
    }

    /**
     * Contract for the host activity: one exit callback and one navigation callback for each of
     * the five menu entries.
     */
    public interface OnCenterInformationFragmentListener {

        boolean isMultipleCenter();

        void onExitCenterInformationFragment();

        void selectContactInformationFragment();

        void selectCenterCalenderFragment();

        void selectCenterPoliceFragment();

        void selectDisclaimerFragment();

        void selectPrivacyFragment();
    }
}
