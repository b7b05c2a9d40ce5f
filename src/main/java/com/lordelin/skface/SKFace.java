/*
 * Wraps the native "SKFace" library for face detection and recognition, person registration,
 * device binding and sync events. Call order matters: SKFaceInitSDK sets two static readiness
 * flags, one from the native return value and one from the asynchronous init callback's code. The
 * video and detection entry points check both flags. SKFaceVideoTrackInit caches the frame size
 * that SKFaceStartRegPerson later uses to clamp the registration region, and SKFaceSetYUVFormat
 * stores the format passed with each frame. Most other methods check or normalize their arguments
 * and then delegate to a matching private native method.
 */
package com.lordelin.skface;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.lordelin.skface.callbackinterface.BindFRMCallbackInterface;
import com.lordelin.skface.callbackinterface.FRMSyncCallbackInterface;
import com.lordelin.skface.callbackinterface.FaceDetectCallbackInterface;
import com.lordelin.skface.callbackinterface.GetBindFRMInfoCallbackInterface;
import com.lordelin.skface.callbackinterface.NetDBSyncProCallbackInterface;
import com.lordelin.skface.callbackinterface.NetRegisteredPersonNumCallbackInterface;
import com.lordelin.skface.callbackinterface.PersonEnterCallbackInterface;
import com.lordelin.skface.callbackinterface.PersonLeaveCallbackInterface;
import com.lordelin.skface.callbackinterface.RegPersonCallbackInterface;
import com.lordelin.skface.callbackinterface.RegisteredPersonTotalCallbackInterface;
import com.lordelin.skface.callbackinterface.SDKInitCallbackInterface;
import com.lordelin.skface.callbackinterface.UnBindFRMCallbackInterface;
import com.lordelin.skface.model.DevicePersonStructure;
import com.lordelin.skface.skutils.SKFaceCodeMsg;
import com.lordelin.skface.skutils.SKUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Camera size, video settings, YUV format and the registration timer belong to each instance. The
 * readiness flags and the last registration code are static, so every instance sees the state left
 * by whichever instance ran init or registration last.
 */
public class SKFace {
    private final String Tag = "SKFaceLog";
    private Context mContext;
    private String mApiKey;
    private String mApiSecret;

    /**
     * Becomes true only when the latest SKFaceInitSDK call with a non-empty key and secret got
     * true from native. An empty key or secret leaves it as it was. SKFaceGetSDKVersion checks
     * only this flag.
     */
    private static boolean sdkStateFlag = false;
    /**
     * Set only inside the init callback wrapper: true for code 0, false for any other code. The
     * video and detection methods need both flags, so they return false or null until that
     * asynchronous callback has reported success.
     */
    private static boolean sdkAuthorizationStateFlag = false;

    /**
     * Written only by SKFaceVideoTrackInit, after its checks pass. Width and height are the bounds
     * for the registration region, and they stay 0 if that method never got past its checks.
     */
    private int cameraWidth;
    private int cameraHeight;
    private int videoModel;
    private boolean videoMirroring;
    private int videoAngelRotation;

    public SKFace(Context MContext) {
        mContext = MContext;
    }

    /**
     * 初始化SDK
     * @param ApiKey 申请的Api
     * @param ApiSecret 申请的Api秘钥
     * @param SdkInitCallback SDK初始化回调，初始化结果异步返回{@link SDKInitCallbackInterface}
     * @return  true:  初始化SDK参数接收成功，接下来交给内部线程执行初始化
     *          false: 初始化SDK参数接收失败
     */
    public boolean SKFaceInitSDK(String ApiKey, String ApiSecret, final SDKInitCallbackInterface SdkInitCallback) {
        // When either key is empty, this returns false without calling native, and neither static
        // flag changes.
        boolean sdkInitState = false;
        if (!TextUtils.isEmpty(ApiKey) && !TextUtils.isEmpty(ApiSecret)) {
            this.mApiKey = ApiKey;
            this.mApiSecret = ApiSecret;
            String OSVer = "Android" + Build.VERSION.RELEASE;
            String DeviceName = Build.MODEL;
            // Native receives a wrapper rather than the caller's callback, so the authorization
            // flag is updated before the caller is notified. A later init that reports a non-zero
            // code clears an earlier authorization.
            sdkInitState = SKFace_InitSDK(mApiKey, mApiSecret, OSVer, DeviceName, SKFaceSDK_Jar_VERSION, new SDKInitCallbackInterface() {
                @Override
                public void SDKInitCallback(int Code, String Msg) {
                    if(Code == 0) sdkAuthorizationStateFlag = true;
                    else sdkAuthorizationStateFlag = false;
                    Msg = SKUtils.decodeUnicode(Msg);
                    SdkInitCallback.SDKInitCallback(Code, Msg);
                }
            });
            // Records whether native accepted the parameters synchronously; authorization arrives
            // separately through the callback above.
            if (sdkInitState) sdkStateFlag = true;
            else sdkStateFlag = false;
        }
        return sdkInitState;
    }

    /**
     * 释放SDK
     */
    public void SKFaceReleaseSDK() {
        // Neither static readiness flag is changed here.
        SKFace_ReleaseSDK();
    }

    /**
     * 设置服务器接口地址
     * @param ServerURL 服务器接口地址
     * @return true or false
     */
    @Deprecated
    private boolean SKFaceSetServer(String ServerURL) {
        // An empty URL is rejected before native is reached.
        if (TextUtils.isEmpty(ServerURL)) {
            return false;
        }
        return SKFace_SetServer(ServerURL);
    }

    /**
     * 绑定设备
     * @param BindCode 添加设备后获得的绑定码
     * @param BindFRMCallback 绑定结果回调，绑定结果异步返回{@link BindFRMCallbackInterface}
     * @return  true 绑定设备参数接收成功，接下来交给内部线程执行绑定设备任务
     *          false 绑定设备参数接收失败
     */
    public boolean SKFaceBindFRM(String BindCode, BindFRMCallbackInterface BindFRMCallback) {
        // There is no Java-side check; the bind code and the caller's own callback go straight to
        // native.
        return SKFace_BindFRM(BindCode, BindFRMCallback);
    }

    /**
     * 解绑设备
     * @param UnBindFRMCallback 回调接口{@link UnBindFRMCallbackInterface}
     */
    public void SKFaceUnBindFRM(UnBindFRMCallbackInterface UnBindFRMCallback) {
        SKFace_UnBindFRM(UnBindFRMCallback);
    }

