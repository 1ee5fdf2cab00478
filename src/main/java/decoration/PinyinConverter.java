/*
 * Turns a string into pinyin. After trimming, each character from U+4E00 to U+9FA5 is replaced by
 * its first lowercase, toneless reading from pinyin4j, with ü written as v; any other character is
 * copied unchanged.
 */
package decoration;

public class PinyinConverter {

    public static String toPinyin(String hanZi) {
        String pinyin = "";
        net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat defaultFormat = new net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(net.sourceforge.pinyin4j.format.HanyuPinyinCaseType.LOWERCASE);
        defaultFormat.setToneType(net.sourceforge.pinyin4j.format.HanyuPinyinToneType.WITHOUT_TONE);
        defaultFormat.setVCharType(net.sourceforge.pinyin4j.format.HanyuPinyinVCharType.WITH_V);
        char[] charArray = hanZi.trim().toCharArray();
        try {
            for (char c : charArray) {
                if (Character.toString(c).matches("[\\u4E00-\\u9FA5]+")) {
                    String[] pinyinArray = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(c,
                            defaultFormat);
                    // A character for which no reading comes back is kept as it is.
                    pinyin += pinyinArray != null ? pinyinArray[0] : Character.toString(c);
                } else
                    pinyin += Character.toString(c);
            }
        } catch (net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination e1) {
            // On a format error, the text built up to that point is returned.
            e1.printStackTrace();
        }
        return pinyin;
    }

}
