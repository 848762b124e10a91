/*
 * Tests without an activity: TiktokBean list parsing and tag joining, AssetReader on a missing
 * asset, and a CropView laid out by hand at 316 px wide whose handle drags map to milliseconds of
 * a 60-second duration.
 */
package comic.book.afour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.View;

import comic.book.afour.data.AssetReader;
import comic.book.afour.entity.TiktokBean;
import comic.book.afour.view.CropView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import quabetec.koqiwer.pintu.R;

/** The rules under the cards tab: bean parsing, the asset reader and the crop handles' progress. */
@RunWith(RobolectricTestRunner.class)
public class CardRulesTest {

    @Test
    public void beansParseFromJsonAndJoinTheirTags() {
        // The second bean has only an empty tag list, so its joined tags are an empty string; null
        // input gives null, not an empty list.
        List<TiktokBean> beans = TiktokBean.arrayTiktokBeanFromData(
                "[{\"authorName\":\"阿星\",\"movUrl\":\"a.mp4\",\"tags\":[\"勇敢\",\"热血\"]},{\"tags\":[]}]");
        assertEquals("阿星", beans.get(0).authorName);
        assertEquals("a.mp4", beans.get(0).movUrl);
        assertEquals("勇敢热血", beans.get(0).gettagsstr());
        assertEquals("", beans.get(1).gettagsstr());
        assertNull(TiktokBean.arrayTiktokBeanFromData(null));
    }

    @Test
    public void assetReaderGivesAnEmptyListForAMissingAsset() {
        // A missing asset gives an empty list rather than an error.
        assertTrue(AssetReader.loadBeans(RuntimeEnvironment.getApplication(), "json/missing.json").isEmpty());
    }

    @Test
    public void cropHandlesGiveProgressInProportionAndStayInBounds() {
        CropView crop = new CropView(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        crop.measure(View.MeasureSpec.makeMeasureSpec(316, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.AT_MOST));
        crop.layout(0, 0, 316, crop.getMeasuredHeight());
        // Called after layout so the handles take their places from the measured width; the right
        // handle's x then stands for the end of the range.
        crop.updateCutPositions();
        List<int[]> changes = new ArrayList<>();
        // Each drag adds one entry to changes, so index 3 below belongs to the fourth drag.
        crop.setDurationAndListener(60000, (start, end) -> changes.add(new int[]{start, end}));
        View left = crop.findViewById(R.id.iv_crop_left);
        View right = crop.findViewById(R.id.iv_crop_right);
        float end = right.getX();

        // A quarter of the way gives 60000 / 4 = 15000 ms, with the end still 60000.
        Screens.drag(left, 8, 100, end / 4, 0);
        assertEquals(15000, changes.get(0)[0]);
        assertEquals(60000, changes.get(0)[1]);
        // Moving the right handle back a quarter gives 60000 * 3 / 4 = 45000.
        Screens.drag(right, 8, 100, -end / 4, 0);
        assertEquals(45000, changes.get(1)[1]);
        // A drag far past the right handle stops the left one a handle's width before it, so the
        // handles never cross.
        Screens.drag(left, 8, 100, 1000, 0);
        assertEquals(right.getX() - left.getWidth(), left.getX(), 0.01);
        // The right handle cannot pass its starting place, and the end goes back to 60000.
        Screens.drag(right, 8, 100, 1000, 0);
        assertEquals(end, right.getX(), 0.01);
        assertEquals(60000, changes.get(3)[1]);
        // The left handle stops at 0 and the start reads 0.
        Screens.drag(left, 8, 100, -1000, 0);
        assertEquals(0, left.getX(), 0.01);
        assertEquals(0, changes.get(4)[0]);
    }
}
