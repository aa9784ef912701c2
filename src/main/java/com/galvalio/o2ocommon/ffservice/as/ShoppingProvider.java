package com.galvalio.o2ocommon.ffservice.as;

/**
 * 消费模块服务提供者
 */
interface ShoppingProvider {

    /**
     * 获取消费模块提供的外部操作接口
     *
     * @return 消费外部操作接口实例
     */
    ShoppingOperations getShoppingOperations();

    /**
     * 获取消费模块提供的跳转页面接口
     *
     * @return 页面跳转接口实例
     */
    ShoppingNavigator getShoppingNavigator();
}
