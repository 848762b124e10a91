/*
 * Connects each annotated field of VideoFrament to its view in the inflated layout by id and casts
 * it to the field's type, then routes clicks on bg2 and qib1 to onViewClick. The quoted field and
 * method names only feed the error ButterKnife raises when a required view is missing.
 */
package comic.book.afour.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import quabetec.koqiwer.pintu.R;

public class VideoFrament_ViewBinding implements Unbinder {

    @UiThread
    public VideoFrament_ViewBinding(final VideoFrament target, View view) {
        target.rv = Utils.findRequiredViewAsType(view, R.id.rv, "field 'rv'", RecyclerView.class);
        target.img1 = Utils.findRequiredViewAsType(view, R.id.img1, "field 'img1'", QMUIRadiusImageView2.class);
        target.img2 = Utils.findRequiredViewAsType(view, R.id.img2, "field 'img2'", QMUIRadiusImageView2.class);
        // bg2 serves both as a field and as a click source, so it is found once with
        // findRequiredView and then cast separately.
        View view1 = Utils.findRequiredView(view, R.id.bg2, "field 'bg2' and method 'onViewClick'");
        target.bg2 = Utils.castView(view1, R.id.bg2, "field 'bg2'", ImageView.class);
        // DebouncingOnClickListener drops a click that comes right after another, which keeps a
        // quick double tap from calling onViewClick twice.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
        target.tv1 = Utils.findRequiredViewAsType(view, R.id.tv1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(view, R.id.tv2, "field 'tv2'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(view, R.id.tv3, "field 'tv3'", TextView.class);
        target.hd = Utils.findRequiredView(view,R.id.hd, "field 'hd'");
        target.fl = Utils.findRequiredViewAsType(view, R.id.fl, "field 'fl'", FrameLayout.class);
        // qib1 has no field and only needs the click listener.
        View view2 = Utils.findRequiredView(view, R.id.qib1, "method 'onViewClick'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
    }

    /**
     * Leaves the fields set and removes no listeners.
     */
    @Override
    public void unbind() {
    }

}
