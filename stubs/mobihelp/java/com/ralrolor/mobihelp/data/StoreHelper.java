// Stand-in for the support-desk SDK: the SQLite database "mobihelp.db" behind TicketStore and
// SolutionStore (one open helper for the whole process, shared by the tasks' threads and the
// support screen).
package com.ralrolor.mobihelp.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final class StoreHelper extends SQLiteOpenHelper {

    private static StoreHelper instance;

    private final Context appContext;

    static synchronized StoreHelper get(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.appContext != app) {
            instance = new StoreHelper(app);
        }
        return instance;
    }

    private StoreHelper(Context appContext) {
        super(appContext, "mobihelp.db", null, 1);
        this.appContext = appContext;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE tickets (display_id TEXT PRIMARY KEY, subject TEXT, description TEXT,"
                + " status TEXT, created_at TEXT, updated_at TEXT)");
        db.execSQL("CREATE TABLE notes (_id INTEGER PRIMARY KEY AUTOINCREMENT, ticket_id TEXT NOT NULL,"
                + " note_id TEXT NOT NULL, body TEXT, created_at TEXT, user_note INTEGER, agent_note INTEGER,"
                + " UNIQUE (ticket_id, note_id))");
        db.execSQL("CREATE TABLE categories (id TEXT PRIMARY KEY, name TEXT, position TEXT)");
        db.execSQL("CREATE TABLE folders (id TEXT PRIMARY KEY, category_id TEXT, name TEXT, position TEXT)");
        db.execSQL("CREATE TABLE articles (id TEXT PRIMARY KEY, folder_id TEXT, title TEXT, description TEXT,"
                + " position INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
