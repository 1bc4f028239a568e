/*
 * Holds, unchanged, what one render of the points-and-rewards screen shows for the chosen student:
 * the student cards, the point history, the rewards, the selected student and the current balance.
 * The constructor only tidies the history list; everything else is passed through and read by
 * getters.
 */
package hk.com.solderia.iparent.pointandrewards;

import com.annimon.stream.Stream;

import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.iparent.pointandrewards.item.PointRecordItem;
import hk.com.solderia.iparent.pointandrewards.item.PointRewardItem;
import hk.com.solderia.iparent.pointandrewards.item.StudentPointItem;

import java.util.List;

/**
 * What the points-and-rewards screen shows for one student: a card per student, the point
 * history, the rewards, and the student's balance.
 */
public class ViewModal {

    private final List<StudentPointItem> studentPointItems;
    private final List<PointRecordItem> pointRecordItems;
    private final List<PointRewardItem> pointRewardItems;
    private final ParentStudentRecord selectedStudent;
    /**
     * Kept as a float, so a fractional balance such as 10.5 is shown as it arrived.
     */
    private final float currentPointBalance;

    /**
     * History records of an unknown type come as null items and are left out.
     */
    public ViewModal(List<StudentPointItem> studentPointItems,
                     List<PointRecordItem> pointRecordItems,
                     List<PointRewardItem> pointRewardItems,
                     ParentStudentRecord selectedStudent,
                     float currentPointBalance) {
        this.studentPointItems = studentPointItems;
        // Stream.ofNullable turns a null list into an empty one, and withoutNulls then drops null
        // entries, so [a, null, b] becomes [a, b]. The other two lists are stored exactly as
        // given, including null.
        this.pointRecordItems = Stream.ofNullable(pointRecordItems).withoutNulls().toList();
        this.pointRewardItems = pointRewardItems;
        this.selectedStudent = selectedStudent;
        this.currentPointBalance = currentPointBalance;
    }

    public List<StudentPointItem> getStudentPointItems() {
        return studentPointItems;
    }

    public List<PointRecordItem> getPointRecordItems() {
        return pointRecordItems;
    }

    public List<PointRewardItem> getPointRewardItems() {
        return pointRewardItems;
    }

    public ParentStudentRecord getSelectedStudent() {
        return selectedStudent;
    }

    public float getCurrentPointBalance() {
        return currentPointBalance;
    }
}
