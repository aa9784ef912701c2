/*
 * Holds six public int fields and has no behaviour of its own.
 */
package com.mirero.base.deviceinfo;

public class DeviceInfoSet {
    public int primary;
    public int secondary;
    public int tertiary;
    public int quaternary;
    public int quinary;
    public int senary;

}
