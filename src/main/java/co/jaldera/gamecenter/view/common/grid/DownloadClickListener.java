/*
 * Handles taps on a grid cell's action button. It first checks for a network connection and a
 * mounted SD card, then reads the item's position from the button's tag. It acts on that item's
 * status through the DownloadManager singleton: Downloading pauses, Pause resumes, Complete opens
 * or installs, and Unknown installs a saved file, opens an installed app or registers and starts a
 * new download.
 */
package co.jaldera.gamecenter.view.common.grid;

import android.view.View;

import co.jaldera.framework.utils.common.AppUtils;
import co.jaldera.framework.utils.common.DeviceState;
import co.jaldera.framework.utils.common.ToastUtils;
import co.jaldera.framework.utils.download.DownloadManager;
import co.jaldera.gamecenter.utils.DownloadTaskFactory;
import co.jaldera.gamecenter.utils.FileType;

import java.io.File;

final class DownloadClickListener implements View.OnClickListener {
    final DownloadAdapter adapter;

    DownloadClickListener(DownloadAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        // Both checks come before any status handling, so even opening an installed app is refused
        // without a network or a mounted card.
        if (!DeviceState.getInstance(adapter.context).isNetworkAvailable()) {
            ToastUtils.show(adapter.context, "无网络,请检查是否连接网络!");
            return;
        }

        if (!DeviceState.getInstance(adapter.context).isSdCardMounted()) {
            ToastUtils.show(adapter.context, "请检查是否插入sd卡");
            return;
        }

        // The tag is the Integer set by DownloadAdapter.getView on every bind.
        final int index = Integer.class.cast(v.getTag());
        final DownloadItem item = (DownloadItem) adapter.items.get(index);
        final DownloadManager downloadManager = DownloadManager.getInstance(adapter.context);
        
        // Waiting and Installing have no case, so taps in those states do nothing.
        switch (item.status) {
        case Downloading:
            downloadManager.pause(item.id);
            break;

        case Pause:
            downloadManager.start(item.id);
            break;

        case Complete:
            if (AppUtils.isInstalled(adapter.context, item.packageName)) {
            	AppUtils.launch(adapter.context, item.packageName);
                return;
            }
            AppUtils.installApk(adapter.context, item.savePath);
            break;
            
        case Unknown:
        	File downloadFile = new File(item.savePath);
        	if (downloadFile.exists()) {
                AppUtils.installApk(adapter.context, item.savePath);
        	} else {
        		if (AppUtils.isInstalled(adapter.context, item.packageName)) {
                	AppUtils.launch(adapter.context, item.packageName);
                    return;
                }
        		
            	// The task is registered before start because start takes only the id.
            	downloadManager.addTask(
            			DownloadTaskFactory.create(item.id, item.appName, item.apkPath,
            					FileType.Apk, item.savePath, item.iconPath, item.packageName));
            	downloadManager.start(item.id);
        	}
            
            break;
        }
    }
}
