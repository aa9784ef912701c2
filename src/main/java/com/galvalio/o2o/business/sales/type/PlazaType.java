package com.galvalio.o2o.business.sales.type;

/**
 * 广场类型
 * 
 *
 */
public enum PlazaType {
    /**
     * 传统广场
     */
    WANDA,
    /**
     * 智慧图广场
     */
    ZHI_HUI_TU
}
