/*
 * Drives SKFace through init, events, binding, tracking, feature comparison, person registration
 * and editing, device info and settings, recording each callback as a string in calls so a test
 * can assert the exact order. JUnit builds a new instance for every test method, so skFace and
 * calls start fresh each time.
 */
package com.lordelin.skface;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import com.lordelin.skface.callbackinterface.FRMSyncCallbackInterface;
import com.lordelin.skface.callbackinterface.RegPersonCallbackInterface;
import com.lordelin.skface.callbackinterface.RegisteredPersonTotalCallbackInterface;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * One test a job of SKFace, run on the stand-in for libSKFace. The stand-in and SKFace's flags
 * keep their state across tests, so each test sets up what it needs.
 */
@RunWith(RobolectricTestRunner.class)
public class SKFaceTest {
    private final SKFace skFace = new SKFace(RuntimeEnvironment.getApplication());
    private final List<String> calls = new ArrayList<>();

    /**
     * Uses a non-empty key and secret and records the callback's code and message.
     */
    private boolean init() {
        return skFace.SKFaceInitSDK("key-1", "secret", (code, msg) -> calls.add("init " + code + " " + msg));
    }

    @Test
    public void initIsRefusedByTheLicenceServerAndVersionsAddUp() {
        // An empty key or a null secret is refused with no callback, so calls stays empty.
        assertFalse(skFace.SKFaceInitSDK("", "secret", (code, msg) -> calls.add("init")));
        assertFalse(skFace.SKFaceInitSDK("key-1", null, (code, msg) -> calls.add("init")));
        assertTrue(calls.isEmpty());

        // The return is true while the callback carries a non-zero code, so the outcome must be
        // read from the callback; its message names the key and has no escapes left.
        assertTrue(init());
        assertEquals(1, calls.size());
        assertFalse(calls.get(0).startsWith("init 0 "));
        assertTrue(calls.get(0).contains("key-1"));
        assertFalse(calls.get(0).contains("\\u"));
        assertEquals("Va1.1.12", skFace.SKFaceGetSDKVersion());
        assertFalse(skFace.SKFaceGetKernelVersion().isEmpty());
        assertFalse(skFace.SKFaceGetModelVersion().isEmpty());

        // After release the name is empty, while after init it is Build.MODEL.
        skFace.SKFaceReleaseSDK();
        assertEquals("", skFace.SKFaceGetDeviceName());
    }

    @Test
    public void registeredEventsHearTheSyncAfterABind() {
        // Registration fails for a null event, a null callback, or a callback type that does not
        // match the event.
        assertFalse(skFace.SKFaceRegisterEvent(null, (FRMSyncCallbackInterface) (s, t) -> { }));
        assertFalse(skFace.SKFaceRegisterEvent(SKFaceEnum.PersonEvent.FRM_SYNC, null));
        assertFalse(skFace.SKFaceRegisterEvent(SKFaceEnum.PersonEvent.PERSON_ENTER, (FRMSyncCallbackInterface) (s, t) -> { }));

        assertTrue(skFace.SKFaceRegisterEvent(SKFaceEnum.PersonEvent.FRM_SYNC,
                (FRMSyncCallbackInterface) (synced, total) -> calls.add("sync " + synced + "/" + total)));
        assertTrue(skFace.SKFaceRegisterEvent(SKFaceEnum.PersonEvent.REGISTERD_TOTAL,
                (RegisteredPersonTotalCallbackInterface) total -> calls.add("total " + total)));
        // Binding has fired both callbacks by the time it returns, sync first, each reporting
        // zero.
        assertTrue(skFace.SKFaceBindFRM("BC-events", (code, status) -> { }));
        assertEquals(List.of("sync 0/0", "total 0"), calls);
    }

    @Test
    public void bindQueryAndUnbind() {
        assertFalse(skFace.SKFaceBindFRM("", (code, status) -> calls.add("bind")));
        assertTrue(skFace.SKFaceBindFRM("BC-1", (code, status) -> calls.add("bind " + code)));
        // The bound code reports tag 1 and any other code tag 0; an empty code is refused.
        assertTrue(skFace.SKFaceGetBindFRMInfo("BC-1", (tag, status) -> calls.add("info BC-1 " + tag)));
        assertTrue(skFace.SKFaceGetBindFRMInfo("BC-2", (tag, status) -> calls.add("info BC-2 " + tag)));
        assertFalse(skFace.SKFaceGetBindFRMInfo("", (tag, status) -> calls.add("info")));
        assertTrue(skFace.SKFaceGetDeviceBindInfo().contains("\"BC-1\""));
        assertEquals("bound", skFace.SKFaceGetFRMConnectInfoStatus());

        // The second unbind finds nothing bound and reports a non-zero code.
        skFace.SKFaceUnBindFRM((code, reason) -> calls.add("unbind " + code));
        skFace.SKFaceUnBindFRM((code, reason) -> calls.add("unbind again " + (code != 0)));
        assertEquals(List.of("bind 0", "info BC-1 1", "info BC-2 0", "unbind 0", "unbind again true"), calls);
        assertEquals("not bound", skFace.SKFaceGetFRMConnectInfoStatus());
    }

