/*
 * Holds a list of FlashBuyPlazaInfo entries, one per plaza, on top of the BaseErrorModel fields,
 * and exposes it read-only through getData.
 */
package com.galvalio.o2o.business.flashbuy.model;

import com.mirero.mvc.Identifiable;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * @DESC 限时抢购活动，广场，场次时间
 *
 */
public class FlashBuyPlazaModel  extends BaseErrorModel implements Identifiable ,Serializable{

    public List<FlashBuyPlazaInfo> getData() {
        return data;
    }
    private List<FlashBuyPlazaInfo> data;
}
