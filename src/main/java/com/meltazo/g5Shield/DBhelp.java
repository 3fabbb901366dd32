/*
 * Keeps one table, host, keyed by file name. STATUE reads one column of a row, and UPDATE writes
 * one column, inserting the row on its first write. Both reach the database through
 * SQLiteOpenHelper, which runs onCreate the first time it is opened.
 */
package com.meltazo.g5Shield;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The language code, host number and four user names of each host, one row per file name.
 * Callers double each single quote (UserName.Strings); values are bound as parameters here, so
 * the doubling is undone and the text is stored as typed.
 */
public class DBhelp extends SQLiteOpenHelper {
	public DBhelp(Context context) {
		super(context, "shield.db", null, 1);
	}
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE host (filename TEXT PRIMARY KEY, language TEXT, host_number TEXT, "
				+ Constants.ITEM1 + " TEXT, " + Constants.ITEM2 + " TEXT, "
				+ Constants.ITEM3 + " TEXT, " + Constants.ITEM4 + " TEXT)");
	}
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
	/** The value stored in column for fileName; null when nothing is stored. */
	public String STATUE(String column, String fileName) {
		Cursor cursor = getReadableDatabase().query("host", new String[]{column}, "filename=?",
				new String[]{Plain(fileName)}, null, null, null);
		try {
			// A missing row and a column never written both give null, since getString returns
			// null for SQL NULL.
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		} finally {
			cursor.close();
		}
	}
	/** Stores value in column for fileName, making the row when there is none. */
	public void UPDATE(String column, String value, String fileName) {
		SQLiteDatabase db = getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(column, Plain(value));
		// update returns the number of rows changed, and 0 means there is no row for this file
		// name yet, so the row is inserted with the key added. For example, the first UPDATE of
		// host_number inserts the row, and a later UPDATE of language changes that same row.
		if (db.update("host", values, "filename=?", new String[]{Plain(fileName)}) == 0) {
			values.put("filename", Plain(fileName));
			db.insert("host", null, values);
		}
	}
	String Plain(String s) {
		// Every pair of quotes becomes one, e.g. O''Brien becomes O'Brien; a null s throws
		// NullPointerException.
		return s.replace("''", "'");
	}
}
