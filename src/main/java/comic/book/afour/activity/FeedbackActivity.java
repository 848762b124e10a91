/*
 * Feedback form with two text fields. Submitting shows a toast and closes the screen; nothing in
 * this code sends the text anywhere.
 */
package comic.book.afour.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import comic.book.afour.ad.AdActivity;

import quabetec.koqiwer.pintu.R;

public class FeedbackActivity extends AdActivity {

    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    @BindView(R.id.etContent1)
    EditText etContent1;

    private void onBackClicked(View v) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {
        // The left back arrow closes the screen.
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClicked(v));
    }

    /**
     * Reached through FeedbackActivity_ViewBinding, which attaches this only to btnSubmit; the id
     * check still guards against other callers.
     */
    @OnClick
    public void onViewClick(View v) {
        if (v.getId() == R.id.btnSubmit) {
            String game = etContent1.getText().toString();
            String content = etContent.getText().toString();
            // Refuses only when both fields are blank after trimming; e.g. an empty first field
            // and "abc" in the second passes and finishes.
            if (game.trim().isEmpty() && content.trim().isEmpty()) {
                Toast.makeText(activity, "未输入内容", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, "提交成功", Toast.LENGTH_SHORT).show();
                finish();
            }

        }
    }

}
