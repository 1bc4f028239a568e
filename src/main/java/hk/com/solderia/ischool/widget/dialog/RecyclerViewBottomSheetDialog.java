/*
 * Bottom-sheet dialog that lists CheckableImageItems in a vertical RecyclerView with single
 * selection and reports a tapped row through a Listener. Every constructor funnels into init,
 * which inflates the layout and styles the title, list background and divider. setItems then
 * reuses one adapter, swaps in the new rows, checks the row whose payload equals the current
 * value, and wires a click handler that passes the pick on and closes the sheet. The context must
 * be an AppCompatActivity, which also scopes setItems' Rx subscription.
 */
package hk.com.solderia.ischool.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.IntPair;
import com.annimon.stream.Objects;
import com.annimon.stream.Stream;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.SelectableAdapter;

import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.databinding.RecyclerViewBottomSheetDialogBinding;
import hk.com.solderia.ischool.util.Ui;
import hk.com.solderia.ischool.widget.recycleview.RecyclerViewProgressUtils;
import hk.com.solderia.ischool.widget.recycleview.decorations.DividerItemDecoration;
import hk.com.solderia.ischool.widget.recycleview.items.CheckableImageItem;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RecyclerViewBottomSheetDialog<E> extends BottomSheetDialog {

    /**
     * Receives the payload of the row the user tapped.
     */
    public interface Listener<E> {

        void onSelectItem(E item);
    }

    private final Logger LOGGER = LoggerFactory.getLogger(getClass());

    private RecyclerViewBottomDialogDividerItemDecoration dividerItem;
    private RecyclerViewBottomSheetDialogBinding binding;
    private FlexibleAdapter<CheckableImageItem<E>> adapter;
    private FlexibleAdapter.OnItemClickListener onItemClickListener;
    private AppCompatActivity activity;

    public RecyclerViewBottomSheetDialog(@NonNull Context context, @DrawableRes int dividerRedId,
                                         @ColorInt int recyclerViewBackgroundColorId,
                                         @DrawableRes int titleBgId) {
        super(context);
        init(context, dividerRedId, recyclerViewBackgroundColorId, titleBgId);
    }

    /**
     * Defaults chain through the overloads: divider drawable, then list background color, then the
     * gray round title background. A title background of -1 hides the title instead.
     */
    public RecyclerViewBottomSheetDialog(@NonNull Context context) {
        this(context, R.drawable.switch_center_divider);
    }

    public RecyclerViewBottomSheetDialog(@NonNull Context context, @DrawableRes int dividerRedId) {
        this(context, dividerRedId,
                ContextCompat.getColor(context, R.color.switch_center_btn_popup_bg));
    }

    public RecyclerViewBottomSheetDialog(@NonNull Context context, @DrawableRes int dividerRedId,
                                         @ColorInt int recyclerViewBackgroundColorId) {
        this(context, dividerRedId, recyclerViewBackgroundColorId, R.drawable.gray_round_header_bg);
    }

    private void init(Context context, @DrawableRes int dividerRedId,
                      @ColorInt int recyclerViewBackgroundColorId,
                      @DrawableRes int titleBgId) {
        // Throws ClassCastException unless built from an AppCompatActivity. The activity is used
        // later for lifecycle binding and for the screen size.
        activity = (AppCompatActivity) context;
        binding = RecyclerViewBottomSheetDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (titleBgId == -1) {
            binding.txtTitle.setVisibility(View.GONE);
        } else {
            binding.txtTitle.setVisibility(View.VISIBLE);
            binding.txtTitle.setBackgroundResource(titleBgId);
        }

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setBackgroundColor(recyclerViewBackgroundColorId);

        if (dividerItem != null) {
            binding.recyclerView.removeItemDecoration(dividerItem);
        }

        dividerItem = new RecyclerViewBottomDialogDividerItemDecoration(context, dividerRedId);
        binding.recyclerView.addItemDecoration(dividerItem);
        // binding must already be assigned here, because Dialog.setTitle(int) routes to the
        // overridden setTitle(CharSequence), which writes into binding.txtTitle.
        setTitle(R.string.title_switch_center);
        // Tapping outside closes the sheet. The container around the inflated root is then made
        // transparent, so only the layout's own backgrounds show.
        setCanceledOnTouchOutside(true);
        ((View) binding.getRoot().getParent()).setBackgroundColor(
                ContextCompat.getColor(context, android.R.color.transparent)
        );
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        binding.txtTitle.setText(title);
    }

    /**
     * Items are copied and cast unchecked, so each must wrap an E. The update runs through a
     * Single on RxUtils' schedulers, bound to the activity's lifecycle, so the list may change
     * after this method returns.
     */
    public void setItems(List<? extends CheckableImageItem> items, E value, RecyclerViewBottomSheetDialog.Listener<E> listener) {
        Single.just((List<CheckableImageItem<E>>) (List<?>) new ArrayList<>(items))
                .compose(RxUtils.applySingleSchedulers())
                .as(RxUtils.bindLifeCycle(activity))
                .subscribe(newItems -> {
                    // Created once and reused across calls; SINGLE mode keeps at most one row
                    // checked.
                    if (adapter == null) {
                        adapter = new FlexibleAdapter<>(new ArrayList<>());
                        adapter.setNotifyChangeOfUnfilteredItems(true);
                        adapter.setMode(SelectableAdapter.Mode.SINGLE);
                    }

                    RecyclerViewProgressUtils.updateItems(binding.recyclerView, adapter, newItems,
                            binding.empty.empty);

                    if (value != null) {
                        // Posted so the check lands after the RecyclerView has taken the new rows.
                        // Only the first row whose payload equals value is checked; a value equal
                        // to the third item checks position 2.
                        binding.recyclerView.post(() -> {
                            Stream.of(newItems)
                                    .indexed()
                                    .filter(pair -> Objects.equals(value, pair.getSecond().getItem()))
                                    .mapToInt(IntPair::getFirst)
                                    .findFirst()
                                    .ifPresent(i -> {
                                        LOGGER.debug("Position #{} is checked", i);
                                        adapter.toggleSelection(i);
                                        adapter.notifyItemChanged(i);
                                    });
                        });
                    }

                    // Registered on the first call only. The listener captured here is therefore
                    // the one passed in that first call, and later calls do not replace it.
                    if (onItemClickListener == null) {
                        onItemClickListener = (view, position) -> {
                            CheckableImageItem checkableImageItem = adapter.getItem(position);
                            if (checkableImageItem != null) {
                                LOGGER.debug("Select Center");
                                E item = (E) checkableImageItem.getItem();
                                // Callback and dismiss are posted so the toggle is handled first.
                                // With no listener, the sheet stays open. The handler returns true
                                // only when a row exists at the position.
                                adapter.toggleSelection(position);

                                binding.recyclerView.post(() -> {
                                    if (listener != null) {
                                        listener.onSelectItem(item);
                                        dismiss();
                                    }
                                });
                                return true;
                            }
                            return false;
                        };
                        adapter.addListener(onItemClickListener);
                    }
                });
    }

    public RecyclerView getRecyclerView() {
        if (binding != null) {
            return binding.recyclerView;
        }
        return null;
    }

    /**
     * Minimum list height as a fraction of screen height, truncated to whole pixels. For example,
     * a ratio of 0.5 on a 1920-pixel screen gives 960.
     */
    public void setMinimumHeightRadio(float ratio) {
        final int height = Ui.getScreenSize(activity).heightPixels;
        RecyclerView recyclerView = getRecyclerView();

        if (recyclerView != null) {
            recyclerView.setMinimumHeight((int) (height * ratio));
        }
    }

    /**
     * Replaces the base decoration's drawable with the given resource, so each dialog picks its
     * own divider.
     */
    static class RecyclerViewBottomDialogDividerItemDecoration extends DividerItemDecoration {

        RecyclerViewBottomDialogDividerItemDecoration(Context context, @DrawableRes int dividerRedId) {
            super(context);
            mDivider = ContextCompat.getDrawable(context, dividerRedId);
        }
    }
}
