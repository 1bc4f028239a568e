/*
 * Stores product data from an update response and reloads products for the selected centers,
 * acting as the handler for the PRODUCT update type. save hands the response's product array to
 * the product service as a list and returns whatever that service reports. update asks the center
 * service for the selected centers and has the product service load for exactly those.
 */
package hk.com.solderia.iparent.service.updatelocal;

import hk.com.solderia.backend.data.ProductRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.updatelocal.Handler;
import hk.com.solderia.backend.data.updatelocal.ProductResponse;
import hk.com.solderia.backend.server.updatelocal.events.UpdateLocalDataEvent;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.ProductService;

import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProductHandler extends Handler<ProductResponse> {

    private final Logger LOGGER = LoggerFactory.getLogger(ProductHandler.class);

    private final CenterService<CenterRecord> centerService;
    private final ProductService<CenterRecord> productService;

    public ProductHandler(CenterService<CenterRecord> centerService, ProductService<CenterRecord> productService) {
        this.centerService = centerService;
        this.productService = productService;
    }

    @Override
    public boolean save(ProductResponse response) {
        LOGGER.info("Time Stamp Start");
        // Arrays.asList wraps the array as a fixed-size list backed by it, so a null
        // productrecords array makes the call throw before the product service is reached.
        ProductRecord[] productrecords = response.productrecords;
        boolean b = this.productService.save(Arrays.asList(productrecords));

        LOGGER.info("Time Stamp End");
        return b;
    }

    @Override
    public void update() {
        this.productService.load(this.centerService.getSelectCenterRecords());
    }

    @Override
    public UpdateLocalDataEvent.UpdateType getUpdateType() {
        return UpdateLocalDataEvent.UpdateType.PRODUCT;
    }
}
