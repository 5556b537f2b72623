/*
 * Performs one page load for ListPresenter inside its TaskQueue. execute drops itself if another
 * load is running or no pages remain. Otherwise it marks loading, shows the first-page or bottom
 * loading state, pauses, and sends a request for Home pages only. LoadCallback then finishes the
 * load, and cancel also cancels the request in flight.
 */
package co.jaldera.gamecenter.view.common.grid;

import co.jaldera.framework.async.QueuedTask;
import co.jaldera.framework.async.TaskQueue;
import co.jaldera.framework.utils.Cancelable;
import co.jaldera.gamecenter.utils.request.ListRequest;
import co.jaldera.gamecenter.utils.request.PageListRequest;
import co.jaldera.gamecenter.page.PageType;

final class LoadTask extends QueuedTask {
	final ListPresenter presenter;
	private Cancelable subscription = null;

	LoadTask(ListPresenter presenter, TaskQueue presenterQueue) {
		super(presenterQueue);
		this.presenter = presenter;
	}

	@Override
	protected final void execute() {
		if (presenter.loading || (!presenter.hasMore)) {
			removeFromQueue();
			return;
		} else {
			presenter.loading = true;
			if (presenter.page == 1) {
				presenter.view.onDismiss();

				try {
					// Blocks the running thread for 1000 ms on page 1 and for 500 ms on later
					// pages. An interrupt just ends the pause early.
					Thread.sleep(1000);
				} catch (InterruptedException e) {
				}
			} else {
				presenter.view.showUuidEmptyError();
				try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
				}
			}
		}

		PageType pageType2 = presenter.view.getPageType2();
		int page2 = presenter.page;
		ListRequest request = null;
		if (pageType2 != null) {
			switch (pageType2) {
			case Home:
				request = new PageListRequest(page2);
				break;
			default:
				break;
			}
		}
		if (request == null) {
			// There is no request for this page type, so no callback will come. Loading is cleared
			// here instead.
			presenter.loading = false;
			removeFromQueue();
		} else {
			subscription = request.send(new LoadCallback(this));
		}
	}

	@Override
	public final void cancel() {
		super.cancel();
		if (subscription != null) {
			subscription.cancel();
			subscription = null;
		}
	}

	@Override
	public final void removeFromQueue() {
		super.removeFromQueue();
		subscription = null;
	}
}
