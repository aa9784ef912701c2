package com.galvalio.o2o.business.setting.upload;

import android.app.Activity;
import android.content.Intent;

import com.galvalio.o2o.business.setting.model.UploadPictureItemModel;
import com.galvalio.o2o.business.setting.picture.PictureAddedListener;
import com.galvalio.o2o.business.setting.picture.PictureRemovedListener;
import com.galvalio.o2o.business.setting.picture.UploadPictureManager;
import com.galvalio.o2o.business.setting.picture.UploadResultCallback;

import java.util.List;

/**
 * The pictures of a material form: chosen through the feedback pages' picker (gallery or camera,
 * UploadPictureManager), uploaded one after another, each keeping the name the server gave it as
 * its md5. The pages call its members under several names.
 */
public class PictureUploadManager {

    private static PictureUploadManager instance;

    private UploadPictureManager pictures;
    private PictureAddListener2 addedListener;
    private PictureAddListener removedListener;

    public static PictureUploadManager getInstance() {
        if (instance == null) {
            instance = new PictureUploadManager();
        }
        return instance;
    }

    /** A new activity starts with no pictures. */
    public void setActivity(Activity activity) {
        pictures = new UploadPictureManager(activity);
        pictures.addRemovedListener(new PictureRemovedListener() {
            @Override
            public void onPictureSelected(UploadPictureItemModel model) {
                if (addedListener != null) {
                    addedListener.onPictureAdded(model);
                }
            }
        });
        pictures.addAddedListener(new PictureAddedListener() {
            @Override
            public void onPictureChanged(UploadPictureItemModel model) {
                if (removedListener != null) {
                    removedListener.onPictureRemoved(model);
                }
            }
        });
    }

    public void setOnPictureAddedListener(PictureAddListener2 listener) {
        addedListener = listener;
    }

    public void setPictureAddListener2(PictureAddListener2 listener) {
        setOnPictureAddedListener(listener);
    }

    public void setOnPictureRemovedListener(PictureAddListener listener) {
        removedListener = listener;
    }

    public void setPictureAddListener(PictureAddListener listener) {
        setOnPictureRemovedListener(listener);
    }

    public List<UploadPictureItemModel> getPictureList() {
        return pictures.getPictures();
    }

    public List<UploadPictureItemModel> getPictures() {
        return getPictureList();
    }

    /** Pictures already saved (by their md5) stand first. */
    public void setPictureList(List<UploadPictureItemModel> list) {
        pictures.getPictures().clear();
        if (list != null) {
            pictures.getPictures().addAll(list);
        }
    }

    public void setPictures(List<UploadPictureItemModel> list) {
        setPictureList(list);
    }

    /** Opens the picker: gallery, camera or cancel. */
    public void selectPicture() {
        pictures.openPicker();
    }

    public void choosePicture() {
        selectPicture();
    }

    public void onActivityResult(int requestCode, Intent data) {
        pictures.onActivityResult(requestCode, data);
    }

    public void removePicture(UploadPictureItemModel model) {
        pictures.removePicture(pictures.getPictures().indexOf(model));
    }

    /** Uploads the pictures from index on; the callback gets true once all have their md5. */
    public void uploadPicture(int index, final PictureCheckCallback callback) {
        pictures.startUpload(index, new UploadResultCallback() {
            @Override
            public void onToggled(boolean uploaded) {
                callback.onResult(uploaded);
            }
        });
    }

    /** The md5 of the first picture, once uploaded; null without one. */
    public String getUploadImagePath() {
        return getPictureList().isEmpty() ? null : getPictureList().get(0).getMd5();
    }

    public String getPictureMd5() {
        return getUploadImagePath();
    }

    public String getUploadedMd5() {
        return getUploadImagePath();
    }
}
