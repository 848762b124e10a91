package comic.book.afour.ad;

import android.view.ViewGroup;

import comic.book.afour.base.BaseFragment;

/**
 * Stand-in for the ad layer (ad services are not rebuilt): shows no ad and goes on as if the ad
 * closed at once, then runs the hooks that follow an ad; banners leave their containers empty.
 */
public abstract class AdFragment extends BaseFragment {

    protected void showAd() {
        onAdClosed();
        onLazyLoad();
        onPostResume();
    }

    protected void showInterstitialAd() {
        showAd();
    }

    protected void onAdClosed() {
    }

    protected void onLazyLoad() {
    }

    protected void onPostResume() {
    }

    protected void loadBannerAd(ViewGroup container) {
    }
}
