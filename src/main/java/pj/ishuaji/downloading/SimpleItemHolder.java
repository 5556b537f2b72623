/*
 * View holder for one finished-download row, created once per inflated row and kept as its tag so
 * getView avoids repeated view lookups.
 */
package pj.ishuaji.downloading;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class SimpleItemHolder
{
    final SimpleItemAdapter adapter;
    TextView nameView;
    TextView descView;
    ImageView iconView;
    TextView sizeView;
    View rootView;

    SimpleItemHolder(final SimpleItemAdapter adapter)
    {
        this.adapter = adapter;
    }
}
