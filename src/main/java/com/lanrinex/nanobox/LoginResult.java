/*
 * Holds one settable string, which tests read as JSON after onPrePay.
 */
package com.lanrinex.nanobox;

public class LoginResult {
	private String nnbData;

	public String getNNBData() {
		return nnbData;
	}

	public void setNNBData(String nnbData) {
		this.nnbData = nnbData;
	}
}
