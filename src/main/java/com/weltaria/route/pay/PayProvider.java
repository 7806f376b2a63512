/*
 * Router-registered contract for a payment and store module, with no behaviour of its own. It
 * gathers hooks mirroring Android activity lifecycle, touch and result events; purchase, restore,
 * subscription and order queries, mostly keyed by product ID; order tracking and repair;
 * certification; and store or game-center navigation. Some calls answer through callback types,
 * while others return values directly. Init entry points exist for the Application, the start
 * activity, after privacy consent and after the first scene loads.
 */
package com.weltaria.route.pay;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;

import com.dbt.annotation.router.IProvider;
import com.weltaria.common.login.ThirdLogin;
import com.weltaria.route.pay.callback.CertificationDelegate;
import com.weltaria.route.pay.callback.GetFailedOrdersByPlatCallback;
import com.weltaria.route.pay.callback.GetFixOrdersByPlatCallback;
import com.weltaria.route.pay.callback.NewOrderInfoCallback;
import com.weltaria.route.pay.callback.ReportTestDeviceCallback;
import com.weltaria.route.pay.callback.StartRestoreStaticCallback;
import com.weltaria.route.pay.callback.SubscriptionResultCallback;
import com.weltaria.route.pay.callback.TrackPayResultToServerCallback;
import com.weltaria.route.pay.callback.TrackPlatPayResultToServerCallback;

public interface PayProvider extends IProvider {

    void init(Context context);

    /**
     * Overload of init that also hands a debug flag to the implementation.
     */
    void init(Context context, boolean isDebug);

    void onDestroy();

    void onResume();

    void onPause();

    void onStart();

    void onStop();

    /**
     * Receives a MotionEvent from the caller's touch dispatch; it returns void, so it cannot
     * report the event as consumed.
     */
    void dispatchTouchEvent(MotionEvent ev);

    boolean supportExit();

    boolean launcherByGameCenter();

    void launcherOnCreate(Intent intent);

    void thirdUserLogin(ThirdLogin login);

    void payShowEventStatic(String productId);

    void payClickEventStatic(String productId);

    void payFailEventStatic(String productId);

    void exit(Context context);

    int getServerStatusStatic(String productId);

    void fixOrderResultByPlatStatic(String priceCode, String orderID, String orderState);

    boolean isSupportPayStatic();

    void buyProductEventStatic(String productId, String extraPram);

    /**
     * Buy variant with a custom ID whose outcome arrives through the tracking callback rather than
     * a return value.
     */
    void buyProductStatic(String productId, String customId, TrackPlatPayResultToServerCallback trackPlatPayResultToServerCallback);

    void getSubscriptionResultStatic(String productId, String customId, SubscriptionResultCallback subscriptionResultCallback);

    /**
     * Same name as the callback variant above, but takes only the product ID and returns a String
     * synchronously.
     */
    String buyProductStatic(String productId);

    String restoreProductStatic(String productId);

    void manageSubscriptionStatic(String productId);

    void startRestoreStatic(StartRestoreStaticCallback callback);

    void getFailedOrdersByPlatStatic(GetFailedOrdersByPlatCallback callback);

    void getFixOrdersByPlatStatic(GetFixOrdersByPlatCallback callback);

    boolean hasUnFinishOrderStatic(String productId);

    boolean supportMsgPayStatic();

    boolean isShowBuyPriceMoreThen30Static();

    /**
     * Stores a status code together with an order ID; getPayStatusStatic below returns only the
     * int status.
     */
    void setPayStatusStatic(int status, String orderId);

    int getPayStatusStatic();

    void queryOrderfromServerStatic(String productId, int priceLevel);

    boolean queryUnFinishOrderFromServerStatic();

    void buySuccessCallBackFormUserStatic(String productId, TrackPayResultToServerCallback trackPayResultToServerCallback);

    /**
     * This and the next method return order IDs as a single String rather than as a collection.
     */
    String getAllUnFinishOrderIDStatic();

    String getAllFailedOrderIDStatic();

    String getProductNameStatic(String productId);

    String getProductInfoStatic(String productId);

    void loadProductInfoStatic(String productId);

    String getPlatKeyStatic();

    String getPayVarStatic();

    boolean isNeedResotreStatic();

    void newOrderInfoByGameStatic(String priceCode, String appPayID, NewOrderInfoCallback newOrderInfoCallback);

    void onRestoreAdsStatic();

    void onRestoreVideoAdsStatic();

    void onRemoveAdsStatic();

    void onRemoveVideoAdsStatic();

    void reportTestDevice(ReportTestDeviceCallback reportTestDeviceCallback);

    boolean canJumpStoreComment();

    int getMarketType();

    void gameCenterStatic();

    boolean isLimitPay();

    void initInApplication(Application application);

    void initInStartAct(Context ctx);

    void initAfterPrivacy(Context ctx);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void startCertification(CertificationDelegate delegate);

    void startCertification(CertificationDelegate delegate, int delayShowCnt);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    boolean needCertification(boolean useTime);

    void jumpStoreComment();

    void jumpLeisureSubject();

    void jumpGameRecommendStatic();

    void jumpGameCenter();

    /**
     * Init hook for the point when the game's first scene has finished loading.
     */
    void initInGameFirstSceneLoadEnd(Context ctx);
}
