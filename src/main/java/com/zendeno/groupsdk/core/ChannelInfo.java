/*
 * Talks to the group server for this channel. getChannelInfo reads the agent and app ids from
 * manifest meta-data into static fields, and login and pay put those ids into every request URL,
 * so it must run first; FYGameSDK.initSDK calls it. login posts the client login's user id,
 * timestamp and sign for server verification. pay posts the order fields to create an order. Both
 * parse the JSON reply with fastjson and hand the outcome to a callback on the UI thread.
 */
package com.zendeno.groupsdk.core;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.game.sdk.domain.ResultInfo;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 渠道信息
 */
public class ChannelInfo {
	/**
	 * Both ids stay 0 until getChannelInfo reads them; Bundle.getInt also yields 0 for a missing
	 * key.
	 */
	private static int agentId;
	private static int appId;	
	//初始化应用需要的信息
	public static void getChannelInfo(Activity act){
		try {
			ApplicationInfo appInfo = act.getPackageManager().getApplicationInfo(act.getPackageName(), PackageManager.
					GET_META_DATA);
			agentId = appInfo.metaData.getInt("GROUP_AGENTID");
			appId = appInfo.metaData.getInt("GROUP_APPID");
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
	}
	/**
	 * 登陆
	 */
	protected static void login(final Activity activity,final FYUserInfo userInfo, final FYLoginCallback loginCallback) {
		final Map<String, String> params = new HashMap<String, String>();
		// The URL is login_url + appId + "/" + agentId; for example, appId 12 and agentId 3 give
		// ".../login/12/3".
		String url = NetConstant.login_url + appId + "/" + agentId;
		
		final String timestamp = userInfo.getTimestamp();
		final String user_name = userInfo.getUserid();
		final String sign = userInfo.getSign();
		
		// The user_name parameter carries the user id, not the user name.
		params.put("user_name", user_name);
		params.put("timestamp", timestamp);
		params.put("sign", sign);		
		
		OkHttpUtil.getInstance().post(url, params, new Callback() {
			
			@Override
			public void onResponse(Call call, Response response) {
				try {
					// The body is read on the OkHttp callback thread and mapped into ResultInfo
					// with an FYUserInfo payload; a null parse counts as an error.
					String result = response.body().string();
					Log.e("TAG", result);
					com.alibaba.fastjson.TypeReference<ResultInfo<FYUserInfo>> typeReference = new com.alibaba.fastjson.TypeReference<ResultInfo<FYUserInfo>>() {
					};
					ResultInfo<FYUserInfo> resultInfo = JSON.parseObject(result,typeReference);
					if (resultInfo == null) {
						throw new IOException("empty answer");
					}
					
					activity.runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							// A numeric code of 1 means the login was verified; any other code is
							// passed on as a string code along with the server message.
							if (resultInfo.getCode()==1) {
								loginCallback.loginSuccess(resultInfo.getData());
							}else {
								FYResultInfo<String> errorInfo = new FYResultInfo<String>();
								errorInfo.setCode(resultInfo.getCode()+"");
								errorInfo.setMsg(resultInfo.getMsg());
								loginCallback.loginFailure(errorInfo);
							}
						}
					});
				} catch (Exception e) {
					// Read and parse errors are reported with the exception message directly on
					// the callback thread, without posting to the UI thread.
					FYResultInfo<String> resultInfo = new FYResultInfo<String>();
					resultInfo.setMsg(e.getMessage());
					loginCallback.loginFailure(resultInfo);
				}
				
			}
			
			@Override
			public void onFailure(Call call, IOException e) {
				
				FYResultInfo<String> resultInfo = new FYResultInfo<String>();
				resultInfo.setMsg(e.getMessage());
				loginCallback.loginFailure(resultInfo);
			}
		});
	}
	/**
	 * 支付
	 */
	public static void pay(final Activity activity , FYPayInfo payInfo ,final FYPayCallback callback) {
		
		// Built the same way as the login URL, but on order_url.
		String url = NetConstant.order_url + appId + "/" + agentId;
		
		Map<String, String> params = new HashMap<String, String>();
		// Every field is sent as a string, and String.valueOf turns a null server or role into
		// "null".
		params.put("user_id", String.valueOf(payInfo.getUserId()));
		params.put("attach", payInfo.getAttach());
		params.put("money", String.valueOf(payInfo.getOrderMoney()));
		params.put("server", String.valueOf(payInfo.getServerId()));
		params.put("role", String.valueOf(payInfo.getRole()));
		params.put("ip", payInfo.getIp());
		params.put("title", payInfo.getProductName());
		params.put("sign", payInfo.getSign());
		params.put("level", payInfo.getLevel());
		
		OkHttpUtil.getInstance().post(url, params, new Callback() {
			
			@Override
			public void onResponse(Call call, Response response) {
				try {
					String result = response.body().string();
					com.alibaba.fastjson.TypeReference<FYResultInfo<FYPayInfo>> typeReference = new com.alibaba.fastjson.TypeReference<FYResultInfo<FYPayInfo>>() {
					}; 
					// This reply has a string code and an FYPayInfo payload. "1" passes the whole
					// result, including the order data, to paySuccess.
					final FYResultInfo<FYPayInfo> resultInfo = JSON.parseObject(result,typeReference);
					if (resultInfo == null) {
						throw new IOException("empty answer");
					}
					Log.e("TAG", result);
					activity.runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							if (resultInfo.getCode().equals("1")) {
								callback.paySuccess(resultInfo);
							}else {
								callback.payFailure(resultInfo);
							}
						}
					});
					
				} catch (Exception e) {
					// Unlike login, pay failures carry the exception message in data rather than
					// msg.
					FYResultInfo<String> resultInfo = new FYResultInfo<String>();
					resultInfo.setData(e.getMessage());
					callback.payFailure(resultInfo);
				}
				
				
			}
			
			@Override
			public void onFailure(Call call, IOException e) {
				
				FYResultInfo<String> resultInfo = new FYResultInfo<String>();
				resultInfo.setData(e.getMessage());
				callback.payFailure(resultInfo);
			}
		});
	}
}
