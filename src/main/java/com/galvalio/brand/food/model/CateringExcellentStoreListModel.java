/*
 * Wraps a list of CateringExcellentStoreDetailModel entries with count, message and status. The
 * count is stored on its own and is not computed from data, so the two may disagree.
 */
package com.galvalio.brand.food.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class CateringExcellentStoreListModel implements BaseModel, Serializable {
    private int count;
    private List<CateringExcellentStoreDetailModel> data;
    private String message;
    private String status;

    public int getCount() {
        return count;
    }

    public List<CateringExcellentStoreDetailModel> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
