/*
 * Builds fresh lists of filter labels on each call, with "全部" first in both. queryPage compares
 * against these exact strings: it treats "全部" as no filter and matches each genre as a substring
 * of the tag column.
 */
package comic.book.afour.data;

import java.util.ArrayList;
import java.util.List;

public class FilterOptions {

    public static List<String> getGenders(){
        List<String> genders = new ArrayList<>();
        genders.add("全部");
        genders.add("男生");
        genders.add("女生");
        return genders;
    }

    public static List<String> getGenres(){
        List<String> genres = new ArrayList<>();
        genres.add("全部");
        genres.add("恋爱");
        genres.add("热血");
        genres.add("冒险");
        genres.add("修真");
        genres.add("搞笑");
        genres.add("生活");
        genres.add("玄幻");
        genres.add("校园");
        genres.add("动作");
        return genres;
    }

}
