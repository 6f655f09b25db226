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
        initBaseSDK(context);
        scontext = context;
        ProxySDK.getInstance().setActivityCallback(activityCallback);
        // Umeng
        UMConfigure.init(context, getUmeng_appkey(), getUmeng_appchannel(), UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setScenarioType(context, MobclickAgent.EScenarioType.E_UM_GAME);
        // 设置是否显示日志
        UMConfigure.setLogEnabled(true);
        UMGameAgent.init(context);

        Matrix.setActivity(context, mSDKCallback,false);
    }

    protected CPCallBackMgr.MatrixCallBack mSDKCallback = new CPCallBackMgr.MatrixCallBack() {
        @Override
        public void execute(Context context, int funcType, String funcParams) {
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

    protected void doSdkSwitchAccount(boolean paramBoolean) {
        Intent localIntent = getSwitchAccountIntent(paramBoolean);
        IDispatcherCallback localIDispatcherCallback = mAccountSwitchCallback;
        Matrix.invokeActivity(scontext, localIntent,localIDispatcherCallback);
    }

    private Intent getSwitchAccountIntent(boolean paramBoolean){
        Intent localIntent = new Intent(scontext, ContainerActivity.class);
        localIntent.putExtra("screen_orientation", paramBoolean);
        localIntent.putExtra("function_code",
                258);
        return localIntent;
    }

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
        ProxySDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                doSdkQuit(isLandScape);
            }
        });
    }

    protected void doSdkQuit (boolean paramBoolean){
        int funcType = 2050;
        Bundle localBundle = new Bundle();
        localBundle.putBoolean("screen_orientation", paramBoolean);
        localBundle.putString("ui_background_pictrue", "");
        localBundle.putInt("function_code",funcType);
        Intent localIntent = new Intent(scontext, ContainerActivity.class);
        localIntent.putExtras(localBundle);
        Matrix.invokeActivity(scontext, localIntent, mQuitCallback);

    }

    private IDispatcherCallback mQuitCallback = new IDispatcherCallback() {
        @Override
        public void onFinished(String data) {
            try {
                JSONObject jsonRes = new JSONObject(data);
                int which = jsonRes.optInt("which", -1);
                jsonRes.optString("label");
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
            if (TextUtils.isEmpty(data)) {
                return;
            }
            boolean isHasJson = false;
            try {
                JSONObject json = new JSONObject(data);

                isHasJson = true;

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
    static ScreenOrientation orientation = ProxySDK.getInstance().getOrientation();
    static boolean isLandScape = (orientation==ScreenOrientation.LANDSCAPE);
    static Activity scontext;

    public static QihooPayInfo getQihooPayInfo(int func,PayParams data) {
        QihooPayInfo qihooPayInfo = new QihooPayInfo();

        qihooPayInfo.setMoneyAmount(data.getPrice()+"");
        qihooPayInfo.setProductName(data.getProductName());
        qihooPayInfo.setProductId("100");
        qihooPayInfo.setAppName(Constants.appName);
        return qihooPayInfo;
    }

    protected static Intent getPayIntent(boolean paramBoolean,
                                         QihooPayInfo paramPayInfo, int paramInt){
        Bundle localBundle = new Bundle();
        localBundle.putBoolean("screen_orientation", paramBoolean);
        localBundle.putString("qihoo_user_id",
                paramPayInfo.getQihooUserId());
        localBundle.putString("amount", paramPayInfo.getMoneyAmount());
        localBundle.putString("product_name", paramPayInfo.getProductName());
        localBundle.putString("product_id", paramPayInfo.getProductId());
        localBundle.putString("notify_uri", paramPayInfo.getNotifyUri());
        localBundle.putString("app_name", paramPayInfo.getAppName());
        localBundle.putString("app_user_name", paramPayInfo.getAppUserName());
        localBundle.putString("app_user_id", paramPayInfo.getAppUserId());
        localBundle.putString("app_ext_1", paramPayInfo.getAppExt1());
        localBundle.putString("app_ext_2", paramPayInfo.getAppExt2());
        localBundle.putString("app_order_id", paramPayInfo.getAppOrderId());
        localBundle.putInt("function_code", paramInt);
        Intent localIntent = new Intent(scontext, ContainerActivity.class);
        localIntent.putExtras(localBundle);
        return localIntent;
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
