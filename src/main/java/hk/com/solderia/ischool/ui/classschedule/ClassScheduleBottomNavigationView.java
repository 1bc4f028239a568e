/*
 * Bottom navigation for the class schedule, with Scheduled, Unscheduled and an optional Pending
 * tab. Each tab shows a count badge whose text colour marks the selected tab. The cached menu
 * items and badges are filled in steps, so calls must come in this order: isShowPending,
 * setMenuItem, then setItemType and setBadgeCount. The tab in itemType is changed both by user
 * taps, through the listener, and by setItemType.
 */
package hk.com.solderia.ischool.ui.classschedule;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import hk.com.solderia.ischool.ui.R;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class ClassScheduleBottomNavigationView extends BottomNavigationView {

    /**
     * Null until isShowPending runs; a null entry is skipped by setItemType and setMenuItem.
     */
    private MenuItem menuItemScheduled;
    private MenuItem menuItemUnscheduled;
    private MenuItem menuItemPending;

    /**
     * Created only in setMenuItem; before that, setBadgeCount does nothing for these badges.
     */
    private Badge badgeScheduled;
    private Badge badgeUnscheduled;
    private Badge badgePending;

    /**
     * Both stay 0, a fully transparent colour int, until setBadgeColor is called, which would make
     * badge text invisible.
     */
    private int enabledColor;
    private int disabledColor;

    private ItemType itemType;
    private OnItemSelectListener onItemSelectListener;

    public ClassScheduleBottomNavigationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateMenu(R.menu.class_schedule_bottom_nav_menu);
    }

    public void setBadgeColor(@ColorInt int enabledColor, @ColorInt int disabledColor) {
        this.enabledColor = enabledColor;
        this.disabledColor = disabledColor;
    }

    /**
     * With false the Pending item is removed, and menuItemPending is not assigned here. Later
     * title, badge and check calls then skip Pending.
     */
    public void isShowPending(boolean isShowPending) {
        Menu menu = getMenu();
        if(isShowPending) {
            menuItemPending = menu.findItem(R.id.menu_item_pending);
        } else {
            getMenu().removeItem(R.id.menu_item_pending);
        }
        menuItemScheduled = menu.findItem(R.id.menu_item_scheduled);
        menuItemUnscheduled = menu.findItem(R.id.menu_item_unscheduled);
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
        setOnItemSelectedListener(menuItem -> {
            // The local itemType hides the field, so the field is written through the outer class
            // reference below.
            ItemType itemType = null;
            int itemId = menuItem.getItemId();
            if(itemId == R.id.menu_item_scheduled) {
                itemType = ItemType.Scheduled;
            } else if(itemId == R.id.menu_item_unscheduled) {
                itemType = ItemType.Unscheduled;
            } else if(itemId == R.id.menu_item_pending) {
                itemType = ItemType.Pending;
            }
            // Returning false for an unknown id, or when no listener is set, leaves the tab
            // unselected in the view, and itemType is not changed.
            if(itemType != null && this.onItemSelectListener != null) {
                ClassScheduleBottomNavigationView.this.itemType = itemType;
                this.onItemSelectListener.onSelect(itemType);
                return true;
            }
            return false;
        });
    }

    public void setItemType(ItemType itemType) {
        this.itemType = itemType;
        MenuItem menuItem = null;
        // A null itemType makes this switch throw a NullPointerException.
        switch (itemType) {
            case Scheduled:
                menuItem = menuItemScheduled;
                break;
            case Unscheduled:
                menuItem = menuItemUnscheduled;
                break;
            case Pending:
                menuItem = menuItemPending;
                break;
        }
        if(menuItem != null) menuItem.setChecked(true);
    }

    public ItemType getItemType() {
        return itemType;
    }

    /**
     * The titles map to Scheduled, Unscheduled and Pending in that order. Each badge is attached
     * to the on-screen item view, looked up by its menu item id, so the menu must already be laid
     * out with those items.
     */
    public void setMenuItem(String title1, String title2, String title3) {
        if(menuItemScheduled!=null){
            menuItemScheduled.setTitle(title1);
            badgeScheduled = initBadgeView(findViewById(R.id.menu_item_scheduled));
        }
        if(menuItemUnscheduled!=null){
            menuItemUnscheduled.setTitle(title2);
            badgeUnscheduled = initBadgeView(findViewById(R.id.menu_item_unscheduled));
        }
        if(menuItemPending!=null){
            menuItemPending.setTitle(title3);
            badgePending = initBadgeView(findViewById(R.id.menu_item_pending));
        }
    }

    /**
     * For example, with itemType Unscheduled, (3, 0, 5) shows "3" and "5" in the disabled colour
     * and "0" in the enabled colour. Call again after the tab changes, since taps do not recolour
     * the badges.
     */
    public void setBadgeCount(int badgeScheduled, int badgeUnscheduled, int badgePending) {
        updateBadge(this.badgeScheduled, itemType == ItemType.Scheduled, badgeScheduled);
        updateBadge(this.badgeUnscheduled, itemType == ItemType.Unscheduled, badgeUnscheduled);
        updateBadge(this.badgePending, itemType == ItemType.Pending, badgePending);
    }

    private Badge initBadgeView(View badgeTarget) {
        Context context = getContext();
        // The badge background is transparent, so only the count text is visible; updateBadge
        // later replaces the R.color.badge text colour.
        return new QBadgeView(context)
                .bindTarget(badgeTarget)
                .setShowShadow(false)
                .setBadgeBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
                .setBadgeTextColor(ContextCompat.getColor(context, R.color.badge))
                .setBadgeGravity(Gravity.END | Gravity.CENTER_VERTICAL);
    }

    private void updateBadge(Badge badge, boolean isSelectedItem, int count) {
        if(badge!=null) badge.setBadgeTextColor(isSelectedItem ? enabledColor : disabledColor)
                             .setBadgeText(String.valueOf(count));
    }

    public interface OnItemSelectListener {
        void onSelect(ItemType itemType);
    }

    public enum ItemType {
        Scheduled, Unscheduled, Pending
    }
}
