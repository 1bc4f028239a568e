package hk.com.solderia.iparent.pointandrewards.communications.request;

import hk.com.solderia.backend.communication.ServerGetRequest;
import hk.com.solderia.backend.data.AbstractCenterRecord;

public class RetrieveStudentPointAndRewardRequest extends ServerGetRequest {

    /**
     * @param language "en", "zh-hant" or "zh-hans", the language of the reward descriptions
     */
    public <C extends AbstractCenterRecord> RetrieveStudentPointAndRewardRequest(C center, String studentKey, String language) {
        super("retrievestudentpointandreward", center);

        put("studentkey", studentKey);
        put("language", language);
    }

}
