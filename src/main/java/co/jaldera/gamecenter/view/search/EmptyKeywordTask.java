package co.jaldera.gamecenter.view.search;

import co.jaldera.gamecenter.R;

final class EmptyKeywordTask implements Runnable
{

    final SearchFragment fragment;

    EmptyKeywordTask(SearchFragment fragment){
        this.fragment = fragment;
    }

	@Override
	public void run() {
		// A keyword of spaces only is not searched.
		fragment.showToast(R.string.gc_search_keyword_empty);
	}
}
