/*
 * Bridges native game code to the Downjoy SDK for login and payment. Native code calls the static
 * showLoginJNI or showPayJNI, which reach the lazily created singleton. Its SDK dialog reports
 * through a CallbackListener that turns the outcome into a Result for the given Callback. The
 * finished methods then post result.toString() to the GL thread through the native
 * showLoginFinishedJNI or showPayFinishedJNI. The singleton holds one SDK instance bound to the
 * inherited activity, and onDestroy releases both.
 */
package com.cyrinix.g1.channel;

import android.os.Bundle;

import com.downjoy.CallbackListener;
import com.downjoy.Downjoy;
import com.downjoy.DownjoyError;
import com.downjoy.util.Util;

public class DownjoyUtil extends ChannelUtil {
	
	/**
	 * sharedUtil creates this when it is null, and onDestroy resets it to null so the next call
	 * builds a new one.
	 */
	private static DownjoyUtil util;
	public static DownjoyUtil sharedUtil(){
		if(util==null) util=new DownjoyUtil();
		return util;
	}
	
	final String merchantId="YOUR_MERCHANT_ID"; //商户ID
	final String appId="YOUR_APP_ID"; //应用ID
	final String serverSeqNum="1"; //服务端序号
	final String appKey="YOUR_APP_KEY"; //应用密钥
	private Downjoy downjoy;
	
	/**
	 * Binds the SDK instance to the inherited activity, so that activity must be set before the
	 * first sharedUtil call.
	 */
	public DownjoyUtil(){
		downjoy=Downjoy.getInstance(activity, merchantId, appId, serverSeqNum, appKey);
	}
	
	public static native void showLoginFinishedJNI(String json);

	/**
	 * Entry point for native code; the login result comes back later through showLoginFinishedJNI
	 * rather than as a return value.
	 */
	public static void showLoginJNI(){
		sharedUtil().showLogin(new Callback() {
			@Override
			public void callback(AsObject result) {
				sharedUtil().showLoginFinished(result);
			}
		});
	}
	
	public void showLogin(final Callback callback){
		downjoy.openLoginDialog(activity, new CallbackListener() {
            /**
             * 登录成功,并返回一些用户信息,可根据这些参数来调用相应接口。
             */
			@Override
			public void onLoginSuccess(Bundle mBundle) {
                // A missing key gives null for that field. The token is passed to the callback but
                // kept out of the log message.
                String mid = mBundle.getString("dj_mid");
                String username = mBundle.getString("dj_username");
                String nickname = mBundle.getString("dj_nickname");
                String token = mBundle.getString("dj_token");
                logMsg("mid:" +mid
                        +"\nusername:" + username
                        +"\nnickname:" +nickname);
                AsObject result=new Result()
                .put("memberId", mid)
                .put("username",username)
                .put("nickname", nickname)
                .put("token", token);
				callback.callback(result);
			}

			@Override
			public void onLoginError(DownjoyError mDownjoyError) {
				// Both error paths pass only the message to the callback; the Downjoy error code
				// is logged and then dropped.
				int mErrorCode=mDownjoyError.getMErrorCode();
				String mErrorMessage = mDownjoyError.getMErrorMessage();
                logMsg("onLoginError:"+mErrorCode+"|"+mErrorMessage);
				callback.callback(new Result(mErrorMessage));
			}

			@Override
			public void onError(Error mError) {
				String msg = mError.getMessage();
                logMsg("onError:"+msg);
				callback.callback(new Result(msg));
			}
        });
	} 
	
	public void showLoginFinished(final AsObject result){
		// Native code is called from the GL thread rather than from the thread the SDK callback
		// ran on.
		this.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				showLoginFinishedJNI(result.toString());
			}	
		});
	}
	
	public static native void showPayFinishedJNI(String json);

	/**
	 * The json is wrapped in a Param, and showPay reads its serverneed field.
	 */
	public static void showPayJNI(String json){
		final Param param=new Param(json);
		sharedUtil().showPay(new Callback() {
			@Override
			public void callback(AsObject result) {
				sharedUtil().showPayFinished(result);
			}
		}, param);
	}
	
	public void showPay(final Callback callback, Param param){
		// Without a logged-in Downjoy session, the callback gets the not-logged-in message at once
		// and no payment dialog opens.
		if (!Util.isLogined(activity)) {
			callback.callback(new Result("您还没有登录..."));
			return;
		}
		String serverNeed=param.getString("serverneed");
		logMsg("json = "+serverNeed);
		// serverNeed goes to the dialog unchanged, next to the fixed product description.
		downjoy.openPaymentDialog(activity, 0, "购买元宝", serverNeed, new CallbackListener() {
			@Override
	        public void onPaymentSuccess(String aOrderNo) {
	            /*
	                支付成功
	                参数:orderNo:订单号
	                */
                logMsg("payment success! \n orderNo:" + aOrderNo);
                // Success passes a Result with no message, while the failure paths below carry the
                // error text; the order number is only logged.
                callback.callback(new Result());
	        }

			@Override
			public void onPaymentError(DownjoyError mDownjoyError, String aOrderNo) {
				int mErrorCode = mDownjoyError.getMErrorCode();
	            String mErrorMessage = mDownjoyError.getMErrorMessage();
                logMsg("onPaymentError:"+mErrorCode+"|"+mErrorMessage+"\n orderNo:"+aOrderNo);
                callback.callback(new Result(mErrorMessage));
			}

			@Override
			public void onError(Error mError) {
				String msg = mError.getMessage();
				logMsg("onError:"+msg);
				callback.callback(new Result(msg));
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
	
	public static void onDestroy(){
		// The SDK instance is released once and cleared, so a second call does nothing; the
		// singleton goes too, so the next use binds a new SDK to the current activity.
		if(util!=null && util.downjoy!=null){
			util.downjoy.destroy();
			util.downjoy=null;
			util=null;
		}
	}

}
