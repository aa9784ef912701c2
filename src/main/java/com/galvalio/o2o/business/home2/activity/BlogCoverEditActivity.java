package com.galvalio.o2o.business.home2.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.activity.BaseActivity;
import com.kevin.crop.UCrop;
import com.mirero.base.utils.ToastUtils2;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crop screen of the blog cover, opened through UCrop. It shows the picked picture; confirming
 * cuts the largest centred part with the requested aspect ratio, scales it down to the requested
 * maximum size and writes it as JPEG to the output Uri, which goes back as the result. Cancel
 * closes the screen without a result.
 */
public class BlogCoverEditActivity extends BaseActivity {

    private Uri inputUri;
    private Uri outputUri;
    private ImageView preview;
    private Bitmap source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        inputUri = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        outputUri = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        setContentView(buildContentView());
        source = decodeSource();
        if (source != null) {
            preview.setImageBitmap(source);
        }
    }

    private View buildContentView() {
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);

        preview = new ImageView(this);
        preview.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(preview, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        LinearLayout bottomBar = new LinearLayout(this);
        bottomBar.setOrientation(LinearLayout.HORIZONTAL);
        bottomBar.setBackgroundColor(0x66000000);

        TextView cancel = new TextView(this);
        cancel.setText(android.R.string.cancel);
        cancel.setTextColor(Color.WHITE);
        cancel.setPadding(padding, padding, padding, padding);
        cancel.setOnClickListener(new BlogCoverEditActivity$2(this));
        bottomBar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        TextView confirm = new TextView(this);
        confirm.setText(android.R.string.ok);
        confirm.setTextColor(Color.WHITE);
        confirm.setGravity(Gravity.RIGHT);
        confirm.setPadding(padding, padding, padding, padding);
        confirm.setOnClickListener(new BlogCoverEditActivity$3(this));
        bottomBar.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        root.addView(bottomBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return root;
    }

    /**
     * Decodes the picked picture, sampled down so that neither side is much beyond twice the
     * requested maximum. Null when it cannot be read.
     */
    private Bitmap decodeSource() {
        if (inputUri == null) {
            return null;
        }
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            InputStream in = getContentResolver().openInputStream(inputUri);
            if (in == null) {
                return null;
            }
            BitmapFactory.decodeStream(in, null, bounds);
            in.close();

            int maxSide = Math.max(getIntent().getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0),
                    getIntent().getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0));
            int sample = 1;
            if (maxSide > 0) {
                while (bounds.outWidth / (sample * 2) >= maxSide * 2 && bounds.outHeight / (sample * 2) >= maxSide * 2) {
                    sample *= 2;
                }
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            in = getContentResolver().openInputStream(inputUri);
            if (in == null) {
                return null;
            }
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return bitmap;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The confirm button: writes the cropped cover and returns its Uri.
     */
    void confirmCover() {
        if (source == null || outputUri == null) {
            ToastUtils2.show("图片读取失败");
            return;
        }
        float ratioX = getIntent().getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f);
        float ratioY = getIntent().getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f);
        int width = source.getWidth();
        int height = source.getHeight();
        int cropWidth = width;
        int cropHeight = height;
        // The largest centred frame with the requested ratio, e.g. 336:150 on a 1000x1000
        // picture gives 1000x446.
        if (ratioX > 0 && ratioY > 0) {
            if (width * ratioY > height * ratioX) {
                cropWidth = Math.round(height * ratioX / ratioY);
            } else {
                cropHeight = Math.round(width * ratioY / ratioX);
            }
        }
        Bitmap cropped = Bitmap.createBitmap(source, (width - cropWidth) / 2, (height - cropHeight) / 2,
                cropWidth, cropHeight);
        int maxX = getIntent().getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0);
        int maxY = getIntent().getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0);
        if (maxX > 0 && maxY > 0 && (cropWidth > maxX || cropHeight > maxY)) {
            float scale = Math.min((float) maxX / cropWidth, (float) maxY / cropHeight);
            cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(cropWidth * scale)),
                    Math.max(1, Math.round(cropHeight * scale)), true);
        }
        try {
            // A file address (the page's cover file) is written directly, as openInputStream
            // reads one.
            OutputStream out = ContentResolver.SCHEME_FILE.equals(outputUri.getScheme())
                    ? new FileOutputStream(outputUri.getPath()) : getContentResolver().openOutputStream(outputUri);
            if (out == null) {
                ToastUtils2.show("图片保存失败");
                return;
            }
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
        } catch (IOException e) {
            ToastUtils2.show("图片保存失败");
            return;
        }
        Intent result = new Intent();
        result.putExtra(UCrop.EXTRA_OUTPUT_URI, outputUri);
        setResult(RESULT_OK, result);
        finish();
    }
}
