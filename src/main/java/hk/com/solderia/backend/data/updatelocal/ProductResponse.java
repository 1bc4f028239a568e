/*
 * A response holding an array of product records along with the inherited last-update time.
 */
package hk.com.solderia.backend.data.updatelocal;

import hk.com.solderia.backend.data.LastUpdateTimeResponse;
import hk.com.solderia.backend.data.ProductRecord;

public class ProductResponse extends LastUpdateTimeResponse {
    public ProductRecord[] productrecords;
}
