package framework.flash;

import android.content.Context;

/**
 * 生成交给root shell执行的脚本。
 * <p />
 * 每一行都以换行结束。recovery要做的步骤写进/cache/recovery/extendedcommand，
 * 重启进recovery后按顺序执行。
 * */
public class RecoveryScriptBuilder implements RomFlasher {

	private static final String EXTENDED_COMMAND = "/cache/recovery/extendedcommand";

	private final StringBuilder script = new StringBuilder();
	private String busybox = "busybox";
	private boolean commandStarted = false;

	@Override
	public void reset() {
		script.setLength(0);
		commandStarted = false;
	}

	/**
	 * 使用这个busybox执行后面的命令。
	 * */
	@Override
	public void deletePath(String path) {
		busybox = path;
		line("chmod 755 " + path);
	}

	/**
	 * 删除文件或目录。
	 * */
	@Override
	public void removePath(String path) {
		line(busybox + " rm -r " + path);
	}

	@Override
	public void addDirectory(String path) {
		line(busybox + " mkdir -p " + path);
	}

	@Override
	public void copyPath(String fromPath, String toPath) {
		line(busybox + " cp " + fromPath + " " + toPath);
	}

	@Override
	public void execute(String command) {
		line(command);
	}

	@Override
	public void logMessage(String message) {
		line("echo '" + message + "'");
	}

	@Override
	public void setSession(RecoveryPaths recoveryPaths) {
		line(busybox + " chmod 755 " + recoveryPaths.recoveryPath);
		line(busybox + " chmod 755 " + recoveryPaths.rebootPath);
	}

	@Override
	public void rebootTo(RebootMode mode, String toolboxPath) {
		switch (mode) {
		case RECOVERY:
			line(toolboxPath + " reboot recovery");
			break;
		case BOOTLOADER:
			line(toolboxPath + " reboot bootloader");
			break;
		default:
			line(toolboxPath + " reboot");
			break;
		}
	}

	/**
	 * 刷机测试：recovery只执行标记脚本。
	 * */
	@Override
	public void flashPackage(Context context, RecoveryPaths recoveryPaths, String markPath) {
		runScript(markPath);
	}

	@Override
	public void addPath(Context context, String markPath) {
		runScript(markPath);
	}

	/**
	 * 备份系统到backupPath。
	 * */
	@Override
	public void flashFile(Context context, RecoveryPaths recoveryPaths, String markPath, String backupPath) {
		copyFile(context, markPath, backupPath);
	}

	@Override
	public void copyFile(Context context, String markPath, String backupPath) {
		command("backup_rom(\"" + backupPath + "\");");
		runScript(markPath);
	}

	/**
	 * 从restorePath还原系统。
	 * */
	@Override
	public void restoreBackup(Context context, RecoveryPaths recoveryPaths, String markPath, String restorePath) {
		backupPartition(context, markPath, restorePath);
	}

	@Override
	public void backupPartition(Context context, String markPath, String restorePath) {
		command("restore_rom(\"" + restorePath + "\");");
		runScript(markPath);
	}

	/**
	 * 恢复出厂设置，然后执行重装脚本和标记脚本。
	 * */
	@Override
	public void flashWithBackup(Context context, RecoveryPaths recoveryPaths, String jalderaPath, String markPath) {
		mountAndCopy(context, jalderaPath, markPath);
	}

	@Override
	public void mountAndCopy(Context context, String jalderaPath, String markPath) {
		command("format(\"/data\");");
		runScript(jalderaPath);
		runScript(markPath);
	}

	/**
	 * 刷入sdcard上的rom，romPath相对于sdcard根目录。
	 * */
	@Override
	public void flashRom(Context context, RecoveryPaths recoveryPaths, String romPath, String jalderaPath, String markPath, boolean wipeData, boolean wipeCache) {
		final String path = romPath.startsWith("/sdcard") ? romPath
				: (romPath.startsWith("/") ? "/sdcard" + romPath : "/sdcard/" + romPath);
		flashUpdate(context, path, jalderaPath, markPath, wipeData, wipeCache);
	}

	@Override
	public void flashUpdate(Context context, String romPath, String jalderaPath, String markPath, boolean wipeData, boolean wipeCache) {
		if (wipeData) {
			command("format(\"/data\");");
		}
		if (wipeCache) {
			command("format(\"/cache\");");
		}
		command("install_zip(\"" + romPath + "\");");
		if (wipeData && jalderaPath != null) {
			runScript(jalderaPath);
		}
		runScript(markPath);
	}

	@Override
	public String readOutput() {
		return script.toString();
	}

	private void runScript(String path) {
		command("run_program(\"/sbin/sh\", \"" + path + "\");");
	}

	private void command(String recoveryCommand) {
		if (!commandStarted) {
			commandStarted = true;
			line(busybox + " rm -f " + EXTENDED_COMMAND);
		}
		line(busybox + " echo '" + recoveryCommand + "' >> " + EXTENDED_COMMAND);
	}

	private void line(String command) {
		script.append(command).append('\n');
	}
}
