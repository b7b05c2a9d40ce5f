/*
 * Single-method listener that receives its result as a string.
 */
package com.lordelin.skface.callbackinterface;

public interface PersonLeaveCallbackInterface
{
    /**
     *  人员离开回调接口，SDK检测到有人员离开时进行回调
     */
    void PersonLeaveCallback(String result);
}
