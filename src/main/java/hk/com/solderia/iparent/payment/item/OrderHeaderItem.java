package hk.com.solderia.iparent.payment.item;

import hk.com.solderia.iparent.enrollment.views.EnrollmentFilterHeaderItem;

/**
 * Section header of the order list (Enrollment, Sales) with its title: the same titled header the
 * enrollment filter uses.
 */
public class OrderHeaderItem extends EnrollmentFilterHeaderItem {

    public OrderHeaderItem(String title) {
        super(title);
    }
}
