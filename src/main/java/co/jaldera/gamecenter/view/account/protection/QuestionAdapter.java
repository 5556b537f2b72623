/*
 * Spinner adapter over a fixed array of question strings. Positions index the array directly, the
 * item is the string itself and the id is the position. Rows are inflated from
 * gc_spinner_regist_work_item and reused through a view holder kept in the row's tag.
 */
package co.jaldera.gamecenter.view.account.protection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import co.jaldera.gamecenter.ResourceIds;
import co.jaldera.gamecenter.ResourceLayouts;

final class QuestionAdapter extends BaseAdapter {
    private final Context context;
    private final String[] questions;
    private final int count;

    QuestionAdapter(ProtectionFragment fragment, String[] questions) {
        this.context = fragment.getActivity();
        this.questions = questions;
        this.count = this.questions.length;
    }

    @Override
    public final int getCount() {
        return count;
    }

    @Override
    public final Object getItem(int position) {
        return questions[position];
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        QuestionViewHolder holder = null;

        // A row is inflated only when no recycled view is given. A recycled view is expected to
        // carry the QuestionViewHolder set by an earlier call.
        if (convertView == null && questions.length != 0) {
            holder = new QuestionViewHolder(this);
            // A null root inflates the row without attaching it to any parent.
            convertView = LayoutInflater.from(context).inflate(
                            ResourceLayouts.gc_spinner_regist_work_item, null);
            holder.textView = (TextView) convertView.findViewById(ResourceIds.itemText);
            convertView.setTag(holder);
        } else {
            holder = (QuestionViewHolder) convertView.getTag();
        }

        // Text is set on every call, fresh or recycled, so a reused row always shows the question
        // at this position.
        holder.textView.setText(questions[position]);

        return convertView;
    }
}
