/*
 * Maps integer codes to product and page types and back. Each constant stores its code, value()
 * returns it, and valueOf(int) turns a code back into a constant through a switch that returns
 * TYPE_UNDEFINED for any code it does not list.
 */
package com.galvalio.o2o.ffcommon.type;

public enum ProductType {
    /***
     * 门店
     */
    TYPE_STORE(1),
    /**
     * 商品
     */
    TYPE_PRODUCT(2),

    /**
     * 优惠券
     */
    TYPE_COUPON(3),

    /***
     * 票券
     */
    TYPE_TICKETS(4),

    /***
     * 电影票
     */
    TYPE_MOVIE_TICKET(5),

    /***
     * 积分兑换
     */
    TYPE_POINTS(6),

    /***
     * 电影
     */
    TYPE_MOVIE(7),

    /***
     * 活动
     */
    TYPE_ACTIVITY(8),

    /***
     * 金融
     */
    TYPE_FINANCE(9),

    /***
     * 影片抽奖
     */
    TYPE_FILM_LOTTERY(11),
    
    /***
     * 新用户首页
     */
    TYPE_NEW_USER(12),
    /***
     * 品牌专题页
     */
    TYPE_BRAND_TOPIC(13),

    /***
     * 品牌故事页
     */
    TYPE_BRAND_STORY(14),
    /***
     * 品牌详情页
     */
    TYPE_BRAND_DETAIL(15),

    /***
     * 搜索页
     */
    TYPE_SEARCH(17),

    /**
     * 每周抽奖
     */
    TYPE_WEEKLY_LOTTERY(888),

    /**
     * 未定义
     */
    TYPE_UNDEFINED(-999),

    TYPE_OTHER(97),

    /**
     * 小米优惠券
     */
    TYPE_XIAO_MI_COUPON(102),
    /**
     * 飞凡币
     */
    TYPE_GALVALIO_COIN(103),

    /**
     * 领花钱
     */
    TYPE_LING_HUA_QIAN(101),
    /**
     * 限时抢购
     */
    TYPE_FLASH_BUY(104),

    TYPE_FOOD_SHOP_JUMP(100);

    /**
     * The code given to the constructor; it can be negative, as TYPE_UNDEFINED's -999 shows.
     */
    private int value = 0;

    ProductType(int value) {
        this.value = value;
    }

    /**
     * This overloads the enum's built-in valueOf(String) and does not use the constructor codes,
     * so a new constant also needs its own case here. Otherwise its code falls to default. For
     * example, valueOf(10) and valueOf(16) return TYPE_UNDEFINED because no constant has those
     * codes, and valueOf(-999) also gets there through default rather than a case.
     */
    public static ProductType valueOf(int value) {
        switch (value) {
        case 1:
            return TYPE_STORE;
        case 2:
            return TYPE_PRODUCT;
        case 3:
            return TYPE_COUPON;
        case 4:
            return TYPE_TICKETS;
        case 5:
            return TYPE_MOVIE_TICKET;
        case 6:
            return TYPE_POINTS;
        case 7:
            return TYPE_MOVIE;
        case 8:
            return TYPE_ACTIVITY;
        case 9:
            return TYPE_FINANCE;
        case 11:
            return TYPE_FILM_LOTTERY;
        // The cases are not in numeric order; only the code-to-constant pairs matter.
        case 17:
            return TYPE_SEARCH;
        case 12:
            return TYPE_NEW_USER;
        case 13:
        	return TYPE_BRAND_TOPIC;
        case 15:
        	return TYPE_BRAND_DETAIL;
        case 14:
        	return TYPE_BRAND_STORY;
        case 101:
            return TYPE_LING_HUA_QIAN;
        case 102:
            return TYPE_XIAO_MI_COUPON;
        case 103:
            return TYPE_GALVALIO_COIN;
        case 888:
            return TYPE_WEEKLY_LOTTERY;
        case 97:
            return TYPE_OTHER;
        case 104:
            return TYPE_FLASH_BUY;
        case 100:
            return TYPE_FOOD_SHOP_JUMP;
        default:
            return TYPE_UNDEFINED;
        }
    }

    /**
     * Gives the integer code, e.g. 888 for TYPE_WEEKLY_LOTTERY and -999 for TYPE_UNDEFINED.
     */
    public int value() {
        return value;
    }

}
