package hk.com.solderia.backend.database.repository;

import hk.com.solderia.backend.data.AbstractCenterRecord;

import java.util.List;

/**
 * Local store of the centers the user can access and of the ones selected.
 */
public interface CenterRepository<C extends AbstractCenterRecord> {

    List<C> getCenters();

    boolean saveCenters(C[] records);

    boolean dropAllCenterRecords();

    void setSelectedCenter(List<C> list);

    int[] getSelectedCenterKeys();

    void removeCenters(String[] centerKeys);
}
