package hk.com.solderia.backend.data.updatelocal;

import hk.com.solderia.backend.data.LastUpdateTimeResponse;
import hk.com.solderia.backend.data.LeaveNature;
import hk.com.solderia.backend.data.LeaveNatureConfig;

import java.util.List;

/**
 * The leave natures part (leavenature) of the update reply: the natures and their per-attendance
 * configs.
 */
public class LeaveNatureResponse extends LastUpdateTimeResponse {
    public List<LeaveNature> leavenaturelistrecords;
    public List<LeaveNatureConfig> leavenatureconfigrecords;
}
