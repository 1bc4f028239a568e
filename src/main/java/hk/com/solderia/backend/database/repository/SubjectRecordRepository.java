package hk.com.solderia.backend.database.repository;

import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.SubjectRecord;

import java.util.List;

/**
 * Local store of subjects with their levels and schedules.
 */
public interface SubjectRecordRepository<S extends SubjectRecord, C extends AbstractCenterRecord> {

    boolean saveSubject(S[] subjectRecords);

    List<S> getSubjects(List<C> selectedCenters);

    void clear();
}
