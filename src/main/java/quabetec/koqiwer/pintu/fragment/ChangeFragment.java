/*
 * Runs a dress-up editor screen with a sticker canvas, a background image and a four-column grid
 * of image resource ids. Each button and grid tap only records what was tapped, in clickedView or
 * selectedPosition, and calls showAd. onAdClosed later acts on that record: it opens or closes a
 * category list, asks for storage permission and saves, or adds the tapped item as a sticker or
 * background. Four category flags and panelOpen are shared between the button branches and the
 * item branch, and panelOpen decides which way an item goes. Views are looked up through a per-id
 * cache, which onDestroyView empties.
 */
package quabetec.koqiwer.pintu.fragment;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.quexin.pickmedialib.ImageUtils;

import common.ui.base.util.DisplayUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import comic.book.afour.App;
import quabetec.koqiwer.pintu.R;
import quabetec.koqiwer.pintu.ViewIds;
import comic.book.afour.ad.AdFragment;
import quabetec.koqiwer.pintu.adapter.ImageAdapter;
import quabetec.koqiwer.pintu.decoration.GridSpacingDecoration;
import quabetec.koqiwer.pintu.util.PermissionHelper;
import quabetec.koqiwer.pintu.util.Utils;
import quabetec.koqiwer.pintu.view.sticker.StickerDrawable;
import quabetec.koqiwer.pintu.view.sticker.StickerView;

/**
 * Both the anonymous listeners and the posted runnable reach private state through the static
 * accessors at the bottom of the class, never through the fields directly.
 */
public final class ChangeFragment extends AdFragment {
    /**
     * Created in initData; getAdapter throws if it is read before that.
     */
    private ImageAdapter adapter;

    /**
     * Category flags: resetSelection clears all of them before any one is set, so after onAdClosed
     * handles a button at most one of the four is true.
     */
    private boolean picOpen;
    private boolean hairOpen;
    private boolean clothOpen;
    private boolean pantsOpen;
    /**
     * True after a btnToufa, btnYifu or btnKuzi click is handled, and false after btnPic; a tapped
     * item becomes a new sticker when true and the background when false.
     */
    private boolean panelOpen;

