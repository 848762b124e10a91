/*
 * A filter-and-browse screen. Two five-column rows of options, genders in rv1 and genres in rv2,
 * choose the query. A three-column grid in rv3 shows the paged results from
 * ComicDatabase.queryPage. pageIndex is the shared cursor: choosing any option resets it to 0 so
 * the list is replaced, and pulling at the bottom edge loads the next page and appends it. As in
 * the home screen, tapping a result only stores it and requests an interstitial. The detail page
 * opens in onLazyLoad.
 */
package comic.book.afour.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;

import comic.book.afour.activity.ArticleDetailActivity;
import comic.book.afour.ad.AdFragment;
import comic.book.afour.adapter.ArticleAdapter2;
import comic.book.afour.adapter.Tab2Adapter;
import comic.book.afour.data.ComicDatabase;
import comic.book.afour.data.FilterOptions;
import comic.book.afour.entity.manhuamodel;

import java.util.ArrayList;

import quabetec.koqiwer.pintu.R;

public class TabFrament extends AdFragment {
    @BindView(R.id.pull_layout)
    QMUIPullLayout pull_layout;
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.rv2)
    RecyclerView rv2;
    @BindView(R.id.rv3)
    RecyclerView rv3;
    Tab2Adapter typeAdapter, tabAdapter;
    private ArticleAdapter2 articleAdapter;
    /**
     * The number of the page to load next. It is 0 right after a filter change and goes up by one
     * after every load.
     */
    private int pageIndex = 0;
    private manhuamodel selectedComic;

    /**
     * Worked through: at index 0, setList shows page 0 and the index becomes 1. A bottom pull then
     * calls addData with page 1 and the index becomes 2. Tapping a genre resets it to 0, so page 0
     * of the new filter replaces the list.
     */
    private void loadNextPage() {
        if (pageIndex == 0) {
            articleAdapter.setList(ComicDatabase.queryPage(tabAdapter.getItem(tabAdapter.getCheckedPosition()), typeAdapter.getItem(typeAdapter.getCheckedPosition()), pageIndex));
        } else {
            articleAdapter.addData(ComicDatabase.queryPage(tabAdapter.getItem(tabAdapter.getCheckedPosition()), typeAdapter.getItem(typeAdapter.getCheckedPosition()), pageIndex));
        }
        pageIndex++;
    }

    private void openSelectedComic() {
        if (selectedComic != null) {
            ArticleDetailActivity.start(context, selectedComic);
        }
        selectedComic = null;
    }

    /**
     * Resetting pageIndex before the load makes loadNextPage replace the results instead of
     * appending the new genre's first page to the old list.
     */
    private void onTabClick(BaseQuickAdapter adapter, View view, int position) {
        pageIndex = 0;
        tabAdapter.selectPosition(position);
        loadNextPage();
    }


    private void onPullRefresh(QMUIPullLayout.PullAction refresh) {
        // 8: pulled at the bottom edge, load the next page
        if (refresh.getPullEdge() == QMUIPullLayout.PULL_EDGE_BOTTOM) {
            // After 500 ms the next page is loaded and the pull is ended. Other pull edges end
            // immediately on the next post and load nothing.
            pull_layout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadNextPage();
                    pull_layout.finishActionRun(refresh);
                }
            }, 500);
        } else {
            pull_layout.post(new Runnable() {
                @Override
                public void run() {
                    pull_layout.finishActionRun(refresh);
                }
            });
        }
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedComic = articleAdapter.getItem(position);
        showInterstitialAd();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab;
    }

    @Override
    protected void initViews() {
        loadBannerAd(fl);
        // The two option rows use five columns and the result grid uses three.
        rv1.setLayoutManager(new GridLayoutManager(activity, 5));
        rv2.setLayoutManager(new GridLayoutManager(activity, 5));
        rv3.setLayoutManager(new GridLayoutManager(activity, 3));
        typeAdapter = new Tab2Adapter(FilterOptions.getGenders());
        tabAdapter = new Tab2Adapter(FilterOptions.getGenres());
        articleAdapter = new ArticleAdapter2(new ArrayList<>());
        // The first page is loaded into articleAdapter before it is attached to rv3. This relies
        // on both option adapters already existing to read their checked positions.
        loadNextPage();

        rv1.setAdapter(typeAdapter);
        rv2.setAdapter(tabAdapter);
        rv3.setAdapter(articleAdapter);


        typeAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                typeAdapter.selectPosition(position);
                pageIndex=0;
                loadNextPage();
            }
        });

        tabAdapter.setOnItemClickListener((adapter, view, position) -> onTabClick(adapter, view, position));

        pull_layout.setActionListener(action -> onPullRefresh(action));
        articleAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // super.onLazyLoad runs first, then the stored pick is opened and cleared on pull_layout's
        // message queue.
        pull_layout.post(() -> openSelectedComic());
    }
}
