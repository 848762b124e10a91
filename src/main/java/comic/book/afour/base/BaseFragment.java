/*
 * Base for the app's fragments on QMUIFragment. onCreateView inflates getLayoutId, binds
 * ButterKnife and calls initViews every time a view is created, while onViewCreated runs initData
 * only the first time. It shows a loading tip in a single dialog slot and forwards results with
 * request code 1025 to onSystemPermissionBack. In onDestroy it unregisters from EventBus when
 * registered and cancels its dialogs.
 */
package comic.book.afour.base;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment统一基类
 */
public abstract class BaseFragment extends QMUIFragment {
    /**
     * activity and context stay null until onCreateView runs.
     */
    protected FragmentActivity activity;
    protected Context context;
    /**
     * Makes initData run only on the first onViewCreated call, even if it runs again for a
     * recreated view.
     */
    private boolean initPending = true;

    /**
     * 布局id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化布局控件
     */
    protected void initViews() {

    }

    /**
     * 仅在第一次onViewCreated回调时执行一次，可以做一些初始化、加载操作
     */
    protected void initData() {

    }

    @Override
    protected View onCreateView() {
        activity = getActivity();
        context =  getContext();
        // With a null parent, the layout_width and layout_height on the layout's root are not
        // applied. The view is returned for QMUIFragment to attach.
        View view = LayoutInflater.from(activity).inflate(getLayoutId(), null);
       // Binding against the freshly inflated view means bound fields point at the current view
       // after each recreation.
       ButterKnife.bind(this, view);

        initViews();
        return view;
    }

    @Override
    protected void onViewCreated(@NonNull View view) {
        super.onViewCreated(view);

        if (initPending) {
            initData();
            initPending = false;
        }
    }


    /**
     * 请求码为1025的页面返回时触发此方法
     */
    protected void onSystemPermissionBack() {
        System.out.println("BaseFragment-turnSystemPermissionBack");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1025) {
            onSystemPermissionBack();
        }
    }

    /**
     * getActivity is read at call time, so this must run while the fragment is attached. The
     * previous loading tip is dismissed first so only one shows at a time.
     */
    protected void showLoading(String tip) {
        hideLoading();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(getActivity());
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(tip);
        tipDialog = builder.create();
        tipDialog.show();
    }

    protected void hideLoading() {
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        if (timedDialog != null) {
            timedDialog.cancel();
            timedDialog = null;
        }
        // Dialogs are cancelled and cleared after super.onDestroy so none outlives the fragment.
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
    }

    private QMUITipDialog timedDialog;
    /**
     * The single slot for the loading tip shared by showLoading and hideLoading.
     */
    private QMUITipDialog tipDialog;
}
