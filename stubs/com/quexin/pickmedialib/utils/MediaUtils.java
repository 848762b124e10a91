package com.quexin.pickmedialib.utils;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.util.Locale;

/**
 * Stand-in for pickmedialib (not served): time formatting and the media scan of a saved file.
 */
public class MediaUtils {

    /** Milliseconds as "HH:mm:ss". */
    public static String formatTime(int ms) {
        int seconds = ms / 1000;
        return String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    public static void scanFile(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
