package co.jaldera.framework.utils.download;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * The database that holds the table "download" of {@link DownloadInfo}.
 */
final class DownloadDatabase extends OrmLiteSqliteOpenHelper {
	DownloadDatabase(Context context) {
		super(context, "download.db", null, 1);
	}

	@Override
	public final void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
		try {
			TableUtils.createTableIfNotExists(connectionSource, DownloadInfo.class);
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public final void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
	}
}
