/*
 * Parent-app version of the center background image service. The base class takes the system
 * information, HTTP and center services. This subclass supplies only two things: how to build the
 * standalone-app information request for an app id, and which drawable to use as the default
 * background.
 */
package hk.com.solderia.iparent.system;

import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.communication.GetStandaloneAppInformationRequest;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.ischool.widget.services.CenterBGImageService;
import hk.com.solderia.iparent.R;

import javax.inject.Inject;

/**
 * The parent app's background image lookup: asks for the standalone app information of this app
 * id and falls back to the bundled placeholder.
 */
public class iParentCenterBGImageService extends CenterBGImageService<CenterRecord> {

    /**
     * The constructor can be injected directly, and it is also called by hand in
     * iParentSystemInfoServiceModule, where it is bound as a singleton.
     */
    @Inject
    public iParentCenterBGImageService(SystemInfoService systemInfoService,
                                       BackendServerHttpCommunicationService communicationService,
                                       CenterService<CenterRecord> centerService) {
        super(systemInfoService, communicationService, centerService);
    }

    @Override
    protected GetStandaloneAppInformationRequest getStandaloneAppInformationRequest(String appId) {
        // The request is built from the app id exactly as it is given; no other field is set.
        return new GetStandaloneAppInformationRequest(appId);
    }

    @Override
    public int getDefaultBGRecord() {
        // The value is an Android drawable resource id, not a record, and it points at the app's
        // bundled placeholder image.
        return R.drawable.image_placeholder;
    }
}
