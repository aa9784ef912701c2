package com.galvalio.basecore.base.activity.host;

/**
 * @describe 宿主接口，提供LoadingView和FragmentActivity相关功能
 */

public interface FullHost extends LoadingHost, FragmentActivityHost {

}
