/*
 * Describes one selectable avatar with voice settings: names, picture, spoken text, sound file
 * name and checksum, status, whether it is the current choice, and the level that unlocks it.
 * isLock compares unlockLevel with a currentLevel that must first be supplied through
 * setCurrentLevel. compareTo orders a list so that the current avatar comes first and the rest
 * follow by unlock level.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.model;

import android.support.annotation.NonNull;

import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.base.ChildModel;

/**
 * 头像Model
 */
public class HeadItemModel extends ChildModel implements Comparable<HeadItemModel> {
    /**
     * 英文名称
     */
    private String englishName;
    /**
     * 头像id
     */
    private String id;
    /**
     * 头像名字
     */
    private String name;
    /**
     * 头像图片
     */
    private String picUrl;
    /**
     * 播放内容
     */
    private String playContent;

    /**
     * 声音名字
     */
    private String soundName;
    /**
     * 头像状态
     */
    private String status;
    /**
     * 声音文件的md5
     */
    private String tfsMd5;
    /**
     * true:表示选中 false:表示未被选中
     */
    private boolean isCurrent;
    /**
     * 解锁等级
     */
    private String unlockLevel;

    /**
     * 当前等级
     */
    private String currentLevel;

    @Override
    public int getViewType() {
        return 4;
    }

    public String getEnglishName() {
        return englishName;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getPlayContent() {
        return playContent;
    }

    public String getSoundName() {
        return soundName;
    }

    public String getStatus() {
        return status;
    }

    public String getTfsMd5() {
        return tfsMd5;
    }

    public boolean isCurrent() {
        return isCurrent;
    }

    public void setCurrent(boolean isCurrent) {
        this.isCurrent = isCurrent;
    }

    public String getUnlockLevel() {
        return unlockLevel;
    }

    /**
     * currentLevel has no getter and is read only by isLock, so set it before calling isLock.
     */
    public void setCurrentLevel(String currentLevel) {
        this.currentLevel = currentLevel;
    }

    /**
     * Parses both levels and reports the avatar as locked when unlockLevel is greater; for example
     * unlock 3 with current 5 gives false. A null or non-numeric level throws inside the try,
     * prints the trace and counts as locked.
     */
    public boolean isLock() {
        try {
            return Integer.valueOf(unlockLevel) > Integer.valueOf(currentLevel);
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * 正在使用的头像选项放在第一个
     */
    @Override
    public int compareTo(@NonNull HeadItemModel headItemModel) {
        // A current item always sorts before a non-current one. Otherwise the lower unlockLevel comes
        // first, equal levels return 0, and a non-numeric level throws
        // NumberFormatException.
        if (isCurrent != headItemModel.isCurrent()) {
            return isCurrent ? -1 : 1;
        }
        // currentLevel plays no part in ordering, so locked and unlocked avatars are mixed by
        // unlock level alone.
        return Integer.valueOf(getUnlockLevel()).compareTo(Integer.valueOf(headItemModel.getUnlockLevel()));
    }
}
