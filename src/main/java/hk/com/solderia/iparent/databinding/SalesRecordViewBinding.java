/*
 * Binds the views of the sales_record_view layout into an existing container instead of creating a
 * new root: inflate adds the layout's views straight into the given parent and then binds that
 * parent. bind looks up twenty required descendants by ID in a fixed order: seven ConstraintLayout
 * Groups, one Guideline, six image views and six text views. It constructs the binding only when
 * all of them are present. The first missing view ends the chain with a NullPointerException that
 * names its resource ID, and the resulting instance keeps every reference final and non-null.
 */
package hk.com.solderia.iparent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.iparent.R;
import hk.com.solderia.ischool.widget.iSchoolImageAvatarView;

public final class SalesRecordViewBinding implements ViewBinding {
    /**
     * Group helpers from ConstraintLayout; changing a Group's visibility changes that of the views
     * it references, so each of these fields switches a set of views together.
     */
    public final Group groupDateTime;
    public final Group groupPaid;
    public final Group groupPayment;
    public final Group groupRemarks;
    public final Group groupStudent;
    public final Group groupSubject;
    public final Group groupTotal;
    /**
     * A positioning helper that draws nothing, yet bind still requires it, so removing it from the
     * layout makes bind fail.
     */
    public final Guideline guidelineVerticalHalf;
    /**
     * imgDateTime, imgStudent, imgSubject and imgTotal are cast to iSchoolImageAvatarView, while
     * imgInvoiceRemarks and imgPaid are plain AppCompatImageView; the layout must declare matching
     * classes at these IDs.
     */
    public final iSchoolImageAvatarView imgDateTime;
    public final AppCompatImageView imgInvoiceRemarks;
    public final AppCompatImageView imgPaid;
    public final iSchoolImageAvatarView imgStudent;
    public final iSchoolImageAvatarView imgSubject;
    public final iSchoolImageAvatarView imgTotal;
    /**
     * Plain View rather than a layout subtype because bind accepts whatever container it is given
     * and never casts it; getRoot hands back that same object.
     */
    private final View rootView;
    public final TextView txtDateTime;
    public final TextView txtInvoiceRemarks;
    public final TextView txtPaid;
    public final TextView txtStudentName;
    public final TextView txtSubject;
    public final TextView txtTotal;

    /**
     * Private and reached only from bind, once all twenty lookups have succeeded.
     */
    private SalesRecordViewBinding(View rootView, Group groupDateTime, Group groupPaid, Group groupPayment, Group groupRemarks, Group groupStudent, Group groupSubject, Group groupTotal, Guideline guidelineVerticalHalf, iSchoolImageAvatarView imgDateTime, AppCompatImageView imgInvoiceRemarks, AppCompatImageView imgPaid, iSchoolImageAvatarView imgStudent, iSchoolImageAvatarView imgSubject, iSchoolImageAvatarView imgTotal, TextView txtDateTime, TextView txtInvoiceRemarks, TextView txtPaid, TextView txtStudentName, TextView txtSubject, TextView txtTotal) {
        this.rootView = rootView;
        this.groupDateTime = groupDateTime;
        this.groupPaid = groupPaid;
        this.groupPayment = groupPayment;
        this.groupRemarks = groupRemarks;
        this.groupStudent = groupStudent;
        this.groupSubject = groupSubject;
        this.groupTotal = groupTotal;
        this.guidelineVerticalHalf = guidelineVerticalHalf;
        this.imgDateTime = imgDateTime;
        this.imgInvoiceRemarks = imgInvoiceRemarks;
        this.imgPaid = imgPaid;
        this.imgStudent = imgStudent;
        this.imgSubject = imgSubject;
        this.imgTotal = imgTotal;
        this.txtDateTime = txtDateTime;
        this.txtInvoiceRemarks = txtInvoiceRemarks;
        this.txtPaid = txtPaid;
        this.txtStudentName = txtStudentName;
        this.txtSubject = txtSubject;
        this.txtTotal = txtTotal;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    /**
     * There is no parent-free overload: the layout's views are placed directly into a container,
     * so a null parent is rejected up front with NullPointerException before any inflation.
     */
    public static SalesRecordViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Because parent is non-null, the two-argument inflate attaches the inflated views to it;
        // the return value is ignored since bind searches parent directly.
        inflater.inflate(R.layout.sales_record_view, parent);
        // Binding parent makes getRoot return the caller's own container, not a view created by
        // this method.
        return bind(parent);
    }