    @Test
    public void trackingAndDetectionStayBehindTheLicence() {
        init();
        calls.clear();
        // Memory, capacity and YUV format settings succeed after the refused init; only tracking
        // init fails.
        assertTrue(skFace.SKFaceMemory(true));
        assertTrue(skFace.SKFaceStrangerShortMemory(false));
        skFace.SKFaceSetFaceMemoryCapacity(100);
        skFace.SKFaceSetYUVFormat(0);
        assertFalse(skFace.SKFaceVideoTrackInit(640, 480, 0, false, 0, true));

        // 640 x 480 YUV 4:2:0 is 307200 luma plus 153600 chroma bytes, 460800 in all.
        byte[] frame = new byte[640 * 480 * 3 / 2];
        // Both forms give null, and each callback form still calls back once.
        assertNull(skFace.SKFaceVideoTrackYUV(frame));
        assertNull(skFace.SKFaceImageDetect(frame, 640, 480, 0, true, true, true));
        skFace.SKFaceVideoTrackYUV(frame, faces -> calls.add("yuv " + faces));
        skFace.SKFaceImageDetect(frame, 640, 480, 0, true, true, true, faces -> calls.add("image " + faces));
        assertEquals(List.of("yuv null", "image null"), calls);
    }

    @Test
    public void featuresCompareByCosineAndConvertToBase64() {
        // a has squared length 1+4+9+1 = 15, so a against itself gives 15/15 = 1, scaled to 100;
        // its negation gives -1, which comes back as 0, as does null.
        byte[] a = {1, 2, 3, -1};
        assertEquals(100f, skFace.SKFaceFeatureCompare(a, a.clone()), 0.01f);
        assertEquals(0f, skFace.SKFaceFeatureCompare(a, new byte[] {-1, -2, -3, 1}), 0f);
        assertEquals(0f, skFace.SKFaceFeatureCompare(a, null), 0f);

        String text = skFace.SKFaceByteArrToBase64Str(a);
        assertEquals("AQID/w==", text);
        assertArrayEquals(a, skFace.SKFaceBase64StrToByteArr(text));
        // A '=' in the middle makes the text malformed, so decoding gives null.
        assertNull(skFace.SKFaceBase64StrToByteArr("AQ=D"));
        assertEquals(100f, skFace.SKFaceFeatureCompare(text, "AQID/w=="), 0.01f);
        // 70.71 is 100 times 1/√2; text that is not Base64 scores 0.
        assertEquals(70.71f, skFace.SKFaceFeatureCompare("AQA=", "AQE="), 0.01f);
        assertEquals(0f, skFace.SKFaceFeatureCompare(text, "not base64"), 0f);
    }

    @Test
    public void registrationChecksItsArgumentsAndEndsInTheRegion() {
        RegPersonCallbackInterface callback = new RegPersonCallbackInterface() {
            @Override
            public void RegPersonProgressInfoCallback(String info) {
                calls.add("progress " + info);
            }

            @Override
            public void RegPersonStateCallback(int code, String msg, String personId) {
                calls.add(code + " " + msg);
            }
        };
        // Each call breaks one rule: 5009 for an empty, 21-character or '#'-holding name, 5011 for
        // sex 3, 5010 for 30 February.
        skFace.SKFaceStartRegPerson(0, "", 1, 1990, 1, 1, "", "", 0, 0, 100, 100, callback);
        skFace.SKFaceStartRegPerson(0, "123456789012345678901", 1, 1990, 1, 1, "", "", 0, 0, 100, 100, callback);
        skFace.SKFaceStartRegPerson(0, "张三#", 1, 1990, 1, 1, "", "", 0, 0, 100, 100, callback);
        skFace.SKFaceStartRegPerson(0, "张三", 3, 1990, 1, 1, "", "", 0, 0, 100, 100, callback);
        skFace.SKFaceStartRegPerson(0, "张三", 1, 2023, 2, 30, "", "", 0, 0, 100, 100, callback);
        // Sex 0 and an all-zero birthday pass here, though isLegalTime rejects 0/0/0, so only the
        // region at (-5, -5) fails, with 5012.
        skFace.SKFaceStartRegPerson(7, "Zhang San", 0, 0, 0, 0, "", "", -5, -5, 100, 100, callback);
        assertEquals(List.of("5009 姓名不能为空", "5009 姓名不能超过20字", "5009 姓名不能包含特殊字符",
                "5011 无效的性别", "5010 无效的生日", "5012 注册有效区域信息有误"), calls);
        assertEquals(0, skFace.SKFaceStopRegPerson());
    }

