package hk.com.solderia.backend.data.updatelocal;

import hk.com.solderia.backend.data.CenterSetting;
import hk.com.solderia.backend.data.LastUpdateTimeResponse;

import java.util.List;

/**
 * The center settings part (centersettings) of the update reply.
 */
public class CenterSettingResponse extends LastUpdateTimeResponse {
    public List<CenterSetting> centersettingrecords;
}
