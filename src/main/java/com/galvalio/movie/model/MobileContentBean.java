package com.galvalio.movie.model;

import java.io.Serializable;

/**
 * One row of a goods item's detail content: a text, or an image whose URL is the content when pic
 * is set. Rows added on the client may carry styled text instead (color set, colorContent).
 */
public class MobileContentBean implements Serializable {

    private String content;
    private boolean pic;
    private transient boolean color;
    private transient CharSequence colorContent;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isPic() {
        return pic;
    }

    public void setPic(boolean pic) {
        this.pic = pic;
    }

    public boolean isColor() {
        return color;
    }

    public void setColor(boolean color) {
        this.color = color;
    }

    public CharSequence getColorContent() {
        return colorContent;
    }

    public void setColorContent(CharSequence colorContent) {
        this.colorContent = colorContent;
    }
}
