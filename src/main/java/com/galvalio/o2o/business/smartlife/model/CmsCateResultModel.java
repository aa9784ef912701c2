/*
 * Wraps a navigation category response in two nested levels. getData returns a data object holding
 * a title string and a list of entries, each pairing a category id with its name.
 */
package com.galvalio.o2o.business.smartlife.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * 智慧生活导航分类Model
 */
public class CmsCateResultModel extends BaseErrorModel implements BaseModel, Serializable {
    /**
     * Both nested types are non-static inner classes, so an entry needs an enclosing data object,
     * which in turn needs an enclosing CmsCateResultModel.
     */
    public class CmsCateDataModel implements BaseModel, Serializable {
        public class CmsCateListModel implements BaseModel, Serializable {
            private String cateId;
            private String cateName;

            public String getCateId() {
                return cateId;
            }
            public String getCateName() {
                return cateName;
            }
        }

        private List<CmsCateListModel> cateList;
        private String cmsTitle;

        public List<CmsCateListModel> getCateList() {
            return cateList;
        }
        public String getCmsTitle() {
            return cmsTitle;
        }
    }

    private CmsCateDataModel data;

    public CmsCateDataModel getData() {
        return data;
    }
}
