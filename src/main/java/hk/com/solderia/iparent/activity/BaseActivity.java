package hk.com.solderia.iparent.activity;

import hk.com.solderia.backend.activities.AbstractBaseActivity;
import hk.com.solderia.iparent.IParentApplication;

/**
 * Base of the app's activities, bound to IParentApplication.
 */
public abstract class BaseActivity extends AbstractBaseActivity<IParentApplication> {
}
