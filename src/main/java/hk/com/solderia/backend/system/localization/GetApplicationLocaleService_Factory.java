/*
 * Supplies GetApplicationLocaleService instances for Dagger. create wraps a Context provider, and
 * each get() call asks that provider for a Context and builds a new service through newInstance.
 */
package hk.com.solderia.backend.system.localization;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetApplicationLocaleService_Factory implements Factory<GetApplicationLocaleService> {
    private final Provider<Context> contextProvider;

    public GetApplicationLocaleService_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public GetApplicationLocaleService get() {
        return newInstance(contextProvider.get());
    }

    public static GetApplicationLocaleService_Factory create(Provider<Context> contextProvider) {
        return new GetApplicationLocaleService_Factory(contextProvider);
    }

    /**
     * Constructs the service directly from a ready Context, bypassing the provider.
     */
    public static GetApplicationLocaleService newInstance(Context context) {
        return new GetApplicationLocaleService(context);
    }
}
