/*
 * Shows a screen that sets its top bar title in initViews and does nothing when an ad closes.
 */
package quabetec.koqiwer.pintu.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import quabetec.koqiwer.pintu.R;
import comic.book.afour.ad.AdFragment;

public class Tab4Fragment extends AdFragment {
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab4;
    }

    /**
     * Empty override: an ad closing here triggers no follow-up action.
     */
    @Override
    protected void onAdClosed() {

    }

    @Override
    protected void initViews() {
        // Runs after the binding class has filled topbar.
        topbar.setTitle("语录");
    }

}
