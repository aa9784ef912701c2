package com.galvalio.o2o.business.trainticket.utils;

/**
 * A mainland mobile number: eleven digits starting with 1.
 */
public class PhoneValidator {

    public static boolean isValid(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }
}
