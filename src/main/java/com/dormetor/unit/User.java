/*
 * Holds one account's data as public fields. The constructor fills only username, password and
 * paidExpireDate from the activity's private "自定义" preferences, so every other field keeps its
 * Java default (0 or null) until code elsewhere sets it.
 */
package com.dormetor.unit;

import android.content.SharedPreferences;

import com.dormetor.MainActivity;

public class User {
	public String username;
	public String password;
	public String phone;
	public String email;
	public long registerDate;
	public long paidDate;
	public int paidTimes;
	public int total;
	public int dayOnlineTime;
	public int totalOnlineTime;
	public long onlineDateTime;
	public long offlineDateTime;
	public String activationCode;
	public long loginDate;
	public long paidExpireDate;
	public int state;
	public long serial;
	public String packageName;
	
	// 数据存储部分
	public int selectAutoDrawWord;
	public int selectPictureWord;
	public int selectInsertPicture;
	

	public User(MainActivity context) {
		SharedPreferences settings = context.getSharedPreferences("自定义",
				MainActivity.MODE_PRIVATE);
		username = settings.getString("username", "");
		password = settings.getString("password", "");
		// The expiry is stored as a string and parsed here. A missing key yields 1, and a stored
		// value that is not a number throws NumberFormatException.
		paidExpireDate = Long.parseLong(settings.getString(
				"paidExpireDate", "1"));
	}
}