    /**
     * -1 means no item tap is pending; onAdClosed puts it back to -1 after every run.
     */
    private int selectedPosition = -1;
    /**
     * The button tapped before the ad; when set it takes priority over selectedPosition in
     * onAdClosed.
     */
    private View clickedView;
    /**
     * Raw map from boxed view id to the found View, filled lazily by findViewCached.
     */
    private HashMap viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_clothe;
    }

    @Override
    protected void initData() {
        // The canvas starts with one sticker decoded from the mote_icon mipmap, and the background
        // shows the first entry of Utils.getBgList().
        super.initData();
        ((StickerView) findViewCached(ViewIds.stickerView))
                .addSticker(new StickerDrawable(
                        new BitmapDrawable(
                                getResources(),
                                BitmapFactory.decodeResource(getResources(), R.mipmap.mote_icon))));

        ((ImageView) findViewCached(ViewIds.bgImage))
                .setImageResource(Utils.getBgList().get(0));

        ((QMUIAlphaImageButton) findViewCached(ViewIds.btnSave)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Nothing visible happens here; the button is stored and the ad is requested, and
                // the real action runs in onAdClosed.
                ChangeFragment.setClickedView(ChangeFragment.this, it);
                ChangeFragment.notifySelectionChanged(ChangeFragment.this);
            }
        });

        // Must be assigned before any onAdClosed run, because getAdapter is called there.
        adapter = new ImageAdapter();
        RecyclerView list = (RecyclerView) findViewCached(ViewIds.list);
        Intrinsics.checkNotNullExpressionValue(list, "list");
        // Four columns, matching the span count of 4 given to GridSpacingDecoration on the next
        // line, with spacings of 10 dp and 18 dp converted to pixels.
        list.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        ((RecyclerView) findViewCached(ViewIds.list)).addItemDecoration(new GridSpacingDecoration(4, DisplayUtils.dp2px(getActivity(), 10), DisplayUtils.dp2px(getActivity(), 18)));

        list.setAdapter(adapter);

        // Starts on the background list while panelOpen is false, so a tap before any category
        // button changes the background.
        adapter.setList(Utils.getBgList());
        ((QMUIAlphaImageButton) findViewCached(ViewIds.btnPic)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ChangeFragment.setClickedView(ChangeFragment.this, it);
                ChangeFragment.notifySelectionChanged(ChangeFragment.this);
            }
        });
        ((QMUIAlphaImageButton) findViewCached(ViewIds.btnToufa)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ChangeFragment.setClickedView(ChangeFragment.this, it);
                ChangeFragment.notifySelectionChanged(ChangeFragment.this);
            }
        });
        ((QMUIAlphaImageButton) findViewCached(ViewIds.btnYifu)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ChangeFragment.setClickedView(ChangeFragment.this, it);
                ChangeFragment.notifySelectionChanged(ChangeFragment.this);
            }
        });
        ((QMUIAlphaImageButton) findViewCached(ViewIds.btnKuzi)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ChangeFragment.setClickedView(ChangeFragment.this, it);
                ChangeFragment.notifySelectionChanged(ChangeFragment.this);
            }
        });

        adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only the position is used; the two null checks come from the Kotlin runtime and
                // throw if either argument is null.
                Intrinsics.checkNotNullParameter(adapter, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
                // clickedView is not cleared here, so if a button tap is still pending it wins
                // over this position in onAdClosed.
                ChangeFragment.setSelectedPosition(ChangeFragment.this, position);
                ChangeFragment.notifySelectionChanged(ChangeFragment.this);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views from the destroyed hierarchy so the next view instance is searched
        // afresh.
        clearViewCache();
    }

    // Handles the pending button click or the chosen list item.
    @Override
    protected void onAdClosed() {
        // The work is posted through btnKuzi, which puts it on the UI thread's queue to run after
        // the current callback returns.
        super.onAdClosed();
        ((QMUIAlphaImageButton) findViewCached(ViewIds.btnKuzi))
                .post(new Runnable() {
                    @Override
                    public final void run() {
                        if (ChangeFragment.getClickedView(ChangeFragment.this) != null) {
                            View clicked = ChangeFragment.getClickedView(ChangeFragment.this);
                            // A save tap does not touch the flags; saveStickerImage runs only if
                            // PermissionHelper reports the permission granted.
                            if (Intrinsics.areEqual(clicked, findViewCached(ViewIds.btnSave))) {
                                PermissionHelper.requestPermission(
                                        ChangeFragment.this.requireActivity(),
                                        new PermissionHelper.PermissionCallback() {
                                            @Override
                                            public final void onGranted() {
                                                ChangeFragment.saveStickerImage(ChangeFragment.this);
                                            }
                                        },
                                        Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                            } else {
                                // btnPic works as a toggle: when picOpen is already true it only
                                // resets, which hides the list; otherwise it resets, then selects
                                // btnPic, shows the list and loads the background list.
                                if (Intrinsics.areEqual(clicked, findViewCached(ViewIds.btnPic))) {
                                    if (ChangeFragment.isPicOpen(ChangeFragment.this)) {
                                        ChangeFragment.resetPanels(ChangeFragment.this);
                                        ChangeFragment.resetButtons(ChangeFragment.this);
                                    } else {
                                        ChangeFragment.resetPanels(ChangeFragment.this);
                                        ChangeFragment.resetButtons(ChangeFragment.this);

                                        ImageButton pic = (QMUIAlphaImageButton) findViewCached(ViewIds.btnPic);
                                        Intrinsics.checkNotNullExpressionValue(pic, "pic");
                                        pic.setSelected(true);
                                        RecyclerView list = (RecyclerView) findViewCached(ViewIds.list);
                                        Intrinsics.checkNotNullExpressionValue(list, "list");
                                        list.setVisibility(View.VISIBLE);
                                        ChangeFragment.getAdapter(ChangeFragment.this).setList(Utils.getBgList());
                                        ChangeFragment.setPicOpen(ChangeFragment.this, true);
                                    }

                                    // Cleared whether the list was opened or closed, so items from
                                    // the background list replace bgImage instead of adding
                                    // stickers.
                                    ChangeFragment.setPanelOpen(ChangeFragment.this, false);
                                } else if (Intrinsics.areEqual(clicked, findViewCached(ViewIds.btnToufa))) {
                                    // Same toggle pattern as btnPic, with Utils.getHairList() and
                                    // hairOpen.
                                    if (!ChangeFragment.isHairOpen(ChangeFragment.this)) {
                                        ChangeFragment.resetPanels(ChangeFragment.this);
                                        ChangeFragment.resetButtons(ChangeFragment.this);

                                        RecyclerView list = (RecyclerView) findViewCached(ViewIds.list);
                                        Intrinsics.checkNotNullExpressionValue(list, "list");
                                        list.setVisibility(View.VISIBLE);
                                        ImageButton toufa = (QMUIAlphaImageButton) findViewCached(ViewIds.btnToufa);
                                        Intrinsics.checkNotNullExpressionValue(toufa, "btnToufa");
                                        toufa.setSelected(true);
                                        ChangeFragment.getAdapter(ChangeFragment.this).setList(Utils.getHairList());
                                        ChangeFragment.setHairOpen(ChangeFragment.this, true);
                                    } else {
                                        ChangeFragment.resetPanels(ChangeFragment.this);
                                        ChangeFragment.resetButtons(ChangeFragment.this);
                                    }

                                    // Set even on the closing path, where the list has just been
                                    // made GONE and so shows no items to tap.
                                    ChangeFragment.setPanelOpen(ChangeFragment.this, true);
                                } else if (Intrinsics.areEqual(clicked, findViewCached(ViewIds.btnYifu))) {
                                    // Same toggle as above with Utils.getClothList() and
                                    // clothOpen.
                                    if (!ChangeFragment.isClothOpen(ChangeFragment.this)) {
                                        ChangeFragment.resetPanels(ChangeFragment.this);
                                        ChangeFragment.resetButtons(ChangeFragment.this);

                                        RecyclerView list = (RecyclerView) findViewCached(ViewIds.list);
                                        Intrinsics.checkNotNullExpressionValue(list, "list");
                                        list.setVisibility(View.VISIBLE);
                                        ImageButton yifu = (QMUIAlphaImageButton) findViewCached(ViewIds.btnYifu);
                                        Intrinsics.checkNotNullExpressionValue(yifu, "btnYifu");
                                        yifu.setSelected(true);
                                        ChangeFragment.getAdapter(ChangeFragment.this).setList(Utils.getClothList());
                                        ChangeFragment.setClothOpen(ChangeFragment.this, true);
                                    } else {
                                        ChangeFragment.resetPanels(ChangeFragment.this);
                                        ChangeFragment.resetButtons(ChangeFragment.this);
                                    }

                                    ChangeFragment.setPanelOpen(ChangeFragment.this, true);
                                } else if (Intrinsics.areEqual(clicked, findViewCached(ViewIds.btnKuzi))) {
                                    // Same toggle as above with Utils.getPantsList() and
                                    // pantsOpen.
                                    if (!ChangeFragment.isPantsOpen(ChangeFragment.this)) {
                                        ChangeFragment.resetPanels(ChangeFragment.this);
                                        ChangeFragment.resetButtons(ChangeFragment.this);

                                        RecyclerView list = (RecyclerView) findViewCached(ViewIds.list);
                                        Intrinsics.checkNotNullExpressionValue(list, "list");
                                        list.setVisibility(View.VISIBLE);
                                        ImageButton kuzi = (QMUIAlphaImageButton) findViewCached(ViewIds.btnKuzi);
                                        Intrinsics.checkNotNullExpressionValue(kuzi, "btnKuzi");
                                        kuzi.setSelected(true);
                                        ChangeFragment.getAdapter(ChangeFragment.this).setList(Utils.getPantsList());
                                        ChangeFragment.setPantsOpen(ChangeFragment.this, true);
                                    } else {
                                        ChangeFragment.resetPanels(ChangeFragment.this);
                                        ChangeFragment.resetButtons(ChangeFragment.this);
                                    }

                                    ChangeFragment.setPanelOpen(ChangeFragment.this, true);
                                }
                            }
                        } else if (ChangeFragment.getSelectedPosition(ChangeFragment.this) != -1) {
                            // Item taps are handled only when no button was pending; the item is
                            // read from the adapter's current list, so it depends on which
                            // category list was loaded last.
                            if (ChangeFragment.isPanelOpen(ChangeFragment.this)) {
                                StickerView sticker = (StickerView) findViewCached(ViewIds.stickerView);
                                Object item = ChangeFragment.getAdapter(ChangeFragment.this).getItem(ChangeFragment.getSelectedPosition(ChangeFragment.this));
                                Intrinsics.checkNotNullExpressionValue(item, "adapter.getItem(pos)");
                                // Each list entry is a boxed drawable resource id; for example, an
                                // Integer item becomes intValue() and is decoded into a fresh
                                // bitmap for a new sticker.
                                BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), ((Number) item).intValue()));
                                sticker.addSticker(new StickerDrawable(bitmapDrawable));
                            } else {
                                ImageView bgImage = (ImageView) findViewCached(ViewIds.bgImage);
                                Object item = ChangeFragment.getAdapter(ChangeFragment.this).getItem(ChangeFragment.getSelectedPosition(ChangeFragment.this));
                                Intrinsics.checkNotNullExpressionValue(item, "adapter.getItem(pos)");
                                bgImage.setImageResource(((Number) item).intValue());
                            }
                        }

                        // Both pending values are cleared, so an ad closing with no new tap before
                        // it does nothing.
                        ChangeFragment.setSelectedPosition(ChangeFragment.this, -1);
                        ChangeFragment.setClickedView(ChangeFragment.this, null);
                    }
                });
    }

    /**
     * Reached through resetPanels: it clears all five flags, unlocks the sticker view and hides
     * the list, but leaves the button selection states alone.
     */
    private void resetSelection() {
        picOpen = false;
        hairOpen = false;
        clothOpen = false;
        pantsOpen = false;
        panelOpen = false;

        StickerView sticker = (StickerView) findViewCached(ViewIds.stickerView);
        Intrinsics.checkNotNullExpressionValue(sticker, "sticker_view");
        sticker.setLocked(false);
        RecyclerView list = (RecyclerView) findViewCached(ViewIds.list);
        Intrinsics.checkNotNullExpressionValue(list, "list");
        list.setVisibility(View.GONE);
    }

    /**
     * Deselects the four category buttons (not btnSave) and clears panelOpen; callers run it right
     * after resetSelection.
     */
    private void resetButtons() {
        ImageButton pic = (QMUIAlphaImageButton) findViewCached(ViewIds.btnPic);
        Intrinsics.checkNotNullExpressionValue(pic, "pic");
        pic.setSelected(false);
        ImageButton toufa = (QMUIAlphaImageButton) findViewCached(ViewIds.btnToufa);
        Intrinsics.checkNotNullExpressionValue(toufa, "btnToufa");
        toufa.setSelected(false);
        ImageButton yifu = (QMUIAlphaImageButton) findViewCached(ViewIds.btnYifu);
        Intrinsics.checkNotNullExpressionValue(yifu, "btnYifu");
        yifu.setSelected(false);
        ImageButton kuzi = (QMUIAlphaImageButton) findViewCached(ViewIds.btnKuzi);
        Intrinsics.checkNotNullExpressionValue(kuzi, "btnKuzi");
        kuzi.setSelected(false);

        panelOpen = false;
    }

    private void saveStickerImage() {
        // The loading indicator stays up until the UI-thread callback after the save hides it.
        showLoading("");

        StickerView sticker = (StickerView) findViewCached(ViewIds.stickerView);
        Intrinsics.checkNotNullExpressionValue(sticker, "sticker_view");
        // The views are read here on the UI thread. The sticker view stays locked from capture
        // until the UI-thread callback below unlocks it after the save.
        sticker.setLocked(true);
        // The bitmap of the whole stickerContainer is taken on the UI thread, before the worker
        // thread starts, so the worker touches no views.
        Bitmap bmp = ImageUtils.getViewBitmap((ConstraintLayout) findViewCached(ViewIds.stickerContainer));
        FragmentActivity activity = getActivity();
        (new Thread(new Runnable() {
            @Override
            public final void run() {
                App context = App.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "App.getContext()");
                // The file write runs on a plain background thread, to the path given by
                // App.getSavePath().
                ImageUtils.saveBitmap(activity, bmp, context.getSavePath());
                // The toast, hideLoading and the unlock run on the UI thread, through the activity
                // taken before the save, which still serves if the fragment has left since.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        hideLoading();

                        // The success toast is shown once saveBitmap has returned, with no check
                        // of its outcome.
                        Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show();
                        sticker.setLocked(false);
                    }
                });
            }
        }))
                .start();
    }

    /**
     * Mirrors a Kotlin lateinit read: when adapter is null the helper throws, so the throw null
     * after it is never reached.
     */
    public static final ImageAdapter getAdapter(ChangeFragment fragment) {
        ImageAdapter adapter = fragment.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }

        return adapter;
    }

    public static final boolean isPantsOpen(ChangeFragment fragment) {
        return fragment.pantsOpen;
    }

    public static final View getClickedView(ChangeFragment fragment) {
        return fragment.clickedView;
    }

    public static final boolean isPicOpen(ChangeFragment fragment) {
        return fragment.picOpen;
    }

    public static final int getSelectedPosition(ChangeFragment fragment) {
        return fragment.selectedPosition;
    }

    public static final boolean isHairOpen(ChangeFragment fragment) {
        return fragment.hairOpen;
    }

    public static final boolean isClothOpen(ChangeFragment fragment) {
        return fragment.clothOpen;
    }

    public static final boolean isPanelOpen(ChangeFragment fragment) {
        return fragment.panelOpen;
    }

    /**
     * Only hides the loading indicator; saveStickerImage hides it itself on the UI thread.
     */
    public static final void onSaveDone(ChangeFragment fragment) {
        fragment.hideLoading();
    }

    public static final void setPicOpen(ChangeFragment fragment, boolean open) {
        fragment.picOpen = open;
    }

    public static final void setSelectedPosition(ChangeFragment fragment, int position) {
        fragment.selectedPosition = position;
    }

    public static final void setHairOpen(ChangeFragment fragment, boolean open) {
        fragment.hairOpen = open;
    }

    public static final void setClothOpen(ChangeFragment fragment, boolean open) {
        fragment.clothOpen = open;
    }

    public static final void setPantsOpen(ChangeFragment fragment, boolean open) {
        fragment.pantsOpen = open;
    }

    public static final void setClickedView(ChangeFragment fragment, View view) {
        fragment.clickedView = view;
    }

    public static final void setPanelOpen(ChangeFragment fragment, boolean open) {
        fragment.panelOpen = open;
    }

    /**
     * Only calls showAd; whatever was stored just before this call is acted on in onAdClosed.
     */
    public static final void notifySelectionChanged(ChangeFragment fragment) {
        fragment.showAd();
    }

    /**
     * Despite its name, this delegates to resetSelection, which also clears the flags and hides
     * the list.
     */
    public static final void resetPanels(ChangeFragment fragment) {
        fragment.resetSelection();
    }

    public static final void resetButtons(ChangeFragment fragment) {
        fragment.resetButtons();
    }

    public static final void saveStickerImage(ChangeFragment fragment) {
        fragment.saveStickerImage();
    }

    public void clearViewCache() {
        HashMap map = viewCache;
        if (map != null) {
            map.clear();
        }
    }

    /**
     * Returns null while the fragment has no view, without caching anything; the map is created on
     * first use.
     */
    public View findViewCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = getView();
            if (view == null) {
                return null;
            }
            // If the id is not found, null is stored, and the next call sees null and searches
            // again.
            view = view.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
