package com.galvalio.o2o.business.shopping.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 按首字母分组的品牌列表
 */
public class BrandListModel implements BaseModel, Serializable {

    /** Index letters shown on the side scroller. */
    private List<String> alphabet;
    /** Letter of the brands in this result. */
    private String firstChar;
    private List<BrandModel> brandInfo;

    public List<String> getAlphabet() {
        return alphabet;
    }

    public String getFirstChar() {
        return firstChar;
    }

    public List<BrandModel> getBrandInfo() {
        return brandInfo;
    }
}
