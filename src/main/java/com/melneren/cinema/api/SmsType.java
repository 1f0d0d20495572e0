/*
 * Holds SMS type codes as String constants, which match the String values the builders put under
 * smsType.
 */
package com.melneren.cinema.api;

public class SmsType {

	/** 注册 */
	public static final String REGISTER = "0";


	/** 忘记密码 */
	public static final String FORFOT_PWD = "2";

	/** 快速登录 */
	public static final String AUTH_LOGON = "5";

	public static final String LOGONON = "9";
}
