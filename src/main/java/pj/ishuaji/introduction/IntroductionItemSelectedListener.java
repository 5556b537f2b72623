/*
 * Keeps the introduction indicator in step with the gallery by checking the radio button whose
 * index matches the selected page.
 */
package pj.ishuaji.introduction;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;

final class IntroductionItemSelectedListener implements AdapterView.OnItemSelectedListener {

    final ActIntroduction activity;

    IntroductionItemSelectedListener(final ActIntroduction activity) {
        this.activity = activity;
    }

    /**
     * Expects a RadioButton child at every gallery position; a missing child gives null and then a
     * NullPointerException, and a child of another type gives a ClassCastException.
     */
    @Override
    public final void onItemSelected(final AdapterView adapterView, final View view, final int position, final long id) {
        ((RadioButton) activity.indicatorGroup.getChildAt(position)).setChecked(true);
    }

    @Override
    public final void onNothingSelected(final AdapterView adapterView) {
        // do nothing
    }

}
