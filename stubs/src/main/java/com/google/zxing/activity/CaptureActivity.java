// Stand-in for the ZXing scanner screen (com.google.zxing.activity.CaptureActivity of a scanner module), whose camera is a device: decodes a QR code from an image file instead.
package com.google.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

/**
 * QR scanner screen without a camera. Started with the extra {@link #EXTRA_IMAGE_PATH} (an image
 * file), it decodes the code in the image and finishes with RESULT_OK and the text under
 * {@link #EXTRA_RESULT}, or with RESULT_CANCELED when the image has no readable code. Started
 * without it, it shows its title (extra "title") and a note, and Back cancels.
 */
public class CaptureActivity extends Activity {
    /** Input: path of the image file to decode. */
    public static final String EXTRA_IMAGE_PATH = "imagePath";
    /** System property: the image file in front of the camera, for a start without the extra (the app's own scan). */
    public static final String CAMERA_IMAGE = "camera.image";
    /** Output: the decoded text (what HomeFg.onActivityResult reads). */
    public static final String EXTRA_RESULT = "qr_scan_result";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra(EXTRA_IMAGE_PATH);
        if (path == null) path = System.getProperty(CAMERA_IMAGE);
        if (path != null) {
            String text = decodeFile(path);
            if (text != null) {
                setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESULT, text));
            } else {
                setResult(RESULT_CANCELED);
            }
            finish();
            return;
        }
        setResult(RESULT_CANCELED);
        LinearLayout box = new LinearLayout(this);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        TextView title = new TextView(this);
        title.setTextSize(18);
        title.setText(getIntent().getStringExtra("title"));
        box.addView(title);
        TextView note = new TextView(this);
        note.setText("No camera scanner here: start with an image file in extra \"" + EXTRA_IMAGE_PATH + "\".");
        box.addView(note);
        setContentView(box);
    }

    /** The text of the QR code in the image file, or null (no file, not an image, no code). */
    public static String decodeFile(String path) {
        Bitmap bitmap;
        try (InputStream in = new BufferedInputStream(new FileInputStream(path))) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            Result result = new MultiFormatReader().decode(binary, hints);
            return result.getText();
        } catch (NotFoundException e) {
            return null;
        }
    }
}
