package quabetec.koqiwer.pintu.view.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * A picture placed on a StickerView, at its own position.
 */
public class StickerDrawable {
    private final Drawable drawable;
    private float x;
    private float y;
    private boolean placed;

    public StickerDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    /** Puts the sticker in the middle of a view of the given size, once. */
    void placeIn(int width, int height) {
        if (!placed) {
            x = (width - drawable.getIntrinsicWidth()) / 2f;
            y = (height - drawable.getIntrinsicHeight()) / 2f;
            placed = true;
        }
    }

    boolean contains(float px, float py) {
        return px >= x && px < x + drawable.getIntrinsicWidth() && py >= y && py < y + drawable.getIntrinsicHeight();
    }

    void moveBy(float dx, float dy) {
        x += dx;
        y += dy;
    }

    void draw(Canvas canvas) {
        drawable.setBounds((int) x, (int) y, (int) x + drawable.getIntrinsicWidth(), (int) y + drawable.getIntrinsicHeight());
        drawable.draw(canvas);
    }
}
