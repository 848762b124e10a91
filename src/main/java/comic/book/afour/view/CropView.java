/*
 * Lets the user drag two handle images along a timeline image to pick a start and an end within a
 * track of known duration. Each drag moves its handle, clamps it between its outer bound and the
 * other handle, resizes the matching mask to cover the unselected part, and reports both ends to
 * the listener scaled to duration. updateCutPositions must run once the handles are laid out,
 * because it records the bounds leftCutX and rightCutX that the drags and the scaling rely on.
 * setDurationAndListener stores the listener on its first call and on later calls only resets the
 * selection.
 */
package comic.book.afour.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import quabetec.koqiwer.pintu.R;

/**
 * 可以裁剪出音乐区间的View
 */
public class CropView extends FrameLayout {

    private static final String TAG = CropView.class.getSimpleName();

    /**
     * -1 marks that setDurationAndListener has not been called yet; progress is only reported
     * while duration is above 0.
     */
    private int duration = -1; //总时长
    /**
     * Start and end of the selection, in the same units as duration.
     */
    private int leftProgress;
    private int rightProgress;

    private ImageView musicView;  //声音时间轴
    private ImageView leftCutView; //左边裁剪框
    private ImageView rightCutView; //右边裁剪框

    /**
     * Finger x at ACTION_DOWN, measured inside the handle itself. Because the handle moves with
     * the finger, each move's offset from this value is the step to apply.
     */
    private float leftTouchX;
    private float rightTouchX;

    private View musicLeftView; //选中时间前
    private View musicRightView; //选中时间后

    private OnCropChangeListener listener;

    /**
     * Both bounds stay 0 until updateCutPositions records them.
     */
    private float leftCutX; //左边框可移动的最左位置
    private float rightCutX; //右边框可移动的最右位置

    public CropView(Context context) {
        this(context, null);
    }

    public CropView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    /**
     * The layout must contain all five ids, and the masks and timeline must carry RelativeLayout
     * params, since later code casts to them.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_crop, this);
        musicView = findViewById(R.id.iv_crop_music);
        leftCutView = findViewById(R.id.iv_crop_left);
        rightCutView = findViewById(R.id.iv_crop_right);
        musicLeftView = findViewById(R.id.v_music_left);
        musicRightView = findViewById(R.id.v_music_right);

        initTouchListeners();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initTouchListeners() {
        // Each handle consumes its own touches by returning true, so it keeps receiving the move
        // events of its drag.
        leftCutView.setOnTouchListener((v, event) -> onLeftTouch(v, event));

        rightCutView.setOnTouchListener((v, event) -> onRightTouch(v, event));
    }

    private boolean onLeftTouch(View view, MotionEvent event) {
        float x = event.getX();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            leftTouchX = x;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float touchX = x - leftTouchX;
            if (leftCutView.getX() + touchX < leftCutX) {
                leftCutView.setX(leftCutX);
            } else {
                // 剪切框最左边要大于时间轴最左边，最右边不能超过右边的剪切框的最左最右边
                leftCutView.setX(Math.min(leftCutView.getX() + touchX, rightCutView.getX() - leftCutView.getWidth()));
            }
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) musicLeftView.getLayoutParams();
            layoutParams.width = (int) leftCutView.getX();
            musicLeftView.setLayoutParams(layoutParams);
            if (listener != null && duration > 0) {
                // A handle at x 0 gives 0 directly. Otherwise the start is the handle's share of
                // rightCutX scaled to duration: with rightCutX 500, the handle at 100 and duration
                // 60000, the start is 12000. The current rightProgress is reported with it.
                if (leftCutView.getX() == 0) {
                    leftProgress = 0;
                } else {
                    leftProgress = (int) ((leftCutView.getX() / rightCutX) * duration);
                }
                listener.onCropChanged(leftProgress, rightProgress);
            }
        }
        return true;
    }

    private boolean onRightTouch(View view, MotionEvent event) {
        float x = event.getX();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            rightTouchX = x;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float touchX = x - rightTouchX;
            if (rightCutView.getX() + touchX > rightCutX) {
                rightCutView.setX(rightCutX);
            } else {
                // 剪切框最左边要大于此剪切框最左边加上本身宽度，最右边不能超过时间轴最左最右边
                rightCutView.setX(Math.max(rightCutView.getX() + touchX, leftCutView.getX() + leftCutView.getWidth()));
            }
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) musicRightView.getLayoutParams();
            // The right mask covers from the handle to the end of the timeline, so its width is
            // the timeline width minus the handle's x.
            layoutParams.width = (int) (musicView.getWidth() - rightCutView.getX());
            musicRightView.setLayoutParams(layoutParams);
            if (listener != null && duration > 0) {
                // Resting at rightCutX means the full duration. Otherwise the gap to rightCutX,
                // taken as a share of rightCutX, is removed from duration: rightCutX 500, the
                // handle at 400 and duration 60000 give 60000 - 0.2 × 60000 = 48000.
                if (rightCutView.getX() == rightCutX) {
                    rightProgress = duration;
                } else {
                    rightProgress = (int) (duration - ((rightCutX - rightCutView.getX()) / rightCutX) * duration);
                }
                listener.onCropChanged(leftProgress, rightProgress);
            }
        }
        return true;
    }

    /**
     * Starts a new selection: the handles return to their bounds, both masks collapse to zero
     * width and the end becomes the full duration. leftProgress keeps its last value, and no
     * callback is made.
     */
    private void setDuration(int duration) {
        this.duration = duration;
        rightProgress = duration;
        leftTouchX = 0;
        rightTouchX = 0;
        ViewGroup.LayoutParams layoutParams = musicLeftView.getLayoutParams();
        layoutParams.width = 0;
        musicLeftView.setLayoutParams(layoutParams);
        layoutParams = musicRightView.getLayoutParams();
        layoutParams.width = 0;
        musicRightView.setLayoutParams(layoutParams);
        leftCutView.setX(leftCutX);
        rightCutView.setX(rightCutX);
    }

