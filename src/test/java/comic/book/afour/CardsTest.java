/*
 * Launches the main screen through Screens, switches to the video tab and reads json/动漫.json, the
 * asset the tab's cards are checked against. The tests swipe the card area, read the front card's
 * texts, and tap the play button, the front card and the image strip, checking which activity each
 * tap starts and with which extras.
 */
package comic.book.afour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreviewActivity;

import comic.book.afour.activity.AudioActivity;
import comic.book.afour.activity.SimplePlayer;
import comic.book.afour.data.AssetReader;
import comic.book.afour.entity.TiktokBean;
import comic.book.afour.fragment.VideoFrament;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.util.List;

import quabetec.koqiwer.pintu.R;

/** The character cards tab: swiping the cards and what a tap on a card, its play button or the strip opens. */
@RunWith(RobolectricTestRunner.class)
public class CardsTest {
    private Activity main;
    private View cards;
    private List<TiktokBean> beans;

    @Before
    public void start() throws Exception {
        main = Screens.launch();
        Screens.tap(main.findViewById(R.id.tab_video));
        cards = Screens.fragment(main, VideoFrament.class).getView();
        // The expected beans come from the same asset, so the tests follow whatever order it
        // holds.
        beans = AssetReader.loadBeans(main, "json/动漫.json");
    }

    private void swipe(float dy) {
        // Swipes are vertical only; positive dy moves down.
        Screens.drag(cards.findViewById(R.id.hd), 8, 100, 0, dy);
    }

    private String front() {
        return ((TextView) cards.findViewById(R.id.tv1)).getText().toString();
    }

    @Test
    public void cardsShowTheBeansAndSwipeDownWrapsAndUpStopsAtTheFirst() {
        TiktokBean first = beans.get(0);
        assertEquals(first.authorName, front());
        // The card labels read 身份： plus statDataTypeKey and 特点： plus the tags joined with no
        // separator.
        assertEquals("身份：" + first.statDataTypeKey, ((TextView) cards.findViewById(R.id.tv2)).getText().toString());
        assertEquals("特点：" + String.join("", first.tags), ((TextView) cards.findViewById(R.id.tv3)).getText().toString());

        // An upward swipe on the first card refuses with a toast and keeps the card.
        swipe(-31);
        assertEquals("已经是第一个", ShadowToast.getTextOfLatestToast());
        assertEquals(first.authorName, front());
        // 30 px does not change the card but 31 px does, so the threshold lies between them.
        swipe(30);
        assertEquals(first.authorName, front());
        swipe(31);
        assertEquals(beans.get(1).authorName, front());
        swipe(-31);
        assertEquals(first.authorName, front());
        // size - 1 downward swipes reach the last bean, and one more wraps round to the first.
        for (int i = 1; i < beans.size(); i++) {
            swipe(80);
        }
        assertEquals(beans.get(beans.size() - 1).authorName, front());
        swipe(80);
        assertEquals(first.authorName, front());
    }

    @Test
    public void playButtonPlaysTheFrontBeansVideoOnce() throws Exception {
        // One downward swipe makes beans.get(1) the front card.
        swipe(80);
        Screens.tap(cards.findViewById(R.id.qib1));
        SimplePlayer player = Screens.next(main);
        // No second activity is queued, so one tap starts exactly one player.
        assertNull(shadowOf(main).getNextStartedActivity());
        // The top bar's first text is the bean's author name, and the video URI is its movUrl,
        // already started.
        assertEquals(beans.get(1).authorName, Screens.texts(player.findViewById(R.id.topbar)).get(0));
        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.video));
        assertEquals(beans.get(1).movUrl, video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }

    @Test
    public void frontCardOpensTheAudioPageWithItsBean() {
        // Tapping the card background opens AudioActivity with the front bean in the "model"
        // extra.
        Screens.tap(cards.findViewById(R.id.bg2));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AudioActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(beans.get(0).movUrl, ((TiktokBean) intent.getSerializableExtra("model")).movUrl);
    }

    @Test
    public void stripTapPreviewsThatImage() throws Exception {
        // A tap on item 2 of the strip starts ImagePreviewActivity at index 2 over the whole list
        // getDemoUrls returns, and starts nothing else.
        Screens.tapItem(cards.findViewById(R.id.rv), 2);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("index", -1));
        assertEquals(VideoFrament.getDemoUrls(), intent.getStringArrayListExtra("images"));
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
