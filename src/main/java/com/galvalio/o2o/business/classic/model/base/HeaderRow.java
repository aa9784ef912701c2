package com.galvalio.o2o.business.classic.model.base;

/**
 * A row that starts a section and shows the section's title bar.
 */
public interface HeaderRow extends ClassicListItem {

    String getTitle();
}
