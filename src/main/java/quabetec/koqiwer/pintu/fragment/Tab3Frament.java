/*
 * Lists the first 50 entries from ComicDatabase.loadAll() in a single column. A tap stores that
 * entry and calls showAd, and when the ad closes, the stored entry opens in ArticleDetailActivity
 * and is then cleared.
 */
package quabetec.koqiwer.pintu.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import common.ui.base.util.DisplayUtils;

import quabetec.koqiwer.pintu.R;
import comic.book.afour.activity.ArticleDetailActivity;
import comic.book.afour.ad.AdFragment;
import comic.book.afour.adapter.ArticleAdapter2;
import quabetec.koqiwer.pintu.decoration.GridSpacingDecoration;
import comic.book.afour.entity.manhuamodel;
import comic.book.afour.data.ComicDatabase;

public class Tab3Frament extends AdFragment {
    @BindView(R.id.list)
    RecyclerView list;
    /**
     * ArticleAdapter2 holds the items; created in initList from initViews.
     */
    private ArticleAdapter2 adapter;

    /**
     * The entry tapped before the ad, or null when no tap is pending.
     */
    private manhuamodel pendingArticle;

    private void initList() {
        // subList(0, 50) throws IndexOutOfBoundsException if loadAll() returns fewer than 50
        // entries.
        this.adapter = new ArticleAdapter2(ComicDatabase.loadAll().subList(0, 50));
        this.list.setLayoutManager(new GridLayoutManager(getContext(), 1));
        // One column with 12 dp and 0 dp spacing converted to pixels.
        this.list.addItemDecoration(new GridSpacingDecoration(1, DisplayUtils.dp2px(getContext(), 12), DisplayUtils.dp2px(getContext(), 0)));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> onArticleClicked(adapter, view, position));
    }

    private void onArticleClicked(BaseQuickAdapter adapter, View view, int position) {
        // Reads through the field, not the lambda's adapter argument; both refer to the same
        // adapter.
        pendingArticle = this.adapter.getItem(position);
        showAd();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initViews() {
        initList();
    }

    @Override
    protected void onAdClosed() {
        super.onAdClosed();
        // Posted through the list view, so the activity starts on the UI thread after the current
        // callback returns.
        list.post(new Runnable() {
            @Override
            public void run() {
                // An ad closing with no pending tap starts nothing.
                if (pendingArticle != null) {
                    ArticleDetailActivity.start(getContext(), pendingArticle);
                }
                // Cleared in every case, so one tap opens at most one detail screen.
                pendingArticle = null;
            }
        });
    }
}
