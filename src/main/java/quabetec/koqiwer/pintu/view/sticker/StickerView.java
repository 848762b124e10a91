/*
 * Keeps an ordered list of StickerDrawable and draws them in list order, so later stickers cover
 * earlier ones. On touch it picks the topmost sticker under the finger and moves it by each move's
 * delta. Each sticker is centred once: in addSticker if the view already has a size, otherwise on
 * the first onSizeChanged. setLocked turns all touch handling off.
 */
package quabetec.koqiwer.pintu.view.sticker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws its stickers over itself, the last added on top, and drags the touched one unless locked.
 */
public class StickerView extends View {
    private final List<StickerDrawable> stickers = new ArrayList<>();
    /**
     * The sticker under the current gesture, or null when the touch began on empty space.
     */
    private StickerDrawable dragged;
    /**
     * The last touch point, kept to turn each move into a delta.
     */
    private float lastX;
    private float lastY;
    private boolean locked;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addSticker(StickerDrawable sticker) {
        stickers.add(sticker);
        // Before layout the width is 0, and the sticker is then centred by onSizeChanged.
        if (getWidth() > 0) {
            sticker.placeIn(getWidth(), getHeight());
        }
        invalidate();
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        for (StickerDrawable sticker : stickers) {
            // placeIn acts only once per sticker, so a later size change does not re-centre
            // stickers already placed or dragged.
            sticker.placeIn(w, h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (StickerDrawable sticker : stickers) {
            sticker.draw(canvas);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            // Returning false lets the touch reach the views beneath.
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragged = null;
                // The scan runs from the end, so among overlapping stickers the one drawn on top
                // wins.
                for (int i = stickers.size() - 1; i >= 0 && dragged == null; i--) {
                    if (stickers.get(i).contains(event.getX(), event.getY())) {
                        dragged = stickers.get(i);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragged != null) {
                    // For example, last point (10, 20) and now (15, 18) move the sticker by (5,
                    // -2).
                    dragged.moveBy(event.getX() - lastX, event.getY() - lastY);
                    invalidate();
                }
                break;
            default:
                // Up, cancel and any other action end the drag, and true is returned even with no
                // sticker held.
                dragged = null;
                return true;
        }
        lastX = event.getX();
        lastY = event.getY();
        // Returning false on a down that hit no sticker means no move events follow for that
        // gesture.
        return dragged != null;
    }
}
