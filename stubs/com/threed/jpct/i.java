// Stand-in for the jPCT 3D renderer (not served by any registry): renderer settings.
package com.threed.jpct;

public class i {

    public static int L;
    public static int d;
}
