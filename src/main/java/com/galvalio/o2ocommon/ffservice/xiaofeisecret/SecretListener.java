/*
 * Marker interface with no methods; Secret's add and remove calls accept it.
 */
package com.galvalio.o2ocommon.ffservice.xiaofeisecret;

public interface SecretListener {
}
