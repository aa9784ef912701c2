/*
 * Declares one method that gives an object's title as text.
 */
package com.galvalio.pay.sub.main.interf;

/**
 * 用来描述对象的接口
 */
public interface Describable {

    String getTitle();
}
