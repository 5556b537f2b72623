/*
 * Unpacks the recovery archive into a scratch folder on /sdcard through a root shell. It then
 * rewrites the recovery, extra and reboot files in place with ByteCodec.decode and moves them to
 * /data/local/tmp/deleteme/, while extra is moved back out to /sdcard/ishuaji/tmp/extra. prepare
 * runs these steps in order and caches one instance that holds the resulting paths. A later
 * prepare call first runs cleanup on the cached instance, which deletes the working directories.
 * Each shell step writes a command batch and then reads lines until a marker line appears or the
 * output ends, so every call blocks until the shell reaches that point.
 */
package framework.flash;

import android.content.Context;

import cn.seltavex.framework.util.ByteCodec;
import cn.seltavex.framework.util.FrameworkConfig;

import framework.shell.RootShell;
import framework.shell.ShellSession;
import framework.storage.PathUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * recovery相关的路径和文件。
 * <p />
 * 脚本先解压到sdcard上，再移动到/data/local/tmp/deleteme/。
 * */
public final class RecoveryPaths {
	
	/**
	 * Application context kept from the constructor, so that cleanup can reach the root shell
	 * without holding on to an Activity.
	 */
	private final Context appContext;
	
	/**
	 * recovery脚本文件路径
	 * */
	public final String recoveryPath;
	
	/**
	 * reboot脚本文件路径
	 * */
	public final String rebootPath;
	
	/**
	 * /data/local/tmp里的recovery工作目录路径
	 * */
	public final String tempDirPath;
	
	/**
	 * sdcard里的extra文件夹路径。
	 * */
	public final String extraPath;
	
	/**
	 * 准备好recovery的脚本文件和extra文件夹。
	 * */
	public static RecoveryPaths prepare(final Context context) {
		// The previous instance is cleaned up before extraction because cleanup deletes
		// /data/local/tmp/deleteme/ and the sdcard scratch folder, which the new run is about to
		// fill.
		if (instance != null) {
			instance.cleanup();
			instance = null;
		}
		extractArchive(context, PathUtils.RECOVERY_IMAGE_PATH);
		// decodeFile throws FileNotFoundException only when the file exists but cannot be opened.
		// In that case the move step is skipped, yet an instance with the same fixed paths is
		// still returned.
		try {
			// Each file is decoded in place while it is still on sdcard, and a file that does not
			// exist is skipped without error.
			decodeFile("/sdcard/ishuaji/tmp/deleteme/recovery");
			decodeFile("/sdcard/ishuaji/tmp/deleteme/extra");
			decodeFile("/sdcard/ishuaji/tmp/deleteme/reboot");
			moveToDataPartition(context);
		} catch (FileNotFoundException ex) {}
		// The paths are fixed and do not depend on whether extraction or moving worked; extra
		// points at the sdcard location that moveToDataPartition relocates it to.
		instance = new RecoveryPaths(context, "/data/local/tmp/deleteme/recovery", 
				"/sdcard/ishuaji/tmp/extra", 
				"/data/local/tmp/deleteme/reboot", "/data/local/tmp/deleteme/");
		return instance;	
	}
	
