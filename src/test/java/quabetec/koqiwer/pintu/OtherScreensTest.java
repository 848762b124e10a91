/*
 * Hosts four single fragments in Screens.HostActivity, one test each: Tab3Frament, Tab4Fragment,
 * the quabetec.koqiwer.pintu SettingFragment and TypeFragment. Each test checks the rows or texts
 * the fragment shows and the activity and extras its taps start. TypeFragment is hosted once per
 * genre index, and its rows are compared with ComicDatabase.queryByTag.
 */
package quabetec.koqiwer.pintu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import comic.book.afour.Screens;
import comic.book.afour.activity.ArticleDetailActivity;
import comic.book.afour.activity.FeedbackActivity;
import comic.book.afour.activity.PrivacyActivity;
import comic.book.afour.ad.NoticeSwitch;
import comic.book.afour.data.ComicDatabase;
import comic.book.afour.entity.manhuamodel;
import comic.book.afour.fragment.TypeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import quabetec.koqiwer.pintu.fragment.SettingFragment;
import quabetec.koqiwer.pintu.fragment.Tab3Frament;
import quabetec.koqiwer.pintu.fragment.Tab4Fragment;

/** The screens from other versions, each hosted the way a caller would host it. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    @Test
    public void tab3ListsTheFirstFiftyComicsAndOpensOne() {
        Screens.HostActivity host = Screens.host(new Tab3Frament());
        RecyclerView list = host.findViewById(R.id.list);
        // The list holds 50 rows, and position 3 must open the comic with id 4.
        assertEquals(50, list.getAdapter().getItemCount());
        Screens.tapItem(list, 3);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(4, ((manhuamodel) intent.getSerializableExtra("model")).getId());
    }

    @Test
    public void tab4IsTitledQuotes() {
        assertTrue(Screens.texts(Screens.host(new Tab4Fragment()).findViewById(R.id.topbar)).contains("语录"));
    }

    @Test
    public void olderSettingsSwitchesAndOpensFeedbackPrivacyAndPolicy() {
        // This SettingFragment comes from quabetec.koqiwer.pintu.fragment, not from
        // comic.book.afour.
        Screens.HostActivity host = Screens.host(new SettingFragment());
        ImageView notice = host.findViewById(R.id.qib_user_notice);
        Screens.tap(notice);
        assertFalse(NoticeSwitch.isEnabled());
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(notice.getDrawable()).getCreatedFromResId());
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());

        Screens.tap(host.findViewById(R.id.feedback));
        assertEquals(FeedbackActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        Screens.tap(host.findViewById(R.id.layoutPrivacy));
        // Privacy and policy both open PrivacyActivity and differ by the int extra "type": 0 for
        // privacy, 1 for policy; the default -1 would show that the extra was missing.
        assertEquals(0, shadowOf(host).getNextStartedActivity().getIntExtra("type", -1));
        Screens.tap(host.findViewById(R.id.policy));
        Intent policy = shadowOf(host).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), policy.getComponent().getClassName());
        assertEquals(1, policy.getIntExtra("type", -1));
    }

    @Test
    public void typeFragmentListsTheComicsOfItsGenre() {
        // The "type" argument indexes this array, so type 0 must list the comics tagged 恋爱 and
        // type 8 those tagged 动作.
        String[] genres = {"恋爱", "热血", "冒险", "修真", "搞笑", "生活", "玄幻", "校园", "动作"};
        for (int type = 0; type < genres.length; type++) {
            TypeFragment fragment = new TypeFragment();
            Bundle args = new Bundle();
            args.putInt("type", type);
            fragment.setArguments(args);
            // A new host for each genre, since a HostActivity holds one fragment.
            Screens.HostActivity host = Screens.host(fragment);
            RecyclerView list = host.findViewById(R.id.list1);
            List<manhuamodel> expected = ComicDatabase.queryByTag(genres[type]);
            // An empty genre would leave the row checks below with nothing to compare, so it fails
            // here.
            assertFalse(expected.isEmpty());
            assertEquals(expected.size(), list.getAdapter().getItemCount());
            Screens.layOutWhole(list);
            // The first row's second text is the author line: the label, the author, two spaces,
            // then getRenqi().
            assertEquals("作者：" + expected.get(0).getAuthor() + "  " + expected.get(0).getRenqi(),
                    Screens.texts(list.getChildAt(0)).get(1));
            Screens.tapItem(list, 0);
            Intent intent = shadowOf(host).getNextStartedActivity();
            assertEquals(ArticleDetailActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(expected.get(0).getTitle(), ((manhuamodel) intent.getSerializableExtra("model")).getTitle());
        }
    }
}
