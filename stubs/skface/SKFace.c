/*
 * Stand-in for libSKFace, the maker's native face-recognition engine behind
 * com.lordelin.skface.SKFace. The real engine, its licence server and its FRM back end can't be
 * had here, so this plain JNI library lets SKFace's Java code run:
 *
 * - Licence: SKFace_InitSDK stands in for the licence server and always refuses. It keeps the
 *   device name, accepts the parameters and calls back a non-zero code with an escaped message.
 * - FRM back end: binding keeps the bind code in memory; after a bind the registered sync events
 *   are told that the device holds no persons.
 * - Persons: with the licence refused no face is ever registered, so none are held.
 * - Features: cosine similarity of two byte vectors, and standard padded Base64 (RFC 4648).
 *
 * Left out: the natives reached only past the licence check (SKFace_VideoTrackInit,
 * SKFace_FaceVideoTrackYUV, SKFace_FaceImageDetect) and those no public method reaches
 * (SKFace_SetServer, SKFace_UseLocalFaceFolder).
 *
 * Callbacks are called on the calling thread.
 */
#include <jni.h>
#include <math.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define LICENCE_REFUSED 1
#define NOT_BOUND 1
#define NO_SUCH_PERSON 1
#define REG_POSITION_ERR 5012
#define ROOT_GROUP_ID "0"

enum { PERSON_ENTER, PERSON_LEAVE, NET_DB_SYNC, NET_PERSON_NUM, FRM_SYNC, REGISTERED_TOTAL, EVENTS };

static jobject events[EVENTS];
static char deviceName[256];
static char bindCode[256];
static jint faceThreshold;
static jboolean faceMemory;
static jboolean strangerShortMemory;
static jint faceMemoryCapacity;
static long syncHeartbeat;
static int regPending;

/* Copies a Java string into buf; returns 0 for null or empty. */
static int copyString(JNIEnv *env, jstring s, char *buf, size_t size) {
    buf[0] = '\0';
    if (s == NULL) return 0;
    const char *chars = (*env)->GetStringUTFChars(env, s, NULL);
    snprintf(buf, size, "%s", chars);
    (*env)->ReleaseStringUTFChars(env, s, chars);
    return buf[0] != '\0';
}

static void callInts(JNIEnv *env, jobject cb, const char *name, const char *sig, jint a, jint b) {
    if (cb == NULL) return;
    jmethodID m = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, cb), name, sig);
    if (m != NULL) (*env)->CallVoidMethod(env, cb, m, a, b);
}

static void callCodeText(JNIEnv *env, jobject cb, const char *name, jint code, const char *text) {
    if (cb == NULL) return;
    jmethodID m = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, cb), name, "(ILjava/lang/String;)V");
    if (m != NULL) (*env)->CallVoidMethod(env, cb, m, code, (*env)->NewStringUTF(env, text));
}

static void keepEvent(JNIEnv *env, int event, jobject cb) {
    if (events[event] != NULL) (*env)->DeleteGlobalRef(env, events[event]);
    events[event] = cb == NULL ? NULL : (*env)->NewGlobalRef(env, cb);
}

/* Writes text as a JSON string literal, quotes included. */
static void jsonString(char *out, size_t size, const char *text) {
    size_t n = 0;
    out[n++] = '"';
    for (; *text && n + 3 < size; text++) {
        if (*text == '"' || *text == '\\') out[n++] = '\\';
        out[n++] = *text;
    }
    out[n++] = '"';
    out[n] = '\0';
}

static const char B64[] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

static int b64Value(char c) {
    const char *p = c ? strchr(B64, c) : NULL;
    return p ? (int) (p - B64) : -1;
}

/* Decodes padded Base64 into a new buffer; returns its length, or -1 when text is not Base64. */
static long b64Decode(const char *text, unsigned char **out) {
    size_t len = strlen(text);
    if (len % 4 != 0) return -1;
    size_t pad = len > 0 && text[len - 1] == '=' ? (len > 1 && text[len - 2] == '=' ? 2 : 1) : 0;
    *out = malloc(len / 4 * 3 + 1);
    long n = 0;
    for (size_t i = 0; i < len; i += 4) {
        int v[4];
        for (int k = 0; k < 4; k++) {
            int padded = i + k >= len - pad;
            v[k] = padded ? 0 : b64Value(text[i + k]);
            if (v[k] < 0) {
                free(*out);
                return -1;
            }
        }
        unsigned long triple = (unsigned long) v[0] << 18 | v[1] << 12 | v[2] << 6 | v[3];
        size_t keep = i + 4 < len ? 3 : 3 - pad;
        for (size_t k = 0; k < keep; k++) (*out)[n++] = (unsigned char) (triple >> (16 - 8 * k));
    }
    return n;
}

