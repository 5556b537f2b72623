package pj.ishuaji.flash.install;

import android.content.Context;

import cn.seltavex.framework.download2.HttpGateway;
import cn.seltavex.framework.download2.NetworkFetcher;
import cn.seltavex.framework.download2.ProgressListener;

import java.net.HttpURLConnection;

import pj.ishuaji.SoftApplication;
import pj.ishuaji.core.ConfigInfo;
import pj.ishuaji.tools.superuser.ApkFileInfo;

/**
 * Eagerly created singleton.
 */
public final class HttpFileDownloader implements FileDownloader {
	private static final FileDownloader instance = new HttpFileDownloader();

	private HttpFileDownloader() {
	}

	public static final FileDownloader getInstance() {
		return HttpFileDownloader.instance;
	}

	@Override
	public final boolean downloadFile(Context context, String destinationPath, ProgressListener listener) {
		boolean success = false;
		ConfigInfo configInfo = SoftApplication.getAppConfig();
		if (configInfo == null) {
			success = false;
			return success;
		}

		String url = configInfo.recovery;
		if (url == null) {
			success = false;
			return success;
		}

		HttpGateway fetchUtil = NetworkFetcher.getInstance(context);
		HttpURLConnection connection = fetchUtil.openConnection(url);
		// Only HTTP 200 leads to saving; saveToFile's result, with progress sent to listener,
		// decides success.
		if (fetchUtil.getStatusCode(connection) == HttpURLConnection.HTTP_OK) {
			boolean isFetchedOk = fetchUtil.saveToFile(connection, destinationPath, listener);
			if (isFetchedOk) {
				success = true;
			}
		} else if (connection != null) {
			connection.disconnect();
		}
		return success;
	}

	@Override
	public final boolean downloadPrimary(Context context, ApkFileInfo fileInfo, String destinationPath, ProgressListener listener) {
		boolean success = false;
		String url = fileInfo.primaryUrl;
		if (url == null) {
			success = false;
			return success;
		}
		HttpGateway fetchUtil = NetworkFetcher.getInstance(context);
		HttpURLConnection connection = fetchUtil.openConnection(url);
		if (fetchUtil.getStatusCode(connection) == HttpURLConnection.HTTP_OK) {
			boolean isFetchedOk = fetchUtil.saveToFile(connection, destinationPath, listener);
			if (isFetchedOk) {
				success = true;
			}
		} else if (connection != null) {
			connection.disconnect();
		}
		return success;
	}

	@Override
	public final boolean downloadSecondary(Context context, ApkFileInfo fileInfo, String destinationPath, ProgressListener listener) {
		boolean success = false;
		String url = fileInfo.secondaryUrl;
		if (url == null) {
			success = false;
			return success;
		}
		HttpGateway fetchUtil = NetworkFetcher.getInstance(context);
		HttpURLConnection connection = fetchUtil.openConnection(url);
		if (fetchUtil.getStatusCode(connection) == HttpURLConnection.HTTP_OK) {
			boolean isFetchedOk = fetchUtil.saveToFile(connection, destinationPath, listener);
			if (isFetchedOk) {
				success = true;
			}
		} else if (connection != null) {
			connection.disconnect();
		}
		return success;
	}
}
