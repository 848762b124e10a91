/*
 * Assigns BdActivity's four bound views from source by id; a missing id or a view of another class
 * makes the lookup throw, naming the field. The top bar id here is R.id.topBar, while the other
 * screens use R.id.topbar.
 */
package comic.book.afour.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import quabetec.koqiwer.pintu.R;

public class BdActivity_ViewBinding implements Unbinder {
    @UiThread
    public BdActivity_ViewBinding(BdActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'",
                QMUITopBarLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'",
                RecyclerView.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'",
                ViewGroup.class);
        target.bannerView2 = Utils.findRequiredViewAsType(source, R.id.bannerView2, "field 'bannerView2'",
                ViewGroup.class);
    }

    /**
     * Empty; the fields are not cleared.
     */
    @Override
    public void unbind() {
    }
}
