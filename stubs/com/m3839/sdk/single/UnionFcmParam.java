/* Stand-in for the anti-addiction SDK (a sign-in service), written for this project: no account server; a network connection gives a user. */
package com.m3839.sdk.single;

public class UnionFcmParam {
    String mGameId;
    int mOrientation;

    public static class Builder {
        private final UnionFcmParam mParam = new UnionFcmParam();

        public Builder setGameId(String gameId) {
            mParam.mGameId = gameId;
            return this;
        }

        public Builder setOrientation(int orientation) {
            mParam.mOrientation = orientation;
            return this;
        }

        public UnionFcmParam build() {
            return mParam;
        }
    }
}