    @Test
    public void personGuardsAndTheEmptyDatabase() {
        // Empty ids and names, sex 0 and 30 February give -1, or an empty string where text is
        // returned.
        assertEquals("", skFace.SKFaceGetPersonInfo(""));
        assertEquals(-1, skFace.SKFaceSetPersonName("", "Zhang"));
        assertEquals(-1, skFace.SKFaceSetPersonName("p1", ""));
        assertEquals(-1, skFace.SKFaceSetPersonSex("p1", 0));
        assertEquals(-1, skFace.SKFaceSetPersonBirthday("p1", 2023, 2, 30));
        assertEquals(-1, skFace.SKFaceSetPersonDetailsInfo("", "info"));
        assertEquals(-1, skFace.SKFaceDelPerson(""));
        assertEquals("", skFace.SKFacePersonLocalID2ServerID(""));
        // A first argument of 3 or -1 gives an empty string, while (0, 0) gives an empty array.
        assertEquals("", skFace.SKFaceGetPersonList(3, 1));
        assertEquals("", skFace.SKFaceGetPersonList(-1, 1));

        // With valid arguments but no p1 stored, each edit and the delete return a code that is
        // neither 0 nor the argument error -1.
        for (int code : new int[] {skFace.SKFaceSetPersonName("p1", "Zhang"), skFace.SKFaceSetPersonSex("p1", 2),
                skFace.SKFaceSetPersonBirthday("p1", 1990, 5, 6), skFace.SKFaceSetPersonDetailsInfo("p1", ""),
                skFace.SKFaceDelPerson("p1")}) {
            assertNotEquals(0, code);
            assertNotEquals(-1, code);
        }
        assertEquals("", skFace.SKFaceGetPersonInfo("p1"));
        assertEquals("[]", skFace.SKFaceGetPersonList(0, 0));
        assertEquals(0, skFace.SKFaceGetPersonDataBaseTotal());
        assertEquals(0, skFace.SKFaceGetPersonDataBaseNum());
    }

    @Test
    public void deviceNameIdAndRootGroup() throws Exception {
        // After init, even a refused one, the name is Build.MODEL and the unique id is 16
        // lowercase hex digits, also returned by the attribute getter.
        init();
        assertEquals(Build.MODEL, skFace.SKFaceGetDeviceName());
        String id = skFace.SKFaceGetDeviceUniqueID();
        assertTrue(id.matches("[0-9a-f]{16}"));
        assertEquals(id, skFace.SKFaceGetAttributeFun(SKFaceEnum.SKFaceAttributeFunName.SKFACE_GET_DEVICEUNIQUEID, ""));
        assertEquals("", skFace.SKFaceGetAttributeFun(null, ""));

        // The structure's top id is the root group, whose path is a single backslash; unknown or
        // empty ids map to an empty path.
        String rootId = new JSONObject(skFace.SKFaceGetDevicePersonStructure()).getString("id");
        assertEquals("\\", skFace.SKFaceGroupID2GroupPath(rootId));
        assertEquals("", skFace.SKFaceGroupID2GroupPath("no-such-group"));
        assertEquals("", skFace.SKFaceGroupID2GroupPath(""));
    }

    @Test
    public void recognitionSettings() {
        // The threshold is clamped to 50–100, so 30 reads back as 50 and 120 as 100, and both sets
        // still return true.
        assertTrue(skFace.SKFaceSetFaceThreshold(30));
        assertEquals(50, skFace.SKFaceGetFaceThreshold());
        assertTrue(skFace.SKFaceSetFaceThreshold(120));
        assertEquals(100, skFace.SKFaceGetFaceThreshold());
        // "30" is taken but "0" and a value with a unit are refused; an upload buffer of 0 is
        // refused too.
        assertTrue(skFace.SKFaceSetSyncHeartbeat("30"));
        assertFalse(skFace.SKFaceSetSyncHeartbeat("0"));
        assertFalse(skFace.SKFaceSetSyncHeartbeat("3s"));
        assertTrue(skFace.SKFaceSetUploadBuffer(10));
        assertFalse(skFace.SKFaceSetUploadBuffer(0));
        skFace.SKFaceResetDetectBuffer();
        skFace.SKFaceResetRecognizeBuffer();
    }
}
