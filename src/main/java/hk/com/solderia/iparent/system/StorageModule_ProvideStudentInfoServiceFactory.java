/*
 * Supplies a StudentInfoService, typed by CenterRecord and ParentStudentRecord, built by
 * StorageModule.provideStudentInfoService from two dependencies. The dependencies are an image
 * upload service and the backend HTTP communication service. get() reads both providers, image
 * upload first, on each call and passes them to the static helper. The helper asks the module for
 * the service and turns a null result into an exception.
 */
package hk.com.solderia.iparent.system;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.server.imageUpload.ImageUploadService;
import hk.com.solderia.backend.student.services.StudentInfoService;

import javax.inject.Provider;

/**
 * The two type arguments of StudentInfoService must match what provideiParentStudentService
 * expects, because that factory asks for the same type.
 */
public final class StorageModule_ProvideStudentInfoServiceFactory implements Factory<StudentInfoService<CenterRecord, ParentStudentRecord>> {
  private final StorageModule module;

  private final Provider<ImageUploadService> imageUploadServiceProvider;

  private final Provider<BackendServerHttpCommunicationService> communicationServiceProvider;

  public StorageModule_ProvideStudentInfoServiceFactory(StorageModule module,
      Provider<ImageUploadService> imageUploadServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider) {
    this.module = module;
    this.imageUploadServiceProvider = imageUploadServiceProvider;
    this.communicationServiceProvider = communicationServiceProvider;
  }

  @Override
  public StudentInfoService<CenterRecord, ParentStudentRecord> get() {
    // Called once per request for the service. This class holds no cached result, so every call
    // reaches the module method again.
    return provideStudentInfoService(module, imageUploadServiceProvider.get(), communicationServiceProvider.get());
  }

  /**
   * Stores the module and providers without touching them. No dependency is resolved until get()
   * runs.
   */
  public static StorageModule_ProvideStudentInfoServiceFactory create(StorageModule module,
      Provider<ImageUploadService> imageUploadServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider) {
    return new StorageModule_ProvideStudentInfoServiceFactory(module, imageUploadServiceProvider, communicationServiceProvider);
  }

  public static StudentInfoService<CenterRecord, ParentStudentRecord> provideStudentInfoService(
      StorageModule module, ImageUploadService imageUploadService,
      BackendServerHttpCommunicationService communicationService) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideStudentInfoService(imageUploadService, communicationService));
  }
}
