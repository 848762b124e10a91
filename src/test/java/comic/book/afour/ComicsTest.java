/*
 * Drives the main comic screens through taps and checks what each screen shows against rows read
 * straight from ComicDatabase. Every test starts from a freshly launched main activity. Each tap
 * that opens a comic is checked by popping the intent that main queued and comparing its "model"
 * extra with a fixed index of the full list. The tests cover the turning home banner and grid, the
 * ranking lists, the detail page's HTML and progress bar, and the category tab's filters and
 * paging.
 */
package comic.book.afour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import comic.book.afour.activity.ArticleDetailActivity;
import comic.book.afour.activity.BdActivity;
import comic.book.afour.data.ComicDatabase;
import comic.book.afour.entity.manhuamodel;
import comic.book.afour.fragment.TabFrament;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.List;

import quabetec.koqiwer.pintu.R;

/** Reading comics from the main screen: home, rankings, the detail page and the category tab. */
@RunWith(RobolectricTestRunner.class)
public class ComicsTest {
    /**
     * The launcher activity; every tap that opens a comic is read back from its queue of started
     * activities.
     */
    private Activity main;
    /**
     * Every comic row in database order; the expected comic of each tap is a fixed index into this
     * list.
     */
    private List<manhuamodel> all;

    /**
     * Runs before each test, so intents queued by one test's taps never reach another.
     */
    @Before
    public void start() throws Exception {
        main = Screens.launch();
        all = ComicDatabase.loadAll();
    }

