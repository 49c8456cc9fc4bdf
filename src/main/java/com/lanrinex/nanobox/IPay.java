/*
 * Pay side of a channel plug-in: support check, pay and a pre-pay hook.
 */
package com.lanrinex.nanobox;

import com.lanrinex.nanobox.param.PayParams;

public interface IPay {
	boolean isSupportMethod(String methodName);
	void pay(PayParams params);
	void onPrePay();
}
