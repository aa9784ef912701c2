/*
 * Adds one list of ImageWithTagsModel to BaseDraftModel; the setter stores the caller's list
 * reference and the getter returns that same reference.
 */
package com.galvalio.o2o.business.home2.model;

import java.util.List;

public class NoteDraftModel extends BaseDraftModel{

    private List<ImageWithTagsModel> imageWithTagsModels;

    public List<ImageWithTagsModel> getImageWithTagsModels() {
        return imageWithTagsModels;
    }

    public void setImageWithTagsModels(List<ImageWithTagsModel> imageWithTagsModels) {
        this.imageWithTagsModels = imageWithTagsModels;
    }
}
