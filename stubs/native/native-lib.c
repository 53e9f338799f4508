/*
 * Stand-in for the app's native library "native-lib", which cannot be had here. NativeObject calls baseUrl() only;
 * this answers the address of the wallpaper server from the system property wallpaper.server.url (the tests and the
 * start command point it at the local stand-in server), or "" when it is not set.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL Java_com_selsarex_app_wallpaper_api_NativeObject_baseUrl(JNIEnv *env, jobject self) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty,
            (*env)->NewStringUTF(env, "wallpaper.server.url"), (*env)->NewStringUTF(env, ""));
}
