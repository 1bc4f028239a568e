/*
 * Bottom-sheet picker of centers. It wraps each center record in a SwitchCenterItem and hands the
 * list to RecyclerViewBottomSheetDialog, along with the current center to preselect, and it relays
 * the user's pick through the given listener.
 */
package hk.com.solderia.ischool.widget.centers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.widget.dialog.RecyclerViewBottomSheetDialog;

import java.util.List;
import java.util.Locale;

public class SelectCenterDialog<C extends AbstractCenterRecord>
        extends RecyclerViewBottomSheetDialog<C> {

    public SelectCenterDialog(@NonNull Context context) {
        super(context, R.drawable.switch_center_divider,
                ContextCompat.getColor(context, R.color.switch_center_btn_popup_bg));
    }

    /**
     * A null list gives an empty sheet. The center is matched by equals against each item's record
     * and checked once the rows are shown.
     */
    public void setSelectableCenters(List<C> selectableCenters, C center, Locale locale,
                                     RecyclerViewBottomSheetDialog.Listener<C> listener) {
        RequestManager requestManager = Glide.with(getContext());
        final List<SwitchCenterItem<C>> items = Stream.ofNullable(selectableCenters)
                .map(it -> new SwitchCenterItem<>(requestManager, it, locale))
                .toList();
        setItems(items, center, listener);
    }
}
