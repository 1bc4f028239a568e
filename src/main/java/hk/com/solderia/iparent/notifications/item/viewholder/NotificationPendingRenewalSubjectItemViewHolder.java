package hk.com.solderia.iparent.notifications.item.viewholder;

import android.view.View;

import eu.davidea.flexibleadapter.FlexibleAdapter;

/**
 * Notification row of a subject to renew: subject in the middle and the date to renew by on the
 * right.
 */
public class NotificationPendingRenewalSubjectItemViewHolder extends NotificationRecordItemViewHolder {

    public NotificationPendingRenewalSubjectItemViewHolder(View view, FlexibleAdapter adapter) {
        super(view, adapter);
    }

    public void bind(String subject, String date) {
        binding.txtTopMiddle.setText(subject);
        binding.txtTopRight.setText(date);
        binding.txtBottomLeft.setText("");
    }
}
