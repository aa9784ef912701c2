/*
 * Package-private extension of LoadingHost adding a destroying check, implemented by BaseActivity.
 */
package com.dalvonor.kuaiqian.framework.business.foundation.context;

/**
 * 主要是activity中用的接口
 *
 */
interface LoadingActivityHost extends LoadingHost {
    boolean isDestroying();
}
