/*
 * Payment outcome callbacks; each one receives the result info of the charge.
 */
package com.zendeno.groupsdk.core;

public interface FYPayCallback {
	void paySuccess(FYResultInfo resultInfo);
	void payFailure(FYResultInfo resultInfo);
	void payCancel(FYResultInfo resultInfo);
}
