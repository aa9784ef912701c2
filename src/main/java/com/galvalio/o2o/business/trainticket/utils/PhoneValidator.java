package com.galvalio.o2o.business.trainticket.utils;

import com.galvalio.basecore.util.StringUtils;

/**
 * A mainland mobile number, as the base utils check it.
 */
public class PhoneValidator {

    public static boolean isValid(String phone) {
        return StringUtils.isMobileNumber(phone);
    }
}
