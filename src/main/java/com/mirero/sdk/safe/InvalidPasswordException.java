/*
 * Checked exception with no fields or constructors beyond the default.
 */
package com.mirero.sdk.safe;

public class InvalidPasswordException extends Exception{
}
