/*
 * Single-method listener that receives a success tag and status text.
 */
package com.lordelin.skface.callbackinterface;

/**
 * 人脸识别信息接口表
 */
public interface BindFRMCallbackInterface {

    void BindFRMCallback(int SuccessTag, String Status);
}
