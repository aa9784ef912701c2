/*
 * Process-wide holder of the current search filters: plaza, first- and second-level category, and
 * sort type. Every id uses -1001 as the "all" value, and the matching IdString getter turns it
 * into null so callers can leave that filter out. reset writes all defaults. The fields start as
 * zero ids, null names and a null sort type until reset or the setters run.
 */
package com.galvalio.o2o.business.search.click;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.business.search.type.AppSortType;
import com.galvalio.o2o.business.search.type.QueryType;
import com.galvalio.o2o.business.search.type.SearchArea;
import com.galvalio.o2ocommon.R;
import com.mirero.base.utils.ResourceUtils;

/**
 * 记住搜索条件
 */
public class SearchCondition {
    /**
     * Created lazily by getInstance and then shared by every caller.
     */
    private static SearchCondition instance;

    private long plazaId;
    private String plazaName;

    private long categoryId;
    private String categoryName;

    private long subCategoryId;
    private String subCategoryName;

    private AppSortType sortType;

    private SearchCondition() {
    }

    public static SearchCondition getInstance() {
        if (instance == null) {
            instance = new SearchCondition();
        }
        return instance;
    }


    /**
     * 恢复默认
     * @param searchArea 搜索范围
     */
    public void reset(SearchArea searchArea) {
        // A CITY search spans all plazas. Any other area preselects PlazaManager's current plaza,
        // using -1001 when that plaza has no id.
        if (searchArea == SearchArea.CITY) {
            this.plazaId = -1001;
            this.plazaName = ResourceUtils.getString(R.string.all);
        } else {
            String defaultPlazaId = PlazaManager.getInstance().getCurrentPlazaId();
            // Long.parseLong throws NumberFormatException if the current plaza id is not numeric.
            this.plazaId = defaultPlazaId == null ? -1001 : Long.parseLong(defaultPlazaId);
            this.plazaName = PlazaManager.getInstance().getCurrentPlazaName();
        }

        // Both category levels and the sort type return to their defaults, whatever the area.
        this.categoryId = -1001;
        this.categoryName = ResourceUtils.getString(R.string.all);
        this.subCategoryId = -1001;
        this.subCategoryName = ResourceUtils.getString(R.string.all);
        this.sortType = AppSortType.SERVICE;
    }


    /**
     * 商圈
     * @param plazaId 商圈Id
     * @param plazaName 商圈名字
     */
    public void setPlaza(long plazaId, String plazaName) {
        this.plazaId = plazaId;
        this.plazaName = plazaName;
    }

    public long getPlazaId() {
        return plazaId;
    }

    public String getPlazaName() {
        return plazaName;
    }

    public String getPlazaIdString() {
        // For example, -1001 gives null and 35 gives "35". getCategoryIdString and
        // getSubCategoryIdString follow the same rule.
        return plazaId == -1001 ? null : String.valueOf(plazaId);
    }


    /**
     * 一级业态
     * @param categoryId 一级业态Id
     * @param categoryName 一级业态名字
     */
    public void setCategory(long categoryId, String categoryName) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryIdString() {
        return categoryId == -1001 ? null : String.valueOf(categoryId);
    }


    /**
     * 二级业态
     * @param subCategoryId 二级业态ID
     * @param subCategoryName 二级业态名字
     */
    public void setSubCategory(long subCategoryId, String subCategoryName) {
        this.subCategoryId = subCategoryId;
        this.subCategoryName = subCategoryName;
    }

    public long getSubCategoryId() {
        return subCategoryId;
    }

    public String getSubCategoryName() {
        return subCategoryName;
    }

    public String getSubCategoryIdString() {
        return subCategoryId == -1001 ? null : String.valueOf(subCategoryId);
    }


    /**
     * 选择列表排序
     * @param sortType 排序方式
     */
    public void setSortType(AppSortType sortType) {
        this.sortType = sortType;
    }

    public AppSortType getSortType() {
        return sortType;
    }

    public String getSortValue(QueryType queryType) {
        // The sort type maps itself to a value that depends on the query type. This throws
        // NullPointerException if neither reset nor setSortType has run.
        return sortType.getValue(queryType);
    }
}
