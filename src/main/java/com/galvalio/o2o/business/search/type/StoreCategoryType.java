/*
 * Gives each store category a numeric id from 1 to 12, with DEFAULT as 0. getCategoryId derives
 * the id through a switch rather than reading the stored value, so the two must be changed
 * together. Unlike ServiceCategoryType, there is no method here to turn an id back into a
 * constant.
 */
package com.galvalio.o2o.business.search.type;

/**
 * 找店铺分类ID
 */
public enum StoreCategoryType {
    /**
     * 默认值
     */
    DEFAULT(0),
    /**
     * 电影
     */
    STORE_FILM(1),
    
    /**
     * 亲子
     */
    STORE_CHILDREN(2),
    
    /**
     * 美食
     */
    STORE_FOOD(3),
    
    /**
     * KTV
     */
    STORE_KTV(4),
    
    /**
     * 玩乐
     */
    STORE_PLAYER(5),
    
    /**
     * 乐符
     */
    STORE_HAPPY(6),
    
    /**
     * 演出
     */
    STORE_SHOW(7),
    
    /**
     * 购物
     */
    STORE_GOODS(8),
    
    /**
     * 旅游
     */
    STORE_TOURISM(9),
    
    /**
     * 楼宇
     */
    STORE_ESTATE(10),
    
    /**
     * 酒店
     */
    STORE_HOTEL(11),
    
    /**
     * 商圈
     */
    STORE_PLAZA(12);
    
    private int value = 0;

    private StoreCategoryType(int value){
        this.value = value;
    }
    public int getCategoryId() {
        // For example, STORE_HOTEL returns 11 and STORE_PLAZA returns 12, the same numbers passed
        // to their constructors.
        int categoryId = 0;
        switch (this) {
            case STORE_FILM:
                categoryId = 1;
                break;
            case STORE_CHILDREN:
                categoryId = 2;
                break;
            case STORE_FOOD:
                categoryId = 3;
                break;
            case STORE_KTV:
                categoryId = 4;
                break;
            case STORE_PLAYER:
                categoryId = 5;
                break;
            case STORE_HAPPY:
                categoryId = 6;
                break;
            case STORE_SHOW:
                categoryId = 7;
                break;
            case STORE_GOODS:
                categoryId = 8;
                break;
            case STORE_TOURISM:
                categoryId = 9;
                break;
            case STORE_ESTATE:
                categoryId = 10;
                break;
            case STORE_HOTEL:
                categoryId = 11;
                break;
            case STORE_PLAZA:
                categoryId = 12;
                break;
            // Only DEFAULT reaches this branch, and it yields 0, matching its constructor
            // argument.
            default:
                categoryId = 0;
                break;
        }
        return categoryId; 
    }
}
