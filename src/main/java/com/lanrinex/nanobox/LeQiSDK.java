/*
 * Bridges the NaNo framework to FYGameSDK through one shared instance that holds init and login
 * state, role data and the user id. initSDK reads the app id, hooks resume and pause to show or
 * hide the float button, and starts channel init. A login requested before init finishes is
 * remembered and replayed from initSuccess. A successful login reaches NaNoSDK as a VerifyToken.
 * pay builds an FYPayInfo from that user id, the cached role data and a sign taken from the
 * order's channel params. Outcomes go back through numeric NaNoSDK.onResult codes.
 */
package com.lanrinex.nanobox;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.zendeno.groupsdk.core.FYGameSDK;
import com.zendeno.groupsdk.core.FYInitCallback;
import com.zendeno.groupsdk.core.FYLoginCallback;
import com.zendeno.groupsdk.core.FYPayCallback;
import com.zendeno.groupsdk.core.FYPayInfo;
import com.zendeno.groupsdk.core.FYResultInfo;
import com.zendeno.groupsdk.core.FYUserInfo;
import com.lanrinex.nanobox.log.NaNoLog;
import com.lanrinex.nanobox.param.PayParams;
import com.lanrinex.nanobox.param.SDKParams;
import com.lanrinex.nanobox.param.UserExtraData;
import com.lanrinex.nanobox.verify.VerifyToken;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

import org.json.JSONException;
import org.json.JSONObject;

public class LeQiSDK {

	/**
	 * Created on the first getInstance call and shared by LeQiPay and LeQiUser.
	 */
	private static LeQiSDK instance;

	
	/**
	 * The order matters: isInited compares ordinals, so StateInited, StateLogin and StateLogined
	 * all count as initialised, and any new state must keep that ordering.
	 */
	enum SDKState {
		StateDefault,
		StateIniting,
		StateInited,
		StateLogin,
		StateLogined,
	};
	
	private SDKState state = SDKState.StateDefault;
	/**
	 * Set when login arrives before init completes, so that initSuccess can run the deferred login
	 * once.
	 */
	private boolean hasCallLogin = false; 
	/**
	 * Decides whether onResume shows the float button again; the login callbacks set it and an
	 * account switch clears it.
	 */
	private boolean isLoginSuc = false; 
	public String mUserId = "";
	/**
	 * Read from the "leqi_appid" SDK parameter and sent with every pay request.
	 */
	public int mAppId;
	/**
	 * mServerId, mRoleName and mRoleLevel are filled only by submitExtraData, so pay and
	 * LeQiPay.onPrePay see null until the game submits role data.
	 */
	public String mServerId;
	public String mRoleName;
	public String mRoleLevel; 
	private LeQiSDK()
	{

	}

	public static LeQiSDK getInstance()
	{
		if ( instance == null )
		{
			instance = new LeQiSDK();
		}
		return instance;
	}

	/**
	 * Parses the params before starting init, so mAppId is set before any pay can run.
	 */
	public void initSDK( SDKParams params )
	{

		this.parseSDKParams(params);
		this.initSDK(NaNoSDK.getInstance().getActivity());
	}

	private void parseSDKParams( SDKParams sdkParams)
	{
		this.mAppId = sdkParams.getInt("leqi_appid");
	}

