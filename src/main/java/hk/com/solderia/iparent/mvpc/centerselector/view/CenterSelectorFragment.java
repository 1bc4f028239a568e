/*
 * Shows a single-choice list of centers. The rows are built only after the helper has refreshed
 * center data, and the Done menu action commits the choice. Arguments decide whether the list
 * comes from given center keys or from all known centers. On Done the chosen center is stored and,
 * if it differs from the stored one, a full update runs before the presenter is told.
 * onViewCreated must set mInitSelection before refreshCenters reads it. setPresenter must be
 * called before Done is pressed.
 */
package hk.com.solderia.iparent.mvpc.centerselector.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.IntStream;
import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import dagger.android.support.AndroidSupportInjection;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.updatelocal.UpdateLocalDataRequestResponse;
import hk.com.solderia.backend.server.updatelocal.events.UpdateLocalDataEvent;
import hk.com.solderia.backend.server.updatelocal.events.iParentUpdateLocalDataEvent;
import hk.com.solderia.backend.server.updatelocal.helper.UpdateLocalDataResultHelper;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.backend.widget.center.selector.CenterSelectorView;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.activity.SplashScreenActivity;
import hk.com.solderia.iparent.fragment.BaseFragment;
import hk.com.solderia.iparent.mvpc.centerselector.CenterSelectorPresenter;
import hk.com.solderia.ischool.util.DialogBuilder;
import hk.com.solderia.ischool.util.Ui;
import hk.com.solderia.ischool.widget.centers.SelectCenterItem;
import hk.com.solderia.ischool.widget.recycleview.RecyclerViewProgressUtils;
import hk.com.solderia.ischool.widget.recycleview.decorations.DividerItemDecoration;
import hk.com.solderia.ischool.widget.recycleview.items.CheckableImageItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class CenterSelectorFragment extends BaseFragment implements CenterSelectorView {

    /**
     * These fields are filled through the members injector during onAttach, before any view
     * callback uses them.
     */
    @Inject
    UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse> resultHelper;
    @Inject
    CenterService<CenterRecord> centerService;
    @Inject
    StudentService<ParentStudentRecord, CenterRecord> studentService;
    @Inject
    LanguageService languageService;
    @Inject
    SystemInfoService systemInfoService;

    /**
     * Selected positions in this adapter index into getCurrentItems, which getSelectedCenters
     * relies on.
     */
    private FlexibleAdapter<SelectCenterItem<CenterRecord>> mAdapter;
    private RecyclerView mCenterView;

    /**
     * Stays null until setPresenter is called, and both Done branches call it.
     */
    private CenterSelectorPresenter mPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.internal_fragment_center_selector, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final Toolbar toolbar = view.findViewById(R.id.toolbar);
        // The menu is added to the toolbar only inside SplashScreenActivity, and the toolbar is
        // hidden elsewhere. The activity-level registration further down happens in every case.
        if (activity instanceof SplashScreenActivity) {
            toolbar.addMenuProvider(menuProvider);
        } else {
            toolbar.setVisibility(View.GONE);
        }

        mCenterView = view.findViewById(R.id.recycler_view);
        // A tap toggles the tapped row's selection; with the single mode set below, this means
        // choosing that center.
        mAdapter = new FlexibleAdapter<>(new ArrayList<>(), (FlexibleAdapter.OnItemClickListener) (view1, position) -> {
            mAdapter.toggleSelection(position);
            return true;
        });
        // The mode value passed here is this fragment's own SelectMode.SINGLE constant, 1.
        mAdapter.setNotifyChangeOfUnfilteredItems(true).setMode(SelectMode.SINGLE);
        mCenterView.setAdapter(mAdapter);
        mCenterView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mCenterView.addItemDecoration(new DividerItemDecoration(activity));

        final Bundle arguments = getArguments();
        int[] centerKeys = null;
        if (arguments != null) {
            // A bundle without this key yields 0 from getInt, which equals InitSelection.CURRENT.
            mInitSelection = arguments.getInt(InitSelection.ARG_NAME);
            centerKeys = arguments.getIntArray(CenterKeys.ARG_NAME);
            arguments.getInt(SelectMode.ARG_NAME);
        } else {
            // With no arguments, the list always shows all centers.
            mInitSelection = InitSelection.CURRENT;
        }
        // Must run after mInitSelection is set, because refreshCenters chooses its source list
        // from it.
        refreshCenters(centerKeys);
        // Tied to the view lifecycle, so the Done handler is active only while the view is
        // resumed.
        requireActivity().addMenuProvider(this.menuProvider, this.getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Injection comes before super.onAttach so the services exist before any later lifecycle
        // callback.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    private final MenuProvider menuProvider = new MenuProvider() {

        @Override
        public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
            menuInflater.inflate(R.menu.internal_fragment_center_selector_tool_bar, menu);
            // Select-all is hidden and disabled because only one center can be chosen.
            menu.findItem(R.id.center_selector_select_all).setVisible(false).setEnabled(false);

            Ui.setMenuColor(menu, systemInfoService.getColorScheme().getTitleColor().getColor());
        }

        @Override
        public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
            // There are three outcomes here. With nothing selected a dialog is shown. An unchanged
            // selection calls the presenter with false and no update. A changed selection calls it
            // with true, and only when the update reports SUCCESS.
            if (menuItem.getItemId() == R.id.center_selector_done) {
                if (mAdapter.getSelectedItemCount() != 0) {
                    if (isSelectionChanged()) {
                        final List<CenterRecord> selectedCenters = getSelectedCenters();
                        // The choice is stored before the update starts, so it stays stored even
                        // if the update does not succeed.
                        centerService.setSelectCenterRecords(selectedCenters);

                        final iParentUpdateLocalDataEvent event = new iParentUpdateLocalDataEvent();
                        event.setCenterRecords(selectedCenters);
                        event.setUpdateTypes(iParentUpdateLocalDataEvent.FULL_UPDATE_TYPES);

                        // A progress dialog covers the update, and bindLifecycle ties the
                        // subscription to this fragment's lifecycle.
                        resultHelper.subscribe(event, activity)
                                .compose(DialogBuilder.applySingleProgressDialog(activity))
                                .filter(status -> status == UpdateLocalDataResultHelper.Status.SUCCESS)
                                .doOnSuccess(status -> mPresenter.onClickedDone(true))
                                .ignoreElement()
                                .as(bindLifecycle()).subscribe();
                    } else {
                        mPresenter.onClickedDone(false);
                    }
                } else {
                    showChooseAtLeastOneCenterDialog();
                }
                return true;
            }
            return false;
        }
    };

    private boolean isSelectionChanged() {
        // Reads only the first selected center and requires at least one selection, which the Done
        // handler checks first. Example: stored key 3 and selected key 3 gives false, selected key
        // 5 gives true, and no stored center gives true.
        final CenterRecord selectedCenter = getSelectedCenters().get(0);
        final CenterRecord previousSelectedCenter = centerService.getSelectCenterRecord();
        return previousSelectedCenter == null || (selectedCenter != null && selectedCenter.getCenterkey() != previousSelectedCenter.getCenterkey());
    }

    private void showChooseAtLeastOneCenterDialog() {
        // The message text is looked up for the currently stored center key, with "Please select
        // center" as the fallback.
        final String at_least_one_message = languageService.getTitle(centerService.getSelectCenterKey(), "Please select center");
        DialogBuilder.build(activity, R.style.ischool_dialog_theme)
                .setMessage(at_least_one_message)
                .setPositiveButton(android.R.string.ok, null)
                .setCancelable(false)
                .create().show();
    }

    public void setPresenter(CenterSelectorPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public List<CenterRecord> getSelectedCenters() {
        // Keeps each current item whose index appears in the selected positions, then unwraps the
        // CenterRecord from each row.
        final List<Integer> selectedPositions = mAdapter.getSelectedPositions();
        return Stream.ofNullable(mAdapter.getCurrentItems())
                .filterIndexed((index, item) -> selectedPositions.contains(index))
                .map(CheckableImageItem::getItem)
                .toList();
    }

    /**
     * Holds InitSelection.CURRENT or NONE, as read in onViewCreated.
     */
    private int mInitSelection;

    private void refreshCenters(int[] centerKeys) {
        final Locale locale = languageService.getLocale();
        // The key list is used only when mInitSelection is not CURRENT and keys were passed. Both
        // sources are sorted with the locale's center sorter. Example: NONE with keys {2, 7} lists
        // those two centers, while CURRENT with the same keys ignores them and lists all records.
        final List<CenterRecord> centers = mInitSelection != InitSelection.CURRENT && centerKeys != null ? IntStream.of(centerKeys)
                .mapToObj(key -> centerService.getCenter(key)).sorted(CenterService.getCenterSorter(locale)).toList() : Stream.ofNullable(centerService.getCenterRecords())
                .sorted(CenterService.getCenterSorter(locale))
                .toList();

        final iParentUpdateLocalDataEvent event = new iParentUpdateLocalDataEvent();
        event.setCenterRecords(centers);
        // Only the CENTER type is refreshed here, whereas Done requests FULL_UPDATE_TYPES.
        event.setUpdateTypes(Collections.singletonList(UpdateLocalDataEvent.UpdateType.CENTER));

        // Unlike Done, there is no status filter here, so the rows are rebuilt for whatever status
        // the helper emits.
        resultHelper.subscribe(event, activity)
                .compose(DialogBuilder.applySingleProgressDialog(activity))
                .doOnSuccess((status) -> {
                    final RequestManager glide = Glide.with(CenterSelectorFragment.this);
                    // Rows are rebuilt from centerService's records after the update, which hold the
                    // fresh data, for the centers of the list above alone.
                    final List<SelectCenterItem<CenterRecord>> items = Stream.ofNullable(centerService.getCenterRecords())
                            .filter(centerRecord -> Stream.of(centers).anyMatch(center -> center.getCenterkey() == centerRecord.getCenterkey()))
                            .map(centerRecord -> new SelectCenterItem<>(glide, centerRecord, locale)).toList();
                    // Hands the new rows to the progress utility, which replaces the adapter
                    // contents.
                    RecyclerViewProgressUtils.updateItems(mCenterView, mAdapter, items);
                }).ignoreElement().as(bindLifecycle()).subscribe();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Args
     */

    public static final class InitSelection {
        /**
         * Bundle key for the int that picks between CURRENT and NONE.
         */
        public static final String ARG_NAME = "initSelection";
        /**
         * Equals getInt's default of 0, so CURRENT is what a missing key produces.
         */
        public static final int CURRENT = 0;
        /**
         * Any value other than CURRENT, with center keys present, makes the list come from those
         * keys.
         */
        public static final int NONE = 1;
    }

    public static final class CenterKeys {
        /**
         * Bundle key for the int array of center keys, read only when the selection mode is not
         * CURRENT.
         */
        public static final String ARG_NAME = "centerKeys";
    }

    public static final class SelectMode {
        public static final String ARG_NAME = "selectMode";

        /**
         * Passed as the adapter's selection mode in onViewCreated.
         */
        public static final int SINGLE = 1;
    }

    public static final class SaveSelection {
        public static final String ARG_NAME = "saveSelection";
    }

}
