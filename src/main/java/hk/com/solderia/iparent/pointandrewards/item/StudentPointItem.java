/*
 * Represents one student as a slide in an image slider of point balances, binding text set from
 * outside to the student_point_item layout. On bind, the item asks its preload provider for a
 * Glide request for the student's photo and loads it into the holder, then sets the name, point
 * balance, label and an optional expiry line. On unbind, it clears that image request through the
 * slider's request manager. The nested provider builds the photo URL from the selected center and
 * the student record. The setters' values and the provider are read only at bind time, so later
 * changes show on the next bind.
 */
package hk.com.solderia.iparent.pointandrewards.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.signature.ObjectKey;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import hk.com.solderia.backend.communication.ServerImageHelper;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.databinding.StudentPointItemBinding;
import hk.com.solderia.ischool.util.Ui;
import hk.com.solderia.ischool.widget.adapter.FlexibleItemViewHolder;
import hk.com.solderia.ischool.widget.imageslider.ImageSlider;

import j$.util.Objects;

import java.util.List;

public class StudentPointItem extends ImageSlider.Item<StudentPointItem.StudentPointItemViewHolder, ParentStudentRecord, StudentPointItem> {

    /**
     * Display strings filled by the setters and written as they are by the holder; a null or empty
     * expiry hides the expiry line.
     */
    private String studentName;
    private String point;
    private String pointLabel;
    private String expiry;

    public StudentPointItem(ParentStudentRecord studentRecord) {
        super(studentRecord);
    }

    @Override
    public StudentPointItemViewHolder createFlexibleItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new StudentPointItemViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> aFlexibleAdapter, StudentPointItemViewHolder aHolder, int aPosition, List<Object> aPayloads) {
        super.bindViewHolder(aFlexibleAdapter, aHolder, aPosition, aPayloads);
        // The builder comes from the provider attached with setPreloadModelProvider; if it returns
        // null, the image view keeps whatever it last showed.
        aHolder.bind(getPreloadModelProvider().getPreloadRequestBuilder(this), studentName);
        aHolder.bind(point, pointLabel, expiry);
    }

    @Override
    public void unbindViewHolder(FlexibleAdapter<IFlexible> aFlexibleAdapter, StudentPointItemViewHolder aHolder, int aPosition) {
        super.unbindViewHolder(aFlexibleAdapter, aHolder, aPosition);
        // Clearing the image on recycle stops an earlier photo request from finishing into a
        // holder that is reused for another student.
        aHolder.unbind(getRequestManager());
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public void setPointLabel(String pointLabel) {
        this.pointLabel = pointLabel;
    }

    public void setExpiry(String expiry) {
        this.expiry = expiry;
    }

    @Override
    public boolean equals(Object o) {
        // Equality rests only on the wrapped student record, so two items for the same record are
        // equal even when their points or expiry differ; hashCode follows the same rule, keeping
        // the two consistent.
        return o instanceof StudentPointItem && Objects.equals(getItem(), ((StudentPointItem) o).getItem());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getItem());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.student_point_item;
    }

    static class StudentPointItemViewHolder extends FlexibleItemViewHolder {

        private final StudentPointItemBinding binding;

        public StudentPointItemViewHolder(View view, FlexibleAdapter flexibleAdapter) {
            super(view, flexibleAdapter);
            binding = StudentPointItemBinding.bind(view);
        }

        void bind(RequestBuilder<?> requestBuilder, String title) {
            if (requestBuilder != null) {
                requestBuilder.into(binding.imgStudent);
            }

            binding.txtTitle.setText(title);
        }

        void bind(String point, String pointLabel, String expiry) {
            binding.txtPoint.setText(point);
            binding.txtPointLabel.setText(pointLabel);

            // Holders are reused, so both branches set the visibility: GONE removes the line's
            // space when there is no expiry, and VISIBLE restores it when there is one.
            if (!TextUtils.isEmpty(expiry)) {
                binding.txtExpiry.setText(expiry);
                binding.txtExpiry.setVisibility(View.VISIBLE);
            } else {
                binding.txtExpiry.setVisibility(View.GONE);
            }
        }

        public void unbind(RequestManager requestManager) {
            requestManager.clear(binding.imgStudent);
        }
    }

    /**
     * Drives Glide preloading for the slider with one item per position, a fixed 192 by 192 pixel
     * target and a request for the student's photo.
     */
    public static class StudentItemPreloadSizeProvider extends ImageSlider.ItemPreloadSizeProvider<StudentPointItemViewHolder, ParentStudentRecord, StudentPointItem> {

        private final Context context;
        private final CenterRecord selectedCenter;

        public StudentItemPreloadSizeProvider(RequestManager aRequestManager, Context aContext, CenterRecord aSelectedCenter) {
            // The request manager goes into the superclass field, where getPreloadRequestBuilder
            // reads it.
            super.requestManager = aRequestManager;
            context = aContext;
            selectedCenter = aSelectedCenter;
        }

        @Override
        public int[] getPreloadSize(StudentPointItem item, int adapterPosition, int itemPosition) {
            return new int[]{192, 192};
        }

        @Override
        public List<StudentPointItem> getPreloadItems(int position) {
            // Returns a one-item view of the adapter's current list; for example, position 2
            // yields just the third item, so the position must be below the list size.
            return adapter.getCurrentItems().subList(position, position + 1);
        }

        @Override
        public RequestBuilder<?> getPreloadRequestBuilder(StudentPointItem item) {
            // The fallback image is one of the two drawables, chosen by ServerImageHelper from the
            // record, and is passed with the center and record to build the URL.
            String url = ServerImageHelper.getStudentImageURL(context, selectedCenter, item.getItem(), ServerImageHelper.getPlaceholderImage(item.getItem(), R.drawable.ic_boyimage, R.drawable.ic_girlimage));

            // Using the URL as the signature ties the cache entry to that URL, so a new URL
            // fetches again. The half-size thumbnail appears first. The photo is center-cropped,
            // then rounded with a 45 dp radius converted to pixels. Placeholder and error both use
            // ic_boyimage.
            return requestManager.load(url)
                    .signature(new ObjectKey(url))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .thumbnail(0.5f)
                    .placeholder(R.drawable.ic_boyimage)
                    .error(R.drawable.ic_boyimage)
                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(Ui.convertDpToPixel(context, 45))));
        }
    }
}
