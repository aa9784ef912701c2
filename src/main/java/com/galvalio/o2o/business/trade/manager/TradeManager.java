/*
 * Singleton holding the trade module's current plaza, category and sort filter, with -1001 marking
 * all or unset. initialize should run first: it picks the plaza from the search scope and resets
 * category and sort to defaults, and the String getters then turn -1001 into null. Before
 * initialize every id is 0, so the String getters return "0".
 */
package com.galvalio.o2o.business.trade.manager;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.search.type.SearchArea;
import com.mirero.base.utils.ResourceUtils;

/**
 * 交易模块数据管理类
 */
public class TradeManager {

    private static TradeManager instance;
    private long plazaId;
    private long sortId;
    private long categoryId;
    private String plazaName;
    private String sortName;
    private String categoryName;

    public TradeManager() {
    }

    public static TradeManager getInstance() {
        if (instance == null) {
            synchronized (TradeManager.class) {
                if (instance == null) {
                    instance = new TradeManager();
                }
            }
        }
        return instance;
    }

    public void initialize(SearchArea searchArea) {
        // City scope covers every plaza, so the id becomes the -1001 sentinel and the name the
        // localized all string.
        if (searchArea == SearchArea.CITY) {
            plazaId = -1001;
            plazaName = ResourceUtils.getString(R.string.all);
        } else {
            String temp = PlazaManager.getInstance().getCurrentPlazaId();
            // A null current plaza id falls back to -1001; a non-numeric one makes Long.parseLong
            // throw NumberFormatException.
            plazaId = temp == null ? -1001 : Long.parseLong(temp);
            plazaName = PlazaManager.getInstance().getCurrentPlazaName();
        }
        categoryId = -1001;
        categoryName = ResourceUtils.getString(R.string.all);
        // Sort resets to -1001 but is labelled with the near-distance string.
        sortId = -1001;
        sortName = ResourceUtils.getString(R.string.sort_near_distance);
    }

    public String getPlazaId() {
        // Example: plazaId 25 gives "25"; -1001 gives null.
        return plazaId == -1001 ? null : plazaId + "";
    }

    public long getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryIdString() {
        return categoryId == -1001 ? null : categoryId + "";
    }

    public String getSortName() {
        return sortName;
    }

    public String getSortIdString() {
        return sortId == -1001 ? null : sortId + "";
    }

    /**
     * No validation; passing -1001 makes getCategoryIdString return null again.
     */
    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }

    public void setSortId(long sortId) {
        this.sortId = sortId;
    }
}
