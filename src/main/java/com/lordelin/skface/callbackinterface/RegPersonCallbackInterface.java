/*
 * Two-method listener: one takes free-text progress, the other a success value with name and
 * person ID.
 */
package com.lordelin.skface.callbackinterface;

/**
 * 人员注册回调接口
 */
public interface RegPersonCallbackInterface {

    void RegPersonProgressInfoCallback(String ProgressInfo);
    void RegPersonStateCallback(int success, String Name, String PersonID);
}
