package pj.ishuaji.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * @class: AlwaysMarqueeTextView
 *
 * <p>A TextView that always reports focus so its marquee keeps running.</p>
 */

public class AlwaysMarqueeTextView extends TextView {

    public AlwaysMarqueeTextView(Context context) {
        super(context);
    }

    public AlwaysMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlwaysMarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean isFocused() {
        return true;
    }

}
