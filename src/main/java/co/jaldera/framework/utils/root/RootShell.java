/*
 * Keeps one long-lived "su" process for the whole app, so callers can write command lines to it
 * and read its output line by line. requestRoot must succeed first: it starts the process, sets up
 * the two static streams and confirms root by running "id". Until rootAvailable is true, execute
 * does nothing and readLine returns null. Any I/O failure closes both streams and clears the
 * flags, so requestRoot must be called again before further use. All state is static and shared by
 * every caller.
 */
package co.jaldera.framework.utils.root;

import android.text.TextUtils;

import co.jaldera.framework.utils.common.StreamUtils;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

public final class RootShell {
	/**
	 * Set while requestRoot runs, so a second call made meanwhile returns false instead of
	 * starting another process.
	 */
	private static boolean			checking = false;
	private static boolean			rootAvailable = false;
		
    private static BufferedOutputStream shellInput = null;
    private static BufferedReader shellOutput = null;
    
    // 执行命令
    public static void execute(String cmd) {
    	if(!rootAvailable) return;
    	if(TextUtils.isEmpty(cmd)) return;
    	
    	// Adds a trailing newline when it is missing so the shell runs the command at once; for
    	// example "id" becomes "id\n".
    	String writeString = cmd.endsWith("\n") ? cmd : cmd + "\n";
    	try {
    		shellInput.write(writeString.getBytes());
    		shellInput.flush();
    	}catch (IOException ex) {
			ex.printStackTrace();
    		closeStreams();
		}
    }
    
    // 是否有su文件
    public static boolean hasSuFile() {
    	File f1 = new File("/system/bin/su");
    	File f2 = new File("/system/xbin/su");
		// True if either fixed path exists; this says nothing about whether root is actually
		// granted.
		return (f1.exists() || f2.exists());
    }
	
	public static boolean isRooted() {
		return rootAvailable;
	}
	
    public static boolean requestRoot() {
    	// Once root is confirmed, the existing process is reused and no new su is started.
    	if( rootAvailable ) return true;
    	if( checking ) return false;
    	
    	checking = true;
    	Process process = null;
    	try {
            process = Runtime.getRuntime().exec("su");

            shellOutput = new BufferedReader(new InputStreamReader(process.getInputStream()));
            shellInput = new BufferedOutputStream(process.getOutputStream());
            
            rootAvailable = verifyRootUid();
            return rootAvailable;
        }catch (Exception ex) {
        	ex.printStackTrace();
        	rootAvailable = false;
        }finally {
        	checking = false;
        	// On failure the process and its streams are torn down; on success they stay open for
        	// later execute and readLine calls.
        	if (!rootAvailable && process != null) {
        		closeStreams();
        		process.destroy();
        	}
        }
    	return false;
    }
    
    // 读取行
    public static String readLine() {
    	if (!rootAvailable) return null;
    	
    	try {
    		return shellOutput.readLine();
    	}catch (IOException ex) {
			ex.printStackTrace();
    		closeStreams();
		}
    	return null;
    }
    
    // 检查是否获得root权限
    private static boolean verifyRootUid() throws IOException {
        shellInput.write("id\n".getBytes());
        shellInput.flush();
        
        // 读取信息行
        String line = null;
        // Reads until a line shows both uid=0 and gid=0; if no such line comes, this blocks until
        // the shell closes its output and then yields false.
        while ((line = shellOutput.readLine()) != null) {
            if (line.contains("uid=0") && line.contains("gid=0")) {
                return true;
            }
        }
        return false;
    }
	
    /**
     * Also clears rootAvailable, so execute and readLine become no-ops until root is requested
     * again.
     */
    private static void closeStreams() {
    	StreamUtils.close(shellOutput);
    	StreamUtils.close(shellInput);
		rootAvailable = false;
		checking = false;
    }
}
