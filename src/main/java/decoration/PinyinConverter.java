package decoration;

/**
 * Turns each Chinese character into its first listed reading and keeps all other characters as
 * they are.
 */
public class PinyinConverter {

    public static String toPinyin(String hanZi) {
        String pinyin = "";
        i.a.a.f.b_2 defaultFormat = new i.a.a.f.b_2();
        defaultFormat.e(i.a.a.f.a_2.b);
        defaultFormat.f(i.a.a.f.c.b);
        defaultFormat.g(i.a.a.f.d_2.b);
        char[] charArray = hanZi.trim().toCharArray();
        try {
            for (char c : charArray) {
                // Only the basic CJK range U+4E00 to U+9FA5 is converted.
                if (Character.toString(c).matches("[\\u4E00-\\u9FA5]+")) {
                    String[] pinyinArray = i.a.a.d_2.c(c,
                            defaultFormat);
                    // Only the first reading is used for characters with several readings.
                    pinyin += pinyinArray[0];
                } else
                    pinyin += Character.toString(c);
            }
        } catch (i.a.a.f.e.a_2 e1) {
            e1.printStackTrace();
        }
        return pinyin;
    }

}
