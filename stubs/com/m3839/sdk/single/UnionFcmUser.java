/* Stand-in for the anti-addiction SDK (a sign-in service), written for this project: no account server; a network connection gives a user. */
package com.m3839.sdk.single;

public class UnionFcmUser {
}
