/*
 * Lets a module tell the handler whether its anchor views are ready.
 */
package com.galvalio.o2o.business.appevent.listener;

public interface AnchorViewListener {
    /**
     * 判断视图锚点是否准备好了，如果已经准备好，界面开始显示活动计数，否则停止对首页所有活动计数显示操作。
     * 
     * @return 是否准备好
     */
    boolean isReady();

}
