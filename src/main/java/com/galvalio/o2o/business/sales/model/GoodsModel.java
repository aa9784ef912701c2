/*
 * Prize goods bean holding a name, an id and an integer type, each with a plain getter and setter.
 * Field-based mappers see the snake_case field names, while callers use the camelCase accessors.
 */
package com.galvalio.o2o.business.sales.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class GoodsModel implements BaseModel,Serializable{
    private String goods_name;
    private String goods_id;
    private int goods_type;

    public String getGoodsName(){return goods_name;}

    public void setGoodsName(String goods_name){this.goods_name = goods_name;}

    public String getGoodsId(){return goods_id;}

    public void setGoodsId(String goods_id){this.goods_id = goods_id;}

    public int getGoodsType(){return goods_type;}

    public void setGoodsType(int goods_type){this.goods_type = goods_type;}
}
