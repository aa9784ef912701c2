package com.mirero.image.picker;

import com.mirero.image.picker.bean.ImageItem;
import com.mirero.image.picker.loader.ImageLoader;

import java.util.ArrayList;

/**
 * Settings and current selection of the image picker (ImageGridActivity), shared app-wide.
 */
public class ImagePicker {

    public static final int DEFAULT_SELECT_LIMIT = 9;

    private static ImagePicker instance;

    private ImageLoader imageLoader;
    private boolean multiMode = true;
    private int selectLimit = DEFAULT_SELECT_LIMIT;
    private boolean showCamera = true;
    private boolean crop = false;
    private int maxWidth;
    private int maxHeight;
    private final ArrayList<ImageItem> selectedImages = new ArrayList<ImageItem>();

    private ImagePicker() {
    }

    public static synchronized ImagePicker getInstance() {
        if (instance == null) {
            instance = new ImagePicker();
        }
        return instance;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public boolean isMultiMode() {
        return multiMode;
    }

    public void setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
    }

    public void setMultiSelect(boolean multiSelect) {
        setMultiMode(multiSelect);
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    /** Values below 1 are taken as 1. */
    public void setSelectLimit(int selectLimit) {
        this.selectLimit = Math.max(1, selectLimit);
    }

    public void setMaxCount(int maxCount) {
        setSelectLimit(maxCount);
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public boolean isCrop() {
        return crop;
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    /** Width of the cropped output; the same limit as setMaxWidth. */
    public void setOutPutX(int outPutX) {
        setMaxWidth(outPutX);
    }

    /** Height of the cropped output; the same limit as setMaxHeight. */
    public void setOutPutY(int outPutY) {
        setMaxHeight(outPutY);
    }

    public ArrayList<ImageItem> getSelectedImages() {
        return selectedImages;
    }

    public int getSelectImageCount() {
        return selectedImages.size();
    }

    public boolean isSelect(ImageItem item) {
        return selectedImages.contains(item);
    }

    /** Adds (isAdd) or removes item; position is the item's place in the caller's list. */
    public void addSelectedImageItem(int position, ImageItem item, boolean isAdd) {
        if (item == null) {
            return;
        }
        if (isAdd) {
            if (!selectedImages.contains(item)) {
                selectedImages.add(item);
            }
        } else {
            selectedImages.remove(item);
        }
    }

    public void select(int position, ImageItem item, boolean isAdd) {
        addSelectedImageItem(position, item, isAdd);
    }

    public void setSelectedItem(int position, ImageItem item, boolean isAdd) {
        addSelectedImageItem(position, item, isAdd);
    }

    public void clearSelectedImages() {
        selectedImages.clear();
    }

    public void clearSelected() {
        clearSelectedImages();
    }

    /** Clears the selection and puts every setting back to its default (the loader stays). */
    public void reset() {
        selectedImages.clear();
        multiMode = true;
        selectLimit = DEFAULT_SELECT_LIMIT;
        showCamera = true;
        crop = false;
        maxWidth = 0;
        maxHeight = 0;
    }
}
