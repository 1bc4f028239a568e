package hk.com.solderia.iparent.fragment;

import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.fragments.AbstractBaseFragment;
import hk.com.solderia.iparent.IParentApplication;

/**
 * Base of the app's fragments, bound to IParentApplication and its record types.
 */
public class BaseFragment extends AbstractBaseFragment<IParentApplication, CenterRecord, ParentStudentRecord> {
}
