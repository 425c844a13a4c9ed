/*
 * Stores records with a title, content and link in the SQLite database food_db, table tab_my_food,
 * keyed by an autoincrement _id. The framework runs onCreate on the first open and onUpgrade when
 * DATABASE_VERSION rises. Every query and write method opens the database through the helper
 * itself, so callers never open it first. deleteDatabase closes the helper and then removes the
 * file.
 */
package com.valnorix.flydoudata;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ToDoDB extends SQLiteOpenHelper {
	// 数据库名称
	private static final String DATABASE_NAME = "food_db";
	// 数据库版本
	private static final int DATABASE_VERSION = 1;
	// db table name
	private static final String TABLE_NAME = "tab_my_food";
	//db table id;
	public static final String FOOD_id = "_id";
	//标题
	public static final String FOOD_title = "food_title";
	//内容
	public static final String FOOD_content = "food_content";
	//地址
	public static final String FOOD_href = "food_href";

	public ToDoDB(Context mContext) {
		super(mContext, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		String sql = "create table " + TABLE_NAME
				+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ FOOD_title + " TEXT,"
				+ FOOD_content + " TEXT,"
				+ FOOD_href + " TEXT"
				+ ");";
		db.execSQL(sql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Upgrading keeps no data: the table is dropped and onCreate rebuilds it empty.
		String sql = "DROP TABLE IF EXISTS " + TABLE_NAME;
		db.execSQL(sql);
		onCreate(db);
	}

	public Cursor select() {
		SQLiteDatabase db = this.getReadableDatabase();
		// Returns all columns of all rows in no set order; the caller must close the Cursor.
		Cursor cursor = db.query(TABLE_NAME, null, null , null, null, null, null);
		return cursor;
	}

	public long insert(String title,String content, String href) {
	
		SQLiteDatabase db = this.getWritableDatabase();
		
		ContentValues cv = new ContentValues();
		cv.put(FOOD_title, title);
		cv.put(FOOD_content, content);
		cv.put(FOOD_href, href);
		// Returns the new row's _id, or -1 when SQLite rejects the insert.
		long row = db.insert(TABLE_NAME, null, cv);
		return row;
	}

	public void delete(int id) {
		SQLiteDatabase db = this.getWritableDatabase();
		// The id is bound as a ? argument; an id with no row leaves the table unchanged.
		String where = FOOD_id + " = ?";
		String[] whereValue = { Integer.toString(id) };
		db.delete(TABLE_NAME, where, whereValue);
	}

	public boolean deleteDatabase(Context context){
		// Removes the whole food_db file, not just its rows. The helper's open handle is closed
		// first, so the next open creates the file and its table anew.
		close();
		return context.deleteDatabase(DATABASE_NAME);
	}
	
	public void update(int id, String title, String content, String href) {
		SQLiteDatabase db = this.getWritableDatabase();
		String where = FOOD_id + " = ?";
		String[] whereValue = { Integer.toString(id) };
		// All three columns are replaced together, so a null argument stores NULL in that column.
		ContentValues cv = new ContentValues();
		cv.put(FOOD_title,  title);
		cv.put(FOOD_content,  content);
		cv.put(FOOD_href,  href);
		db.update(TABLE_NAME, cv, where, whereValue);
	}
}
