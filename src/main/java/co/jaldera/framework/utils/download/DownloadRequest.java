/*
 * Holds what a new download needs: size, type, name, url and path are fixed in the constructor,
 * and the four extra strings may be filled in afterwards. Note that the constructor takes size
 * before type.
 */
package co.jaldera.framework.utils.download;

/**
 * Download request.
 */
public final class DownloadRequest {
	public final int type;
	public final long size;

	public final String name;
	public final String url;
	public final String path;
 

	public String extra;
	public String extra2;
	public String extra3;
	public String extra4;

	public DownloadRequest(final long size, final int type, final String name,
			final String url, final String path) { 
		this.size = size;
		this.type = type;
		this.name = name;
		this.url = url;
		this.path = path;
	}
}
