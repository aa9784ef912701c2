/*
 * Loads one category's list through the BaseListPresenter contract. createRequest builds a
 * CategoryRequest from the category and source tag given to the constructor, and convertResponse
 * turns the returned CategoryModel into list items by merging its data.
 */
package com.galvalio.o2o.business.home2.category;

import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home2.model.classify.CategoryItemModel;
import com.galvalio.o2o.business.home2.model.classify.CategoryModel;
import com.galvalio.o2o.business.home2.presenter.BaseListPresenter;
import com.galvalio.o2o.business.home2.social.discovery.CategoryRequest;

import java.util.List;

/**
 * 功能描述：分类数据请求
 */

public class ClassifyRequestDataSource extends BaseListPresenter<CategoryItemModel, CategoryModel> {
    private CategoryRequest request2;
    private String categoryId;
    private String sourceTag;

    public ClassifyRequestDataSource(String category, String sourceTag) {
        categoryId = category;
        this.sourceTag = sourceTag;
    }
    @Override
    protected List<CategoryItemModel> convertResponse(CategoryModel data) {
        // A missing model or missing data gives null rather than an empty list, so whatever reads
        // convertResponse's result must allow for null.
        if(data==null||data.getData()==null){
            return  null;
        }
       return  CategoryModel.mergeData(data);
    }

    @Override
    public ApiRequest<CategoryModel> createRequest() {
        // A new request is built on every call and kept in request2, replacing the previous one;
        // sourceTag is sent as the sub-category.
        request2 = new CategoryRequest();
        request2.setCategory(categoryId);
        request2.setSubCategory(sourceTag);
        return request2;
    }
}
