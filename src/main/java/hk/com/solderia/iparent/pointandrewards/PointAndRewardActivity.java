/*
 * Shows one student's point balance, point history and redeemable rewards, and lets the parent
 * redeem a reward. init resolves a student from the intent key, then from the currently selected
 * student, then from the first listed student, and passes it to loadData. loadData fetches a view
 * model from PointAndRewardService, stores it in viewModal, and refreshes both the student slider
 * and the list. The list, pull-to-refresh and redeem dialog all read that shared viewModal.
 * Because the list is only filled once viewModal is set, a reward can only be tapped after a
 * successful load.
 */
package hk.com.solderia.iparent.pointandrewards;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.material.appbar.AppBarLayout;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.SelectableAdapter;

import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.backend.util.LanguageUtils;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.activity.BaseActivity;
import hk.com.solderia.iparent.databinding.ActivityPointAndRewardBinding;
import hk.com.solderia.iparent.pointandrewards.data.Reward;
import hk.com.solderia.iparent.pointandrewards.item.PointRewardItem;
import hk.com.solderia.iparent.pointandrewards.item.StudentPointItem;
import hk.com.solderia.iparent.pointandrewards.services.PointAndRewardService;
import hk.com.solderia.ischool.util.Ui;
import hk.com.solderia.ischool.widget.adapter.FlexibleItem;
import hk.com.solderia.ischool.widget.imageslider.ImageSlider;
import hk.com.solderia.ischool.widget.imageslider.decorations.CirclePagerIndicatorDecoration;
import hk.com.solderia.ischool.widget.recycleview.RecyclerViewCompleteUtils;
import hk.com.solderia.ischool.widget.recycleview.RecyclerViewProgressUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PointAndRewardActivity extends BaseActivity {

    /**
     * Intent extra holding the student key string; when it is missing or matches no student, init
     * falls back to the selected student and then to the first listed one.
     */
    public static final String ARG_STUDENT_KEY  = "STUDENT_KEY";
    /**
     * Result extra set to true once a redeem dialog is dismissed without being cancelled.
     */
    public static final String RESULT_IS_REDEEMED  = "IS_REDEEMED";

    private ActivityPointAndRewardBinding binding;

    /**
     * These services are assigned by PointAndRewardActivity_MembersInjector through
     * package-private access, which is why they are not private.
     */
    @Inject PointAndRewardService pointAndRewardService;
    @Inject ILocalization localization;
    @Inject CenterService<CenterRecord> centerService;
    @Inject StudentService<ParentStudentRecord, CenterRecord> studentService;
    @Inject SystemInfoService systemInfoService;

    /**
     * Handle for the in-flight load; loadData disposes it before starting a new request so that an
     * older response cannot replace a newer viewModal.
     */
    private Disposable loadDataDisposable;

    private FlexibleAdapter<FlexibleItem> adapter;

    /**
     * Most recent result of getStudentPointAndReward; it stays null until the first load succeeds,
     * and setList and the refresh listener check for that.
     */
    private ViewModal viewModal;

    /**
     * Set to true when the redeem dialog opens and cleared by its cancel listener; the dismiss
     * listener reloads data and sets the result only while it is still true.
     */
    private boolean isRedeemReward;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist and be the content view before init runs, because init reaches
        // into its views.
        binding = ActivityPointAndRewardBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        init();
    }

    private void init() {
        setSupportActionBar(binding.toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The point background colour from the scheme is used for both the app bar and the status
        // bar, so the two match.
        int color = systemInfoService.getColorScheme().getPointBackground().getColor();
        binding.appBar.setBackgroundColor(color);

        getWindow().setStatusBarColor(color);

        // Transparent scrims stop the collapsing toolbar from painting over the app bar colour set
        // above.
        binding.collapsingToolbarLayout.setContentScrimResource(android.R.color.transparent);
        binding.collapsingToolbarLayout.setStatusBarScrimResource(android.R.color.transparent);

        // display selected student info
        Optional.ofNullable(getIntent())
            .filter(intent -> intent.hasExtra(ARG_STUDENT_KEY))
            .map(intent -> intent.getStringExtra(PointAndRewardActivity.ARG_STUDENT_KEY))
            .flatMap(key -> studentService.getStudent(key))
            .or(() -> Optional.ofNullable(studentService.getSelectedStudent()))
            .or(() -> Stream.of(studentService.list()).findFirst())
            .ifPresent(parentStudentRecord -> {
                // The chosen student is marked as selected before loading, so the refresh fallback
                // and the slider start index see it. If the student list is empty, nothing runs
                // and no load starts.
                studentService.setSelectedStudent(parentStudentRecord);

                final String studentName = LanguageUtils.getStudentName(parentStudentRecord);
                binding.toolbar.setTitle(studentName);

                loadData(parentStudentRecord);
            });

        // The check runs in a post so it happens after layout. The title shows only when the bar
        // is fully collapsed, e.g. a scroll range of 300 with an offset of -300; otherwise a blank
        // title is set.
        binding.appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> appBarLayout.post(() -> {

            LOGGER.info("VerticalOffset: {}", verticalOffset);

            if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                Optional.ofNullable(studentService.getSelectedStudent())
                    .ifPresent(parentStudentRecord -> binding.toolbar.setTitle(LanguageUtils.getStudentName(parentStudentRecord)));

                binding.collapsingToolbarLayout.setTitleEnabled(true);

                binding.appBar.setElevation(0.0F);

            } else {
                binding.toolbar.setTitle(" ");

                binding.collapsingToolbarLayout.setTitleEnabled(false);
            }

        }));

        // Pull-to-refresh is enabled only at offset 0, when the bar is fully expanded. There the
        // empty text and progress get a bottom margin equal to the slider's measured height (a
        // 200px slider gives 200px); at any other offset the margin is 0.
        binding.appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            ConstraintLayout.LayoutParams progressParams = (ConstraintLayout.LayoutParams) binding.content.progress.getLayoutParams();
            ConstraintLayout.LayoutParams textEmptyParams = (ConstraintLayout.LayoutParams)  binding.content.emptyText.getLayoutParams();

            if (verticalOffset == 0) {
                int imageHeight = binding.imgSlider.getMeasuredHeight();

                binding.content.swipeRefreshLayout.setEnabled(true);

                if (textEmptyParams != null) {
                    textEmptyParams.bottomMargin = imageHeight;
                    binding.content.emptyText.setLayoutParams(textEmptyParams);
                }

                if (progressParams != null) {
                    progressParams.bottomMargin = imageHeight;
                    binding.content.progress.setLayoutParams(progressParams);
                }

            } else {
                binding.content.swipeRefreshLayout.setEnabled(false);

                if (textEmptyParams != null) {
                    textEmptyParams.bottomMargin = 0;
                    binding.content.emptyText.setLayoutParams(textEmptyParams);
                }

                if (progressParams != null) {
                    progressParams.bottomMargin = 0;
                    binding.content.progress.setLayoutParams(progressParams);
                }
            }
        });

        // Content
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        binding.content.list.setLayoutManager(layoutManager);

        // Refresh reloads the student held by the last loaded viewModal, or the selected student
        // before any load has succeeded.
        binding.content.swipeRefreshLayout.setOnRefreshListener(() -> {
            if (viewModal == null) {
                ParentStudentRecord selectedStudent = studentService.getSelectedStudent();
                if (selectedStudent != null) {
                    loadData(selectedStudent);
                } else {
                    // With no loaded data and no selected student there is nothing to reload, so
                    // the spinner is stopped directly.
                    binding.content.swipeRefreshLayout.setRefreshing(false);
                }
                return;
            }
            ParentStudentRecord parentStudentRecord = viewModal.getSelectedStudent();
            loadData(parentStudentRecord);
        });

        this.adapter = new FlexibleAdapter<>(new ArrayList<>());

        adapter.setNotifyChangeOfUnfilteredItems(true);
        adapter.setMode(SelectableAdapter.Mode.MULTI);

        // Only reward rows open the redeem dialog; every click is reported as handled.
        adapter.addListener((FlexibleAdapter.OnItemClickListener) (view, position) -> {
            FlexibleItem item = adapter.getItem(position);
            if (item instanceof PointRewardItem) {
                Reward reward = ((PointRewardItem) item).getReward();
                redeemReward(reward);
            }

            return true;
        });

        // The localized "No Record" text becomes the empty-state label.
        binding.content.emptyText.setText(localization.getTitle("No Record"));

        // The checked radio id chooses which list setList shows.
        binding.radioPoint.setOnCheckedChangeListener((radioGroup, i) -> setList(i));

        RecyclerViewProgressUtils.initAdapter(binding.content.list, adapter, binding.content.emptyText);

        // When a swipe on the slider settles, the record wrapped by that page is loaded; it
        // becomes the selected student only after the load succeeds.
        binding.imgSlider.addSnapOnScrollListener(
            ImageSlider.SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE,
            (integer, flexibleItem) -> loadData((ParentStudentRecord) flexibleItem.getItem())
        );

        binding.btnHistory.setText(localization.getTitle("Point History"));
        binding.btnRedeem.setText(localization.getTitle("Redeem Reward"));
    }

    /**
     * Maps the checked radio id to history items or reward items and enlarges that tab's label to
     * 16 against 13 for the other. Any other id, such as -1 when nothing is checked, leaves the
     * list unchanged, and the method does nothing before the first load.
     */
    private void setList(int checkedId) {
        if (viewModal != null) {
            List<FlexibleItem> items = null;
            if (checkedId == R.id.btn_history) {
                items = Stream.of(viewModal.getPointRecordItems())
                    .map(item -> (FlexibleItem) item)
                    .toList();

                binding.btnHistory.setTextSize(16);
                binding.btnRedeem.setTextSize(13);

            } else if (checkedId == R.id.btn_redeem) {
                items = Stream.of(viewModal.getPointRewardItems())
                    .map(item -> (FlexibleItem) item)
                    .toList();

                binding.btnRedeem.setTextSize(16);
                binding.btnHistory.setTextSize(13);
            }

            if (items != null) {
                RecyclerViewProgressUtils.updateItems(binding.content.list, adapter, items, binding.content.emptyText);
            }
        }
    }

    /**
     * Opens the redeem dialog for the tapped reward, using the balance from the current viewModal.
     */
    private void redeemReward(Reward reward) {
        this.isRedeemReward = true;

        final PointRedeemDialog dialog = new PointRedeemDialog.Builder(this)
            .setPointAndRewardService(pointAndRewardService)
            .setLocalization(localization)
            .setSystemInfoService(systemInfoService)
            .setReward(reward)
            .setCurrentPointBalance(viewModal.getCurrentPointBalance())
            .setOnDismissListener(dialogInterface -> {
                // When the dialog closes without a cancel, data is reloaded so the balance and
                // lists reflect the redemption.
                if (isRedeemReward) {
                    final ParentStudentRecord parentStudentRecord = viewModal.getSelectedStudent();
                    loadData(parentStudentRecord);

                    // The result tells the caller that a redemption happened; a later cancelled
                    // dialog does not reset it.
                    Intent data = new Intent();
                    data.putExtra(RESULT_IS_REDEEMED, true);

                    setResult(Activity.RESULT_OK, data);
                }
            })
            .setOnCancelListener(dialogInterface -> isRedeemReward = false)
            .create();

        dialog.show();
    }

    /**
     * Loads points and rewards for one student. Any earlier request is disposed first. On success,
     * it stores viewModal, updates the slider, reapplies the current tab and marks the student as
     * selected, in that order.
     */
    void loadData(final ParentStudentRecord parentStudentRecord) {
        if (loadDataDisposable != null) {
            if (!loadDataDisposable.isDisposed()) {
                loadDataDisposable.dispose();
            }
        }

        // The preload size provider is built from the selected center and a Glide request manager
        // bound to this activity.
        final CenterRecord centerRecord = centerService.getSelectCenterRecord();
        final RequestManager requestManager = Glide.with(this);
        final StudentPointItem.StudentItemPreloadSizeProvider preloadSizeProvider = new StudentPointItem.StudentItemPreloadSizeProvider(requestManager, this, centerRecord);

        loadDataDisposable = pointAndRewardService
                .getStudentPointAndReward(parentStudentRecord, preloadSizeProvider)
                .doOnSuccess(viewModal -> {
                    PointAndRewardActivity.this.viewModal = viewModal;

                    setStudentView(viewModal.getStudentPointItems(), preloadSizeProvider);

                    // The current tab is reapplied so the list shows the new data without the user
                    // switching tabs.
                    setList(binding.radioPoint.getCheckedRadioButtonId());

                    // The student is selected only after success, so a failed or disposed load
                    // leaves the previous selection in place.
                    studentService.setSelectedStudent(parentStudentRecord);
                })
                .ignoreElement()
                .compose(RecyclerViewCompleteUtils.loading(binding.content.swipeRefreshLayout))
                .compose(RecyclerViewCompleteUtils.loading(binding.content.list))
                .compose(RecyclerViewCompleteUtils.loading(binding.content.progress))
                .as(bindLifecycle())
                .subscribe();
    }

    /**
     * The first time, the slider is filled with every student, starting at the selected student's
     * index. Later, only the current page is replaced with the item at the same position in the
     * new list; for example, on page 2 it uses studentPointItems.get(2).
     */
    private void setStudentView(final List<StudentPointItem> studentPointItems,
                                final StudentPointItem.StudentItemPreloadSizeProvider preloadSizeProvider) {

        // The page indicator is sized at 20dp, converted to pixels for this device.
        final CirclePagerIndicatorDecoration imageSliderDecoration = new CirclePagerIndicatorDecoration(Ui.convertDpToPixel(this, 20));

        final FlexibleAdapter<FlexibleItem> adapter = (FlexibleAdapter<FlexibleItem>) binding.imgSlider.getAdapter();
        if (adapter != null && adapter.getItemCount() > 0) {
            int currentPosition = binding.imgSlider.getCurrentPosition();
            adapter.updateItem(
                currentPosition,
                studentPointItems.get(currentPosition),
                null
            );

        } else {
            binding.imgSlider.setRecords(
                preloadSizeProvider,
                imageSliderDecoration,
                studentPointItems,
                studentService.getIndexOfStudent(studentService.getSelectedStudent()),
                null
            );
        }
    }

}
