/*
 * Two store return types with codes 0 and 7; getCategoryId returns that code through a switch that
 * names both constants.
 */
package com.galvalio.o2o.business.search.type;

public enum StoreReturnType {
    /**
     * 搜索 下的店铺返回类型
     */
    DEFAULT(0),
    /**
     * 电影
     */
    STORE_FILM(7);

    private int value = 0;

    private StoreReturnType(int value){
        this.value = value;
    }
    public int getCategoryId() {
        int returnType = 0;
        switch (this) {
            case STORE_FILM:
                returnType = 7;
                break;
            case DEFAULT:
                returnType = 0;
                break;
        }
        return returnType; 
    }
}
