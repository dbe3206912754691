/*
 * Bridges native game code to the WX one-key SDK for login, logout, payment and role reporting.
 * The first sharedUtil call creates the singleton and registers mUserListener, which receives
 * logins, failures and logouts. The listener keeps the current WXUser in mUser and the previous
 * user id in lastUserId, and it calls backToCover when the account changes or is lost. Login and
 * payment requests run on the UI thread, and their results return to native code on the GL thread
 * as result.toString() through the finished natives. tongjiJNI builds a role-data JSON for the SDK
 * and sets the TDGAAccount.
 */
package com.cyrinix.g1.channel;

import android.util.Log;
import android.widget.Toast;

import com.tendcloud.tenddata.TDGAAccount;
import com.wx.onekeysdk.proxy.DoAfter;
import com.wx.onekeysdk.proxy.PayCallBack;
import com.wx.onekeysdk.proxy.WXCheckReLogin;
import com.wx.onekeysdk.proxy.WXUser;
import com.wx.onekeysdk.proxy.WX_GameProxy;
import com.wx.onekeysdk.proxy.WX_UserListener;
import com.wx.onekeysdk.proxy.utils.MLog;
import com.wx.onekeysdk.proxy.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MotianlunUtil extends ChannelUtil {
	protected static final String TAG = "WX";

	private static MotianlunUtil util;
	
	/**
	 * Runs init once, right after construction, so the listener is registered before any login
	 * that this singleton starts.
	 */
	public static MotianlunUtil sharedUtil(){
		if(util==null) {
			util=new MotianlunUtil();
			util.init();
		}
		return util;
	}
	
	
	String app_id="YOUR_APP_ID";
	String app_key="YOUR_APP_KEY";
	private WXUser mUser;

	
	/**
	 * Initializes the proxy against the inherited activity and registers mUserListener, so that
	 * activity must be set before the first sharedUtil call.
	 */
	private void init() {
		WX_GameProxy.getInstance().applicationInit(activity);

		WX_GameProxy.getInstance().onCreate(activity);

		WX_GameProxy.getInstance().setUserListener(activity, mUserListener);
	}
	
	
	 private WX_UserListener mUserListener = new WX_UserListener() {
			
		 // Holds the user id of the last successful login, or null after a failure or logout. It
		 // tells an account switch apart from a first login.
		 public String lastUserId;
		 
		public void onLoginSuccess(WXUser user,Object callbackInfo) {
			 // callbackInfo is the Callback passed to login() in showLogin; a login it did not
			 // start (such as the one after logout, whose callbackInfo is "logout") gets none.
			 Callback callback=callbackInfo instanceof Callback ? (Callback) callbackInfo : null;
			Log.d(TAG, "mUserListener.onLoginSuccess("+user+","+callbackInfo+",");
			mUser = user;
			Log.d(TAG, "渠道username: " +mUser.getChannelUserName()
		                +"\nv5_uid:"+mUser.getUserId()
		               +"\n渠道用户id:: "+ mUser.getChannelUserId()
		               );
			// The result carries the SDK token and user id, plus fixed ptid and produceCode
			// values.
			Result result=new Result();
			result.put("token", mUser.getToken());
			result.put("userId", mUser.getUserId());
			result.put("ptid", "motianlun");
			result.put("produceCode", "5018");
			
			String userId = user.getUserId();
			// A login as a different user sends the game back to its cover, while a first login or
			// the same user again does not. For example, lastUserId "u1" with userId "u2" calls
			// backToCover, and lastUserId then becomes "u2".
			if(lastUserId!=null && !lastUserId.equals(userId)){
				backToCover();
			}
			lastUserId = userId;
			  Log.d(TAG, "mUserListener.onLoginSuccess("+user+","+callbackInfo+",)"+"callback.callback1");
			if(callback!=null)
				callback.callback(result);
			Log.d(TAG, "mUserListener.onLoginSuccess("+user+","+callbackInfo+",)"+"callback.callback2");
		}
		
		public void onLoginFailed(String reason,Object callbackInfo) {
			Callback callback=callbackInfo instanceof Callback ? (Callback) callbackInfo : null;
			// A failed login after someone was logged in also returns to the cover, and the
			// callback gets a Result with an empty message.
			if(lastUserId!=null){
				backToCover();
			}
			lastUserId = null;
			Log.d(TAG, "mUserListener.onLoginFailed("+reason+","+callbackInfo+")");
			if(callback!=null) callback.callback(new Result(""));
			mUser = null;
		}

		@Override
		public void onLogout(Object callbackInfo) {
			Log.d(TAG, "mUserListener.onLogout("+callbackInfo+")");
			mUser = null;
			// Logout returns to the cover only when a user had logged in, and it calls no
			// Callback.
			if(lastUserId!=null){
				backToCover();
			}
			lastUserId = null;
			
			MLog.d(TAG, "已成功登出");
		}
	};
	
	/**
	 * 回退到封面
	 */
	public void backToCover(){
		// backToCoverJNI is a native call, so it is posted to the GL thread from whichever thread
		// the listener ran on.
		runOnGLThread(new Runnable() {
			@Override
			public void run() {
				backToCoverJNI("");
			}
		});
	}
	
	/**
	 * 注销
	 */
	public static void logoutJNI(String json){
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Runs on the UI thread; the outcome reaches mUserListener.onLogout, which clears
				// mUser and may return to the cover.
				WX_GameProxy.getInstance().logout(activity,"logout");
			}
		});
	}
	
	public static native void showLoginFinishedJNI(String json);
	public static native void backToCoverJNI(String json);
	
	public static void showLoginJNI(){
		Log.d(TAG, "showLoginJNI");
		sharedUtil().showLogin(new Callback() {
			@Override
			public void callback(AsObject result) {
				Log.d(TAG, "sharedUtil().showLoginFinished(result)1");
				sharedUtil().showLoginFinished(result);
				Log.d(TAG, "sharedUtil().showLoginFinished(result)2");
			}
		});
	}
	
	public void showLogin(final Callback callback){
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Log.d(TAG, "WX_GameProxy.getInstance().login(ChannelUtil.activity");
				// The Callback itself is passed as callbackInfo, which mUserListener casts back to
				// deliver the result.
				WX_GameProxy.getInstance().login(activity, callback);
			}
		});
	} 
	
	/**
	 * Starts a login whose result is dropped; mUserListener still updates mUser and lastUserId and
	 * may return to the cover.
	 */
	public static void showLoginJNINoCallback(){
		Log.d(TAG, "showLoginJNINoCallback");
		sharedUtil().showLogin(new Callback() {
			@Override
			public void callback(AsObject result) {
				
			}
		});
	}
	
	public void showLoginFinished(final AsObject result){
		this.runOnGLThread(new Runnable() {
			@Override
			public void run() {
					Log.d(TAG, "showLoginFinishedJNI(result.toString())");
					showLoginFinishedJNI(result.toString());
			}	
		});
	}
	
	/**
	 * 校验当前登录状态
	 */
	protected void doCheckLogin(){
		// Needs a prior successful login, otherwise it only shows a toast. The recheck outcome is
		// also shown only as a toast and is not passed on.
		if(mUser==null){
			Toast.makeText(activity, "请先登陆", Toast.LENGTH_LONG).show();
		}else{
			new WXCheckReLogin(activity).checkLogin(mUser, new DoAfter<String>() {
				@Override
				public void afterFailed(String msg, Exception e) {
					ToastUtils.show(activity, "验证登陆失败");
				}

				@Override
				public void afterSuccess(String msg) {
					ToastUtils.show(activity, "验证登陆成功");
				}
			});
		}
	}

	public static native void showPayFinishedJNI(String json);

	public static void showPayJNI(String json){
		final Param param=new Param(json);
		sharedUtil().showPay(new Callback() {
			@Override
			public void callback(AsObject result) {
				sharedUtil().showPayFinished(result);
			}
		}, param);
	}

	public void showPay(final Callback callback, final Param param){
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				 // The trade number is built from the role level and a millisecond timestamp:
				 // userLV "12" gives "a_12_" followed by the 17 digits of yyyyMMddHHmmssSSS.
				 SimpleDateFormat sdf=new SimpleDateFormat("yyyyMMddHHmmssSSS");  
				  String time=sdf.format(new Date());
				  int amout = param.getInt("money");
				  // money is multiplied by 100 before startPay, so money 6 gives 600.
				  amout = amout*100;
				  logMsg("amoutamout "+amout);
				  String userLV = param.getString("userLV")+"_";
				  String tradeNo = "a_"+userLV+time;
				WX_GameProxy.getInstance().startPay(activity, amout, tradeNo, param.getString("serverneed2"), "", new PayCallBack() {
					
					/**
					 * type: 0 支付成功；-1 支付取消；-2支付进行中
					 */
					@Override
					public void onPayCallback(int type, String purchasedSkuJson) {
						// The pay result is shown as a toast; type 0 is success, -1 cancel,
						// -2 pending, and anything else is shown as failure. The callback gets an
						// empty Result on success, else the SDK's description as the message.
						if (type == 0)
							Toast.makeText(activity, "支付成功", Toast.LENGTH_LONG).show();
						else if (type == -1)
							Toast.makeText(activity, "支付取消", Toast.LENGTH_LONG).show();
						else if (type == -2)
							Toast.makeText(activity, "支付进行中", Toast.LENGTH_LONG).show();
						else 
							Toast.makeText(activity, "支付失败", Toast.LENGTH_LONG).show();
						callback.callback(type == 0 ? new Result() : new Result(purchasedSkuJson));
					}
				});
			}
		});
	}
	
	
	public void showPayFinished(final AsObject result){
		this.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				showPayFinishedJNI(result.toString());
			}	
		});
	}
	
	public static void tongjiJNI(String json){
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Runs on the UI thread, and nothing is returned to native code.
				doSetExtData(json);
			}
		});
	}
	
	
	/**
	 * Any exception is caught and only logged, and the steps after the failing one are skipped.
	 * One such case is a call before any login, when mUser is null.
	 */
	private static void doSetExtData(String json) {
		try {
			Param param=new Param(json);
			
			Map<String, String> dataMap = new HashMap();
			/**
			 * 上报类型
			 */
			String type = param.getString("type");
			// The report type goes under _id and also decides roleLevelMTime below.
			dataMap.put("_id",type);
			/**
			 * 角色id
			 */
			dataMap.put("roleId",sharedUtil().mUser.getUserId());
			
			/**
			 * 角色名称
			 */
			dataMap.put("roleName",param.getString("userName"));
			
			/**
			 * 角色等级
			 */
			dataMap.put("roleLevel",param.getString("userLV"));
			
			/**
			 * 角色所在区服id
			 */
			dataMap.put("zoneId","1");
			
			/**
			 * 角色所在区服名称
			 */
			dataMap.put("zoneName",param.getString("serverName"));
			
			/**
			 * 货币余额
			 */
			dataMap.put("balance","0");
			
			/**
			 * vip等级
			 */
			dataMap.put("vip","1");
			
			/**
			 * 帮派名称
			 */
			dataMap.put("partyName","无帮派");
			
			/**
			 * 创角时间
			 */
			String createTime = param.getString("createTime");
			// Drops the last three characters of createTime, so "1234567890123" becomes
			// "1234567890". A value shorter than three characters throws, and the catch logs it.
			dataMap.put("roleCTime",createTime.substring(0, createTime.length()-3));
			
			/**
			 * 角色等级变化时间，非升级记为-1
			 */
			if("levelUp".equals(type))
				dataMap.put("roleLevelMTime",(System.currentTimeMillis()/1000)+"");
			else 
				dataMap.put("roleLevelMTime","-1");
			JSONObject jsonObj = new JSONObject(dataMap);
			String js = jsonObj.toString();
			Log.d(TAG,"doSetExtData " + js);
			WX_GameProxy.getInstance().setExtData(activity, js);
			// The TDGAAccount is keyed by uid and takes its name and level from the same json.
			TDGAAccount account =TDGAAccount.setAccount(param.getString("uid"));
			account.setAccountName(param.getString("userName"));
			account.setLevel(param.getInt("userLV"));
			
		} catch (Exception e) {
			Log.d(TAG, e.toString());
		}
	
	}
}
