package com.mirero.upgradesdk;

/**
 * Provides some callback before and after upgrade process(like statistics report and resource recycling)
 *
 */
public interface UpgradeInterceptor {

    boolean beforeUpgrade();

    /**
     * Invoked after upgrade process finished, it's safe to recycle resources in this callback.
     *
     * @param checkType 0 for auto check, 1 for manual check
     */
    boolean afterUpgrade(int checkType, int confirmResult);

}
