package hk.com.solderia.iparent;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import hk.com.solderia.iparent.fragment.PhotoCornerFragment;

/**
 * Installs the PhotoCornerFragment subcomponent. Its factory is keyed in the map by the fragment's
 * class, which is the key the dispatching injector uses to look it up.
 */
@dagger.Module(
    subcomponents = FragmentBindingModule_BindPhotoCornerFragment.PhotoCornerFragmentSubcomponent.class
)
public abstract class FragmentBindingModule_BindPhotoCornerFragment {
  /**
   * Never instantiated; the class is only read for its bindings.
   */
  private FragmentBindingModule_BindPhotoCornerFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PhotoCornerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PhotoCornerFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PhotoCornerFragmentSubcomponent extends AndroidInjector<PhotoCornerFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PhotoCornerFragment> {}
  }
}
