package com.galvalio.o2o.business.shopping.entity;

import java.io.Serializable;

/**
 * 商品图片
 */
public class GoodsPicsObj implements Serializable {

    private String pic;

    public String getPic() {
        return pic;
    }
}