/* Cosine similarity times 100, or -1 when the lengths differ or a vector is empty or all zeros. */
static float compare(const signed char *a, long lenA, const signed char *b, long lenB) {
    if (lenA != lenB || lenA == 0) return -1;
    double dot = 0, normA = 0, normB = 0;
    for (long i = 0; i < lenA; i++) {
        dot += (double) a[i] * b[i];
        normA += (double) a[i] * a[i];
        normB += (double) b[i] * b[i];
    }
    if (normA == 0 || normB == 0) return -1;
    return (float) (dot / sqrt(normA * normB) * 100);
}

#define NATIVE(type, name) JNIEXPORT type JNICALL Java_com_lordelin_skface_SKFace_SKFace_1##name

NATIVE(jboolean, InitSDK)(JNIEnv *env, jobject self, jstring apiKey, jstring apiSecret, jstring osVersion,
                          jstring name, jstring sdkVersion, jobject cb) {
    char key[256], msg[512];
    copyString(env, name, deviceName, sizeof deviceName);
    copyString(env, apiKey, key, sizeof key);
    /* "ApiKey <key> 授权失败" (authorization refused), the Chinese sent escaped. */
    snprintf(msg, sizeof msg, "ApiKey %s \\u6388\\u6743\\u5931\\u8d25", key);
    callCodeText(env, cb, "SDKInitCallback", LICENCE_REFUSED, msg);
    return JNI_TRUE;
}

NATIVE(void, ReleaseSDK)(JNIEnv *env, jobject self) {
    for (int i = 0; i < EVENTS; i++) keepEvent(env, i, NULL);
    bindCode[0] = '\0';
    deviceName[0] = '\0';
    regPending = 0;
}

NATIVE(void, PersonEnterCallback)(JNIEnv *env, jobject self, jobject cb) { keepEvent(env, PERSON_ENTER, cb); }
NATIVE(void, PersonLeaveCallback)(JNIEnv *env, jobject self, jobject cb) { keepEvent(env, PERSON_LEAVE, cb); }
NATIVE(void, NetDBSyncProCallback)(JNIEnv *env, jobject self, jobject cb) { keepEvent(env, NET_DB_SYNC, cb); }
NATIVE(void, FRMSyncCallback)(JNIEnv *env, jobject self, jobject cb) { keepEvent(env, FRM_SYNC, cb); }
NATIVE(void, NetRegisteredPersonNumCallbackInterface)(JNIEnv *env, jobject self, jobject cb) {
    keepEvent(env, NET_PERSON_NUM, cb);
}
NATIVE(void, RegisteredPersonTotalCallbackInterface)(JNIEnv *env, jobject self, jobject cb) {
    keepEvent(env, REGISTERED_TOTAL, cb);
}

NATIVE(jboolean, BindFRM)(JNIEnv *env, jobject self, jstring code, jobject cb) {
    char status[320];
    if (!copyString(env, code, bindCode, sizeof bindCode)) return JNI_FALSE;
    snprintf(status, sizeof status, "bound with %s", bindCode);
    callCodeText(env, cb, "BindFRMCallback", 0, status);
    /* The back end's sync: every person it holds (none) is on the device. */
    jint persons = 0;
    callInts(env, events[FRM_SYNC], "FRMSyncCallback", "(II)V", persons, persons);
    callInts(env, events[REGISTERED_TOTAL], "RegisteredPersonTotalCallback", "(I)V", persons, 0);
    callInts(env, events[NET_DB_SYNC], "NetDBSyncProCallback", "(II)V", persons, persons);
    callInts(env, events[NET_PERSON_NUM], "NetRegisteredPersonNumCallback", "(I)V", persons, 0);
    return JNI_TRUE;
}

NATIVE(void, UnBindFRM)(JNIEnv *env, jobject self, jobject cb) {
    if (bindCode[0] == '\0') {
        callCodeText(env, cb, "UnBindFRMCallback", NOT_BOUND, "device is not bound");
        return;
    }
    bindCode[0] = '\0';
    callCodeText(env, cb, "UnBindFRMCallback", 0, "unbound");
}

/* Calls back 1 when this device is bound with the code, else 0. */
NATIVE(jboolean, GetBindFRMInfo)(JNIEnv *env, jobject self, jstring code, jobject cb) {
    char asked[256];
    if (!copyString(env, code, asked, sizeof asked)) return JNI_FALSE;
    int bound = bindCode[0] != '\0' && strcmp(asked, bindCode) == 0;
    callCodeText(env, cb, "GetBindFRMInfoCallback", bound, bound ? "bound" : "not bound");
    return JNI_TRUE;
}

