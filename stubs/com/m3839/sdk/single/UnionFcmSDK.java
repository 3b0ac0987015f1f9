/* Stand-in for the anti-addiction SDK (a sign-in service), written for this project: no account server; a network connection gives a user. */
package com.m3839.sdk.single;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Answers init later on the main thread: a user when a network is connected, else a failure.
 */
public class UnionFcmSDK {

    public static void init(final Activity activity, UnionFcmParam param, final UnionV2FcmListener listener) {
        Log.i("UnionFcmSDK", "防沉迷初始化 gameId=" + param.mGameId + " orientation=" + param.mOrientation);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                NetworkInfo info = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
                        .getActiveNetworkInfo();
                if (info != null && info.isConnected()) {
                    listener.onSucceed(new UnionFcmUser());
                } else {
                    listener.onFailed(-1, "网络未连接");
                }
            }
        });
    }
}
