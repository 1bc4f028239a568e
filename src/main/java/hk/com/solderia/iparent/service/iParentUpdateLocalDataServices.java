/*
 * Runs one local-data update. subscribe builds the request from the event, posts it on the io
 * scheduler and passes the response to apply. apply works in a fixed order: the version check,
 * which stops everything else; the device key; saving each requested handler's part and its stamp;
 * removing deleted centers; calling update on every requested handler; and finally choosing the
 * result event. Stamps are kept in LastUpdateTimeRepository by center key and update type name.
 * createRequest reads them and apply writes them, so a failed save keeps the old stamp and the
 * same data is asked for again next time.
 */
package hk.com.solderia.iparent.service;

import android.net.Uri;
import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.GlobalSettingResponse;
import hk.com.solderia.backend.data.LastUpdateTimeResponse;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.updatelocal.UpdateLocalDataRequestResponse;
import hk.com.solderia.backend.data.updatelocal.Handler;
import hk.com.solderia.backend.database.repository.LastUpdateTimeRepository;
import hk.com.solderia.backend.database.repository.SettingRepository;
import hk.com.solderia.backend.server.updatelocal.UpdateLocalDataServices;
import hk.com.solderia.backend.server.updatelocal.data.UpdateLocalDataRequest;
import hk.com.solderia.backend.server.updatelocal.events.UpdateLocalDataEvent;
import hk.com.solderia.backend.server.updatelocal.events.iParentUpdateLocalDataEvent;
import hk.com.solderia.backend.server.updatelocal.events.response.RemoveSelectedCenterEvent;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.iparent.student.service.iParentStudentService;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The parent app's local-data update: asks the server (getlatestdatasetv6) for what changed in the
 * requested types since each center's last stamp, hands every part to the handler of its type,
 * keeps the new stamps, drops the centers the server no longer grants and reloads the services.
 */
public class iParentUpdateLocalDataServices implements UpdateLocalDataServices<CenterRecord, iParentUpdateLocalDataEvent, UpdateLocalDataRequestResponse> {

    private static final Logger LOGGER = LoggerFactory.getLogger(iParentUpdateLocalDataServices.class);

    private final BackendServerHttpCommunicationService communicationService;
    private final SystemInfoService systemInfoService;
    private final CenterService<CenterRecord> centerService;
    private final AccountService<CenterRecord, ParentStudentRecord> accountService;
    private final iParentStudentService parentStudentService;
    private final LastUpdateTimeRepository lastUpdateTimeRepository;
    private final SettingRepository settingRepository;
    /**
     * Filtered per event by getUpdateType; a handler whose type is not requested is neither saved
     * nor updated.
     */
    private final Set<Handler> handlers;

    @Inject
    public iParentUpdateLocalDataServices(BackendServerHttpCommunicationService communicationService,
                                          SystemInfoService systemInfoService,
                                          CenterService<CenterRecord> centerService,
                                          AccountService<CenterRecord, ParentStudentRecord> accountService,
                                          iParentStudentService parentStudentService,
                                          LastUpdateTimeRepository lastUpdateTimeRepository,
                                          SettingRepository settingRepository,
                                          Set<Handler> handlers) {
        this.communicationService = communicationService;
        this.systemInfoService = systemInfoService;
        this.centerService = centerService;
        this.accountService = accountService;
        this.parentStudentService = parentStudentService;
        this.lastUpdateTimeRepository = lastUpdateTimeRepository;
        this.settingRepository = settingRepository;
        this.handlers = handlers;
    }

    @Override
    public Single<RemoveSelectedCenterEvent<?>> subscribe(iParentUpdateLocalDataEvent event) {
        // defer makes createRequest read the stamps and settings at subscription time, and again
        // on each resubscription. With subscribeOn(io), the request building and the call stay off
        // the caller's thread.
        return Single.defer(() -> communicationService.createService(UpdateLocalDataServerService.class)
                        .getLatestDataSet(createRequest(event)))
                .subscribeOn(Schedulers.io())
                .map(response -> this.apply(event, response));
    }

    private UpdateLocalDataRequest createRequest(iParentUpdateLocalDataEvent event) {
        final UpdateLocalDataRequest request = new UpdateLocalDataRequest(event.getCenters(), accountService.getUsername());
        // The requested types are joined by commas, so two types A and B are sent as "A,B".
        request.setUpdateTypes(Stream.of(event.getUpdateTypes())
                .map(UpdateLocalDataEvent.UpdateType::toString)
                .collect(Collectors.joining(",")));
        // One stamp per center and type: 2 centers and 3 types add 6 entries.
        for (final Integer centerKey : event.getCenterKeys()) {
            for (final UpdateLocalDataEvent.UpdateType updateType : event.getUpdateTypes()) {
                request.addLastUpdateTime(centerKey, updateType.toString(),
                        lastUpdateTimeRepository.getLastUpdateTime(centerKey, updateType.toString()));
            }
        }
        // Both values are read from the settings again for every request.
        request.setRegisterId(settingRepository.queryParameter("registerid"));
        request.setUserDeviceKey(settingRepository.queryParameter("userdevicekey"));
        return request;
    }

