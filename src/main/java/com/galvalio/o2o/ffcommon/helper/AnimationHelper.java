package com.galvalio.o2o.ffcommon.helper;

public class AnimationHelper {

    /**
     * Flip directions: the first two flip horizontally and the last two flip vertically.
     */
    public enum

    FLIPANIMType {
        /*左右水平翻转*/
        LEFT_TO_RIGHT /*从左到右*/
        , RIGHT_TO_LEFT /*从右到左*/
        /*上下翻转*/
        , TOP_TO_BOTTOM /*从上到下*/
        , BOTTOM_TO_TOP /*从下到上*/
    }
}
