/* Stand-in for the anti-addiction SDK (a sign-in service), written for this project: no account server; a network connection gives a user. */
package com.m3839.sdk.single;

public interface UnionV2FcmListener {
    void onSucceed(UnionFcmUser fcmUser);

    void onFailed(int code, String msg);
}
