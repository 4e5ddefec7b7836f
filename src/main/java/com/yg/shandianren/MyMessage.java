/*
 * Carries a single public int, smsid, and has no behaviour.
 */
package com.yg.shandianren;

class MyMessage {
	public int smsid;
	public MyMessage() {

	}
}
