/* Native half of the photo-filter stand-in (K1.NativeImageProcessor): pixel operations over an ARGB
 * int array, changed in place; alpha is kept. Built by build/prepare.sh into libNativeImageProcessor.so. */
#include <jni.h>

static int clamp(int v) { return v < 0 ? 0 : (v > 255 ? 255 : v); }

static int rnd(float v) { return (int) (v < 0 ? v - 0.5f : v + 0.5f); }

static jint pack(jint p, int r, int g, int b) {
    return (jint) (((unsigned) p & 0xFF000000u) | ((unsigned) clamp(r) << 16) | ((unsigned) clamp(g) << 8) | (unsigned) clamp(b));
}

#define R(p) (((p) >> 16) & 0xFF)
#define G(p) (((p) >> 8) & 0xFF)
#define B(p) ((p) & 0xFF)

JNIEXPORT void JNICALL Java_K1_NativeImageProcessor_brightness(JNIEnv *env, jclass cls, jintArray pixels, jint amount) {
    jsize n = (*env)->GetArrayLength(env, pixels);
    jint *px = (*env)->GetIntArrayElements(env, pixels, NULL);
    for (jsize i = 0; i < n; i++)
        px[i] = pack(px[i], R(px[i]) + amount, G(px[i]) + amount, B(px[i]) + amount);
    (*env)->ReleaseIntArrayElements(env, pixels, px, 0);
}

JNIEXPORT void JNICALL Java_K1_NativeImageProcessor_contrast(JNIEnv *env, jclass cls, jintArray pixels, jfloat factor) {
    jsize n = (*env)->GetArrayLength(env, pixels);
    jint *px = (*env)->GetIntArrayElements(env, pixels, NULL);
    for (jsize i = 0; i < n; i++)
        px[i] = pack(px[i], rnd((R(px[i]) - 128) * factor) + 128,
                     rnd((G(px[i]) - 128) * factor) + 128, rnd((B(px[i]) - 128) * factor) + 128);
    (*env)->ReleaseIntArrayElements(env, pixels, px, 0);
}

JNIEXPORT void JNICALL Java_K1_NativeImageProcessor_saturation(JNIEnv *env, jclass cls, jintArray pixels, jfloat level) {
    jsize n = (*env)->GetArrayLength(env, pixels);
    jint *px = (*env)->GetIntArrayElements(env, pixels, NULL);
    for (jsize i = 0; i < n; i++) {
        float l = 0.299f * R(px[i]) + 0.587f * G(px[i]) + 0.114f * B(px[i]);
        px[i] = pack(px[i], rnd(l + (R(px[i]) - l) * level), rnd(l + (G(px[i]) - l) * level),
                     rnd(l + (B(px[i]) - l) * level));
    }
    (*env)->ReleaseIntArrayElements(env, pixels, px, 0);
}

JNIEXPORT void JNICALL Java_K1_NativeImageProcessor_colorOverlay(JNIEnv *env, jclass cls, jintArray pixels, jint color, jfloat amount) {
    jsize n = (*env)->GetArrayLength(env, pixels);
    jint *px = (*env)->GetIntArrayElements(env, pixels, NULL);
    for (jsize i = 0; i < n; i++)
        px[i] = pack(px[i], rnd(R(px[i]) + (R(color) - R(px[i])) * amount),
                     rnd(G(px[i]) + (G(color) - G(px[i])) * amount), rnd(B(px[i]) + (B(color) - B(px[i])) * amount));
    (*env)->ReleaseIntArrayElements(env, pixels, px, 0);
}

JNIEXPORT void JNICALL Java_K1_NativeImageProcessor_toneCurve(JNIEnv *env, jclass cls, jintArray pixels, jintArray curve) {
    jint lut[256];
    (*env)->GetIntArrayRegion(env, curve, 0, 256, lut);
    if ((*env)->ExceptionCheck(env)) return;
    jsize n = (*env)->GetArrayLength(env, pixels);
    jint *px = (*env)->GetIntArrayElements(env, pixels, NULL);
    for (jsize i = 0; i < n; i++)
        px[i] = pack(px[i], lut[R(px[i])], lut[G(px[i])], lut[B(px[i])]);
    (*env)->ReleaseIntArrayElements(env, pixels, px, 0);
}
