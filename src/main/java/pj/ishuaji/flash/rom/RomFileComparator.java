package pj.ishuaji.flash.rom;

import java.util.Comparator;

/**
 * Puts zips before directories. Within one type it returns the difference of the first differing
 * name characters, and puts the shorter name first when one name is a prefix of the other.
 */
final class RomFileComparator implements Comparator {
	
	@Override
	public int compare(Object obj1, Object obj2) {
		RomFileInfo f1 = (RomFileInfo) obj1;
		RomFileInfo f2 = (RomFileInfo) obj2;
		int n1, n2;
		if (f1.type == f2.type) {
			n1 = f1.fileName.length();
			n2 = f2.fileName.length();
			int min = n1 <= n2 ? n1 : n2;
			char c1 = 0, c2 = 0;
			for (int i = 0; i < min; i++) {
				c1 = f1.fileName.charAt(i);
				c2 = f2.fileName.charAt(i);
				if (c1 != c2) {
					break;
				}
			}
			int diff = c1 != c2 ? c1 - c2 : n1 - n2;
			return diff;
		}
		return f1.type == RomFileType.ROMZIP ? -1 : 1;
	}
}
