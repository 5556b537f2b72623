/*
 * Restyles the search page's buttons as the input changes. With any text, searchButton gets one
 * label, a green background and white text, and the delete button shows. With empty text it gets
 * the other label, a white background and black text, and the delete button hides. Only
 * onTextChanged does any work, and its empty style matches SearchFragment treating empty input as
 * a back press.
 */
package co.jaldera.gamecenter.view.search;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import co.jaldera.gamecenter.R;

final class SearchTextWatcher implements TextWatcher
{
    final SearchFragment fragment;
    SearchTextWatcher(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable)
    {
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    @Override
    public final void onTextChanged(CharSequence cs, int i, int j, int k)
    {
        // Whitespace counts as text, so "  " shows the search style even though submitting it does
        // not search.
        if (!TextUtils.isEmpty(cs) && cs.length() != 0)
        {
            fragment.searchButton.setText("\u641C\u7D22");
            fragment.searchButton.setBackgroundResource(R.drawable.gc_selector_btn_green);
            fragment.searchButton.setTextColor(fragment.getResources().getColor(R.color.white));
            // Clearing the field with this delete button fires the watcher again, which hides the
            // button.
            fragment.deleteButton.setVisibility(View.VISIBLE);
        } else
        {
            fragment.searchButton.setText("\u53D6\u6D88");
            fragment.searchButton.setBackgroundResource(R.drawable.gc_selector_btn_white);
            fragment.searchButton.setTextColor(fragment.getResources().getColor(R.color.black));
            fragment.deleteButton.setVisibility(View.GONE);
        }
    }
}
