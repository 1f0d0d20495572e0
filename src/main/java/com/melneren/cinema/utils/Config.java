/*
 * Server endpoint, API version, success code and log switch constants.
 */
package com.melneren.cinema.utils;

public class Config {

	public static final String API_VERSION = "1.0.1";
	/**
	 * Resolved once at class load: a cinema.url system property set before first use overrides
	 * BuildConfig.URL.
	 */
	public final static String URL = System.getProperty("cinema.url", com.melneren.cinema.BuildConfig.URL);
	public final static String POST_URL = URL + "/appset/json.do";
	public static final String WEIXIN_APPID = "YOUR_WEIXIN_APPID";

	public static final String SUCCESS_CODE = "10000";
	public static final boolean LOG_DEBUG = false;

}
