/*
 * Supplies the center-select Subject<List<CenterRecord>> to Dagger by calling
 * StorageModule.provideCenterSelectSubject with a CenterService taken from its provider. The
 * subject itself is owned by CenterService, and this class only forwards it.
 */
package hk.com.solderia.iparent.system;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.services.CenterService;

import io.reactivex.subjects.Subject;

import java.util.List;

import javax.inject.Provider;

/**
 * A {@link Factory} that produces a
 * {@link Subject}
 * in a dagger object graph.
 *
 */
public final class StorageModule_ProvideCenterSelectSubjectFactory implements Factory<Subject<List<CenterRecord>>> {
  private final StorageModule module;
  /**
   * Resolving this provider may build CenterService and its own dependencies the first time get
   * runs.
   */
  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  public StorageModule_ProvideCenterSelectSubjectFactory(
      StorageModule module,
      Provider<CenterService<CenterRecord>> centerServiceProvider) {
    this.module = module;
    this.centerServiceProvider = centerServiceProvider;
  }

  @Override
  public Subject<List<CenterRecord>> get() {
    // The CenterService is fetched on each call and then asked for its subject, so no subject is
    // created here.
    return provideCenterSelectSubject(module, centerServiceProvider.get());
  }

  public static StorageModule_ProvideCenterSelectSubjectFactory create(
      StorageModule module,
      Provider<CenterService<CenterRecord>> centerServiceProvider) {
    return new StorageModule_ProvideCenterSelectSubjectFactory(module, centerServiceProvider);
  }

  public static Subject<List<CenterRecord>> provideCenterSelectSubject(
      StorageModule instance,
      CenterService<CenterRecord> centerService) {
    // A null subject from CenterService is turned into a NullPointerException rather than
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideCenterSelectSubject(centerService));
  }
}
