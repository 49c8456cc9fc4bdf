/*
 * A facade over com.game.sdk.FYGameSDK that adds the group server steps. initSDK loads the channel
 * ids, then forwards init, account-switch and logout events to one FYInitCallback. login runs the
 * client login and sends its result to ChannelInfo.login for server verification before the caller
 * hears of success. pay first creates a server order through ChannelInfo.pay and only then opens
 * the client payment with the order data from the reply. The remaining methods pass straight
 * through to the client SDK.
 */
package com.zendeno.groupsdk.core;

import android.app.Activity;

import com.game.sdk.OnSDKInitListener;
import com.game.sdk.domain.LoginErrorMsg;
import com.game.sdk.domain.LogincallBack;
import com.game.sdk.domain.OnLoginListener;
import com.game.sdk.domain.OnPaymentListener;
import com.game.sdk.domain.PaymentCallbackInfo;
import com.game.sdk.domain.PaymentCancelMsg;
import com.game.sdk.domain.PaymentErrorMsg;

/**
 * 对外核心类
 */
public class FYGameSDK {
	/**
	 * Created under a class lock so that concurrent first calls share one instance.
	 */
	private static FYGameSDK fyGameSDK;

	public static FYGameSDK defaultSDK(){
		synchronized (FYGameSDK.class) {
			if (fyGameSDK==null) {
				fyGameSDK = new FYGameSDK();
			}
		}
		return fyGameSDK;
		
	}
	public void initSDK(final  Activity activity , final FYInitCallback initCallback) {
		//获取appid和agentid
		ChannelInfo.getChannelInfo(activity);
		// The two Runnables are the account-switch and logout hooks, in that order.
		com.game.sdk.FYGameSDK.defaultSDK().initSDK(activity, new OnSDKInitListener() {
			
			@Override
			public void initSuccess() {
				initCallback.initSuccess();
			}
			
			@Override
			public void initFailure() {
				initCallback.initFailure();
			}
		}, new Runnable() {
			
			@Override
			public void run() {
				initCallback.switchUser();
			}
		}, new Runnable() {
			
			@Override
			public void run() {
				initCallback.logout();
			}
		});
	}
	public void login(final  Activity activity, final FYLoginCallback loginCallback) {
		com.game.sdk.FYGameSDK.defaultSDK().login(activity, false, new OnLoginListener() {
			
			
			@Override
			public void loginSuccess(LogincallBack logincallBack) {
				//客户端登陆成功，去服务器验证
				FYUserInfo userInfo = new FYUserInfo();
				// logintime becomes the timestamp string that ChannelInfo.login sends together
				// with the sign.
				userInfo.setTimestamp(String.valueOf(logincallBack.logintime));
				userInfo.setSign(logincallBack.sign);
				userInfo.setUserid(logincallBack.userId);
				userInfo.setUsername(logincallBack.username);
				
				ChannelInfo.login(activity, userInfo, loginCallback);
			}
			
			@Override
			public void loginError(LoginErrorMsg loginErrorMsg) {
				
				// Client login errors skip the server and report the client's code and message as
				// strings.
				FYResultInfo<LoginErrorMsg> errorInfo = new FYResultInfo<LoginErrorMsg>();
				errorInfo.setCode(String.valueOf(loginErrorMsg.code));
				errorInfo.setMsg(String.valueOf(loginErrorMsg.msg));
				loginCallback.loginFailure(errorInfo);
			}
		});
	}
	public void pay(final Activity activity, FYPayInfo payInfo, final FYPayCallback payCallback){
		ChannelInfo.pay(activity, payInfo, new FYPayCallback() {
			
			@Override
			public void paySuccess(final FYResultInfo resultInfo) {
				//约定orderId为attach 
				final FYPayInfo info = (FYPayInfo) resultInfo.getData();
				// Role, money, server, product and attach come from the server reply, not from the
				// caller's payInfo, so the client charges the server's money field.
				com.game.sdk.FYGameSDK.defaultSDK().pay(activity, info.getRole(), String.valueOf(info.getMoney()), info.getServerId(), info.getProductName(), info.getProductDesc(), info.getAttach(), new OnPaymentListener() {
					
					@Override
					public void paymentSuccess(PaymentCallbackInfo paymentCallbackInfo) {
									FYResultInfo<Float> resultInfo = new FYResultInfo<Float>();
									// Client outcomes are rewrapped with FYErrorCode SUCCESS,
									// FAILURE or CANCEL as a string code and the paid amount as
									// data; a cancel carries no amount.
									resultInfo.setCode(""+FYErrorCode.SUCCESS);
									resultInfo.setMsg(paymentCallbackInfo.msg);
									resultInfo.setData(paymentCallbackInfo.money);
									payCallback.paySuccess(resultInfo);
								}
					
					@Override
					public void paymentError(PaymentErrorMsg paymentErrorMsg) {
						
						FYResultInfo<Float> resultInfo = new FYResultInfo<Float>();
						resultInfo.setCode(""+FYErrorCode.FAILURE);
						resultInfo.setMsg(paymentErrorMsg.msg);
						resultInfo.setData(paymentErrorMsg.money);
						payCallback.payFailure(resultInfo);
					}
					
					@Override
					public void paymentCancel(PaymentCancelMsg paymentCancelMsg) {
						
						FYResultInfo<Float> resultInfo = new FYResultInfo<Float>();
						resultInfo.setCode(""+FYErrorCode.CANCEL);
						resultInfo.setMsg(paymentCancelMsg.msg);
						payCallback.payCancel(resultInfo);
					}
				});
			}
			
			@Override
			public void payFailure(FYResultInfo resultInfo) {
				// A failed server order skips the client payment and goes straight to the caller.
				payCallback.payFailure(resultInfo);
			}
			
			@Override
			public void payCancel(FYResultInfo resultInfo) {
				payCallback.payCancel(resultInfo);
			}
		});
		
	}
	//账号中心
	public void openLogout(){
		com.game.sdk.FYGameSDK.defaultSDK().openLogout();
	}
	public void switchUser() {
		com.game.sdk.FYGameSDK.defaultSDK().switchUser();
	}
	public void exitSDK() {
		com.game.sdk.FYGameSDK.defaultSDK().exitSDK();
		
	}
	public void showFloatButton() {
		com.game.sdk.FYGameSDK.defaultSDK().createFloatButton();
		
	}
	public void hideFloatButton() {
		com.game.sdk.FYGameSDK.defaultSDK().removeFloatButton();
		
	}
	/**
	 * Function:版本号
	 */
	public String getVersion() {
		return "2.3.1";
	}
}
