/*
 * Keeps an SQLite table of colour entries and fills it from the bundled colors XML resource when
 * the table is created. onCreate builds the table and streams the XML through importColorsFromXml,
 * which passes each finished Item to insertColor. onUpgrade and onDowngrade drop the table and
 * rerun onCreate, so any version change rebuilds the rows from the resource. The readers filter by
 * LanguageConfig.language and map the description column to subtitle and lang to detail.
 */
package com.privelor.test.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

import com.privelor.test.R;
import com.privelor.test.model.Item;
import com.privelor.test.ui2.AppLogger;
import com.privelor.test.ui2.LanguageConfig;

import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

public class ColorDbHelper extends SQLiteOpenHelper
{
    /**
     * Static, so each new helper replaces the context that importColorsFromXml uses for resources
     * and toasts.
     */
    private static Context appContext;

    public ColorDbHelper(final Context context)
    {
        // SQLiteOpenHelper compares schema version 3 with the stored version to choose among
        // onCreate, onUpgrade and onDowngrade.
        super(context, "auraTest", null, 3);
        appContext = context;
    }

    /**
     * Single pass over pull-parser events: a color start tag begins a new Item, the id, title,
     * description and lang tags set currentProperty, and the next text event goes into the field
     * it names. Text under id is not stored, because insertColor leaves the id for SQLite to
     * assign.
     */
    private void importColorsFromXml(SQLiteDatabase db)
    {
        String tagName = null;
        Item lastColor = null;
        String currentProperty = null;
        try
        {
            XmlPullParser xpp = appContext.getResources().getXml(R.xml.colors);
            while (xpp.getEventType() != XmlPullParser.END_DOCUMENT) {
                tagName = xpp.getName();
                switch(xpp.getEventType()) {
                    case XmlPullParser.START_TAG:

                        if(tagName.equals("colors")) {
                        }
                        else if(tagName.equals("color")) {
                            lastColor = new Item();
                        }
                        else if(tagName.equals("id")){
                            currentProperty = "id";
                        }
                        else if(tagName.equals("title")){
                            currentProperty = "title";
                        }
                        else if(tagName.equals("description")){
                            currentProperty = "description";
                        }
                        else if(tagName.equals("lang")){
                            currentProperty = "lang";
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        break;
                    case XmlPullParser.TEXT:
                        if(currentProperty=="title") {
                            lastColor.setTitle(xpp.getText());
                        }
                        else if(currentProperty=="description"){
                                lastColor.setSubtitle(xpp.getText());
                            }
                        else if(currentProperty=="lang"){
                                lastColor.setDetail(xpp.getText());
                                // The row is written as soon as the lang text arrives, so title
                                // and description must come before lang inside each color element
                                // to be saved.
                                this.insertColor(lastColor, db);
                            }
                }
                xpp.next();
            }

        }

        catch (Throwable e)
        {
            // Any failure ends the import with a toast, and rows inserted before it stay in the
            // table.
            Toast.makeText(appContext, "Request failed: " + e.toString(),
                    Toast.LENGTH_LONG).show();
        }
    }


    public Item getRandomColor()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        // Limits the rows to the current language, shuffles them with SQLite's RANDOM() and keeps
        // one; columns are read back by position in this projection order.
        Cursor cursor = db.query("colors", new String[]{"id", "title",
                        "description","lang"}, "lang=?", new String[]{String.valueOf(LanguageConfig.language)}, null,
                null, "RANDOM()", "1");
        if (cursor != null) {
            cursor.moveToFirst();
        }
        // Expects at least one row for the current language.
        Item color = new Item(Integer.parseInt(cursor.getString(0)),cursor.getString(1), cursor.getString(2),cursor.getString(3));
        cursor.close();
        return color;
    }

    public Item getColorById(int id)
    {
        SQLiteDatabase db = this.getReadableDatabase();
        // Uses the same projection and positional reads as getRandomColor, filtered by the integer
        // primary key bound as a string.
        Cursor cursor = db.query("colors", new String[] { "id",
                        "title", "description","lang" }, "id=?",
                new String[] { String.valueOf(id) }, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
        }
        Item color = new Item(Integer.parseInt(cursor.getString(0)),cursor.getString(1), cursor.getString(2),cursor.getString(3));
        cursor.close();
        return color;
    }

    void insertColor(Item color,SQLiteDatabase db)
    {
// Create a new map of values, where column names are the keys
        ContentValues cv = new ContentValues();
        // The id is left out so SQLite assigns the next INTEGER PRIMARY KEY.
        cv.put("title", color.getTitle());
        cv.put("description", color.getSubtitle());
       cv.put("lang", color.getDetail());
// Insert the new row
        db.insert("colors", null, cv);
    }

    public ArrayList getAllColors()
    {
        ArrayList colorList = new ArrayList();
        // SELECT * returns columns in CREATE TABLE order (id, title, description, lang), and the
        // positional reads below depend on that order; lang is not copied into the items.
        String selectQuery = "SELECT  * FROM colors WHERE lang=? ORDER BY title";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(LanguageConfig.language)});

        if (cursor.moveToFirst()) {
            do {
                Item color = new Item();
                color.setId(Integer.parseInt(cursor.getString(0)));
                color.setTitle(cursor.getString(1));
                color.setSubtitle(cursor.getString(2));
                colorList.add(color);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return colorList;
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        AppLogger.log("Creating db..", "DbHandler");
        db.execSQL("CREATE TABLE colors(id INTEGER PRIMARY KEY,title TEXT,description TEXT, lang TEXT)");
        this.importColorsFromXml(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        AppLogger.log("Downgrading db..", "DbHandler");
        // Any stored rows are discarded, and onCreate reloads the table from the XML resource.
        db.execSQL("DROP TABLE IF EXISTS colors");
        onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        AppLogger.log("Upgrading db..", "DbHandler");
        db.execSQL("DROP TABLE IF EXISTS colors");
        onCreate(db);
    }
}
