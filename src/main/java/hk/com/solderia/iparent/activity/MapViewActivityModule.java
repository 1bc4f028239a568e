package hk.com.solderia.iparent.activity;

import android.widget.ImageView;

import dagger.Provides;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Zoom and pan for the center's location map image.
 */
@dagger.Module
public class MapViewActivityModule {

    @Provides
    PhotoViewAttacher providePhotoViewAttacher(ImageView imgLocation) {
        return new PhotoViewAttacher(imgLocation);
    }
}
