/*
 * Lets a caller set whether a group may expand and whether it is expanded.
 */
package com.galvalio.ps.sub.busqrcode.mvc.adapter.a;

/**
 * 头部适配器接口
 *
 */

public interface Expandable {

    public void setExpandable(boolean expandable);

    public void setExpanded(boolean expanded);
}
