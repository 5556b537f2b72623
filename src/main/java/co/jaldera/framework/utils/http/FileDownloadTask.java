package co.jaldera.framework.utils.http;

import android.content.Context;

import co.jaldera.framework.utils.DownloadCallback;
import co.jaldera.framework.utils.common.StreamUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one url into a file, reporting to its callback on the download thread.
 */
final class FileDownloadTask implements Runnable {
	final Context context;
	final String url;
	final File file;
	final DownloadCallback callback;
	volatile boolean cancelled = false;

	FileDownloadTask(Context context, String url, File file, DownloadCallback callback) {
		this.context = context;
		this.url = url;
		this.file = file;
		this.callback = callback;
	}

	@Override
	public final void run() {
		if (cancelled) {
			if (callback != null) callback.onCancel();
			return;
		}
		if (callback != null) callback.onStart();
		HttpURLConnection connection = null;
		InputStream input = null;
		OutputStream output = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(30000);
			connection.setReadTimeout(30000);
			int code = connection.getResponseCode();
			if (code != HttpURLConnection.HTTP_OK) {
				if (callback != null) callback.onFailure("HTTP " + code);
				return;
			}
			long total = connection.getContentLength();
			File parent = file.getParentFile();
			if (parent != null && !parent.exists()) parent.mkdirs();
			input = connection.getInputStream();
			output = new FileOutputStream(file);
			byte[] buffer = new byte[8192];
			long loaded = 0;
			long start = System.currentTimeMillis();
			int read;
			while ((read = input.read(buffer)) != -1) {
				if (cancelled) {
					StreamUtils.close(output);
					output = null;
					file.delete();
					if (callback != null) callback.onCancel();
					return;
				}
				output.write(buffer, 0, read);
				loaded += read;
				long elapsed = System.currentTimeMillis() - start;
				int speed = elapsed > 0 ? (int) (loaded * 1000 / elapsed) : 0;
				if (callback != null) callback.onProgress(loaded, total, speed, url, file.getAbsolutePath());
			}
			output.flush();
			if (callback != null) callback.onSuccess();
		} catch (Exception ex) {
			ex.printStackTrace();
			if (callback != null) callback.onFailure(String.valueOf(ex.getMessage()));
		} finally {
			StreamUtils.close(input);
			StreamUtils.close(output);
			if (connection != null) connection.disconnect();
		}
	}
}
