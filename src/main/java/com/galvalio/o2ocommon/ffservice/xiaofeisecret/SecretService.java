/*
 * getInstance resolves the "xiaofeisecret" registration and casts it, returning null after
 * printing any NoServiceExcepion. getSecretProvider simply returns getSecret(), calling it again
 * on each use.
 */
package com.galvalio.o2ocommon.ffservice.xiaofeisecret;

import com.galvalio.o2ocommon.base.ffservice.ServiceLocator;
import com.galvalio.o2ocommon.base.ffservice.exception.NoServiceExcepion;

public abstract class SecretService extends ServiceLocator implements SecretProvider{

    public static SecretService getInstance() {
        SecretService secretService =null;
        try {
            secretService = (SecretService) getService("xiaofeisecret");
        } catch (NoServiceExcepion e) {
            e.printStackTrace();
        }
        return secretService;
    }

    public Secret getSecretProvider() {
        return getSecret();
    }
}
