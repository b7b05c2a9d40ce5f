/*
 * Deprecated listener that receives a single integer count on each call.
 */
package com.lordelin.skface.callbackinterface;

/**
 * 已注册人员数目回调接口，随着数据库新增人员而变化
 */
@Deprecated
public interface NetRegisteredPersonNumCallbackInterface
{
    @Deprecated
    void NetRegisteredPersonNumCallback(int Num);
}
