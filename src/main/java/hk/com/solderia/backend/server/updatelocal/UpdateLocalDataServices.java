package hk.com.solderia.backend.server.updatelocal;

import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.server.updatelocal.data.AbstractUpdateLocalDataRequestResponse;
import hk.com.solderia.backend.server.updatelocal.events.UpdateLocalDataEvent;
import hk.com.solderia.backend.server.updatelocal.events.response.RemoveSelectedCenterEvent;

import io.reactivex.Single;

/**
 * Fetches the data types an event asks for from the server and stores them locally. The result
 * tells what happened to the selected centers (see RemoveSelectedCenterEvent): its data is the
 * array of centers no longer accessible, or for TYPE_UPDATE the Uri of the newer app.
 */
public interface UpdateLocalDataServices<C extends AbstractCenterRecord, E extends UpdateLocalDataEvent<C>, Response extends AbstractUpdateLocalDataRequestResponse> {

    Single<RemoveSelectedCenterEvent<?>> subscribe(E event);
}
