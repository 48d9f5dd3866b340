package com.solmetia.redquantairctc;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.solmetia.redquantairctc.database.DaoMaster;
import com.solmetia.redquantairctc.database.DaoSession;

/**
 * Process-wide state: the application context for code that has no Context of its own (request
 * headers) and the greenDAO session over the local feedback database. Both are set in onCreate,
 * before any activity runs.
 */
public class RedquantaApplication extends Application {

    /**
     * Name of the SQLite file that holds stored feedback and answers.
     */
    public static final String DB_NAME = "redquanta-irctc-db";

    private static Context appContext;

    /**
     * Session shared by every screen that reads or writes stored feedback.
     */
    public static DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();

        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, DB_NAME, null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
    }

    public static Context getAppContext() {
        return appContext;
    }
}
