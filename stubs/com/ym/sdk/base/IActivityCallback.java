package com.ym.sdk.base;

/**
 * Stand-in for the game SDK's activity callback: a plug-in registers one with YMSDK.
 */
public interface IActivityCallback {
}
