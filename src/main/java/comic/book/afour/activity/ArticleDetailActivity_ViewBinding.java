package comic.book.afour.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import comic.book.afour.view.ProgressWebView;

import quabetec.koqiwer.pintu.R;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
    @UiThread
    public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target, View source) {
        target.topBar = c.c(source, R.id.topbar, "field 'topBar'",
                QMUITopBarLayout.class);
        target.webView = c.c(source, R.id.webView, "field 'webView'",
                ProgressWebView.class);
        target.bannerView = c.c(source, R.id.bannerView, "field 'bannerView'",
                ViewGroup.class);
        target.img = c.c(source, R.id.img, "field 'img'",
                ImageView.class);
    }

}
