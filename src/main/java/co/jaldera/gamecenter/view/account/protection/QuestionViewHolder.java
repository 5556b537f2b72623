package co.jaldera.gamecenter.view.account.protection;

import android.widget.TextView;

/**
 * The text of a question row, found once and kept as the row's tag.
 */
final class QuestionViewHolder {
    final QuestionAdapter adapter;
    TextView textView;

    QuestionViewHolder(QuestionAdapter adapter) {
        this.adapter = adapter;
    }
}
