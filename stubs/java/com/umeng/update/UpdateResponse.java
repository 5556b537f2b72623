/*
 * Stand-in for the Umeng update SDK's answer (com.umeng.update.UpdateResponse): whether a newer
 * version exists, its notes and its download address.
 */
package com.umeng.update;

public class UpdateResponse {
	public boolean hasUpdate;
	public String updateLog;
	public String path;
}
