/*
 * Splits the flash sale payload into a new-user goods section and a general flash goods section.
 * Each section is read through a getter that keeps the snake_case name.
 */
package com.galvalio.o2o.business.plaza.model;

import com.galvalio.o2o.business.flashbuy.model.PlazaFlashDataModel;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class PlazaDetailFlashSaleModel implements BaseModel, Serializable {
    private PlazaDetailFlashSaleNewUserModel new_user_goods;
    /**
     * Its type comes from the flashbuy package, unlike the new-user section, which is defined
     * here.
     */
    private PlazaFlashDataModel flash_goods;

    public PlazaDetailFlashSaleNewUserModel getNew_user_goods() {
        return new_user_goods;
    }

    public PlazaFlashDataModel getFlash_goods() {
        return flash_goods;
    }
}
