/*
 * Fills one notification row of a flexible-adapter list from a NotificationRecord, its center and
 * an optional student, and frees the avatar again in unbind. Each call to bind sets the name, the
 * avatar, all four text styles and the background, so a holder that is reused for another row
 * keeps nothing from the row it showed before.
 */
package hk.com.solderia.iparent.notifications.item.viewholder;

import android.content.Context;
import android.view.View;

import com.annimon.stream.Optional;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.data.NotificationRecord;
import hk.com.solderia.iparent.databinding.MessageRecordListItemBinding;
import hk.com.solderia.ischool.widget.adapter.views.NotificationCenterItemViewHolder;

public class NotificationRecordItemViewHolder extends NotificationCenterItemViewHolder {

    /**
     * Created once in the constructor from the row view; bind and unbind reach every child view
     * through it.
     */
    protected final MessageRecordListItemBinding binding;

    NotificationRecordItemViewHolder(View view, FlexibleAdapter adapter) {
        super(view, adapter);
        binding = MessageRecordListItemBinding.bind(view);
    }

    public void bind(NotificationRecord notificationRecord,
                     CenterRecord centerRecord,
                     Optional<ParentStudentRecord> studentRecord) {
        String name = notificationRecord.getFirstname() + " " + notificationRecord.getLastname();
        this.binding.txtTopLeft.setText(name);

        if (studentRecord.isPresent()) {
            binding.itemAvatar.load(centerRecord, studentRecord.get());
            binding.itemAvatar.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the avatar's space, so rows without a matched
            // student stay aligned with rows that have one.
            binding.itemAvatar.setVisibility(View.INVISIBLE);
        }

        Context context = getContentView().getContext();
        binding.txtTopLeft.setTextAppearance(context, R.style.message_black_style);
        binding.txtTopRight.setTextAppearance(context, R.style.message_black_style);
        binding.txtTopMiddle.setTextAppearance(context, R.style.message_black_style);
        binding.txtBottomLeft.setTextAppearance(context, R.style.message_gray_style);

        binding.txtTopMiddle.setVisibility(View.VISIBLE);

        // The background depends on the holder's own isLastItem() result, so the final row gets a
        // different drawable from the others.
        if (!isLastItem()) {
            getContentView().setBackgroundResource(R.drawable.message_item_bg);
        } else {
            getContentView().setBackgroundResource(R.drawable.message_item_last_bg);
        }
    }

    /**
     * Releases what itemAvatar.load set up in bind; it does not touch the texts or styles.
     */
    public void unbind() {
        binding.itemAvatar.release();
    }
}
