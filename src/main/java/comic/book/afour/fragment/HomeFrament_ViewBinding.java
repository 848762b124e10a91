/*
 * ButterKnife glue for HomeFrament. It runs once per inflated view, with the fragment and the root
 * view. It looks up the RecyclerView, the banner and the ad container by id and casts them into
 * the fragment's fields. It then attaches a debounced click listener to each of the five buttons,
 * qib1 to qib4 and head. Each listener forwards to onViewClick, which is how the id-less @OnClick
 * in the fragment actually gets its ids.
 */
package comic.book.afour.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import quabetec.koqiwer.pintu.R;

public class HomeFrament_ViewBinding implements Unbinder {
    @UiThread
    public HomeFrament_ViewBinding(final HomeFrament homeFrament, View view) {
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type. The quoted text names the field in that error.
        homeFrament.rv2 = Utils.findRequiredViewAsType(view, R.id.rv2, "field 'rv2'", RecyclerView.class);
        homeFrament.banner = Utils.findRequiredViewAsType(view, R.id.banner, "field 'banner'", Banner.class);
        homeFrament.fl = Utils.findRequiredViewAsType(view, R.id.fl, "field 'fl'", FrameLayout.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.qib1, "method 'onViewClick'");
        // DebouncingOnClickListener drops repeat clicks that arrive before the first one is
        // handled, so a fast double tap starts BdActivity only once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                homeFrament.onViewClick(view);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.qib2, "method 'onViewClick'");
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                homeFrament.onViewClick(view);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.qib3, "method 'onViewClick'");
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                homeFrament.onViewClick(view);
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, R.id.qib4, "method 'onViewClick'");
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                homeFrament.onViewClick(view);
            }
        });
        View findRequiredView5 = Utils.findRequiredView(view, R.id.head, "method 'onViewClick'");
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                homeFrament.onViewClick(view);
            }
        });
    }

    /**
     * Nothing is released here. The fragment's fields keep their views after unbind.
     */
    @Override
    public void unbind() {
    }
}
