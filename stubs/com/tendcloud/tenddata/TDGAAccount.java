// Stand-in for TalkingData's game analytics account: records nothing.
package com.tendcloud.tenddata;

public class TDGAAccount {
	public static TDGAAccount setAccount(String accountId) {
		return new TDGAAccount();
	}

	public void setAccountName(String accountName) {
	}

	public void setLevel(int level) {
	}
}
