/*
 * GET parameters for the retrieveclassphoto action. It covers a list of centers in one call and
 * hands that list to ServerGetRequest, which holds the parameters.
 */
package hk.com.solderia.backend.photos.communication.request;

import hk.com.solderia.backend.communication.ServerGetRequest;
import hk.com.solderia.backend.data.AbstractCenterRecord;

import java.util.List;

public class RetrieveClassPhotoRequest extends ServerGetRequest {

    public <C extends AbstractCenterRecord> RetrieveClassPhotoRequest(List<C> centers) {
        super("retrieveclassphoto", centers);
    }

}
