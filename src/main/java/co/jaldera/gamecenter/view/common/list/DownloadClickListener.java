/*
 * Handles taps on a list row's download button. It first checks that the network is available and
 * the SD card is mounted, and shows a toast if either fails. It then reads the row position from
 * the button's tag and looks that item up in the adapter's shared list. The item's current task
 * state decides the DownloadManager call: pause, resume, or add and start a new task. For a
 * finished download it launches the installed app or installs the APK from its download path.
 */
package co.jaldera.gamecenter.view.common.list;

import android.view.View;

import co.jaldera.framework.utils.common.DeviceState;
import co.jaldera.framework.utils.common.AppUtils;
import co.jaldera.framework.utils.common.ToastUtils;
import co.jaldera.framework.utils.download.DownloadInfo;
import co.jaldera.framework.utils.download.DownloadManager;
import co.jaldera.gamecenter.utils.DownloadPathUtils;
import co.jaldera.gamecenter.utils.StateTextUtils;

final class DownloadClickListener implements View.OnClickListener {

	final NetAppAdapter adapter;

	private final ViewHolder holder;

	DownloadClickListener(NetAppAdapter adapter, ViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public final void onClick(View v) {
		if (DeviceState.getInstance(this.adapter.context).isNetworkAvailable()) {
			if (DeviceState.getInstance(this.adapter.context).isSdCardMounted()) {
				// The tag is the position that NetAppAdapter.getView stores on every bind, so a
				// recycled button always points at the item it now shows. A tag that is not an
				// Integer makes this cast throw ClassCastException.
				final int position = (Integer) v.getTag();
				final NetAppItem item = this.adapter.items.get(position);
				DownloadManager manager = DownloadManager
						.getInstance(this.adapter.context);
				switch (item.taskState) {
				case Downloading: // 下载中
					manager.pauseTask(item.id);
					break;
				case Pause: // 暂停中，继续下载
					manager.resumeTask(item.id);
					this.holder.speedText.setText("已暂停");
					break;
				case Unknown: // 未知状态，开始下载
					DownloadInfo task = item.buildTask();
					manager.addTask(task);
					manager.startTask(task);
					this.holder.downloadButton
							.setText(StateTextUtils
									.getStateText(this.adapter.context,
											item.taskState));
					break;
				case Complete: {
					// 判断本地是否已安装
					if (AppUtils.isInstalled(this.adapter.context,
							item.packageName)) {
						AppUtils.launchApp(this.adapter.context,
								item.packageName);
					} else {// 未安装，打开下载路径
						String path = DownloadPathUtils
								.getApkPath(item.packageName);
						AppUtils.installApk(this.adapter.context, path);
					}
					break;
				}
				default:
					break;
				}
			} else {
				ToastUtils.show(adapter.context, "请检查是否插入sd卡");
			}
		} else {
			ToastUtils.show(adapter.context, "无网络,请检查是否连接网络!");
		}
	}
}