    public interface OnCropChangeListener {
        void onCropChanged(int leftProgress, int rightProgress);
    }

    public void setCropMusicResource(int musicResource) {
        musicView.setImageResource(musicResource);
    }

    /**
     * 以左裁剪框一半宽度为边距对齐时间轴与遮罩，并记录两个裁剪框的可移动边界
     */
    public void updateCutPositions() {
        //margin为0.5个左裁剪框宽度，遮罩高度与时间轴一致
        int cutWidth = leftCutView.getWidth();
        // Integer halving, so a handle width of 41 gives a margin of 20.
        int margin = cutWidth / 2;

        //先对musicView设置margin
        RelativeLayout.LayoutParams musicParams = (RelativeLayout.LayoutParams) musicView.getLayoutParams();
        musicParams.setMarginStart(margin);
        musicParams.setMarginEnd(margin);
        musicView.setLayoutParams(musicParams);

        RelativeLayout.LayoutParams maskParams = (RelativeLayout.LayoutParams) musicLeftView.getLayoutParams();
        maskParams.height = musicView.getHeight();
        maskParams.setMarginStart(margin);
        maskParams.setMarginEnd(margin);
        musicLeftView.setLayoutParams(maskParams);

        maskParams = (RelativeLayout.LayoutParams) musicRightView.getLayoutParams();
        maskParams.height = musicView.getHeight();
        maskParams.setMarginStart(margin);
        maskParams.setMarginEnd(margin);
        musicRightView.setLayoutParams(maskParams);

        //记录可移动范围
        leftCutX = leftCutView.getX();
        rightCutX = rightCutView.getX();
        Log.i(TAG, "mLeftCutX=" + leftCutX + ", mRightCutX=" + rightCutX);
    }

    /**
     * On the first call, only the duration, the end and the listener are stored. Later calls go to
     * setDuration, which resets the handles and masks but does not store the listener argument.
     */
    public void setDurationAndListener(int duration, OnCropChangeListener listener) {
        if (this.duration == -1) {
            this.duration = duration;
            this.rightProgress = duration;
            this.listener = listener;
        } else {
            setDuration(duration);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The view takes the timeline's measured width and the handle's measured height, whatever
        // the parent's spec asks for.
        setMeasuredDimension(
                musicView.getMeasuredWidth(),
                leftCutView.getMeasuredHeight()
        );
    }
}
