/*
 * Background worker over one directory's direct entries. Mode 1 measures them and replies 901,
 * with the count in arg1 and the total bytes in obj as a Long. Mode 2 deletes them and replies
 * 903. Any other mode sends nothing. The running flag is checked between files and before
 * replying.
 */
package pj.ishuaji.tools.setting;

import android.os.Handler;
import android.os.Message;

import java.io.File;

final class CacheScanThread extends Thread {
	private Handler handler;
	private File dir;
	private int mode;
	private boolean running;
	
	public CacheScanThread(Handler handler, int mode, File dir) {
		this.handler = handler;
		this.mode = mode;
		this.dir = dir;
		running = true;
	}
	
	@Override
	public final void run() {
		if (mode == 1) {
			// mode 1: count the cached files and their total size
			File[] zip = dir.listFiles();
			int count = 0;
			long bytes = 0;
			// listFiles returns null when the directory is missing or unreadable. In that case the
			// reply reports 0 files and 0 bytes.
			if (zip != null && zip.length > 0) {
				count = zip.length;
				for (int i = 0; i < count && running; i++) {
					// The sum is a long, so totals above 2 GB do not overflow. For example, files
					// of 10 and 20 bytes give count 2 and 30 bytes.
					bytes += zip[i].length();
				}
			}
			if (running) {
				Message message = new Message();
				message.what = 901;
				message.arg1 = count;
				message.obj = Long.valueOf(bytes);
				handler.sendMessage(message);
			}
		} else if (mode == 2) {
			// mode 2: delete the cached files
			File[] zip = dir.listFiles();
			if (zip != null && zip.length > 0) {
				int length = zip.length;
				for (int i = 0; i < length && running; i++) {
					File file = zip[i];
					try {
						// File.delete returns false rather than throwing for ordinary failures, so
						// undeletable files and non-empty subdirectories stay in place. The loop
						// still goes on to the next entry.
						file.delete();
					} catch (SecurityException e) {
						e.printStackTrace();
					}
				}
			}
			if (running) {
				handler.sendEmptyMessage(903);
			}
		}
	}
}
