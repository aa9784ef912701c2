/*
 * Package-private contract SecretService implements to supply its Secret implementation.
 */
package com.galvalio.o2ocommon.ffservice.xiaofeisecret;

/**
 * Secret服务的提供者
 */
interface SecretProvider {
    Secret getSecret();
}
