package framework.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import framework.view.dialog.DialogListener;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pj.ishuaji.R;

/**
 * Confirming removes the whole backup folder, the folder itself included, and tells the listener.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DeleteConfirmDialogTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void confirmDeletesFolder() throws Exception {
        File backup = tmp.newFolder("03%E6%9C%8801");
        new File(backup, "sub").mkdirs();
        FileOutputStream out = new FileOutputStream(new File(backup, "sub/a.apk"));
        out.write(1);
        out.close();
        final boolean[] confirmed = new boolean[1];

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DeleteConfirmDialog dialog = new DeleteConfirmDialog(activity, backup);
        dialog.setListener(new DialogListener() {
            public void onConfirm() {
                confirmed[0] = true;
            }

            public void onCancel() {
            }
        });
        dialog.show();
        assertTrue(((TextView) dialog.findViewById(R.id.msginfo)).getText().toString().contains("03月01"));
        dialog.findViewById(R.id.confirm).performClick();

        assertFalse(backup.exists());
        assertTrue(confirmed[0]);
        assertEquals(false, dialog.isShowing());
    }
}
