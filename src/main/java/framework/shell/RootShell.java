/*
 * Keeps one su process as the app's shared shell, reading its stdout line by line and writing
 * commands to its stdin. getInstance creates it on first use and replaces it whenever the static
 * rooted flag is false, so a failed root check is retried on the next call. Construction runs id
 * and waits for uid=0, then extracts busybox and writes a script built by RecoveryScriptBuilder;
 * rooted is set true only when the script write succeeds. close shuts both streams and clears the
 * flag and the cached instance.
 */
package framework.shell;

import android.content.Context;

import framework.flash.RecoveryScriptBuilder;
import framework.flash.ResourceExtractor;
import framework.flash.RomFlasher;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 获取root权限。
 * */
public final class RootShell implements ShellSession {
	private static RootShell instance = null;
	private static boolean rooted = false;
	
	private Process process;
	private BufferedReader reader = null;
    private BufferedOutputStream writer = null;
    
    /**
     * synchronized so that two threads cannot start two su processes at once.
     */
    public synchronized static RootShell getInstance(final Context context) {
    	if (instance == null) {
    		instance = new RootShell(context);
    	} else if (!rooted) {
			((RootShell)instance).close();
			instance = new RootShell(context);
		}
		return instance;
    }

	private RootShell(Context context) {
		try {
			// An exec failure is printed and leaves rooted false, so the next getInstance replaces
			// this instance.
			process = Runtime.getRuntime().exec("su");
			writer = new BufferedOutputStream(process.getOutputStream());
			reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
			checkRoot(context);
		} catch (IOException e) {
			e.printStackTrace();
			rooted = false;
		}
	}

	private void checkRoot(Context context) {
		try {
			write("id\n");
            String result;
            // Lines are read until one contains uid=0. End of output returns early and leaves
            // rooted false.
            do {
                result = reader.readLine();
                if (result == null) {
                    return;
                }
            } while (!result.contains("uid=0"));
            rooted = installBusybox(context);
		} catch (IOException e) {
			e.printStackTrace();
			rooted = false;
		}
	}

	public static boolean isRooted() {
		return rooted;
	}
	
	/**
	 * A failure to extract busybox is printed and closes the shell before the script step runs.
	 */
	private boolean installBusybox(Context context) {
		try {
			ResourceExtractor.extractGzipResource("busybox", context.getApplicationContext());
		} catch (Exception ex) { 
			ex.printStackTrace();
			close();
		}
		final String busyboxPath = context.getFilesDir() + "/busybox";
		// The script text comes from readOutput after deletePath on the busybox file path, and it
		// is written without waiting for any output.
		final RomFlasher builder = new RecoveryScriptBuilder();
		builder.deletePath(busyboxPath);
		try {
			write(builder.readOutput());
		} catch (IOException e) {
			e.printStackTrace();
			close();
			return false;
		}
		return true;

	}

	@Override
	public final String readLine() throws IOException {
		return reader.readLine();
	}

	@Override
	public final void write(final String command) throws IOException {
		// getBytes uses the default charset, flush sends the command at once, and each command
		// must carry its own trailing newline.
		writer.write(command.getBytes());
		writer.flush();
	}

	@Override
	public final void close() {
		try {
			if (writer != null) {
				writer.close();
			}
		} catch (IOException ignored) {}
		try {
			if (reader != null) {
				reader.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Clearing both static fields here makes the next getInstance start a fresh su process.
		rooted = false;
		instance = null;
	}

}
