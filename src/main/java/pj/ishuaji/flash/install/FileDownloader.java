/*
 * Fetches files over the network into a destination path, reporting progress to a listener and
 * returning whether the file was saved. One method takes its source from app configuration, and
 * two take an ApkFileInfo's primary or secondary source.
 */
package pj.ishuaji.flash.install;

import android.content.Context;

import cn.seltavex.framework.download2.ProgressListener;

import pj.ishuaji.tools.superuser.ApkFileInfo;

public interface FileDownloader {

	boolean downloadFile(Context context, String destinationPath, ProgressListener listener);

	boolean downloadPrimary(Context context, ApkFileInfo fileInfo, String destinationPath, ProgressListener listener);

	boolean downloadSecondary(Context context, ApkFileInfo fileInfo, String destinationPath, ProgressListener listener);
}
