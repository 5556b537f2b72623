/*
 * Supplies menus, banners and shortcuts by opening the config.xml asset, decoding its bytes with
 * ByteCodec and handing the result to MenuXmlParser. Each of the three getters repeats the whole
 * read, decode and parse on its own, so nothing is cached and the asset is read again on every
 * call. On IOException a getter prints the stack trace and returns an empty LinkedList instead of
 * throwing.
 */
package pj.ishuaji.menu;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedList;
import java.util.List;

import cn.seltavex.framework.util.ByteCodec;

final class AssetMenuSource implements MenuSource {
	private final Context context;
	
	static MenuSource sharedSource = null;
	
	AssetMenuSource(Context context) {
		this.context = context;
	}

	@Override
	public List getMenus() {
		List menus;
		InputStream in = null;
		try {
			in = context.getAssets().open("config.xml");
			// config.xml in assets is stored encoded
			byte[] bb = new byte[in.available()];
			in.read(bb);
			// The asset stream is closed and nulled before the variable is reused for the decoded
			// bytes, so the finally block only closes whichever stream is still open when an
			// exception leaves the try.
			in.close();in = null;
			bb = ByteCodec.decode(bb);
			in = new ByteArrayInputStream(bb);
			MenuXmlParser parser = new MenuXmlParser(in);
			menus = parser.getMenus();
		} catch (IOException e) {
			e.printStackTrace();
			menus = new LinkedList();
		} finally {
			if (in != null)try {in.close();} catch (IOException ex){}
		}
		return menus;
	}

	@Override
	public List getBanners() {
		List banners;
		InputStream in = null;
		try {
			in = context.getAssets().open("config.xml");
			byte[] bb = new byte[in.available()];
			in.read(bb);
			in.close();in = null;
			bb = ByteCodec.decode(bb);
			in = new ByteArrayInputStream(bb);
			MenuXmlParser parser = new MenuXmlParser(in);
			banners = parser.getBanners();
		} catch (IOException e) {
			e.printStackTrace();
			banners = new LinkedList();
		} finally {
			if (in != null)try {in.close();} catch (IOException ex){}
		}
		return banners;
	}

	
	@Override
	public List getShortcuts() {
		List shortcuts;
		InputStream in = null;
		try {
			in = context.getAssets().open("config.xml");
			byte[] bb = new byte[in.available()];
			in.read(bb);
			in.close();in = null;
			bb = ByteCodec.decode(bb);
			in = new ByteArrayInputStream(bb);
			MenuXmlParser parser = new MenuXmlParser(in);
			shortcuts = parser.getShortcuts();
		} catch (IOException e) {
			e.printStackTrace();
			shortcuts = new LinkedList();
		} finally {
			if (in != null)try {in.close();} catch (IOException ex){}
		}
		return shortcuts;
	}

	
}
