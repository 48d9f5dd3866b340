// Stand-in for the support-desk SDK: the solution articles, their folders and categories, kept
// in SQLite and replaced whole on each full download. ARTICLES_URI and CATEGORIES_URI are the
// content URIs observers watch.
package com.ralrolor.mobihelp.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.ralrolor.mobihelp.model.SolutionArticle;
import com.ralrolor.mobihelp.model.SolutionCategory;
import com.ralrolor.mobihelp.model.SolutionFolder;

import java.util.ArrayList;
import java.util.List;

public class SolutionStore {

    public static Uri ARTICLES_URI = Uri.parse("content://com.ralrolor.mobihelp/articles");
    public static Uri CATEGORIES_URI = Uri.parse("content://com.ralrolor.mobihelp/categories");

    private final StoreHelper helper;

    public SolutionStore(Context context) {
        this.helper = StoreHelper.get(context);
    }

    public void clear() {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.delete("articles", null, null);
        db.delete("folders", null, null);
        db.delete("categories", null, null);
    }

    public void saveArticles(List<SolutionArticle> articles) {
        SQLiteDatabase db = helper.getWritableDatabase();
        for (SolutionArticle a : articles) {
            ContentValues values = new ContentValues();
            values.put("id", a.getId());
            values.put("folder_id", a.getFolderId());
            values.put("title", a.getTitle());
            values.put("description", a.getDescription());
            values.put("position", a.getPosition());
            db.insertWithOnConflict("articles", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    public void saveFolders(String categoryId, List<SolutionFolder> folders) {
        SQLiteDatabase db = helper.getWritableDatabase();
        for (SolutionFolder f : folders) {
            ContentValues values = new ContentValues();
            values.put("id", f.getId());
            values.put("category_id", categoryId);
            values.put("name", f.getName());
            values.put("position", f.getPosition());
            db.insertWithOnConflict("folders", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    public void saveCategories(List<SolutionCategory> categories) {
        SQLiteDatabase db = helper.getWritableDatabase();
        for (SolutionCategory c : categories) {
            ContentValues values = new ContentValues();
            values.put("id", c.getId());
            values.put("name", c.getName());
            values.put("position", c.getPosition());
            db.insertWithOnConflict("categories", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    public List<SolutionCategory> getCategories() {
        List<SolutionCategory> list = new ArrayList<SolutionCategory>();
        Cursor c = helper.getReadableDatabase().query("categories", new String[]{"id", "name", "position"},
                null, null, null, null, "CAST(position AS INTEGER)");
        try {
            while (c.moveToNext()) {
                SolutionCategory sc = new SolutionCategory();
                sc.setId(c.getString(0));
                sc.setName(c.getString(1));
                sc.setPosition(c.getString(2));
                list.add(sc);
            }
        } finally {
            c.close();
        }
        return list;
    }

    public List<SolutionFolder> getFolders(String categoryId) {
        List<SolutionFolder> list = new ArrayList<SolutionFolder>();
        Cursor c = helper.getReadableDatabase().query("folders", new String[]{"id", "name", "position"},
                "category_id = ?", new String[]{categoryId}, null, null, "CAST(position AS INTEGER)");
        try {
            while (c.moveToNext()) {
                SolutionFolder f = new SolutionFolder();
                f.setId(c.getString(0));
                f.setName(c.getString(1));
                f.setPosition(c.getString(2));
                list.add(f);
            }
        } finally {
            c.close();
        }
        return list;
    }

    public List<SolutionArticle> getArticles(String folderId) {
        List<SolutionArticle> list = new ArrayList<SolutionArticle>();
        Cursor c = helper.getReadableDatabase().query("articles",
                new String[]{"id", "folder_id", "title", "description", "position"},
                "folder_id = ?", new String[]{folderId}, null, null, "position");
        try {
            while (c.moveToNext()) {
                SolutionArticle a = new SolutionArticle();
                a.setId(c.getString(0));
                a.setFolderId(c.getString(1));
                a.setTitle(c.getString(2));
                a.setDescription(c.getString(3));
                a.setPosition(c.getInt(4));
                list.add(a);
            }
        } finally {
            c.close();
        }
        return list;
    }
}
