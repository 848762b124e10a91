/*
 * Base for the app's activities. onCreate sets the status bar style, the enter animation, the
 * layout and the ButterKnife bindings, then calls initViews; subclasses supply getLayoutId and
 * initViews and may hook beforeSetContentView. It keeps two dialog slots: one for loading tips
 * that stay until dismissed, and one for short tips closed after a second. onDestroy clears both
 * slots and any EventBus registration. finish plays a back animation, and a result with request
 * code 1025 calls onSystemPermissionBack.
 */
package comic.book.afour.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

import quabetec.koqiwer.pintu.R;

public abstract class BaseActivity extends QMUIActivity {
    /**
     * activity and context both point to this instance. They are set in onCreate before
     * beforeSetContentView, so subclasses can use them from that hook on.
     */
    protected BaseActivity activity;
    protected Context context;
    /**
     * 布局id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化布局
     */
    protected abstract void initViews();


    /**
     * 是否需要全屏状态栏
     * 子类需要全屏的重写此方法，默认非
     */
    protected boolean isTransparentStatusBar() {
        return false;
    }

    /**
     * 需要自定义动作在setView之前的，重写这个方法，默认无需自定义
     */
    protected void beforeSetContentView() {

    }




    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Subclasses that ask for a transparent bar get a translucent status bar; all others get a
        // light-mode status bar.
        if (isTransparentStatusBar()) {
            QMUIStatusBarHelper.translucent(this);
        } else {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        }
        context =  this;
        activity = this;
        //左进左出
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

        beforeSetContentView();
        setContentView(getLayoutId());
        // Binding must follow setContentView because the bound views are looked up in the layout
        // just set. initViews runs afterwards so the bound fields are already filled.
        ButterKnife.bind(this);

        initViews();
    }

    /**
     * Holds the dialog of the last short tip shown, whether it came from showSuccessTip or
     * showErrorTip.
     */
    private QMUITipDialog timedDialog;
    /**
     * The tip closes after 1000 ms. timedDialog is shared with showErrorTip, so a new tip first
     * closes the one before, and the delayed dismiss closes whichever dialog the field holds when
     * it fires.
     */
    protected void showSuccessTip(View view, String tip) {
        dismissTimedDialog();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL);
        builder.setTipWord(tip);
        timedDialog = builder.create();
        timedDialog.show();

        view.postDelayed(this::dismissTimedDialog, 1000);
    }

    private void dismissTimedDialog(){
        if (timedDialog != null && timedDialog.isShowing()) {
            timedDialog.dismiss();
        }
    }

    /**
     * Holds the current loading dialog. showLoading and showLoadingNotCancelable each replace it,
     * and it stays up until dismissTipDialog or onDestroy.
     */
    private QMUITipDialog tipDialog;
    protected void showLoading(String tip) {
        dismissTipDialog();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(tip);
        tipDialog = builder.create();
        tipDialog.show();
    }

    protected void showLoadingNotCancelable(String tip) {
        dismissTipDialog();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(tip);
        // create(false) makes the dialog non-cancelable, so the back key and taps outside it do
        // not close it, as they can with showLoading.
        tipDialog = builder.create(false);
        tipDialog.show();
    }

    /**
     * The reference is kept after dismissing, so calling this again is harmless. Before any
     * loading tip has been shown the field is null and nothing happens.
     */
    protected void dismissTipDialog() {
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
    }

    /**
     * Same flow as showSuccessTip, but with the info icon: close the current short tip, show this
     * one, and close whatever the slot holds 1000 ms later.
     */
    protected void showErrorTip(View view, String tip) {
        dismissTimedDialog();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO);
        builder.setTipWord(tip);
        timedDialog = builder.create();
        timedDialog.show();

        view.postDelayed(this::dismissTimedDialog, 1000);
    }

    protected void onSystemPermissionBack() {
        System.out.println("BaseActivity-turnSystemPermissionBack");
    }

    @Override
    public void finish() {
        super.finish();
        // Setting the animation right after super.finish makes it replace the default exit
        // transition.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1025 calls onSystemPermissionBack; the result code and the data are
        // ignored here.
        if (requestCode == 1025) {
            onSystemPermissionBack();
        }
    }



    @Override
    protected void onDestroy() {
        // Checking first lets subclasses that never registered with EventBus pass through without
        // an unregister call.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        // Cancelling and nulling the dialogs keeps them from outliving the activity. A delayed
        // dismiss still pending then finds null and does nothing.
        if (timedDialog != null) {
            timedDialog.cancel();
            timedDialog = null;
        }
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
    }
}
