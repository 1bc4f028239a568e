/*
 * Holds typed references to the views of the self_make_up_dialog_layout layout, whose root must be
 * a RelativeLayout. The inflate overloads create the view tree and pass its root to bind. bind
 * looks up twenty-two required descendants by ID, including the framework ID android.R.id.progress
 * and a WheelPicker from the aigestudio wheelpicker library, and builds the binding only once all
 * are present. The first missing view ends the chain with a NullPointerException naming that ID,
 * so every public field of a returned binding is non-null and final.
 */
package hk.com.solderia.iparent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aigestudio.wheelpicker.WheelPicker;

import hk.com.solderia.iparent.R;
import hk.com.solderia.ischool.widget.classschedule.MakeupDatePicker;

public final class SelfMakeUpDialogLayoutBinding implements ViewBinding {
    /**
     * dialog comes from the lookup of R.id.dialog, while rootView is the view handed to bind; five
     * fields besides the root are RelativeLayouts, each tied to its own ID.
     */
    public final RelativeLayout dialog;
    public final TextView dialogActionResult;
    /**
     * Bound as a Spinner, so the choices it shows depend on an adapter assigned outside this
     * class; bind only checks that the view is present and of this type.
     */
    public final Spinner dialogAttendancePicker;
    public final LinearLayout dialogBody;
    public final Space dialogBtnSpace;
    public final AppCompatImageView dialogCloseBtn;
    /**
     * MakeupDatePicker is the project's own widget; bind casts the view at dialog_date_picker to
     * it, so the layout must declare that class or a subclass.
     */
    public final MakeupDatePicker dialogDatePicker;
    public final RelativeLayout dialogHeader;
    public final ImageView dialogImg;
    public final ImageView dialogInfoIcon;
    public final RelativeLayout dialogLayout;
    public final Button dialogLeftBtn;
    public final TextView dialogOriginalClassInfo;
    public final RelativeLayout dialogOverlayView;
    public final Button dialogRightBtn;
    public final RelativeLayout dialogSuccessLayout;
    public final TextView dialogSuccessTxt;
    public final TextView dialogTargetClassInfo;
    public final TextView dialogTargetClassRequestInfo;
    public final TextView dialogTitle;
    /**
     * Looked up with the framework ID android.R.id.progress rather than an app ID, so the layout
     * must give this view the framework progress ID.
     */
    public final ProgressBar progress;
    /**
     * Private root of type RelativeLayout, matching the cast bind applies to the view it receives.
     */
    private final RelativeLayout rootView;
    /**
     * WheelPicker from the aigestudio wheelpicker library, bound from the camelCase ID
     * R.id.timePicker, unlike the snake_case IDs around it.
     */
    public final WheelPicker timePicker;

