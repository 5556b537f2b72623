package co.jaldera.framework.utils.download;

/**
 * State of a download, stored in {@link DownloadInfo} as its code.
 */
public enum DownloadState {
	Unknown(0), Waiting(1), Downloading(2), Pause(3), Complete(4), Installing(5);

	private final int code;

	DownloadState(int code) {
		this.code = code;
	}

	public final int getCode() {
		return code;
	}

	/**
	 * An unknown code gives Unknown.
	 */
	public static DownloadState fromCode(int code) {
		for (DownloadState state : values()) {
			if (state.code == code) return state;
		}
		return Unknown;
	}
}
