/*
 * Connects the Baidu game SDK to the WX one-key SDK's user manager, as a single shared instance.
 * Login runs through Baidu; the Baidu access token is then sent to an application server, and the
 * returned user record is reported to the game through the user listener. Payment first asks the
 * same server to create an order, by sending the request with an empty token. It then builds a
 * Baidu order from the returned order id and the asset config, and reports Baidu's pay result
 * through the caller's PayCallBack. The call order matters: applicationInit loads the asset
 * config, onCreate starts SDK init and creates the ad page, and doLogin does nothing until init
 * has succeeded.
 */
package cn.BRIDETRA;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import cn.BRIDETRA.login.PreferenceHelper;
import cn.BRIDETRA.login.Utils;

import com.baidu.gamesdk.ActivityAdPage;
import com.baidu.gamesdk.ActivityAnalytics;
import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.BDGameSDKSetting;
import com.baidu.gamesdk.IResponse;
import com.baidu.gamesdk.OnGameExitListener;
import com.baidu.platformsdk.PayOrderInfo;
import com.wx.onekeysdk.proxy.PayCallBack;
import com.wx.onekeysdk.proxy.PaymentResult;
import com.wx.onekeysdk.proxy.SdkAccountListener;
import com.wx.onekeysdk.proxy.WXExitCallback;
import com.wx.onekeysdk.proxy.WXPayParams;
import com.wx.onekeysdk.proxy.WXUser;
import com.wx.onekeysdk.proxy.WXUtils;
import com.wx.onekeysdk.proxy.WX_PayInfo;
import com.wx.onekeysdk.proxy.WX_UserInfoListener;
import com.wx.onekeysdk.proxy.WX_UserInfoParser;
import com.wx.onekeysdk.proxy.WX_UserInfoVo;
import com.wx.onekeysdk.proxy.WX_UserManagerBase;
import com.wx.onekeysdk.proxy.utils.CallBackResult;
import com.wx.onekeysdk.proxy.utils.DataFromAssets;
import com.wx.onekeysdk.proxy.utils.HttpUtils_2;
import com.wx.onekeysdk.proxy.utils.IJsonParse;
import com.wx.onekeysdk.proxy.utils.JsonGenerator;
import com.wx.onekeysdk.proxy.utils.MLog;
import com.wx.onekeysdk.proxy.utils.ProgressUtil;
import com.wx.onekeysdk.proxy.utils.ResponseResultVO;
import com.wx.onekeysdk.proxy.utils.TRANSTYPE;
import com.wx.onekeysdk.proxy.utils.ToastUtils;
import com.wx.onekeysdk.proxy.utils.UrlRequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements WX_UserInfoListener so that it can pass itself to the server request task and receive
 * the fetched user record in onGotUserInfo.
 */
public class BRIDETRA_UserManagerImpl extends WX_UserManagerBase implements SdkAccountListener,WX_UserInfoListener{

	/**
	 * Every entry point overwrites this, so later SDK callbacks use whichever activity was passed
	 * most recently.
	 */
	private Activity mActivity;
	private static final String TAG="WX";
	private ProgressDialog mProgress;
	private DataFromAssets dataFromAssets;
	/**
	 * Created on each Baidu login success. doStartPay reads a non-null value as "logged in", and
	 * cancelling the progress dialog sets it back to null.
	 */
	private WX_BaiduLoginUserInfoTask mUserInfoTask;
	/**
	 * Set inside buildOrderInfo; startPayAfterGetOrder reads its notify URI only after that call.
	 */
	private WX_PayInfo mBaiduPayInfo;
	private WXPayParams mPayParsms;
	private PayCallBack mPayCallBack;
	private WXUser localXMUser;
	/**
	 * Opaque value from the game, handed back unchanged on every login success, failure and logout
	 * notification.
	 */
	private Object customParams;
	private ActivityAnalytics mActivityAnalytics;
    private ActivityAdPage mActivityAdPage;
	WXExitCallback mParamExitCallback;
	protected boolean mIsLandscape;
	/**
	 * Created lazily on the first getInstance call; the private constructor leaves getInstance as
	 * the only way to obtain an instance.
	 */
	private static  BRIDETRA_UserManagerImpl instance;

