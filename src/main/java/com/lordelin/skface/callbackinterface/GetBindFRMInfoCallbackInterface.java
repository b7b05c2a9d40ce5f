/*
 * Listener with one method that takes a success tag and a status string.
 */
package com.lordelin.skface.callbackinterface;

public interface GetBindFRMInfoCallbackInterface {

    void GetBindFRMInfoCallback(int SuccessTag, String Status);
}
