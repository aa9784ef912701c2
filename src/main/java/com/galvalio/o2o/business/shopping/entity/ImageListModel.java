package com.galvalio.o2o.business.shopping.entity;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of a gallery, in display order.
 */
public class ImageListModel implements BaseModel, Serializable {

    private List<ImageModel> data = new ArrayList<ImageModel>();

    public ImageListModel() {
    }

    public ImageListModel(List<ImageModel> data) {
        this.data = data;
    }

    public List<ImageModel> getData() {
        return data;
    }

    public void setData(List<ImageModel> data) {
        this.data = data;
    }
}
