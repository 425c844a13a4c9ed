/*
 * Stores title and link records in the SQLite database record_db, table tab_my_record, with an
 * autoincrement _id. The framework calls onCreate on the first open and onUpgrade when
 * DATABASE_VERSION rises. Each of select, insert, delete and update opens the database through the
 * helper itself, so callers never open it first. deleteDatabase closes the helper and then removes
 * the database file.
 */
package com.valnorix.flydoudata;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class RecordDB extends SQLiteOpenHelper {
	// 数据库名称
	private static final String DATABASE_NAME = "record_db";
	// 数据库版本
	private static final int DATABASE_VERSION = 1;
	// db table name
	private static final String TABLE_NAME = "tab_my_record";
	//db table id;
	public static final String RECORD_id = "_id";
	//文章名
	public final String RECORD_title = "record_title";
	//文章地址
	public static final String RECORD_href = "record_href";

	public RecordDB(Context mContext) {
		super(mContext, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		String sql = "create table " + TABLE_NAME
				+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ RECORD_title + " TEXT,"
				+ RECORD_href + " TEXT"
				+ ");";
		db.execSQL(sql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// An upgrade discards every stored row: the table is dropped and rebuilt empty by
		// onCreate.
		String sql = "DROP TABLE IF EXISTS " + TABLE_NAME;
		db.execSQL(sql);
		onCreate(db);
	}
	//查询所有记录
	public Cursor select() {
		SQLiteDatabase db = this.getReadableDatabase();
		// The null arguments select all columns and all rows in no set order; the caller owns the
		// returned Cursor and must close it.
		Cursor cursor = db.query(TABLE_NAME, null, null , null, null, null, null);
		return cursor;
	}
	//添加一条新记录
	public long insert(String title, String href) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put(RECORD_title, title);
		cv.put(RECORD_href, href);
		// SQLiteDatabase.insert returns the new row's _id, or -1 if the insert fails.
		long row = db.insert(TABLE_NAME, null, cv);
		return row;
	}
	//根据记录ID删除指定的记录
	public void delete(int id) {
		SQLiteDatabase db = this.getWritableDatabase();
		// The id is bound to the ? placeholder rather than joined into the SQL text; an id with no
		// matching row deletes nothing.
		String where = RECORD_id + " = ?";
		String[] whereValue = { Integer.toString(id) };
		db.delete(TABLE_NAME, where, whereValue);
	}
	//删除数据库
	public boolean deleteDatabase(Context context){
		// 先关闭打开的连接，之后的读写会重建数据库文件
		close();
		return context.deleteDatabase(DATABASE_NAME);
	}
	//更新记录
	public void update(int id, String title, String href) {
		SQLiteDatabase db = this.getWritableDatabase();
		String where = RECORD_id + " = ?";
		// Both columns are overwritten, so passing null for title or href stores NULL.
		String[] whereValue = { Integer.toString(id) };
		ContentValues cv = new ContentValues();
		cv.put(RECORD_title,  title);
		cv.put(RECORD_href,  href);
		db.update(TABLE_NAME, cv, where, whereValue);
	}
}
