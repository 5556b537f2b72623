package co.jaldera.gamecenter.utils;

import android.content.Context;

import co.jaldera.framework.utils.download.DownloadState;
import co.jaldera.gamecenter.StringResources;

/**
 * The text of a download button for the state of its download.
 */
public final class StateTextUtils {

	private StateTextUtils() {
	}

	public static String getStateText(Context context, DownloadState state) {
		int res = StringResources.btn_download_state_unknown;
		if (state != null) {
			switch (state) {
			case Waiting:
				res = StringResources.btn_download_state_waiting;
				break;
			case Downloading:
				res = StringResources.btn_download_state_downloading;
				break;
			case Pause:
				res = StringResources.btn_download_state_pause;
				break;
			case Complete:
				res = StringResources.btn_download_state_complete;
				break;
			case Installing:
				res = StringResources.frag_detail_down_installing;
				break;
			default:
				break;
			}
		}
		return context.getString(res);
	}
}
