package com.galvalio.o2o.business.mycomment.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The pictures picked for a comment, shared by the comment page, the album and the preview: the
 * picked list (in picking order) and the device's pictures grouped by folder.
 */
public class ImageManager {

    private static final ImageManager INSTANCE = new ImageManager();

    private static final ArrayList<ImageItem> selectedImages = new ArrayList<>();
    private static final ArrayList<ImagePathList> folders = new ArrayList<>();
    private static Context appContext;

    protected ImageManager() {
    }

    public static ImageManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
    }

    /**
     * Reads the device's pictures, newest first, grouped by folder. Pictures already picked are
     * marked selected. Does nothing before init.
     */
    public void load() {
        if (appContext == null) {
            return;
        }
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        Map<String, ImagePathList> byFolder = new LinkedHashMap<>();
        Cursor cursor = appContext.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    if (TextUtils.isEmpty(path)) {
                        continue;
                    }
                    String caption = cursor.getString(1);
                    ImagePathList folder = byFolder.get(caption);
                    if (folder == null) {
                        folder = new ImagePathList();
                        folder.caption = caption;
                        folder.images = new ArrayList<>();
                        byFolder.put(caption, folder);
                    }
                    ImageItem item = new ImageItem();
                    item.imagePath = path;
                    item.isSelected = indexOf(path) >= 0;
                    folder.images.add(item);
                    folder.count = folder.images.size();
                }
            } finally {
                cursor.close();
            }
        }
        synchronized (folders) {
            folders.clear();
            folders.addAll(byFolder.values());
        }
    }

    public void loadImages() {
        load();
    }

    /**
     * The folders read by the last load.
     */
    public List<ImagePathList> getFolders() {
        synchronized (folders) {
            return new ArrayList<>(folders);
        }
    }

    /**
     * The picked pictures in picking order. Pictures unselected meanwhile (e.g. in the preview)
     * are dropped first.
     */
    public ArrayList<ImageItem> getImageItems() {
        synchronized (selectedImages) {
            for (int i = selectedImages.size() - 1; i >= 0; i--) {
                if (!selectedImages.get(i).isSelected()) {
                    selectedImages.remove(i);
                }
            }
            return new ArrayList<>(selectedImages);
        }
    }

    public ArrayList<ImageItem> getImages() {
        return getImageItems();
    }

    public ArrayList<ImageItem> getSelectedImages() {
        return getImageItems();
    }

    /**
     * Picks the picture at path (e.g. a camera shot); a picture picked already is not added twice.
     */
    public void addImage(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        synchronized (selectedImages) {
            int index = indexOf(path);
            if (index >= 0) {
                selectedImages.get(index).setSelected(true);
                return;
            }
            ImageItem item = new ImageItem();
            item.imagePath = path;
            item.isSelected = true;
            selectedImages.add(item);
        }
    }

    public void removeImage(String path) {
        synchronized (selectedImages) {
            int index = indexOf(path);
            if (index >= 0) {
                selectedImages.remove(index).setSelected(false);
            }
        }
    }

    /**
     * Unpicks every picture.
     */
    public void clear() {
        synchronized (selectedImages) {
            for (ImageItem item : selectedImages) {
                item.setSelected(false);
            }
            selectedImages.clear();
        }
    }

    private static int indexOf(String path) {
        synchronized (selectedImages) {
            for (int i = 0; i < selectedImages.size(); i++) {
                if (TextUtils.equals(selectedImages.get(i).getImagePath(), path)) {
                    return i;
                }
            }
            return -1;
        }
    }
}
