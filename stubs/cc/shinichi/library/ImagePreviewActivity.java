package cc.shinichi.library;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Stand-in for the image preview library (not served): shows the image at the given index; a tap closes it.
 */
public class ImagePreviewActivity extends Activity {
    static final String IMAGES = "images";
    static final String INDEX = "index";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        image.setOnClickListener(v -> finish());
        setContentView(image);
        String url = getIntent().getStringArrayListExtra(IMAGES).get(getIntent().getIntExtra(INDEX, 0));
        Glide.with(this).load(url).into(image);
    }
}
