/*
 * Stand-in for the native library "game", the game's cocos2d-x side, which is not part of this
 * project. Each native method of SMSTest and HeroTower prints (and flushes) its name and
 * arguments, so a run shows what reached the game; it also keeps those lines, which the tests'
 * NativeCalls.take() reads and clears.
 */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>
#include <string.h>

static char calls[8192];

static void report(const char *fmt, ...)
{
	char line[512];
	va_list args;
	va_start(args, fmt);
	vsnprintf(line, sizeof line, fmt, args);
	va_end(args);
	printf("game: %s\n", line);
	fflush(stdout);
	if (strlen(calls) + strlen(line) + 2 < sizeof calls) {
		strcat(calls, line);
		strcat(calls, "\n");
	}
}

JNIEXPORT void JNICALL Java_zzy_HeroTower_SMSTest_SetSaveBuy(JNIEnv *env, jclass cls, jint id)
{
	report("SetSaveBuy(%d)", id);
}

JNIEXPORT void JNICALL Java_zzy_HeroTower_SMSTest_SetSaveWall(JNIEnv *env, jclass cls, jint id, jint value)
{
	report("SetSaveWall(%d, %d)", id, value);
}

JNIEXPORT void JNICALL Java_zzy_HeroTower_SMSTest_exitApp(JNIEnv *env, jclass cls)
{
	report("exitApp()");
}

JNIEXPORT void JNICALL Java_zzy_HeroTower_SMSTest_AndroidAlert(JNIEnv *env, jclass cls, jint tag, jint index)
{
	report("AndroidAlert(%d, %d)", tag, index);
}

JNIEXPORT void JNICALL Java_zzy_HeroTower_SMSTest_setPackageName(JNIEnv *env, jclass cls, jstring name)
{
	const char *chars = (*env)->GetStringUTFChars(env, name, NULL);
	report("setPackageName(%s)", chars);
	(*env)->ReleaseStringUTFChars(env, name, chars);
}

JNIEXPORT void JNICALL Java_zzy_HeroTower_HeroTower_openShareMessage(JNIEnv *env, jclass cls)
{
	report("openShareMessage()");
}

JNIEXPORT jstring JNICALL Java_zzy_HeroTower_NativeCalls_take(JNIEnv *env, jclass cls)
{
	jstring taken = (*env)->NewStringUTF(env, calls);
	calls[0] = '\0';
	return taken;
}
