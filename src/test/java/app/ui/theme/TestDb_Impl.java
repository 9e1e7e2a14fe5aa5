/*
 * Declares an empty Room database type and its implementation with no tables, which Room's
 * builders find by the TestDb_Impl name and instantiate.
 */
package app.ui.theme;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

abstract class TestDb extends RoomDatabase {
}

/** What Room's compiler would generate for TestDb: a database with no tables. */
public class TestDb_Impl extends TestDb {
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Schema version 1 with empty create and upgrade callbacks, since there is nothing to
        // build or migrate.
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(new SupportSQLiteOpenHelper.Callback(1) {
                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                    }

                    @Override
                    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                    }
                }).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No table names are passed, so the tracker watches nothing.
        return new InvalidationTracker(this);
    }

    @Override
    public void clearAllTables() {
    }
}
