/*
 * Returns the pictures of each dress-up category as lists of three mipmap ids, ordered 1 to 3.
 */
package quabetec.koqiwer.pintu.util;

import java.util.Arrays;
import java.util.List;

import quabetec.koqiwer.pintu.R;

/**
 * The pictures of the dress-up screen, by category.
 */
public class Utils {

    public static List<Integer> getBgList() {
        // Arrays.asList gives a fixed-size list: set works but add and remove throw
        // UnsupportedOperationException, and each call builds a new list.
        return Arrays.asList(R.mipmap.change_bg1, R.mipmap.change_bg2, R.mipmap.change_bg3);
    }

    public static List<Integer> getHairList() {
        return Arrays.asList(R.mipmap.change_hair1, R.mipmap.change_hair2, R.mipmap.change_hair3);
    }

    public static List<Integer> getClothList() {
        return Arrays.asList(R.mipmap.change_cloth1, R.mipmap.change_cloth2, R.mipmap.change_cloth3);
    }

    public static List<Integer> getPantsList() {
        return Arrays.asList(R.mipmap.change_pants1, R.mipmap.change_pants2, R.mipmap.change_pants3);
    }
}
