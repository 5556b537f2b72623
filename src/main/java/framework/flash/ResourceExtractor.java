/*
 * Copies raw resources into the app's private files directory, either as they are, after gunzip,
 * or after ByteCodec.decode. Each target is opened world-readable and forced to disk before it is
 * closed.
 */
package framework.flash;

import android.content.Context;

import cn.seltavex.framework.util.ByteCodec;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import pj.ishuaji.R;

/**
 * 释放资源文件。
 * */
public final class ResourceExtractor {
	
	/**
	 * 把资源拷贝成文件
	 * 
	 * @param id 资源id
	 * @param filename 目标文件名
	 * */
	public static void copyRawResource(
			final int id, final String filename, final Context context) 
		throws IOException {
		final InputStream is = context.getResources().openRawResource(id);
		final FileOutputStream fos = 
				context.openFileOutput(filename, Context.MODE_WORLD_READABLE);
		// Copies in 1 KB chunks until read returns -1; a read of 0 bytes writes nothing and the
		// loop continues.
		final byte[] buffer = new byte[1024];
		while (true) {
			final int len = is.read(buffer);
			if (len < 0) {
				break;
			}
			fos.write(buffer, 0, len);
		}
		is.close();
		// force(true) pushes both content and metadata to the device before flush and close.
		fos.getChannel().force(true);
		fos.flush();
		fos.close();
	}
	
	/**
	 * 把gzip压缩的资源解压成文件。
	 * 
	 * @param filename 目标文件名
	 * */
	public static void extractGzipResource(
			final String filename, final Context context) throws IOException {
		// The source resource is always busybox_gz; only the output file name comes from the
		// caller.
		final InputStream is =  context.getResources().openRawResource(
				R.raw.busybox_gz);
		final FileOutputStream fos = 
			context.openFileOutput(
					filename, Context.MODE_WORLD_READABLE);
		// The gzip stream wraps the resource stream, so closing gis also closes is.
		final GZIPInputStream gis = new GZIPInputStream(is);
		final byte[] buffer = new byte[1024];
		while (true) {
			int len = gis.read(buffer);
			if (len < 0) {
				break;
			}
			fos.write(buffer, 0, len);
		}

		gis.close();
		fos.getChannel().force(true);
		fos.flush();
        fos.close();
	}
	
	/**
	 * 把资源解码然后拷贝成文件
	 * 
	 * @param filename 目标文件名
	 * */
	public static void decodeResource(
			final String filename, final Context context) throws IOException {
		final InputStream is = 
			context.getResources().openRawResource(R.raw.classes_dex);
		final FileOutputStream fos = 
				context.openFileOutput(filename, Context.MODE_WORLD_READABLE);
		// The buffer is sized by available() and filled with one read, and then the decoded bytes
		// are written in a single call.
		final byte[] buffer = new byte[is.available()];
		is.read(buffer);
		fos.write(ByteCodec.decode(buffer));
		is.close();
		fos.getChannel().force(true);
		fos.flush();
		fos.close();
	}
}
