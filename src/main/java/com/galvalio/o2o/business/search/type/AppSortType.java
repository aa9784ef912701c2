/*
 * Five sort orders, each mapped to two strings: getText looks up a localized label through
 * ResourceUtils for display, and getValue returns the fixed token sent in a request. getValue
 * takes a QueryType because the SERVICE order sends a different token depending on whether
 * merchants or services are being searched.
 */
package com.galvalio.o2o.business.search.type;

import com.galvalio.o2ocommon.R;
import com.mirero.base.utils.ResourceUtils;

public enum AppSortType {
    SERVICE,
    PUBTIME,
    PRICE,
    PRICEDESC,
    SALENUMDESC;

    /**
     * @return 获得用于UI显示的排序文字描述
     */
    public String getText() {
        // Every current constant has a case, so this empty starting value is never returned as the
        // code stands.
        String result = "";
        switch (this) {
            case SERVICE:
                result = ResourceUtils.getString(R.string.sort_wisdom);
                break;
            case PUBTIME:
                result = ResourceUtils.getString(R.string.sort_last_publish);
                break;
            case PRICE:
                result = ResourceUtils.getString(R.string.sort_price_asc);
                break;
            case PRICEDESC:
                result = ResourceUtils.getString(R.string.sort_price_desc);
                break;
            case SALENUMDESC:
                result = ResourceUtils.getString(R.string.sort_sale);
                break;
            default:
                break;
        }
        return result;
    }
    
    /**
     * @return 获得用于HTTP请求的排序文字描述
     */
    public String getValue(QueryType type) {
        String result = "";
        switch (this) {
            case SERVICE:
                // Only this sort order depends on the query type: MERCHANT sends "store", while
                // SERVICE or a null type sends "service".
                result = type == QueryType.MERCHANT ? "store" : "service";
                break;
            case PUBTIME:
                result = "pubtime";
                break;
            case PRICE:
                result = "price";
                break;
            case PRICEDESC:
                result = "pricedesc";
                break;
            case SALENUMDESC:
                result = "salenumdesc";
                break;
            default:
                break;
        }
        return result;
    }
}
