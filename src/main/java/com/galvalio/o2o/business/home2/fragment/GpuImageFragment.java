package com.galvalio.o2o.business.home2.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.basecore.event.EventBus;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.adapter.ItemViewAdapter;
import com.galvalio.o2o.business.home2.model.ImageTagModel;
import com.galvalio.o2o.business.home2.model.ImageWithTagsModel;
import com.galvalio.o2o.business.home2.model.TagEditCallbackModel;
import com.galvalio.o2o.business.home2.model.TagItems;
import com.galvalio.o2o.business.home2.util.DIRECTION;
import com.galvalio.o2o.business.home2.utils.FilterDataProvider;
import com.galvalio.o2o.business.home2.view.LayoutElement;
import com.galvalio.o2o.business.home2.view.TagViewGroup;
import com.muzhi.camerasdk.library.filter.FilterGroup;
import com.muzhi.camerasdk.library.filter.GPUImageView;
import com.muzhi.camerasdk.library.filter.ImageFilter;
import com.muzhi.camerasdk.library.filter.SharpenFilter;
import com.muzhi.camerasdk.library.filter.WhiteBalanceFilter;
import com.muzhi.camerasdk.library.filter.util.ImageFilterTools;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of the photo editor: the picture (cropData if set, else the original) shown through the
 * GPU image view, with the tag pins laid over it. A tap on the picture posts the tap position on
 * "tag_edit_pick_rxbus" (GpuImageFragment$1); a long press on a pin removes it and posts type 2.
 * Brightness, contrast and saturation are applied to the shown bitmap with a colour matrix; crop
 * writes the edited picture as JPEG to the cache folder.
 */
public class GpuImageFragment extends BaseFragment {

    private static final String ARG_IMAGE = "image_model";
    private static final String ARG_INDEX = "image_index";
    /** Longest side the picture is decoded to. */
    private static final int MAX_SIDE = 1280;

    /** Touch-down point and the last tap position (0 to 1 of the view), kept by GpuImageFragment$1. */
    float touchDownX;
    float touchDownY;
    float tagRatioX;
    float tagRatioY;

    private ImageWithTagsModel imageModel;
    private int index;

    private FrameLayout tagLayer;
    private GPUImageView gpuImage;
    private Bitmap sourceBitmap;

    /** Colour settings, seek bar progress 0 to 100; 50 leaves the picture unchanged. */
    private int brightness = 50;
    private int contrast = 50;
    private int saturation = 50;

    private final List<TagViewGroup> tagGroups = new ArrayList<>();

    private String resultPath;
    private Bitmap resultImage;

    public static GpuImageFragment newInstance(ImageWithTagsModel model, int index) {
        GpuImageFragment fragment = new GpuImageFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_IMAGE, model);
        args.putInt(ARG_INDEX, index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.home2_gpu_image_fragment;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            imageModel = (ImageWithTagsModel) args.getSerializable(ARG_IMAGE);
            index = args.getInt(ARG_INDEX);
        }
        tagLayer = (FrameLayout) contentView.findViewById(R.id.gpu_image_container);
        gpuImage = (GPUImageView) contentView.findViewById(R.id.gpu_image_view);
        tagLayer.setOnTouchListener(new GpuImageFragment$1(this));
        if (imageModel == null) {
            return;
        }

        String path = !TextUtils.isEmpty(imageModel.getCropData()) ? imageModel.getCropData() : imageModel.getData();
        sourceBitmap = decode(path);
        if (imageModel.getBrightnessProgress() != -1) {
            brightness = imageModel.getBrightnessProgress();
        }
        if (imageModel.getContrastProgress() != -1) {
            contrast = imageModel.getContrastProgress();
        }
        if (imageModel.getSaturationProgress() != -1) {
            saturation = imageModel.getSaturationProgress();
        }
        renderColors();
        gpuImage.setFilter(buildSavedFilters());