    /**
     * 查询是否存在拥有该BindCode的设备，并查询该设备绑定状态，结果为异步返回
     * @param BindCode 添加设备后获得的绑定码
     * @param GetBindFRMInfoCallback 回调接口{@link GetBindFRMInfoCallbackInterface} 该BC码对应设备的所处的绑定状态
     * @return true 设备的BindCode有效,且获得绑定信息，之后在回调 BC码返回的绑定设备状态
     *         false 设备的BindCode无效
     */
    public boolean SKFaceGetBindFRMInfo(String BindCode, GetBindFRMInfoCallbackInterface GetBindFRMInfoCallback) {
        return SKFace_GetBindFRMInfo(BindCode, GetBindFRMInfoCallback);
    }

    /**
     * 获取当前绑定的设备信息
     * @return 返回绑定设备返回的结果
     */
    public String SKFaceGetDeviceBindInfo() {
        return SKFace_GetDeviceBindInfo();
    }

    /**
     * 监听，注册对应事件回调，包含6个事件
     * @param EventName {@link SKFaceEnum.PersonEvent}
     * @param EventCallback 事件名对应的事件回调
     * @return 返回事件注册状况
     */
    public boolean SKFaceRegisterEvent(SKFaceEnum.PersonEvent EventName, Object EventCallback) {
        // Stays false unless a case below matches. A null event or callback returns before
        // anything is registered.
        boolean RegisterEventState = false;
        if (EventName == null || EventCallback == null) {
            return RegisterEventState;
        }
        // Each case requires the callback to implement the interface for that event. A mismatch
        // registers nothing and returns false; for example, PERSON_LEAVE with a
        // PersonEnterCallbackInterface fails.
        switch (EventName) {
            case PERSON_ENTER:
                if (EventCallback instanceof PersonEnterCallbackInterface) {
                    final PersonEnterCallbackInterface personEnterCallbackInterface = (PersonEnterCallbackInterface) EventCallback;
                    // Native holds a new forwarding wrapper, not the caller's object. Registering
                    // the same event again hands native a fresh wrapper.
                    SKFace_PersonEnterCallback(new PersonEnterCallbackInterface() {
                        @Override
                        public void PersonEnterCallback(String personEnterInfo) {
                            personEnterCallbackInterface.PersonEnterCallback(personEnterInfo);
                        }
                    });
                    RegisterEventState = true;
                }
                break;
            case PERSON_LEAVE:
                if (EventCallback instanceof PersonLeaveCallbackInterface) {
                    final PersonLeaveCallbackInterface personLeaveCallbackInterface = (PersonLeaveCallbackInterface) EventCallback;
                    SKFace_PersonLeaveCallback(new PersonLeaveCallbackInterface() {
                        @Override
                        public void PersonLeaveCallback(String personLeaveInfo) {
                            personLeaveCallbackInterface.PersonLeaveCallback(personLeaveInfo);
                        }
                    });
                    RegisterEventState = true;
                }
                break;
            case NETWORK_DB_SYNC_PROGRESS:
                if (EventCallback instanceof NetDBSyncProCallbackInterface) {
                    final NetDBSyncProCallbackInterface netDBSyncProCallbackInterface = (NetDBSyncProCallbackInterface) EventCallback;
                    // This event and NETWORK_DB_REGISTERD_PERSON_NUM route to native methods
                    // marked deprecated, yet a matching registration still reports true.
                    SKFace_NetDBSyncProCallback(new NetDBSyncProCallbackInterface() {
                        @Override
                        public void NetDBSyncProCallback(int SyncPersonNum, int PersonTotal) {
                            netDBSyncProCallbackInterface.NetDBSyncProCallback(SyncPersonNum, PersonTotal);
                        }
                    });
                    RegisterEventState = true;
                }
                break;
            case NETWORK_DB_REGISTERD_PERSON_NUM:
                if (EventCallback instanceof NetRegisteredPersonNumCallbackInterface) {
                    final NetRegisteredPersonNumCallbackInterface netDBPersonNumCallbackInterface = (NetRegisteredPersonNumCallbackInterface) EventCallback;
                    SKFace_NetRegisteredPersonNumCallbackInterface(new NetRegisteredPersonNumCallbackInterface() {
                        @Override
                        public void NetRegisteredPersonNumCallback(int Num) {
                            netDBPersonNumCallbackInterface.NetRegisteredPersonNumCallback(Num);
                        }
                    });
                    RegisterEventState = true;
                }
                break;
            case FRM_SYNC:
                if (EventCallback instanceof FRMSyncCallbackInterface) {
                    final FRMSyncCallbackInterface frmSyncCallbackInterface = (FRMSyncCallbackInterface) EventCallback;
                    SKFace_FRMSyncCallback(new FRMSyncCallbackInterface() {
                        @Override
                        public void FRMSyncCallback(int SynchronizedPersonCount, int PersonTotal) {
                            frmSyncCallbackInterface.FRMSyncCallback(SynchronizedPersonCount, PersonTotal);
                        }
                    });
                    RegisterEventState = true;
                }
                break;
            case REGISTERD_TOTAL:
                if (EventCallback instanceof RegisteredPersonTotalCallbackInterface) {
                    final RegisteredPersonTotalCallbackInterface registeredPersonTotalCallbackInterface = (RegisteredPersonTotalCallbackInterface) EventCallback;
                    SKFace_RegisteredPersonTotalCallbackInterface(new RegisteredPersonTotalCallbackInterface() {
                        @Override
                        public void RegisteredPersonTotalCallback(int Total) {
                            registeredPersonTotalCallbackInterface.RegisteredPersonTotalCallback(Total);
                        }
                    });
                    RegisterEventState = true;
                }
                break;
        }
        return RegisterEventState;
    }


    /**
     * 设置视频流参数
     * @param Width 视频帧宽度
     * @param Height 视频帧高度
     * @param Model YUV与BGR24数据转换的算法模型，取值0~3，超出范围时按0处理
     * @param Mirroring 视频流是否需要镜像
     * @param AngelRotation 视频流旋转角度，取值0~3，超出范围时按0处理
     *                          0 不旋转
     *                          1 顺时针旋转90度
     *                          2 顺时针旋转180度
     *                          3 顺时针旋转270度
     * @param EnableMemory 是否开启内存机制
     * @return true 初始化成功
     *         false 初始化失败
     */
    public boolean SKFaceVideoTrackInit(int Width, int Height, int Model, boolean Mirroring, int AngelRotation, boolean EnableMemory) {
       // Rejects the call until init was accepted and its callback reported code 0. Nothing is
       // cached in that case.
       if (!sdkStateFlag || !sdkAuthorizationStateFlag) {
            return false;
        }
        // Zero is allowed. A width of 0 later clamps every registration StartX and Width to 0.
        if (Width < 0 || Height < 0) {
           return false;
       }
        // Out-of-range values are normalized rather than rejected; for example Model 5 becomes 0
        // and AngelRotation -1 becomes 0.
        if (Model < 0 || Model > 3) {
            Model = 0;
        }
        if (AngelRotation < 0 || AngelRotation > 3) {
            AngelRotation = 0;
        }
        // The values are cached before the native call, so they remain in place even if native
        // returns false.
        cameraWidth = Width;
        cameraHeight = Height;
        videoModel = Model;
        videoMirroring = Mirroring;
        videoAngelRotation = AngelRotation;
        return SKFace_VideoTrackInit(cameraWidth, cameraHeight, videoModel, videoMirroring, videoAngelRotation, EnableMemory);
    }


