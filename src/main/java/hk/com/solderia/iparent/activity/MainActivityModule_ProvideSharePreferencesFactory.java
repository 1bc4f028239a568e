/*
 * Supplies SharedPreferences by fetching a Context from its provider and passing it to
 * MainActivityModule's static provideSharePreferences. Because that method is static, no module
 * instance is stored. Each get() fetches the context again and checks the result for null.
 */
package hk.com.solderia.iparent.activity;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideSharePreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  public MainActivityModule_ProvideSharePreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharePreferences(contextProvider.get());
  }

  public static MainActivityModule_ProvideSharePreferencesFactory create(
      Provider<Context> contextProvider) {
    return new MainActivityModule_ProvideSharePreferencesFactory(contextProvider);
  }

  public static SharedPreferences provideSharePreferences(Context context) {
    // If the module method returns null, this throws here rather than letting null reach the
    // injected field.
    return Preconditions.checkNotNullFromProvides(MainActivityModule.provideSharePreferences(context));
  }
}
