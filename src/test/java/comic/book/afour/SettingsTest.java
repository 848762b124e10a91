/*
 * Checks the settings tab of the main screen and each screen it opens, mostly by launching main
 * and tapping rows. It covers the recommendation switch, whose icon, toast and stored state must
 * survive a relaunch, and the record-number row, driven by the static AppConfig.recordNumber. It
 * also covers the about, feedback, privacy and policy screens. One test hosts the tab in an
 * activity whose resources report another channel name, to check that the switch is hidden there.
 */
package comic.book.afour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import comic.book.afour.activity.AboutActivity;
import comic.book.afour.activity.FeedbackActivity;
import comic.book.afour.activity.PrivacyActivity;
import comic.book.afour.ad.AppConfig;
import comic.book.afour.ad.NoticeSwitch;
import comic.book.afour.fragment.SettingFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import quabetec.koqiwer.pintu.R;

/** The settings tab and the screens it opens, from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * recordNumber is static and one test sets it, so it is cleared after each test to keep the
     * default for the next.
     */
    @After
    public void unsetRecordNumber() {
        AppConfig.recordNumber = null;
    }

    /**
     * Taps the settings tab, lets the fragment transaction finish, then returns the settings
     * fragment's root view.
     */
    private static View settings(Activity main) {
        Screens.tap(main.findViewById(R.id.tab_setting));
        Screens.idle();
        return Screens.fragment(main, SettingFragment.class).getView();
    }

    /**
     * The drawable's source resource id tells which icon is shown.
     */
    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void recommendationSwitchFlipsAndIsKeptAcrossStarts() throws Exception {
        Activity main = Screens.launch();
        ImageView notice = settings(main).findViewById(R.id.qib_user_notice);
        assertEquals(View.VISIBLE, notice.getVisibility());
        assertEquals(R.mipmap.icon_set_notice_open, icon(notice));
        Screens.tap(notice);
        assertEquals(R.mipmap.icon_set_notice_close, icon(notice));
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());
        // The stored switch state changes along with the icon and toast.
        assertFalse(NoticeSwitch.isEnabled());
        main.finish();

        // A new launch must read the closed state back, so the setting outlives the activity.
        ImageView again = settings(Screens.launch()).findViewById(R.id.qib_user_notice);
        assertEquals(R.mipmap.icon_set_notice_close, icon(again));
        Screens.tap(again);
        assertEquals(R.mipmap.icon_set_notice_open, icon(again));
        assertEquals("个性化推荐已开启", ShadowToast.getTextOfLatestToast());
        // Turning it back on leaves the switch enabled, as it was at the start.
        assertTrue(NoticeSwitch.isEnabled());
    }

    @Test
    public void recordNumberShowsWhenSetAndTheDefaultOtherwise() throws Exception {
        // With recordNumber null the row shows the default text; once it is set, a new launch
        // shows the value itself.
        assertTrue(Screens.texts(settings(Screens.launch())).contains("备案号：无"));
        AppConfig.recordNumber = "京ICP备00000000号";
        assertTrue(Screens.texts(settings(Screens.launch())).contains("京ICP备00000000号"));
    }

    @Test
    public void aboutShowsTitleAndVersionAndItsRightIconCloses() throws Exception {
        Activity main = Screens.launch();
        Screens.tap(settings(main).findViewById(R.id.layoutAbout));
        AboutActivity about = Screens.next(main);
        // Searched from the decor view, so the texts of the top bar and the content both count.
        assertTrue(Screens.texts(about.getWindow().getDecorView()).containsAll(List.of("关于我们", "V2.4")));
        // On this screen the top bar's right button closes it.
        Screens.tap(about.findViewById(R.id.topbar_right_btn));
        assertTrue(about.isFinishing());
    }

    @Test
    public void feedbackRefusesBlankAndClosesOnText() throws Exception {
        Activity main = Screens.launch();
        Screens.tap(settings(main).findViewById(R.id.feedback));
        FeedbackActivity feedback = Screens.next(main);
        ((EditText) feedback.findViewById(R.id.etContent1)).setText("   ");
        // Text of spaces only counts as blank: a toast is shown and the screen stays open.
        Screens.tap(feedback.findViewById(R.id.btnSubmit));
        assertEquals("未输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        ((EditText) feedback.findViewById(R.id.etContent)).setText("很好看");
        Screens.tap(feedback.findViewById(R.id.btnSubmit));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());

        // Found through main's view tree, which holds the settings fragment.
        Screens.tap(main.findViewById(R.id.feedback));
        FeedbackActivity other = Screens.next(main);
        Screens.back(other);
        assertTrue(other.isFinishing());
    }

    @Test
    public void privacyAndPolicyShowTheirOwnText() throws Exception {
        Activity main = Screens.launch();
        View settings = settings(main);
        // Both rows open PrivacyActivity; index type picks the row, its title and the string
        // resource its body must show.
        int[] rows = {R.id.layoutPrivacy, R.id.policy};
        String[] titles = {"隐私政策", "用户协议"};
        int[] texts = {R.string.privacy_policy, R.string.user_agreement};
        for (int type = 0; type < 2; type++) {
            Screens.tap(settings.findViewById(rows[type]));
            PrivacyActivity page = Screens.next(main);
            List<String> shown = Screens.texts(page.getWindow().getDecorView());
            assertTrue(shown.containsAll(List.of(titles[type], main.getString(texts[type]))));
            Screens.back(page);
            assertTrue(page.isFinishing());
        }
    }

    /** Hosts the settings tab where the channel resource names another channel. */
    public static class OtherChannelActivity extends Screens.HostActivity {
        /**
         * Built on first use and kept, so every call returns the same wrapper.
         */
        private Resources resources;

        @Override
        public Resources getResources() {
            Resources base = super.getResources();
            if (resources == null) {
                // Shares the real assets, display metrics and configuration; only getString(int)
                // for the channel id returns another name, and every other id goes to the base.
                resources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
                    @Override
                    public String getString(int id) {
                        return id == R.string.channel ? "huawei" : super.getString(id);
                    }
                };
            }
            return resources;
        }
    }

    @Test
    public void switchIsHiddenOnOtherChannels() {
        // Hosted rather than launched so that the replaced resources reach the fragment.
        Activity host = Screens.host(OtherChannelActivity.class, new SettingFragment());
        assertEquals(View.GONE, host.findViewById(R.id.qib_user_notice).getVisibility());
    }
}
