package comic.book.afour.ad;

import android.view.ViewGroup;

import comic.book.afour.base.BaseActivity;

/**
 * Stand-in for the ad layer (ad services are not rebuilt): shows no ad and goes on as if the ad
 * closed at once; banners leave their containers empty.
 */
public abstract class AdActivity extends BaseActivity {

    protected void showAd() {
        onAdClosed();
    }

    protected void onAdClosed() {
    }

    protected void loadBanner(ViewGroup bannerView, ViewGroup bannerView2) {
    }
}
