/*
 * Copies nine generated view ids into constants of one class; each holds exactly the value of the
 * R.id field it names.
 */
package quabetec.koqiwer.pintu;

/**
 * The views of activity_change_clothe that ChangeFragment looks up.
 */
public final class ViewIds {
    public static final int stickerContainer = R.id.sticker_container;
    public static final int bgImage = R.id.bg_image;
    public static final int stickerView = R.id.sticker_view;
    public static final int list = R.id.list;
    public static final int btnSave = R.id.btnSave;
    /**
     * btnPic holds R.id.pic, not an id of its own name.
     */
    public static final int btnPic = R.id.pic;
    public static final int btnToufa = R.id.btnToufa;
    public static final int btnYifu = R.id.btnYifu;
    public static final int btnKuzi = R.id.btnKuzi;
}