	private BRIDETRA_UserManagerImpl(){}
	public static BRIDETRA_UserManagerImpl getInstance(){

		if(instance==null){
			instance=new BRIDETRA_UserManagerImpl();
		}
		return instance;
	}

	/**
	 * Set true by logout and by account-switch results, and cleared only when a Baidu login
	 * succeeds. While true, payment is refused and listener re-registration is skipped.
	 */
	private boolean isLogout=false;
	/**
	 * Written only by the BDGameSDK.init callback.
	 */
	private boolean isInitSuccess=false;
	protected static boolean isAccessTokenValid = true;

	@Override
	public void applicationInit(Activity activity) {
		// Must be stored before initSDKData, which builds DataFromAssets from this activity.
		mActivity=activity;
		MLog.d(TAG,"BRIDETRA_UserManagerImpl-->applicationInit");

		initSDKData();
	}

	/**
	 * onPause, onResume, onStop and onDestroy use these objects directly, so onCreate has to run
	 * before any of them.
	 */
	private void initOtherData(){
		mActivityAnalytics = new ActivityAnalytics(mActivity);
		mActivityAdPage = new ActivityAdPage(mActivity, new ActivityAdPage.Listener() {
			@Override
			public void onClose() {
				ToastUtils.show(mActivity,"继续游戏");
				MLog.d(TAG,"继续游戏");
			}
		});
	}

	@Override
	public void onCreate(Activity activity) {
		MLog.d(TAG,"BRIDETRA_UserManagerImpl-->onCreate");
		mActivity=activity;
		initOtherData();

		// Init reports its result asynchronously, so a doLogin made before the callback arrives is
		// skipped.
		initBDGameSDK();//初始化sdk

		if (isLogout==false){//每次启动不是登出状态就重新注册
			setSuspendWindowChangeAccountListener();//注册切换账号监听
			setSessionInvalidListener();//注册登录成功之后的生命周期监听
		}
	}

	@Override
	public void doLogin(Activity activity,Object customParams) {
		MLog.d(TAG,"BRIDETRA_UserManagerImpl-->doLogin");
		mActivity=activity;
		this.customParams=customParams;
		MLog.d(TAG, "login...");
		// There is no else branch: before init succeeds, the login request is dropped and the
		// listener is not notified.
		if (isInitSuccess) {//如果初始化没有成功，不能调用登录接口
			MLog.d(TAG,"isInitSuccess初始化成功");
			BDGameSDK.login(mLoginCallback);
		}
	}
	/**
	 * 注册切换账号监听
	 */
	private void  setSuspendWindowChangeAccountListener() {
		// Handles results from Baidu's floating-window account switch.
		BDGameSDK.setSuspendWindowChangeAccountListener(new IResponse<Void>() {

			@Override
			public void onResponse(int resultCode, String resultDesc,
								   Void extraData) {
				switch (resultCode) {
					// Cancelling only logs here; isLogout is unchanged.
					case -20:
						MLog.d(TAG, "用户取消登录");
						break;
					case 0:
						// 玩家已经切换账号, 此时需要重新调用登录接口
						isLogout=true;
						doLogin(mActivity,customParams);
						MLog.d(TAG, "切换账号登录成功");
						break;
					// A failed switch is logged only and keeps the current login state.
					case -21:
						MLog.d(TAG, "切换账号登录失败");
						break;
					// Any other code, cancellation included, leaves the user treated as logged
					// out.
					default:
						MLog.d(TAG, "取消切换账号");
						isLogout=true;
						// 用户取消切换账号
						break;
				}
			}
		});
	}

