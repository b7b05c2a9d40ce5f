/*
 * Deprecated listener that is given a progress value and a total count.
 */
package com.lordelin.skface.callbackinterface;

/**
 *  网络数据库同步进度回调会监听
 */
@Deprecated
public interface NetDBSyncProCallbackInterface
{
    @Deprecated
    void NetDBSyncProCallback(int Progress,int TotalNum);
}
