/*
 * Dagger module that builds the shared repositories, each from the SQLiteDatabase passed into its
 * provider method. No provider is scoped, so every injection point gets its own instance. Five of
 * the repositories only keep the database reference, while the last one also subscribes to the
 * account status subject.
 */
package hk.com.solderia.backend.database;

import android.database.sqlite.SQLiteDatabase;

import dagger.Module;
import dagger.Provides;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.database.repository.CenterSettingRepository;
import hk.com.solderia.backend.database.repository.CountryCodeRecordRepository;
import hk.com.solderia.backend.database.repository.LastUpdateTimeRepository;
import hk.com.solderia.backend.database.repository.LeaveNatureRepository;
import hk.com.solderia.backend.database.repository.SettingRepository;
import hk.com.solderia.backend.database.repository.TitleRepository;

import io.reactivex.subjects.Subject;

/**
 * The repositories shared by the apps. Unscoped: each injection gets a new repository over the one
 * SQLiteDatabase the app module provides.
 */
@Module
public class DatabaseModule {

    @Provides
    SettingRepository provideSettingRepository(SQLiteDatabase sqLiteDatabase) {
        return new SettingRepository(sqLiteDatabase);
    }

    @Provides
    CenterSettingRepository provideCenterSettingRepository(SQLiteDatabase sqLiteDatabase) {
        return new CenterSettingRepository(sqLiteDatabase);
    }

    @Provides
    TitleRepository provideTitleRepository(SQLiteDatabase sqLiteDatabase) {
        return new TitleRepository(sqLiteDatabase);
    }

    @Provides
    CountryCodeRecordRepository provideCountryCodeRecordRepository(SQLiteDatabase sqLiteDatabase) {
        return new CountryCodeRecordRepository(sqLiteDatabase);
    }

    @Provides
    LeaveNatureRepository provideLeaveNatureRepository(SQLiteDatabase sqLiteDatabase) {
        return new LeaveNatureRepository(sqLiteDatabase);
    }

    // The account status subject lets the repository react to logins and logouts.
    @Provides
    LastUpdateTimeRepository proviceLastUpdateTimeRepository(SQLiteDatabase sqLiteDatabase,
                                                             Subject<AccountService.Status> accountStatusSubject) {
        // Each new instance subscribes to LOGOUT events in its constructor and clears the
        // lastupdate table on each one. Several injected instances therefore mean several clears
        // per logout, and each keeps its subscription until that instance is finalized.
        return new LastUpdateTimeRepository(sqLiteDatabase, accountStatusSubject);
    }
}