    /**
     * 是否开启陌生人短时内存机制
     * @param EnableMemory 是否开启 开启｜关闭
     * @return true  开启成功
     *         false  开启失败
     */
    @Deprecated
    public boolean SKFaceStrangerShortMemory(boolean EnableMemory) {
        return SKFace_StrangerShortMemory(EnableMemory);
    }

    /**
     * 是否开启内存机制
     * @param EnableMemory 内存机制 是|否
     * @return true 设置成功
     *         false 设置失败
     */
    public boolean SKFaceMemory(boolean EnableMemory) {
        return SKFace_FaceMemory(EnableMemory);
    }

    /**
     * 设置内存容量
     * @param Count 内存容量
     */
    public void SKFaceSetFaceMemoryCapacity(int Count) {
        // The count is passed to native without any range check.
        SKFace_SetFaceMemoryCapacity(Count);
    }

    /**
     * 设置视频帧YUV数据的格式
     * @param Format 0 或 1，其他值按1处理
     */
    private int YUVFormat = 1;
    /**
     * Starts as -1 from the static initializer and is reset to -1 by every terminal registration
     * outcome. Otherwise it holds the last prompt code, whether forwarded or suppressed, and
     * drives the repeat throttle.
     */
    private static int currRegCode;
    public void SKFaceSetYUVFormat(int Format) {
        // For example, 5 becomes 1. The stored value accompanies every later SKFaceVideoTrackYUV
        // call until it is changed.
        if (Format != 0 && Format != 1) {
            Format = 1;
        }
        YUVFormat = Format;
    }

    /**
     * 视频帧人脸检测
     * @param YUVData YUV数据
     * @param FaceDetectCallback 人脸检测结果接收回调 {@link FaceDetectCallbackInterface}
     */
    @Deprecated
    public void SKFaceVideoTrackYUV(byte[] YUVData, FaceDetectCallbackInterface FaceDetectCallback) {
        // The callback runs synchronously on the calling thread and receives null both when the
        // SDK is not ready and when the frame is null.
        if (!sdkStateFlag || !sdkAuthorizationStateFlag) {
            FaceDetectCallback.FaceDetectCallback(null);
            return;
        }
        if (YUVData == null) {
            FaceDetectCallback.FaceDetectCallback(null);
            return;
        }
        // Detection runs on the caller's thread, and the result is delivered before this method
        // returns.
        FaceStruct[] faceStructs = SKFace_FaceVideoTrackYUV(YUVData, YUVFormat);
        FaceDetectCallback.FaceDetectCallback(faceStructs);
        YUVData = null;
    }

    /**
     * Returns null for the same two conditions as the callback form. Otherwise it returns the
     * native result unchanged.
     */
    public FaceStruct[] SKFaceVideoTrackYUV(byte[] YUVData) {
        if (!sdkStateFlag || !sdkAuthorizationStateFlag) {
            return null;
        }
        if (YUVData == null) {
            return null;
        }
        return SKFace_FaceVideoTrackYUV(YUVData, YUVFormat);
    }

    /**
     * 图片中人脸检测
     *
     * @param BGR24Data              BGR24数据
     * @param Width                  BGR24数据宽度
     * @param Height                 BGR24数据高度
     * @param Model                  检测Model
     * @param AttributesModel        是否进行属性分析
     * @param FeatureModel           是否进行特征提取
     * @param KeyPointModel          是否进行关键点检测
     * @param FaceDetectCallback     人脸检测结果回调{@link FaceDetectCallbackInterface}
     */
    @Deprecated
    public void SKFaceImageDetect(byte[] BGR24Data, int Width, int Height, int Model, boolean AttributesModel, boolean FeatureModel, boolean KeyPointModel, FaceDetectCallbackInterface FaceDetectCallback) {
        // Width, Height and Model are not checked here; only readiness and a null buffer
        // short-circuit to a null callback.
        if (!sdkStateFlag || !sdkAuthorizationStateFlag) {
            FaceDetectCallback.FaceDetectCallback(null);
            return;
        }
        if (BGR24Data == null) {
            FaceDetectCallback.FaceDetectCallback(null);
            return;
        }
        FaceStruct[] faceStructs = SKFace_FaceImageDetect(BGR24Data, Width, Height, Model, AttributesModel, FeatureModel, KeyPointModel);
        FaceDetectCallback.FaceDetectCallback(faceStructs);
        BGR24Data = null;
    }
    /**
     * Return-value form of the detection above, with the same null conditions.
     */
    public FaceStruct[] SKFaceImageDetect(byte[] BGR24Data, int Width, int Height, int Model, boolean AttributesModel, boolean FeatureModel, boolean KeyPointModel) {
        if (!sdkStateFlag || !sdkAuthorizationStateFlag) {
            return null;
        }
        if (BGR24Data == null) {
            return null;
        }
        return SKFace_FaceImageDetect(BGR24Data, Width, Height, Model, AttributesModel, FeatureModel, KeyPointModel);
    }

    /**
     * 查看人员的信息
     * @param PersonID 人员workID
     * @return 对应workID的人员信息
     */
    public String SKFaceGetPersonInfo(String PersonID) {
        // An empty ID returns "" without calling native.
        if (TextUtils.isEmpty(PersonID)) {
            return "";
        }
        return SKFace_GetPersonInfo(PersonID);
    }

    /**
     * 对比两张人脸特征的相似度，两个人脸特征均为base64字符串格式
     *
     * @param FaceFeaA_Base64 人脸特征图片1的base64字段
     * @param FaceFeaB_Base64 人脸特征图片2的base64字段
     * @return 人脸相似度{@link FaceStruct}
     */
    @Deprecated
    public float SKFaceFeatureCompare(String FaceFeaA_Base64, String FaceFeaB_Base64) {
        // Empty input returns 0 and a negative native result is raised to 0. A 0 can therefore
        // mean missing input, a native failure or zero similarity; positive scores pass through
        // unchanged.
        if (TextUtils.isEmpty(FaceFeaA_Base64) || TextUtils.isEmpty(FaceFeaB_Base64)) {
            return 0F;
        }
        float compareRes = SKFace_FaceFeatureCompare(FaceFeaA_Base64, FaceFeaB_Base64);
        if (compareRes < 0) {
            compareRes = 0;
        }
        return compareRes;
    }

