package com.galvalio.o2o.business.classic.model;

import com.galvalio.o2o.business.classic.model.base.GridItemModel;
import com.galvalio.o2o.business.flashbuy.model.PlazaFlashGoodsModel;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * One flash-sale goods of a plaza in the home flash-buy list; a one-column cell of its GoodsRow.
 */
public class GoodsModel extends PlazaFlashGoodsModel implements GridItemModel, BaseModel, Serializable {

    /**
     * 1-based place of the goods in the flash-buy section (row * 3 + column), set when the rows
     * are built and used for the click statistics.
     */
    private int position;

    @Override
    public int getSpan() {
        return 1;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
