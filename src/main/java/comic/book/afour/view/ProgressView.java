/*
 * Draws a bar filled from the left edge across a percentage of the view's width, in red unless
 * setColor changes it. onSizeChanged caches the size that onDraw reads, and setProgress triggers a
 * redraw.
 */
package comic.book.afour.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class ProgressView extends View {
    private Paint paint;
    private int viewWidth;
    private int viewHeight;
    /**
     * Percent of the width to fill; expected in 0..100 but not clamped.
     */
    private int progress;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);
        // Stroke width has no effect on the bar, since the paint keeps its default fill style.
        paint.setStrokeWidth(10);
        paint.setColor(Color.RED);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Integer math: a width of 300 at progress 40 gives 300 * 40 / 100 = 120 px. Multiplying
        // first keeps small widths from rounding straight to 0.
        canvas.drawRect(0, 0, viewWidth * progress / 100, viewHeight, paint);

        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        viewWidth = w;
        viewHeight = h;

        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Does not invalidate, so the new color shows on the next redraw, such as the one after the
     * next setProgress.
     */
    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }
}
