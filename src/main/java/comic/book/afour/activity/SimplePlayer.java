/*
 * Opens a player page from a title and a URL passed as intent extras. initViews puts the title in
 * the top bar, attaches a media controller and starts the video at once, with no wait for a tap.
 */
package comic.book.afour.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.MediaController;
import android.widget.VideoView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import comic.book.afour.base.BaseActivity;

import quabetec.koqiwer.pintu.R;

/**
 * Plays one video under a top bar that carries its title.
 */
public class SimplePlayer extends BaseActivity {

    /**
     * initViews reads both values back under the same keys, "title" and "url".
     */
    public static void play(Context context, String title, String url) {
        Intent intent = new Intent(context, SimplePlayer.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_player;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle(getIntent().getStringExtra("title"));
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        VideoView video = findViewById(R.id.video);
        // The controller adds play, pause and seek controls over the video.
        video.setMediaController(new MediaController(this));
        video.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
        // Playback is asked for right after the URI is set, before any user action.
        video.start();
    }
}
