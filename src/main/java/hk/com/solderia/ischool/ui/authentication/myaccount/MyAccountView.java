/*
 * Shows the account screen as a vertical list: an account-info card at the top, then tappable text
 * rows grouped under section headers. setType builds the list from a caller-supplied Listener,
 * which provides both the account data and the callback for row taps, and chooses the rows by
 * Type. The first setType call creates and attaches the adapter. Later calls reuse it, so the
 * screen can be rebuilt in place.
 */
package hk.com.solderia.ischool.ui.authentication.myaccount;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import hk.com.solderia.backend.authentication.communication.data.login.CountryCodeRecord;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.istaff.Instructor;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.authentication.myaccount.items.AccountInfoItem;
import hk.com.solderia.ischool.ui.authentication.myaccount.items.MyAccountDividerItemDecoration;
import hk.com.solderia.ischool.ui.authentication.myaccount.items.MyAccountHeaderItem;
import hk.com.solderia.ischool.ui.authentication.myaccount.items.MyAccountTextItem;
import hk.com.solderia.ischool.widget.AvatarUploadView;
import hk.com.solderia.ischool.widget.adapter.FlexibleItem;
import hk.com.solderia.ischool.widget.recycleview.RecyclerViewProgressUtils;

import java.util.ArrayList;
import java.util.List;

public class MyAccountView extends RecyclerView {

    private FlexibleAdapter<FlexibleItem> adapter;

    public MyAccountView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    /**
     * Sets up only the divider decoration and a vertical LinearLayoutManager; no adapter is
     * attached until setType runs, so the list is empty until then.
     */
    private void init(Context context) {
        MyAccountDividerItemDecoration itemDecoration = new MyAccountDividerItemDecoration(context);
        itemDecoration.withDefaultDivider(R.drawable.divider);
        addItemDecoration(itemDecoration);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        setLayoutManager(layoutManager);
    }

    /**
     * Can be called more than once, for example after the account data changes. Each call rebuilds
     * the whole item list from the listener's current values rather than editing the existing
     * rows. For iStaff the list has five items; for any other type it has three, or four when
     * isMultipleCenter is true.
     */
    public <C extends AbstractCenterRecord> void setType(Type type, int bgColor, Listener<C> listener, ILocalization language) {
        List<FlexibleItem> items = new ArrayList<>();
        // The info card is always at index 0, whatever the type. It takes its data from the
        // listener once, so later changes show only after another setType call.
        items.add(new AccountInfoItem<>(bgColor, listener.getCountryCodeRecord(), listener.getName(), listener.getUsername(),
                listener.getFragmentActivity(), language, listener.getCenterRecord(),
                listener.getInstructor(), listener.getApplicationId(), listener.getDefaultId(), listener.getOnFileChangeListener()));
        // Rows that are passed the same MyAccountHeaderItem instance form one section. Here
        // schedule and check-in share one header, and password and logout share a second. getTitle
        // receives a fixed English string and returns the text that is shown.
        if(Type.iStaff == type) {
            MyAccountHeaderItem header = new MyAccountHeaderItem();
            items.add(new MyAccountTextItem(header, listener.getTitle("Staff Schedule"), listener, SelectItem.StaffSchedule));
            items.add(new MyAccountTextItem(header, listener.getTitle("Check-in Records"), listener, SelectItem.CheckInRecord));
            MyAccountHeaderItem footer = new MyAccountHeaderItem();
            items.add(new MyAccountTextItem(footer, listener.getTitle("Change Password"), listener, SelectItem.ChangePassword));
            items.add(new MyAccountTextItem(footer, listener.getTitle("Logout"), listener, SelectItem.Logout));
        } else {
            // Switch Center gets a header of its own, so it forms a separate section above the
            // password and logout section.
            if(listener.isMultipleCenter()) {
                MyAccountHeaderItem header = new MyAccountHeaderItem();
                items.add(new MyAccountTextItem(header, listener.getTitle("Switch Center"), listener, SelectItem.SwitchCenter));
            }
            MyAccountHeaderItem header = new MyAccountHeaderItem();
            items.add(new MyAccountTextItem(header, listener.getTitle("Change Password"), listener, SelectItem.ChangePassword));
            items.add(new MyAccountTextItem(header, listener.getTitle("Logout"), listener, SelectItem.Logout));
        }
        // The adapter is created once with the first list; FlexibleAdapter is told to display
        // headers from start-up. Every later list goes through
        // RecyclerViewProgressUtils.updateItems against the same adapter instead of replacing it.
        if(adapter == null) {
            adapter = new FlexibleAdapter<>(items, this);
            adapter.setDisplayHeadersAtStartUp(true)
                    .setNotifyChangeOfUnfilteredItems(true)
                    .setMode(1);
            setAdapter(adapter);
        } else {
            RecyclerViewProgressUtils.updateItems(this, adapter, items);
        }
    }

    /**
     * Supplies the data shown on the info card, the shown titles and the tap callback. Each text
     * row receives this listener together with its SelectItem constant.
     */
    public interface Listener<C extends AbstractCenterRecord> {
        CountryCodeRecord getCountryCodeRecord();
        String getName();
        String getUsername();
        FragmentActivity getFragmentActivity();
        C getCenterRecord();
        Instructor getInstructor();
        String getTitle(String language);
        void onSelectItem(SelectItem selectItem);
        boolean isMultipleCenter();
        String getApplicationId();
        int getDefaultId();
        AvatarUploadView.OnFileListener getOnFileChangeListener();
    }

    /**
     * Chooses which set of rows setType builds.
     */
    public static enum Type {
        iParent,
        iStaff
    }

    /**
     * Identifies which text row was tapped; it is passed to each MyAccountTextItem and reported
     * through onSelectItem.
     */
    public static enum SelectItem {
        StaffSchedule,
        SwitchCenter,
        CheckInRecord,
        ChangePassword,
        Logout
    }
}
