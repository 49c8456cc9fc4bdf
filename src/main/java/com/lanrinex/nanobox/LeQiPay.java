/*
 * Adapts the payment interface to LeQiSDK. pay forwards each order to the shared instance together
 * with the held activity. onPrePay packs the role data cached by submitExtraData, plus the current
 * IP, into a JSON string on the login result.
 */
package com.lanrinex.nanobox;

import android.app.Activity;

import com.lanrinex.nanobox.param.PayParams;

import org.json.JSONException;
import org.json.JSONObject;

public class LeQiPay implements IPay {

	private Activity activity;

	public LeQiPay(Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public boolean isSupportMethod(String methodName) {
		return true;
	}

	@Override
	public void pay(PayParams params) {
		LeQiSDK.getInstance().pay(activity, params);
	}

	@Override
	public void onPrePay() {

		JSONObject nnbDataJson = new JSONObject();
		try {
			nnbDataJson.put("serverId", LeQiSDK.getInstance().mServerId);
			nnbDataJson.put("roleName", LeQiSDK.getInstance().mRoleName);
			nnbDataJson.put("roleLevel", LeQiSDK.getInstance().mRoleLevel);
			nnbDataJson.put("ip", LeQiSDK.getInstance().getIp());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		NaNoSDK.getInstance().getLoginResult().setNNBData(nnbDataJson.toString());
	}

}
