/*
 * Shows a comic's detail screen from the "model" extra. initViews reads the extra, fills the title
 * and cover image, and joins author, description and content into one string. loadContent then
 * cleans that string as HTML with Jsoup on a worker thread and hands the result back to the main
 * thread for the WebView. A loading tip is shown when loadContent starts and dismissed just before
 * the WebView load is issued.
 */
package comic.book.afour.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import comic.book.afour.ad.AdActivity;
import comic.book.afour.entity.manhuamodel;
import comic.book.afour.view.ProgressWebView;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import quabetec.koqiwer.pintu.R;

/**
 * Shows one comic: its cover image, its title, and its author, description and content rendered as
 * HTML. It needs the serializable "model" extra that start supplies.
 */
public class ArticleDetailActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    @BindView(R.id.img)
    ImageView img;

    private void loadContent(String content) {
        showLoading("加载中...");
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    org.jsoup.nodes.Document doc = Jsoup.parse(content);
                    // Strips inline styles from every img and forces full width with auto height,
                    // so pictures scale to the WebView's width.
                    Elements contentText = doc.getElementsByTag("img");
                    for (Element imageSrc : contentText) {
                        imageSrc.removeAttr("style");
                        imageSrc.attr("width", "100%").attr("height", "auto");
                    }

                    Elements links = doc.getElementsByTag("a");
                    for (Element element : links) {
                        // Removing href keeps the link text but leaves nothing to navigate to.
                        element.removeAttr("href");
                    }

                    final String html = doc.toString();
                    // Posting to a view runs the Runnable on the main thread, which the dialog and
                    // WebView calls need.
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissTipDialog();
                            // The HTML is loaded as in-memory data; with a null base URL there is
                            // no page for relative URLs to resolve against.
                            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }.start();

    }

    private void onBackClicked(View v) {
        finish();
    }

    public static void start(Context ctx, manhuamodel model) {
        Intent intent = new Intent(ctx, ArticleDetailActivity.class);
        intent.putExtra("model", model);
        ctx.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    @Override
    protected void initViews() {
        topBar.addLeftBackImageButton().setOnClickListener(v ->onBackClicked(v));
        // Without the extra this is null and the next line throws, so open this screen through
        // start.
        manhuamodel model = (manhuamodel) getIntent().getSerializableExtra("model");
        topBar.setTitle(model.getTitle());
        Glide.with(activity).load(model.getImg()).into(img);
        // ComicDatabase stores the tag column in miaoshu, so the block after the author line holds
        // the comic's tags.
        loadContent("作者：" + model.getAuthor() + "\n" + "\n" + model.getMiaoshu() + "\n" + "\n" + model.getContent());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields through ArticleDetailActivity_ViewBinding, which throws if
        // any of the four views is absent from the layout.
        ButterKnife.bind(this);
    }

}
