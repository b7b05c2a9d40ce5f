/*
 * Listener that receives a success tag and error text on each call.
 */
package com.lordelin.skface.callbackinterface;

public interface UnBindFRMCallbackInterface {

    void UnBindFRMCallback(int SuccessTag, String errInfo);
}
