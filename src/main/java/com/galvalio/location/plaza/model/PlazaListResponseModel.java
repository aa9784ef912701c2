package com.galvalio.location.plaza.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * Plazas of one city, with the city's categories.
 */
public class PlazaListResponseModel extends BaseErrorModel implements Serializable {

    private Data data;

    public List<PlazaItemModel> getPlazaList() {
        return data == null ? null : data.plazaList;
    }

    public CategoryListModel getCategoryList() {
        return data == null ? null : data.categoryList;
    }

    public static class Data implements Serializable {
        public List<PlazaItemModel> plazaList;
        public CategoryListModel categoryList;
    }
}
