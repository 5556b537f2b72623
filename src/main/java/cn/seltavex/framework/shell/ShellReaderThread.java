/*
 * Background thread that reads the root shell's output line by line until it is told to stop or
 * the stream ends. On a read error it closes the owning RootShell, which also stops this thread.
 */
package cn.seltavex.framework.shell;

import java.io.IOException;

final class ShellReaderThread extends Thread {
    final RootShell shell;
    /**
     * Set true in start(), so run() does not exit immediately.
     */
    private boolean running = false;

    ShellReaderThread(RootShell shell) {
        this.shell = shell;
    }

    final void stopReading() {
        this.running = false;
    }

    @Override
    public final void run() {
        super.run();

        try {
            // readLine blocks, so a stop request takes effect only after the next line arrives or
            // the stream ends.
            while(this.running && this.shell.reader.readLine() != null) {
                for(int i = this.shell.listeners.size() - 1; i >= 0; --i) {
                    this.shell.listeners.get(i);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();

            RootShell outer = this.shell;
            for(int i = outer.listeners.size() - 1; i >= 0; --i) {
                outer.listeners.get(i);
            }
            outer.close();
        }

    }

    /**
     * The flag is set before super.start() so the new thread already sees it true on its first
     * check.
     */
    @Override
    public final synchronized void start() {
        this.running = true;
        super.start();
    }
}