	/**
	 * 删除临时目录，做一些cleanup。
	 * */
	public final void cleanup() {
		// An IOException from the shell is printed and swallowed, so cleanup never throws it.
		try {
			final ShellSession shellSession = RootShell.getInstance(appContext);
			shellSession.write(
					BUSYBOX + " rm -r " + tempDirPath + "\n"
					+ BUSYBOX + " rm -r /sdcard/ishuaji/tmp/deleteme/\n"
					+ "echo 'RunComplete'\n");
			//等到读到执行结束标记（或者输出结束）再return
			String result;
			// The wait stops on a line that contains RunComplete but not echo, so a shell that
			// repeats the command text does not end it early. A null line at the end of the stream
			// also stops it.
			do {
				result = shellSession.readLine();
			} while (result != null 
					&& (!result.contains("RunComplete") || result.contains("echo")));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	//缓存的唯一实例
	private static RecoveryPaths instance = null;
	/**
	 * Commands run busybox by its bare name, which the root shell resolves.
	 */
	private static final String BUSYBOX = "busybox";
	
	private RecoveryPaths(
			final Context context,
			final String recoveryPath,
			final String extraPath,
			final String rebootPath,
			final String tempDirPath) {
		// Only the application context is kept, so the cached static instance does not hold the
		// Activity that was passed to prepare.
		this.appContext = context.getApplicationContext();
		this.recoveryPath = recoveryPath;
		this.extraPath = extraPath;
		this.rebootPath = rebootPath;
		this.tempDirPath = tempDirPath;
	}
	
	/**
	 * 解压出recovery脚本
	 * 
	 * @param context android应用上下文
	 * @param archiveName 压缩包的绝对路径
	 * @return 总是返回true
	 * */
	private static boolean extractArchive(
			final Context context, final String archiveName) {
		// When the archive is missing, no command runs and the method still returns true, so
		// prepare cannot tell whether extraction happened.
		if (new File(archiveName).exists()) {
			try {
				//准备工作
				final ShellSession shellSession = RootShell.getInstance(context);
				// FrameworkConfig is initialised here, before hasSecondaryStorage is queried
				// below.
				FrameworkConfig.init(context);
				final StringBuilder sb = new StringBuilder();
				//删除上次建立的目录
				sb.append(BUSYBOX + " rm -r /sdcard/ishuaji/tmp/deleteme/\n");
				//建立目录
				sb.append(BUSYBOX + " mkdir -p /sdcard/ishuaji/tmp/deleteme/\n");
				//解包目录
				sb.append(BUSYBOX + " tar -xzvf " + archiveName 
						+ " -C /sdcard/ishuaji/tmp/deleteme/\n");
				//另一个存储根目录下同样解包一份
				if (FrameworkConfig.hasSecondaryStorage()) {
					// The secondary path is built by swapping the /sdcard prefix; for example, a
					// root of /mnt/sdcard2 gives /mnt/sdcard2/ishuaji/tmp/deleteme/.
					final String syncFlashPath = "/sdcard/ishuaji/tmp/deleteme/".replace(
							"/sdcard", FrameworkConfig.getSecondaryStorageRoot());
					sb.append(BUSYBOX + " rm -r "+ syncFlashPath +"\n");
					sb.append(BUSYBOX + " mkdir -p "+ syncFlashPath +"\n");
					sb.append(BUSYBOX + " tar -xzvf " + archiveName + " -C " + syncFlashPath + "\n");
				}
				// The marker comes after both tar commands in the batch, so seeing it means
				// extraction has run.
				sb.append(BUSYBOX + " echo 'RunProcessComplete'\n");
				shellSession.write(sb.toString());
				//等待脚本执行结束
				String result;
				// Uses the same wait rule as cleanup: it needs a marker line without echo, or end
				// of output.
				do {
					result = shellSession.readLine();
				} while (result != null 
						&& (!result.contains("RunProcessComplete") 
								|| result.contains("echo")));
			} catch (IOException ignored) {}
		}
		return true;
	}
	
	/**
	 * 把/sdcard/ishuaji/tmp/deleteme目录内容移动到/data/local/tmp/deleteme/，
	 * 同时把/data/local/tmp/deleteme/extra移动到/sdcard/ishuaji/tmp/extra
	 * <p />
	 * 这些目录是留给recovery用的。
	 * 
	 * @param context android应用上下文
	 * @return 总是返回true
	 * */
	private static boolean moveToDataPartition(final Context context) {
		// IOExceptions are dropped, and true is returned either way.
		try {
			final ShellSession shellSession = RootShell.getInstance(context);
			FrameworkConfig.init(context);
			final StringBuilder sb = new StringBuilder();
			// With secondary storage, the batch also sets permissions on the working directory and
			// removes the secondary copy that extractArchive made.
			if (FrameworkConfig.hasSecondaryStorage()) {
				//另一个存储根目录下的解包目录
				final String syncFlashPath = "/sdcard/ishuaji/tmp/deleteme/".replace(
						"/sdcard", FrameworkConfig.getSecondaryStorageRoot());
				//删除recovery所需的临时目录
				sb.append(BUSYBOX + " rm -r /data/local/tmp/deleteme/\n");
				//建立recovery所需的临时目录
				sb.append(BUSYBOX + " mkdir -p /data/local/tmp/deleteme/\n");
				//把解包出的文件移动到recovery所需的临时目录
				sb.append(BUSYBOX + " mv /sdcard/ishuaji/tmp/deleteme/* /data/local/tmp/deleteme/\n");

				// extra leaves the data directory for /sdcard/ishuaji/tmp/extra, which is the
				// extraPath that prepare returns.
				sb.append(BUSYBOX + " mv /data/local/tmp/deleteme/extra /sdcard/ishuaji/tmp/extra\n");
				//修改recovery所需的临时目录读写权限
				sb.append(BUSYBOX + " chmod 777 /data/local/tmp/deleteme/\n");
				sb.append("chmod 777 /data/local/tmp/deleteme/\n");
				// The marker is echoed before the scratch folders are removed, so the wait below
				// can return while those rm commands are still queued.
				sb.append(BUSYBOX + " echo 'RunProcessComplete'\n");
				sb.append(BUSYBOX + " rm -r /sdcard/ishuaji/tmp/deleteme/\n");
				sb.append(BUSYBOX + " rm -r "+ syncFlashPath +"\n");
			} else {
				//删除recovery所需的临时目录
				sb.append(BUSYBOX + " rm -r /data/local/tmp/deleteme/\n");
				//建立recovery所需的临时目录
				sb.append(BUSYBOX + " mkdir -p /data/local/tmp/deleteme/\n");
				//把解包出的文件移动到recovery所需的临时目录
				sb.append(BUSYBOX + " mv /sdcard/ishuaji/tmp/deleteme/* /data/local/tmp/deleteme/\n");

				sb.append(BUSYBOX + " mv /data/local/tmp/deleteme/extra /sdcard/ishuaji/tmp/extra\n");
				sb.append(BUSYBOX + " echo 'RunProcessComplete'\n");
				sb.append(BUSYBOX + " rm -r /sdcard/ishuaji/tmp/deleteme/\n");
			}	
			
			shellSession.write(sb.toString());
			//等待脚本执行结束
			String result;
			do {
				result = shellSession.readLine();
			} while (result != null 
					&& (!result.contains("RunProcessComplete") 
							|| result.contains("echo")));
		} catch (IOException e) {
		}
		return true;
	}
	
	/**
	 * Reads the whole file into one array sized from its length, decodes it with ByteCodec, and
	 * writes the result back under the same name.
	 */
	private static void decodeFile(final String filename) throws FileNotFoundException {
        final File file = new File(filename);
        if (file.exists()) {
            final byte[] fileData = new byte[(int) file.length()];
            final FileInputStream fis = new FileInputStream(file);
            try {
                fis.read(fileData);
                fis.close();
                final byte[] decodeData = ByteCodec.decode(fileData);
                // The original is deleted and then recreated with mode rws, so content and
                // metadata updates are written synchronously.
                file.delete();
                final RandomAccessFile raf = new RandomAccessFile(filename, "rws");
                raf.seek(0L);
                raf.setLength(decodeData.length);
                raf.write(decodeData);
                raf.close();
            } catch (IOException ignored) {
            }
        }
    }
}
