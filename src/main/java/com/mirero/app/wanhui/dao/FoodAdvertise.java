/*
 * Holds one advertisement record as mutable boxed fields: a title, a related brand name, an image,
 * a redirect type with its target key, and a creation time. Values go in through the constructors
 * or setters and come back unchanged through the getters, with no validation.
 */
package com.mirero.app.wanhui.dao;

public class FoodAdvertise {

	public FoodAdvertise() {
	}
	
    /**
     * Fills only the id, so every other getter returns null.
     */
    public FoodAdvertise(
		Long id
		) {
		this.id = id;
    }

    /**
     * Parameters follow field order. Title, RelatedBrand and Photo are all Strings, so swapping
     * two of them still compiles and stores each in the wrong field.
     */
    public FoodAdvertise(
		Long id, 
		String Title, 
		String RelatedBrand, 
		String Photo, 
		Integer RedirectType, 
		String RedirectKeyword, 
		Long CreateTime
		) {
		this.id = id;
		this.Title = Title;
		this.RelatedBrand = RelatedBrand;
		this.Photo = Photo;
		this.RedirectType = RedirectType;
		this.RedirectKeyword = RedirectKeyword;
		this.CreateTime = CreateTime;
    }

    /**
     * 自增长
     */

    private Long id;

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }
    /**
     * 广告名称
     */

    private String Title;

    public String getTitle() {
        return this.Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }
    /**
     * 关联品牌名称
     */

    private String RelatedBrand;

    public String getRelatedBrand() {
        return this.RelatedBrand;
    }

    public void setRelatedBrand(String RelatedBrand) {
        this.RelatedBrand = RelatedBrand;
    }
    /**
     * 广告图片
     */

    private String Photo;

    public String getPhoto() {
        return this.Photo;
    }

    public void setPhoto(String Photo) {
        this.Photo = Photo;
    }
    /**
     * 广告跳转
     */

    private Integer RedirectType;

    public Integer getRedirectType() {
        return this.RedirectType;
    }

    public void setRedirectType(Integer RedirectType) {
        this.RedirectType = RedirectType;
    }
    /**
     * 跳转编号[跳转团购ID，优惠卷ID，商店ID等]
     */

    private String RedirectKeyword;

    public String getRedirectKeyword() {
        return this.RedirectKeyword;
    }

    /**
     * A String, so it can hold any of the kinds of target its description lists. RedirectType,
     * which says which kind it is, is set separately, and nothing checks that the two match.
     */
    public void setRedirectKeyword(String RedirectKeyword) {
        this.RedirectKeyword = RedirectKeyword;
    }
    /**
     * 创建时间
     */

    private Long CreateTime;

    public Long getCreateTime() {
        return this.CreateTime;
    }

    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }

}
