/*
 * Groups policy records by category, builds one radio button per category in a radio group, and
 * shows the checked category's items in a vertical RecyclerView. Every constructor inflates the
 * layout through init, and onFinishInflate attaches the list's layout manager. setPolicyRecords
 * returns a Completable that does nothing until subscribed. On subscription it rebuilds the
 * buttons, stores the grouped map in the items field and attaches a listener that reads that map.
 * It then checks the first button, all wrapped in loading and progress-dialog transformers.
 */
package hk.com.solderia.ischool.ui.policy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import hk.com.solderia.backend.policy.communication.response.PolicyRecord;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.databinding.ViewCenterPolicyBinding;
import hk.com.solderia.ischool.util.DialogBuilder;
import hk.com.solderia.ischool.util.Ui;
import hk.com.solderia.ischool.widget.recycleview.RecyclerViewCompleteUtils;
import hk.com.solderia.ischool.widget.recycleview.RecyclerViewProgressUtils;

import io.reactivex.Completable;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CenterPolicyView extends RelativeLayout {

    private static final Logger LOGGER = LoggerFactory.getLogger (CenterPolicyView.class);

    private ViewCenterPolicyBinding binding;
    /**
     * Category to items, keeping first-seen category order; replaced on each setPolicyRecords
     * subscription and read by the check listener.
     */
    private Map<String, List<PolicyItem>> items;
    /**
     * Recreated on every category selection rather than reused.
     */
    FlexibleAdapter<PolicyItem> adapter;

    public CenterPolicyView (final Context context) {
        super (context);
        init (context);
    }

    public CenterPolicyView (final Context context, final AttributeSet attrs) {
        super (context, attrs);
        init (context);
    }

    public CenterPolicyView (final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super (context, attrs, defStyleAttr);
        init (context);
    }

    /**
     * Inflating with this as the parent attaches the layout's children directly to this view.
     */
    private void init (final Context context) {
        this.binding = ViewCenterPolicyBinding.inflate (LayoutInflater.from (context), this);
    }

    @Override
    protected void onFinishInflate () {
        super.onFinishInflate ();
        // onFinishInflate runs when the view is inflated from XML, so that is when the list gets
        // its vertical layout manager.
        LinearLayoutManager llm = new LinearLayoutManager (getContext (), LinearLayoutManager.VERTICAL, false);
        binding.listPolicy.setLayoutManager (llm);
    }

    public Completable setPolicyRecords (final int resId,final int selectedIndex,final List<PolicyRecord> result) {
        return Completable.create (emitter -> {
            // A null result becomes an empty map. For example, categories A, B, A give keys [A,
            // B], with A holding two items, each built with resId.
            items = Stream.ofNullable (result)
                    .collect (Collectors.groupingBy (PolicyRecord::getCategory, LinkedHashMap::new,
                            Collectors.mapping (p -> new PolicyItem (p, resId), Collectors.toList ())));
            // Indexes into this list become the button ids, so a checked id maps straight back to
            // a category position.
            List<String> categories = Stream.ofNullable (items.keySet ()).toList ();
            // Width 0 with weight 1 splits the group's width equally; the one params object is
            // shared by every button.
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams (0, RadioGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 1.0f;
            // Clearing and removing first keeps repeated calls from stacking old buttons next to
            // new ones.
            binding.radioGpPolicy.clearCheck ();
            binding.radioGpPolicy.removeAllViews ();
            for (int i = 0; i < categories.size (); i++) {
                String category = categories.get (i);
                // pick button style by position
                int id = R.style.radio_button_single;
                // One category uses the single style; two give left and right; three give left,
                // middle and right.
                if (categories.size () >= 2) {
                    if (i == 0) {
                        id = R.style.radio_button_left;
                    } else if (i == categories.size () - 1) {
                        id = R.style.radio_button_right;
                    } else {
                        id = R.style.radio_button_middle;
                    }
                }
                // create radio button
                ContextThemeWrapper ctw = new ContextThemeWrapper (getContext (), id);
                RadioButton radioButton = new RadioButton (ctw, null, 0);
                radioButton.setLayoutParams (layoutParams);
                // Ids run 0 to n-1 in category order, which check(0) and the listener rely on.
                radioButton.setId (i);
                radioButton.setText (category);
                radioButton.setTag (category);
                radioButton.setGravity (android.view.Gravity.CENTER);
                radioButton.setClickable (true);
                binding.radioGpPolicy.addView (radioButton);
            }
            // Runs before this call's listener is attached below.
            Ui.setRadioGroup (binding.radioGpPolicy, selectedIndex);

            // Finds the child whose id equals the checked id and marks it selected. It looks up
            // its items by the button text, which equals a map key, then hands a fresh adapter and
            // the empty view to RecyclerViewProgressUtils. An id of -1 matches no child, so
            // nothing changes.
            binding.radioGpPolicy.setOnCheckedChangeListener ((radioGroup, i) -> {
                if (radioGroup.getId () == binding.radioGpPolicy.getId ()) {
                    for (int j = 0; j < binding.radioGpPolicy.getChildCount (); j++) {
                        RadioButton radioButton = (RadioButton) binding.radioGpPolicy.getChildAt (j);
                        if (radioButton.getId () == i) {
                            radioButton.setSelected (true);
                            String category = radioButton.getText ().toString ();
                            LOGGER.debug ("Selected {}", category);
                            List<PolicyItem> policys = items.get (category);
                            adapter = new FlexibleAdapter<> (policys);
                            RecyclerViewProgressUtils.updateItems (binding.listPolicy, adapter, policys, binding.empty.empty);
                        }
                    }
                }
            });
            // Checking id 0 fires the listener and fills the list with the first category; with no
            // categories no child matches.
            binding.radioGpPolicy.check (0);
            // Completion lets the downstream doFinally dismiss the progress dialog.
            emitter.onComplete ();
        }).compose (RecyclerViewCompleteUtils.loading (binding.listPolicy))
                .compose (DialogBuilder.applyCompletableProgressDialog (getContext ()));
    }

}
