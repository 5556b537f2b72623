/*
 * SQLite helper for the report database, version 1, whose temp table holds timestamped temperature
 * and CPU temperature text. getRecords reads all rows oldest first, and addRecord keeps the table
 * to a rolling window of twelve rows; each method opens and closes its own database handles.
 */
package app.temp.report;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public final class TempReportDatabase extends SQLiteOpenHelper {
	public static boolean initialized = false;

	public TempReportDatabase(Context context) {
		super(context, "report", null, 1);
	}

	public final List getRecords() {
		SQLiteDatabase database = getReadableDatabase();
		// Ordering by ascending _id returns rows in insertion order, so index 0 is the oldest.
		Cursor cursor = database.query("temp", null, null, null, null, null,
				"_id asc");
		List records = new ArrayList();
		while (cursor.moveToNext()) {
			TempRecord record = new TempRecord();
			record.id = "" + cursor.getInt(cursor.getColumnIndex("_id"));
			record.time = cursor.getString(cursor.getColumnIndex("_time"));
			record.temp = cursor.getString(cursor.getColumnIndex("_temp"));
			record.cpuTemp = cursor.getString(cursor.getColumnIndex("_cputemp"));
			records.add(record);
		}
		cursor.close();
		database.close();
		return records;
	}

	// Keeps at most 12 records: drops the oldest before inserting once full.
	public final void addRecord(String date, String time, String temp,
			String cpuTemp) {
		SQLiteDatabase database = getReadableDatabase();
		Cursor cursor = database.query("temp", null, null, null, null, null,
				"_id desc");
		int cnt = cursor.getCount();
		cursor.close();
		database.close();
		// At exactly 12 rows, rows whose _time equals the oldest row's are deleted, so every row
		// sharing that time text goes; e.g. oldest at 08:00 is removed, then the insert brings the
		// count back to 12.
		if (cnt == 12) {
			String start = ((TempRecord) getRecords().get(0)).time;
			database = getWritableDatabase();
			database.delete("temp", " _time=? ", new String[] { start });
			database.close();
		}
		database = getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("_date", date);
		values.put("_time", time);
		values.put("_temp", temp);
		values.put("_cputemp", cpuTemp);
		database.insert("temp", null, values);
		database.close();
	}

	@Override
	public final void onCreate(SQLiteDatabase database) {
		database.execSQL("CREATE TABLE temp"
				+ "(_id integer primary key autoincrement,"
				+ "_date varchar(20)," + "_time varchar(20),"
				+ "_cputemp varchar(20) ," + "_temp varchar(20))");
	}

	@Override
	public final void onUpgrade(SQLiteDatabase database, int oldVersion,
			int newVersion) {
		// Runs only when a stored database is older than version 1, adding an integer amount
		// column.
		database.execSQL("ALTER TABLE temp ADD amount integer");
	}
}
