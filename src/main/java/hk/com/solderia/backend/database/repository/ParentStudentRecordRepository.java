/*
 * Interface only, generic over the student and center record types; implementations decide how a
 * batch is saved, how records are read back for a list of centers, and what clear removes.
 */
package hk.com.solderia.backend.database.repository;

import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.ParentStudentRecord;

import java.util.List;

/**
 * Local store of the parent's students.
 */
public interface ParentStudentRecordRepository<S extends ParentStudentRecord, C extends AbstractCenterRecord> {

    boolean saveParentStudentRecords(List<S> records);

    List<S> getParentStudentRecords(List<C> centers);

    void clear();
}
