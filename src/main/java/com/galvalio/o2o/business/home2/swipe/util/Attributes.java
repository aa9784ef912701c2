/*
 * Holds Mode, a choice between Single and Multiple.
 */
package com.galvalio.o2o.business.home2.swipe.util;

public class Attributes {

	public enum Mode {
		Single, Multiple;
	}

}
