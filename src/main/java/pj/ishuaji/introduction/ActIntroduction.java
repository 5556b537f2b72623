/*
 * Shows the introduction screen, a gallery of intro pages with a radio-group indicator that
 * follows the selected page. The gallery adapter and the selection listener both hold this
 * activity, and the listener reads its indicatorGroup field. The back and search keys are
 * consumed, so they do not close the screen.
 */
package pj.ishuaji.introduction;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Gallery;
import android.widget.RadioGroup;

import framework.view.dialog.BaseActivity;
import pj.ishuaji.R;

public final class ActIntroduction extends BaseActivity {

    /**
     * Assigned in onCreate; the selection listener checks the child of this group at the selected
     * position.
     */
    RadioGroup indicatorGroup;

    @Override
    protected final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final View galleryView = getLayoutInflater().inflate(R.layout.introduction_gallery, null);
        final Gallery gallery = (Gallery) galleryView.findViewById(R.id.introduction_gallery);
        gallery.setAdapter(new IntroductionGalleryAdapter(this));
        setContentView(galleryView);
        // Looked up only after setContentView, because the activity's findViewById searches the
        // content view that has been installed.
        indicatorGroup = (RadioGroup) findViewById(R.id.introduction_gallery_indicator);
        // Attached after indicatorGroup is assigned, because the listener dereferences that field.
        gallery.setOnItemSelectedListener(new IntroductionItemSelectedListener(this));
    }

    @Override
    public final boolean onKeyDown(final int keyCode, final KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_SEARCH:
            case KeyEvent.KEYCODE_BACK:
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

}
