/*
 * Declares an injector for each of seven activities, and each method expands into a subcomponent
 * whose factory is keyed by the activity's class. Four of them also name a module, so the
 * fragments or objects that module binds exist only inside that one activity's subcomponent.
 */
package hk.com.solderia.iparent.activity;

import dagger.android.ContributesAndroidInjector;

import hk.com.solderia.iparent.SplashScreenActivityFragmentBindingModule;
import hk.com.solderia.iparent.attendance.activies.AttendanceActivity;
import hk.com.solderia.iparent.attendance.module.AttendanceActivityFragmentBindingModule;
import hk.com.solderia.iparent.mvpc.photoviewer.PhotoViewerActivity;
import hk.com.solderia.ischool.widget.imageslider.editor.PhotoParamEditorActivity;
import hk.com.solderia.ischool.widget.imageslider.fullscreens.FullScreenImageViewerActivity;

/**
 * Registers an injector for each activity. The splash, main, map and attendance activities get a
 * subcomponent of their own with the fragments they host.
 */
@dagger.Module
public abstract class ActivityBindingModule {

    @ContributesAndroidInjector(modules = SplashScreenActivityFragmentBindingModule.class)
    abstract SplashScreenActivity bindSplashScreenActivity();

    @ContributesAndroidInjector(modules = MainActivityModule.class)
    abstract MainActivity bindMainActivity();

    /**
     * MapViewActivityModule builds its PhotoViewAttacher from an ImageView, so an ImageView
     * binding must be reachable from this subcomponent.
     */
    @ContributesAndroidInjector(modules = MapViewActivityModule.class)
    abstract MapViewActivity bindMapViewActivity();

    @ContributesAndroidInjector(modules = AttendanceActivityFragmentBindingModule.class)
    abstract AttendanceActivity bindAttendanceActivity();

    /**
     * The last three take no module, so their subcomponents can only supply members from bindings
     * of the enclosing component.
     */
    @ContributesAndroidInjector
    abstract FullScreenImageViewerActivity bindFullScreenImageViewerActivity();

    @ContributesAndroidInjector
    abstract PhotoViewerActivity bindPhotoViewerActivity();

    @ContributesAndroidInjector
    abstract PhotoParamEditorActivity bindPhotoParamEditorActivity();
}
