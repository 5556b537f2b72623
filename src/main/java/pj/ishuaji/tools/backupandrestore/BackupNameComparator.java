/*
 * Orders BackupEntry objects by name, comparing char codes at the first differing position and
 * then by length.
 */
package pj.ishuaji.tools.backupandrestore;

import java.util.Comparator;

final class BackupNameComparator implements Comparator {

	@Override
	public final int compare(Object o1, Object o2) {
		BackupEntry f1 = (BackupEntry) o1;
		BackupEntry f2 = (BackupEntry) o2;

		char c1 = 0, c2 = 0;
		int size1 = f1.name.length();
		int size2 = f2.name.length();

		int minSize = size1 <= size2 ? size1 : size2;
		for (int i = 0; i < minSize; i++) {
			c1 = f1.name.charAt(i);
			c2 = f2.name.charAt(i);
			if (c1 != c2) {
				break;
			}
		}
		// If no position differs, the shorter name sorts first: "ab" against "abc" gives 2 - 3 =
		// -1.
		return c1 != c2 ? c1 - c2 : size1 - size2;
	}
}
