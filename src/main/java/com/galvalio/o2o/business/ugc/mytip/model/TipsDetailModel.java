/*
 * Holds the text and picked images of a tip; getStringList reduces the images to their md5 strings
 * for the publish request.
 */
package com.galvalio.o2o.business.ugc.mytip.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 活动的详情
 */
public class TipsDetailModel implements Serializable {
    private String content; // 文字内容
    private List<ImageItemWithMd5> imgList; // 图片列表

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<ImageItemWithMd5> getImgList() {
        return imgList;
    }

    public void setImgList(List<ImageItemWithMd5> imgList) {
        this.imgList = imgList;
    }

    public List<String> getStringList() {
        List<String> list = new ArrayList<>();
        // imgList must be set before this call, since a null list throws NullPointerException
        // here; an item whose md5 was never set adds a null entry.
        for (ImageItemWithMd5 item : imgList) {
            list.add(item.getMd5());
        }

        return list;
    }
}
