/*
 * Builds the Glide service from SystemModule. Each get() resolves the application, the PdfiumCore
 * and the OkHttpClient once, in that order, then calls the module through the static
 * provideGlideService. A null result is rejected there, and this class caches nothing between
 * calls.
 */
package hk.com.solderia.iparent;

import com.shockwave.pdfium.PdfiumCore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.glide.GlideService;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class SystemModule_ProvideGlideServiceFactory implements Factory<GlideService<IParentApplication>> {
  private final SystemModule module;

  private final Provider<IParentApplication> applicationProvider;

  private final Provider<PdfiumCore> pdfiumCoreProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public SystemModule_ProvideGlideServiceFactory(SystemModule module,
      Provider<IParentApplication> applicationProvider, Provider<PdfiumCore> pdfiumCoreProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.pdfiumCoreProvider = pdfiumCoreProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public GlideService<IParentApplication> get() {
    // All three dependencies are resolved before the module runs, so a failure in any provider
    // stops construction.
    return provideGlideService(module, applicationProvider.get(), pdfiumCoreProvider.get(), okHttpClientProvider.get());
  }

  public static SystemModule_ProvideGlideServiceFactory create(SystemModule module,
      Provider<IParentApplication> applicationProvider, Provider<PdfiumCore> pdfiumCoreProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new SystemModule_ProvideGlideServiceFactory(module, applicationProvider, pdfiumCoreProvider, okHttpClientProvider);
  }

  public static GlideService<IParentApplication> provideGlideService(SystemModule instance,
      IParentApplication application, PdfiumCore pdfiumCore, OkHttpClient client) {
    // Throws a NullPointerException if SystemModule.provideGlideService returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGlideService(application, pdfiumCore, client));
  }
}
