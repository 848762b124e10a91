package comic.book.afour;

import android.app.Application;

import java.io.File;

/**
 * The application: gives the running instance to code that has no Context, and the export folder.
 */
public class App extends Application {
    private static App instance;

    public static App getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * The folder exports are saved into, created when missing.
     */
    public String getSavePath() {
        File dir = new File(getExternalFilesDir(null), "save");
        dir.mkdirs();
        return dir.getPath();
    }
}
