/*
 * A queued task that requests the next page for a PageLoader. It skips when a load is running or
 * no pages remain, marks loading, and handles an empty collection on page one. It then picks a
 * request class from the category's ordinal mapping, passing the page number, subcategory or
 * keyword, and sends it with a PageLoadCallback. The returned Cancelable is kept so cancel can
 * abort the request in flight.
 */
package co.jaldera.gamecenter.view.common.list;

import co.jaldera.framework.async.QueuedTask;
import co.jaldera.framework.async.TaskQueue;
import co.jaldera.framework.utils.Cancelable;
import co.jaldera.gamecenter.GameCenterApp;
import co.jaldera.gamecenter.utils.collection.CollectionManager;
import co.jaldera.gamecenter.utils.request.CatalogRankListRequest;
import co.jaldera.gamecenter.utils.request.CollectionRequest;
import co.jaldera.gamecenter.utils.request.CrackRequest;
import co.jaldera.gamecenter.utils.request.MustPlayRequest;
import co.jaldera.gamecenter.utils.request.GameCategoryRequest;
import co.jaldera.gamecenter.utils.request.ListRequest;
import co.jaldera.gamecenter.utils.request.NewGameListRequest;
import co.jaldera.gamecenter.utils.request.OnlineGameListRequest;
import co.jaldera.gamecenter.utils.request.SearchRequest;
import co.jaldera.gamecenter.utils.request.SoftDownloadRequest;
import co.jaldera.gamecenter.utils.request.SoftNewRequest;
import co.jaldera.gamecenter.utils.request.SoftUpRequest;
import co.jaldera.gamecenter.utils.request.SortedRankListRequest;

final class PageLoadTask extends QueuedTask {
	final PageLoader owner;

	PageLoadTask(PageLoader owner, TaskQueue taskQueue) {
		super(taskQueue);
		this.owner = owner;
	}

	private Cancelable pending = null;

	@Override
	protected final void execute() {
		// Prevents overlapping loads and loading past the last page; the task still removes itself
		// from the queue before returning.
		if (this.owner.loading || !this.owner.hasMore) {
			removeFromQueue();
			return;
		}
		// The empty-collection branch clears this again, and otherwise PageLoadCallback clears it
		// when the response arrives.
		this.owner.loading = true;
		if (this.owner.pageIndex == 1) {
			// For a Collection list, an empty local collection on the first page skips the network
			// call entirely.
			if (this.owner.pageType.getSourceType() == Category.Collection) {
				if (CollectionManager.getInstance(GameCenterApp.instance)
						.getItems().size() == 0) {
					this.owner.pageType.onCollectionEmpty();
					this.owner.loading = false;
					removeFromQueue();
					return;
				}
			}
			this.owner.pageType.onDismiss();
			PageLoader
					.waitBriefly();
		} else {
			this.owner.pageType.showUuidEmptyError();
			PageLoader
					.waitBriefly();
		}
		ListRequest request = null;
		final Category category = this.owner.pageType.getSourceType();
		final int page = this.owner.pageIndex;
		final String sub = this.owner.category;
		final String keyword = this.owner.keyword;
		// A null category, or a mapped value with no case such as 14, leaves request null, and the
		// task only leaves the queue.
		if (category != null)
			switch (CategoryOrdinals.getOrdinals()[category.ordinal()]) {
			case 1:
				request = new SortedRankListRequest(page);
				break;
			case 2:
				request = new CatalogRankListRequest(page);
				break;
			case 3:
				request = new SoftDownloadRequest(page);
				break;
			case 4:
				request = new SoftUpRequest(page);
				break;
			case 5:
				request = new SoftNewRequest(page);
				break;
			case 6:
				// These three cases share one request class and differ only in the numeric type
				// argument sent with the subcategory.
				request = new GameCategoryRequest(sub, 2, page);
				break;
			case 7:
				request = new GameCategoryRequest(sub, 3, page);
				break;
			case 8:
				request = new GameCategoryRequest(sub, 4, page);
				break;
			case 9:
				request = new SearchRequest(keyword, page);
				break;
			case 10:
				request = new OnlineGameListRequest(page);
				break;
			case 11:
				// Unlike every other case, this request takes no page number.
				request = new CollectionRequest();
				break;
			case 12:
				request = new NewGameListRequest(page);
				break;
			case 13:
				request = new CrackRequest(page);
				break;
			case 15:
				request = new MustPlayRequest(page);
				break;
			}
		if (request != null) {
			this.pending = request.send(new PageLoadCallback(
					this));
		} else {
			removeFromQueue();
		}
	}

	@Override
	public final void cancel() {
		super.cancel();
		// Also aborts the in-flight request and clears it, so a second cancel does nothing more.
		if (this.pending != null) {
			this.pending.cancel();
			this.pending = null;
		}
	}

	@Override
	public final void removeFromQueue() {
		super.removeFromQueue();
		// Cleared once the task leaves the queue, so a later cancel does not touch a request that
		// has already finished.
		this.pending = null;
	}
}
