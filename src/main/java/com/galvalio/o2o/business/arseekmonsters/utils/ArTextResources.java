/*
 * Serves display texts for the AR feature by key from a properties reader that
 * NetResDrawableManager supplies. A single instance is created lazily by getInstance, and its
 * constructor fetches the reader once. Each getter then looks up one fixed key, while getText
 * takes any key, such as the public key constants. Every lookup returns null when the reader is
 * absent or the file has no such key, so callers must handle null before showing text.
 */
package com.galvalio.o2o.business.arseekmonsters.utils;

import com.galvalio.o2o.business.arseekmonsters.manager.NetResDrawableManager;

public class ArTextResources {

    /**
     * Created on the first getInstance call and never replaced afterward.
     */
    private static ArTextResources instance = null;
    /**
     * Private key names are reachable only through their dedicated getters; each string must equal
     * the key in the text file exactly, since properties lookups are case-sensitive.
     */
    private static String notSupportArActivityKey = "notSupportArActivity";
    private static String notInPlazaKey = "notInPlaza";
    private static String allPetHasCapturedKey = "allPetHasCaptured";
    private static String floorHaveNoPetKey = "floorHaveNoPet";
    private static String mysteriousPetKey = "mysteriousPet";
    private static String nearPetKey = "nearPet";
    private static String couponTitleKey = "couponTitle";
    private static String openRedBagKey = "openRedBag";
    private static String smileNoticeKey = "smileNotice";
    private static String collectPetNameKey = "collectPetName";
    private static String collectCongratulationKey = "collectCongratulation";
    private static String collectCouponTitleKey = "collectCouponTitle";
    private static String collectBlessKey = "collectBless";
    private static String smileTitleKey = "smileTitle";
    private static String smileCameraNoticeKey = "smileCameraNotice";
    /**
     * The lookup uses these string values, not the field names, so the lowercase "first" in these
     * two keys is what the file must contain.
     */
    private static String superEggFirstOpenMainTitleKey = "superEggfirstOpenMainTitle";
    private static String superEggFirstOpenSubTitleKey = "superEggfirstOpenSubTitle";
    private static String superEggNotShareMainTitleKey = "superEggNotShareMainTitle";
    private static String superEggNotShareSubTitleKey = "superEggNotShareSubTitle";
    private static String superEggHasShareMainTitleKey = "superEggHasShareMainTitle";
    private static String superEggHasShareSubTitleKey = "superEggHasShareSubTitle";
    private static String collectCanDrawKey = "collectCanDraw";
    private static String collectCanNotDrawKey = "collectCanNotDraw";
    private static String newUsersMainTitleKey = "newUsersMainTitle";
    private static String newUsersSubTitleKey = "newUsersSubTitle";
    private static String newUsersBtnTitleKey = "newUsersBtnTitle";
    private static String normalEggShowMainTitleKey = "normalEggShowMainTitle";
    private static String normalEggShowSubTitleKey = "normalEggShowSubTitle";
    private static String superEggOpenTitleKey = "superEggOpenTitle";
    private static String normalEggOpenTitleKey = "normalEggOpenTitle";
    private static String emptyPetsGoKey = "emptyPetsGo";
    private static String emptyPetsMessage1Key = "emptyPetsMessage1";
    private static String emptyPetsMessage2Key = "emptyPetsMessage2";
    /**
     * These key names are public so callers can pass them to getText; no dedicated getter exists
     * for them in this class.
     */
    public static String scanFailKey = "scanFailTitle";
    public static String scanTipKey = "scanTipTitle";
    public static String couponSoldOutKey = "couponSoldOut";
    public static String couponLockedKey = "couponLocked";
    public static String couponLockedTipKey = "couponLockedTip";

    // 资源文本读取对象
    private ArPropertiesLoader textSource;

    private ArTextResources() {
        // The reader is fetched only here, so a reader the manager provides later is never picked
        // up; if it was null at construction, every getter returns null for the rest of the
        // process.
        loadTextSource();
    }

    public static ArTextResources getInstance() {
        if (instance == null) {
            // The second null check inside the class lock stops two threads that both saw null
            // from each constructing an instance.
            synchronized (ArTextResources.class) {
                if (instance == null) {
                    instance = new ArTextResources();
                }
            }
        }

        return instance;
    }

    // 读取资源
    private void loadTextSource() {
        // Takes the text reader held by NetResDrawableManager; whatever file that reader loaded
        // decides every text returned here.
        textSource = NetResDrawableManager.getInstance().getFFARTextReader();
    }

    /**
     * 获取不支持AR活动的提示文本
     */
    public String getNotSupportArActivityText() {
        // Like every getter below, the null check guards only the reader; a missing key still
        // yields null from getProperty.
        return (textSource != null) ? textSource.getProperty(notSupportArActivityKey) : null;
    }

    /**
     * 获取用户当前不在广场内的提示文案
     */
    public String getNotInPlazaText() {
        return (textSource != null) ? textSource.getProperty(notInPlazaKey) : null;
    }

    /**
     * 获取精灵已被捕获完毕的提示文案
     */
    public String getAllPetHasCapturedText() {
        return (textSource != null) ? textSource.getProperty(allPetHasCapturedKey) : null;
    }

    /**
     * 获取该楼层暂时无可抓取精灵的提示文案
     */
    public String getFloorHaveNoPetText() {
        return (textSource != null) ? textSource.getProperty(floorHaveNoPetKey) : null;
    }

