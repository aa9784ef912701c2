package com.galvalio.o2o.business.classic.model.base;

import java.util.List;

/**
 * A row shown as a view pager, one page per item.
 */
public interface PagerModel extends ClassicListItem {

    List<? extends Object> getItems();
}
