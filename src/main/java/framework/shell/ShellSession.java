/*
 * Line-based read, write and close contract for a command shell, implemented by RootShell.
 */
package framework.shell;

import java.io.IOException;

/**
 * 读写shell主要暴露方法。
 * */
public interface ShellSession {
	String readLine() throws IOException;
	void write(final String command) throws IOException;
	void close();
}