    private RemoveSelectedCenterEvent<?> apply(iParentUpdateLocalDataEvent event, UpdateLocalDataRequestResponse response) {
        // A newer build is required before anything else is stored.
        final GlobalSettingResponse globalSetting = response.globalsettings != null && response.globalsettings.length > 0
                ? response.globalsettings[0] : null;
        // Only the first globalsettings entry is checked, and a null or empty array skips the
        // check. When an update is needed, the event carries the parsed download URI, and the
        // device key, handlers, stamps and centers are left untouched.
        if (globalSetting != null && globalSetting.isNeedUpdate(systemInfoService.getBuildVersion())) {
            LOGGER.info("App update required: {}", globalSetting.getLatestappurl());
            return new RemoveSelectedCenterEvent<>(RemoveSelectedCenterEvent.TYPE_UPDATE, Uri.parse(globalSetting.getLatestappurl()));
        }

        // A null or empty key keeps the stored one.
        if (!TextUtils.isEmpty(response.userdevicekey)) {
            accountService.setUserDeviceKey(response.userdevicekey);
        }

        // Handler order is the enum's declaration order, so reordering UpdateType changes which
        // handler saves and reloads first.
        final List<UpdateLocalDataEvent.UpdateType> updateTypes = event.getUpdateTypes();
        // CENTER first: the other handlers reload for the selection the center reload rebuilds.
        final List<Handler> requestedHandlers = Stream.of(handlers)
                .filter(handler -> updateTypes.contains(handler.getUpdateType()))
                .sortBy(handler -> handler.getUpdateType().ordinal())
                .toList();

        for (final Handler handler : requestedHandlers) {
            final UpdateLocalDataEvent.UpdateType updateType = handler.getUpdateType();
            // The part of the response that belongs to this handler's type.
            final Object part = response.getResponse(updateType);
            // A missing part means nothing changed; the colour scheme handler reports a missing
            // scheme itself.
            if (part == null && updateType != UpdateLocalDataEvent.UpdateType.COLOR_SCHEMA) {
                // A skipped type gets no save and no new stamp, but its update still runs in the
                // second loop.
                continue;
            }
            final boolean saved = handler.handle(part);
            LOGGER.debug("Saved {}: {}", updateType, saved);
            // The stamp moves only when the save succeeded and the part carries one. The same
            // stamp is written for every center key in the event, so the centers in one request
            // share one stamp per type.
            if (saved && part instanceof LastUpdateTimeResponse) {
                final String lastUpdateTime = ((LastUpdateTimeResponse) part).lastupdatetime;
                // An empty stamp leaves the stored one in place.
                if (!TextUtils.isEmpty(lastUpdateTime)) {
                    for (final Integer centerKey : event.getCenterKeys()) {
                        lastUpdateTimeRepository.saveLastUpdateTime(centerKey, updateType.toString(), lastUpdateTime);
                    }
                }
            }
        }

        // Taken before any removal, because removeCenters and loadAllCenter can change the
        // selection; it is used later to tell which removed centers were selected.
        final List<Integer> selectedKeys = Stream.of(centerService.getSelectCenterRecords())
                .map(CenterRecord::getCenterkey)
                .toList();
        final List<CenterRecord> removedCenters = getDeletedCenters(response.deletedcenterkeys);
        if (!removedCenters.isEmpty()) {
            // The removed centers' stamps are dropped for every type, so a center that is granted
            // again has no stored stamp. The center list is then reloaded.
            centerService.removeCenters(removedCenters);
            for (final CenterRecord center : removedCenters) {
                lastUpdateTimeRepository.removeLastUpdateTime(center.getCenterkey());
            }
            centerService.loadAllCenter();
        }

        // Runs after the removal so each handler reloads for the remaining selection. It runs for
        // every requested handler, even one whose part was missing or whose save failed.
        for (final Handler handler : requestedHandlers) {
            handler.update();
        }

        // Having no centers at all outranks the selection checks below.
        if (centerService.isNoCenterRecord()) {
            return new RemoveSelectedCenterEvent<>(RemoveSelectedCenterEvent.TYPE_NO_CENTER);
        }

        // Removed centers that were selected before the update, matched by center key.
        final CenterRecord[] removedSelected = Stream.of(removedCenters)
                .filter(center -> selectedKeys.contains(center.getCenterkey()))
                .toArray(CenterRecord[]::new);
        if (removedSelected.length > 0) {
            // Some selected centers are left: the selection shrank. None left: the user has to
            // choose again.
            final int type = centerService.isSelectCenterRecord()
                    ? RemoveSelectedCenterEvent.TYPE_REVERTED
                    : RemoveSelectedCenterEvent.TYPE_FALSE_REVERTED;
            return new RemoveSelectedCenterEvent<>(type, removedSelected);
        }

        // No selected center was removed; the event still lists any unselected ones that were, and
        // the array may be empty.
        return new RemoveSelectedCenterEvent<>(RemoveSelectedCenterEvent.TYPE_SUCCESS, Stream.of(removedCenters).toArray(CenterRecord[]::new));
    }

    /**
     * The known centers whose keys are in the comma separated list.
     */
    private List<CenterRecord> getDeletedCenters(String deletedCenterKeys) {
        // A null or empty list removes nothing and skips the lookup.
        if (TextUtils.isEmpty(deletedCenterKeys)) {
            return new ArrayList<>();
        }
        // Keys are trimmed, so "12, 15" gives "12" and "15". Only known centers are returned, so
        // unknown keys are ignored. Matching uses the key's string form, so "012" would not match
        // 12.
        final List<String> keys = Stream.of(Arrays.asList(deletedCenterKeys.split(",")))
                .map(String::trim)
                .toList();
        return Stream.of(centerService.getCenterRecords())
                .filter(center -> keys.contains(String.valueOf(center.getCenterkey())))
                .toList();
    }
}
