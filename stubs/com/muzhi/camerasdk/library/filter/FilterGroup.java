// Stand-in for a camera/photo editing SDK (not served by any registry): a filter made of a
// list of filters applied in order.
package com.muzhi.camerasdk.library.filter;

import java.util.ArrayList;
import java.util.List;

public class FilterGroup extends ImageFilter {

    private final List<ImageFilter> filters;

    public FilterGroup(List<ImageFilter> filters) {
        this.filters = filters != null ? filters : new ArrayList<ImageFilter>();
    }

    public List<ImageFilter> getFilters() {
        return filters;
    }
}
