/*
 * Exposes an iParentStudentService as the general StudentService for ParentStudentRecord and
 * CenterRecord. It does this through StorageModule.provideStudentService. get() pulls the concrete
 * service from its provider and passes it through the module. The module's return value is checked
 * for null.
 */
package hk.com.solderia.iparent.system;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.iparent.student.service.iParentStudentService;

import javax.inject.Provider;

public final class StorageModule_ProvideStudentServiceFactory implements Factory<StudentService<ParentStudentRecord, CenterRecord>> {
  private final StorageModule module;

  private final Provider<iParentStudentService> studentServiceProvider;

  public StorageModule_ProvideStudentServiceFactory(StorageModule module,
      Provider<iParentStudentService> studentServiceProvider) {
    this.module = module;
    this.studentServiceProvider = studentServiceProvider;
  }

  @Override
  public StudentService<ParentStudentRecord, CenterRecord> get() {
    // The concrete service is obtained first. Any work done while building it, such as the module
    // call in the iParentStudentService factory, happens before this module method runs.
    return provideStudentService(module, studentServiceProvider.get());
  }

  public static StorageModule_ProvideStudentServiceFactory create(StorageModule module,
      Provider<iParentStudentService> studentServiceProvider) {
    return new StorageModule_ProvideStudentServiceFactory(module, studentServiceProvider);
  }

  public static StudentService<ParentStudentRecord, CenterRecord> provideStudentService(
      StorageModule module, iParentStudentService studentService) {
    // A null from the module raises NullPointerException here rather than being handed to callers.
    return Preconditions.checkNotNullFromProvides(module.provideStudentService(studentService));
  }
}