	private void initSDK(final Activity activity) 
	{
		// A repeat call is ignored while a channel init is in flight; initFailure resets the state
		// to StateDefault so init can be tried again.
		if ( state == SDKState.StateIniting )
		{
			return;
		}
		state = SDKState.StateIniting;
		
		// Hides the float button whenever the activity pauses, and shows it again on resume only
		// after a successful login.
		NaNoSDK.getInstance().setActivityCallback(new ActivityCallbackAdapter(){

			public void onResume(){
				super.onResume();
				if ( isLoginSuc )
				{
					FYGameSDK.defaultSDK().showFloatButton();
				}
			}
			
			public void onPause(){
				super.onPause();
				FYGameSDK.defaultSDK().hideFloatButton();
			}			
		});

		FYGameSDK.defaultSDK().initSDK(activity, new FYInitCallback() {

			// An account switch from the channel tells NaNo the user logged out and clears the
			// local login data, so the float button stays hidden until the next login.
			@Override
			public void switchUser() {
				//切换账号通知
				NaNoSDK.getInstance().onLogout();
				isLoginSuc = false;
				mUserId = "";				
			}

			// The channel's logout ends the whole process instead of returning to a login screen.
			@Override
			public void logout() {
				//游戏中添加退出通知
				NaNoSDK.getInstance().getActivity().finish();
				System.exit(0);
			}

			@Override
			public void initSuccess() {
				//初始化成功
				state = SDKState.StateInited;
				NaNoSDK.getInstance().onResult(1, "sdk int success");
				// Replays a login that arrived before init finished; the flag is cleared first so
				// the login runs only once.
				if ( hasCallLogin )
				{
					hasCallLogin = false;
					login(activity);
				}
			}

			@Override
			public void initFailure() {
				// 初始化失败
				state = SDKState.StateDefault;
				NaNoSDK.getInstance().onResult(2, "sdk int fail");
			}
		});

	}

	public void login(final Activity act)
	{
		// Before init has finished, the request is remembered and init is (re)started, and
		// initSuccess performs the login later.
		if ( !this.isInited() )
		{
			this.hasCallLogin = true;
			this.initSDK(act);
			return;	
		}
		
		if ( !SDKTools.isNetworkAvaiable(act))
		{
			NaNoSDK.getInstance().onResult(0, "The network now is unavailable");
			return;
		}	
		
		this.state =  SDKState.StateLogin;
		
		try {
			FYGameSDK.defaultSDK().login(act,new FYLoginCallback() {
				@Override
				public void loginSuccess(FYUserInfo userInfo) {
					NaNoSDK.getInstance().onResult(4, "sdk login success");

					mUserId = userInfo.getUserid();

					// The channel timestamp is used as the access token, and isadult and sign
					// travel as JSON extra data, e.g. {"isadult":true,"sign":"..."}.
					VerifyToken verifyToken = new VerifyToken();
					verifyToken.setUserId(mUserId);
					verifyToken.setAccessToken(userInfo.getTimestamp());
					
					JSONObject jsonObj = new JSONObject();			
					try {
						jsonObj.put("isadult", userInfo.isIsadult());
						jsonObj.put("sign", userInfo.getSign());		
					} catch (JSONException e) {
						e.printStackTrace();
					}

					verifyToken.setExtraData(jsonObj.toString());
					NaNoSDK.getInstance().onLoginResult(verifyToken);		
					
					FYGameSDK.defaultSDK().showFloatButton();
					isLoginSuc = true;
				}

				@Override
				public void loginFailure(FYResultInfo errorInfo) {
					NaNoSDK.getInstance().onResult(5, "sdk login fail");
					isLoginSuc = false;
				}
			});
		} catch (Exception e) {
			// Exceptions thrown synchronously by the channel login are only logged, and no result
			// code reaches the game.
			NaNoLog.d("NaNoSDK", "Exception:" + Log.getStackTraceString(e));
		}
	}

	public void logout(Activity act)
	{
		try {
			// Logout is requested as a channel account switch.
			FYGameSDK.defaultSDK().switchUser();
		} catch (Exception e) {
			NaNoLog.d("NaNoSDK", "Exception:" + Log.getStackTraceString(e));
		}
	}

