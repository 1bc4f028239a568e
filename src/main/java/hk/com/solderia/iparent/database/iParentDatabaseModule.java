/*
 * Wires local SQLite storage into the Dagger graph. A Context becomes one shared SQLiteOpenHelper,
 * which opens one shared writable SQLiteDatabase, and every repository built here is handed that
 * same database. DbHelper is then built once from ten repositories. Three of them come from this
 * module; the other seven have no provider here and must be bound elsewhere in the graph. A
 * Context binding must exist before any of this can be resolved.
 */
package hk.com.solderia.iparent.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import dagger.Module;
import dagger.Provides;

import hk.com.solderia.backend.database.DatabaseModule;
import hk.com.solderia.backend.database.repository.CalendarRepository;
import hk.com.solderia.backend.database.repository.CenterSettingRepository;
import hk.com.solderia.backend.database.repository.InstructorRepository;
import hk.com.solderia.backend.database.repository.LastUpdateTimeRepository;
import hk.com.solderia.backend.database.repository.LeaveNatureRepository;
import hk.com.solderia.backend.database.repository.MessageContactRepository;
import hk.com.solderia.backend.database.repository.ProductRepository;
import hk.com.solderia.backend.database.repository.SettingRepository;
import hk.com.solderia.backend.database.repository.TitleRepository;
import hk.com.solderia.iparent.database.repository.iParentCenterRepository;
import hk.com.solderia.iparent.database.repository.iParentParentStudentRecordRepository;
import hk.com.solderia.iparent.database.repository.iParentSubjectRecordRepository;
import hk.com.solderia.iparent.helper.DbHelper;
import hk.com.solderia.iparent.helper.database.DbOpenHelper;

import javax.inject.Singleton;

/**
 * Including DatabaseModule merges its bindings into any component that installs this module, so a
 * type bound in both modules would be a duplicate binding.
 */
@Module(includes = DatabaseModule.class)
public class iParentDatabaseModule {

    public iParentDatabaseModule() {

    }

    @Provides
    @Singleton
    SQLiteOpenHelper provideSQLiteDatabase(Context context) {

        return new DbOpenHelper(context);

    }

    @Provides
    @Singleton
    SQLiteDatabase provideDatabase(SQLiteOpenHelper dbHelper) {

        return dbHelper.getWritableDatabase();

    }

    /**
     * Repository providers carry no scope, so each injection gets a new repository object, but all
     * of them wrap the same singleton SQLiteDatabase.
     */
    @Provides
    iParentCenterRepository provideCenterRepository(SQLiteDatabase db) {

        return new iParentCenterRepository(db);

    }

    @Provides
    iParentParentStudentRecordRepository provideParentStudentRecordParentStudentRecordRepository(SQLiteDatabase db) {

        return new iParentParentStudentRecordRepository(db);

    }

    @Provides
    iParentSubjectRecordRepository provideSubjectRecordRepository(SQLiteDatabase db) {

        return new iParentSubjectRecordRepository(db);

    }

    @Provides
    InstructorRepository provideInstructorRepository(SQLiteDatabase db) {

        return new InstructorRepository(db);

    }

    @Provides
    MessageContactRepository provideMessageContactRepository(SQLiteDatabase db) {

        return new MessageContactRepository(db);

    }

    /**
     * As a singleton, DbHelper keeps the repository objects passed in on its first creation for
     * the life of the component. Later injections of those repositories elsewhere get separate
     * objects over the same database.
     */
    @Provides
    @Singleton
    DbHelper provideDbHelper(SettingRepository settingRepository,
                             CenterSettingRepository centerSettingRepository,
                             CalendarRepository calendarRepository,
                             iParentCenterRepository centerRepository,
                             TitleRepository titleRepository,
                             ProductRepository productRepository,
                             iParentParentStudentRecordRepository ParentStudentRecordRepository,
                             iParentSubjectRecordRepository subjectRecordRepository,
                             LastUpdateTimeRepository lastupdateTimeRepository,
                             LeaveNatureRepository leaveNatureRepository) {

        return new DbHelper(settingRepository,
                centerSettingRepository,
                calendarRepository,
                centerRepository,
                titleRepository,
                productRepository,
                ParentStudentRecordRepository,
                subjectRecordRepository,
                lastupdateTimeRepository,
                leaveNatureRepository);

    }

}
