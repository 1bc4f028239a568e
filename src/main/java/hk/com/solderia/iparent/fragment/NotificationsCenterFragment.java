/*
 * Shows a parent's notification center: today's date, an optional membership-point badge, a themed
 * background and a pull-to-refresh list of notification items. Injection happens in onAttach.
 * onCreate subscribes to message events and to the update helper's status stream, which starts
 * loadData on each SUCCESS. onViewCreated binds the views, builds the list and calls load, which
 * asks resultHelper to refresh student-class data for the selected center. loadData fetches the
 * view model, updates the badge and list, and sends item taps to the full-screen image viewer or
 * to the host listener. Later refreshes from a swipe, a center change, a new message or a redeemed
 * reward go through loadDataOnly, which skips the fetch while the fragment is not visible.
 */
package hk.com.solderia.iparent.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import dagger.android.support.AndroidSupportInjection;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.communication.ServerImageHelper;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.updatelocal.UpdateLocalDataRequestResponse;
import hk.com.solderia.backend.server.updatelocal.events.iParentUpdateLocalDataEvent;
import hk.com.solderia.backend.server.updatelocal.helper.UpdateLocalDataResultHelper;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.activity.SplashScreenActivity;
import hk.com.solderia.iparent.attendance.activies.AttendanceActivity;
import hk.com.solderia.iparent.databinding.FragmentNotifcationCenterBinding;
import hk.com.solderia.iparent.messages.iParentMessageService;
import hk.com.solderia.iparent.notifications.services.NotificationService;
import hk.com.solderia.iparent.pointandrewards.PointAndRewardActivity;
import hk.com.solderia.ischool.util.DialogBuilder;
import hk.com.solderia.ischool.util.Ui;
import hk.com.solderia.ischool.widget.adapter.FlexibleItem;
import hk.com.solderia.ischool.widget.adapter.NotificationCenterDividerItemDecoration;
import hk.com.solderia.ischool.widget.imageslider.fullscreens.FullScreenImageItem;
import hk.com.solderia.ischool.widget.imageslider.fullscreens.FullScreenImageViewerActivity;
import hk.com.solderia.ischool.widget.imageslider.services.ImageSliderService;
import hk.com.solderia.ischool.widget.recycleview.RecyclerViewCompleteUtils;
import hk.com.solderia.ischool.widget.recycleview.RecyclerViewProgressUtils;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

/**
 * The host activity must implement OnNotificationsCenterFragmentListener, or onAttach throws
 * ClassCastException before any view is built.
 */
public class NotificationsCenterFragment extends BaseFragment {

    //region member field
    @Inject
    NotificationService notificationService;

    /**
     * Runs the local-data update started by updateLocalData and publishes a Status on
     * getUpdateLocalDataSubject, which onCreate watches.
     */
    @Inject
    UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse> resultHelper;

    @Inject
    CenterService<CenterRecord> centerService;

    @Inject
    ImageSliderService imageSliderService;

    @Inject
    iParentMessageService messageService;

    @Inject
    SystemInfoService systemInfoService;

    @Inject
    OkHttpClient okHttpClient;

    @Inject
    StudentService<ParentStudentRecord, CenterRecord> studentService;

    @Inject
    ILocalization localization;

    /**
     * Set in onAttach and cleared in onDetach; load checks it for null before starting an update.
     */
    private OnNotificationsCenterFragmentListener mListener;

    private SwipeRefreshLayout refreshLayout;

    private RecyclerView recyclerView;

    private TextView emptyView;

    private ProgressBar progressBar;

    /**
     * Created with an empty list in setRecyclerView, so setRecyclerView must run before any
     * loadData passes it to RecyclerViewProgressUtils.updateItems.
     */
    private FlexibleAdapter<FlexibleItem> adapter;

    private FragmentNotifcationCenterBinding binding;


