/*
 * Bridges the proxy layer to the Matrix game SDK and Umeng analytics. initSDK loads the config,
 * keeps the activity in the static scontext, registers a lifecycle listener with ProxySDK, starts
 * Umeng and hands Matrix its event callback. Pay, quit and account switch each build a
 * ContainerActivity intent whose function_code extra selects the screen, and launch it through
 * Matrix.invokeActivity. Results come back as JSON strings to IDispatcherCallback objects and are
 * forwarded to ProxySDK.onCallBack as numeric codes. initSDK must run first, because every intent
 * is built from scontext.
 */
package com.dravavik.mixsdk.qihu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.qihoo.gamecenter.sdk.activity.ContainerActivity;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.qihoo.gamecenter.sdk.protocols.CPCallBackMgr;
import com.dravavik.mixsdk.BaseProxySDK;
import com.dravavik.mixsdk.ProxySDK;
import com.dravavik.mixsdk.bean.PayParams;
import com.dravavik.mixsdk.bean.ScreenOrientation;
import com.dravavik.mixsdk.listener.IActivityListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;

import org.json.JSONException;
import org.json.JSONObject;

public class QihuSDK extends BaseProxySDK {

    /**
     * Created lazily. The second null check inside the shared lock stops two threads that both saw
     * null from each constructing an instance.
     */
    public static QihuSDK getInstance(){
        if (null == instance) {
            synchronized (lock) {
                if (null == instance) {
                    instance = new QihuSDK();
                }
            }
        }
        return instance;
    }

