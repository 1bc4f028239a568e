/*
 * Supplies a PhotoViewAttacher by taking an ImageView from its provider and passing it to the
 * module's providePhotoViewAttacher. The result is checked for null. This factory stores nothing
 * between calls, so each get() asks the module again with whatever ImageView the provider returns.
 */
package hk.com.solderia.iparent.activity;

import android.widget.ImageView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.senab.photoview.PhotoViewAttacher;

public final class MapViewActivityModule_ProvidePhotoViewAttacherFactory implements Factory<PhotoViewAttacher> {
  /**
   * Module instance that creates the attacher, fixed at construction.
   */
  private final MapViewActivityModule module;

  private final Provider<ImageView> imageViewProvider;

  public MapViewActivityModule_ProvidePhotoViewAttacherFactory(MapViewActivityModule module,
      Provider<ImageView> imageViewProvider) {
    this.module = module;
    this.imageViewProvider = imageViewProvider;
  }

  @Override
  public PhotoViewAttacher get() {
    return providePhotoViewAttacher(module, imageViewProvider.get());
  }

  public static MapViewActivityModule_ProvidePhotoViewAttacherFactory create(
      MapViewActivityModule module, Provider<ImageView> imageViewProvider) {
    return new MapViewActivityModule_ProvidePhotoViewAttacherFactory(module, imageViewProvider);
  }

  public static PhotoViewAttacher providePhotoViewAttacher(MapViewActivityModule instance,
      ImageView imgLocation) {
    // A null attacher from the module throws a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.providePhotoViewAttacher(imgLocation));
  }
}
