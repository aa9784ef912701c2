package com.galvalio.o2o.business.mycomment.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.activity.BaseActivity;
import com.galvalio.basecore.commonUI.widget.image.PhotoDraweeView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.mycomment.adapter.PreviewAdapter;
import com.galvalio.o2o.business.mycomment.util.ImageItem;
import com.galvalio.o2o.business.mycomment.util.ImageManager;

import java.io.File;
import java.util.ArrayList;

/**
 * Full-screen preview of comment pictures: those passed as "image-picker_transfer-data_paths",
 * or else the pictures picked so far. In "image-picker_mode-cancel" mode the button unpicks (or
 * picks again) the shown picture; in "image-picker_mode-observe" mode it only closes the preview.
 * The other button saves the shown picture to the gallery.
 */
public class PreviewActivity extends BaseActivity {

    static final String EXTRA_MODE = "image-picker_preview-mode";
    static final String EXTRA_PATHS = "image-picker_transfer-data_paths";
    static final String EXTRA_POSITION = "image-picker_transfer-data_position";
    static final String MODE_CANCEL = "image-picker_mode-cancel";

    ViewPager viewPager;
    TextView pageText;
    PreviewAdapter<Object> previewAdapter;

    /**
     * Previews the picked pictures from position, with unpicking allowed.
     */
    public static void launch(Context context, int position) {
        Intent intent = new Intent(context, PreviewActivity.class);
        intent.putExtra(EXTRA_MODE, MODE_CANCEL);
        intent.putExtra(EXTRA_POSITION, position);
        // Starting from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(buildContentView());

        ArrayList<Object> items = new ArrayList<>();
        ArrayList<String> paths = getIntent().getStringArrayListExtra(EXTRA_PATHS);
        if (paths != null) {
            items.addAll(paths);
        } else {
            items.addAll(ImageManager.getInstance().getImageItems());
        }
        previewAdapter = new PicturePreviewAdapter(this);
        previewAdapter.setItems(items);
        viewPager.setAdapter(previewAdapter);
        viewPager.addOnPageChangeListener(new PreviewActivity$1(this));

        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        if (position < 0 || position >= items.size()) {
            position = 0;
        }
        viewPager.setCurrentItem(position, false);
        pageText.setText(getString(R.string.image_picker_select_number_divide_total,
                items.isEmpty() ? 0 : position + 1, items.size()));
    }

    private View buildContentView() {
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);

        viewPager = new ViewPager(this);
        viewPager.setId(View.generateViewId());
        root.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        LinearLayout topBar = new LinearLayout(this);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        topBar.setPadding(padding, padding, padding, padding);
        topBar.setBackgroundColor(0x66000000);

        pageText = new TextView(this);
        pageText.setTextColor(Color.WHITE);
        pageText.setTextSize(16);
        topBar.addView(pageText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        ImageView saveButton = new ImageView(this);
        saveButton.setImageResource(android.R.drawable.ic_menu_save);
        saveButton.setPadding(padding, 0, padding, 0);
        saveButton.setOnClickListener(new PreviewActivity$3(this));
        topBar.addView(saveButton);

        ImageView selectButton = new ImageView(this);
        selectButton.setImageResource(TextUtils.equals(getMode(), MODE_CANCEL)
                ? android.R.drawable.ic_menu_delete : android.R.drawable.ic_menu_close_clear_cancel);
        selectButton.setPadding(padding, 0, 0, 0);
        selectButton.setOnClickListener(new PreviewActivity$2(this));
        topBar.addView(selectButton);

        root.addView(topBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        return root;
    }

    /**
     * The preview mode passed by the caller; null when none was given.
     */
    String getMode() {
        return getIntent().getStringExtra(EXTRA_MODE);
    }

    /**
     * Adds the picture to the device gallery; false when it could not be stored.
     */
    boolean saveBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        String title = "IMG_" + System.currentTimeMillis();
        String url = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, title, title);
        return url != null;
    }

    /**
     * Loads a picked picture (ImageItem), a local path or a web URL into its page.
     */
    private static class PicturePreviewAdapter extends PreviewAdapter<Object> {

        PicturePreviewAdapter(Activity activity) {
            super(activity);
        }

        @Override
        protected void bindView(int position, Object item, PhotoDraweeView imageView, ViewGroup container) {
            String path = item instanceof ImageItem ? ((ImageItem) item).getImagePath() : (String) item;
            if (TextUtils.isEmpty(path)) {
                return;
            }
            Uri uri = path.startsWith("/") ? Uri.fromFile(new File(path)) : Uri.parse(path);
            imageView.setPhotoUri(uri);
        }
    }
}
