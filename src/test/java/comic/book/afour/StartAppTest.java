/*
 * Launches the app through the manifest's launcher intent and checks that the first screen is
 * MainActivity, with its four tab labels and a home tab filled from ComicDatabase.
 */
package comic.book.afour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;

import comic.book.afour.activity.MainActivity;
import comic.book.afour.entity.manhuamodel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import quabetec.koqiwer.pintu.R;

/** The start: the launcher activity of the manifest shows the four tabs and the home tab from data.db. */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    @Test
    public void startsOnHomeTabFilledFromDatabase() throws Exception {
        Activity main = Screens.launch();
        List<String> texts = Screens.texts(main.getWindow().getDecorView());
        // Prints the collected texts to the test log; no assertion depends on it.
        System.out.println("First screen shows: " + texts);

        assertTrue(main instanceof MainActivity);
        assertTrue(texts.containsAll(List.of("首页", "分类", "角色", "我的")));
        Banner<?, ?> banner = main.findViewById(R.id.banner);
        // The banner has 5 real pages and the grid below it 25 rows.
        assertEquals(5, banner.getRealCount());
        RecyclerView grid = main.findViewById(R.id.rv2);
        assertEquals(25, grid.getAdapter().getItemCount());
        List<manhuamodel> all = comic.book.afour.data.ComicDatabase.loadAll();
        // The title of list row 10 must be somewhere on the first screen.
        assertTrue(texts.contains(all.get(10).getTitle()));
    }
}
