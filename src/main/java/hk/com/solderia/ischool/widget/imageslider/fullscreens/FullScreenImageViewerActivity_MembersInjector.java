/*
 * Fills the injected fields of FullScreenImageViewerActivity from three providers. injectMembers
 * sets the base activity's dispatching injector first, then the HTTP client and the localization,
 * and fetches each value from its provider on every call. The static inject methods assign the
 * activity's package-visible fields directly, so those fields cannot be made private without
 * breaking this class.
 */
package hk.com.solderia.ischool.widget.imageslider.fullscreens;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import hk.com.solderia.backend.activities.AbstractBaseActivity_MembersInjector;
import hk.com.solderia.backend.system.localization.ILocalization;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({"unused", "RawTypes", "NonNull", "CanBeFinal"})
public final class FullScreenImageViewerActivity_MembersInjector implements MembersInjector<FullScreenImageViewerActivity> {

    // One provider per injected value, kept for the life of this injector.
    private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<ILocalization> localizationProvider;

    public FullScreenImageViewerActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
                                                         Provider<OkHttpClient> okHttpClientProvider,
                                                         Provider<ILocalization> localizationProvider) {
        this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.localizationProvider = localizationProvider;
    }

    // Factory that does the same as the constructor and takes the providers in the same order.
    public static MembersInjector<FullScreenImageViewerActivity> create(Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
                                                                        Provider<OkHttpClient> okHttpClientProvider,
                                                                        Provider<ILocalization> localizationProvider) {
        return new FullScreenImageViewerActivity_MembersInjector(dispatchingAndroidInjectorProvider, okHttpClientProvider, localizationProvider);
    }

    @Override
    public void injectMembers(FullScreenImageViewerActivity instance) {
        // The base class's injector is set before this class's own fields.
        AbstractBaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
        injectOkHttpClient(instance, okHttpClientProvider.get());
        injectLocalization(instance, localizationProvider.get());
    }

    // Static, so a value can be set without building an injector.
    public static void injectOkHttpClient(FullScreenImageViewerActivity instance, OkHttpClient okHttpClient) {
        instance.okHttpClient = okHttpClient;
    }

    public static void injectLocalization(FullScreenImageViewerActivity instance, ILocalization localization) {
        instance.localization = localization;
    }
}
