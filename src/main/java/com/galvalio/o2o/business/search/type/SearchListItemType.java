/*
 * Three kinds of search result that can be shown as a list entry.
 */
package com.galvalio.o2o.business.search.type;

/**
 * 支持列表展示的搜索结果项类型
 */
public enum SearchListItemType {
    STORE,
    SERVICE,
    COUPON
}
