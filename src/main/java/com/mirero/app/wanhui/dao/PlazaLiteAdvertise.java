package com.mirero.app.wanhui.dao;

/**
 * No equals or hashCode is defined, so two instances with the same id are distinct objects in sets
 * and as map keys.
 */
public class PlazaLiteAdvertise {

	private Long id;
    
    private String Title;
    
    private String RelatedBrand;
    
    private String Photo;
    
    private Integer RedirectType;
    
    private String RedirectKeyword;
    
    private Long CreateTime;
    
    /**
     * Every field, including id, starts null.
     */
    public PlazaLiteAdvertise() {
        
    }

    public PlazaLiteAdvertise(Long id) {
        this.id = id;
    }
    
    /**
     * Title, RelatedBrand, Photo and RedirectKeyword are all String. A call that swaps two of them
     * still compiles, so keep callers in this parameter order.
     */
    public PlazaLiteAdvertise(Long id,String Title,String RelatedBrand,
            String Photo,Integer RedirectType,String RedirectKeyword,Long CreateTime) {
    
        this.id = id;
        this.Title = Title;
        this.RelatedBrand = RelatedBrand;
        this.Photo = Photo;
        this.RedirectType = RedirectType;
        this.RedirectKeyword = RedirectKeyword;
        this.CreateTime = CreateTime;
    }
    
    public Long getId() {
        return this.id;
    }
    
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * @return the title
     */
    public String getTitle() {
        return Title;
    }

    /**
     * @param title the title to set
     */
    public void setTitle(String title) {
        // The parameter name is lower-case, so this assigns the field. A parameter named Title
        // would shadow the field and assign only itself.
        Title = title;
    }

    /**
     * @return the relatedBrand
     */
    public String getRelatedBrand() {
        return RelatedBrand;
    }

    /**
     * @param relatedBrand the relatedBrand to set
     */
    public void setRelatedBrand(String relatedBrand) {
        RelatedBrand = relatedBrand;
    }

    /**
     * @return the photo
     */
    public String getPhoto() {
        return Photo;
    }

    /**
     * @param photo the photo to set
     */
    public void setPhoto(String photo) {
        Photo = photo;
    }

    /**
     * @return the redirectType
     */
    public Integer getRedirectType() {
        // This can be null, and unboxing it into an int then throws NullPointerException.
        return RedirectType;
    }

    /**
     * @param redirectType the redirectType to set
     */
    public void setRedirectType(Integer redirectType) {
        RedirectType = redirectType;
    }

    /**
     * @return the redirectKeyword
     */
    public String getRedirectKeyword() {
        return RedirectKeyword;
    }

    /**
     * @param redirectKeyword the redirectKeyword to set
     */
    public void setRedirectKeyword(String redirectKeyword) {
        RedirectKeyword = redirectKeyword;
    }

    /**
     * @return the createTime
     */
    public Long getCreateTime() {
        return CreateTime;
    }

    /**
     * @param createTime the createTime to set
     */
    public void setCreateTime(Long createTime) {
        CreateTime = createTime;
    }
}
