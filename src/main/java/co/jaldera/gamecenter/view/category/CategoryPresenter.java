/*
 * Runs category loads on its task queue and is bound to the fragment that created it.
 * loadCategories switches the view to loading before it enqueues a request task, and that task's
 * response handler reaches the view through this presenter.
 */
package co.jaldera.gamecenter.view.category;

import co.jaldera.framework.async.TaskQueue;
import co.jaldera.gamecenter.GameCenterApp;

final class CategoryPresenter extends TaskQueue {

	GameCenterApp app;
	CategoryView view = CategoryView.NO_OP;
	
	CategoryPresenter(CategoryFragment view) {
		super(view);
		this.view = view;
		this.app = (GameCenterApp) view.getActivity().getApplication();
	}
	
	final void loadCategories() {
		view.showLoading();
		enqueue(new CategoryRequestTask(this, this));
	}

}
