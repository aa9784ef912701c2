/*
 * Plain holder for one box to draw, with its edges in the canvas coordinates DrawRectLayout draws
 * in and an optional label.
 */
package com.galvalio.o2o.business.laboratory.distinguish.model;

import java.io.Serializable;

/**
 * Canvas上绘制的图像的model
 */

public class DistinguishShowModel implements Serializable{
    public float left;
    public float top;
    public float right;
    public float bottom;
    public String name;     // 区域内的对象的text
}