	/**
	 * 注册登录成功之后的生命周期监听
	 */
	private void setSessionInvalidListener() {
		// Result code 0 starts a fresh login with the saved customParams; other codes are ignored.
		BDGameSDK.setSessionInvalidListener(new IResponse<Void>() {

			@Override
			public void onResponse(int resultCode, String resultDesc,
								   Void extraData) {
				if (resultCode == 0) {
					doLogin(mActivity,customParams);
					MLog.d(TAG, "会话失效，开发者需要重新登录或者重启游戏");
				}
			}
		});
	}

	/**
	 * Shared by every BDGameSDK.login call. Success continues to the server exchange, while cancel
	 * (-20) and any other code go straight to onLoginFailed.
	 */
	private IResponse<Void> mLoginCallback = new IResponse<Void>() {
		@Override
		public void onResponse(int resultCode, String resultDesc, Void extraData) {
			MLog.d(TAG,"this resultCode:"+resultCode+",resultDesc:"+resultDesc+",extraData:"+extraData);
			String resultStr = "";
			switch (resultCode) {
				case 0:
					resultStr = "登录成功";

					// If Baidu reports code 0 but isLogined is false, nothing is sent to the
					// listener.
					if(BDGameSDK.isLogined()){
						try {
							isLogout=false;
							BDGameSDK.showFloatView(mActivity);
							// mBaiduUserInfoVo can be null here after onGotError or a null
							// onGotUserInfo; the resulting exception is caught below and reported
							// as a login failure.
							mBaiduUserInfoVo.setToken(BDGameSDK.getLoginAccessToken());
							mBaiduUserInfoVo.setChannelUserId(BDGameSDK.getLoginUid());
							mBaiduUserInfoVo.setChannelUserName(BDGameSDK.getLoginUid());

							MLog.d(TAG,"BDGameSDK.getLoginUid():"+BDGameSDK.getLoginUid());
							MLog.d(TAG,"百度token:"+(TextUtils.isEmpty(BDGameSDK.getLoginAccessToken())?"empty":"***"));
							onGotTokenInfo(mActivity);//如果有登录成功就走v5登录
						}catch (Exception e){
							getUserListener().onLoginFailed("登录失败",customParams);
						}
					}
					break;
				case -20:
					resultStr = "百度多酷用户取消登录";
					getUserListener().onLoginFailed(resultStr,customParams);
					break;
				default:
					resultStr = "百度多酷用户登录失败";
					getUserListener().onLoginFailed(resultStr,customParams);
					break;
			}
			MLog.d(TAG,"-->登录的回调:"+resultStr);
		}

	};
	/**
	 * Creates a new request task for each login and shows a cancelable progress dialog. Cancelling
	 * only drops the task reference, which makes doStartPay later report the user as not logged
	 * in.
	 */
	protected void onGotTokenInfo(Activity activity) {//AccessToken用来换取UserInfo，必要时可以重新拉取
		mUserInfoTask=new WX_BaiduLoginUserInfoTask();
		mProgress = ProgressUtil.showByString(mActivity, "登录验证信息", "正在请求V5应用服务器，请稍候……", new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (mUserInfoTask!=null){
                    mUserInfoTask=null;
                }
            }
        });
		//使用AccessToken换取用户信息
		if (mUserInfoTask!=null){
			MLog.d(TAG,".....请求应用服务器，用AccessToken换取UserInfo");
			// The non-empty token makes startWork send the login request, and passing this routes
			// the result into onGotUserInfo.
			mUserInfoTask.startWork(activity, mBaiduUserInfoVo.getToken(), this);
		}
	}

	@Override
	public void doLogout(Activity activity,Object customParams) {
		MLog.d(TAG,"BRIDETRA_UserManagerImpl-->logout");
		mActivity=activity;
		this.customParams=customParams;
		isLogout=true;
		BDGameSDK.logout();
		getUserListener().onLogout(customParams);// 退出登录后通知 CP
		BDGameSDK.closeFloatView(mActivity);
		doLogin(mActivity,this.customParams);//退出之后,重新执行登录
	}

	@Override
	public void onDestroy(Activity activity) {
		MLog.d(TAG,"BRIDETRA_UserManagerImpl-->onDestroy");
		mActivity=activity;
		// Requires onCreate to have created the ad page.
		mActivityAdPage.onDestroy();
		BDGameSDK.closeFloatView(mActivity);

	}

	@Override
	public void onGotAuthorizationCode(WXUser localXMUser) {
		MLog.d(TAG,"BRIDETRA_UserManagerImpl-->onGotAuthorizationCode");
		if( localXMUser == null ){
			MLog.i(TAG, "localXMUser:null");
		}
		else{
			MLog.i(TAG, "localXMUser="+localXMUser);
			getUserListener().onLoginSuccess(localXMUser,this.customParams);
		}
	}

	@Override
	protected void doStartPay(Activity activity,WXPayParams payParams) {

		MLog.d(TAG,"BRIDETRA_UserManagerImpl-->doStartPay");

		mActivity=activity;
		this.mPayParsms=payParams;
		mPayCallBack=this.mPayParsms.getPayCallBack();

		if(isLogout){
			MLog.d(TAG,"用户已经登出");
			ToastUtils.show(activity,"用户已经登出，请重新登录后再支付");
		}else{
			if (mUserInfoTask!=null){
				MLog.d(TAG,".....请求应用服务器，开始pay支付");
				if(mBaiduUserInfoVo==null){
					MLog.d(TAG,"V5服务器连接失败。。。  ");
					ToastUtils.show(mActivity,"V5服务器连接失败。。。");
				}else{
					if(!TextUtils.isEmpty(mBaiduUserInfoVo.getUserId())){
						// The empty token makes startWork build the order request, whose reply is
						// handled in urlRequestEnd's CREATE_ORDER branch. If a request is already
						// running, this one is dropped with only a log.
						mUserInfoTask.startWork(activity, "", this);//http请求创建订单
					}else{
						MLog.d(TAG,"V5账号登录失败。。。  ");
						ToastUtils.show(mActivity,"V5账号登录失败。。。  ");
					}
				}
				MLog.d(TAG,"已经开始进行支付了。。。。");
			}else{
				MLog.d(TAG,"用户没有登录，请重新登录后再支付");
				ToastUtils.show(activity,"用户没有登录，请重新登录后再支付");
			}
		}
	}

	/**
	 * Reached only after the server has created an order. buildOrderInfo must run before the
	 * notify URI is read, because it is the call that sets mBaiduPayInfo.
	 */
	private void startPayAfterGetOrder(Activity activity){
		MLog.d(TAG,"startPayAfterGetOrder");
		PayOrderInfo payOrderInfo = buildOrderInfo();
		if (payOrderInfo != null) {
			BDGameSDK.pay(payOrderInfo, mBaiduPayInfo.getNotifyUri(), new IResponse<PayOrderInfo>() {
				@Override
				public void onResponse(int resultCode, String resultDesc, PayOrderInfo extraData) {
					PaymentResult payResult = new PaymentResult();
					String resultStr = "";
					// Baidu codes map as 0 to 0, -31 to 1, -30 to -1 and -32 to -2. Any other code
					// leaves payResultCode as PaymentResult initialises it and sends an empty
					// description.
					switch (resultCode) {
						case 0:
							resultStr = "支付成功:" + resultDesc;
							payResult.payResultCode = 0;
							break;
						case -31:
							resultStr = "支付失败：" + resultDesc;
							payResult.payResultCode = 1;
							break;
						case -30:
							resultStr = "取消支付";
							payResult.payResultCode = -1;

							break;
						case -32:
							resultStr = "订单已经提交，支付结果请耐心等待";
							payResult.payResultCode = -2;

							break;
						default:
							break;
					}
					MLog.d(TAG, "BDGameSDK.pay-->resultCode:" + resultCode+",resultStr:"+resultStr);
					payResult.payResultDesc=resultStr;
					mPayCallBack.onPayCallback(payResult.payResultCode,payResult.payResultDesc);
					ToastUtils.show(mActivity, resultStr);
				}

			});
		}
	}

	@Override
	protected void doSdkQuit(Activity activity, final WXExitCallback exitCallback) {

		MLog.d(TAG,"BRIDETRA_UserManagerImpl-->doSdkQuit");
		// Uses the stored mActivity rather than the activity parameter. The game's exit callback
		// runs only when Baidu reports the game exit.
		BDGameSDK.gameExit(mActivity, new OnGameExitListener() {
			@Override
			public void onGameExit() {
				exitCallback.onExit();
			}
		});
	}

	@Override
	public void setExtData(Activity activity, String data) {
		MLog.d(TAG,"BRIDETRA_UserManagerImpl-->setExtData");
	}

	/**
	 * If reading the config throws, only a toast is shown: mIsLandscape keeps its previous value
	 * (false unless set earlier) and dataFromAssets stays assigned.
	 */
	private void initSDKData() {
		dataFromAssets=new DataFromAssets(mActivity);
		try {
			mIsLandscape=dataFromAssets.ismIsLandscape();
			// Stored as 0 for landscape and 1 otherwise.
			PreferenceHelper.setIntValue(mActivity,"ORIENTATION",mIsLandscape?0:1);
			MLog.d(TAG, "mIsLandscape:"+mIsLandscape+"-->初始化参数获取正常");
			MLog.d(TAG,dataFromAssets.toString());
		}catch (Exception e){
			ToastUtils.show(mActivity,"初始化参数不能为空");
		}
	}

	private void initBDGameSDK() {
		final BDGameSDKSetting mBDGameSDKSetting=new BDGameSDKSetting();
		// The manifest value must be an integer string; otherwise Integer.valueOf throws and
		// onCreate aborts.
		mBDGameSDKSetting.setAppID(Integer.valueOf(WXUtils.getManifestMeta(mActivity,"BAIDUSDK_APPID")));
		mBDGameSDKSetting.setAppKey(WXUtils.getManifestMeta(mActivity,"BAIDUSDK_APPKEY"));
		mBDGameSDKSetting.setDomain(BDGameSDKSetting.Domain.RELEASE);
		mBDGameSDKSetting.setOrientation(Utils.getOrientation(mActivity));
		MLog.d(TAG,"AppID:"+mBDGameSDKSetting.getAppID()+",是否为正式模式"+mBDGameSDKSetting.getDomain());
		BDGameSDK.init(mActivity, mBDGameSDKSetting,new IResponse<Void>() {
			@Override
			public void onResponse(int resultCode, String resultDesc, Void extraData) {
				String resultStr ="";
				switch (resultCode) {
					case 0:
						resultStr = "初始化启动成功";
						isInitSuccess=true;
						BDGameSDK.getAnnouncementInfo(mActivity);//获取公告信息
						break;
					default:
						resultStr = "初始化启动失败";
						isInitSuccess=false;
						// Init failure closes the activity, so the game cannot continue without a
						// working SDK.
						mActivity.finish();
						break;
				}
				MLog.d(TAG,resultStr);
			}
		});
	}

	/**
	 * The amount goes through a string round trip: for example, getAmount() 600 becomes "600" and
	 * then setTotalPriceCent(600). A non-numeric exchange rate in the asset config throws here;
	 * urlRequestEnd catches that and reports it as a pay failure.
	 */
	private PayOrderInfo buildOrderInfo() {
		mBaiduPayInfo=getBaiduPay(mPayParsms.getAmount());
		PayOrderInfo payOrderInfo = new PayOrderInfo();
		// The cooperator serial is the V5 order id merged into the user record by the order
		// response.
		payOrderInfo.setCooperatorOrderSerial(mBaiduPayInfo.getAppOrderId());
		payOrderInfo.setProductName(mBaiduPayInfo.getProductName());
		long  totalPrice  =  Long.parseLong(mBaiduPayInfo.getMoneyAmount());
		payOrderInfo.setTotalPriceCent(totalPrice);
		payOrderInfo.setRatio(Integer.parseInt(mBaiduPayInfo.getExchangeRate()));
		payOrderInfo.setExtInfo("v5order");
		return payOrderInfo;
	}

	/**
	 * Combines user fields from mBaiduUserInfoVo, the game's amount and extension data, and
	 * product name, exchange rate and notify URI from the asset config.
	 */
	private WX_PayInfo getBaiduPay(int realPrice){
		WX_PayInfo mBaiduPay=new WX_PayInfo();
		String token = mBaiduUserInfoVo != null ? mBaiduUserInfoVo.getToken() : null;
		String uid = mBaiduUserInfoVo != null ? mBaiduUserInfoVo.getChannelUserId() : null;
		mBaiduPay.setAccessToken(token);
		// The Baidu channel user id is stored through this setter.
		mBaiduPay.setQihooUserId(uid);
		mBaiduPay.setMoneyAmount(String.valueOf(realPrice));
		mBaiduPay.setExchangeRate(dataFromAssets.getExchangeRate());
		mBaiduPay.setProductName(dataFromAssets.getProductName());
		mBaiduPay.setNotifyUri(dataFromAssets.getNotifyUri());
		mBaiduPay.setAppName(WXUtils.getAppName(mActivity));
		mBaiduPay.setAppUserName(mBaiduUserInfoVo.getChannelUserName());
		mBaiduPay.setAppUserId(mBaiduUserInfoVo.getChannelUserId());
		mBaiduPay.setAppExt1(mPayParsms.getAppExtInfo());
		mBaiduPay.setAppOrderId(mBaiduUserInfoVo.getV5OrderId());
		return mBaiduPay;
	}


	/**
	 * The incoming value replaces mBaiduUserInfoVo even when null. With a null or invalid record,
	 * only a log is written and the game's listener receives nothing.
	 */
	@Override
	public void onGotUserInfo(WX_UserInfoVo baiduUserInfoVo) {

		ProgressUtil.dismiss(mProgress);

		mBaiduUserInfoVo=baiduUserInfoVo;//会是空值

		if (baiduUserInfoVo == null) {// 可以为空
			MLog.d(TAG,"未获取到Qihoo UserInfo");
		} else {
			if (!baiduUserInfoVo.isValid()) {
				if(TextUtils.isEmpty(baiduUserInfoVo.getErrorMessage())){
					MLog.d(TAG,"未获取到Qihoo UserInfo");
				}else{
					MLog.d(TAG,"getError:"+baiduUserInfoVo.getErrorMessage());
				}
			}
		}
		updateUserInfoUi();
	}

	/**
	 * Sets the user name equal to the channel user id, then reports a login success only for a
	 * valid record, as WXUser(userId, channelUserId, channelUserName, token).
	 */
	private void updateUserInfoUi() {
		MLog.d(TAG,"updateUserInfoUi.....");

		if (mBaiduUserInfoVo != null) {
			mBaiduUserInfoVo.setChannelUserName(mBaiduUserInfoVo.getChannelUserId());//用户名与渠道用户ID保持一致
		}
		if (mBaiduUserInfoVo != null && mBaiduUserInfoVo.isValid()) {
			localXMUser=new WXUser(
					mBaiduUserInfoVo.getUserId(),
					mBaiduUserInfoVo.getChannelUserId(),
					mBaiduUserInfoVo.getChannelUserName(),
					mBaiduUserInfoVo.getToken());
			this.onGotAuthorizationCode(localXMUser);
		}
	}
	@Override
	public void onGotError(int errorCode) {
		MLog.d(TAG,"BRIDETRA_UserManagerImpl-->onGotError");
		clearLoginResult();
	}

	private void clearLoginResult() {
		mBaiduUserInfoVo = null;
	}

	@Override
	public void applicationDestroy(Activity activity) {
		MLog.d(TAG,"BRIDETRA_UserManagerImpl-->applicationDestroy");
	}

	@Override
	public void onPause(Activity activity) {
		MLog.d(TAG,"BRIDETRA_UserManagerImpl-->onPause");
		mActivityAdPage.onPause();
		mActivityAnalytics.onPause();
	}

	@Override
	public void onRestart(Activity activity) {
		MLog.d(TAG,"BRIDETRA_UserManagerImpl-->onRestart");
	}


	@Override
	public void onResume(Activity activity) {
		MLog.d(TAG,"BRIDETRA_UserManagerImpl-->onResume");
		if (isLogout==false){//每次启动不是登出状态就重新注册
			setSuspendWindowChangeAccountListener();
			setSessionInvalidListener();
		}
		mActivityAdPage.onResume();
		mActivityAnalytics.onResume();
	}

	@Override
	public void onStop(Activity activity) {
		MLog.d(TAG,"BRIDETRA_UserManagerImpl-->onStop");
		mActivityAdPage.onStop();
	}

	/**
	 * Starts as an empty object so the first Baidu login can write its token and uid into it.
	 */
	private WX_UserInfoVo mBaiduUserInfoVo = new WX_UserInfoVo();
	/**
	 * Sends one request at a time to the application server; isRunning is set by the start
	 * callback and cleared by the end and exception callbacks. Results go to the outer listener or
	 * pay callback, depending on the response type.
	 */
	class WX_BaiduLoginUserInfoTask implements UrlRequestCallBack {
		private static final String TAG = "WX";
		public  boolean isRunning = false;

		private HttpUtils_2 mHttpUtils;
		private JSONObject paramsJson;
		private Activity mContext;
		private String access_token;//百度登录返回的access_token

		private WX_UserInfoListener userInfo_listener;

		public WX_BaiduLoginUserInfoTask(){
			if(mHttpUtils==null){
				mHttpUtils = new HttpUtils_2();
			}
		}

		public void startWork(Activity mActivity, String accessToken,WX_UserInfoListener listener){
			// While a request is in flight, a new call is only logged, and its caller never gets a
			// callback.
			if (isRunning == false) {
				mContext=mActivity;
				access_token=accessToken;
				userInfo_listener=listener;
				IJsonParse qh360_parser = new WX_UserInfoParser();
				JsonGenerator jsonObject= null;
				// Both request bodies are built from mBaiduUserInfoVo, and the order request also
				// uses the current mPayParsms.
				if(!TextUtils.isEmpty(access_token)){//有token时走登录请求，否则走下单请求
					jsonObject = HttpUtils_2.getLoginInfoRequest(mBaiduUserInfoVo);
				}else{
					jsonObject = HttpUtils_2.getPayInfoRequest(mPayParsms,mBaiduUserInfoVo);
				}
				try {
					// A JSON parse failure is only logged: no request is sent and no listener or
					// pay callback runs.
					paramsJson=new JSONObject(jsonObject.toString());
					mHttpUtils.doPost(mContext, "https://api.example/sdk_service/process", paramsJson, this, qh360_parser);
				} catch (JSONException e){
					MLog.e(TAG, "WX_BaiduLoginUserInfoTask-->JSONException:"+e.toString());
				}
			} else {
				MLog.e("TAG", "登录重新获取工作正在进行");
			}
		}


		@Override
		public void urlRequestStart(CallBackResult result) {
			isRunning = true;
		}

		/**
		 * Dispatches on transType; responseCode "0000" marks success for both the login and the
		 * order reply.
		 */
		@Override
		public void urlRequestEnd(CallBackResult result) {
			isRunning = false;

			if(mProgress!=null){
				ProgressUtil.dismiss(mProgress);
				mProgress=null;
			}

			try {
				// A missing result or payload ends the request with no notification beyond
				// resetting isRunning and dismissing the dialog.
				if(result == null||result.obj == null){
				}else {
					ResponseResultVO resultVO=(ResponseResultVO)result.obj;
					//创建用户接口返回的同一参数集合
					if(resultVO.transType.equals(TRANSTYPE.CREATE_USER.toString())) {
						if (resultVO.responseCode.equals("0000")) {//登录成功
							// A success whose payload is not a WX_UserInfoVo is silently ignored.
							if(resultVO.obj!=null&&resultVO.obj instanceof WX_UserInfoVo){
								MLog.d(TAG,"登录接口返回success："+resultVO.message);
								// Replaces the whole record with the server's version before
								// passing it on to the listener.
								mBaiduUserInfoVo = (WX_UserInfoVo)resultVO.obj;//保存登录成功之后的用户信息

								userInfo_listener.onGotUserInfo(mBaiduUserInfoVo);
							}
						} else {//登录失败
							MLog.d(TAG,"登录接口返回fail："+resultVO.message);
							if(mProgress!=null){
								ProgressUtil.dismiss(mProgress);
								mProgress=null;
							}
							getUserListener().onLoginFailed(resultVO.message,customParams);
						}
					}else if(resultVO.transType.equals(TRANSTYPE.CREATE_ORDER.toString())){//统一支付接口参数
						if (resultVO.responseCode.equals("0000")) {//创建订单成功
							if(resultVO.obj!=null&&resultVO.obj instanceof WX_UserInfoVo){
								MLog.d(TAG,"支付接口返回success："+resultVO.message);
								WX_UserInfoVo temp_userInfoVo=(WX_UserInfoVo)resultVO.obj;
								MLog.d(TAG,"v5订单号："+temp_userInfoVo.getV5OrderId()+"游戏订单号："+temp_userInfoVo.getGameOrderId()+"百度账号："+mBaiduUserInfoVo.getChannelUserId());
								if(TextUtils.isEmpty(temp_userInfoVo.getV5OrderId())){
									MLog.d(TAG,"创建订单成功后-->V5服务端返回的游戏订单V5OrderId不成功订单成功，可能为null");
								}
								if(TextUtils.isEmpty(temp_userInfoVo.getGameOrderId())){
									MLog.d(TAG,"创建订单成功后-->V5服务端返回的游戏订单GameOrderId不成功订单成功，可能为null");
								}
								// Only the two order ids are merged in, so the token and ids from
								// login remain available to getBaiduPay.
								mBaiduUserInfoVo.setV5OrderId(temp_userInfoVo.getV5OrderId());
								mBaiduUserInfoVo.setGameOrderId(temp_userInfoVo.getGameOrderId());
								MLog.d(TAG,"创建订单成功后-->mBaiduUserInfoVo："+mBaiduUserInfoVo.toString());
								startPayAfterGetOrder(mContext);
							}

						} else {//创建订单失败
							MLog.d(TAG,"支付接口返回fail："+resultVO.message);
							if(mProgress!=null){
								ProgressUtil.dismiss(mProgress);
								mProgress=null;
							}
							// An order failure is reported with the same code 1 as a Baidu pay
							// failure.
							mPayCallBack.onPayCallback(1,resultVO.message);
						}
					}else{
						MLog.d(TAG,"接口传输不对，既不是登录也不是支付："+resultVO.message);
					}
				}
			}catch (Exception e){
				MLog.e(TAG,"网络异常，请稍后再试"+e.toString());
				requestFailed("网络异常，请稍后再试");
				ToastUtils.show(mActivity, "网络异常，请稍后再试");
			}
		}
		// An empty token marks the order request, whose failure goes to the pay callback; a login
		// request's failure goes to the login listener with the given message.
		private void requestFailed(String loginMessage){
			if(TextUtils.isEmpty(access_token)){
				mPayCallBack.onPayCallback(1,"网络异常，请稍后再试");
			}else{
				getUserListener().onLoginFailed(loginMessage,customParams);
			}
		}

		@Override
		public void urlRequestException(CallBackResult result) {
			this.isRunning = false;
			MLog.e(TAG,"urlRequestException"+
					result.url+","+result.param+","+result.backString);
			ToastUtils.show(mActivity, "网络异常，请稍后再试");
			requestFailed("亲，网络异常，请重新登录");
			if(mProgress!=null){
				ProgressUtil.dismiss(mProgress);
				mProgress=null;
			}
		}

	}
}
