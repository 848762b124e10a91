/*
 * Opens a page showing one of two bundled texts, chosen by the int extra "type" that start puts on
 * the intent; the same flag picks the top bar's title.
 */
package comic.book.afour.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import comic.book.afour.base.BaseActivity;

import quabetec.koqiwer.pintu.R;

/**
 * Shows the privacy policy (type 0) or the user agreement (type 1) shipped with the app.
 */
public class PrivacyActivity extends BaseActivity {

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void initViews() {
        // A missing extra defaults to 0, and any value other than 0 shows the user agreement, so
        // type 2 also gives 用户协议.
        boolean policy = getIntent().getIntExtra("type", 0) == 0;
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle(policy ? "隐私政策" : "用户协议");
        // The back button only closes this page.
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.content)).setText(policy ? R.string.privacy_policy : R.string.user_agreement);
    }
}
