package comic.book.afour.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import quabetec.koqiwer.pintu.R;

/**
 * Binds the four fields and sends clicks on btnSubmit to onViewClick, which checks the id again.
 */
public class FeedbackActivity_ViewBinding implements Unbinder {
    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
        target.etContent = c.c(source, R.id.etContent, "field 'etContent'",
                EditText.class);
        target.topBar = c.c(source, R.id.topbar, "field 'topBar'",
                QMUITopBarLayout.class);
        target.bannerView = c.c(source, R.id.bannerView, "field 'bannerView'",
                FrameLayout.class);
        target.etContent1 = c.c(source, R.id.etContent1, "field 'etContent1'",
                EditText.class);
        View view;
        // btnSubmit is not kept in a field; this view is needed only to carry the click listener.
        view = c.b(source, R.id.btnSubmit, "method 'onViewClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View p0) {
                target.onViewClick(p0);
            }
        });
    }

}
