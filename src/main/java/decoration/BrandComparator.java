/*
 * Orders BrandBean values by their getLetters() string: equal strings compare as 0, "#" sorts
 * before every other string, "@" after every other string, and all remaining strings fall between
 * in natural String order.
 */
package decoration;

import com.priralia.onlink.bean.BrandBean;

import java.util.Comparator;

public class BrandComparator implements Comparator<BrandBean> {

    @Override
    public int compare(BrandBean o1, BrandBean o2) {
        // A pair that both hold "#", or both "@", compares as equal.
        if (o1.getLetters().equals(o2.getLetters())) {
            return 0;
        } else if (o1.getLetters().equals("@")
                || o2.getLetters().equals("#")) {
            return 1;
        } else if (o1.getLetters().equals("#")
                || o2.getLetters().equals("@")) {
            return -1;
        } else {
            return o1.getLetters().compareTo(o2.getLetters());
        }
    }

}
