package hk.com.solderia.iparent.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import hk.com.solderia.ischool.widget.imageslider.fullscreens.FullScreenImageViewerActivity;

/**
 * Installs the FullScreenImageViewerActivity subcomponent. Its factory is keyed in the map by the
 * activity's class, which is the key the dispatching injector uses to look it up.
 */
@dagger.Module(
    subcomponents = ActivityBindingModule_BindFullScreenImageViewerActivity.FullScreenImageViewerActivitySubcomponent.class
)
public abstract class ActivityBindingModule_BindFullScreenImageViewerActivity {
  /**
   * Never instantiated; the class is only read for its bindings.
   */
  private ActivityBindingModule_BindFullScreenImageViewerActivity() {}

  @Binds
  @IntoMap
  @ClassKey(FullScreenImageViewerActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FullScreenImageViewerActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface FullScreenImageViewerActivitySubcomponent extends AndroidInjector<FullScreenImageViewerActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FullScreenImageViewerActivity> {}
  }
}
