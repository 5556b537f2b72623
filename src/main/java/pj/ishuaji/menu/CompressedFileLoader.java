/*
 * Supplies menus, banners and shortcuts by reading the config file at ConfigFile.getConfigPath,
 * decoding its bytes with ByteCodec.decode and passing the result to a new MenuXmlParser. Each of
 * the three getters repeats the full read and decode. Calling all three therefore reads the file
 * three times, and a change to the file between calls shows up in later results. An IOException,
 * including a missing file, is printed and becomes an empty list; other exceptions propagate.
 */
package pj.ishuaji.menu;

import android.content.Context;

import cn.seltavex.framework.util.ByteCodec;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedList;
import java.util.List;

final class CompressedFileLoader implements MenuSource {
	static MenuSource instance;
	private final Context context;

	CompressedFileLoader(Context context) {
		this.context = context;
	}

	@Override
	public final List getMenus() {
		InputStream is = null;
		try {
			is = new ByteArrayInputStream(ByteCodec.decode(loadConfigFileContents()));
			return new MenuXmlParser(is).getMenus();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
				}
			}
		}
		return new LinkedList();
	}

	@Override
	public final List getBanners() {
		InputStream is = null;
		try {
			is = new ByteArrayInputStream(ByteCodec.decode(loadConfigFileContents()));
			return new MenuXmlParser(is).getBanners();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
				}
			}
		}
		return new LinkedList();
	}

	@Override
	public final List getShortcuts() {
		InputStream is = null;
		try {
			is = new ByteArrayInputStream(ByteCodec.decode(loadConfigFileContents()));
			return new MenuXmlParser(is).getShortcuts();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
				}
			}
		}
		return new LinkedList();
	}

	/**
	 * Returns the file's raw, still-encoded bytes; the callers do the decoding.
	 */
	private byte[] loadConfigFileContents() throws IOException {
		InputStream is = new FileInputStream(new File(ConfigFile.getConfigPath(this.context)));
		try {
			byte[] contents = new byte[is.available()];
			is.read(contents);
			is.close();
			return contents;
		} finally {
			try {
				is.close();
			} catch (IOException e) {
			}
		}
	}
}
