/*
 * Holds a buffer in which callers build up shell command text before passing it to
 * RootShell.execute.
 */
package co.jaldera.framework.utils.root;

public final class ShellScript {
	public StringBuilder buffer = new StringBuilder();	// 脚本命令
}
