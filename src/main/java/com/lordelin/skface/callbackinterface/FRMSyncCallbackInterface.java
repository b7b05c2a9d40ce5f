/*
 * Single-method listener that receives a sync tag and an error code.
 */
package com.lordelin.skface.callbackinterface;

public interface FRMSyncCallbackInterface {

    void FRMSyncCallback(int SynTag,int errCode);
}
