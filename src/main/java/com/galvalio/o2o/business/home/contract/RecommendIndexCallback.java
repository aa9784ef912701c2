/*
 * Callback that receives the index of a selected recommend record.
 */
package com.galvalio.o2o.business.home.contract;

/**
 * 推荐索引记录下标接口类
 *
 */

public interface RecommendIndexCallback {

    void onIndexSelected(int index);

}
