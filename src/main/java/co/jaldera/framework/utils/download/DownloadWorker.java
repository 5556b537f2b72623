package co.jaldera.framework.utils.download;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one {@link DownloadInfo} to its path, going on from the bytes already in the file.
 */
final class DownloadWorker implements Runnable {
	private final DownloadInfo info;
	private final DownloadListener listener;
	volatile boolean paused = false;

	DownloadWorker(DownloadInfo info, DownloadListener listener) {
		this.info = info;
		this.listener = listener;
	}

	private boolean stopped() {
		if (info.cancelled) {
			listener.onCancel(info);
			return true;
		}
		if (paused || Thread.currentThread().isInterrupted()) {
			listener.onPause(info);
			return true;
		}
		return false;
	}

	@Override
	public final void run() {
		if (stopped()) return;
		HttpURLConnection connection = null;
		InputStream input = null;
		RandomAccessFile output = null;
		try {
			File file = new File(info.path);
			File parent = file.getParentFile();
			if (parent != null && !parent.exists()) parent.mkdirs();
			long current = file.exists() ? file.length() : 0;

			connection = (HttpURLConnection) new URL(info.url).openConnection();
			connection.setConnectTimeout(30000);
			connection.setReadTimeout(30000);
			if (current > 0) connection.setRequestProperty("Range", "bytes=" + current + "-");
			int code = connection.getResponseCode();
			if (code == HttpURLConnection.HTTP_OK) {
				// The server sends the whole file, so it is written from the start.
				current = 0;
			} else if (code != HttpURLConnection.HTTP_PARTIAL) {
				listener.onError(info);
				return;
			}
			long length = connection.getContentLength();
			long total = length < 0 ? -1 : current + length;
			String fileName = file.getName();
			listener.onDownloadStart(info, current, total, info.type, connection.getContentType(), fileName);

			input = connection.getInputStream();
			output = new RandomAccessFile(file, "rw");
			output.setLength(current);
			output.seek(current);
			byte[] buffer = new byte[8192];
			long lastReport = System.currentTimeMillis();
			int read;
			while ((read = input.read(buffer)) != -1) {
				output.write(buffer, 0, read);
				current += read;
				if (stopped()) return;
				long now = System.currentTimeMillis();
				if (now - lastReport >= 500) {
					lastReport = now;
					listener.onDownloadStart(info, current, total, info.type, info.getMimeType(), fileName);
				}
			}
			if (total < 0) info.totalSize = current;
			listener.onDownloadComplete(info);
		} catch (IOException e) {
			e.printStackTrace();
			listener.onError(info);
		} finally {
			try {
				if (input != null) input.close();
				if (output != null) output.close();
			} catch (IOException e) {
			}
			if (connection != null) connection.disconnect();
		}
	}
}
