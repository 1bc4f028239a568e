/*
 * Fetches the background image URL for a standalone app's centre and keeps it in memory once
 * found. load returns the kept URL straight away if there is one. Otherwise it fails unless the
 * app is private. If the app is private, it builds a request from the app id through the subclass
 * hook, calls the backend and takes the first returned profile's launch image URL. Subclasses
 * supply that request and the value of getDefaultBGRecord.
 */
package hk.com.solderia.ischool.widget.services;

import com.annimon.stream.Stream;

import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.communication.ServerImageHelper;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.communication.CenterInformationService;
import hk.com.solderia.backend.system.communication.GetStandaloneAppInformationRequest;
import hk.com.solderia.backend.system.services.CenterService;

import io.reactivex.Single;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class CenterBGImageService<C extends AbstractCenterRecord> {
    private static final Logger LOGGER = LoggerFactory.getLogger(CenterBGImageService.class);

    private final SystemInfoService systemInfoService;
    private final BackendServerHttpCommunicationService communicationService;
    private final CenterService<C> centerService;
    /**
     * In-memory result of a successful load; stays null until a profile yields a non-null URL, so
     * later calls retry the backend.
     */
    private String backgroundImageUrl;

    public CenterBGImageService(
            SystemInfoService systemInfoService,
            BackendServerHttpCommunicationService communicationService,
            CenterService<C> centerService) {
        this.systemInfoService = systemInfoService;
        this.communicationService = communicationService;
        this.centerService = centerService;
    }

    public Single<String> load() {
        // A kept URL is returned synchronously, without the schedulers applied to the network
        // path.
        if (backgroundImageUrl != null)
            return Single.just(backgroundImageUrl);

        if (!systemInfoService.isPrivateApp()) {
            LOGGER.debug("App isn't private");
            // Non-private apps get an error Single rather than a network call.
            return Single.error(new Exception("App isn't private"));
        }

        GetStandaloneAppInformationRequest request = getStandaloneAppInformationRequest(systemInfoService.getAppId());
        // Only the first profile is used; doOnError logs failures without swallowing them, so
        // subscribers still receive the error, and the schedulers are applied last to the whole
        // chain.
        return communicationService.createService(CenterInformationService.class)
                .getStandaloneAppInformation(request)
                .map(centerProfileInfos -> Stream.of(centerProfileInfos).findFirst()
                        .map(ServerImageHelper::getCenterPortrait5LaunchImageURL)
                        .executeIfPresent(url -> backgroundImageUrl = url)
                        .orElse(null)
                )
                .doOnError(e -> LOGGER.error(e.getMessage(), e))
                .compose(RxUtils.applySingleSchedulers());
    }

    /**
     * Hook that builds the backend request for the given app id, read from the system info
     * service.
     */
    protected abstract GetStandaloneAppInformationRequest getStandaloneAppInformationRequest(String appId);

    public abstract int getDefaultBGRecord();
}
