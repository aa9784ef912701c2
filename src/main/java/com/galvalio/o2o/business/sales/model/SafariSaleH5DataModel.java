/*
 * Response wrapper whose payload extends CommonEntranceModel, so it keeps the flag, type, URL and
 * city entrance and adds an exhibition phase number and a list of entrance URLs.
 */
package com.galvalio.o2o.business.sales.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class SafariSaleH5DataModel extends BaseErrorModel implements Serializable {

    private SafariSaleH5Model data;

    public SafariSaleH5Model getData(){return data;}

    public class SafariSaleH5Model extends CommonEntranceModel{

        /** 展会时的具体阶段(日期)
         */
        private int phase;

        /** 入口URL集合
         */
        private List<SaleH5UrlModel> urls;

        public int getPhase(){return phase;}

        public List<SaleH5UrlModel> getUrls(){return urls;}
    }

}