NATIVE(jstring, GetDeviceBindInfo)(JNIEnv *env, jobject self) {
    char code[520], json[600];
    jsonString(code, sizeof code, bindCode);
    snprintf(json, sizeof json, "{\"bound\":%s,\"bindCode\":%s}", bindCode[0] ? "true" : "false", code);
    return (*env)->NewStringUTF(env, json);
}

NATIVE(jstring, GetFRMConnectInfoStatus)(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, bindCode[0] ? "bound" : "not bound");
}

NATIVE(jboolean, StrangerShortMemory)(JNIEnv *env, jobject self, jboolean enable) {
    strangerShortMemory = enable;
    return JNI_TRUE;
}

NATIVE(jboolean, FaceMemory)(JNIEnv *env, jobject self, jboolean enable) {
    faceMemory = enable;
    return JNI_TRUE;
}

NATIVE(void, SetFaceMemoryCapacity)(JNIEnv *env, jobject self, jint count) { faceMemoryCapacity = count; }

NATIVE(jfloat, FaceFeatureCompare___3B_3B)(JNIEnv *env, jobject self, jbyteArray a, jbyteArray b) {
    jbyte *va = (*env)->GetByteArrayElements(env, a, NULL), *vb = (*env)->GetByteArrayElements(env, b, NULL);
    float score = compare(va, (*env)->GetArrayLength(env, a), vb, (*env)->GetArrayLength(env, b));
    (*env)->ReleaseByteArrayElements(env, a, va, JNI_ABORT);
    (*env)->ReleaseByteArrayElements(env, b, vb, JNI_ABORT);
    return score;
}

NATIVE(jfloat, FaceFeatureCompare__Ljava_lang_String_2Ljava_lang_String_2)(JNIEnv *env, jobject self, jstring a, jstring b) {
    const char *ta = (*env)->GetStringUTFChars(env, a, NULL), *tb = (*env)->GetStringUTFChars(env, b, NULL);
    unsigned char *va = NULL, *vb = NULL;
    long lenA = b64Decode(ta, &va), lenB = lenA < 0 ? -1 : b64Decode(tb, &vb);
    float score = lenA < 0 || lenB < 0 ? -1 : compare((signed char *) va, lenA, (signed char *) vb, lenB);
    if (lenA >= 0) free(va);
    if (lenB >= 0) free(vb);
    (*env)->ReleaseStringUTFChars(env, a, ta);
    (*env)->ReleaseStringUTFChars(env, b, tb);
    return score;
}

NATIVE(jstring, ByteArrToBase64Str)(JNIEnv *env, jobject self, jbyteArray bytes) {
    if (bytes == NULL) return NULL;
    jsize len = (*env)->GetArrayLength(env, bytes);
    jbyte *in = (*env)->GetByteArrayElements(env, bytes, NULL);
    char *out = malloc((len + 2) / 3 * 4 + 1);
    size_t n = 0;
    for (jsize i = 0; i < len; i += 3) {
        unsigned long triple = (unsigned long) (unsigned char) in[i] << 16;
        if (i + 1 < len) triple |= (unsigned char) in[i + 1] << 8;
        if (i + 2 < len) triple |= (unsigned char) in[i + 2];
        out[n++] = B64[triple >> 18 & 63];
        out[n++] = B64[triple >> 12 & 63];
        out[n++] = i + 1 < len ? B64[triple >> 6 & 63] : '=';
        out[n++] = i + 2 < len ? B64[triple & 63] : '=';
    }
    out[n] = '\0';
    (*env)->ReleaseByteArrayElements(env, bytes, in, JNI_ABORT);
    jstring text = (*env)->NewStringUTF(env, out);
    free(out);
    return text;
}

NATIVE(jbyteArray, Base64StrToByteArr)(JNIEnv *env, jobject self, jstring text) {
    if (text == NULL) return NULL;
    const char *chars = (*env)->GetStringUTFChars(env, text, NULL);
    unsigned char *bytes = NULL;
    long len = b64Decode(chars, &bytes);
    (*env)->ReleaseStringUTFChars(env, text, chars);
    if (len < 0) return NULL;
    jbyteArray array = (*env)->NewByteArray(env, (jsize) len);
    (*env)->SetByteArrayRegion(env, array, 0, (jsize) len, (jbyte *) bytes);
    free(bytes);
    return array;
}

NATIVE(jstring, GetSDKVersion)(JNIEnv *env, jobject self) { return (*env)->NewStringUTF(env, "SKFace stand-in kernel 1.0.0"); }
NATIVE(jstring, GetSoVersion)(JNIEnv *env, jobject self) { return (*env)->NewStringUTF(env, "V1.0.0"); }
NATIVE(jstring, GetModelVersion)(JNIEnv *env, jobject self) { return (*env)->NewStringUTF(env, "SKFace stand-in model 1.0.0"); }

