package com.galvalio.o2o.business.mycomment.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.activity.BaseActivity;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.mycomment.adapter.AlbumAdapter;
import com.galvalio.o2o.business.mycomment.adapter.BaseImageAdapter;
import com.galvalio.o2o.business.mycomment.util.ImageItem;
import com.galvalio.o2o.business.mycomment.util.ImageManager;
import com.galvalio.o2o.business.mycomment.util.ImagePathList;
import com.mirero.base.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Picks comment pictures from the device album: all pictures, or those of the folders passed as
 * "image-picker_transfer-data_folders". Taps mark pictures (at most MAX_COUNT in all); OK keeps
 * the marks in ImageManager, Cancel drops them. The bar also opens the folder list and the
 * preview of the picked pictures.
 */
public class AlbumActivity extends BaseActivity {

    static final String EXTRA_FOLDERS = "image-picker_transfer-data_folders";
    /** At most this many pictures go with one comment. */
    static final int MAX_COUNT = 9;

    private AlbumAdapter albumAdapter;
    private final ArrayList<ImageItem> albumItems = new ArrayList<>();

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, AlbumActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageManager manager = ImageManager.getInstance();
        manager.init(this);
        manager.load();

        List<String> captions = getIntent().getStringArrayListExtra(EXTRA_FOLDERS);
        for (ImagePathList folder : manager.getFolders()) {
            if (folder.images != null && (captions == null || captions.isEmpty() || captions.contains(folder.caption))) {
                albumItems.addAll(folder.images);
            }
        }

        setContentView(buildContentView());
    }

    private View buildContentView() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        int padding = Math.round(15 * getResources().getDisplayMetrics().density);
        GridView gridView = new GridView(this);
        gridView.setNumColumns(4);
        gridView.setPadding(padding, 0, padding, 0);
        albumAdapter = new AlbumAdapter(this);
        albumAdapter.setItemClickListener(new PickToggle());
        albumAdapter.setItems(albumItems);
        gridView.setAdapter(albumAdapter);
        root.addView(gridView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout bar = new LinearLayout(this);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int barPadding = Math.round(10 * getResources().getDisplayMetrics().density);
        bar.setPadding(barPadding, barPadding, barPadding, barPadding);
        AlbumActivity$1 clickListener = new AlbumActivity$1(this);

        ImageView albumButton = new ImageView(this);
        albumButton.setId(R.id.btn_album);
        albumButton.setImageResource(android.R.drawable.ic_menu_gallery);
        albumButton.setOnClickListener(clickListener);
        bar.addView(albumButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        ImageView previewButton = new ImageView(this);
        previewButton.setId(R.id.btn_preview);
        previewButton.setImageResource(android.R.drawable.ic_menu_view);
        previewButton.setOnClickListener(clickListener);
        bar.addView(previewButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        TextView cancelButton = new TextView(this);
        cancelButton.setId(R.id.btn_cancel);
        cancelButton.setText(android.R.string.cancel);
        cancelButton.setGravity(Gravity.CENTER);
        cancelButton.setOnClickListener(clickListener);
        bar.addView(cancelButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        TextView okButton = new TextView(this);
        okButton.setId(R.id.btn_ok);
        okButton.setText(android.R.string.ok);
        okButton.setGravity(Gravity.CENTER);
        okButton.setOnClickListener(clickListener);
        bar.addView(okButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    /**
     * The paths that would be picked if the marks shown here were kept.
     */
    private Set<String> pickedPaths() {
        Set<String> paths = new LinkedHashSet<>();
        for (ImageItem item : ImageManager.getInstance().getImageItems()) {
            paths.add(item.getImagePath());
        }
        for (ImageItem item : albumItems) {
            if (item.isSelected()) {
                paths.add(item.getImagePath());
            } else {
                paths.remove(item.getImagePath());
            }
        }
        return paths;
    }

    /**
     * Keeps the marks made here in ImageManager.
     */
    private void applySelection() {
        ImageManager manager = ImageManager.getInstance();
        for (ImageItem item : albumItems) {
            if (item.isSelected()) {
                manager.addImage(item.getImagePath());
            } else {
                manager.removeImage(item.getImagePath());
            }
        }
    }

    void onPreviewClick() {
        applySelection();
        if (!ImageManager.getInstance().getImageItems().isEmpty()) {
            PreviewActivity.launch(this, 0);
        }
    }

    void onCancelClick() {
        finish();
    }

    void onOkClick() {
        applySelection();
        finish();
    }

    /**
     * Keeps the marks and shows the folder list, which opens the album again on a folder.
     */
    void onAlbumClick() {
        applySelection();
        startActivity(new Intent(this, FolderActivity.class));
        finish();
    }

    /**
     * A tap marks or unmarks a picture; marking more than MAX_COUNT shows the limit toast.
     */
    private class PickToggle implements AlbumAdapter.OnItemClickListener {

        @Override
        public void onItemClick(int position, ImageItem item, BaseImageAdapter.ViewHolder holder, ViewGroup parent) {
            if (!item.isSelected() && pickedPaths().size() >= MAX_COUNT) {
                ToastUtils2.show(R.string.image_picker_exceed_max_num);
                return;
            }
            item.setSelected(!item.isSelected());
            albumAdapter.notifyDataSetChanged();
        }
    }
}
