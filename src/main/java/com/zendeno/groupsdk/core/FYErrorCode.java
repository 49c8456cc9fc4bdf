package com.zendeno.groupsdk.core;

/** Result codes; SUCCESS matches the order server's "1". */
public class FYErrorCode {
	public static final int SUCCESS = 1;
	public static final int FAILURE = 0;
	public static final int CANCEL = 2;
}
