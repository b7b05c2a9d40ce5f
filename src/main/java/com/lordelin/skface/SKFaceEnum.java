/*
 * Holds nested enums inside an otherwise empty class; PersonEvent's deprecated constants come
 * last, so removing them would not shift earlier ordinals.
 */
package com.lordelin.skface;

public class SKFaceEnum {

    public enum PersonEvent
    {
        PERSON_ENTER,
        PERSON_LEAVE,
        FRM_SYNC,                           //人脸信息与后台同步信息回调
        REGISTERD_TOTAL,

        @Deprecated
        NETWORK_DB_SYNC_PROGRESS,
        @Deprecated
        NETWORK_DB_REGISTERD_PERSON_NUM
    }

    @Deprecated
    public enum SKFaceAttributeFunName{
        @Deprecated
        SKFACE_GET_DEVICEUNIQUEID,

    }



}