    /**
     * Registered as a field initializer so it exists before the fragment is created, which
     * registerForActivityResult requires. On RESULT_OK with data, the viewer's "Position" extra (0
     * if absent) is stored in imageSliderService and adapter item 0 is notified as changed.
     */
    private final ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        int position = data.getIntExtra("Position", 0);
                        imageSliderService.setPosition(position);
                        adapter.notifyItemChanged(0);
                    }
                }
            }
    );

    /**
     * Only a RESULT_OK reply whose IS_REDEEMED extra is true reloads the badge and list; a missing
     * extra counts as false, so nothing is reloaded.
     */
    private final ActivityResultLauncher<Intent> pointAndRewardActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        boolean redeemed = data.getBooleanExtra("IS_REDEEMED", false);
                        if (redeemed) {
                            loadDataOnly();
                        }
                    }
                }
            }
    );

    //endregion

    //region constructor and field
    public NotificationsCenterFragment() {
        // Required empty public constructor
    }
    //endregion

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reloads only when at least one center in the event is the selected one; an event listing
        // only other centers is dropped. It switches to the main thread before loadDataOnly
        // touches views, and lives until ON_DESTROY, so it can outlive the view; the isVisible
        // check in loadDataOnly covers that gap.
        messageService.getMessageSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .filter(evt -> Stream.of(evt.getCenterRecrods()).anyMatch(centerService::isCenterSelected))
                .doOnNext(evt -> {
                    LOGGER.debug("Reload Data");
                    loadDataOnly();
                })
                .as(RxUtils.bindLifeCycle(this, Lifecycle.Event.ON_DESTROY))
                .subscribe();
        // Every SUCCESS status starts a full loadData, and other statuses are ignored. This path
        // does not go through loadDataOnly, so it has no isVisible check. Because of flatMap,
        // several successes can each run a fetch.
        resultHelper.getUpdateLocalDataSubject()
                .filter(status -> status == UpdateLocalDataResultHelper.Status.SUCCESS)
                .flatMap(evt -> loadData().toObservable())
                .as(RxUtils.bindLifeCycle(this, Lifecycle.Event.ON_DESTROY))
                .subscribe();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout is inflated without attaching to container, because the fragment manager adds
        // the returned root itself.
        this.binding = FragmentNotifcationCenterBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    private void setDateView() {
        // Formats today's date with the localized weekday pattern and the application's locale; it
        // is set once each time the view is created.
        SimpleDateFormat sdf = new SimpleDateFormat(getString(R.string.date_format_patten_with_weekday), application.getLocale());
        binding.txtNotificationCenterDate.setText(sdf.format(new Date()));
    }

    /**
     * A negative point hides the badge, and onViewCreated passes -1 so it stays hidden until
     * loadData supplies a real value. For a point of 120, the badge shows "120" beside the
     * localized "Point" label.
     */
    private void setPoint(int point) {
        if (point >= 0) {
            binding.txtNotificationCenterPoint.setText(String.valueOf(point));

            binding.txtNotificationCenterPointLabel.setText(localization.getTitle("Point"));

            binding.txtNotificationCenterPoint.setVisibility(View.VISIBLE);
            binding.layoutPoint.setVisibility(View.VISIBLE);

            // A tap opens the point-and-reward screen for the selected student, or for the first
            // student in studentService.list() when none is selected. With no students at all,
            // nothing is launched. Each call to setPoint replaces this listener.
            binding.layoutPoint.setOnClickListener(v -> {
                Intent intent = new Intent(activity, PointAndRewardActivity.class);

                Optional.ofNullable(studentService.getSelectedStudent())
                        .or(() -> Stream.of(studentService.list()).findFirst())
                        .ifPresent(studentRecord -> {
                            intent.putExtra("STUDENT_KEY", studentRecord.getStudentkey());
                            pointAndRewardActivityResultLauncher.launch(intent);
                        });


            });
        } else {
            binding.layoutPoint.setVisibility(View.GONE);
            binding.txtNotificationCenterPoint.setVisibility(View.GONE);
        }
    }

    private void setBackgroundView() {
        // The two colors are the theme's notification background color and a fixed second color,
        // both passed to the background view with a gray placeholder.
        int[] colors = new int[]{
                systemInfoService.getColorScheme().getNotificationBackground()
                        .getColor(),
                Color.parseColor("#14FFFFFF")};
        // With a selected center, its launch image URL is loaded; with none, the bundled logo is
        // loaded instead.
        Optional.ofNullable(centerService.getSelectCenterRecord())
                .map(ServerImageHelper::getCenterPortrait5LaunchImageURL)
                .ifPresentOrElse(
                        url -> binding.notificationBackground.load(url,
                                R.color.notification_gray_background_color,
                                colors),
                        () -> binding.notificationBackground.load(R.mipmap.logo_ishool,
                                R.color.notification_gray_background_color,
                                colors)
                );
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so every @Inject field is set before onCreate
        // subscribes to messageService and resultHelper.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);

        if (context instanceof OnNotificationsCenterFragmentListener) {
            mListener = (OnNotificationsCenterFragmentListener) context;
        } else {
            throw new ClassCastException(
                    context + " must implement OnFragmentInteractionListener");
        }
    }

    private void setRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Tells the RecyclerView that changes to its items do not change its own size.
        recyclerView.setHasFixedSize(true);
        NotificationCenterDividerItemDecoration itemDecoration = new NotificationCenterDividerItemDecoration(this.activity);
        recyclerView.addItemDecoration(itemDecoration);
        // A swipe refresh calls loadDataOnly and needs a pull of 390 pixels before it fires.
        refreshLayout.setOnRefreshListener(this::loadDataOnly);
        refreshLayout.setDistanceToTriggerSync(390);
        adapter = new FlexibleAdapter<>(new ArrayList<>());
        adapter.setDisplayHeadersAtStartUp(true);

        // Hide the point badge and shrink the date once the list scrolls past the header
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Past 56dp of scroll (168 px at a density of 3.0), the badge hides and the date
                // shrinks from 22sp to 18sp. When scrolling back, layoutPoint copies the
                // visibility of txtNotificationCenterPoint, so a badge that setPoint hid stays
                // hidden.
                if (recyclerView.computeVerticalScrollOffset() > Ui.convertDpToPixel(NotificationsCenterFragment.this.activity, 56)) {
                    NotificationsCenterFragment.this.binding.layoutPoint.setVisibility(View.GONE);
                    NotificationsCenterFragment.this.binding.txtNotificationCenterDate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                } else {
                    NotificationsCenterFragment.this.binding.layoutPoint.setVisibility(NotificationsCenterFragment.this.binding.txtNotificationCenterPoint.getVisibility());
                    NotificationsCenterFragment.this.binding.txtNotificationCenterDate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                }
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These views are cached in fields because setRecyclerView, loadData and load use them
        // outside the binding.
        this.refreshLayout = this.binding.listNotificationsRefresh;
        this.recyclerView = this.binding.listNotifications;
        this.emptyView = this.binding.empty;
        this.progressBar = this.binding.progress;

        // setRecyclerView must run before load, because any later loadData passes adapter,
        // recyclerView, emptyView and refreshLayout along.
        setDateView();
        setPoint(-1);
        setRecyclerView();
        setBackgroundView();
        load();

        // Each change of center selection reloads through loadDataOnly.
        centerService.getCenterSelectSubject()
                .doOnNext(list -> loadDataOnly())
                .as(bindLifecycle())
                .subscribe();

        // The provider is tied to the view lifecycle and is active only while RESUMED, so the menu
        // goes away with the view.
        this.requireActivity().addMenuProvider(new MenuProvider() {
            @Override
            public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
                menuInflater.inflate(R.menu.internal_notification_center_tool_bar, menu);

                // The attendance item is enabled and visible only when the selected center allows
                // scan-to-take-attendance; with no selected center, the value is false.
                boolean scanToTakeAttendance = Optional.ofNullable(centerService.getSelectCenterRecord())
                        .map(CenterRecord::isEnablescantotakeattendance)
                        .orElse(false);
                menu.findItem(R.id.notification_center_attendance)
                        .setEnabled(scanToTakeAttendance)
                        .setVisible(scanToTakeAttendance);

                Ui.setMenuColor(menu, systemInfoService.getColorScheme().getTitleColor().getColor());
            }

            @Override
            public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
                if (menuItem.getItemId() == R.id.notification_center_attendance) {
                    startActivity(new Intent(activity, AttendanceActivity.class));
                    return true;
                }
                // Other items return false so the host can handle them.
                return false;
            }
        }, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }

    /**
     * Requests only the STUDENT_CLASS update, for the selected center alone. The helper's result
     * value is discarded, so the Completable only completes or fails.
     */
    private Completable updateLocalData() {
        CenterRecord record = centerService.getSelectCenterRecord();
        iParentUpdateLocalDataEvent event = new iParentUpdateLocalDataEvent();
        event.setUpdateTypes(iParentUpdateLocalDataEvent.STUDENT_CLASS);
        event.setCenterRecords(Collections.singletonList(record));
        return resultHelper.subscribe(event, activity)
                .ignoreElement();
    }

    /**
     * Glide is bound to this fragment for image loading. The first handler opens the full-screen
     * viewer at the tapped position, and the other three forward to the host listener. The success
     * step sets the badge and list, and then the fetch is composed with refreshLayout,
     * recyclerView and progressBar. A localized server-error dialog handles failures.
     */
    private Completable loadData() {
        Fragment fragment = this;
        RequestManager requestManager = Glide.with(fragment);
        return notificationService.retrieveParentNotificationsRequest(
                        activity,
                        requestManager, (position, link) -> {
                            // The viewer list is rebuilt from the current slide records on each
                            // tap; a null list becomes empty.
                            List<FullScreenImageItem> fullScreenImageItems = Stream.ofNullable(imageSliderService.getSlideRecords())
                                    .map(item -> new FullScreenImageItem(item))
                                    .toList();
                            final Intent FullScreenImageViewerActivityIntent = new Intent(activity, FullScreenImageViewerActivity.class);
                            FullScreenImageViewerActivityIntent.putExtra("ShareHint", localization.getTitle("Share"));
                            FullScreenImageViewerActivityIntent.putExtra("AskPasswordMsg", localization.getTitle("This document is password protected."));
                            FullScreenImageViewerActivityIntent.putExtra("InvalidPasswordTitle", localization.getTitle("Invalid Password"));
                            FullScreenImageViewerActivityIntent.putExtra("InvalidPasswordMsg", localization.getTitle("Please enter the password again."));
                            FullScreenImageViewerActivityIntent.putExtra("ErrorMsg", localization.getTitle("Invalid PDF file"));
                            FullScreenImageViewerActivityIntent.putExtra("Position", position);

                            // Items are sent as a Parcelable array, so the cast requires
                            // FullScreenImageItem to be Parcelable. The viewer's reply reaches
                            // activityResultLauncher.
                            FullScreenImageViewerActivityIntent.putExtra("FullScreenImageItems", Stream.ofNullable(fullScreenImageItems).map(item -> (Parcelable) item).toArray(Parcelable[]::new));

                            activityResultLauncher.launch(FullScreenImageViewerActivityIntent);
                        },
                        v -> mListener.goToMessageFragment(),
                        v -> mListener.goToPaymentFragment(),
                        v -> mListener.goToCouponFragment()
                )
                .compose(RxUtils.applySingleSchedulers()).doOnSuccess(viewModal -> {
                    // A negative membershipPoint hides the badge through setPoint.
                    setPoint(viewModal.getMembershipPoint());
                    RecyclerViewProgressUtils.updateItems(recyclerView, adapter, viewModal.getList(), emptyView);
                }).ignoreElement().observeOn(AndroidSchedulers.mainThread())
                .compose(RecyclerViewCompleteUtils.loading(refreshLayout))
                .compose(RecyclerViewCompleteUtils.loading(recyclerView))
                .compose(RecyclerViewCompleteUtils.loading(progressBar))
                .compose(DialogBuilder.applyCompletableErrorHandling(activity,
                        localization.getTitle("Server Error"),
                        localization.getTitle("Failure to load notification, Please try again later")));
    }

    private void load() {
        Context context = getContext();
        // Skips the update when the fragment has no listener or context, which is the case while
        // it is detached.
        if (mListener != null && context != null) {
            updateLocalData()
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RecyclerViewCompleteUtils.loading(refreshLayout))
                    .compose(RecyclerViewCompleteUtils.loading(recyclerView))
                    .compose(RecyclerViewCompleteUtils.loading(progressBar))
                    .as(bindLifecycle())
                    .subscribe();
        }
    }

    private void loadDataOnly() {
        // Does nothing while the fragment is not visible. Swipes, center changes, message events
        // and redeemed rewards all come through here.
        if (!this.isVisible()) return;
        loadData()
                .as(bindLifecycle())
                .subscribe();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment holds no reference to the activity it left.
        mListener = null;
    }

    /**
     * loadData wires each of these methods to a click on a notification item.
     */
    public interface OnNotificationsCenterFragmentListener {
        void goToMessageFragment();

        void goToPaymentFragment();

        void goToCouponFragment();
    }

    /**
     * Pairs a membership point with list items. loadData passes the point to setPoint, where a
     * negative value hides the badge, and passes the items to the list.
     */
    public static class ViewModal {
        private final int membershipPoint;
        private final List<FlexibleItem> list;

        public ViewModal(int membershipPoint, List<FlexibleItem> list) {
            this.membershipPoint = membershipPoint;
            this.list = list;
        }

        public int getMembershipPoint() {
            return membershipPoint;
        }

        public List<FlexibleItem> getList() {
            return list;
        }
    }
}
