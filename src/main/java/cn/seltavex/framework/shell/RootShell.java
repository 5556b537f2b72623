/*
 * Checks for root by starting su, writing id, and scanning the output for the first line that
 * contains uid=. When that line shows uid=0, the su process stays open: its output stream and
 * reader are kept, and a ShellReaderThread keeps reading further lines. The constructor runs the
 * probe, and getInstance hands out a lazily created singleton. close() clears that singleton, so
 * the next getInstance call probes again. The running and closing flags make isRooted report false
 * while a probe or close is under way.
 */
package cn.seltavex.framework.shell;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class RootShell implements RootAccess {
    private static RootAccess instance;
    private boolean rooted = false;
    private boolean running = false;
    private boolean closing = false;
    private BufferedOutputStream writer;
    /**
     * Package-private so ShellReaderThread can read su's output; null unless a rooted shell is
     * held.
     */
    BufferedReader reader;
    /**
     * A copy-on-write list can be walked from the reader thread without locking; close() empties
     * it.
     */
    List listeners = new CopyOnWriteArrayList();
    private ShellReaderThread readerThread;
    private Executor executor = Executors.newSingleThreadExecutor();

    private RootShell() {
        detectRoot();
    }

    public static RootAccess getInstance() {
        if(instance == null) {
            instance = new RootShell();
        }
        return instance;
    }

    /**
     * Resets any earlier state through close() before probing. close() also clears the static
     * instance, which is harmless here because getInstance stores the new object only after the
     * constructor returns.
     */
    private synchronized void detectRoot() {
        // Set before close() so isRooted stays false for the whole probe, even after close()
        // resets closing.
        this.running = true;
        this.close();
        Process shell = null;

        try {
            // If su cannot be started, exec throws IOException and the device counts as not
            // rooted.
            shell = Runtime.getRuntime().exec("su");
            BufferedOutputStream output = new BufferedOutputStream(shell.getOutputStream());
            // Under root, id prints a line such as "uid=0(root) gid=0(root)", which the loop below
            // looks for.
            byte[] b = "id\n".getBytes();
            output.write(b);
            output.flush();
            BufferedReader reader = new BufferedReader(new InputStreamReader(shell.getInputStream()));

            String line;
            // readLine blocks until su prints a line or ends its output.
            while((line = reader.readLine()) != null) {
                if(line.contains("uid=")) {
                    break;
                }
            }

            // the shell ended without reporting an id
            if(line == null) {
                return;
            }

            // Any other uid means su ran without granting root.
            if(line.contains("uid=0")) {
                this.writer = output;
                this.reader = reader;
                this.rooted = true;
                this.readerThread = new ShellReaderThread(this);
                this.readerThread.start();
            }
        } catch (IOException e) {
            e.printStackTrace();

            this.close();
        } finally {
            // Only a rooted shell is kept; every other outcome kills the su process.
            if(!this.rooted && shell != null) {
                shell.destroy();
            }
            this.running = false;
        }

    }

    @Override
    public final boolean isRooted() {
        return !this.closing && !this.running? this.rooted:false;
    }

    /**
     * Stops the reader thread, closes both streams, clears listeners and drops the singleton so
     * getInstance builds a fresh RootShell. Each stream field is nulled even if its close throws.
     */
    final void close() {
        this.closing = true;
        instance = null;

        try {
            this.rooted = false;
            if(this.readerThread != null) {
                // Only flags the thread; it exits when its loop next checks the flag.
                this.readerThread.stopReading();
                this.readerThread = null;
            }

            if(this.reader != null) {
                try {
                    this.reader.close();
                } catch (IOException ignored) {
                } finally {
                    this.reader = null;
                }
            }

            if(this.writer != null) {
                try {
                    this.writer.close();
                } catch (IOException ignored) {
                } finally {
                    this.writer = null;
                }
            }

            this.listeners.clear();
        } finally {
            this.closing = false;
        }

    }
}
