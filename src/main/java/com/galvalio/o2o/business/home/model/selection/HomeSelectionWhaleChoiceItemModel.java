/*
 * Holds a goods-list row of the selection feed: theme type, a pic string, a list of goods items,
 * title, content, and tag name and colour. It reports view type 10. pic is stored as raw text, and
 * getPic interprets it on every call without caching the result. When the text parses as a JSON
 * list of WhaleChoiceItemModel.PicDetail, getPic yields the name of the first entry; in all other
 * cases it yields the raw text or null.
 */
package com.galvalio.o2o.business.home.model.selection;

import android.text.TextUtils;

import com.galvalio.o2o.business.home.model.WhaleChoiceItemModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.mvc.BaseModel;
import com.mirero.base.utils.GsonProvider;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

@NBSInstrumented
public class HomeSelectionWhaleChoiceItemModel extends HomeSelectionBaseModel implements ViewTypeProvider,BaseModel,Serializable {

	private String themetype;//专题类型
	private String pic;

	private List<WhaleChoiceItemModel.WhaleChoiceGoodsItemModel> items;//商品列表(鲸选)
	private String title;
	private String content;
	private String typeName;//精选标签名称
	private String typeColor;//精选标签背景颜色

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public void setTypeColor(String typeColor) {
		this.typeColor = typeColor;
	}

	public String getTypeName() {
		return typeName;
	}

	public String getTypeColor() {
		return typeColor;
	}

	/**
	 * Null or empty pic returns null before any parsing is attempted.
	 */
	public String getPic() {
        if(TextUtils.isEmpty(pic)){
            return null ;
        }
        try{
            // The shared Gson comes from GsonProvider rather than a new instance per call.
            Gson gson = GsonProvider.getGson();
            String json =pic;
            // The anonymous TypeToken subclass captures the full generic type List of PicDetail,
            // so Gson builds PicDetail elements rather than generic maps.
            Type resultType =new TypeToken<List<WhaleChoiceItemModel.PicDetail>>() {
            }.getType();
            // With a non-null gson the parse goes through NBSGsonInstrumentation.fromJson. The
            // direct gson.fromJson branch is taken only when gson is null; that call throws, and
            // the catch below handles it.
            List<WhaleChoiceItemModel.PicDetail> list = (List<WhaleChoiceItemModel.PicDetail>)(!(gson instanceof Gson)?gson.fromJson(json,resultType):NBSGsonInstrumentation.fromJson(gson,json,resultType));
            // An empty JSON array such as "[]" parses to an empty list, so the raw text "[]"
            // itself is returned. A first element with no name yields null.
            return list == null || list.size() == 0 ? pic : list.get(0).name;
        }catch (Exception e){
            // Any parse failure, for example text that is not a JSON array, falls back to the raw
            // string, so this getter does not throw on malformed text.
            return pic;
        }
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public List<WhaleChoiceItemModel.WhaleChoiceGoodsItemModel> getItems() {
		return items;
	}

	public void setItems(List<WhaleChoiceItemModel.WhaleChoiceGoodsItemModel> items) {
		this.items = items;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getThemetype() {
		return themetype;
	}

	/**
	 * Returns this for chaining, unlike the other setters here.
	 */
	public HomeSelectionWhaleChoiceItemModel setThemetype(String themetype) {
		this.themetype = themetype;
		return this;
	}

	public HomeSelectionWhaleChoiceItemModel() {
	}

	@Override
	public int getViewType() {
		// Code 10 marks goods-list rows among the selection view types.
		return 10;
	}
	
}
