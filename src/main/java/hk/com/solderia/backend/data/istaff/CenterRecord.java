package hk.com.solderia.backend.data.istaff;

import hk.com.solderia.backend.data.AbstractCenterRecord;

/**
 * The staff app's center: the shared center fields only.
 */
public class CenterRecord extends AbstractCenterRecord {
}