    /**
     * 对比两张人脸特征的相似度，两个人脸特征均为ByteArr格式
     * @param FaceFeaA 人脸特征图片1的特征数据
     * @param FaceFeaB 人脸特征图片2的特征数据
     * @return 人脸相似度
     */
    public float SKFaceFeatureCompare(byte[] FaceFeaA, byte[] FaceFeaB) {
        // Same rule for raw feature arrays: a null array or a negative native score gives 0.
        if (null == FaceFeaA || null == FaceFeaB) {
            return 0F;
        }
        float compareRes = SKFace_FaceFeatureCompare(FaceFeaA, FaceFeaB);
        if (compareRes < 0) {
            compareRes = 0;
        }
        return compareRes;
    }

    /**
     * 将一个ByteArr转换为一个Base64编码
     * @param ByteArr ByteArr原数据
     * @return  Base64编码
     */
    public String SKFaceByteArrToBase64Str(byte[] ByteArr) {
        // No null check is made before native.
        return SKFace_ByteArrToBase64Str(ByteArr);
    }

    /**
     * 将一个Base64编码转换为一个ByteArr
     * @param Base64Str Base64编码
     * @return ByteArr原数据
     */
    public byte[] SKFaceBase64StrToByteArr(String Base64Str) {
        return SKFace_Base64StrToByteArr(Base64Str);
    }

    /**
     * 开始注册人员
     * @param RegModel 取值-1、0、1、2，其他值按0处理
     * @param PersonName 人员的姓名
     * @param PersonSex 人员的性别 0表示性别未知 1表示性别为男 2表示性别为女
     * @param BirthYear 人员的生日-年
     * @param BirthMonth 人员的生日-月
     * @param BirthDay 人员的生日-日
     * @param DetailsInfo 人员的描述信息
     * @param GroupsID 人员的组信息
     * @param StartX 图片局部-x
     * @param StartY 图片局部-y
     * @param Width 图片局部-宽度
     * @param Height 图片局部-高度
     * @param RegPersonCallback 注册结果回调{@link RegPersonCallbackInterface}
     */
    private long time = 0;
    private int maxTime = 1000*15;
    public void SKFaceStartRegPerson(int RegModel, String PersonName, int PersonSex, int BirthYear, int BirthMonth, int BirthDay, String DetailsInfo, String GroupsID, int StartX, int StartY, int Width, int Height, final RegPersonCallbackInterface RegPersonCallback) {
        // For example, RegModel 3 becomes 0, while -1 is kept as given.
        if (RegModel != -1 && RegModel != 0 && RegModel != 1 && RegModel != 2) {
            RegModel = 0;
        }
        // Validation runs in this order: empty name, length, special characters, sex, birthday.
        // The first failure is reported synchronously with empty PersonInfo, and native
        // registration never starts. Length counts UTF-16 units, so a 20-character Chinese name
        // passes and 21 characters fail.
        if (TextUtils.isEmpty(PersonName)) {
            RegPersonCallback.RegPersonStateCallback(SKFaceCodeMsg.REG_PERSON_NAME_ERR, "姓名不能为空", "");
            return;
        }
        if (PersonName.length() > 20) {
            RegPersonCallback.RegPersonStateCallback(SKFaceCodeMsg.REG_PERSON_NAME_ERR, "姓名不能超过20字", "");
            return;
        }
        if (SKUtils.isContainSpecialCharacter(PersonName)) {
            RegPersonCallback.RegPersonStateCallback(SKFaceCodeMsg.REG_PERSON_NAME_ERR, "姓名不能包含特殊字符", "");
            return;
        }
        if (PersonSex != 0 && PersonSex != 1 && PersonSex != 2) {
            RegPersonCallback.RegPersonStateCallback(SKFaceCodeMsg.REG_PERSON_SEX_ERR, "无效的性别", "");
            return;
        }
        // An all-zero date means no birthday was given and becomes 1900-01-01 before the legality
        // check. A partly zero date such as 0/5/1 is not replaced and goes to isLegalTime as it
        // is.
        if(BirthYear == 0 && BirthMonth == 0 && BirthDay == 0) {
            BirthYear = 1900;
            BirthMonth = 1;
            BirthDay = 1;
        }
        if (!SKUtils.isLegalTime(BirthYear, BirthMonth, BirthDay)) {
            RegPersonCallback.RegPersonStateCallback(SKFaceCodeMsg.REG_PERSON_BIRTH_ERR, "无效的生日", "");
            return;
        }
        // An empty DetailsInfo becomes the literal text "null". A null GroupsID becomes "".
        if (TextUtils.isEmpty(DetailsInfo)) {
            DetailsInfo = "null";
        }
        if (TextUtils.isEmpty(GroupsID)) {
            GroupsID = "";
        }
        // Clamping StartX into 0..cameraWidth first guarantees that cameraWidth - StartX below is
        // never negative, because cameraWidth itself is never negative.
        if (StartX < 0) {
            StartX = 0;
        }
        if (StartX > cameraWidth) {
            StartX = cameraWidth;
        }
        if (StartY < 0) {
            StartY = 0;
        }
        if (StartY > cameraHeight) {
            StartY = cameraHeight;
        }
        if (Width < 0) {
            Width = 0;
        }
        // With cameraWidth 640, StartX 600 and Width 100, Width becomes 40. With StartX 700,
        // StartX clamps to 640 and Width to 0.
        if (StartX + Width > cameraWidth) {
            Width = cameraWidth - StartX;
        }
        if (Height < 0) {
            Height = 0;
        }
        // The same trimming applies vertically against cameraHeight.
        if (StartY + Height > cameraHeight) {
            Height = cameraHeight - StartY;
        }
        // The timer restarts here because the static currRegCode may still hold a prompt code from
        // an earlier session. If that code arrives first, it is held until 15 s after this line.
        time = System.currentTimeMillis();
        // Native reports to this wrapper, which translates messages and throttles repeats, so the
        // caller never sees the raw code stream.
        SKFace_StartRegPerson(RegModel, PersonName, PersonSex, BirthYear, BirthMonth, BirthDay, DetailsInfo, GroupsID, StartX, StartY, Width, Height, new RegPersonCallbackInterface() {
            @Override
            public void RegPersonStateCallback(int code, String msg, String PersonInfo) {
                // Terminal outcomes (success, the three validation codes, bad region, database
                // full) reset currRegCode to -1 and are always forwarded, so the next prompt after
                // one of them is reported at once.
                if (code == SKFaceCodeMsg.REG_PERSON_SUCCESS) {
                    currRegCode = -1;
                    RegPersonCallback.RegPersonStateCallback(SKFaceCodeMsg.REG_PERSON_SUCCESS, "注册成功", PersonInfo);
                } else if (code == SKFaceCodeMsg.REG_PERSON_NAME_ERR || code == SKFaceCodeMsg.REG_PERSON_BIRTH_ERR || code == SKFaceCodeMsg.REG_PERSON_SEX_ERR) {
                    currRegCode = -1;
                    RegPersonCallback.RegPersonStateCallback(code, msg, "");
                } else if (code == SKFaceCodeMsg.REG_POSITION_ERR) {
                    currRegCode = -1;
                    RegPersonCallback.RegPersonStateCallback(SKFaceCodeMsg.REG_POSITION_ERR, "注册有效区域信息有误", PersonInfo);
                } else if(code == SKFaceCodeMsg.REG_DB_SPACE_ERR) {
                    currRegCode = -1;
                    RegPersonCallback.RegPersonStateCallback(SKFaceCodeMsg.REG_DB_SPACE_ERR, "数据库容量不足", PersonInfo);
                }else {
                    // Known prompt codes get fixed text here. Any unlisted code keeps the native
                    // message.
                    switch (code) {
                        case SKFaceCodeMsg.REG_PERSON_IMAGE_QU_ERR:
                            msg = "图像质量低，请在明亮顺光环境中录入";
                            break;
                        case SKFaceCodeMsg.REG_PERSON_IMAGE_A_ERR:
                            msg = "人脸角度不准，请按照要求转动头部";
                            break;
                        case SKFaceCodeMsg.REG_PERSON_FEA_DIFF_ERR:
                            msg = "请勿录入不同人脸";
                            break;
                        case SKFaceCodeMsg.REG_PERSON_DIS_FAR_ERR:
                            msg = "请靠近摄像头一定距离";
                            break;
                        case SKFaceCodeMsg.REG_PERSON_DIS_NEAR_ERR:
                            msg = "请远离摄像头一定距离";
                            break;
                        case SKFaceCodeMsg.REG_PERSON_SAVE_ERR:
                            msg = "注册信息保存失败";
                            break;
                        case SKFaceCodeMsg.REG_FACE_ERR:
                            msg = "请正视摄像头";
                            break;
                    }
                    // 同一提示码持续出现时，每隔maxTime才回调一次
                    if(code == currRegCode){
                        // With maxTime 15000: the same code at t=0 is forwarded, at t=5 s it is
                        // suppressed, and at t=15 s it is forwarded again and the timer restarts.
                        if (System.currentTimeMillis() - time >= maxTime) {
                            RegPersonCallback.RegPersonStateCallback(code, msg, PersonInfo);
                            time = System.currentTimeMillis();
                        }
                    } else {
                        RegPersonCallback.RegPersonStateCallback(code, msg, PersonInfo);
                        time = System.currentTimeMillis();
                    }
                    // Updated even when the callback was suppressed, while time is not. The window
                    // therefore counts from the last forwarded prompt.
                    currRegCode = code;
                }
            }
            @Override
            public void RegPersonProgressInfoCallback(String RegisterProgressInfo) {
                // Progress info is forwarded every time, without throttling.
                RegPersonCallback.RegPersonProgressInfoCallback(RegisterProgressInfo);
            }
        });
    }

