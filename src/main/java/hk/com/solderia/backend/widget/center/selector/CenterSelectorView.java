package hk.com.solderia.backend.widget.center.selector;

import hk.com.solderia.backend.data.AbstractCenterRecord;

import java.util.List;

/**
 * Screen where the user picks centers.
 */
public interface CenterSelectorView<C extends AbstractCenterRecord> {

    List<C> getSelectedCenters();
}
