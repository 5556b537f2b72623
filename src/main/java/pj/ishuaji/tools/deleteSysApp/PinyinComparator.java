package pj.ishuaji.tools.deleteSysApp;

import java.util.Comparator;

import framework.install.AppEntry;

/**
 * Orders AppEntry rows by the first character of name only. Names must be non-empty, since charAt(0)
 * throws on an empty string.
 */
final class PinyinComparator implements Comparator
{
    @Override
    public final int compare(Object lhs, Object rhs)
    {
        AppEntry appInfo1 = (AppEntry)lhs;
        AppEntry appInfo2 = (AppEntry)rhs;
        String s = String.valueOf(appInfo1.name.charAt(0));
        String s1 = String.valueOf(appInfo2.name.charAt(0));
        // Pinyin is compared only when both first characters are Chinese. Otherwise the two
        // one-character strings are compared by UTF-16 value. Items with equal first characters
        // compare as 0.
        if(PinyinUtil.isChineseChar(appInfo1.name.charAt(0)) && PinyinUtil.isChineseChar(appInfo2.name.charAt(0)))
        {
            String s2 = PinyinUtil.toPinyin(s);
            String s3 = PinyinUtil.toPinyin(s1);
            return s2.compareTo(s3);
        } else
        {
            return s.compareTo(s1);
        }
    }

    PinyinComparator()
    {
    }
}
