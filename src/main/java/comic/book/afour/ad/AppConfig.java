package comic.book.afour.ad;

/**
 * App-wide settings of the ad layer's build.
 */
public class AppConfig {
    /** The record number shown in the settings tab; unset by default. */
    public static String recordNumber;
}
