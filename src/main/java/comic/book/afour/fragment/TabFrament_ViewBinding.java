/*
 * ButterKnife glue for TabFrament. It binds the three RecyclerViews, the pull layout and the ad
 * container into the fragment's fields and attaches no click listeners.
 */
package comic.book.afour.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;

import quabetec.koqiwer.pintu.R;

public class TabFrament_ViewBinding implements Unbinder {
    @UiThread
    public TabFrament_ViewBinding(TabFrament tabFrament, View view) {
        // All click and pull handlers are set in initViews, not here.
        tabFrament.rv1 = Utils.findRequiredViewAsType(view, R.id.rv1, "field 'rv1'", RecyclerView.class);
        tabFrament.rv2 = Utils.findRequiredViewAsType(view, R.id.rv2, "field 'rv2'", RecyclerView.class);
        tabFrament.rv3 = Utils.findRequiredViewAsType(view, R.id.rv3, "field 'rv3'", RecyclerView.class);
        tabFrament.pull_layout = Utils.findRequiredViewAsType(view, R.id.pull_layout, "field 'pull_layout'", QMUIPullLayout.class);
        tabFrament.fl = Utils.findRequiredViewAsType(view, R.id.fl, "field 'fl'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
