package com.galvalio.basecore.base.activity.host;

/**
 * @describe 基于FragmentActivity的Activity宿主角色
 */

public interface SupportHost extends FragmentActivityHost {

}
