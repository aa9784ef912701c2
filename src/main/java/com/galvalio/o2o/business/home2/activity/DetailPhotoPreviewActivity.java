package com.galvalio.o2o.business.home2.activity;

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
import com.galvalio.o2o.business.home2.adapter.DetailPreviewAdapter;
import com.galvalio.o2o.business.mycomment.util.ImageItem;

import java.io.File;
import java.util.ArrayList;

/**
 * Full-screen pager over the pictures of a note. The top bar shows "current / total", a button
 * that saves the shown picture to the gallery and one that removes it from the preview (in
 * "image-picker_mode-cancel" mode it also flips its selection).
 */
public class DetailPhotoPreviewActivity extends BaseActivity {

    static final String EXTRA_MODE = "image-picker_preview-mode";
    static final String EXTRA_PATHS = "image-picker_transfer-data_paths";
    static final String EXTRA_POSITION = "image-picker_transfer-data_position";

    ViewPager viewPager;
    TextView indicatorText;
    DetailPreviewAdapter<Object> previewAdapter;

    /**
     * @param urls  picture addresses (web URLs or local file paths)
     * @param index the picture shown first
     */
    public static void start(Context context, ArrayList<String> urls, int index) {
        Intent intent = new Intent(context, DetailPhotoPreviewActivity.class);
        intent.putStringArrayListExtra(EXTRA_PATHS, urls);
        intent.putExtra(EXTRA_POSITION, index);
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
        }
        previewAdapter = new PhotoPreviewAdapter(this);
        previewAdapter.setItems(items);
        viewPager.setAdapter(previewAdapter);
        viewPager.addOnPageChangeListener(new DetailPhotoPreviewActivity$1(this));

        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        if (position < 0 || position >= items.size()) {
            position = 0;
        }
        viewPager.setCurrentItem(position, false);
        indicatorText.setText(getString(R.string.image_picker_select_number_divide_total,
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

        indicatorText = new TextView(this);
        indicatorText.setTextColor(Color.WHITE);
        indicatorText.setTextSize(16);
        topBar.addView(indicatorText, new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        ImageView saveButton = new ImageView(this);
        saveButton.setImageResource(android.R.drawable.ic_menu_save);
        saveButton.setPadding(padding, 0, padding, 0);
        saveButton.setOnClickListener(new DetailPhotoPreviewActivity$3(this));
        topBar.addView(saveButton);

        ImageView deleteButton = new ImageView(this);
        deleteButton.setImageResource(android.R.drawable.ic_menu_delete);
        deleteButton.setPadding(padding, 0, 0, 0);
        deleteButton.setOnClickListener(new DetailPhotoPreviewActivity$2(this));
        topBar.addView(deleteButton);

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
     * Loads a web URL, a local path or a picked ImageItem into its page.
     */
    private static class PhotoPreviewAdapter extends DetailPreviewAdapter<Object> {

        PhotoPreviewAdapter(Activity activity) {
            super(activity);
        }

        @Override
        protected void bindItem(int position, Object item, PhotoDraweeView drawee, ViewGroup itemGroup) {
            String path = item instanceof ImageItem ? ((ImageItem) item).getImagePath() : (String) item;
            if (TextUtils.isEmpty(path)) {
                return;
            }
            Uri uri = path.startsWith("/") ? Uri.fromFile(new File(path)) : Uri.parse(path);
            drawee.setPhotoUri(uri);
        }
    }
}
