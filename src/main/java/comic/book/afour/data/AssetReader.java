/*
 * Reads a named asset as UTF-8 text into a buffer sized by available(), passes it to
 * TiktokBean.arrayTiktokBeanFromData and returns that list. An IOException, such as for an absent
 * asset, prints the trace and yields an empty list instead.
 */
package comic.book.afour.data;

import android.content.Context;

import comic.book.afour.entity.TiktokBean;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public class AssetReader {

    public static List<TiktokBean> loadBeans(Context ctx, String assetName){
        try {
            InputStream is = ctx.getAssets().open(assetName);
            int length = is.available();

            byte[] buffer = new byte[length];
            is.read(buffer);
            is.close();
            String data = new String(buffer, Charset.forName("UTF-8"));
            return TiktokBean.arrayTiktokBeanFromData(data);

        } catch (IOException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

}
