/*
 * Response whose payload carries the pwid list as one String, reached through getPwidModel and
 * then getPwidList; either step may give null.
 */
package com.galvalio.account.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class PwidListModel extends BaseErrorModel implements Serializable {

    private PwidModel data;

    public PwidModel getPwidModel() {
        return data;
    }

    public static class PwidModel implements Serializable {

        private String pwidList;

        public String getPwidList() {
            return pwidList;
        }
    }
}
