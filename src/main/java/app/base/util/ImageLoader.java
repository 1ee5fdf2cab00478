package app.base.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Loads pictures from a URL into image views with Glide. Corner radii are given in dp.
 */
public class ImageLoader {

    public static void load(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Rounds the corners of the picture as it is, without cropping it first.
     */
    public static void load(Context context, String url, int radius, ImageView imageView) {
        Glide.with(context).load(url)
                .transform(new RoundedCorners(DimenUtil.dp2px(context, radius)))
                .into(imageView);
    }

    /**
     * Crops the picture to fill the view, then rounds its corners.
     */
    public static void loadRound(Context context, String url, int radius, ImageView imageView) {
        Glide.with(context).load(url)
                .transform(new CenterCrop(), new RoundedCorners(DimenUtil.dp2px(context, radius)))
                .into(imageView);
    }

    /**
     * Plays an animated GIF resource.
     */
    public static void loadGif(int resId, ImageView imageView) {
        Glide.with(imageView).asGif().load(resId).into(imageView);
    }
}
