/*
 * Static about screen: initViews sets the top bar title and a fixed version label, and adds one
 * top bar button that closes the activity.
 */
package comic.book.afour.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import comic.book.afour.base.BaseActivity;

import quabetec.koqiwer.pintu.R;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.version)
    TextView version;

    private void onBackClicked(View v) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.about_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("关于我们");
        // The button sits on the right but acts as back, calling finish through onBackClicked.
        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(v-> onBackClicked(v));
        version.setText("V2.4");
    }

}
