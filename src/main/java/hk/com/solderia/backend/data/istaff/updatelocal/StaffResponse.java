package hk.com.solderia.backend.data.istaff.updatelocal;

import hk.com.solderia.backend.data.LastUpdateTimeResponse;
import hk.com.solderia.backend.data.istaff.Instructor;

import java.util.List;

/**
 * The staff part (staff) of the update reply.
 */
public class StaffResponse extends LastUpdateTimeResponse {
    public List<Instructor> staffrecords;
}
