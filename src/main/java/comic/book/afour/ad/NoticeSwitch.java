/*
 * Reads and writes one boolean in the private "settings" preferences through the application
 * instance, so App.onCreate must have run first.
 */
package comic.book.afour.ad;

import android.content.Context;

import comic.book.afour.App;

/**
 * The personalised-recommendation switch, kept in the app's preferences.
 */
public class NoticeSwitch {
    private static final String KEY = "notice_enabled";

    public static boolean isEnabled() {
        // An unset key reads as true, so the switch starts on.
        return App.getContext().getSharedPreferences("settings", Context.MODE_PRIVATE).getBoolean(KEY, true);
    }

    public static void setEnabled(boolean enabled) {
        App.getContext().getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putBoolean(KEY, enabled).apply();
    }
}
