/*
 * Runs ComicDatabase queries against the bundled data.db and checks the filter adapter's selection
 * rules. The expected values come from the table itself: 150 rows with ids 1 to 150, odd ids in
 * the 男生 group and even ids in 女生, and genres matched as substrings of miaoshu.
 */
package comic.book.afour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import comic.book.afour.adapter.Tab2Adapter;
import comic.book.afour.data.ComicDatabase;
import comic.book.afour.entity.manhuamodel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The rules the comic screens rest on: the database queries and the checked filter item. */
@RunWith(RobolectricTestRunner.class)
public class ComicRulesTest {

    @Test
    public void loadAllKeepsTableOrderWithIds() {
        List<manhuamodel> all = ComicDatabase.loadAll();
        assertEquals(150, all.size());
        for (int i = 0; i < all.size(); i++) {
            // Ids start at 1 with no gaps, so row i has id i + 1.
            assertEquals(i + 1, all.get(i).getId());
        }
    }

    @Test
    public void queryPageFiltersByGenreAndGenderAndPagesByThirty() {
        List<manhuamodel> all = ComicDatabase.loadAll();
        // Pages hold 30 rows and count from 0: page 1 starts at row 30 and page 2 at row 60.
        assertEquals(all.get(30).getId(), ComicDatabase.queryPage("全部", "全部", 1).get(0).getId());
        assertEquals(all.get(60).getId(), ComicDatabase.queryPage("全部", "全部", 2).get(0).getId());
        // 150 rows fill pages 0 to 4 with 30 each, so page 5 is empty.
        assertEquals(30, ComicDatabase.queryPage("全部", "全部", 4).size());
        assertEquals(0, ComicDatabase.queryPage("全部", "全部", 5).size());

        // data.db gives sel 1 (男生) to odd ids and sel 2 (女生) to even ones
        for (manhuamodel comic : ComicDatabase.queryPage("全部", "男生", 0)) {
            assertEquals(1, comic.getId() % 2);
        }
        List<manhuamodel> girls = ComicDatabase.queryPage("热血", "女生", 0);
        assertFalse(girls.isEmpty());
        for (manhuamodel comic : girls) {
            assertEquals(0, comic.getId() % 2);
            assertTrue(comic.getMiaoshu().contains("热血"));
        }
        long romance = all.stream().filter(c -> c.getMiaoshu().contains("恋爱")).count();
        // Two pages of a genre must add up to every row whose miaoshu holds it, so this genre can
        // have at most 60 matches.
        assertEquals(romance, ComicDatabase.queryPage("恋爱", "全部", 0).size() + ComicDatabase.queryPage("恋爱", "全部", 1).size());
    }

    @Test
    public void genresAreBoundAsValuesNotSql() {
        // A genre shaped like SQL must match nothing, which holds only if it is bound as a value
        // rather than pasted into the query.
        assertEquals(0, ComicDatabase.queryPage("x') or ('1'='1", "全部", 0).size());
        assertEquals(0, ComicDatabase.queryByTag("x') or ('1'='1").size());
    }

    @Test
    public void queryByTagFindsEveryComicWhoseTagHoldsIt() {
        List<manhuamodel> all = ComicDatabase.loadAll();
        List<manhuamodel> action = ComicDatabase.queryByTag("动作");
        // The count must equal the substring filter over all rows, and each result must hold the
        // tag.
        assertEquals(all.stream().filter(c -> c.getMiaoshu().contains("动作")).count(), action.size());
        for (manhuamodel comic : action) {
            assertTrue(comic.getMiaoshu().contains("动作"));
        }
    }

    @Test
    public void selectPositionRefusesTheCheckedAndPastTheEnd() {
        Tab2Adapter adapter = new Tab2Adapter(List.of("全部", "男生", "女生"));
        // Position 0, already checked, and position 3, one past the end of three items, both
        // return false and leave 0 checked.
        assertFalse(adapter.selectPosition(0));
        assertFalse(adapter.selectPosition(3));
        assertEquals(0, adapter.getCheckedPosition());
        // A new valid position returns true and becomes the checked one.
        assertTrue(adapter.selectPosition(2));
        assertEquals(2, adapter.getCheckedPosition());
    }
}
