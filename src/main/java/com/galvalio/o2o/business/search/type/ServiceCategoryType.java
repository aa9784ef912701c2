/*
 * Converts in both directions between service-category constants and the numeric category ids 1001
 * to 1223. getCategoryId turns a constant into its id, and parseIntToType turns an id back; each
 * uses its own switch over the same seven numbers. The constructor value, both switches and any
 * new constant therefore have to agree. DEFAULT stands for 0 and for any id not listed.
 */
package com.galvalio.o2o.business.search.type;

/**
 * 找服务分类ID
 */
public enum ServiceCategoryType {
    /**
     * 默认值
     */
    DEFAULT(0),
    /**
     * 亲子
     */
    SERVICE_CHILDREN(1001),
    
    /**
     * 购物
     */
    SERVICE_GOODS(1002),
    
    /**
     * 美食
     */
    SERVICE_FOOD(1003),
    
    /**
     * 电影
     */
    SERVICE_FILM(1004),
    
    /**
     * 生活
     */
    SERVICE_LIFE(1007),
    
    /**
     * 休闲
     */
    SERVICE_RELAX(1009),
    
    /**
     * 玩乐
     */
    SERVICE_PLAYER(1223);
    
    private int value = 0;

    private ServiceCategoryType(int value){
        this.value = value;
    }
    
    public int getCategoryId() {
        // DEFAULT has no case and keeps this 0, so getCategoryId gives 0 for it.
        int categoryId = 0;
        switch (this) {
            case SERVICE_CHILDREN:
                categoryId = 1001;
                break;
            case SERVICE_GOODS:
                categoryId = 1002;
                break;
            case SERVICE_FOOD:
                categoryId = 1003;
                break;
            case SERVICE_FILM:
                categoryId = 1004;
                break;
            case SERVICE_LIFE:
                categoryId = 1007;
                break;
            case SERVICE_RELAX:
                categoryId = 1009;
                break;
            case SERVICE_PLAYER:
                categoryId = 1223;
                break;
        }
        return categoryId; 
    }
    
    //通过ID获取分类类型
    public static ServiceCategoryType parseIntToType(int categoryId) {
        // Unknown ids fall back to DEFAULT: 1003 gives SERVICE_FOOD, while 1005, 0 or a negative
        // number give DEFAULT. A round trip through getCategoryId therefore returns the same
        // constant for every member.
        ServiceCategoryType categoryType = DEFAULT;
        switch (categoryId) {
            case 1001:
                categoryType = SERVICE_CHILDREN;
                break;
            case 1002:
                categoryType = SERVICE_GOODS;
                break;
            case 1003:
                categoryType = SERVICE_FOOD;
                break;
            case 1004:
                categoryType = SERVICE_FILM;
                break;
            case 1007:
                categoryType = SERVICE_LIFE;
                break;
            case 1009:
                categoryType = SERVICE_RELAX;
                break;
            case 1223:
                categoryType = SERVICE_PLAYER;
                break;
        }
        return categoryType; 
    }
}