    /**
     * Pops the next intent main started, checks that it targets the detail screen and returns the
     * comic sent as the "model" extra; each call consumes one intent, so it is called once per
     * tap.
     */
    private manhuamodel opened() {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), intent.getComponent().getClassName());
        return (manhuamodel) intent.getSerializableExtra("model");
    }

    @Test
    public void homeBannerTurnsAndBannerAndGridOpenTheirComic() {
        Banner<?, ?> banner = main.findViewById(R.id.banner);
        assertTrue(banner.getIndicator() instanceof CircleIndicator);
        int page = banner.getCurrentItem();
        // Advancing the main looper's clock by 2000 ms must turn the banner exactly once, from
        // page to page + 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(page + 1, banner.getCurrentItem());
        // ViewPager2 keeps its pages in an inner RecyclerView as child 0, so the page on screen is
        // found by its adapter position.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        View shown = pages.getLayoutManager().findViewByPosition(banner.getCurrentItem());
        String title = ((TextView) shown.findViewById(R.id.bannerTitle)).getText().toString();
        // After that one turn the banner must show the comic at list index 6.
        assertEquals(all.get(6).getTitle(), title);
        Screens.tap(shown);
        Screens.idle();
        assertEquals(all.get(6).getTitle(), opened().getTitle());

        RecyclerView grid = main.findViewById(R.id.rv2);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Grid position 24 must open list index 34, ten rows further on.
        Screens.tapItem(grid, 24);
        assertEquals(all.get(34).getId(), opened().getId());
    }

    @Test
    public void rankingButtonsOpenTheirListsWhoseItemsOpenTheComic() throws Exception {
        // Index type picks the button, the title its screen shows and the block of rows its list
        // holds.
        int[] buttons = {R.id.qib1, R.id.qib2, R.id.qib3, R.id.qib4, R.id.head};
        String[] titles = {"排行榜", "男生榜", "女生榜", "综合榜", "童年的记忆"};
        for (int type = 0; type < buttons.length; type++) {
            Screens.tap(main.findViewById(buttons[type]));
            BdActivity ranking = Screens.next(main);
            assertTrue(Screens.texts(ranking.findViewById(R.id.topBar)).contains(titles[type]));
            RecyclerView list = ranking.findViewById(R.id.rv);
            assertEquals(20, list.getAdapter().getItemCount());
            assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
            Screens.tapItem(list, 19);
            Intent intent = shadowOf(ranking).getNextStartedActivity();
            // Rankings hold consecutive blocks of 20 rows from index 35 in button order, so the
            // last item of type 1 is 35 + 20 + 19 = 74 and of type 4 is 35 + 80 + 19 = 134.
            assertEquals(all.get(35 + 20 * type + 19).getId(), ((manhuamodel) intent.getSerializableExtra("model")).getId());
            // Finishes the ranking screen before the next button is tapped on main.
            Screens.back(ranking);
            assertTrue(ranking.isFinishing());
        }
    }

    @Test
    public void detailPageRendersTheComicAsHtmlWithProgress() throws Exception {
        manhuamodel comic = all.get(0);
        // Starts the detail screen directly with comic 0, so its intent carries only the model
        // extra.
        Intent intent = new Intent(main, ArticleDetailActivity.class).putExtra("model", comic);
        ActivityController<ArticleDetailActivity> controller = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup();
        ArticleDetailActivity detail = controller.get();
        WebView web = detail.findViewById(R.id.webView);
        ShadowWebView.LoadDataWithBaseURL loaded = null;
        // Idling the main looper once is not enough for the HTML to arrive, so this sleeps 20 ms
        // and idles until the WebView has been given data, giving up after 5 s.
        for (long end = System.currentTimeMillis() + 5000; loaded == null && System.currentTimeMillis() < end; SystemClock.sleep(0)) {
            Thread.sleep(20);
            Screens.idle();
            loaded = shadowOf(web).getLastLoadDataWithBaseURL();
        }
        // A tip dialog was created while loading and is already dismissed once the HTML is there.
        assertTrue(ShadowDialog.getLatestDialog() instanceof QMUITipDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(Screens.texts(detail.findViewById(R.id.topbar)).contains(comic.getTitle()));
        assertTrue(loaded.data.startsWith("<html>") && loaded.data.contains("作者：" + comic.getAuthor()));
        // Comic 0's cover comes from the app's assets at cover/0.png, scaled to full width.
        assertTrue(loaded.data.contains("<img src=\"file:///android_asset/cover/0.png\" width=\"100%\" height=\"auto\">"));
        assertTrue(loaded.data.contains("<a>更多章节</a>"));

        // The progress bar is the WebView's first child; a progress of 40 keeps it shown and 100
        // hides it.
        View progress = ((android.view.ViewGroup) web).getChildAt(0);
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, progress.getVisibility());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, progress.getVisibility());
        Screens.back(detail);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void categoryTabFiltersPagesAndOpensComics() {
        Screens.tap(main.findViewById(R.id.tab_type));
        Screens.idle();
        View tab = Screens.fragment(main, TabFrament.class).getView();
        RecyclerView genders = tab.findViewById(R.id.rv1);
        RecyclerView genres = tab.findViewById(R.id.rv2);
        RecyclerView comics = tab.findViewById(R.id.rv3);
        // The unfiltered tab starts with one page of 30 comics.
        assertEquals(30, comics.getAdapter().getItemCount());

        // Position 1 of each filter list picks the gender and genre passed to queryPage below,
        // page 0.
        Screens.tapItem(genders, 1);
        Screens.tapItem(genres, 1);
        TextView checked = genres.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvname);
        assertEquals(Color.parseColor("#2542C4"), checked.getCurrentTextColor());
        List<manhuamodel> expected = ComicDatabase.queryPage("恋爱", "男生", 0);
        assertEquals(expected.size(), comics.getAdapter().getItemCount());

        // Position 0 of the genres matches the "全部" genre queried for page 1 below.
        Screens.tapItem(genres, 0);
        QMUIPullLayout pull = tab.findViewById(R.id.pull_layout);
        // Laid out at full height so the nested-scroll calls below act on a measured list.
        Screens.layOutWhole(comics);
        int[] consumed = new int[2];
        // Acts as a pull past the bottom: 1000 px of unconsumed upward scroll reach the pull
        // layout, the scroll stops, then 1000 ms of animation and loading run.
        pull.onStartNestedScroll(comics, comics, View.SCROLL_AXIS_VERTICAL, 0);
        pull.onNestedScrollAccepted(comics, comics, View.SCROLL_AXIS_VERTICAL, 0);
        pull.onNestedScroll(comics, 0, 0, 0, 1000, 0, consumed);
        pull.onStopNestedScroll(comics, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // The pull appends a second page of 30, giving 60 rows.
        assertEquals(60, comics.getAdapter().getItemCount());

        Screens.tapItem(comics, 59);
        // Row 59 is the last row of page 1: 30 + 29.
        manhuamodel last = ComicDatabase.queryPage("全部", "男生", 1).get(29);
        assertEquals(last.getId(), opened().getId());
        // The tap on row 59 started only the one detail screen.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
