/*
 * Dagger module that builds the singleton networking stack. provideGson makes the one Gson that
 * reads replies and that the interceptors use, with custom deserializers for numbers, booleans and
 * dates plus any runtime type adapter factories passed in. provideOkHttpClient puts the checksum
 * and log interceptors in front of every call. The Retrofit holder is built from that client and
 * the same Gson, so requests and replies all go through one Gson setup.
 */
package hk.com.solderia.backend.communication;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Module;
import dagger.Provides;

import hk.com.solderia.backend.authentication.services.UserInfoService;
import hk.com.solderia.backend.communication.checksum.ChecksumInterceptor;
import hk.com.solderia.backend.communication.log.LogInterceptor;
import hk.com.solderia.backend.gson.deserializers.BooleanDeserializer;
import hk.com.solderia.backend.gson.deserializers.DateDeserializer;
import hk.com.solderia.backend.gson.deserializers.DoubleDeserializer;
import hk.com.solderia.backend.gson.deserializers.FloatDeserializer;
import hk.com.solderia.backend.gson.deserializers.IntegerDeserializer;
import hk.com.solderia.backend.gson.deserializers.LongDeserializer;
import hk.com.solderia.backend.gson.typeadapters.RuntimeTypeAdapterFactory;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.GetApplicationLocaleService;

import java.util.Date;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

/**
 * The server link: one Gson for every request and reply, one signed OkHttpClient and the Retrofit
 * holder built over both.
 */
@Module
public class NetworkModule {

    @Provides
    @Singleton
    Gson provideGson(RuntimeTypeAdapterFactory[] runtimeTypeAdapterFactories) {
        // Each deserializer is registered for both the boxed and the primitive type, because Gson
        // matches adapters by exact type. Without the int entry, an int field would fall back to
        // Gson's default parsing.
        final GsonBuilder builder = new GsonBuilder()
                .registerTypeAdapter(Boolean.class, BooleanDeserializer.getInstance())
                .registerTypeAdapter(boolean.class, BooleanDeserializer.getInstance())
                .registerTypeAdapter(Date.class, DateDeserializer.getInstance())
                .registerTypeAdapter(Double.class, DoubleDeserializer.getInstance())
                .registerTypeAdapter(double.class, DoubleDeserializer.getInstance())
                .registerTypeAdapter(Float.class, FloatDeserializer.getInstance())
                .registerTypeAdapter(float.class, FloatDeserializer.getInstance())
                .registerTypeAdapter(Integer.class, IntegerDeserializer.getInstance())
                .registerTypeAdapter(int.class, IntegerDeserializer.getInstance())
                .registerTypeAdapter(Long.class, LongDeserializer.getInstance())
                .registerTypeAdapter(long.class, LongDeserializer.getInstance());

        // An empty array adds no factories.
        for (RuntimeTypeAdapterFactory factory : runtimeTypeAdapterFactories) {
            builder.registerTypeAdapterFactory(factory);
        }

        return builder.create();
    }

    /**
     * The checksum interceptor runs first, so the log shows the request as it is sent.
     */
    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient(Gson gson, UserInfoService userInfoService, GetApplicationLocaleService getApplicationLocaleService, SystemInfoService systemInfoService) {
        // Both are application interceptors added with addInterceptor. No timeouts are set, so
        // OkHttp's defaults apply.
        return new OkHttpClient.Builder()
                .addInterceptor(new ChecksumInterceptor(userInfoService, systemInfoService, getApplicationLocaleService, gson))
                .addInterceptor(new LogInterceptor(gson))
                .build();
    }

    @Provides
    @Singleton
    BackendServerHttpCommunicationService provideBackendServerHttpCommunicationService(OkHttpClient client, Gson gson) {
        // Built once, so every service created from it shares this client, its interceptors and
        // the Gson.
        return new BackendServerHttpCommunicationService(client, gson);
    }
}