    /**
     * 停止注册人员
     * @return 底层返回的结果
     */
    public int SKFaceStopRegPerson() {
        // Neither currRegCode nor the timer is reset here.
        return SKFace_StopRegPerson();
    }

    /**
     * 设置人员姓名
     * @param PersonID 人员workID
     * @param PersonName 需要设置的姓名
     * @return -1 ID为空或姓名为空
     *         其他：底层返回的结果
     */
    public int SKFaceSetPersonName(String PersonID, String PersonName) {
        // -1 marks a Java-side rejection; anything else is native's own return value.
        if (TextUtils.isEmpty(PersonID)) { return -1; }
        if (TextUtils.isEmpty(PersonName)) { return -1; }
        return SKFace_SetPersonName(PersonID, PersonName);
    }

    /**
     * 设置人员性别
     * @param PersonID 人员workID
     * @param PersonSex 人员信息 1男2女
     * @return -1 ID为空或信息无效
     *         其他：底层返回的结果
     */
    public int SKFaceSetPersonSex(String PersonID,int PersonSex) {
        if (TextUtils.isEmpty(PersonID)) {
            return -1;
        }
        // Sex 0 (unknown) is accepted at registration but rejected here.
        if (PersonSex != 1 && PersonSex != 2) {
            return -1;
        }
        return SKFace_SetPersonSex(PersonID, PersonSex);
    }

    /**
     * 设置人员生日
     * @param PersonID 人员workID
     * @param BirthYear 人员生日-年
     * @param BirthMonth 人员生日-月
     * @param BirthDay 人员生日-日
     *
     * @return -1 ID为空或信息无效
     *         其他：底层返回的结果
     */
    public int SKFaceSetPersonBirthday(String PersonID,int BirthYear, int BirthMonth, int BirthDay) {
        if (TextUtils.isEmpty(PersonID)) {
            return -1;
        }
        // The all-zero default used at registration is not applied here; 0/0/0 goes straight to
        // isLegalTime.
        if(!SKUtils.isLegalTime(BirthYear, BirthMonth, BirthDay)) {
            return -1;
        }
        return SKFace_SetPersonBirthday(PersonID, BirthYear, BirthMonth, BirthDay);
    }

    /**
     * 设置人员DetailsInfo
     * @param PersonID 人员workID
     * @param DetailsInfo 人员DetailsInfo信息
     *
     * @return -1 ID为空
     *         其他：底层返回的结果
     */
    public int SKFaceSetPersonDetailsInfo(String PersonID,String DetailsInfo) {
        if (TextUtils.isEmpty(PersonID)) {
            return -1;
        }
        // Stores the same literal "null" that registration uses for empty details.
        if (TextUtils.isEmpty(DetailsInfo)) {
            DetailsInfo = "null";
        }
        return SKFace_SetPersonDetailsInfo(PersonID, DetailsInfo);
    }

    /**
     * 删除人员信息
     * @param PersonID 人员workID
     * @return -1 ID为空
     *         其他：底层返回的结果
     */
    public int SKFaceDelPerson(String PersonID) {
        if (TextUtils.isEmpty(PersonID)) {
            return -1;
        }
        return SKFace_DelPerson(PersonID);
    }

    /**
     *获取人员数量
     * @return 人员数量
     */
    @Deprecated
    public int SKFaceGetPersonDataBaseNum(){
        return SKFace_GetPersonDataBaseNum();
    }

    /**
     *获取人员数量、可添加人员上限
     * @return 底层返回的数值
     */
    public int SKFaceGetPersonDataBaseTotal() {
        return SKFace_GetPersonDataBaseTotal();
    }