    /**
     * 获取神秘精灵的提示文案
     */
    public String getMysteriousPetText() {
        return (textSource != null) ? textSource.getProperty(mysteriousPetKey) : null;
    }

    /**
     * 获取附近有精灵的提示文案
     */
    public String getNearPetText() {
        return (textSource != null) ? textSource.getProperty(nearPetKey) : null;
    }

    /**
     * 获取优惠券标题文案
     */
    public String getCouponTitle() {
        // Reads couponTitle; the collect-screen title is a separate key, collectCouponTitle, read
        // by getCollectCouponTitle.
        return (textSource != null) ? textSource.getProperty(couponTitleKey) : null;
    }

    /**
     * 获取开红包的提示文案
     */
    public String getOpenRedBagText() {
        return (textSource != null) ? textSource.getProperty(openRedBagKey) : null;
    }

    /**
     * 获取抓取成功后的精灵名称文案
     */
    public String getCollectPetName() {
        return (textSource != null) ? textSource.getProperty(collectPetNameKey) : null;
    }

    /**
     * 获取祝贺用户成功抓取精灵的提示文案
     */
    public String getCollectCongratulation() {
        return (textSource != null) ? textSource.getProperty(collectCongratulationKey) : null;
    }

    /**
     * 获取抓取成功后的优惠券标题文案
     */
    public String getCollectCouponTitle() {
        return (textSource != null) ? textSource.getProperty(collectCouponTitleKey) : null;
    }

    /**
     * 获取抓取成功后的祝福文案
     */
    public String getCollectBless() {
        return (textSource != null) ? textSource.getProperty(collectBlessKey) : null;
    }

    /**
     * 获取微笑标题文案
     */
    public String getSmileTitle() {
        return (textSource != null) ? textSource.getProperty(smileTitleKey) : null;
    }

    /**
     * 获取微笑摄像头的提示文案
     */
    public String getSmileCameraNotice() {
        return (textSource != null) ? textSource.getProperty(smileCameraNoticeKey) : null;
    }

    /**
     * 获取首次打开超级精灵蛋的主文案
     */
    public String getSuperEggFirstOpenMainTitle() {
        return (textSource != null) ? textSource.getProperty(superEggFirstOpenMainTitleKey) : null;
    }

    /**
     * 获取首次打开超级精灵蛋的子文案
     */
    public String getSuperEggFirstOpenSubTitle() {
        return (textSource != null) ? textSource.getProperty(superEggFirstOpenSubTitleKey) : null;
    }

    /**
     * 未分享情况下超级精灵蛋的主文案
     */
    public String getSuperEggNotShareMainTitle() {
        return (textSource != null) ? textSource.getProperty(superEggNotShareMainTitleKey) : null;
    }

    /**
     * 已分享情况下超级精灵蛋的主文案
     */
    public String getSuperEggHasShareMainTitle() {
        return (textSource != null) ? textSource.getProperty(superEggHasShareMainTitleKey) : null;
    }

    /**
     * 可以领券的提示文案
     */
    public String getCollectCanDraw() {
        return (textSource != null) ? textSource.getProperty(collectCanDrawKey) : null;
    }

    /**
     * 不能领券的提示文案
     */
    public String getCollectCanNotDraw() {
        return (textSource != null) ? textSource.getProperty(collectCanNotDrawKey) : null;
    }

    /**
     * 新用户主文案
     */
    public String getNewUsersMainTitle() {
        return (textSource != null) ? textSource.getProperty(newUsersMainTitleKey) : null;
    }

    /**
     * 新用户子文案
     */
    public String getNewUsersSubTitle() {
        return (textSource != null) ? textSource.getProperty(newUsersSubTitleKey) : null;
    }

    /**
     * 新用户按钮文案
     */
    public String getNewUsersBtnTitle() {
        return (textSource != null) ? textSource.getProperty(newUsersBtnTitleKey) : null;
    }

    /**
     * 普通精灵蛋展示主文案
     */
    public String getNormalEggShowMainTitle() {
        return (textSource != null) ? textSource.getProperty(normalEggShowMainTitleKey) : null;
    }

    /**
     * 普通精灵蛋展示子文案
     */
    public String getNormalEggShowSubTitle() {
        return (textSource != null) ? textSource.getProperty(normalEggShowSubTitleKey) : null;
    }

    /**
     * 超级精灵蛋开蛋的文案
     */
    public String getSuperEggOpenTitle() {
        return (textSource != null) ? textSource.getProperty(superEggOpenTitleKey) : null;
    }

    /**
     * 普通精灵蛋开蛋的文案
     */
    public String getNormalEggOpenTitle() {
        return (textSource != null) ? textSource.getProperty(normalEggOpenTitleKey) : null;
    }

    /**
     * 获取一个属性的值
     */
    /**
     * Texts of the dialog shown when the user has no pets yet: the button and the two lines.
     */
    public String getEmptyPetsGoText() {
        return (textSource != null) ? textSource.getProperty(emptyPetsGoKey) : null;
    }

    public String getEmptyPetsMessage1() {
        return (textSource != null) ? textSource.getProperty(emptyPetsMessage1Key) : null;
    }

    public String getEmptyPetsMessage2() {
        return (textSource != null) ? textSource.getProperty(emptyPetsMessage2Key) : null;
    }

    /**
     * Generic lookup for any key, including the public scanFail, scanTip and coupon key constants;
     * an unknown key returns null, the same as a missing reader.
     */
    public String getText(String key) {
        return (textSource != null) ? textSource.getProperty(key) : null;
    }
}
