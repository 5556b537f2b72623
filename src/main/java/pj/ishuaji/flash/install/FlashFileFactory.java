/*
 * Creates FlashFileInfo records and writes .info files; DefaultFlashFileFactory implements this.
 */
package pj.ishuaji.flash.install;

import android.content.Context;

import java.io.FileNotFoundException;

public interface FlashFileFactory {
	boolean writeInfoFile(Context context, String filePath) throws FileNotFoundException;

	FlashFileInfo createFlashFile(Context context, String fileName, String filePath);
}
