/*
 * Builds the calendar Handler for dependency injection from a center service and a calendar
 * service, which it passes to the module's provideCalendarHandler. The providers are queried on
 * every get, so whether each call yields a new handler depends on the module method and on how the
 * providers are scoped. The static provideCalendarHandler runs the module call and enforces a
 * non-null result. create wraps the constructor.
 */
package hk.com.solderia.iparent.service.updatelocal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.updatelocal.Handler;
import hk.com.solderia.backend.system.services.CalendarService;
import hk.com.solderia.backend.system.services.CenterService;

import javax.inject.Provider;

/**
 * The raw Handler type is the reason for silencing unchecked and rawtypes warnings.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateLocalModule_ProvideCalendarHandlerFactory implements Factory<Handler> {
  private final UpdateLocalModule module;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<CalendarService<CenterRecord>> calendarServiceProvider;

  public UpdateLocalModule_ProvideCalendarHandlerFactory(UpdateLocalModule module,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<CalendarService<CenterRecord>> calendarServiceProvider) {
    this.module = module;
    this.centerServiceProvider = centerServiceProvider;
    this.calendarServiceProvider = calendarServiceProvider;
  }

  @Override
  public Handler get() {
    return provideCalendarHandler(module, centerServiceProvider.get(), calendarServiceProvider.get());
  }

  public static UpdateLocalModule_ProvideCalendarHandlerFactory create(UpdateLocalModule module,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<CalendarService<CenterRecord>> calendarServiceProvider) {
    return new UpdateLocalModule_ProvideCalendarHandlerFactory(module, centerServiceProvider, calendarServiceProvider);
  }

  public static Handler provideCalendarHandler(UpdateLocalModule instance,
      CenterService<CenterRecord> centerService,
      CalendarService<CenterRecord> calendarService) {
    // A null return from the module method ends here in a NullPointerException instead of reaching
    // the injection target.
    return Preconditions.checkNotNullFromProvides(instance.provideCalendarHandler(centerService, calendarService));
  }
}
