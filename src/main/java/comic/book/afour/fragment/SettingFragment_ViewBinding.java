/*
 * ButterKnife glue for SettingFragment. It binds the top bar, the notice toggle, the ad container
 * and the record-number text into the fragment's fields. It attaches debounced listeners that send
 * clicks on five ids to viewClick: the toggle, feedback, policy, privacy and about. Those are the
 * same five ids that the fragment's @OnClick annotation lists.
 */
package comic.book.afour.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import quabetec.koqiwer.pintu.R;

public class SettingFragment_ViewBinding implements Unbinder {
    @UiThread
    public SettingFragment_ViewBinding(final SettingFragment settingFragment, View view) {
        settingFragment.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        // The toggle is both a field and a click target, so its view is fetched once as a plain
        // View. It is cast for the field and then given the listener.
        View findRequiredView = Utils.findRequiredView(view, R.id.qib_user_notice, "field 'qib_user_notice' and method 'viewClick'");
        settingFragment.qib_user_notice = Utils.castView(findRequiredView, R.id.qib_user_notice, "field 'qib_user_notice'", ImageView.class);
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                settingFragment.viewClick(view);
            }
        });
        // The lookup order does not matter, because each field is looked up on its own. A missing
        // id throws in the constructor, before initViews runs.
        settingFragment.fl = Utils.findRequiredViewAsType(view, R.id.fl, "field 'fl'", FrameLayout.class);
        settingFragment.tvRecordNumber = Utils.findRequiredViewAsType(view, R.id.tvRecordNumber, "field 'tvRecordNumber'", TextView.class);
        // The feedback, policy, privacy and about rows are not stored as fields. Each is looked up
        // only to attach its listener.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.feedback, "method 'viewClick'");
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                settingFragment.viewClick(view);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.policy, "method 'viewClick'");
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                settingFragment.viewClick(view);
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, R.id.layoutPrivacy, "method 'viewClick'");
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                settingFragment.viewClick(view);
            }
        });
        View findRequiredView5 = Utils.findRequiredView(view, R.id.layoutAbout, "method 'viewClick'");
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                settingFragment.viewClick(view);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
