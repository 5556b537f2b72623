/*
 * Declares an activity that only runs the base class onCreate and sets no content of its own.
 */
package pj.ishuaji.pkg;

import android.os.Bundle;

import framework.view.dialog.BaseActivity;

public class ActFlashPkg extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
