package hk.com.solderia.ischool.ui.impl.classschedule.classgrouplist;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.List;

/**
 * Adapter of the class group rows; filtering runs through each item's filter.
 */
class ClassScheduleClassGroupListAdapter extends FlexibleAdapter<ClassScheduleClassGroupItem> {

    ClassScheduleClassGroupListAdapter(List<ClassScheduleClassGroupItem> items) {
        super(items);
    }
}
