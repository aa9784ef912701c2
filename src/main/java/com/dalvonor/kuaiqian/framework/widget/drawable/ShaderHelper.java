/*
 * Declares only the nested LinearDirection enum of three direction constants.
 */
package com.dalvonor.kuaiqian.framework.widget.drawable;

public class ShaderHelper {
	
	public static enum LinearDirection {
        DIAGONAL, HORIBAL, VERTICAL
    }
	
}
