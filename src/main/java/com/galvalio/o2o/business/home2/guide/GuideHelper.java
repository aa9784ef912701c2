/*
 * Tracks which one-time guides, and the publish disclaimer, are still pending, using one boolean
 * preference per guide. Each shouldShow method reads its key with a default of true, so a guide
 * counts as pending until its matching dismiss method writes false under the same key. From then
 * on that check returns false. Each key string is written out separately in both methods of its
 * pair, so changing it in one method and not the other breaks the pairing.
 */
package com.galvalio.o2o.business.home2.guide;

import com.mirero.base.utils.PreferenceUtils;

/**
 * 新手指导辅助类
 */
public class GuideHelper {

    /**
     * 发布随享指导是否显示
     */
    public static boolean shouldShowReleaseShareGuide() {
        // Before the first dismiss call the key is absent, so the default true is returned.
        return PreferenceUtils.getBoolean("guide_key_home2_release_share", true);
    }

    /**
     * 创建随享模块指导是否显示
     */
    public static boolean shouldShowReleaseProfileGuide() {
        return PreferenceUtils.getBoolean("guide_key_home2_release_profile", true);
    }

    /**
     * 创建随意的补充说明指导
     */
    public static boolean shouldShowCreateTagGuide() {
        return PreferenceUtils.getBoolean("guide_key_home2_create_tag", true);
    }

    /**
     * 收藏指导
     */
    public static boolean shouldShowEnshrineShareGuide() {
        return PreferenceUtils.getBoolean("guide_key_home2_enshrine_share", true);
    }

    /**
     * 关注指导
     */
    public static boolean shouldShowFollowShareGuide() {
        return PreferenceUtils.getBoolean("guide_key_home2_follow_share", true);
    }

    /**
     * 判断是否需要弹出首次发布的内容说明提示
     */
    public static boolean shouldShowPublishDisclaimer() {
        return PreferenceUtils.getBoolean("guide_key_publish_disclaimer", true);
    }

    /**
     * Description: 消除发布随享指导
     */
    public static void dismissReleaseShareGuide() {
        PreferenceUtils.putBoolean("guide_key_home2_release_share", false);
    }

    /**
     * Description: 消除创建随享模块指导
     */
    public static void dismissReleaseProfileGuide() {
        PreferenceUtils.putBoolean("guide_key_home2_release_profile", false);
    }

    /**
     * 去除补充说明指导
     */
    public static void dismissCreateTagGuide() {
        PreferenceUtils.putBoolean("guide_key_home2_create_tag", false);
    }

    /**
     * 去除收藏指导
     */
    public static void dismissEnshrineShareGuide() {
        PreferenceUtils.putBoolean("guide_key_home2_enshrine_share", false);
    }

    /**
     * 去除关注指导
     */
    public static void dismissFollowShareGuide() {
        PreferenceUtils.putBoolean("guide_key_home2_follow_share", false);
    }

    /**
     * 注意事项只显示一次
     */
    public static void dismissPublishDisclaimer(){
        PreferenceUtils.putBoolean("guide_key_publish_disclaimer", false);
    }
}
