package hk.com.solderia.iparent.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import hk.com.solderia.ischool.widget.imageslider.editor.PhotoParamEditorActivity;

/**
 * Installs the PhotoParamEditorActivity subcomponent. Its factory is keyed in the map by the
 * activity's class, which is the key the dispatching injector uses to look it up.
 */
@dagger.Module(
    subcomponents = ActivityBindingModule_BindPhotoParamEditorActivity.PhotoParamEditorActivitySubcomponent.class
)
public abstract class ActivityBindingModule_BindPhotoParamEditorActivity {
  /**
   * Never instantiated; the class is only read for its bindings.
   */
  private ActivityBindingModule_BindPhotoParamEditorActivity() {}

  @Binds
  @IntoMap
  @ClassKey(PhotoParamEditorActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PhotoParamEditorActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface PhotoParamEditorActivitySubcomponent extends AndroidInjector<PhotoParamEditorActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PhotoParamEditorActivity> {}
  }
}
