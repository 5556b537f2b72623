package pj.ishuaji.tools.deleteSysApp;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * Pinyin of Chinese characters, from pinyin4j, for sorting app names.
 */
final class PinyinUtil
{
	static boolean isChineseChar(char c)
	{
		return c >= '\u4e00' && c <= '\u9fa5';
	}

	/** Each Chinese character becomes its first reading with tone number; others stay as they are. */
	static String toPinyin(String text)
	{
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			String[] readings = PinyinHelper.toHanyuPinyinStringArray(c);
			if (readings != null && readings.length > 0)
				sb.append(readings[0]);
			else
				sb.append(c);
		}
		return sb.toString();
	}

	private PinyinUtil()
	{
	}
}
