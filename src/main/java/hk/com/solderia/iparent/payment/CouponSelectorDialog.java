/*
 * Shows a bottom-sheet list of coupons that the user toggles on and off in multi-selection mode.
 * The Builder subscribes to a subject of coupon responses. Each response is turned on the main
 * thread into CouponRecordItem rows and pushed into the dialog through setItems. A tap on an
 * enabled row flips that coupon's selected flag and hands every selected coupon to the Listener,
 * whose Completable stays subscribed until the activity is destroyed. Cancelling or dismissing the
 * dialog disposes the Builder's subscription.
 */
package hk.com.solderia.iparent.payment;

import android.content.Context;
import android.graphics.Color;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.payment.communication.GetAvailableCouponAndCalculateDiscountResponse;
import hk.com.solderia.backend.payment.data.CouponRecord;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.databinding.CouponSelectorDialogBinding;
import hk.com.solderia.iparent.sales.adapter.CouponRecordItem;
import hk.com.solderia.ischool.widget.recycleview.RecyclerViewProgressUtils;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CouponSelectorDialog extends BottomSheetDialog {

    private static final Logger LOGGER = LoggerFactory.getLogger(CouponSelectorDialog.class);

    private AppCompatActivity activity;
    private Listener listener;
    private final ILocalization localization;

    private CouponSelectorDialogBinding binding;
    private FlexibleAdapter<CouponRecordItem> adapter;

    /**
     * Selection is kept in each CouponRecord's own flag rather than in the adapter's selection, so
     * the list sent to the listener is rebuilt from all current items on every tap. The handler
     * returns false when no listener is set or the coupon is disabled, and true otherwise.
     */
    private final FlexibleAdapter.OnItemClickListener onItemClickListener = (view, position) -> {
        if (listener != null) {
            final CouponRecordItem item = this.adapter.getItem(position);
            if (item != null) {
                final CouponRecord couponRecord = item.getCouponRecord();
                // A disabled coupon is left untouched, and the listener is not called for it.
                if (couponRecord.isDisabled()) {
                    return false;
                }
                // The flag flips before the activity check, so the row's state changes even when
                // no listener call follows.
                couponRecord.setSelected(!couponRecord.isSelected());

                if (this.activity != null) {
                    // Items are kept in list order. For example, if the first and third of three
                    // rows are selected, the listener gets those two records in that order.
                    final List<CouponRecord> selectedCouponRecords = Stream.ofNullable(adapter.getCurrentItems())
                            .map(CouponRecordItem::getCouponRecord)
                            .filter(CouponRecord::isSelected)
                            .toList();
                    // The Completable is bound to ON_DESTROY so that a pending selection update
                    // cannot outlive the activity.
                    listener.onSelectItem(selectedCouponRecords)
                            .as(RxUtils.bindLifeCycle(this.activity, Lifecycle.Event.ON_DESTROY))
                            .subscribe();
                }
            }
            return true;
        }
        return false;
    };


    public CouponSelectorDialog(Context context, ILocalization localization, Listener listener) {
        super(context, R.style.coupon_dialog_theme);

        // The cast means the context must be an AppCompatActivity; any other Context throws
        // ClassCastException here.
        this.activity = (AppCompatActivity) context;
        this.localization = localization;
        this.listener = listener;

        // setupUI runs in the constructor, so the binding and adapter exist before any call to
        // setItems or getRecyclerView.
        setupUI();
    }


    private void setupUI() {
        this.binding = CouponSelectorDialogBinding.inflate(getLayoutInflater());

        setContentView(this.binding.getRoot());

        binding.btnDeselect.setText(localization.getTitle("Deselect all"));
        // Clears both the per-record flags and the adapter's own selection so that the two stay in
        // step. It then reports an empty selection to the listener.
        binding.btnDeselect.setOnClickListener(v -> {
            if (this.adapter != null) {
                Stream.ofNullable(this.adapter.getCurrentItems())
                        .forEach(item -> item.getCouponRecord().setSelected(false));
                this.adapter.clearSelection();

                if (this.listener != null) {
                    this.listener.onSelectItem(new ArrayList<>())
                            .as(RxUtils.bindLifeCycle(this.activity, Lifecycle.Event.ON_DESTROY))
                            .subscribe();
                }
            }
        });
        binding.btnClose.setOnClickListener(v -> this.cancel());
        binding.txtCouponTnc.setText(localization.getTitle("Coupon is only applicable to corresponding student's course enrollment or sales purchase item. One coupon cannot be used for multiple items"));


        this.binding.list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        // The adapter starts empty and is filled only when the Builder's subscription calls
        // setItems.
        this.adapter = new FlexibleAdapter<>(new ArrayList<>());
        // 2 = multi-selection mode
        this.adapter.setNotifyChangeOfUnfilteredItems(true)
                .setMode(2);
        this.adapter.addListener(this.onItemClickListener);

        RecyclerViewProgressUtils.initAdapter(this.binding.list, this.adapter, this.binding.empty.empty);
    }

    /**
     * Replaces the whole row list; each emission from the Builder's subject swaps in a freshly
     * built list.
     */
    public void setItems(List<CouponRecordItem> couponRecordItems) {
        this.adapter.updateDataSet(couponRecordItems, false);
    }

    public RecyclerView getRecyclerView() {
        return this.binding != null ? this.binding.list : null;
    }

    /**
     * With the peek height equal to the max height, the sheet opens fully expanded. Turning off
     * dragging stops the user from collapsing or resizing it by hand.
     */
    public void setMaxHeight(int maxHeight) {
        BottomSheetBehavior behavior = getBehavior();
        behavior.setMaxHeight(maxHeight);
        behavior.setPeekHeight(maxHeight);
        behavior.setDraggable(false);
    }


    /**
     * onSelectItem receives the full current selection after each change, or an empty list after
     * "Deselect all". getEnabledColor supplies the colour given to every row.
     */
    public interface Listener {
        int getEnabledColor();

        int getDisabledColor();

        Completable onSelectItem(List<CouponRecord> couponRecord);
    }

    /**
     * create uses the activity, subject, localization, student service and listener. A null
     * subject fails at subscription, and the others fail when the first response arrives.
     */
    public static class Builder {

        /**
         * Holds the subject subscription of the most recent create call; each call overwrites it.
         */
        private Disposable disposable;

        private AppCompatActivity activity;
        private ILocalization localization;
        private StudentService<ParentStudentRecord, CenterRecord> studentService;
        private CenterRecord centerRecord;
        private BehaviorSubject<GetAvailableCouponAndCalculateDiscountResponse> subject;
        private CouponSelectorDialog.Listener listener;

        public Builder(AppCompatActivity activity) {
            this.activity = activity;
        }

        public CouponSelectorDialog.Builder setLocalization(ILocalization localization) {
            this.localization = localization;
            return this;
        }

        public CouponSelectorDialog.Builder setStudentService(StudentService<ParentStudentRecord, CenterRecord> studentService) {
            this.studentService = studentService;
            return this;
        }

        public CouponSelectorDialog.Builder setCenterRecord(CenterRecord centerRecord) {
            this.centerRecord = centerRecord;
            return this;
        }

        public CouponSelectorDialog.Builder setSubject(BehaviorSubject<GetAvailableCouponAndCalculateDiscountResponse> subject) {
            this.subject = subject;
            return this;
        }

        public CouponSelectorDialog.Builder setListener(CouponSelectorDialog.Listener listener) {
            this.listener = listener;
            return this;
        }

        public CouponSelectorDialog create() {
            final CouponSelectorDialog dialog = new CouponSelectorDialog(this.activity, this.localization, this.listener);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            // Cancel and dismiss both dispose the subscription. The isDisposed check makes
            // whichever handler runs second a no-op.
            dialog.setOnCancelListener(di -> {
                LOGGER.debug("onCancel");
                if (this.disposable != null && !this.disposable.isDisposed()) {
                    this.disposable.dispose();
                }
            });
            dialog.setOnDismissListener(dialog1 -> {
                LOGGER.debug("OnDismis");
                if (this.disposable != null && !this.disposable.isDisposed()) {
                    this.disposable.dispose();
                }
            });

            // A BehaviorSubject replays its latest response to a new subscriber, so a dialog
            // created after data has arrived is filled at once. Later responses replace the rows.
            this.disposable = this.subject
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(response -> {
                        final RequestManager requestManager = Glide.with(this.activity);
                        // One date format, built from the app's long-date pattern and the user's
                        // locale, is shared by every row built from this response.
                        final DateFormat dateFormat = new SimpleDateFormat(this.activity.getString(R.string.date_format_patten_long), this.localization.getLocale());
                        final List<CouponRecordItem> couponRecordItems = Stream.of(response.getCouponRecords())
                                .map(couponRecord -> {
                                    // The student is found by the coupon's student key. The same
                                    // Optional gives the row's student colour, with black as the
                                    // fallback.
                                    final Optional<ParentStudentRecord> optional = this.studentService.getStudent(couponRecord.getStudentKey());
                                    return new CouponRecordItem(requestManager,
                                            this.centerRecord,
                                            couponRecord,
                                            optional.get(),
                                            this.studentService.getStudentColor(optional, Color.BLACK),
                                            this.listener.getEnabledColor(),
                                            this.localization,
                                            dateFormat,
                                            true);
                                })
                                .toList();
                        // observeOn puts this call on the main thread, where the adapter update
                        // has to run.
                        dialog.setItems(couponRecordItems);
                    })
                    .as(RxUtils.bindLifeCycle(this.activity, Lifecycle.Event.ON_DESTROY))
                    .subscribe();

            return dialog;
        }
    }
}
