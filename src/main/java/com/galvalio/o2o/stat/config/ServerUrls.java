/*
 * Holds the release upload host, a mutable static read by both configs on every lookup.
 */
package com.galvalio.o2o.stat.config;

public class ServerUrls {
	public static String apiHost = "http://api.mall.example";
}
