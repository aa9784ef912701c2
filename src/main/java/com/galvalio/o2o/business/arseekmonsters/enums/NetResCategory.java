/*
 * Maps each kind of AR resource to the code string the server uses for it. Callers can look up a
 * category by its exact code, or test whether a resource name begins with any category code. Both
 * lookups scan values() in declaration order.
 */
package com.galvalio.o2o.business.arseekmonsters.enums;

import android.text.TextUtils;

/**
 * 识别图资源类型列表
 */
public enum NetResCategory {

    /***系统资源**/
    TYPE_RES_SYSTEM ("Resource_System"),

    /**收集宠物类**/
    TYPE_RES_COLLECT_PET ("Resource_CollectPet"),
    TYPE_RES_SOUND("Resource_Sound"),

    /**蛋类 */
    TYPE_RES_EGG("Resource_Egg"),
    /**宝箱类*/
    TYPE_RES_Super_EGG("Resource_Super_Egg"),
    /**怪物包*/
    TYPE_RES_NORMAL_EGG("Resource_Normal_Egg"),

    TYPE_RES_FACE_RED("Resource_Face_Red"),
    /**怪物资源*/
    TYPE_RES_MONSTER("Resource_Monster_"),
    /**指引资源*/
    TYPE_RES_GUIDE("Resource_Guide"),
    /**我的宠物*/
    TYPE_RES_MY_PETS("Resource_My_pets"),
    /**享特权资源*/
    TYPE_RES_PROMOTE("Resource_Promote"),
    /** 识图后的资源播放路径*/
    TYPE_RES_EASYAR("Resource_EasyAR"),
    /**AR文案*/
    TYPE_RES_FFARText("FFARText"),

    /**识别口令资源*/
    TYPE_RES_IDENTIFY_ELEMENTS("Resource_IdentifyElements");

    private String code;

    NetResCategory(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Finds the category whose code equals the argument exactly, with case counted, so
     * "resource_sound" finds nothing. Null, an empty string or an unknown code all give null.
     */
    public static NetResCategory getByCode (String code){
       if (!TextUtils.isEmpty(code)){
           for (NetResCategory re : NetResCategory.values()) {
               if(re.getCode().equals(code)) {
                   return re;
               }
           }
       }
       return null;
   }

    /**
     * 是否为有效地资源code前缀
     */
   public static boolean isResPrefix(String code){
       // Null or empty input gives false without scanning.
       if (!TextUtils.isEmpty(code)){
           NetResCategory[] categories = NetResCategory.values();
           for (NetResCategory category : categories) {
               String s = category.getCode().toLowerCase();
               // Both sides are lower-cased and the code must start at index 0, so
               // "resource_monster_12" matches TYPE_RES_MONSTER ("Resource_Monster_"). A category
               // code found later in the string, as in "x_Resource_Egg", does not count.
               if (code.toLowerCase().indexOf(s) == 0){
                   return true;
               }
           }
       }
       return false;
   }

}
