package com.galvalio.o2o.business.search.type;

/**
 * NONE means no active filter and is still sent as "none".
 */
public enum SearchOptionType {
    /**
     * 查询条件
     * NONE 表示无筛选项 <br />
     * PLAZA 表示当前商圈筛选 <br />
     * CATEGORY 表示当前类别筛选 <br />
     * FLOOR 表示当前楼层筛选 <br />
     * SORT 表示当前排序筛选
     */
    NONE,
    PLAZA,
    CATEGORY,
    FLOOR,
    SORT;

    /**
     * @return 获得用于HTTP请求的SearchOptionType文字描述
     */
    public String getValue() {
        // Each value is the constant name in lower case, e.g. FLOOR gives "floor". A constant
        // without a case returns "".
        String result = "";
        switch (this) {
            case NONE:
                result = "none";
                break;
            case PLAZA:
                result = "plaza";
                break;
            case CATEGORY:
                result = "category";
                break;
            case FLOOR:
                result = "floor";
                break;
            case SORT:
                result = "sort";
                break;
            default:
                break;
        }
        return result;
    }
}
