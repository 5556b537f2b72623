/*
 * Turns the collection response into one view call. A parsed non-empty list is shown, and a
 * successful response with no items shows the empty view. A failed response or an onEmpty call
 * shows the no-network view.
 */
package co.jaldera.gamecenter.view.collection;

import co.jaldera.framework.utils.TextCallback;
import co.jaldera.gamecenter.utils.ResponseParser;
import co.jaldera.gamecenter.view.common.list.Category;
import co.jaldera.gamecenter.view.common.list.NetAppItem;

import java.util.List;

final class LoadCallback extends TextCallback {
	final CollectionLoadTask loadTask;
	LoadCallback(CollectionLoadTask loadTask){
		this.loadTask = loadTask;
	}
	@Override
	public final void onEmpty() {
		loadTask.presenter.view.showNoNet();
		loadTask.removeFromQueue();
	}
	@Override
	public final void onSuccess(String content) {
		if(ResponseParser.isSuccess(content)){
			List list = NetAppItem.fetchItems(content, Category.Collection);
			if(list != null && list.size() > 0){
				loadTask.presenter.view.showList(list);
			}
			else{
				loadTask.presenter.view.showEmpty();
			}
		}
		else{
			loadTask.presenter.view.showNoNet();
		}
		// Every path through the callback removes the task from the queue.
		loadTask.removeFromQueue();
	}
}
