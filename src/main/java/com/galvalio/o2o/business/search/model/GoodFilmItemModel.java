/*
 * Read-only model of one film in a found list. Every value, counts and flags included, is held as
 * a String that stays null when absent.
 */
package com.galvalio.o2o.business.search.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class GoodFilmItemModel implements BaseModel, Serializable{
    
    public String getId() { return id; }
    
    public String getTitle() { return title; }
    
    public String getSubtitle() { return subtitle; }
    
    public String getPic() { 
        return pic; }
    
    public String getFilmFavourNum() {
        return filmFavourNum;
    }

    /**
     * Returns the date text unchanged, unlike MovieItem.getPremiereDate, which turns hyphens into
     * dots and maps empty text to null.
     */
    public String getPremiere_date() {return  premiere_date; }
    
    public String getFilmDimen() {
        return filmDimen; }
    
    public String getFootage() {return this.footage;}
    
    public String getFilmTypes() {return filmTypes; }
    
    public String getFilmScore() {return filmScore; }
    
    public String getCorner() { return corner; }
    
    public String getLeft_days() { return left_days; }
    
    /**
     * A String here, while MovieItem keeps is_sold as an int, so moving data between them needs a
     * parse.
     */
    public String getIsSold() { return isSold; }
    
    private String id;
    private String title;
    private String subtitle;
    private String pic;
    private String filmFavourNum;
    private String premiere_date;
    private String filmDimen;
    private String footage;
    private String filmTypes;
    private String filmScore;
    private String corner;
    private String left_days;
    private String isSold;
}
