/*
 * Immutable role data set once in the constructor; the server ID is an int, while the level stays
 * a string such as "30".
 */
package com.lanrinex.nanobox.param;

/** The role data a game submits. */
public class UserExtraData {
	private int serverID;
	private String roleName;
	private String roleLevel;

	public UserExtraData(int serverID, String roleName, String roleLevel) {
		this.serverID = serverID;
		this.roleName = roleName;
		this.roleLevel = roleLevel;
	}

	public int getServerID() {
		return serverID;
	}

	public String getRoleName() {
		return roleName;
	}

	public String getRoleLevel() {
		return roleLevel;
	}
}
