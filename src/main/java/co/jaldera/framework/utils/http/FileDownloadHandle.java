package co.jaldera.framework.utils.http;

import co.jaldera.framework.utils.Cancelable;

final class FileDownloadHandle implements Cancelable {
	private final FileDownloadTask task;

	FileDownloadHandle(FileDownloadTask task) {
		this.task = task;
	}

	/**
	 * The download stops before its next block and its partial file is deleted.
	 */
	@Override
	public final void cancel() {
		task.cancelled = true;
	}
}
