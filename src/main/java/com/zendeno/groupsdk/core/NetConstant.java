/*
 * Holds the group server endpoints. The login and order URLs are computed once, at class load,
 * from getBaseUrl, so later changes to is_debug or the base strings do not affect them.
 */
package com.zendeno.groupsdk.core;

/**
 * 对接外部的url，调试版，正式版
 */
public abstract class NetConstant {
	/**
	 * 是否需要调试
	 */
	private static boolean is_debug = false;
	
	public static String debug_base_url ="https://psdk.debug.example/v1/";
	public static String base_url ="https://p.api.example/api/v1/";
	/**
	 * 登陆请求地址
	 */
	public static String login_url = getBaseUrl() + "login/" ; 
	public static String order_url = getBaseUrl() + "order/" ; 
	public static String order_Update_url = getBaseUrl() + "orderUpdate/" ; 
	/**
	 * 获取baseurl
	 */
	public static String getBaseUrl() {
		return is_debug?debug_base_url:base_url;
	}
}
