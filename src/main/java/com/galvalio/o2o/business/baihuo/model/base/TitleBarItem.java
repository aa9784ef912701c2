package com.galvalio.o2o.business.baihuo.model.base;

/**
 * A list row that carries a section title bar.
 */
public interface TitleBarItem extends BaihuoItem {
}
