package co.jaldera.framework.utils.download;

import co.jaldera.framework.utils.common.SizeUnit;
import co.jaldera.framework.utils.common.SizeUtils;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Download task information stored in database.
 */
@DatabaseTable(tableName = "download")
public final class DownloadInfo {
	/**
	 * -1024 marks an object that has not been inserted; the database assigns the real id, and
	 * isSaved() tests against -1024.
	 */
	@DatabaseField(generatedId = true, columnName = "id_private")
	long localId = -1024;
	@DatabaseField(columnName = "id_public", index = true)
	public long id = 0;
	@DatabaseField(columnName = "type")
	public int type;
	@DatabaseField(columnName = "name")
	public String name;
	@DatabaseField(columnName = "url")
	public String url;
	@DatabaseField(columnName = "path")
	public String path; 
	@DatabaseField(columnName = "extra")
	public String extra;
	@DatabaseField(columnName = "extra2")
	public String extra2;
	@DatabaseField(columnName = "extra3")
	public String extra3;
	@DatabaseField(columnName = "extra4")
	public String extra4;
	/**
	 * Stored as an int code, and getState maps it back through DownloadState.fromCode.
	 */
	@DatabaseField(columnName = "state")
	private int state = DownloadState.Unknown.getCode(); 
	@DatabaseField(columnName = "current_size")
	long currentSize = 0;
	@DatabaseField(columnName = "total_size")
	long totalSize = 0;
	
	/**
	 * These fields have no DatabaseField, so they are not stored; onDownloadStart fills them in.
	 */
	String mimeType;
	String fileName;	
	/**
	 * Bytes per second between the last two progress reports, -1 until there are two; not stored.
	 */
	long speed = -1;
	long reportTime = 0;
	
	/**
	 * Not stored in the database.
	 */
	volatile boolean cancelled = false; 
	
	public final String getMimeType() {
		return mimeType;
	}
	public final String getFileName() {
		return fileName;
	}
	
	public final DownloadState getState() {
		return DownloadState.fromCode(this.state);
	}

	final void setState(DownloadState state) {
		this.state = state.getCode();
	}
	
	public final boolean isSaved() {
		return localId != -1024;
	} 
	
	public final long getId() {
		return this.id;
	}
	
	public final String getName() {
		return this.name;
	}

	public final String getUrl() {
		return this.url;
	} 
	
	@Override
	public final boolean equals(Object another) {
		if (!(another instanceof DownloadInfo)) {
			return false;
		}
		DownloadInfo other = (DownloadInfo) another;
		return this.type == other.type && this.id == other.id;
	}
	
	/**
	 * This is the hash for the manager's downloading map: type plus id, e.g. type 2 with id 40
	 * gives 42.
	 */
	@Override
	public final int hashCode() {
		return (int) (type + id);
	}
	
	public final String getPath() {
		return this.path;
	}
	
	public final long getCurrentSize() {
		return this.currentSize;
	}
	
	public final long getTotalSize() {
		return this.totalSize;
	}

	/**
	 * Downloaded and total size in MB, e.g. "1.50M/3.00M".
	 */
	public final String getSizeText() {
		return SizeUtils.convert(currentSize, SizeUnit.MB) + "M/" + SizeUtils.convert(totalSize, SizeUnit.MB) + "M";
	}

	/**
	 * The speed in KB/s, or null while it is not known.
	 */
	public final String getSpeedText() {
		return speed < 0 ? null : SizeUtils.convert(speed, SizeUnit.KB) + "K/s";
	}

	
	public final String getExtra() {
		return this.extra;
	}
	
	public final String getExtra2() {
		return this.extra2;
	}

	/**
	 * The package of the downloaded apk, kept in extra2.
	 */
	public final String getPackageName() {
		return this.extra2;
	}
 
}
