/*
 * Base for notification list rows that display one NotificationRecord with its center and an
 * optional student, grouped under a NotificationSectionHeader. Subclasses supply the view type and
 * equality. This class fixes the layout, forwards the stored records to the view holder when
 * bound, and tells the holder to unbind when the row is unbound.
 */
package hk.com.solderia.iparent.notifications.item;

import com.annimon.stream.Optional;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.data.NotificationRecord;
import hk.com.solderia.iparent.notifications.item.viewholder.NotificationRecordItemViewHolder;
import hk.com.solderia.ischool.widget.adapter.views.NotificationCenterItem;

import java.util.List;

public abstract class NotificationRecordItem<VH extends NotificationRecordItemViewHolder>
        extends NotificationCenterItem<VH, NotificationSectionHeader> {

    private final NotificationRecord notificationRecord;
    private final CenterRecord centerRecord;
    private final Optional<ParentStudentRecord> studentRecord;

    NotificationRecordItem(NotificationSectionHeader header,
                           NotificationRecord notificationRecord,
                           CenterRecord centerRecord,
                           Optional<ParentStudentRecord> studentRecord,
                           boolean itemEnable) {
        // The header and enable flag go to the superclass along with a constant true; the records
        // are kept here only for binding.
        super(header, true, itemEnable);
        this.notificationRecord = notificationRecord;
        this.centerRecord = centerRecord;
        this.studentRecord = studentRecord;
    }

    /**
     * Subclass must implement this custom equality comparison
     */
    @Override
    public abstract boolean equals(Object o);

    @Override
    public abstract int getItemViewType();

    @Override
    public int getLayoutRes() {
        return R.layout.message_record_list_item;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, VH holder, int position, List<Object> payloads) {
        super.bindViewHolder(adapter, holder, position, payloads);

        // The student may be absent; the Optional is passed through unchanged for the holder to
        // handle.
        holder.bind(notificationRecord, centerRecord, studentRecord);
    }

    @Override
    public void unbindViewHolder(FlexibleAdapter<IFlexible> adapter, VH holder, int position) {
        super.unbindViewHolder(adapter, holder, position);

        // Runs after the superclass unbind, pairing each bind with an unbind on the same holder.
        holder.unbind();
    }
}
