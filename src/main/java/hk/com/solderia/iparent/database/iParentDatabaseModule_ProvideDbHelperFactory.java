/*
 * Builds the DbHelper binding from the module instance and ten repository providers. The
 * constructor only stores the providers, and nothing is resolved until get() runs. get() pulls one
 * instance from every provider and passes them, in the module method's parameter order, to
 * provideDbHelper. That result is null-checked before it is returned.
 */
package hk.com.solderia.iparent.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.database.repository.CalendarRepository;
import hk.com.solderia.backend.database.repository.CenterSettingRepository;
import hk.com.solderia.backend.database.repository.LastUpdateTimeRepository;
import hk.com.solderia.backend.database.repository.LeaveNatureRepository;
import hk.com.solderia.backend.database.repository.ProductRepository;
import hk.com.solderia.backend.database.repository.SettingRepository;
import hk.com.solderia.backend.database.repository.TitleRepository;
import hk.com.solderia.iparent.database.repository.iParentCenterRepository;
import hk.com.solderia.iparent.database.repository.iParentParentStudentRecordRepository;
import hk.com.solderia.iparent.database.repository.iParentSubjectRecordRepository;
import hk.com.solderia.iparent.helper.DbHelper;

import javax.inject.Provider;

/**
 * Holds providers rather than repositories, so building the factory neither opens the database nor
 * creates any repository; that work waits for get().
 */
public final class iParentDatabaseModule_ProvideDbHelperFactory implements Factory<DbHelper> {
  private final iParentDatabaseModule module;

  /**
   * The setting, center setting, calendar, title, product, last update time and leave nature
   * providers are not supplied by iParentDatabaseModule, so the component must bind them from
   * another module.
   */
  private final Provider<SettingRepository> settingRepositoryProvider;

  private final Provider<CenterSettingRepository> centerSettingRepositoryProvider;

  private final Provider<CalendarRepository> calendarRepositoryProvider;

  /**
   * The center, parent-student record and subject record providers lead back to this module's
   * unscoped methods, so each get() here yields fresh repository objects over the shared database.
   */
  private final Provider<iParentCenterRepository> centerRepositoryProvider;

  private final Provider<TitleRepository> titleRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<iParentParentStudentRecordRepository> parentStudentRecordRepositoryProvider;

  private final Provider<iParentSubjectRecordRepository> subjectRecordRepositoryProvider;

  private final Provider<LastUpdateTimeRepository> lastupdateTimeRepositoryProvider;

  private final Provider<LeaveNatureRepository> leaveNatureRepositoryProvider;

  /**
   * Arguments are stored as given with no null check, so a null provider only shows up as a
   * NullPointerException when get() calls it.
   */
  public iParentDatabaseModule_ProvideDbHelperFactory(iParentDatabaseModule module,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<CenterSettingRepository> centerSettingRepositoryProvider,
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<iParentCenterRepository> centerRepositoryProvider,
      Provider<TitleRepository> titleRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<iParentParentStudentRecordRepository> parentStudentRecordRepositoryProvider,
      Provider<iParentSubjectRecordRepository> subjectRecordRepositoryProvider,
      Provider<LastUpdateTimeRepository> lastupdateTimeRepositoryProvider,
      Provider<LeaveNatureRepository> leaveNatureRepositoryProvider) {
    this.module = module;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.centerSettingRepositoryProvider = centerSettingRepositoryProvider;
    this.calendarRepositoryProvider = calendarRepositoryProvider;
    this.centerRepositoryProvider = centerRepositoryProvider;
    this.titleRepositoryProvider = titleRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.parentStudentRecordRepositoryProvider = parentStudentRecordRepositoryProvider;
    this.subjectRecordRepositoryProvider = subjectRecordRepositoryProvider;
    this.lastupdateTimeRepositoryProvider = lastupdateTimeRepositoryProvider;
    this.leaveNatureRepositoryProvider = leaveNatureRepositoryProvider;
  }

  /**
   * Java evaluates the ten get() calls left to right, so the setting repository is resolved first
   * and the leave nature repository last. If any provider throws, for example when opening the
   * database fails, the later ones are never asked and no DbHelper is built. Because the factory
   * caches nothing, a second call repeats all ten lookups and builds a second DbHelper.
   */
  @Override
  public DbHelper get() {
    return provideDbHelper(module, settingRepositoryProvider.get(), centerSettingRepositoryProvider.get(), calendarRepositoryProvider.get(), centerRepositoryProvider.get(), titleRepositoryProvider.get(), productRepositoryProvider.get(), parentStudentRecordRepositoryProvider.get(), subjectRecordRepositoryProvider.get(), lastupdateTimeRepositoryProvider.get(), leaveNatureRepositoryProvider.get());
  }

  /**
   * Forwards to the constructor with the same eleven arguments in the same order.
   */
  public static iParentDatabaseModule_ProvideDbHelperFactory create(iParentDatabaseModule module,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<CenterSettingRepository> centerSettingRepositoryProvider,
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<iParentCenterRepository> centerRepositoryProvider,
      Provider<TitleRepository> titleRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<iParentParentStudentRecordRepository> parentStudentRecordRepositoryProvider,
      Provider<iParentSubjectRecordRepository> subjectRecordRepositoryProvider,
      Provider<LastUpdateTimeRepository> lastupdateTimeRepositoryProvider,
      Provider<LeaveNatureRepository> leaveNatureRepositoryProvider) {
    return new iParentDatabaseModule_ProvideDbHelperFactory(module, settingRepositoryProvider, centerSettingRepositoryProvider, calendarRepositoryProvider, centerRepositoryProvider, titleRepositoryProvider, productRepositoryProvider, parentStudentRecordRepositoryProvider, subjectRecordRepositoryProvider, lastupdateTimeRepositoryProvider, leaveNatureRepositoryProvider);
  }

  /**
   * The static form lets callers pass already-built repositories without a factory. Its parameter
   * list mirrors iParentDatabaseModule.provideDbHelper one for one. Since every type differs, a
   * reordering there stops this call from compiling rather than silently swapping repositories.
   */
  public static DbHelper provideDbHelper(iParentDatabaseModule instance,
      SettingRepository settingRepository, CenterSettingRepository centerSettingRepository,
      CalendarRepository calendarRepository, iParentCenterRepository centerRepository,
      TitleRepository titleRepository, ProductRepository productRepository,
      iParentParentStudentRecordRepository parentStudentRecordRepository,
      iParentSubjectRecordRepository subjectRecordRepository,
      LastUpdateTimeRepository lastupdateTimeRepository,
      LeaveNatureRepository leaveNatureRepository) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // DbHelper never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideDbHelper(settingRepository, centerSettingRepository, calendarRepository, centerRepository, titleRepository, productRepository, parentStudentRecordRepository, subjectRecordRepository, lastupdateTimeRepository, leaveNatureRepository));
  }
}
