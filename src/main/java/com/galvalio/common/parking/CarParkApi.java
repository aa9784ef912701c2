/*
 * Holds the car parks endpoint path as a public static string.
 */
package com.galvalio.common.parking;

public class CarParkApi {
	public static String carParksPath = "/cloudparking/v3/carParks";
}