    /**
     *查询人员列表
     * @param StartIndex 起始下标，从0开始
     * @param EndIndex   终止下标
     * @return 目标人员列表json字符串
     */
    public String SKFaceGetPersonList(int StartIndex, int EndIndex) {
        // For example, (0, 9) reaches native, equal indexes are allowed, and (5, 3) or (-1, 4)
        // return "" without calling native.
        if (StartIndex < 0 || EndIndex < 0 || StartIndex > EndIndex) {
            return "";
        }
        return SKFace_GetPersonList(StartIndex, EndIndex);
    }

    /**
     * 是否使用本地人脸文件夹
     * @param UseLocalFaceFolder 是否使用本地文件
     * @return true  设置成功
     *         false 设置失败
     */
    @Deprecated
    private boolean SKFaceUseLocalFaceFolder(boolean UseLocalFaceFolder) {
        return SKFace_UseLocalFaceFolder(UseLocalFaceFolder);
    }


    /**
     * 获取设备名称
     * @return 设备名称
     */
    public String SKFaceGetDeviceName() {
        return SKFace_GetDeviceName();
    }

    /**
     * 获取分组列表
     * @return 返回分组json列表数据，里面包含分组的树形结构嵌套列表内所有内容
     * */
    public String SKFaceGetDevicePersonStructure() {
        return SKFace_GetDevicePersonStructure();
    }

    /**
     * 根据树形嵌套json返回分层的数据
     * @return 返回组json列表数据，里面分层结构分层的标记PATH
     * */
    @Deprecated
    List<DevicePersonStructure> devicePersonStructureList = new ArrayList<>();
    /**
     * Flattens the nested group JSON into id/path pairs by recursion. Every level appends to the
     * field devicePersonStructureList, so each call's return value is that same shared list.
     */
    @Deprecated
    private List<DevicePersonStructure> getDevicePersonStructureList(String structureJson, String parentPath) {
        String GroupPath = "";

        try {
            JSONObject jsonObject = new JSONObject(structureJson);

            // An empty parentPath marks the root and yields "\". A child named A then gets "\A",
            // and a grandchild B under A gets "\A\B".
            if (TextUtils.isEmpty(parentPath)) {
                GroupPath = "\\";
            } else {
                if (parentPath.equals("\\")) {
                    GroupPath = parentPath + jsonObject.getString("name");
                } else {
                    GroupPath = parentPath + "\\" + jsonObject.getString("name");
                }
            }
            // getJSONArray throws JSONException when "children" is missing or not an array. The
            // catch below ends that branch after its path was computed.
            JSONArray jsonArray = jsonObject.getJSONArray("children");

            for (int i = 0; i < jsonArray.length(); i++) {
                // Each child is recorded before the recursion descends into it, so the list comes
                // out in pre-order.
                JSONObject childrenjsonObject = new JSONObject(jsonArray.get(i).toString());
                DevicePersonStructure personPath = new DevicePersonStructure();
                personPath.setId(childrenjsonObject.get("id").toString());
                if (GroupPath.equals("\\")) {
                    personPath.setPath("\\" + childrenjsonObject.get("name").toString());
                } else {
                    personPath.setPath(GroupPath + "\\" + childrenjsonObject.get("name").toString());
                }
                devicePersonStructureList.add(personPath);
                // The recursion passes this node's GroupPath as the parent and ignores the return
                // value, because all levels append to the same list.
                getDevicePersonStructureList(jsonArray.get(i).toString(), GroupPath);
            }
        } catch (JSONException e) {
            // An exception at any level is printed and the list is returned as filled so far.
            e.printStackTrace();
        }
        // The list is never cleared in this class, so a second call appends after the entries from
        // the first.
        return devicePersonStructureList;

    }

