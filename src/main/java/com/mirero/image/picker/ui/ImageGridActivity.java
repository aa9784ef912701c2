package com.mirero.image.picker.ui;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mirero.image.ImageCallback;
import com.mirero.image.ImageManagerHolder;
import com.mirero.image.picker.ImagePicker;
import com.mirero.image.picker.bean.ImageItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the device's images to pick from, built in code. Settings come from ImagePicker. The
 * extra "selectedImages" (a list of ImageItem) marks images already chosen; the extra "TAKE"
 * opens the camera at once. The result (code RESULT_CODE_ITEMS) carries the chosen images under
 * "extra_result_items"; after a photo was taken "KEY_BACK_FROM_TAKE" is true.
 */
public class ImageGridActivity extends Activity {

    public static final int RESULT_CODE_ITEMS = 1004;
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    public static final String EXTRA_SELECTED_IMAGES = "selectedImages";
    public static final String EXTRA_TAKE = "TAKE";
    public static final String EXTRA_BACK_FROM_TAKE = "KEY_BACK_FROM_TAKE";

    private static final int REQUEST_TAKE_PHOTO = 1001;
    private static final String STATE_PHOTO_URI = "photo_uri";

    private ImagePicker picker;
    private final List<ImageItem> images = new ArrayList<ImageItem>();
    private GridAdapter adapter;
    private TextView doneButton;
    private Uri photoUri;
    private int cellSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        picker = ImagePicker.getInstance();
        if (savedInstanceState != null && savedInstanceState.getString(STATE_PHOTO_URI) != null) {
            photoUri = Uri.parse(savedInstanceState.getString(STATE_PHOTO_URI));
        }
        Serializable preselected = getIntent().getSerializableExtra(EXTRA_SELECTED_IMAGES);
        if (preselected instanceof List) {
            for (Object o : (List<?>) preselected) {
                if (o instanceof ImageItem && !picker.isSelect((ImageItem) o)) {
                    picker.addSelectedImageItem(0, (ImageItem) o, true);
                }
            }
        }
        setContentView(buildContentView());
        loadImages();
        if (savedInstanceState == null && getIntent().getBooleanExtra(EXTRA_TAKE, false)) {
            takePhoto();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoUri != null) {
            outState.putString(STATE_PHOTO_URI, photoUri.toString());
        }
    }

    private View buildContentView() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.BLACK);

        LinearLayout bar = new LinearLayout(this);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(12);
        bar.setPadding(padding, padding, padding, padding);
        TextView back = new TextView(this);
        back.setText("<");
        back.setTextColor(Color.WHITE);
        back.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bar.addView(back, new LinearLayout.LayoutParams(dp(40), ViewGroup.LayoutParams.WRAP_CONTENT));
        View spacer = new View(this);
        bar.addView(spacer, new LinearLayout.LayoutParams(0, 1, 1f));
        doneButton = new TextView(this);
        doneButton.setTextColor(Color.WHITE);
        doneButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult(false);
            }
        });
        bar.addView(doneButton);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        int spacing = dp(2);
        cellSize = (getResources().getDisplayMetrics().widthPixels - spacing * 2) / 3;
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setHorizontalSpacing(spacing);
        grid.setVerticalSpacing(spacing);
        adapter = new GridAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onCellClicked(position);
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        updateDoneButton();
        return root;
    }

    private void loadImages() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<ImageItem> found = queryImages();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        images.clear();
                        images.addAll(found);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }

    private List<ImageItem> queryImages() {
        List<ImageItem> result = new ArrayList<ImageItem>();
        String[] projection = {
                MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.SIZE, MediaStore.Images.Media.WIDTH,
                MediaStore.Images.Media.HEIGHT, MediaStore.Images.Media.MIME_TYPE,
                MediaStore.Images.Media.DATE_ADDED};
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                    null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                ImageItem item = new ImageItem();
                item.name = cursor.getString(0);
                item.path = cursor.getString(1);
                item.size = cursor.getLong(2);
                item.width = cursor.getInt(3);
                item.height = cursor.getInt(4);
                item.mimeType = cursor.getString(5);
                item.addTime = cursor.getLong(6);
                if (item.path != null) {
                    result.add(item);
                }
            }
        } catch (RuntimeException e) {
            // No permission to read images: the grid stays empty, the camera still works.
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    private boolean hasCameraCell() {
        return picker.isShowCamera();
    }

    private void onCellClicked(int position) {
        if (hasCameraCell()) {
            if (position == 0) {
                takePhoto();
                return;
            }
            position--;
        }
        ImageItem item = images.get(position);
        if (!picker.isMultiMode()) {
            picker.clearSelectedImages();
            picker.addSelectedImageItem(position, item, true);
            finishWithResult(false);
            return;
        }
        if (picker.isSelect(item)) {
            picker.addSelectedImageItem(position, item, false);
        } else if (picker.getSelectImageCount() >= picker.getSelectLimit()) {
            Toast.makeText(this, "最多选择" + picker.getSelectLimit() + "张图片", Toast.LENGTH_SHORT).show();
            return;
        } else {
            picker.addSelectedImageItem(position, item, true);
        }
        adapter.notifyDataSetChanged();
        updateDoneButton();
    }

    private void updateDoneButton() {
        if (doneButton != null) {
            doneButton.setText("完成(" + picker.getSelectImageCount() + "/" + picker.getSelectLimit() + ")");
        }
    }

    private void takePhoto() {
        if (picker.isMultiMode() && picker.getSelectImageCount() >= picker.getSelectLimit()) {
            Toast.makeText(this, "最多选择" + picker.getSelectLimit() + "张图片", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, REQUEST_TAKE_PHOTO);
        } catch (RuntimeException e) {
            photoUri = null;
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_TAKE_PHOTO) {
            return;
        }
        if (resultCode != RESULT_OK || photoUri == null) {
            if (photoUri != null) {
                getContentResolver().delete(photoUri, null, null);
                photoUri = null;
            }
            if (getIntent().getBooleanExtra(EXTRA_TAKE, false)) {
                finish();
            }
            return;
        }
        ImageItem item = readPhoto(photoUri);
        photoUri = null;
        if (item != null) {
            if (!picker.isMultiMode()) {
                picker.clearSelectedImages();
            }
            picker.addSelectedImageItem(0, item, true);
        }
        finishWithResult(true);
    }

    private ImageItem readPhoto(Uri uri) {
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.SIZE}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                ImageItem item = new ImageItem();
                item.path = cursor.getString(0);
                item.name = cursor.getString(1);
                item.size = cursor.getLong(2);
                item.mimeType = "image/jpeg";
                item.addTime = System.currentTimeMillis() / 1000;
                return item.path != null ? item : null;
            }
        } catch (RuntimeException e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    private void finishWithResult(boolean fromTake) {
        Intent result = new Intent();
        result.putExtra(EXTRA_RESULT_ITEMS, new ArrayList<ImageItem>(picker.getSelectedImages()));
        result.putExtra(EXTRA_BACK_FROM_TAKE, fromTake);
        setResult(RESULT_CODE_ITEMS, result);
        finish();
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private void showThumbnail(final ImageView imageView, final String path) {
        imageView.setTag(path);
        imageView.setImageDrawable(null);
        if (picker.getImageLoader() != null) {
            picker.getImageLoader().displayImage(this, path, imageView, cellSize, cellSize);
            return;
        }
        ImageManagerHolder.getInstance().loadImage(path, new ImageCallback() {
            @Override
            public void onBitmapLoaded(android.graphics.Bitmap bitmap, boolean stubbed) {
                if (path.equals(imageView.getTag()) && bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                }
            }
        }, cellSize, cellSize);
    }

    private class GridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return images.size() + (hasCameraCell() ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            if (hasCameraCell()) {
                return position == 0 ? null : images.get(position - 1);
            }
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout cell = (FrameLayout) convertView;
            if (cell == null) {
                cell = new FrameLayout(ImageGridActivity.this);
                cell.setLayoutParams(new GridView.LayoutParams(cellSize, cellSize));
                ImageView imageView = new ImageView(ImageGridActivity.this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(imageView, new FrameLayout.LayoutParams(cellSize, cellSize));
                TextView label = new TextView(ImageGridActivity.this);
                label.setGravity(Gravity.CENTER);
                label.setTextColor(Color.WHITE);
                cell.addView(label, new FrameLayout.LayoutParams(cellSize, cellSize));
            }
            ImageView imageView = (ImageView) cell.getChildAt(0);
            TextView label = (TextView) cell.getChildAt(1);
            ImageItem item = (ImageItem) getItem(position);
            if (item == null) {
                imageView.setTag(null);
                imageView.setImageDrawable(null);
                cell.setBackgroundColor(Color.DKGRAY);
                label.setText("拍照");
                label.setBackgroundColor(Color.TRANSPARENT);
            } else {
                cell.setBackgroundColor(Color.BLACK);
                showThumbnail(imageView, item.path);
                boolean selected = picker.isSelect(item);
                label.setText(selected ? "✓" : "");
                label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
                label.setBackgroundColor(selected ? 0x66000000 : Color.TRANSPARENT);
            }
            return cell;
        }
    }
}
