/*
 * Profile of a smart assistant persona with identity, descriptive text, voice settings, a level
 * and a list of images that doubles as its item list. Equality compares a subset of the display
 * fields, and hashing is constant, so equal instances always share a hash.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.model;

import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.HeadItemModel;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.base.ParentModel;

import java.io.Serializable;
import java.util.List;

public class SmartInfoModel extends ParentModel implements Serializable {

    private String puid;
    private String uid;
    private String imageId;
    private String name;
    private String age;
    private String constellation;
    private String exp; //爱好
    private String levelId;
    private String id;

    private String markedWords; //推荐语
    private String imageUrl;//头像url
    private List<HeadItemModel>  smartImages;

    private String voiceFlag;      //声音Id
    private String soundName;      //语音提示文字
    private SmartLevelModel smartLevel;

    public String getAge() {
        return age;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getExp() {
        return exp;
    }

    public String getId() {
        return id;
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLevelId() {
        return levelId;
    }

    public String getMarkedWords() {
        return markedWords;
    }

    public String getName() {
        return name;
    }

    public String getPuid() {
        return puid;
    }

    public String getUid() {
        return uid;
    }
    public String getVoiceFlag() {
        return voiceFlag;
    }
    public String getSoundName() {
        return soundName;
    }

    public void setSoundName(String soundName) {
        this.soundName = soundName;
    }

    public SmartLevelModel getSmartLevel() {
        return smartLevel;
    }

    /**
     * Returns the same list as getSmartImages, so the item list and the image list are one object.
     */
    @Override
    public List<HeadItemModel> getItemList() {
        return smartImages;
    }

    public List<HeadItemModel>  getSmartImages(){
        return smartImages;
    }


    /**
     * Fixed at 0 regardless of content.
     */
    @Override
    public int getViewType() {
        return 0;
    }

    /**
     * Returns a constant, which keeps hashCode consistent with equals even though equals ignores
     * several fields; every instance falls into the same hash bucket.
     */
    @Override
    public int hashCode() {
        return 1;
    }

    /**
     * Compares imageUrl, name, age, exp, markedWords, imageId and soundName, and only the sizes of
     * the image lists, not their contents; puid, uid, id, levelId, constellation, voiceFlag and
     * smartLevel are ignored. Example: two profiles with identical text and three different images
     * each are equal.
     */
    @Override
    public boolean equals(Object o) {
        boolean result = false;
        // A non-SmartInfoModel argument throws ClassCastException, and a null field on this side
        // or a null item list throws NullPointerException; both are swallowed and yield false.
        try {
            if (o != null) {
                SmartInfoModel model = (SmartInfoModel) o;
                if (imageUrl.equals(model.getImageUrl()) && name.equals(model.getName())
                        && age.equals(model.getAge()) && exp.equals(model.getExp())
                        && markedWords.equals(model.getMarkedWords()) && imageId.equals(model.getImageId())
                        && soundName.equals(model.getSoundName())
                        && smartImages.size()==model.getItemList().size()) {
                    result = true;
                }
                return result;
            }
        } catch (Exception e) {
        }
        return result;
    }
}