    /**
     * 将组的ID和组路径列表转换为json字符串
     * @param devicePersonStructureList 所有组的ID和组路径
     * @return 返回json字符串
     */
    @Deprecated
    private String GetDevicePersonStructureJson(List<DevicePersonStructure> devicePersonStructureList) {
        // Produces {"paths":[{"id":...,"path":...},...]}, in the list's order.
        JSONObject devicePersonStructureJsonObject = new JSONObject();
        // 创建JSONArray数组
        JSONArray jsonArray = new JSONArray();

        try {
            for (int i = 0; i < devicePersonStructureList.size(); i++) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("id", devicePersonStructureList.get(i).getId());
                jsonObject.put("path", devicePersonStructureList.get(i).getPath());
                jsonArray.put(jsonObject);
            }

            devicePersonStructureJsonObject.put("paths", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return devicePersonStructureJsonObject.toString();
    }

    /**
     * 将人员信息中的设备端ID转换为服务器端id
     * @param PersonLocalID 人员的本地ID
     * @return 返回转换后的服务器Id
     */
    public String SKFacePersonLocalID2ServerID(String PersonLocalID) {
        // An empty ID returns "" without calling native.
        if (TextUtils.isEmpty(PersonLocalID)) {
            return "";
        }
        return SKFace_PersonLocalID2ServerID(PersonLocalID);
    }

    /**
     *   Jar包的版本号
     */
    private final String SKFaceSDK_Jar_VERSION="Va0.1.12";
    /**
     * 该标签用于显示Jar包是否有自定义的修改,只允许手动修改相关标签
     */
    private final String SKFaceSDK_Jar_Tag="";
    /**
     * 获得SDK的版本号，返回值的格式为Va.b.c，
     * 各位为Jar包版本与.so版本对应位之和
     * @return SDK未初始化时返回空字符串
     */
    public String SKFaceGetSDKVersion() {
        // Only the acceptance flag is checked here; authorization is not required.
        if (!sdkStateFlag) {
            return "";
        }
        int jarVer[] = new int[3];
        int soVer[] = new int[3];

        // substring(2) drops the two-letter prefix, so "Va0.1.12" becomes [0, 1, 12]. The native
        // string loses only its first character.
        String[] jarVerS = SKFaceSDK_Jar_VERSION.substring(2).split("\\.");
        String[] soVerS = this.SKFace_GetSoVersion().substring(1).split("\\.");
        // The loop runs once per jar part, and the native parts are indexed in step with them.
        for (int i = 0; i < jarVerS.length; i++) {
            // An empty part, as between the dots in "1..3", counts as 0.
            if (!TextUtils.isEmpty(jarVerS[i])) {
                jarVer[i] = Integer.parseInt(jarVerS[i]);
            } else {
                jarVer[i] = 0;
            }
            if (!TextUtils.isEmpty(soVerS[i])) {
                soVer[i] = Integer.parseInt(soVerS[i]);
            } else {
                soVer[i] = 0;
            }
        }
        int verA = jarVer[0] + soVer[0];
        int verB = jarVer[1] + soVer[1];
        int verC = jarVer[2] + soVer[2];

        // Each part is summed pairwise. For example, jar 0.1.12 and a native "V1.0.3" give
        // "Va1.1.15".
        String SKFaceVersion = "Va" + verA + "." + verB + "." + verC;
        // The tag is empty here, so the string is unchanged.
        SKFaceVersion += SKFaceSDK_Jar_Tag;
        return SKFaceVersion;
    }

    /**
     * 获得内核版本号
     */
    public String SKFaceGetKernelVersion() {
        return SKFace_GetSDKVersion();
    }


    /**
     * 获得人脸识别模型的版本号
     */
    public String SKFaceGetModelVersion() {
        return SKFace_GetModelVersion();
    }

    /**
     * 零散的获取设备参数
     * @param AttributeFunName 参数名
     * @param FunParameters 函数参数
     * @return 目标字符串
     */
    @Deprecated
    public String SKFaceGetAttributeFun(SKFaceEnum.SKFaceAttributeFunName AttributeFunName, String FunParameters) {
        // A null name returns "". SKFACE_GET_DEVICEUNIQUEID is the only name that returns data;
        // every other name gives "", and FunParameters is not read.
        if (AttributeFunName == null) {
            return "";
        }
        switch (AttributeFunName) {
            case SKFACE_GET_DEVICEUNIQUEID:
                return this.SKFaceGetDeviceUniqueID();
            default:
                return "";
        }
    }


    /**
     * 获取设备唯一ID
     * @return 设备ID
     */
    public String SKFaceGetDeviceUniqueID() {
        return SKFace_GetDeviceUniqueID();
    }

    /**
     * 设置人脸识别阈值，取值限制在50~100之间
     * @param threshold 阈值
     * @return 设置结果
     */
    public boolean SKFaceSetFaceThreshold(int threshold) {
        // For example, 30 becomes 50 and 120 becomes 100; values in between pass unchanged.
        if (threshold < 50) {
            threshold = 50;
        }
        if (threshold > 100) {
            threshold = 100;
        }
        return SKFace_SetFaceThreshold(threshold);
    }

    /**
     * 获取人脸识别阈值
     * @return 阈值
     */
    public int SKFaceGetFaceThreshold() {
        return SKFace_GetFaceThreshold();
    }


    /**
     * 将设备端的组id转换为组path
     * @param GroupID 在设备中的组ID
     * @return 组path
     */
    public String SKFaceGroupID2GroupPath(String GroupID) {
        // An empty ID returns "" without calling native.
        if (TextUtils.isEmpty(GroupID)) {
            return "";
        }
        return SKFace_GroupID2GroupPath(GroupID);
    }

    /**
     * 设置同步心跳
     * @param Heartbeat 心跳间隔
     * @return 设置结果
     */
    public boolean SKFaceSetSyncHeartbeat(String Heartbeat) {
        // The heartbeat text reaches native without any format check.
        return SKFace_SetSyncHeartbeat(Heartbeat);
    }

    /**
     * 设置上传缓存
     * @param Count 上传缓存条数
     * @return 设置结果
     */
    public boolean SKFaceSetUploadBuffer(int Count) {
        return SKFace_SetUploadBuffer(Count);
    }

    /**
     * 清空检测缓存
     */
    public void SKFaceResetDetectBuffer() {
        SKFace_ResetDetectBuffer();
    }

    public void SKFaceResetRecognizeBuffer() {
        SKFace_ResetRecognizeBuffer();
    }

    /**
     * 获取后台连接状态
     * @return 返回数据库后台通信状态
     */
    public String SKFaceGetFRMConnectInfoStatus() {
        return SKFace_GetFRMConnectInfoStatus();
    }

    static {
        // Runs once when the class is initialized, before any instance exists. Every native method
        // depends on this library, and a failed load surfaces as an UnsatisfiedLinkError from
        // class initialization.
        System.loadLibrary("SKFace");
        currRegCode = -1;
    }

    /**
     * 初始化SDK
     *
     * @param apiKey 申请的Api
     * @param apiSecret 申请的Api秘钥
     * @param osVersion 系统版本信息
     * @param deviceName 设备型号
     * @param sdkVersion SDK版本信息
     * @param callback 初始化结果回调{@link SDKInitCallbackInterface}
     * @return 参数是否接收成功
     */
    private native boolean SKFace_InitSDK(String apiKey, String apiSecret, String osVersion, String deviceName, String sdkVersion, Object callback);
    /**
     * 释放SDK
     */
    private native void SKFace_ReleaseSDK();
    /**
     * 监听，注册人员进入事件回调
     * @param callback 人员进入回调函数
     */
    private native void SKFace_PersonEnterCallback(Object callback);
    /**
     * 监听，注册人员离开事件回调
     * @param callback 人员离开回调函数
     */
    private native void SKFace_PersonLeaveCallback(Object callback);

    /**
     * 监听，注册网络数据库同步进行事件回调
     * @param callback 完成人员数量，人员总量
     */
    @Deprecated
    private native void SKFace_NetDBSyncProCallback(Object callback);

    /**
     * 注册后台同步结果回调
     * @param callback 已同步人员数量，人员总量
     */
    private native void SKFace_FRMSyncCallback(Object callback);

    /**
     * 监听，注册网络数据库人员数量有变化事件回调
     * @param callback 网络数据库人员数量
     */
    @Deprecated
    private native void SKFace_NetRegisteredPersonNumCallbackInterface(Object callback);
    /**
     * 注册回调返回的已注册人员总数
     * @param callback 注册人员的总数
     */
    private native void SKFace_RegisteredPersonTotalCallbackInterface(Object callback);

    /**
     * 设置服务器接口地址
     * @param ServerURL 服务器接口地址
     * @return true or false
     */
    private native boolean SKFace_SetServer(String ServerURL);

    /**
     * 绑定设备
     * @param bindCode 设备绑定码
     * @return true or false
     */
    private native boolean SKFace_BindFRM(String bindCode, Object callback);

    /**
     * Receives the caller's callback directly, with no wrapper.
     */
    private native void SKFace_UnBindFRM(Object callback);

    /**
     * 查询绑定码对应设备的绑定信息
     * @param bindCode 设备绑定码
     * @return true or false
     */
    private native boolean  SKFace_GetBindFRMInfo(String bindCode, Object callback);
    /**
     * 获取当前绑定的设备信息
     * @return 返回已经绑定的设备信息
     */
    private native String SKFace_GetDeviceBindInfo();

    /**
     * 设置视频流参数
     * @param Width      视频流宽度
     * @param Height     视频流高度
     * @param Model      视频流处理类型
     * @param Mirroring  数据分析使用镜像流，true是，false否
     * @param AngelRotation 旋转角度
     * @param EnableMemory 使用内存机制 true是，false否
     * @return 初始化结果
     */
    private native boolean SKFace_VideoTrackInit(int Width, int Height, int Model, boolean Mirroring, int AngelRotation, boolean EnableMemory);

    /**
     * 陌生人重复出现是否使用内存机制
     * @param EnableMemory   使用内存机制 true是，false否
     * @return 设置结果
     */
    @Deprecated
    private native boolean SKFace_StrangerShortMemory(boolean EnableMemory);

    /**
     * 是否启用内存机制开关接口
     * @param EnableMemory   使用内存机制 true是，false否
     * @return 设置结果
     */
    private native boolean SKFace_FaceMemory(boolean EnableMemory);

    /**
     *手动更新内存容量
     * @param count  内存容量
     */
    private native void SKFace_SetFaceMemoryCapacity(int count);

    /**
     * 视频流检测
     *
     * @param YVUImageData 视频流数据
     * @param FrameFormat  视频流格式
     * @return 返回检测结果，详见FaceStruct
     */
    private native FaceStruct[] SKFace_FaceVideoTrackYUV(byte[] YVUImageData, int FrameFormat);

    /**
     * 图片中人脸检测
     *
     * @param BGR24Data   图片数据
     * @param Width       图片宽度
     * @param Height      图片高度
     * @param Model       检测Model
     * @param AttributesModel 是否进行属性分析
     * @param FeatureModel 是否进行特征提取
     * @param KeyPointModel 是否进行关键点检测
     * @return 返回检测结果，详见FaceStruct
     */
    private native FaceStruct[] SKFace_FaceImageDetect(byte[] BGR24Data, int Width, int Height, int Model, boolean AttributesModel, boolean FeatureModel, boolean KeyPointModel);

    /**
     * 查看人员信息
     *
     * @param personId  人员workId
     * @return 返回人员信息json字符串
     */
    private native String SKFace_GetPersonInfo(String personId);

    /**
     * 计算人脸的相似度
     *
     * @param featureA 人脸特征A数据
     * @param featureB 人脸特征B数据
     * @return 相似度
     */
    @Deprecated
    private native float SKFace_FaceFeatureCompare(String featureA, String featureB);

    /**
     * 计算人脸的相似度
     *
     * @param featureA 人脸特征A数据
     * @param featureB 人脸特征B数据
     * @return 相似度
     */
    private native float SKFace_FaceFeatureCompare(byte [] featureA, byte [] featureB);

    /**
     * 是否使用本地人脸文件夹
     *
     * @return TRUE 操作成功，FALSE 操作失败
     */
    private native boolean SKFace_UseLocalFaceFolder(boolean UseLocalFaceFolder);

    /**
     * 获取内核版本号
     *
     * @return 版本号
     */
    private native String SKFace_GetSDKVersion();


    /**
     * 获取.so库版本号
     */
    private native String SKFace_GetSoVersion();


    /**
     * 获取人脸模型版本号
     *
     * @return 版本号
     */
    private native String SKFace_GetModelVersion();

    /**
     * 开始注册人员
     *
     * @param RegModel          注册模式
     * @param PersonName        姓名
     * @param PersonSex         性别
     * @param BirthYear         生日-年
     * @param BirthMonth        生日-月
     * @param BirthDay          生日-日
     * @param DetailsInfo       详细信息
     * @param GroupsID          组的ID
     * @param StartX            图片局部-x
     * @param StartY            图片局部-y
     * @param Width             图片局部-宽度
     * @param Height            图片局部-高度
     * @param Callback          回调接口
     */
    private native void SKFace_StartRegPerson(int RegModel, String PersonName, int PersonSex, int BirthYear, int BirthMonth, int BirthDay, String DetailsInfo, String GroupsID, int StartX, int StartY, int Width, int Height, Object Callback);

    /**
     * 停止注册，清空注册缓存
     */
    private native int SKFace_StopRegPerson();

    /**
     * 设置人员姓名
     *
     * @param PersonWorkID  人员workId
     * @param Name          姓名
     */
    private native int SKFace_SetPersonName(String PersonWorkID, String Name);

    /**
     * 设置人员性别
     *
     * @param PersonWorkID  人员workId
     * @param Sex           1表示性别为男 2表示性别为女
     */
    private native int SKFace_SetPersonSex(String PersonWorkID, int Sex);

    /**
     * 设置人员生日
     *
     * @param PersonWorkID  人员workId
     * @param BirthYear     生日-年
     * @param BirthMonth    生日-月
     * @param BirthDay      生日-日
     */
    private native int SKFace_SetPersonBirthday(String PersonWorkID, int BirthYear, int BirthMonth, int BirthDay);

    /**
     * 设置人员DetailsInfo信息
     *
     * @param PersonWorkID  人员workId
     * @param DetailsInfo   详细信息
     */
    private native int SKFace_SetPersonDetailsInfo(String PersonWorkID, String DetailsInfo);

    /**
     * 删除人员信息
     *
     * @param PersonWorkID  人员workId
     */
    private native int SKFace_DelPerson(String PersonWorkID);

    /**
     * 获取人员数量
     *
     * @return 人员数量
     */
    @Deprecated
    private native int SKFace_GetPersonDataBaseNum();

    /**
     * 获取人员数量、可添加人员上限
     */
    private native int SKFace_GetPersonDataBaseTotal();

    /**
     * 查询人员列表
     *
     * @param Start  起始下标，从0开始
     * @param Finish 终止下标
     * @return 目标人员列表json字符串
     */
    private native String SKFace_GetPersonList(int Start, int Finish);

    /**
     * 获取设备名称
     */
    private native String SKFace_GetDeviceName();

    /**
     * 获取分组列表
     *
     * @return 返回分组json列表数据，里面包含分组的树形结构嵌套列表内所有内容
     */
    private native String SKFace_GetDevicePersonStructure();

    /**
     * 将人员的设备端ID转换为服务器端ID
     *
     * @param PersonLocalID 人员的本地ID
     * @return 服务器端ID
     */
    private native String SKFace_PersonLocalID2ServerID(String PersonLocalID);

    /**
     *获取当前设备唯一识别码
     */
    private native String SKFace_GetDeviceUniqueID();

    /**
     * Receives values already clamped to 50..100 by SKFaceSetFaceThreshold.
     */
    private native boolean SKFace_SetFaceThreshold(int threshold);
    private native int SKFace_GetFaceThreshold();

    /**
     * 将设备端的组id转换为组path
     *
     * @param GroupID 在设备中的组ID
     */
    private native String SKFace_GroupID2GroupPath(String GroupID);

    private native boolean SKFace_SetSyncHeartbeat(String Heartbeat);

    private native boolean SKFace_SetUploadBuffer(int Count);

    /**
     * Reached through a public wrapper that passes null or empty input through unchecked, as does
     * the decoder below.
     */
    private native String SKFace_ByteArrToBase64Str(byte[] ByteArr);

    private native byte[] SKFace_Base64StrToByteArr(String Base64Str);

    private native void SKFace_ResetDetectBuffer();

    private native void SKFace_ResetRecognizeBuffer();

    private native String SKFace_GetFRMConnectInfoStatus();
}
