/*
 * Turns the framework's DownloadTask records into display rows for the download list. listRunning
 * and listFinished each call FrameworkConfig.init before isAvailable, and return an empty list
 * when the framework is unavailable. Tasks of type Act, Dialog or Private are skipped. Tasks that
 * are Downloading, Waiting or Paused count as running; Complete tasks count as finished only while
 * their file still exists on disk. Each kept task is copied into a DownloadItem by toItem, and
 * toTask later resolves a row back to a task through a DownloadManager.
 */
package pj.ishuaji.downloading;

import android.content.Context;

import cn.seltavex.framework.download.DownloadStatus;
import cn.seltavex.framework.download.DownloadTask;
import cn.seltavex.framework.util.FrameworkConfig;
import cn.seltavex.framework.util.SizeFormatter;
import cn.seltavex.framework.util.SizeUnit;
import pj.ishuaji.download.DownloadManager;
import pj.ishuaji.download.TaskType;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

final class DownloadItem {
	//定义一些公共的信息
	final long taskId;	//任务ID
	final String title;	//显示的title
	final String category;	//类型
	final String sizeText;	//格式化之后的大小
	final String path;
	final TaskType type;	//任务类型
	/**
	 * status is the only non-final field, so it can be changed after the row is built; every other
	 * value keeps what it had when the task was copied.
	 */
	DownloadStatus status;	//状态
	
	final String extra;
	
	private DownloadItem(long taskId, String title, String category, TaskType type, String path, String sizeText,
			DownloadStatus status, String extra) {
		super();
		this.taskId = taskId;
		this.title = title;
		this.category = category;
		this.type = type;
		this.path = path;
		this.sizeText = sizeText;
		this.status = status;
		this.extra = extra;
	}
	
	/**
	 * With totalBytes of 0, sizeText is "0MB" and the formatter is not called; any other size is
	 * formatted in MB and given an "MB" suffix. Every branch takes the path from dt.filePath. Only
	 * the category label differs, and any type not listed gets "未知".
	 */
	private static DownloadItem toItem(DownloadTask dt) {
		String category;
		String path;
		long taskId = dt.id;
		String title = dt.title;
		TaskType type = DownloadManager.typeOf(dt);
		DownloadStatus status = dt.status;
		String extra = dt.extra;
		String sizeText = dt.totalBytes == 0? "0MB" : SizeFormatter.getInstance().format(dt.totalBytes, SizeUnit.MB) + "MB";
		switch (type) {
		case Soft:
			category = "软件";
			path = dt.filePath;
			break;
		case Game:
			category = "游戏";
			path = dt.filePath;
			break;
		case Rom:
			category = "刷机包";
			path = dt.filePath;
			break;
		default:
			category = "未知";
			path = dt.filePath;
			break;
		}
		return new DownloadItem(taskId, title, category, type, path, sizeText, status, extra);
	}
	
	/**
	 * Every element of all must be a DownloadTask, or the cast throws ClassCastException; an empty
	 * input gives an empty list.
	 */
	final static List listRunning(Context context, List all) {
		List running = new LinkedList();
		FrameworkConfig.init(context);
		if (FrameworkConfig.isAvailable()) {
			for (Object o : all) {
				DownloadTask dt = (DownloadTask) o;
				if (DownloadManager.typeOf(dt) == TaskType.Act 
						|| DownloadManager.typeOf(dt) == TaskType.Dialog
						|| DownloadManager.typeOf(dt) == TaskType.Private) {
					continue;
				}
				if (dt.status == DownloadStatus.Downloading 
						|| dt.status == DownloadStatus.Waiting 
						|| dt.status == DownloadStatus.Pause) {
					running.add(DownloadItem.toItem(dt));
				}
			}
		}
		return running;
	}
	
	final static List listFinished(Context context, List all) {
		List finished = new LinkedList();
		FrameworkConfig.init(context);
		if (FrameworkConfig.isAvailable()) {
			for (Object o : all) {
				DownloadTask dt = (DownloadTask) o;
				if (DownloadManager.typeOf(dt) == TaskType.Act 
						|| DownloadManager.typeOf(dt) == TaskType.Dialog
						|| DownloadManager.typeOf(dt) == TaskType.Private) {
					continue;
				}
				if (dt.status == DownloadStatus.Complete) {
					// A completed task whose file has been removed from disk is left out of the
					// finished list.
					if (new File(dt.filePath).exists()) {
						finished.add(DownloadItem.toItem(dt));
					}
				}
			}
		}
		return finished;
	}
	
	/**
	 * Resolves the row back to a task through the manager, using this row's id and type together
	 * as the key.
	 */
	final DownloadTask toTask(DownloadManager dm) {
		return dm.getTask(taskId, type);
	}
}
