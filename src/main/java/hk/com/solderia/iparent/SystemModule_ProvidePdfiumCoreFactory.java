/*
 * Builds a PdfiumCore from SystemModule. Each get() resolves the application and passes it to the
 * module through the static providePdfiumCore, which rejects a null result. A new PdfiumCore is
 * built on every call, because nothing is cached here.
 */
package hk.com.solderia.iparent;

import com.shockwave.pdfium.PdfiumCore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SystemModule_ProvidePdfiumCoreFactory implements Factory<PdfiumCore> {
  private final SystemModule module;

  private final Provider<IParentApplication> applicationProvider;

  public SystemModule_ProvidePdfiumCoreFactory(SystemModule module,
      Provider<IParentApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PdfiumCore get() {
    return providePdfiumCore(module, applicationProvider.get());
  }

  public static SystemModule_ProvidePdfiumCoreFactory create(SystemModule module,
      Provider<IParentApplication> applicationProvider) {
    return new SystemModule_ProvidePdfiumCoreFactory(module, applicationProvider);
  }

  public static PdfiumCore providePdfiumCore(SystemModule instance, IParentApplication application) {
    // A null result from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providePdfiumCore(application));
  }
}
