/*
 * Walks an app through SKFace in order: init, register the sync event and bind a code, try
 * tracking and detection, compare two Base64 features, set the threshold, start a registration,
 * then write a log line and look for its file. Each step prints its return value and each callback
 * what it receives, showing which results come back at once and which arrive later.
 */
package com.lordelin.skface.example;

import android.content.Context;
import android.os.Environment;

import com.lordelin.skface.SKFace;
import com.lordelin.skface.SKFaceEnum;
import com.lordelin.skface.callbackinterface.FRMSyncCallbackInterface;
import com.lordelin.skface.callbackinterface.RegPersonCallbackInterface;
import com.lordelin.skface.skutils.LogByCWangUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * What an app does with SKFaceLib, step by step. Robolectric stands in for the device:
 * mvn -B test -Dtest=SKFaceExample
 */
@RunWith(RobolectricTestRunner.class)
public class SKFaceExample {

    @Test
    public void run() {
        Context context = RuntimeEnvironment.getApplication();
        SKFace skFace = new SKFace(context);

        // A true return can still be followed by a non-zero callback code, so both are printed.
        boolean accepted = skFace.SKFaceInitSDK("my-api-key", "my-api-secret",
                (code, msg) -> System.out.println("init callback: code " + code + ", " + msg));
        System.out.println("SKFaceInitSDK: " + accepted);
        System.out.println("SKFaceGetSDKVersion: " + skFace.SKFaceGetSDKVersion());

        // The event is registered before binding, since the bind is what fires the sync callback.
        System.out.println("SKFaceRegisterEvent(FRM_SYNC): " + skFace.SKFaceRegisterEvent(SKFaceEnum.PersonEvent.FRM_SYNC,
                (FRMSyncCallbackInterface) (synced, total) -> System.out.println("sync callback: " + synced + " of " + total)));
        boolean binding = skFace.SKFaceBindFRM("BC-2026",
                (code, status) -> System.out.println("bind callback: code " + code + ", " + status));
        System.out.println("SKFaceBindFRM: " + binding);

        // 640 x 480 x 3/2 bytes suits a YUV 4:2:0 frame, and the image below takes three bytes a
        // pixel.
        System.out.println("SKFaceVideoTrackInit: " + skFace.SKFaceVideoTrackInit(640, 480, 0, false, 0, true));
        System.out.println("SKFaceVideoTrackYUV: " + skFace.SKFaceVideoTrackYUV(new byte[640 * 480 * 3 / 2]));
        System.out.println("SKFaceImageDetect: " + skFace.SKFaceImageDetect(new byte[640 * 480 * 3], 640, 480, 0, true, true, false));

        System.out.println("SKFaceFeatureCompare: " + skFace.SKFaceFeatureCompare("AQIDBA==", "AQIDBQ=="));
        // 80 lies inside the 50–100 clamp, so it reads back unchanged.
        System.out.println("SKFaceSetFaceThreshold(80): " + skFace.SKFaceSetFaceThreshold(80));
        System.out.println("SKFaceGetFaceThreshold: " + skFace.SKFaceGetFaceThreshold());

        // A name with a space passes the special-character check, and no region value is negative.
        skFace.SKFaceStartRegPerson(0, "Zhang San", 1, 1990, 5, 6, "", "", 0, 0, 200, 200,
                new RegPersonCallbackInterface() {
                    @Override
                    public void RegPersonProgressInfoCallback(String progressInfo) {
                        System.out.println("registration progress: " + progressInfo);
                    }

                    @Override
                    public void RegPersonStateCallback(int code, String msg, String personId) {
                        System.out.println("registration callback: code " + code + ", " + msg);
                    }
                });

        // The log goes under external storage, so it is marked mounted first, as
        // LogByCWangUtilsTest also does.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        LogByCWangUtils.logi("Example", "one line for the log file");
        // The file name is today's yyyyMMdd date followed by LogByCWangUtils.TAG.
        File logFile = new File(Environment.getExternalStorageDirectory(), "com.lordelin.skfacelib/SKFaceLog/"
                + new SimpleDateFormat("yyyyMMdd").format(new Date()) + LogByCWangUtils.TAG);
        System.out.println("log file: " + logFile + " (" + logFile.exists() + ")");
    }
}