    public void initSDK(Activity context) {
        // Runs first so that getUmeng_appkey and getUmeng_appchannel hold config values before
        // UMConfigure.init reads them.
        initBaseSDK(context);
        scontext = context;
        // Lets ProxySDK forward host activity events, including onCreate, which is what marks this
        // SDK as inited.
        ProxySDK.getInstance().setActivityCallback(activityCallback);
        // Umeng
        UMConfigure.init(context, getUmeng_appkey(), getUmeng_appchannel(), UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setScenarioType(context, MobclickAgent.EScenarioType.E_UM_GAME);
        // 设置是否显示日志
        UMConfigure.setLogEnabled(true);
        UMGameAgent.init(context);

        // From here on, Matrix reports its events through mSDKCallback.
        Matrix.setActivity(context, mSDKCallback,false);
    }

    protected CPCallBackMgr.MatrixCallBack mSDKCallback = new CPCallBackMgr.MatrixCallBack() {
        @Override
        public void execute(Context context, int funcType, String funcParams) {
            // Only funcType 258 is acted on, by opening the account switch screen. All other
            // values are ignored.
            switch (funcType){
                // account switched
                case 258: {
                    doSdkSwitchAccount(isLandScape);
                }
                    break;
            }
        }
    };

    /** 切换账号的事件回调接口 */
    private IDispatcherCallback mAccountSwitchCallback = new IDispatcherCallback() {
        @Override
        public void onFinished(String data) {
            if (isCancelLogin(data)) return;
        }
    };

    protected void doSdkSwitchAccount(boolean landscape) {
        Intent intent = getSwitchAccountIntent(landscape);
        Matrix.invokeActivity(scontext, intent,mAccountSwitchCallback);
    }

    private Intent getSwitchAccountIntent(boolean landscape){
        Intent intent = new Intent(scontext, ContainerActivity.class);
        intent.putExtra("screen_orientation", landscape);
        // The same function code that mSDKCallback reacts to, so the container opens the matching
        // screen.
        intent.putExtra("function_code",
                258);
        return intent;
    }

    /**
     * Returns true when errno equals RESULT_LOGIN_ERROR or is absent, because optInt falls back to
     * -1. Data that fails to parse returns false.
     */
    private boolean isCancelLogin(String data) {
        try {
            JSONObject jsonRes = new JSONObject(data);
            if (RESULT_LOGIN_ERROR==jsonRes.optInt("errno",RESULT_LOGIN_ERROR)) {
                return true;
            }
        } catch (Exception e) {}
        return false;
    }


    // 退出
    public void exit(Activity context){
        // Posted through ProxySDK to the main thread, because it starts an activity.
        ProxySDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                doSdkQuit(isLandScape);
            }
        });
    }

    protected void doSdkQuit (boolean landscape){
        int funcType = 2050;
        Bundle bundle = new Bundle();
        bundle.putBoolean("screen_orientation", landscape);
        bundle.putString("ui_background_pictrue", "");
        bundle.putInt("function_code",funcType);
        Intent intent = new Intent(scontext, ContainerActivity.class);
        intent.putExtras(bundle);
        // The user's choice on the quit screen arrives later in mQuitCallback.
        Matrix.invokeActivity(scontext, intent, mQuitCallback);

    }

    private IDispatcherCallback mQuitCallback = new IDispatcherCallback() {
        @Override
        public void onFinished(String data) {
            try {
                JSONObject jsonRes = new JSONObject(data);
                // which 0 does nothing. Any other value, including a missing key (-1), sends code
                // 111 to ProxySDK. A parse failure is only printed, with no callback.
                int which = jsonRes.optInt("which", -1);
                switch (which) {
                    case 0:
                        break;
                    default:
                        ProxySDK.getInstance().onCallBack(111,null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    //支付
    public void pay(Activity context,PayParams data){
        // Kept in a static so the static mPayCallback can read the extension and price. A second
        // pay before the first result arrives replaces it.
        sPayParams = data;
        int curFunc = 1025;
        QihooPayInfo info = getQihooPayInfo(curFunc,data);
        Intent payIntent = getPayIntent(isLandScape,info,curFunc);
        payIntent.putExtra("function_code", curFunc);
        Matrix.invokeActivity(scontext, payIntent, mPayCallback);
    }

    protected static IDispatcherCallback mPayCallback = new IDispatcherCallback(){
        @Override
        public void onFinished(String data) {
            // Empty or null data returns with no callback at all, so the caller is never told the
            // outcome.
            if (TextUtils.isEmpty(data)) {
                return;
            }
            boolean isHasJson = false;
            try {
                JSONObject json = new JSONObject(data);

                isHasJson = true;

                // optInt defaults to 0, so a response with no error_code key takes the case 0
                // branch. Codes 0 and -2 send 120 with the order extension; every other code sends
                // 121 with the code itself, e.g. {"error_code":1} gives onCallBack(121, 1).
                int errorCode = json.optInt("error_code");
                switch (errorCode) {
                    case 0:
                        ProxySDK.getInstance().onCallBack(120,sPayParams.getExtension());
                        //上传友盟
                        UMGameAgent.pay(Double.valueOf(sPayParams.getPrice()/100), 1, 2);
                        break;
                    case -1:
                        ProxySDK.getInstance().onCallBack(121,errorCode);
                        break;
                    case -2:
                        ProxySDK.getInstance().onCallBack(120,sPayParams.getExtension());
                        //上传友盟
                        UMGameAgent.pay(Double.valueOf(sPayParams.getPrice()/100), 1, 2);
                        break;
                    case 1:
                        ProxySDK.getInstance().onCallBack(121,errorCode);
                        break;
                    case 4009911:
                    case 4010201:
                        ProxySDK.getInstance().onCallBack(121,errorCode);
                        break;
                    default:
                        ProxySDK.getInstance().onCallBack(121,errorCode);
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // isHasJson stays false only when parsing threw, so malformed data yields one 121 with
            // null. Well-formed data has already produced exactly one callback in the switch.
            if (!isHasJson) {
                ProxySDK.getInstance().onCallBack(121,null);
            }
        }
    };

    public static QihuSDK instance;
    private QihuSDK(){}

    /**
     * 用于切换账号回调场景
     */
    protected static final int RESULT_LOGIN_ERROR = -1;
    static PayParams sPayParams;
    /**
     * Evaluated once, when the class is first loaded, so isLandScape does not follow later
     * orientation changes in ProxySDK.
     */
    static ScreenOrientation orientation = ProxySDK.getInstance().getOrientation();
    static boolean isLandScape = (orientation==ScreenOrientation.LANDSCAPE);
    static Activity scontext;

    /**
     * The amount is the price as a decimal string, e.g. 600 becomes "600", and the product id is
     * always "100". User, notify URI, extension and order fields are not set here.
     */
    public static QihooPayInfo getQihooPayInfo(int func,PayParams data) {
        QihooPayInfo qihooPayInfo = new QihooPayInfo();

        qihooPayInfo.setMoneyAmount(data.getPrice()+"");
        qihooPayInfo.setProductName(data.getProductName());
        qihooPayInfo.setProductId("100");
        qihooPayInfo.setAppName(Constants.appName);
        return qihooPayInfo;
    }

    /**
     * Copies every QihooPayInfo field into the extras under fixed keys, including fields that
     * getQihooPayInfo leaves unset.
     */
    protected static Intent getPayIntent(boolean landscape,
                                         QihooPayInfo payInfo, int functionCode){
        Bundle bundle = new Bundle();
        bundle.putBoolean("screen_orientation", landscape);
        bundle.putString("qihoo_user_id",
                payInfo.getQihooUserId());
        bundle.putString("amount", payInfo.getMoneyAmount());
        bundle.putString("product_name", payInfo.getProductName());
        bundle.putString("product_id", payInfo.getProductId());
        bundle.putString("notify_uri", payInfo.getNotifyUri());
        bundle.putString("app_name", payInfo.getAppName());
        bundle.putString("app_user_name", payInfo.getAppUserName());
        bundle.putString("app_user_id", payInfo.getAppUserId());
        bundle.putString("app_ext_1", payInfo.getAppExt1());
        bundle.putString("app_ext_2", payInfo.getAppExt2());
        bundle.putString("app_order_id", payInfo.getAppOrderId());
        bundle.putInt("function_code", functionCode);
        Intent intent = new Intent(scontext, ContainerActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    private QihooPayInfo getQihooPay(PayParams data){
        QihooPayInfo qihooPayInfo = new QihooPayInfo();
        qihooPayInfo.setQihooUserId(null);
        qihooPayInfo.setMoneyAmount(data.getPrice()+"");
        qihooPayInfo.setExchangeRate("1");
        qihooPayInfo.setProductName(data.getProductName());
        qihooPayInfo.setProductId("100");
        qihooPayInfo.setNotifyUri("http://mgame.360.cn/gamecp/status");
        qihooPayInfo.setAppName(Constants.appName);
        qihooPayInfo.setAppUserId("1888");
        qihooPayInfo.setAppOrderId("");
        return qihooPayInfo;
    }

    // activity生命周期回调
    private IActivityListener activityCallback = new IActivityListener() {

        @Override
        public void onStart(Activity activity) {
            Matrix.onStart(activity);
        }

        @Override
        public void onRestart(Activity activity) {
            Matrix.onRestart(activity);
        }

        @Override
        public void onPause(Activity activity) {
            MobclickAgent.onPause(activity);
            Matrix.onPause(activity);
        }

        @Override
        public void onNewIntent(Intent intent) {
            // Uses the stored scontext rather than an activity argument, since none is passed
            // here.
            Matrix.onNewIntent(scontext,intent);
        }

        @Override
        public void onStop(Activity activity) {
            Matrix.onStop(activity);
        }

        @Override
        public void onDestroy(Activity activity) {
            Matrix.destroy(activity);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode,
                                     Intent data) {
            Matrix.onActivityResult(scontext, requestCode, resultCode, data);
        }

        @Override
        public void onCreate(Activity activity) {
            // The only place isInited becomes true, so QihuUser.isInited() stays false until the
            // host onCreate is forwarded. Code 100 then tells ProxySDK that init finished.
            isInited = true;
            ProxySDK.getInstance().onCallBack(100,null);
        }

        @Override
        public void onResume(Activity activity) {
            MobclickAgent.onResume(activity);
            Matrix.onResume(activity);
        }

        @Override
        public void onBackPressed(Activity activity) {
        }
    };
}
