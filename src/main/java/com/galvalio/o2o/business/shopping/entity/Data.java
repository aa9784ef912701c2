/*
 * Groups the parts of one goods detail: a Goods record, lists of attributes, parameters, pictures,
 * scopes and stock-price SKUs, and a promotion type string. Every field has a plain getter and
 * setter with no checks, so any of them may be null. Lists are stored by reference as given.
 */
package com.galvalio.o2o.business.shopping.entity;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class Data extends BaseErrorModel implements BaseModel,Serializable
{
	/**
	 * promotionType is declared apart from the other fields but is handled the same way, with no
	 * validation.
	 */
	private String promotionType;
	
	public String getPromotionType() {
		return promotionType;
	}

	public void setPromotionType(String promotionType) {
		this.promotionType = promotionType;
	}

	private List<AttrsObj> attrs;
	private Goods goods;	
	private List<GoodsParamsObj> goodsParams;	
	private List<GoodsPicsObj> goodsPics;	
	private List<GoodsScopesObj> goodsScopes;	
	private List<GoodsStockPriceSkuObjs> goodsStockpriceSkus;	
	public void setAttrs(List<AttrsObj> attrs){
		this.attrs=attrs;
	}
	public List<AttrsObj> getAttrs(){
		return this.attrs;
	}
	public void setGoods(Goods goods){
		this.goods=goods;
	}
	public Goods getGoods(){
		return this.goods;
	}
	public void setGoodsParams(List<GoodsParamsObj> goodsParams){
		this.goodsParams=goodsParams;
	}
	public List<GoodsParamsObj> getGoodsParams(){
		return this.goodsParams;
	}
	public void setGoodsPics(List<GoodsPicsObj> goodsPics){
		this.goodsPics=goodsPics;
	}
	public List<GoodsPicsObj> getGoodsPics(){
		return this.goodsPics;
	}
	public void setGoodsScopes(List<GoodsScopesObj> goodsScopes){
		this.goodsScopes=goodsScopes;
	}
	public List<GoodsScopesObj> getGoodsScopes(){
		return this.goodsScopes;
	}
	public void setGoodsStockpriceSkus(List<GoodsStockPriceSkuObjs> goodsStockpriceSkus){
		this.goodsStockpriceSkus=goodsStockpriceSkus;
	}
	public List<GoodsStockPriceSkuObjs> getGoodsStockpriceSkus(){
		return this.goodsStockpriceSkus;
	}
	
}
