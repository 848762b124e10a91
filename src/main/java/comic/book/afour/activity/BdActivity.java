/*
 * Ranking screen: the int "type" extra picks a fixed 20-item slice of all comic rows and shows it
 * in a three-column grid. A tap only remembers the position and starts the ad flow. onAdClosed
 * then opens ArticleDetailActivity for that item and clears the position, so selectedPosition
 * carries state from the tap to the ad closing.
 */
package comic.book.afour.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import comic.book.afour.data.ComicDatabase;
import comic.book.afour.ad.AdActivity;
import comic.book.afour.adapter.ArticleAdapter2;
import comic.book.afour.entity.manhuamodel;

import java.util.List;

import quabetec.koqiwer.pintu.R;

public class BdActivity extends AdActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;
    @BindView(R.id.bannerView2)
    ViewGroup bannerView2;

    private ArticleAdapter2 adapter;

    /**
     * Read from the database when the activity object is constructed, on the constructing thread,
     * before initViews runs.
     */
    private List<manhuamodel> comics = ComicDatabase.loadAll();
    /**
     * -1 means no tap is waiting for the ad to close.
     */
    private int selectedPosition = -1;

    private void onBackClicked(View v) {
        finish();
    }

    public static void start(Context ctx, int type) {
        Intent intent = new Intent(ctx, BdActivity.class);
        intent.putExtra("type", type);
        ctx.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bd;
    }

    @Override
    protected void initViews() {
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClicked(v));
        int type = getIntent().getIntExtra("type", 0);
        rv.setLayoutManager(new GridLayoutManager(activity, 3));
        // type must be 0 to 4; any other value leaves adapter null and the listener call below
        // throws. Each slice also needs at least as many rows as its upper bound, e.g. type 4
        // needs 135, or subList throws.
        switch (type) {
            case 0:
                topBar.setTitle("排行榜");
                adapter = new ArticleAdapter2(comics.subList(35, 55));
                break;
            case 1:
                topBar.setTitle("男生榜");
                adapter = new ArticleAdapter2(comics.subList(55, 75));
                break;
            case 2:
                topBar.setTitle("女生榜");
                adapter = new ArticleAdapter2(comics.subList(75, 95));
                break;
            case 3:
                topBar.setTitle("综合榜");
                adapter = new ArticleAdapter2(comics.subList(95, 115));
                break;
            case 4:
                topBar.setTitle("童年的记忆");
                adapter = new ArticleAdapter2(comics.subList(115, 135));
                break;
        }
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                selectedPosition = position;
                showAd();
            }
        });
        loadBanner(bannerView, bannerView2);
    }

    // Opens the remembered item once the ad flow is done
    @Override
    protected void onAdClosed() {
        super.onAdClosed();
        // Posting defers the open to the main thread's queue, after super.onAdClosed has returned.
        rv.post(new Runnable() {
            @Override
            public void run() {
                if (selectedPosition != -1) {
                    ArticleDetailActivity.start(context, adapter.getItem(selectedPosition));
                }
                // Reset even when nothing was pending, so a later ad close without a new tap opens
                // nothing.
                selectedPosition = -1;
            }
        });
    }
}