NATIVE(void, StartRegPerson)(JNIEnv *env, jobject self, jint regModel, jstring name, jint sex, jint year, jint month,
                             jint day, jstring details, jstring groups, jint x, jint y, jint width, jint height,
                             jobject cb) {
    if (width == 0 || height == 0) {
        regPending = 0;
        if (cb == NULL) return;
        jmethodID m = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, cb), "RegPersonStateCallback",
                                          "(ILjava/lang/String;Ljava/lang/String;)V");
        (*env)->CallVoidMethod(env, cb, m, REG_POSITION_ERR, (*env)->NewStringUTF(env, "registration region has no area"),
                               (*env)->NewStringUTF(env, ""));
        return;
    }
    /* A region with an area waits for tracked frames, which never come without the licence. */
    regPending = 1;
}

NATIVE(jint, StopRegPerson)(JNIEnv *env, jobject self) {
    regPending = 0;
    return 0;
}

NATIVE(jstring, GetPersonInfo)(JNIEnv *env, jobject self, jstring id) { return (*env)->NewStringUTF(env, ""); }
NATIVE(jint, SetPersonName)(JNIEnv *env, jobject self, jstring id, jstring name) { return NO_SUCH_PERSON; }
NATIVE(jint, SetPersonSex)(JNIEnv *env, jobject self, jstring id, jint sex) { return NO_SUCH_PERSON; }
NATIVE(jint, SetPersonBirthday)(JNIEnv *env, jobject self, jstring id, jint y, jint m, jint d) { return NO_SUCH_PERSON; }
NATIVE(jint, SetPersonDetailsInfo)(JNIEnv *env, jobject self, jstring id, jstring info) { return NO_SUCH_PERSON; }
NATIVE(jint, DelPerson)(JNIEnv *env, jobject self, jstring id) { return NO_SUCH_PERSON; }
NATIVE(jint, GetPersonDataBaseNum)(JNIEnv *env, jobject self) { return 0; }
NATIVE(jint, GetPersonDataBaseTotal)(JNIEnv *env, jobject self) { return 0; }
NATIVE(jstring, GetPersonList)(JNIEnv *env, jobject self, jint start, jint finish) { return (*env)->NewStringUTF(env, "[]"); }
NATIVE(jstring, PersonLocalID2ServerID)(JNIEnv *env, jobject self, jstring id) { return (*env)->NewStringUTF(env, ""); }

NATIVE(jstring, GetDeviceName)(JNIEnv *env, jobject self) { return (*env)->NewStringUTF(env, deviceName); }

/* The device name's 64-bit FNV-1a digest, in hex. */
NATIVE(jstring, GetDeviceUniqueID)(JNIEnv *env, jobject self) {
    unsigned long long hash = 14695981039346656037ULL;
    for (const char *p = deviceName; *p; p++) hash = (hash ^ (unsigned char) *p) * 1099511628211ULL;
    char hex[17];
    snprintf(hex, sizeof hex, "%016llx", hash);
    return (*env)->NewStringUTF(env, hex);
}

NATIVE(jstring, GetDevicePersonStructure)(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, "{\"id\":\"" ROOT_GROUP_ID "\",\"name\":\"root\",\"children\":[]}");
}

NATIVE(jstring, GroupID2GroupPath)(JNIEnv *env, jobject self, jstring groupId) {
    char id[64];
    copyString(env, groupId, id, sizeof id);
    return (*env)->NewStringUTF(env, strcmp(id, ROOT_GROUP_ID) == 0 ? "\\" : "");
}

NATIVE(jboolean, SetFaceThreshold)(JNIEnv *env, jobject self, jint threshold) {
    faceThreshold = threshold;
    return JNI_TRUE;
}

NATIVE(jint, GetFaceThreshold)(JNIEnv *env, jobject self) { return faceThreshold; }

/* True, and kept, for a positive whole number of seconds. */
NATIVE(jboolean, SetSyncHeartbeat)(JNIEnv *env, jobject self, jstring heartbeat) {
    char text[32];
    if (!copyString(env, heartbeat, text, sizeof text) || strspn(text, "0123456789") != strlen(text)) return JNI_FALSE;
    long value = strtol(text, NULL, 10);
    if (value <= 0) return JNI_FALSE;
    syncHeartbeat = value;
    return JNI_TRUE;
}

NATIVE(jboolean, SetUploadBuffer)(JNIEnv *env, jobject self, jint count) { return count > 0; }

NATIVE(void, ResetDetectBuffer)(JNIEnv *env, jobject self) {}
NATIVE(void, ResetRecognizeBuffer)(JNIEnv *env, jobject self) {}
