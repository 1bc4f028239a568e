/*
 * Displays one SlideRecord as a slide: an image loaded through Glide, a date line and an optional
 * center name. It also shows a title or, for a PDF without a title, the filename, and marks
 * videos. Each item keeps the display flags, text templates, delete listener and locale it was
 * built with, and passes them to its view holder on every bind. The Glide request comes from the
 * item's preload size provider, which must be set before binding. Unbind cancels that request on
 * the image view. Two items are equal when their wrapped records are equal.
 */
package hk.com.solderia.ischool.widget.imageslider;

import android.text.TextUtils;
import android.view.View;

import com.annimon.stream.Objects;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import hk.com.solderia.backend.data.SlideRecord;
import hk.com.solderia.backend.date.DateUtils;
import hk.com.solderia.backend.util.LanguageUtils;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.databinding.ImageSliderSlideBinding;
import hk.com.solderia.ischool.widget.adapter.FlexibleItemViewHolder;

import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SlideRecordItem extends ImageSlider.Item<SlideRecordItem.SlideRecordItemViewHolder, SlideRecord, SlideRecordItem> {

    private final boolean isShowCenter;
    private final boolean isShowExpiriedDate;
    private final OnDeleteListener onDeleteListener;
    /**
     * Text templates for the date line. The "Day" forms are used for a count of 1 and the "Days"
     * forms for any other count, each filled with the count as text through
     * LanguageUtils.getTitleWithArgs. foreverStr stands in when the record has no valid expiry
     * date.
     */
    private final String todayStr;
    private final String pastDayAgoStr;
    private final String pastDaysAgoStr;
    private final String leftDayAgoStr;
    private final String leftDaysAgoStr;
    private final String foreverStr;
    private final Locale locale;

    public SlideRecordItem(boolean isShowCenter, boolean isShowExpiriedDate, OnDeleteListener onDeleteListener, SlideRecord item, String todayStr, String pastDayAgoStr, String pastDaysAgoStr, String leftDayAgoStr, String leftDaysAgoStr, String foreverStr, Locale locale) {
        super(item);

        this.isShowCenter = isShowCenter;
        this.isShowExpiriedDate = isShowExpiriedDate;
        this.onDeleteListener = onDeleteListener;
        this.todayStr = todayStr;
        this.pastDayAgoStr = pastDayAgoStr;
        this.pastDaysAgoStr = pastDaysAgoStr;
        this.leftDayAgoStr = leftDayAgoStr;
        this.leftDaysAgoStr = leftDaysAgoStr;
        this.foreverStr = foreverStr;
        this.locale = locale;
    }

    @Override
    public SlideRecordItemViewHolder createFlexibleItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new SlideRecordItemViewHolder(view, adapter);
    }

    /**
     * Builds the same Glide request the preloader uses, so a slide already preloaded can come from
     * the cache.
     */
    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, SlideRecordItemViewHolder holder, int position, List<Object> payloads) {
        super.bindViewHolder(adapter, holder, position, payloads);

        RequestBuilder<?> requestBuilder = getPreloadModelProvider().getPreloadRequestBuilder(this);
        SlideRecord item = getItem();
        holder.bind(isShowCenter, item.isEditable(), isShowExpiriedDate, item, requestBuilder, todayStr, pastDayAgoStr, pastDaysAgoStr, leftDayAgoStr, leftDaysAgoStr, foreverStr, item.getFileType());
    }

    /**
     * Clearing the request on the image view stops a load still running for this slide from
     * landing in the view once it is reused for another slide.
     */
    @Override
    public void unbindViewHolder(FlexibleAdapter<IFlexible> adapter, SlideRecordItemViewHolder holder, int position) {
        super.unbindViewHolder(adapter, holder, position);

        holder.unbind(getRequestManager());
    }

    /**
     * Only the wrapped records are compared. Flags, templates and listener play no part, so two
     * items built from equal records count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof SlideRecordItem) {
            SlideRecord item1 = ((SlideRecordItem) o).getItem();
            SlideRecord item2 = getItem();
            return Objects.equals(item1, item2);
        }
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.image_slider_slide;
    }

    public interface OnDeleteListener {
        void onDelete(SlideRecord item);
    }

    public enum Type {
        iParent,
        iStaff
    }

    /**
     * Declared as an inner class so that bind can use the enclosing item's onDeleteListener and
     * locale.
     */
    class SlideRecordItemViewHolder extends FlexibleItemViewHolder {

        ImageSliderSlideBinding binding;

        SlideRecordItemViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            binding = ImageSliderSlideBinding.bind(view);
        }

        public void bind(boolean isShowCenter, boolean isEditable, boolean isShowExpiriedDate, SlideRecord item, RequestBuilder<?> requestBuilder, String todayStr, String pastDayAgoStr, String pastDaysAgoStr, String leftDayAgoStr, String leftDaysAgoStr, String foreverStr, String fileType) {
            // Date Value.
            String filename = item.getFilename();
            String postdate = null;
            // A date is built only when the record has a filename. Otherwise the date text is set
            // to null and appears empty.
            if (!TextUtils.isEmpty(filename)) {
                // Days are counted from the post date to the start of today. A count of 0 gives
                // todayStr, 1 fills pastDayAgoStr with "1", and 5 fills pastDaysAgoStr with "5".
                Date today = DateUtils.getStartOfDate(new Date());
                long pastDays = DateUtils.getDifferenceDays(item.getPostdate(), today);
                String pastDateStr = pastDays == 0 ? todayStr : pastDays == 1 ? LanguageUtils.getTitleWithArgs(pastDayAgoStr, String.valueOf(pastDays)) : LanguageUtils.getTitleWithArgs(pastDaysAgoStr, String.valueOf(pastDays));

                if (isShowExpiriedDate) {
                    Date hnExpiryDate = item.getHn_expiry_date();
                    // The expiry label follows the same 0, 1 and other split, counting from today
                    // to the expiry date. An invalid expiry date gives foreverStr.
                    String leftDateStr = !DateUtils.isInvalid(hnExpiryDate)
                            ? DateUtils.getDifferenceDays(today, hnExpiryDate) == 0 ? todayStr : DateUtils.getDifferenceDays(today, hnExpiryDate) == 1 ? LanguageUtils.getTitleWithArgs(leftDayAgoStr, String.valueOf(1)) : LanguageUtils.getTitleWithArgs(leftDaysAgoStr, String.valueOf(DateUtils.getDifferenceDays(today, hnExpiryDate)))
                            : foreverStr;

                    // The two labels are joined as the post label, " / ", then the expiry label.
                    postdate = String.format("%s / %s", pastDateStr, leftDateStr);
                } else {
                    postdate = pastDateStr;
                }
            }
            binding.txtDate.setText(postdate);
            // When the record is editable, a delete icon appears at the start of the date text and
            // tapping anywhere on the date calls the delete listener.
            if (isEditable) {
                // Show delete button.
                binding.txtDate.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_delete_white_24dp, 0, 0, 0);
                binding.txtDate.setOnClickListener(view -> onDeleteListener.onDelete(item));
            } else {
                binding.txtDate.setCompoundDrawables(null, null, null, null);
                // View.setOnClickListener makes the view clickable even when given null, so
                // setClickable(false) has to come after it.
                binding.txtDate.setOnClickListener(null);
                binding.txtDate.setClickable(false);
            }

            // Center Value.
            if (isShowCenter) {
                String centerName = LanguageUtils.getCenterName(item.getCenterRecord(), locale);
                binding.txtCenter.setText(centerName);
                binding.txtCenter.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the center label's space, so the rest of the
                // layout does not shift between slides.
                binding.txtCenter.setVisibility(View.INVISIBLE);
            }

            // Load image via glide.
            requestBuilder.into(binding.attachmentView.getImageView());

            // Title.
            String desc = item.getTitle();
            // A PDF without a title shows its filename instead. The title view is hidden only when
            // both are empty.
            if (TextUtils.isEmpty(desc) && item.isPDF()) {
                desc = item.getFilename(); // Show filename for pdf.
            }
            if (!TextUtils.isEmpty(desc)) {
                // Show title.
                binding.txtDesc.setVisibility(View.VISIBLE);
                binding.txtDesc.setText(desc);
            } else {
                // Hide title.
                binding.txtDesc.setVisibility(View.GONE);
            }

            // Video icon visibility.
            binding.attachmentView.isVideo("video".equals(fileType));
            binding.attachmentView.setFilename(false, null);
        }

        public void unbind(RequestManager requestManager) {
            requestManager.clear(binding.attachmentView.getImageView());
        }
    }
}
