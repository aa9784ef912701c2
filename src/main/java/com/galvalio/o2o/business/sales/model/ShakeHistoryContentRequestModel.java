/*
 * History response holding a count string and two list fields.
 */
package com.galvalio.o2o.business.sales.model;

import java.io.Serializable;
import java.util.List;

/**
 * 返回的历史记录内容请求Model
 */
public class ShakeHistoryContentRequestModel implements Serializable {

    private List<ShakeHistoryModel> datas;
    private String count;
    private List<ShakeHistoryModel> list;

    public List<ShakeHistoryModel> getDatas() {
        // Returns datas and falls back to list only when datas is null, so an empty datas is still
        // returned instead of list.
        return datas == null ? list : datas;
    }

    public String getCount() {
        return count;
    }

}
