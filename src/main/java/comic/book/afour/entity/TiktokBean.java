/*
 * A short-video record that LitePal can persist and that can be passed as Serializable. Gson
 * builds lists of it from JSON text, filling the public fields by name.
 */
package comic.book.afour.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public class TiktokBean extends LitePalSupport implements Serializable {

    public String authorName;
    public String videoTime;
    public String title;
    public String smallUrl;
    public String movUrl;
    public String statDataTypeKey;
    public List<String> tags;

    public static List<TiktokBean> arrayTiktokBeanFromData(String str) {

        // An anonymous TypeToken subclass keeps the generic ArrayList<TiktokBean> type at runtime,
        // so Gson builds TiktokBean elements rather than generic maps.
        Type listType = new TypeToken<ArrayList<TiktokBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    /**
     * Joins the tags with no separator, so ["a", "b"] gives "ab" and an empty list gives ""; tags
     * must be non-null.
     */
    public String gettagsstr() {
        String joined = "";
        for (String tag : tags) {
            joined += tag;
        }
        return joined;
    }
}
