package hk.com.solderia.iparent.notifications.item.viewholder;

import android.view.View;

import eu.davidea.flexibleadapter.FlexibleAdapter;

/**
 * Notification row of a first, next or last class: subject in the middle, class date on the
 * right and class time below.
 */
public class NotificationClassItemViewHolder extends NotificationRecordItemViewHolder {

    public NotificationClassItemViewHolder(View view, FlexibleAdapter adapter) {
        super(view, adapter);
    }

    public void bind(String subject, String date, String time) {
        binding.txtTopMiddle.setText(subject);
        binding.txtTopRight.setText(date);
        binding.txtBottomLeft.setText(time);
    }
}
