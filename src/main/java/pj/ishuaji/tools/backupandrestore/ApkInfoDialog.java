/*
 * Modal dialog that shows details of one backup file built by DefaultFlashFileFactory from a
 * prefix and a file name: name, path and date, plus the ROM version and phone model when they are
 * known. The confirm button dismisses the dialog and then notifies the listener set through
 * setListener; the cancel button only dismisses it. Rows whose value is null are hidden rather
 * than shown empty.
 */
package pj.ishuaji.tools.backupandrestore;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import framework.view.dialog.DialogListener;
import pj.ishuaji.R;
import pj.ishuaji.flash.install.DefaultFlashFileFactory;
import pj.ishuaji.flash.install.FlashFileInfo;

final class ApkInfoDialog extends Dialog implements View.OnClickListener {
    private DialogListener listener;
    private View confirmButton;
    private View cancelButton;

    public ApkInfoDialog(Context context, String prefix, final String flashFileName) {
        super(context, R.style.dialog);
        // The listener starts as DialogListener.NO_OP, so onClick can call it without checking for
        // null.
        this.listener = DialogListener.NO_OP;
        setContentView(R.layout.apkinfo);
        // Built once here, and every text field below reads from this object, so the factory must
        // return a non-null result.
        FlashFileInfo flashFile = DefaultFlashFileFactory.getInstance().createFlashFile(context, prefix, flashFileName);
        
        // 文件名称
        ((TextView) findViewById(R.id.file_name)).setText(getContext().getString(R.string.act_check_zip_filename, flashFile.fileName));
        // 文件路径
        ((TextView) findViewById(R.id.file_path)).setText(getContext().getString(R.string.act_check_zip_filepath, flashFile.filePath));
        
        // 备份时间
        ((TextView) findViewById(R.id.file_date)).setText(getContext().getString(R.string.act_check_zip_filedate, flashFile.date));
        
        // ROM版本
        TextView romVersion = (TextView) findViewById(R.id.file_rom);
        // A null version hides the whole row with GONE, so the row takes no space in the layout.
        if (null == flashFile.romVersion) {
            romVersion.setVisibility(View.GONE);
        } else {
        	romVersion.setText(getContext().getString(R.string.act_check_zip_romversion, flashFile.romVersion));
        }

        // 手机型号
        TextView mobileVersion = (TextView) findViewById(R.id.file_mobile);
        if (null == flashFile.mobileVersion) {
            mobileVersion.setVisibility(View.GONE);
        } else {
        	mobileVersion.setText(getContext().getString(R.string.act_check_zip_mobileversion, flashFile.mobileVersion));
        }
        
        // 确定、取消按钮
        confirmButton = this.findViewById(R.id.ok);
        confirmButton.setOnClickListener(this);
        cancelButton = this.findViewById(R.id.cancel);
        cancelButton.setOnClickListener(this);
    }

    /**
     * A null argument is ignored, so the listener already set, or NO_OP, stays in place.
     */
    final void setListener(DialogListener listner) {
        if (listner != null) {
            this.listener = listner;
        }
    }

	@Override
	public final void onClick(View v) {
	       // Buttons are matched by identity against the views saved in the constructor, and
	       // clicks from any other view do nothing.
	       if (v == this.confirmButton) {
	            this.dismiss();
	            // The dialog is dismissed before the callback runs, so the listener sees it
	            // already closed.
	            this.listener.onConfirm();
	        } else if (v == this.cancelButton) {
	            this.dismiss();
	        }
	}
}