	public void pay(final Activity activity, final PayParams params) 
	{
		// A null order is dropped without any result code.
		if ( params == null )
		{
			return;	
		}
			
		if ( !this.isInited() )
		{
			NaNoSDK.getInstance().onResult(2, "The sdk is not inited.");
			return;
		}				
		
		if ( !SDKTools.isNetworkAvaiable(activity))
		{
			NaNoSDK.getInstance().onResult(0, "The network now is unavailable");
			return;
		}	
		try{		
			// The channel pay params must be JSON with a "sign" string. Otherwise the game gets a
			// pay failure.
			JSONObject json = new JSONObject(params.getChannelPayParams());
			FYPayInfo payInfo = new FYPayInfo();
			// The amount comes from params.getPrice, and the order number travels as attach, which
			// FYGameSDK takes back from the server reply as the order id.
			payInfo.setUserId(mUserId);
			payInfo.setAppId(mAppId);
			payInfo.setOrderMoney(params.getPrice());
			payInfo.setServerId(mServerId);
			payInfo.setAttach(params.getOrderNo());
			payInfo.setIp(getIp());
			payInfo.setRole(mRoleName);
			payInfo.setSign(json.getString("sign"));
			payInfo.setProductName(params.getOrderName());
			payInfo.setLevel(mRoleLevel);
			payInfo.setSdkPay(false);			
			
			
			// The result codes are 10 for success, 11 for failure and 33 for cancel; the catch
			// below also reports 11 when JSON parsing or the sign lookup fails.
			FYGameSDK.defaultSDK().pay(activity, payInfo, new FYPayCallback() {
				@Override
				public void paySuccess(FYResultInfo resultInfo) {
					NaNoSDK.getInstance().onResult(10, "sdk pay success");
				}

				@Override
				public void payFailure(FYResultInfo resultInfo) {
					NaNoSDK.getInstance().onResult(11, "sdk pay fail");
				}

				@Override
				public void payCancel(FYResultInfo resultInfo) {
					NaNoSDK.getInstance().onResult(33, "sdk pay cancel");
				}

			});
		} catch (Exception e) {
			NaNoLog.d("NaNoSDK", "Exception:" + Log.getStackTraceString(e));
			NaNoSDK.getInstance().onResult(11, "sdk pay fail");
		}
	}
	
	public String getIp()
	{
		Context context = NaNoSDK.getInstance().getActivity();
		 ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		 NetworkInfo info = connectivityManager.getActiveNetworkInfo(); 
		 if (info != null && info.isConnected()) {
            if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                try {
                    for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();){
                        NetworkInterface intf = en.nextElement();
                        for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();){
                            InetAddress inetAddress = enumIpAddr.nextElement();
                            if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address){
                                return inetAddress.getHostAddress();
                            }
                        }
                    }
                }  catch (SocketException e) {
                    e.printStackTrace();
                }
            } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                //获取wifi服务
                WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                int ipAddress = wifiInfo.getIpAddress();
                return intIP2StringIP(ipAddress);
            }
        }
        return "127.0.0.1";
    }

    /**
     * The int holds the first octet in its lowest byte, so octets are read from low to high:
     * 0x0100A8C0 gives 192.168.0.1. The & 0xFF on the last shift keeps octets above 127 positive
     * despite sign extension.
     */
    private String intIP2StringIP(int ip) {
        return (ip & 0xFF) + "." +
                ((ip >> 8) & 0xFF) + "." +
                ((ip >> 16) & 0xFF) + "." +
                (ip >> 24 & 0xFF);
    }
    
    private boolean isInited()
    {
    	return this.state.ordinal() >= SDKState.StateInited.ordinal();
    }

	public void exit(Activity act) 
	{
		try {
			FYGameSDK.defaultSDK().exitSDK();
		} catch (Exception e) {
			NaNoLog.d("NaNoSDK", "Exception:" + Log.getStackTraceString(e));
		}
	}

	public void submitExtraData(Activity act,UserExtraData extraData)
	{
		// Each call overwrites the earlier values; the server ID is turned into text by string
		// concatenation.
		this.mServerId = extraData.getServerID()+"";
		this.mRoleName = extraData.getRoleName();
		this.mRoleLevel = extraData.getRoleLevel();		
	}
}
