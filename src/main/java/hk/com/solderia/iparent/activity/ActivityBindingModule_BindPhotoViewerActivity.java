package hk.com.solderia.iparent.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import hk.com.solderia.iparent.mvpc.photoviewer.PhotoViewerActivity;

/**
 * Installs the PhotoViewerActivity subcomponent. Its factory is keyed in the map by the activity's
 * class, which is the key the dispatching injector uses to look it up.
 */
@dagger.Module(
    subcomponents = ActivityBindingModule_BindPhotoViewerActivity.PhotoViewerActivitySubcomponent.class
)
public abstract class ActivityBindingModule_BindPhotoViewerActivity {
  /**
   * Never instantiated; the class is only read for its bindings.
   */
  private ActivityBindingModule_BindPhotoViewerActivity() {}

  @Binds
  @IntoMap
  @ClassKey(PhotoViewerActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PhotoViewerActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface PhotoViewerActivitySubcomponent extends AndroidInjector<PhotoViewerActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PhotoViewerActivity> {}
  }
}
