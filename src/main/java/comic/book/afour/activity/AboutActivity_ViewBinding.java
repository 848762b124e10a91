/*
 * Fills AboutActivity's two view fields: the constructor finds each view by id in source and
 * assigns it to the target, and the lookup throws, naming the field, if the view is missing or of
 * another class.
 */
package comic.book.afour.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import quabetec.koqiwer.pintu.R;

public class AboutActivity_ViewBinding implements Unbinder {
    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'",
                QMUITopBarLayout.class);
        target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'",
                TextView.class);
    }

    /**
     * Does nothing, so both fields stay assigned.
     */
    @Override
    public void unbind() {
    }
}
