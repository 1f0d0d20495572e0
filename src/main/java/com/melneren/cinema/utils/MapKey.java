/*
 * String key constants; wherever they are looked up, only the exact, case-sensitive value counts,
 * and a name and its value can differ, as CINEMA holds cinemaId.
 */
package com.melneren.cinema.utils;

public class MapKey {

	public static final String SESSION = "session";
	
	public static final String BANNERS = "banners";
	public static final String CINEMAS = "cinemas";
	public static final String WILLS = "wills";
	public static final String HOTSPOTS = "hotspots";
	
	public static final String REGRESPONSE = "RegResponse";
	public static final String MERCHANTID = "merchantId";
	public static final String PAYCHANNEL = "payChannel";
	public static final String USERID = "userId";
	public static final String TRADEMONEY = "tradeMoney";
	public static final String NEWPASSWORD = "newpassword";
	public static final String CARDID = "cardId";
	public static final String CARDPWD = "cardPwd";
	/**
	 * 手机号
	 */
	public static final String USERNAME = "username";
	/**
	 * 手机号
	 */
	public static final String MOBILE = "mobile";
	public static final String PASSWORD = "password";
	public static final String DIGEST = "digest";
	
	/**
	 * These keys are snake_case, unlike most others here; Config.API_VERSION and MapValue.OS_TYPE
	 * hold constants with matching names.
	 */
	public static final String API_NAME = "api_name";
	public static final String API_VERSION = "api_version";
	public static final String BIZ_DATA = "biz_data";
	public static final String OS_TYPE = "os_type";
	public static final String NAMESPACE = "namespace";
	/**手机类型**/
	public static final String USER_AGENT = "user_agent";
	/**
	 * 获取验证码类型 
	 */
	public static final String SMSTYPE = "smsType";
	public static final String MSGCODE = "msgCode";
	
	public static final String CHANNEL = "channel";
	public static final String NEARPLANS = "nearPlans";
	
	/**
	 * AREA and DATE, like PLAN, WEBURL and PLANS_MODEL below, have upper-case values, unlike the
	 * camelCase keys around them.
	 */
	public static final String AREA = "AREA";
	public static final String DATE = "DATE";
	public static final String PDATE = "pdate";
	public static final String CINEMA = "cinemaId";
	/**
	 * AppointSchedulActivity reads its film id using the literal extra name filmId, which equals
	 * this value, so the two must change together.
	 */
	public static final String FILMID = "filmId";
	
	public static final String FILMPLANID = "filmPlanId";
	public static final String FILMPLANHALL = "filmPlanHall";
	public static final String HALLID = "hallId";
	public static final String TRADENO = "tradeNo";
	public static final String TICKETNUM = "ticketNum";
	public static final String SEATINFO = "seatInfo";
	public static final String BUSI_TYPE = "busi_type";
	
	//地区
	public static final String REGION01 = "region01";
	
	public static final String AMOUNT = "amount";
	
	public static final String PLAN = "PLAN";
	public static final String WEBURL = "WEBURL";
	
	public static final String FILMSPLANS = "filmsPlans";
	
	/**
	 * Bundle key under which AppointSchedulActivity stores each schedule page's PlansModel
	 * argument.
	 */
	public static final String PLANS_MODEL = "PLANS_MODEL";
	public static final String INDICATOR_INDEX="INDICATOR_INDEX";
	public static final String INTERVAL="interval";
	
	
}
