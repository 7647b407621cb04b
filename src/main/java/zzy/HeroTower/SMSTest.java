/*
 * Static bridge from game calls to a Handler and Context stored by init. Each request method takes
 * a Message from the stored Handler, sets its what code plus args or a Bundle, and posts it, so
 * the Handler's thread does the work. openUrl instead starts a view activity through the stored
 * Context. init must run before any messaging method, since those use mHandler without a null
 * check.
 */
package zzy.HeroTower;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

public class SMSTest
{
	/**
	 * Shared by every method and set only through init.
	 */
	private static Handler mHandler = null;
	private static Context ct = null;

	public static native void SetSaveBuy(int id);
	public static native void SetSaveWall(int id, int value);
	public static native void exitApp();
	public static native void AndroidAlert(int tag, int index);
	public static native void setPackageName(String name);
	
	public static void openUrl()
	{
		// Before init this quietly does nothing.
		if (ct != null){
			Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse("http://wapgame.189.cn/c/index.html"));
			ct.startActivity(intent);
		}
	}
	
	public static void init(Handler h, Context c)
	{
		mHandler = h;
		ct = c;
	}
	
	public static void ShowAd(int id)
	{
		Message msg = mHandler.obtainMessage();
		// Codes fall in ranges by base: id 3 gives 203 here, 213 in ShowBanner, 223 in HideBanner
		// and 303 in ShowWall; the ranges stay apart only while id is below 10.
		msg.what = 200 + id;
		msg.sendToTarget();
	}
	
	public static void buyshop(int id)
	{
		Message msg = mHandler.obtainMessage();
		// The raw id becomes the code, so it shares space with fixed codes such as 20, 101, 102
		// and 104.
		msg.what = id;
		msg.sendToTarget();
	}
	
	public static void buyguan()
	{
		Message msg = mHandler.obtainMessage();
		msg.what = 20;
		msg.sendToTarget();
	}
	
	public static void ShowWall(int id)
	{
		Message msg = mHandler.obtainMessage();
		msg.what = 300 + id;
		msg.sendToTarget();
	}
	
	public static void SubmitScore(int level_id, int score)
	{
		Message msg = mHandler.obtainMessage();
		msg.what = 104;
		// Both ints travel in arg1 and arg2, so no Bundle is needed.
		msg.arg1 = level_id;
		msg.arg2 = score;
		msg.sendToTarget();
	}
	
	public static void OpenLeaderboard()
	{
		Message msg = mHandler.obtainMessage();
		msg.what = 102;
		msg.sendToTarget();
	}

	public static void OpenAchievement()
	{
		Message msg = mHandler.obtainMessage();
		msg.what = 101;
		msg.sendToTarget();
	}
	
	public static void UmengClick(String key)
	{
		Message msg = mHandler.obtainMessage();
		msg.what = 400;
		
		Bundle data = new Bundle();
		// The receiver must read the same key name.
		data.putString("Event", key);
		msg.setData(data);
		
		msg.sendToTarget();
	}
	
	public static void ShowBanner(int id)
	{
		Message msg = mHandler.obtainMessage();
		msg.what = 210 + id;
		msg.sendToTarget();
	}
	
	public static void HideBanner(int id)
	{
		Message msg = mHandler.obtainMessage();
		msg.what = 220 + id;
		msg.sendToTarget();
	}
	
	public static void SetAndroidAlert(String title, String info, int tag)
	{
		Message msg = mHandler.obtainMessage();
		msg.what = HeroTower.ALERT_TIP;
		
		Bundle data = new Bundle();
		data.putString("Title", title);
		data.putString("Content", info);
		// The tag is carried to the receiver with the title and content.
		data.putInt("Tag", tag);
		msg.setData(data);
		
		msg.sendToTarget();
	}
	
	public static void SetAndroidAlertEx(String title, String info, String button1, String button2, int tag)
	{
		Message msg = mHandler.obtainMessage();
		msg.what = HeroTower.ALERT_TIPEX;
		
		Bundle data = new Bundle();
		data.putString("Title", title);
		data.putString("Content", info);
		data.putString("Button1", button1);
		data.putString("Button2", button2);
		data.putInt("Tag", tag);
		msg.setData(data);
		
		msg.sendToTarget();
	}
}
