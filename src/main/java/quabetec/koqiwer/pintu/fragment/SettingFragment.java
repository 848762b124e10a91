/*
 * Shows a settings page whose clicks all go to viewClick, which SettingFragment_ViewBinding
 * attaches to four views. Depending on the view id, viewClick opens feedback, opens
 * PrivacyActivity with 0 or 1, or flips NoticeSwitch. initViews sets the switch icon from the
 * stored NoticeSwitch state, and every toggle keeps that icon in step with the new state.
 */
package quabetec.koqiwer.pintu.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import quabetec.koqiwer.pintu.R;
import comic.book.afour.activity.FeedbackActivity;
import comic.book.afour.activity.PrivacyActivity;
import comic.book.afour.ad.NoticeSwitch;
import comic.book.afour.base.BaseFragment;

public class SettingFragment extends BaseFragment {
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initViews() {
        // Icon follows the stored switch state each time the views are set up.
        qib_user_notice.setImageResource(NoticeSwitch.isEnabled() ? R.mipmap.icon_set_notice_open : R.mipmap.icon_set_notice_close);
    }

    /**
     * No ids are listed here; the binding class decides which views call this.
     */
    @OnClick
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                return;
            case R.id.layoutPrivacy:
                // layoutPrivacy passes 0 and policy passes 1 to the same start method.
                PrivacyActivity.start(getContext(), 0);
                return;
            case R.id.policy:
                PrivacyActivity.start(getContext(), 1);
                return;
            case R.id.qib_user_notice:
                // The message starts as the enabling text and is replaced only on the disabling
                // path; the icon changes before the stored flag, and the toast comes last.
                String message = "个性化推荐已开启";
                if (NoticeSwitch.isEnabled()) {
                    message = "个性化推荐已关闭";
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    NoticeSwitch.setEnabled(false);
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    NoticeSwitch.setEnabled(true);
                }
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                return;
            // Any other id is ignored.
            default:
                return;
        }
    }
}
