package com.galvalio.o2o.business.home2.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.activity.BaseActivity;
import com.galvalio.basecore.commonUI.widget.image.PhotoDraweeView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.adapter.DetailPreviewAdapter;
import com.galvalio.o2o.business.home2.model.ImageInfoModel;
import com.galvalio.o2o.business.home2.model.TransportPhotoModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pager over the pictures of the album folder being picked from, opened at the tapped
 * picture. The top bar shows "current / total" and whether the shown picture is selected; the
 * check box selects or unselects it. Leaving the page returns the model with the updated
 * selection as result (EXTRA_TRANSPORT).
 */
public class PhotoPreviewActivity extends BaseActivity {

    public static final String EXTRA_TRANSPORT = "image-picker_transfer-data";

    ViewPager viewPager;
    TextView indicatorText;
    CheckBox selectBox;
    private TransportPhotoModel transportModel;
    private List<ImageInfoModel> images = new ArrayList<>();
    private List<String> selectedPaths = new ArrayList<>();

    /**
     * @param model       the folder's pictures, the selected paths and the position to open at
     * @param requestCode the request code the result comes back with
     */
    public static void startForResult(Activity activity, TransportPhotoModel model, int requestCode) {
        Intent intent = new Intent(activity, PhotoPreviewActivity.class);
        intent.putExtra(EXTRA_TRANSPORT, model);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(buildContentView());

        transportModel = (TransportPhotoModel) getIntent().getSerializableExtra(EXTRA_TRANSPORT);
        if (transportModel == null) {
            transportModel = new TransportPhotoModel();
        }
        if (transportModel.getSelectedFolderImgs() != null) {
            images = new ArrayList<>(transportModel.getSelectedFolderImgs());
        }
        if (transportModel.getSelectedImgsPath() != null) {
            selectedPaths = new ArrayList<>(transportModel.getSelectedImgsPath());
        }

        DetailPreviewAdapter<Object> adapter = new AlbumPreviewAdapter(this);
        adapter.setItems(new ArrayList<Object>(images));
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new PageChangeListener());

        int position = transportModel.getPos();
        if (position < 0 || position >= images.size()) {
            position = 0;
        }
        viewPager.setCurrentItem(position, false);
        showPage(position);
        selectBox.setOnCheckedChangeListener(new SelectChangeListener());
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

        selectBox = new CheckBox(this);
        topBar.addView(selectBox);

        root.addView(topBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        return root;
    }

    /**
     * Shows the counter and the selection state of the picture at position.
     */
    void showPage(int position) {
        indicatorText.setText(getString(R.string.image_picker_select_number_divide_total,
                images.isEmpty() ? 0 : position + 1, images.size()));
        ImageInfoModel image = position >= 0 && position < images.size() ? images.get(position) : null;
        selectBox.setEnabled(image != null);
        // The checked state is set without the listener reacting to it as a user change.
        selectBox.setTag(Boolean.TRUE);
        selectBox.setChecked(image != null && selectedPaths.contains(image.path));
        selectBox.setTag(null);
    }

    void toggleSelection(boolean selected) {
        int position = viewPager.getCurrentItem();
        if (position < 0 || position >= images.size()) {
            return;
        }
        String path = images.get(position).path;
        if (selected && !selectedPaths.contains(path)) {
            selectedPaths.add(path);
        } else if (!selected) {
            selectedPaths.remove(path);
        }
    }

    @Override
    public void finish() {
        transportModel.setSelectedImgsPath(selectedPaths);
        transportModel.setPos(viewPager == null ? transportModel.getPos() : viewPager.getCurrentItem());
        Intent data = new Intent();
        data.putExtra(EXTRA_TRANSPORT, transportModel);
        setResult(RESULT_OK, data);
        super.finish();
    }

    private class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            showPage(position);
        }
    }

    private class SelectChangeListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (buttonView.getTag() == null) {
                toggleSelection(isChecked);
            }
        }
    }

    /**
     * Loads a picked picture's file into its page.
     */
    private static class AlbumPreviewAdapter extends DetailPreviewAdapter<Object> {

        AlbumPreviewAdapter(Activity activity) {
            super(activity);
        }

        @Override
        protected void bindItem(int position, Object item, PhotoDraweeView drawee, ViewGroup itemGroup) {
            String path = item instanceof ImageInfoModel ? ((ImageInfoModel) item).path : null;
            if (TextUtils.isEmpty(path)) {
                return;
            }
            Uri uri = path.startsWith("/") ? Uri.fromFile(new File(path)) : Uri.parse(path);
            drawee.setPhotoUri(uri);
        }
    }
}
