/*
 * Single-method contract that SkinService implements to supply a Skin.
 */
package com.galvalio.o2ocommon.ffservice.skin;

/**
 * Skin服务的提供者
 */
public interface SkinProvider {
    Skin getSkin();
}
