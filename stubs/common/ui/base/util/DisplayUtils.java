package common.ui.base.util;

import android.content.Context;

/**
 * Stand-in for the common UI library (not served): dp to pixels.
 */
public class DisplayUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