    /**
     * Private, and called only from bind after all twenty-two lookups return non-null, which is
     * what guarantees non-null fields.
     */
    private SelfMakeUpDialogLayoutBinding(RelativeLayout rootView, RelativeLayout dialog, TextView dialogActionResult, Spinner dialogAttendancePicker, LinearLayout dialogBody, Space dialogBtnSpace, AppCompatImageView dialogCloseBtn, MakeupDatePicker dialogDatePicker, RelativeLayout dialogHeader, ImageView dialogImg, ImageView dialogInfoIcon, RelativeLayout dialogLayout, Button dialogLeftBtn, TextView dialogOriginalClassInfo, RelativeLayout dialogOverlayView, Button dialogRightBtn, RelativeLayout dialogSuccessLayout, TextView dialogSuccessTxt, TextView dialogTargetClassInfo, TextView dialogTargetClassRequestInfo, TextView dialogTitle, ProgressBar progress, WheelPicker timePicker) {
        this.rootView = rootView;
        this.dialog = dialog;
        this.dialogActionResult = dialogActionResult;
        this.dialogAttendancePicker = dialogAttendancePicker;
        this.dialogBody = dialogBody;
        this.dialogBtnSpace = dialogBtnSpace;
        this.dialogCloseBtn = dialogCloseBtn;
        this.dialogDatePicker = dialogDatePicker;
        this.dialogHeader = dialogHeader;
        this.dialogImg = dialogImg;
        this.dialogInfoIcon = dialogInfoIcon;
        this.dialogLayout = dialogLayout;
        this.dialogLeftBtn = dialogLeftBtn;
        this.dialogOriginalClassInfo = dialogOriginalClassInfo;
        this.dialogOverlayView = dialogOverlayView;
        this.dialogRightBtn = dialogRightBtn;
        this.dialogSuccessLayout = dialogSuccessLayout;
        this.dialogSuccessTxt = dialogSuccessTxt;
        this.dialogTargetClassInfo = dialogTargetClassInfo;
        this.dialogTargetClassRequestInfo = dialogTargetClassRequestInfo;
        this.dialogTitle = dialogTitle;
        this.progress = progress;
        this.timePicker = timePicker;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * No parent: the root is inflated without parent layout params and left detached, so the
     * caller must attach it.
     */
    public static SelfMakeUpDialogLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so parent only supplies layout params, then attaches the
     * root by hand when asked; attachToParent true with a null parent throws NullPointerException
     * at addView.
     */
    public static SelfMakeUpDialogLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated anew on every call, so each call yields a new, independent view
        // tree and binding.
        View root = inflater.inflate(R.layout.self_make_up_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects the root of an inflated self_make_up_dialog_layout tree; descendants are found by ID
     * under rootView, and rootView itself must be a RelativeLayout for the final cast.
     */
    public static SelfMakeUpDialogLayoutBinding bind(View rootView) {
        // i always holds the ID being looked up, so a null result falls through the nested ifs to
        // the throw with i naming the first absent view. Example: if dialog_title and timePicker
        // are both missing, nineteen lookups succeed, the twentieth fails, and only dialog_title
        // is reported.
        int i = R.id.dialog;
        RelativeLayout dialog = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.dialog);
        if (dialog != null) {
            i = R.id.dialog_action_result;
            TextView dialogActionResult = (TextView) ViewBindings.findChildViewById(rootView, R.id.dialog_action_result);
            if (dialogActionResult != null) {
                i = R.id.dialog_attendance_picker;
                // A view with this ID that is not a Spinner throws ClassCastException here, not
                // the missing-view error.
                Spinner dialogAttendancePicker = (Spinner) ViewBindings.findChildViewById(rootView, R.id.dialog_attendance_picker);
                if (dialogAttendancePicker != null) {
                    i = R.id.dialog_body;
                    LinearLayout dialogBody = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.dialog_body);
                    if (dialogBody != null) {
                        i = R.id.dialog_btn_space;
                        // A Space draws nothing, yet it is required like every other view, so
                        // deleting it from the layout makes bind fail.
                        Space dialogBtnSpace = (Space) ViewBindings.findChildViewById(rootView, R.id.dialog_btn_space);
                        if (dialogBtnSpace != null) {
                            i = R.id.dialog_close_btn;
                            // dialogCloseBtn is cast to AppCompatImageView while dialogImg and
                            // dialogInfoIcon are cast to plain ImageView; each ID must hold a
                            // matching class.
                            AppCompatImageView dialogCloseBtn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.dialog_close_btn);
                            if (dialogCloseBtn != null) {
                                i = R.id.dialog_date_picker;
                                MakeupDatePicker dialogDatePicker = (MakeupDatePicker) ViewBindings.findChildViewById(rootView, R.id.dialog_date_picker);
                                if (dialogDatePicker != null) {
                                    i = R.id.dialog_header;
                                    RelativeLayout dialogHeader = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.dialog_header);
                                    if (dialogHeader != null) {
                                        i = R.id.dialog_img;
                                        ImageView dialogImg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.dialog_img);
                                        if (dialogImg != null) {
                                            i = R.id.dialog_info_icon;
                                            ImageView dialogInfoIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.dialog_info_icon);
                                            if (dialogInfoIcon != null) {
                                                i = R.id.dialog_layout;
                                                RelativeLayout dialogLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.dialog_layout);
                                                if (dialogLayout != null) {
                                                    i = R.id.dialog_left_btn;
                                                    // dialogLeftBtn and dialogRightBtn are cast to
                                                    // Button, so any Button subclass in the layout is
                                                    // accepted.
                                                    Button dialogLeftBtn = (Button) ViewBindings.findChildViewById(rootView, R.id.dialog_left_btn);
                                                    if (dialogLeftBtn != null) {
                                                        i = R.id.dialog_original_class_info;
                                                        TextView dialogOriginalClassInfo = (TextView) ViewBindings.findChildViewById(rootView, R.id.dialog_original_class_info);
                                                        if (dialogOriginalClassInfo != null) {
                                                            i = R.id.dialog_overlay_view;
                                                            RelativeLayout dialogOverlayView = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.dialog_overlay_view);
                                                            if (dialogOverlayView != null) {
                                                                i = R.id.dialog_right_btn;
                                                                Button dialogRightBtn = (Button) ViewBindings.findChildViewById(rootView, R.id.dialog_right_btn);
                                                                if (dialogRightBtn != null) {
                                                                    i = R.id.dialog_success_layout;
                                                                    RelativeLayout dialogSuccessLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.dialog_success_layout);
                                                                    if (dialogSuccessLayout != null) {
                                                                        i = R.id.dialog_success_txt;
                                                                        TextView dialogSuccessTxt = (TextView) ViewBindings.findChildViewById(rootView, R.id.dialog_success_txt);
                                                                        if (dialogSuccessTxt != null) {
                                                                            i = R.id.dialog_target_class_info;
                                                                            TextView dialogTargetClassInfo = (TextView) ViewBindings.findChildViewById(rootView, R.id.dialog_target_class_info);
                                                                            if (dialogTargetClassInfo != null) {
                                                                                i = R.id.dialog_target_class_request_info;
                                                                                TextView dialogTargetClassRequestInfo = (TextView) ViewBindings.findChildViewById(rootView, R.id.dialog_target_class_request_info);
                                                                                if (dialogTargetClassRequestInfo != null) {
                                                                                    i = R.id.dialog_title;
                                                                                    TextView dialogTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.dialog_title);
                                                                                    if (dialogTitle != null) {
                                                                                        // Switches i to the framework ID, so a missing
                                                                                        // progress bar is reported with a name in the
                                                                                        // android package, for example android:id/progress,
                                                                                        // instead of the app package.
                                                                                        i = android.R.id.progress;
                                                                                        ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, android.R.id.progress);
                                                                                        if (progress != null) {
                                                                                            // Last lookup; timePicker's camelCase ID appears in
                                                                                            // the error message exactly as written, for example
                                                                                            // ending in id/timePicker.
                                                                                            i = R.id.timePicker;
                                                                                            WheelPicker timePicker = (WheelPicker) ViewBindings.findChildViewById(rootView, R.id.timePicker);
                                                                                            if (timePicker != null) {
                                                                                                // Reached only when all twenty-two lookups
                                                                                                // succeeded; the RelativeLayout cast on rootView
                                                                                                // happens last, so a wrong root type surfaces as
                                                                                                // ClassCastException only after every child was
                                                                                                // found.
                                                                                                return new SelfMakeUpDialogLayoutBinding((RelativeLayout) rootView, dialog, dialogActionResult, dialogAttendancePicker, dialogBody, dialogBtnSpace, dialogCloseBtn, dialogDatePicker, dialogHeader, dialogImg, dialogInfoIcon, dialogLayout, dialogLeftBtn, dialogOriginalClassInfo, dialogOverlayView, dialogRightBtn, dialogSuccessLayout, dialogSuccessTxt, dialogTargetClassInfo, dialogTargetClassRequestInfo, dialogTitle, progress, timePicker);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its package:type/entry form so the message
        // names the view; the throw is the only exit when any lookup fails.
        String missingId = rootView.getResources().getResourceName(i);
        // NullPointerException is used for the missing-view case even though nothing null was
        // dereferenced; callers must catch that type to detect it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
