/*
 * Adds nothing to Validatable; PaymentView bounds its request type by it.
 */
package com.galvalio.pay.sub.main.interf;

public interface ValidatableRequest extends Validatable {
}
