/*
 * Reads and writes the scaling governor of the first CPU core through shell processes.
 * readGovernor runs cat on the sysfs file and returns the first line of its output, or null when
 * the file is absent or the read fails. setGovernor pipes a quoted echo command into a su shell
 * and waits for that shell to exit.
 */
package app.temp.report;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;

/**
 * @category util
 */
public final class CpuGovernor {
	private final String tag = "SetCPU";
	private final String cpufreqPath = "/sys/devices/system/cpu/cpu0/cpufreq";

	/**
	 * 
	 * @return read cpu governor
	 */
	public static String readGovernor() {
		File file = new File(
				"/sys/devices/system/cpu/cpu0/cpufreq/scaling_governor");
		// Checking that the file exists first means no process is started when the sysfs node is
		// missing, and null is returned.
		if (file.exists()) {
			try {
				Process process = Runtime.getRuntime().exec(
						"cat /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor");
				DataInputStream in = new DataInputStream(
						process.getInputStream());
				try {
					return in.readLine();
				} finally {
					// The process is destroyed and its three streams closed whether or not
					// readLine succeeded.
					process.destroy();
					in.close();
					process.getOutputStream().close();
					process.getErrorStream().close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
    	return null;
	}

	/**
	 * 
	 * @param gov governor to set
	 * @return whether successful or not
	 */
	public static boolean setGovernor(String gov) {
		// Single-quote the value so the root shell treats it as one literal word
		String quoted = "'" + String.valueOf(gov).replace("'", "'\\''") + "'";
		String cmd = "echo " + quoted + " > /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor";
		try {
			Process p = Runtime.getRuntime().exec("su");
			DataOutputStream os = new DataOutputStream(p.getOutputStream());

			// The command goes to the su shell's standard input, and the trailing exit ends the
			// shell so that waitFor can return.
			os.writeBytes(cmd+"\n");
			os.writeBytes("exit\n");

			os.flush();
			p.waitFor();
			// true only means the shell ran until it exited; the exit status of the echo is not
			// read.
			return true;
		} catch (IOException ex) {
			// false is returned when su cannot be started or its input cannot be written.
			return false;
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return true;
	}

}
