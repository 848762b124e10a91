/*
 * Hosts ChangeFragment in Screens.HostActivity and checks the dress-up screen: the background and
 * category grid, adding and dragging stickers, and saving the picture. The sticker count is read
 * through reflection and the background through the drawable's resource id. Saving is checked in
 * two halves: just after the tap the stickers must refuse touches. Once the success toast arrives
 * they must take touches again, including when the fragment is removed mid-save.
 */
package quabetec.koqiwer.pintu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import comic.book.afour.App;
import comic.book.afour.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.List;

import quabetec.koqiwer.pintu.fragment.ChangeFragment;
import quabetec.koqiwer.pintu.util.Utils;

/** The dress-up screen, hosted as a caller would: categories, the grid, dragging stickers and saving. */
@RunWith(RobolectricTestRunner.class)
public class DressUpTest {
    /**
     * JUnit makes a new instance per test, so each test hosts its own fragment; one test removes
     * it while a save runs.
     */
    private final ChangeFragment fragment = new ChangeFragment();
    private Screens.HostActivity host;
    private View stickers;

    @Before
    public void host() {
        host = Screens.host(fragment);
        stickers = host.findViewById(R.id.sticker_view);
    }

    private int stickerCount() {
        // Reads the sticker view's private "stickers" list by reflection to count the stickers.
        return ((List<?>) ReflectionHelpers.getField(stickers, "stickers")).size();
    }

    private int background() {
        return shadowOf(((ImageView) host.findViewById(R.id.bg_image)).getDrawable()).getCreatedFromResId();
    }

    private RecyclerView grid() {
        return host.findViewById(R.id.list);
    }

    /** Taps save, runs only the task the tap posts, and checks that the stickers are locked before the save's end can run. */
    private void saveAndAssertLocked(float x, float y) {
        // Idles first so that only the task posted by the tap is run next.
        Screens.idle();
        host.findViewById(R.id.btnSave).performClick();
        shadowOf(Looper.getMainLooper()).runOneTask();
        // A drag at (x, y) that the view does not take means the stickers are locked.
        assertFalse(Screens.drag(stickers, x, y, 0, 0));
    }

    /** Waits for the save to report success, then checks that the sticker at (x, y) can be dragged again. */
    private void assertSavedAndUnlocked(float x, float y) throws InterruptedException {
        // Polls for up to 10 s, idling the main looper each round so that the save's posted end
        // can run.
        for (long end = System.currentTimeMillis() + 10000; !"保存成功".equals(ShadowToast.getTextOfLatestToast()) && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            Screens.idle();
        }
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(Screens.drag(stickers, x, y, 0, 0));
    }

    @Test
    public void dragsTheModelAddsClothesAndSavesThePicture() throws Exception {
        assertEquals(Utils.getBgList().get(0).intValue(), background());
        assertEquals(1, stickerCount());
        float x = stickers.getWidth() / 2f;
        float y = stickers.getHeight() / 2f;
        // The point 120 px right of centre misses the model until the model is dragged 50 px
        // right, after which that point lands on it.
        assertFalse(Screens.drag(stickers, x + 120, y, 0, 0));
        assertTrue(Screens.drag(stickers, x, y, 50, 0));
        assertTrue(Screens.drag(stickers, x + 120, y, 0, 0));

        // Opening the hair category and tapping its first item adds a second sticker.
        Screens.tap(host.findViewById(R.id.btnToufa));
        Screens.tapItem(grid(), 0);
        assertEquals(2, stickerCount());

        // Storage permission is granted so the save can write into the app's save folder.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        File folder = new File(App.getContext().getSavePath());
        saveAndAssertLocked(x, y);
        // Only sleeps, without idling the looper, while waiting up to 10 s for a file to appear in
        // the save folder.
        for (long end = System.currentTimeMillis() + 10000; folder.list().length == 0 && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
        }
        assertTrue(folder.list()[0].endsWith(".png"));
        assertSavedAndUnlocked(x, y);
    }

    @Test
    @Config(qualifiers = "w1000dp-h1400dp-xxhdpi")
    public void leavingTheScreenWhileSavingStillEndsTheSave() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        float x = stickers.getWidth() / 2f;
        float y = stickers.getHeight() / 2f;
        saveAndAssertLocked(x, y);
        // On this large screen the picture takes a while to write, so the save is still running.
        host.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        // The save still ends with its toast and unlocks the stickers after the fragment is gone.
        assertSavedAndUnlocked(x, y);
    }

    @Test
    public void oneCategoryIsOpenAtATimeAndGridTapsFollowIt() {
        View pic = host.findViewById(R.id.pic);
        View cloth = host.findViewById(R.id.btnYifu);
        Screens.tap(pic);
        assertTrue(pic.isSelected());
        // With the background category open, a grid tap sets the background to getBgList entry 2
        // and adds no sticker.
        Screens.tapItem(grid(), 2);
        assertEquals(Utils.getBgList().get(2).intValue(), background());
        assertEquals(1, stickerCount());

        // Opening another category deselects the one that was open.
        Screens.tap(cloth);
        assertFalse(pic.isSelected());
        assertTrue(cloth.isSelected());
        assertEquals(Utils.getClothList(), ((BaseQuickAdapter<?, ?>) grid().getAdapter()).getData());
        // A clothes tap adds a sticker and keeps background 2.
        Screens.tapItem(grid(), 1);
        assertEquals(2, stickerCount());
        assertEquals(Utils.getBgList().get(2).intValue(), background());

        // Tapping the open category again closes it and hides the grid.
        Screens.tap(cloth);
        assertFalse(cloth.isSelected());
        assertEquals(View.GONE, grid().getVisibility());
        Screens.tap(host.findViewById(R.id.btnKuzi));
        assertTrue(((View) host.findViewById(R.id.btnKuzi)).isSelected());
        assertEquals(View.VISIBLE, grid().getVisibility());
        assertEquals(Utils.getPantsList(), ((BaseQuickAdapter<?, ?>) grid().getAdapter()).getData());
    }
}
