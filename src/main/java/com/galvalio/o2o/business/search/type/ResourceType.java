/*
 * Numbers the resource kinds a search can return from 1 to 10, with DEFAULT as 0. getResourceId
 * rebuilds each number through a switch instead of reading the value field. The constructor
 * argument and the switch case therefore have to be kept in step whenever a constant is added.
 */
package com.galvalio.o2o.business.search.type;

public enum ResourceType {
    /**
     * 1 为店铺 <br/>
     * 2 为商品 <br />
     * 3 为优惠券 <br />
     * 4 为卡券 <br />
     * 5 为电影场次 <br />
     * 6 为积分 <br />
     * 7 为热映电影 <br />
     * 8 为活动 <br />
     * 9 为金融 <br />
     * 10 为即将上映电影 <br />
     */
    DEFAULT(0),
    RESOURCE_STORE(1),
    RESOURCE_GOODS(2),
    RESOURCE_COUPON(3),
    RESOURCE_TICKET(4),
    RESOURCE_FILM_PLAN(5),
    RESOURCE_INTEGRAL(6),
    RESOURCE_FILM_HOT(7),
    RESOURCE_ACTIVE(8),
    RESOURCE_FINANCE(9),
    RESOURCE_FILM_COMING(10);
    
    private int value = 0;

    private ResourceType(int value){
        this.value = value;
    }
    
    /**
     * @return 获得用于HTTP请求的ResourceId
     */
    public int getResourceId() {
        // DEFAULT has no case and keeps this 0, which is the same number as its constructor
        // argument.
        int result = 0;
        switch (this) {
            case RESOURCE_STORE:
                result = 1;
                break;
            case RESOURCE_GOODS:
                result = 2;
                break;
            case RESOURCE_COUPON:
                result = 3;
                break;
            case RESOURCE_TICKET:
                result = 4;
                break;
            case RESOURCE_FILM_PLAN:
                result = 5;
                break;
            case RESOURCE_INTEGRAL:
                result = 6;
                break;
            case RESOURCE_FILM_HOT:
                result = 7;
                break;
            case RESOURCE_ACTIVE:
                result = 8;
                break;
            case RESOURCE_FINANCE:
                result = 9;
                break;
            case RESOURCE_FILM_COMING:
                result = 10;
                break;
        }
        return result;
    }

}
