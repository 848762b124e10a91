/*
 * A home screen that shows a banner ad, a five-item carousel and a three-column grid, all filled
 * from one comic list loaded when the fragment is built. Tapping a grid item or a carousel slide
 * does not open the comic at once. It stores the pick in selectedComic and requests an
 * interstitial ad. The detail page opens only when onLazyLoad next runs and posts
 * openSelectedComic. Five header buttons each open BdActivity with a fixed index.
 */
package comic.book.afour.fragment;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import comic.book.afour.activity.ArticleDetailActivity;
import comic.book.afour.activity.BdActivity;
import comic.book.afour.ad.AdFragment;
import comic.book.afour.adapter.ArticleAdapter2;
import comic.book.afour.adapter.ImageTitleAdapter;
import comic.book.afour.data.ComicDatabase;
import comic.book.afour.entity.manhuamodel;

import java.util.List;

import quabetec.koqiwer.pintu.R;

public class HomeFrament extends AdFragment {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.rv2)
    RecyclerView rv2;
    /**
     * ComicDatabase.loadAll() runs as the fragment is constructed, before initViews. The list must
     * hold at least 35 entries, or the subList calls below throw IndexOutOfBoundsException.
     */
    private List<manhuamodel> comicList = ComicDatabase.loadAll();

    private ArticleAdapter2 adapter;

    private manhuamodel selectedComic;

    /**
     * Clears the pick even when it was null, so a later onLazyLoad does not open the same comic a
     * second time.
     */
    private void openSelectedComic() {
        if (selectedComic != null) {
            ArticleDetailActivity.start(context, selectedComic);
        }
        selectedComic = null;
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedComic = this.adapter.getItem(position);
        showInterstitialAd();
    }

    @OnClick
    public void onViewClick(View view) {
        // The four quick buttons map to indexes 0 to 3 and the header maps to 4. Other ids do
        // nothing.
        switch (view.getId()) {
            case R.id.qib1:
                BdActivity.start(activity, 0);
                break;
            case R.id.qib2:
                BdActivity.start(activity, 1);
                break;
            case R.id.qib3:
                BdActivity.start(activity, 2);
                break;
            case R.id.qib4:
                BdActivity.start(activity, 3);
                break;
            case R.id.head:
                BdActivity.start(activity, 4);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initViews() {
        loadBannerAd(fl);
        rv2.setLayoutManager(new GridLayoutManager(context, 3));
        // subList(10, 35) is a view of 25 items, indexes 10 to 34. The carousel below uses items 5
        // to 9, so the two never show the same entry.
        adapter = new ArticleAdapter2(comicList.subList(10, 35));
        rv2.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));

        banner.setAdapter(new ImageTitleAdapter(comicList.subList(5, 10)));
        banner.setLoopTime(2000);
        banner.setIndicator(new CircleIndicator(activity));

        banner.setOnBannerListener(new OnBannerListener<manhuamodel>() {
            @Override
            public void OnBannerClick(manhuamodel data, int position) {
                // The slide position indexes the same five-item view that feeds the carousel
                // adapter, so position 0 is comic 5 and position 4 is comic 9.
                selectedComic = comicList.subList(5, 10).get(position);
                Log.d("pwc", "OnBannerClick: " + selectedComic.getId());
                showInterstitialAd();
            }
        });
    }

    @Override
    protected void onLazyLoad() {
        rv2.post(() -> openSelectedComic());
    }
}
