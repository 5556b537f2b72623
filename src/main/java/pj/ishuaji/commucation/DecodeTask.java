/*
 * Unpacks a gzipped tar bundle into a target directory, then decodes three of the unpacked files
 * in place. execute feeds busybox mkdir and tar commands to a sh process. The run counts as
 * successful only when the shell echoes a marker after tar exits with status zero. The decoder
 * then runs over reboot, extra and recovery inside the target directory. onResult only logs the
 * outcome.
 */
package pj.ishuaji.commucation;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;

import cn.seltavex.framework.util.ByteCodec;

public final class DecodeTask implements Task {

    private final String bundlePath;
    private final String targetDir;

    DecodeTask(final String bundlePath, final String targetDir) {
        this.bundlePath = bundlePath;
        this.targetDir = targetDir;
    }

    /**
     * Reads the whole file into memory, decodes it with ByteCodec, and rewrites the same path with
     * the decoded bytes. A missing file is skipped and still counts as success. The int cast
     * limits files to under 2 GB.
     */
    private static void decodeFileInPlace(final String path) throws IOException {
        final File inFile = new File(path);
        if (inFile.exists()) {
            byte[] buf = new byte[(int) inFile.length()];
            final FileInputStream fis = new FileInputStream(inFile);
            fis.read(buf);
            fis.close();

            buf = ByteCodec.decode(buf);
            // The file is deleted before the rewrite, so the decoded bytes go into a newly created
            // file. If the write then fails, the path is left without the file.
            inFile.delete();

            // Mode "rws" writes content and metadata to storage synchronously.
            RandomAccessFile raf = new RandomAccessFile(path, "rws");
            raf.seek(0L);
            raf.setLength(buf.length);
            raf.write(buf);
            raf.close();
        }
    }

    // 用单引号包裹参数，避免路径被 shell 解释
    private static String shellQuote(final String arg) {
        // Each embedded quote closes the quoting, adds an escaped quote and reopens it; for
        // example it's becomes 'it'\''s'.
        return "'" + arg.replace("'", "'\\''") + "'";
    }

    @Override
    public final void onResult(final boolean result) {
        GreenBeanLog.getInstance();
        if (result) {
            GreenBeanLog.log("DecodeSuccess");
        } else {
            GreenBeanLog.log("DecodeFail");
        }

    }

    @Override
    public final boolean execute() {
        boolean result = false;
        // A null path, or a bundle that is missing or not a regular file, skips the shell and
        // leaves the result false.
        if (bundlePath != null && targetDir != null) {
            if (new File(bundlePath).exists() && new File(bundlePath).isFile()) {
                Process process = null;
                OutputStream out = null;
                BufferedReader in = null;
                String line;
                try {
                    process = Runtime.getRuntime().exec("sh");

                    out = process.getOutputStream();

                    in = new BufferedReader(new InputStreamReader(process.getInputStream()));

                    StringBuilder builder = new StringBuilder();
                    String mkdirTarget = "busybox mkdir -p " + shellQuote(targetDir) + "\n";
                    builder.append(mkdirTarget);
                    String tarCmd = "busybox tar -xzvf " + shellQuote(bundlePath) + " -C " + shellQuote(targetDir) + "\n";
                    builder.append(tarCmd);
                    // $? holds tar's exit status, so the marker is printed only when extraction
                    // succeeded. exit ends the shell, so readLine reaches end of stream.
                    builder.append("[ $? -eq 0 ] && echo 'ExcuteComolete'; exit\n");
                    out.write(builder.toString().getBytes());
                    out.flush();
                    // The verbose tar listing on stdout is read and ignored until the marker
                    // appears; stderr is not read.
                    while ((line = in.readLine()) != null) {
                        // Lines containing echo are skipped so that an echoed copy of the command
                        // itself is not taken for the marker.
                        if (line.contains("ExcuteComolete") && (!line.contains("echo"))) {
                            result = true;
                            break;
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // The shell is destroyed on every path, including after an early break or an
                    // exception.
                    if (process != null)
                        process.destroy();
                }
            }
        }

        String recovery;
        String reboot;
        String extra;
        if (result) {
            // A separator is added only when missing; for example, /data/x becomes
            // /data/x/recovery.
            if (targetDir.endsWith("/")) {
                recovery = targetDir + "recovery";
                reboot = targetDir + "reboot";
                extra = targetDir + "extra";
            } else {
                recovery = targetDir + "/recovery";
                reboot = targetDir + "/reboot";
                extra = targetDir + "/extra";
            }
            try {
                // Files are decoded in the order reboot, extra, recovery. The first IOException
                // stops the sequence and returns false.
                decodeFileInPlace(reboot);
                decodeFileInPlace(extra);
                decodeFileInPlace(recovery);
                return true;
            } catch (IOException e) {
                return false;
            }

        } else
            return false;
    }

}
