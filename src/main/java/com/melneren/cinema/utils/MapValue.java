/*
 * String value constants: mostly lower-case words, plus two-digit codes and a few upper-case
 * tokens. As with MapKey, only the exact text of each value counts.
 */
package com.melneren.cinema.utils;

public class MapValue {

	/**
	 * Same text as the path segment in Config.POST_URL.
	 */
	public static final String APPSET = "appset";
	public static final String INFO = "info";
	public static final String LOGIN = "login";
	/**
	 * LOGIN and LOGON are separate values that differ by one letter.
	 */
	public static final String LOGON = "logon";
	public static final String MOBILELOGON = "mobileLogon";
	public static final String MOBILEREGISTER = "mobileRegister";
	public static final String CHOOSE = "choose";
	public static final String QUERY = "query";
	public static final String PAYTOOL = "paytool";
	public static final String HOME = "home";
	public static final String TICKET = "ticket";
	/**
	 * Blance through Weixin are the strings 01 to 05, not words; as strings, 1 does not equal 01.
	 */
	public static final String Blance = "01";
	public static final String Coupon = "02";
	public static final String Point = "03";
	public static final String Alipay = "04";
	public static final String Weixin = "05";
	public static final String DEPOSIT = "deposit";
	public static final String FORGETPWD = "forgetPwd";
	public static final String MODIFYPWD = "modifyPwd";
	public static final String REGISTER = "register";
	public static final String USER = "user";
	public static final String CINEMA = "cinema";
	public static final String SMS = "sms";
	public static final String BUY = "buy";
	public static final String PAYBUY = "paybuy";
	public static final String FILM = "film";
	public static final String PLANS = "plans";
	public static final String PLANHALL = "planHall";
	public static final String CARDINFO = "cardInfo";
	//set default os_type value
	public static final String OS_TYPE = "ANDROID";
	public static final String SMS_INTERVAL_IS_ERROR = "SMS_INTERVAL_IS_ERROR";
	
	public static final String LIST = "list";
	
	public static final String PLANDATE = "plandate";
	public static final String LISTPLAN = "listPlan";
	
	public static final String USERCHECK = "userCheck";
	
	public static final String MCARD = "mcard";
	/**
	 * M_CARD differs from MCARD only in case and the underscore; they are distinct strings.
	 */
	public static final String M_CARD = "M_CARD";
	
	public static final String FILMS = "films";
	public static final String WILLPLAN = "willPlan";
	
	/**
	 * All lower case, unlike the camelCase listPlan and willPlan.
	 */
	public static final String DISCOUNTPLANS = "discountplans";
	
	
}
