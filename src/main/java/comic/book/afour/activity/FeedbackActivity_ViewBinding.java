/*
 * Binds FeedbackActivity's four view fields from source by id and routes btnSubmit clicks to
 * onViewClick. Each required lookup throws, naming the quoted field or method, if the view is
 * missing; for fields it also throws if the class differs.
 */
package comic.book.afour.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import quabetec.koqiwer.pintu.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
        target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'",
                EditText.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'",
                QMUITopBarLayout.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'",
                FrameLayout.class);
        target.etContent1 = Utils.findRequiredViewAsType(source, R.id.etContent1, "field 'etContent1'",
                EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClick'");
        // DebouncingOnClickListener ignores further clicks until its re-enable step has run on the
        // main thread, so a double tap runs onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    /**
     * Leaves the fields and the click listener in place.
     */
    @Override
    public void unbind() {
    }
}
