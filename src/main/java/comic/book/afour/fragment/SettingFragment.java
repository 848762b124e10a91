/*
 * A settings screen with a top bar titled "我的", a banner ad, a record-number line and a set of
 * tappable rows. One row toggles the personalized-recommendation flag in NoticeSwitch. The other
 * rows open the privacy page in mode 0 or 1, the about screen or the feedback screen. initViews
 * sets the toggle icon from the current flag. It shows the toggle only for three channel string
 * values and fills the record number only when AppConfig holds one.
 */
package comic.book.afour.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import comic.book.afour.activity.AboutActivity;
import comic.book.afour.activity.FeedbackActivity;
import comic.book.afour.activity.PrivacyActivity;
import comic.book.afour.ad.AdFragment;
import comic.book.afour.ad.AppConfig;
import comic.book.afour.ad.NoticeSwitch;

import quabetec.koqiwer.pintu.R;

public class SettingFragment extends AdFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.tvRecordNumber)
    TextView tvRecordNumber;

    @OnClick({R.id.layoutAbout, R.id.layoutPrivacy, R.id.feedback, R.id.policy, R.id.qib_user_notice})
    public void viewClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.qib_user_notice:
                // Flips the stored flag and swaps the icon to match, then confirms with a toast.
                // Returning here keeps the other cases from running.
                if (NoticeSwitch.isEnabled()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    NoticeSwitch.setEnabled(false);
                    Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    NoticeSwitch.setEnabled(true);
                    Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                return;
            // The same PrivacyActivity serves both rows. Mode 0 is for the privacy row and mode 1
            // for the policy row.
            case R.id.layoutPrivacy:
                PrivacyActivity.start(getContext(), 0);
                return;
            case R.id.policy:
                PrivacyActivity.start(getContext(), 1);
                return;
            case R.id.layoutAbout:
                intent = new Intent(getActivity(), AboutActivity.class);
                startActivity(intent);
                return;
            case R.id.feedback:
                intent = new Intent(getActivity(), FeedbackActivity.class);
                startActivity(intent);
                return;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initViews() {
        loadBannerAd(fl);
        topBar.setTitle("我的");
        // The icon is chosen from the stored flag, not from the layout default, so it matches the
        // state left by an earlier toggle.
        if (NoticeSwitch.isEnabled()) {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        } else {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
        }
        // the switch is only offered on these channels
        if (getString(R.string.channel).equals("vivo") || getString(R.string.channel).equals("xiaomi") || getString(R.string.channel).equals("baidu")) {
            qib_user_notice.setVisibility(View.VISIBLE);
        } else {
            qib_user_notice.setVisibility(View.GONE);
        }
        // When the value is null or empty, the TextView keeps whatever text the layout gave it.
        if (!TextUtils.isEmpty(AppConfig.recordNumber)) {
            tvRecordNumber.setText(AppConfig.recordNumber);
        }
    }
}
