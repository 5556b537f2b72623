/*
 * Process-wide factory that builds FlashFileInfo records from disk or from the current device.
 */
package pj.ishuaji.flash.install;

import android.content.Context;

import java.io.FileNotFoundException;

public final class DefaultFlashFileFactory implements FlashFileFactory {
	private static FlashFileFactory instance = null;

	private DefaultFlashFileFactory() {
	}

	/**
	 * Lazily creates the single instance on first call and returns it afterwards.
	 */
	public static FlashFileFactory getInstance() {
		if (instance == null) {
			instance = new DefaultFlashFileFactory();
		}
		return instance;
	}

	@Override
	public final FlashFileInfo createFlashFile(Context context, String filePath, String name) {
		FlashFileInfo flashFileInfo = new FlashFileInfo(context, filePath, name, true);
		return flashFileInfo;
	}

	@Override
	public final boolean writeInfoFile(Context context, String filePath) throws FileNotFoundException {
		// Builds the record from the current device's ROM version and model, then writes them to
		// '<filePath>/.info'.
		FlashFileInfo flashFileInfo = new FlashFileInfo(context, filePath, null, false);
		return flashFileInfo.saveInfo(filePath);
	}
}