    /**
     * rootView may be any View whose descendants carry all twenty IDs; it is stored as is, with no
     * cast to a specific layout type.
     */
    public static SalesRecordViewBinding bind(View rootView) {
        // i is updated to each ID before its lookup, so a null result falls through to the throw
        // with i naming the first missing view in this order. Example: if img_paid and txt_total
        // are both absent, ten lookups succeed, the eleventh fails at img_paid, and only img_paid
        // is reported.
        int i = R.id.group_date_time;
        Group groupDateTime = (Group) ViewBindings.findChildViewById(rootView, R.id.group_date_time);
        if (groupDateTime != null) {
            i = R.id.group_paid;
            Group groupPaid = (Group) ViewBindings.findChildViewById(rootView, R.id.group_paid);
            if (groupPaid != null) {
                i = R.id.group_payment;
                Group groupPayment = (Group) ViewBindings.findChildViewById(rootView, R.id.group_payment);
                if (groupPayment != null) {
                    i = R.id.group_remarks;
                    Group groupRemarks = (Group) ViewBindings.findChildViewById(rootView, R.id.group_remarks);
                    if (groupRemarks != null) {
                        i = R.id.group_student;
                        Group groupStudent = (Group) ViewBindings.findChildViewById(rootView, R.id.group_student);
                        if (groupStudent != null) {
                            i = R.id.group_subject;
                            Group groupSubject = (Group) ViewBindings.findChildViewById(rootView, R.id.group_subject);
                            if (groupSubject != null) {
                                i = R.id.group_total;
                                Group groupTotal = (Group) ViewBindings.findChildViewById(rootView, R.id.group_total);
                                if (groupTotal != null) {
                                    i = R.id.guideline_vertical_half;
                                    // A view with this ID that is not a Guideline throws
                                    // ClassCastException here instead of the missing-view error.
                                    Guideline guidelineVerticalHalf = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_vertical_half);
                                    if (guidelineVerticalHalf != null) {
                                        i = R.id.img_date_time;
                                        iSchoolImageAvatarView imgDateTime = (iSchoolImageAvatarView) ViewBindings.findChildViewById(rootView, R.id.img_date_time);
                                        if (imgDateTime != null) {
                                            i = R.id.img_invoice_remarks;
                                            AppCompatImageView imgInvoiceRemarks = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.img_invoice_remarks);
                                            if (imgInvoiceRemarks != null) {
                                                i = R.id.img_paid;
                                                AppCompatImageView imgPaid = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.img_paid);
                                                if (imgPaid != null) {
                                                    i = R.id.img_student;
                                                    iSchoolImageAvatarView imgStudent = (iSchoolImageAvatarView) ViewBindings.findChildViewById(rootView, R.id.img_student);
                                                    if (imgStudent != null) {
                                                        i = R.id.img_subject;
                                                        iSchoolImageAvatarView imgSubject = (iSchoolImageAvatarView) ViewBindings.findChildViewById(rootView, R.id.img_subject);
                                                        if (imgSubject != null) {
                                                            i = R.id.img_total;
                                                            iSchoolImageAvatarView imgTotal = (iSchoolImageAvatarView) ViewBindings.findChildViewById(rootView, R.id.img_total);
                                                            if (imgTotal != null) {
                                                                i = R.id.txt_date_time;
                                                                // The six text views are cast to TextView, so any
                                                                // TextView subclass declared in the layout is
                                                                // accepted.
                                                                TextView txtDateTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_date_time);
                                                                if (txtDateTime != null) {
                                                                    i = R.id.txt_invoice_remarks;
                                                                    TextView txtInvoiceRemarks = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_invoice_remarks);
                                                                    if (txtInvoiceRemarks != null) {
                                                                        i = R.id.txt_paid;
                                                                        TextView txtPaid = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_paid);
                                                                        if (txtPaid != null) {
                                                                            i = R.id.txt_student_name;
                                                                            TextView txtStudentName = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_student_name);
                                                                            if (txtStudentName != null) {
                                                                                i = R.id.txt_subject;
                                                                                TextView txtSubject = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_subject);
                                                                                if (txtSubject != null) {
                                                                                    i = R.id.txt_total;
                                                                                    TextView txtTotal = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_total);
                                                                                    if (txtTotal != null) {
                                                                                        // Reached only when every lookup returned non-null;
                                                                                        // rootView is passed through unchanged, so after
                                                                                        // inflate it is the parent.
                                                                                        return new SalesRecordViewBinding(rootView, groupDateTime, groupPaid, groupPayment, groupRemarks, groupStudent, groupSubject, groupTotal, guidelineVerticalHalf, imgDateTime, imgInvoiceRemarks, imgPaid, imgStudent, imgSubject, imgTotal, txtDateTime, txtInvoiceRemarks, txtPaid, txtStudentName, txtSubject, txtTotal);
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
        // getResourceName renders i as a package:type/entry string, so the message ends with
        // something like id/img_paid rather than a bare number.
        String missingId = rootView.getResources().getResourceName(i);
        // NullPointerException is thrown even though no null was dereferenced; callers that want
        // to detect a missing-view failure must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