        if (imageModel.getPins() != null) {
            for (ImageTagModel pin : imageModel.getPins()) {
                addTag(pin);
            }
        }
    }

    /** Filter, sharpen and white balance as saved in the model. */
    private FilterGroup buildSavedFilters() {
        List<ImageFilter> filters = new ArrayList<>();
        int filterIndex = imageModel.getFilterIndex();
        // 滤镜下标为 0 时不使用滤镜
        if (filterIndex > 0 && filterIndex < FilterDataProvider.getFilterItems().size()) {
            filters.add(ImageFilterTools.createFilter(getContext(),
                    FilterDataProvider.getFilterItems().get(filterIndex).getFilterType()));
        }
        if (imageModel.getSharpenProgress() != -1) {
            SharpenFilter sharpen = new SharpenFilter();
            sharpen.setSharpness(imageModel.getSharpenProgress() * 4 / 100f);
            filters.add(sharpen);
        }
        if (imageModel.getWhiteBalanceProgress() != -1) {
            WhiteBalanceFilter whiteBalance = new WhiteBalanceFilter();
            whiteBalance.setWhiteBalance((imageModel.getWhiteBalanceProgress() - 50) * 2);
            filters.add(whiteBalance);
        }
        return new FilterGroup(filters);
    }

    /**
     * Decodes the picture sampled down so that its longest side is at most about MAX_SIDE. Null
     * when it cannot be read.
     */
    private static Bitmap decode(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE * 2) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longest > MAX_SIDE) {
            float scale = (float) MAX_SIDE / longest;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        return bitmap;
    }

    public GPUImageView getGpuImage() {
        return gpuImage;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Changes one colour setting and redraws: kind 0 is saturation, 1 brightness, 2 contrast;
     * progress runs from 0 to 100 with 50 as the unchanged picture.
     */
    public void adjustColor(int kind, int progress) {
        if (kind == 0) {
            saturation = progress;
        } else if (kind == 1) {
            brightness = progress;
        } else if (kind == 2) {
            contrast = progress;
        }
        renderColors();
    }

    private void renderColors() {
        if (sourceBitmap == null || gpuImage == null) {
            return;
        }
        if (brightness == 50 && contrast == 50 && saturation == 50) {
            gpuImage.setImage(sourceBitmap);
            return;
        }
        ColorMatrix matrix = new ColorMatrix();
        // 饱和度: 0 is grey, 1 unchanged, 2 double
        matrix.setSaturation(saturation / 50f);
        // 对比度: scale around the middle grey
        float scale = contrast / 50f;
        float shift = 128f * (1f - scale);
        ColorMatrix contrastMatrix = new ColorMatrix(new float[] {
                scale, 0, 0, 0, shift,
                0, scale, 0, 0, shift,
                0, 0, scale, 0, shift,
                0, 0, 0, 1, 0 });
        matrix.postConcat(contrastMatrix);
        // 亮度: -100 to +100 added to every channel
        float offset = (brightness - 50) * 2f;
        ColorMatrix brightnessMatrix = new ColorMatrix(new float[] {
                1, 0, 0, 0, offset,
                0, 1, 0, 0, offset,
                0, 0, 1, 0, offset,
                0, 0, 0, 1, 0 });
        matrix.postConcat(brightnessMatrix);

        Bitmap adjusted = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(adjusted);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        canvas.drawBitmap(sourceBitmap, 0, 0, paint);
        gpuImage.setImage(adjusted);
    }

    /** Lays one pin (x and y in per mille of the picture) over the picture. */
    public void addTag(ImageTagModel pin) {
        if (pin == null || tagLayer == null) {
            return;
        }
        TagViewGroup group = new TagViewGroup(getContext());
        group.setPercent(pin.getX() / 1000f, pin.getY() / 1000f);
        group.setTagAdapter(new TagLabelAdapter(getContext(), pin));
        group.setOnTagGroupClickListener(new TagRemoveListener(this));
        tagLayer.addView(group, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        tagGroups.add(group);
    }

    /** Takes a pin's group off the picture and tells the editor (type 2 with the pin position). */
    void removeTagGroup(TagViewGroup group) {
        tagLayer.removeView(group);
        tagGroups.remove(group);
        TagEditCallbackModel model = new TagEditCallbackModel();
        model.setType(2);
        model.setX(Math.round(group.getPercentX() * 1000));
        model.setY(Math.round(group.getPercentY() * 1000));
        EventBus.getInstance().post("tag_edit_pick_rxbus", model);
    }

    /**
     * Writes the picture as it is shown now (colours and filter) to a JPEG in the cache folder;
     * getResultPath and getResultImage then give the file and the bitmap. Does nothing without a
     * picture or outside an activity.
     */
    public void crop() {
        if (gpuImage == null || getContext() == null) {
            return;
        }
        Bitmap bitmap = gpuImage.getBitmapWithFilterApplied();
        if (bitmap == null) {
            return;
        }
        Context context = getContext();
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File file = new File(dir, "photo_edit_" + System.currentTimeMillis() + "_" + index + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            resultPath = file.getAbsolutePath();
            resultImage = bitmap;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public String getResultPath() {
        return resultPath;
    }

    public Bitmap getResultImage() {
        return resultImage;
    }

    /** A long press on a pin removes it. */
    private static class TagRemoveListener implements TagViewGroup.OnTagGroupClickListener {
        private final GpuImageFragment fragment;

        TagRemoveListener(GpuImageFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onGroupClick(TagViewGroup group) {
        }

        @Override
        public void onTagClick(TagViewGroup group, LayoutElement element, int index) {
        }

        @Override
        public void onGroupLongClick(TagViewGroup group) {
            fragment.removeTagGroup(group);
        }
    }

    /**
     * One label per tag of a pin; pins on the right half put their labels on the left.
     */
    private static class TagLabelAdapter extends ItemViewAdapter {
        private final Context context;
        private final List<TagItems> tags;
        private final boolean toLeft;

        TagLabelAdapter(Context context, ImageTagModel pin) {
            this.context = context;
            this.tags = pin.getTags() != null ? pin.getTags() : new ArrayList<TagItems>();
            this.toLeft = pin.getX() > 500;
        }

        @Override
        public LayoutElement createView(int position) {
            int count = getCount();
            DIRECTION direction;
            if (count == 1 || (count > 2 && position % 3 == 1)) {
                direction = toLeft ? DIRECTION.LEFT_CENTER : DIRECTION.RIGHT_CENTER;
            } else if (position == 0 || (count > 2 && position % 3 == 0)) {
                direction = toLeft ? DIRECTION.LEFT_TOP : DIRECTION.RIGHT_TOP;
            } else {
                direction = toLeft ? DIRECTION.LEFT_BOTTOM : DIRECTION.RIGHT_BOTTOM;
            }
            TagLabelView label = new TagLabelView(context, direction);
            TagItems tag = tags.get(position);
            label.setText(tag == null || TextUtils.isEmpty(tag.getValue()) ? "" : tag.getValue());
            return label;
        }

        @Override
        public int getCount() {
            return tags.size();
        }
    }

    /** A single-line label on a rounded dark background. */
    private static class TagLabelView extends TextView implements LayoutElement {
        private final DIRECTION direction;

        TagLabelView(Context context, DIRECTION direction) {
            super(context);
            this.direction = direction;
            float density = context.getResources().getDisplayMetrics().density;
            setTextColor(Color.WHITE);
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            setSingleLine(true);
            setEllipsize(TextUtils.TruncateAt.END);
            setGravity(Gravity.CENTER_VERTICAL);
            int h = Math.round(8 * density);
            int v = Math.round(3 * density);
            setPadding(h, v, h, v);
            GradientDrawable background = new GradientDrawable();
            background.setColor(0x99000000);
            background.setCornerRadius(10 * density);
            setBackground(background);
        }

        @Override
        public DIRECTION getDirection() {
            return direction;
        }
    }
}
