/*
 * STAND-IN for the vendor's PInvoke JNI library (libPInvoke.so, loaded by
 * Caldetra.PInvoke.NativeClass from $iNET_HOME/bin). It implements the native methods that
 * NativeClass declares on Linux: native memory (malloc/realloc/free), copies and reads/writes,
 * strings, structures laid out from the Java fields in declaration order with natural alignment,
 * GC handles as JNI global references, and calls into C libraries through dlopen/dlsym.
 * BeginInvoken passes up to 6 integer-class arguments (integers, booleans, chars, strings as
 * char*, IntPtr, by-reference cells) and up to 8 floating-point arguments, in the registers of the
 * x86-64/AArch64 calling conventions.
 *
 * Build: gcc -shared -fPIC -I$JAVA_HOME/include -I$JAVA_HOME/include/linux \
 *            -o $iNET_HOME/bin/libPInvoke.so stubs/PInvoke/PInvoke.c -ldl
 */
#include <jni.h>
#include <dlfcn.h>
#include <errno.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <strings.h>

#define FN(name) Java_Caldetra_PInvoke_NativeClass_##name
#define PTR(x) ((void *)(intptr_t)(x))

static int last_error = 0;

static void throw_invoke(JNIEnv *env, const char *msg) {
	jclass c = (*env)->FindClass(env, "Caldetra/PInvoke/InvokeException");
	if (c) (*env)->ThrowNew(env, c, msg);
}

JNIEXPORT void JNICALL FN(initPInvoke)(JNIEnv *env, jclass cls) {
	last_error = 0;
}

JNIEXPORT jint JNICALL FN(GetLastError)(JNIEnv *env, jclass cls) { return last_error; }

JNIEXPORT jlong JNICALL FN(LocalAlloc)(JNIEnv *env, jclass cls, jint flags, jint size) {
	/* LMEM_ZEROINIT (0x40) asks for zeroed memory. */
	void *p = (flags & 0x40) ? calloc(1, size) : malloc(size);
	if (!p) last_error = errno;
	return (jlong)(intptr_t)p;
}

JNIEXPORT void JNICALL FN(LocalFree)(JNIEnv *env, jclass cls, jlong h) { free(PTR(h)); }

JNIEXPORT jlong JNICALL FN(LocalReAlloc)(JNIEnv *env, jclass cls, jlong h, jint size) {
	void *p = realloc(PTR(h), size);
	if (!p) last_error = errno;
	return (jlong)(intptr_t)p;
}

#define COPY(Name, JType, CType) \
JNIEXPORT void JNICALL FN(copy##Name##To)(JNIEnv *env, jclass cls, JType##Array src, jint start, jlong dst, jint len) { \
	(*env)->Get##Name##ArrayRegion(env, src, start, len, (CType *)PTR(dst)); } \
JNIEXPORT void JNICALL FN(copy##Name##From)(JNIEnv *env, jclass cls, jlong src, JType##Array dst, jint start, jint len) { \
	(*env)->Set##Name##ArrayRegion(env, dst, start, len, (const CType *)PTR(src)); }
COPY(Byte, jbyte, jbyte)
COPY(Char, jchar, jchar)
COPY(Short, jshort, jshort)
COPY(Int, jint, jint)
COPY(Long, jlong, jlong)
COPY(Float, jfloat, jfloat)
COPY(Double, jdouble, jdouble)

#define RW(Name, JType, CType) \
JNIEXPORT JType JNICALL FN(read##Name)(JNIEnv *env, jclass cls, jlong h, jint off) { \
	CType v; memcpy(&v, (char *)PTR(h) + off, sizeof v); return (JType)v; } \
JNIEXPORT void JNICALL FN(write##Name)(JNIEnv *env, jclass cls, jlong h, jint off, JType value) { \
	CType v = (CType)value; memcpy((char *)PTR(h) + off, &v, sizeof v); }
RW(Byte, jbyte, int8_t)
RW(Int16, jshort, int16_t)
RW(Int32, jint, int32_t)
RW(Int64, jlong, int64_t)
RW(IntPtr, jlong, intptr_t)

/* unicode 0: ANSI bytes (Latin-1); 1: UTF-16 units. len -1: up to the terminating zero. */
JNIEXPORT jstring JNICALL FN(ptrToString)(JNIEnv *env, jclass cls, jlong h, jint len, jint unicode) {
	jchar *buf;
	jstring s;
	int i;
	if (unicode) {
		const jchar *p = (const jchar *)PTR(h);
		if (len < 0) for (len = 0; p[len]; len++) ;
		return (*env)->NewString(env, p, len);
	}
	const unsigned char *p = (const unsigned char *)PTR(h);
	if (len < 0) len = (jint)strlen((const char *)p);
	buf = malloc(sizeof(jchar) * (len + 1));
	for (i = 0; i < len; i++) buf[i] = p[i];
	s = (*env)->NewString(env, buf, len);
	free(buf);
	return s;
}

static void *string_to_ptr(JNIEnv *env, jstring str, int unicode) {
	jsize len = (*env)->GetStringLength(env, str);
	const jchar *chars = (*env)->GetStringChars(env, str, NULL);
	void *p;
	int i;
	if (unicode) {
		p = malloc(sizeof(jchar) * (len + 1));
		if (p) { memcpy(p, chars, sizeof(jchar) * len); ((jchar *)p)[len] = 0; }
	} else {
		p = malloc(len + 1);
		if (p) { for (i = 0; i < len; i++) ((char *)p)[i] = (char)chars[i]; ((char *)p)[len] = 0; }
	}
	(*env)->ReleaseStringChars(env, str, chars);
	if (!p) last_error = errno;
	return p;
}

JNIEXPORT jlong JNICALL FN(stringToPtr)(JNIEnv *env, jclass cls, jstring str, jint unicode) {
	return (jlong)(intptr_t)string_to_ptr(env, str, unicode);
}

/* ---- structures: the instance fields of a class, in declaration order ---- */

typedef struct { jfieldID id; char kind; int offset; int size; } field_t;

static int layout(JNIEnv *env, jclass clz, field_t *out, int max, int *total) {
	jclass classClass = (*env)->FindClass(env, "java/lang/Class");
	jclass fieldClass = (*env)->FindClass(env, "java/lang/reflect/Field");
	jclass modClass = (*env)->FindClass(env, "java/lang/reflect/Modifier");
	jmethodID getFields = (*env)->GetMethodID(env, classClass, "getDeclaredFields", "()[Ljava/lang/reflect/Field;");
	jmethodID getType = (*env)->GetMethodID(env, fieldClass, "getType", "()Ljava/lang/Class;");
	jmethodID getMods = (*env)->GetMethodID(env, fieldClass, "getModifiers", "()I");
	jmethodID isStatic = (*env)->GetStaticMethodID(env, modClass, "isStatic", "(I)Z");
	jmethodID getName = (*env)->GetMethodID(env, classClass, "getName", "()Ljava/lang/String;");
	jobjectArray fields = (*env)->CallObjectMethod(env, clz, getFields);
	int n = (*env)->GetArrayLength(env, fields), count = 0, off = 0, align = 1, i;
	for (i = 0; i < n && count < max; i++) {
		jobject f = (*env)->GetObjectArrayElement(env, fields, i);
		jint mods = (*env)->CallIntMethod(env, f, getMods);
		if ((*env)->CallStaticBooleanMethod(env, modClass, isStatic, mods)) continue;
		jstring tn = (*env)->CallObjectMethod(env, (*env)->CallObjectMethod(env, f, getType), getName);
		const char *name = (*env)->GetStringUTFChars(env, tn, NULL);
		char kind; int size;
		if (!strcmp(name, "byte")) { kind = 'B'; size = 1; }
		else if (!strcmp(name, "boolean")) { kind = 'Z'; size = 1; }
		else if (!strcmp(name, "char")) { kind = 'C'; size = 2; }
		else if (!strcmp(name, "short")) { kind = 'S'; size = 2; }
		else if (!strcmp(name, "int")) { kind = 'I'; size = 4; }
		else if (!strcmp(name, "long")) { kind = 'J'; size = 8; }
		else if (!strcmp(name, "float")) { kind = 'F'; size = 4; }
		else if (!strcmp(name, "double")) { kind = 'D'; size = 8; }
		else if (!strcmp(name, "java.lang.String")) { kind = 'T'; size = sizeof(void *); }
		else if (!strcmp(name, "system.IntPtr")) { kind = 'P'; size = sizeof(void *); }
		else { kind = 0; size = 0; }
		(*env)->ReleaseStringUTFChars(env, tn, name);
		if (!kind) continue;
		off = (off + size - 1) / size * size;
		if (size > align) align = size;
		out[count].id = (*env)->FromReflectedField(env, f);
		out[count].kind = kind;
		out[count].offset = off;
		out[count].size = size;
		off += size;
		count++;
	}
	*total = (off + align - 1) / align * align;
	return count;
}

JNIEXPORT jint JNICALL FN(getSize)(JNIEnv *env, jclass cls, jobject instance, jclass t) {
	field_t f[256]; int total;
	layout(env, t, f, 256, &total);
	return total;
}

static jmethodID intptr_ctor(JNIEnv *env, jclass *c) {
	*c = (*env)->FindClass(env, "system/IntPtr");
	return (*env)->GetMethodID(env, *c, "<init>", "(J)V");
}

static jlong intptr_value(JNIEnv *env, jobject o) {
	jclass c;
	if (!o) return 0;
	c = (*env)->GetObjectClass(env, o);
	return (*env)->CallLongMethod(env, o, (*env)->GetMethodID(env, c, "ToInt64", "()J"));
}

JNIEXPORT void JNICALL FN(ptrToStructure)(JNIEnv *env, jclass cls, jlong h, jobject obj) {
	field_t f[256]; int total, n, i; char *base = (char *)PTR(h); jclass ic; jmethodID ctor;
	n = layout(env, (*env)->GetObjectClass(env, obj), f, 256, &total);
	for (i = 0; i < n; i++) {
		char *p = base + f[i].offset;
		switch (f[i].kind) {
		case 'B': (*env)->SetByteField(env, obj, f[i].id, *(jbyte *)p); break;
		case 'Z': (*env)->SetBooleanField(env, obj, f[i].id, *p != 0); break;
		case 'C': (*env)->SetCharField(env, obj, f[i].id, *(jchar *)p); break;
		case 'S': (*env)->SetShortField(env, obj, f[i].id, *(jshort *)p); break;
		case 'I': (*env)->SetIntField(env, obj, f[i].id, *(jint *)p); break;
		case 'J': (*env)->SetLongField(env, obj, f[i].id, *(jlong *)p); break;
		case 'F': (*env)->SetFloatField(env, obj, f[i].id, *(jfloat *)p); break;
		case 'D': (*env)->SetDoubleField(env, obj, f[i].id, *(jdouble *)p); break;
		case 'T': {
			char *s = *(char **)p;
			(*env)->SetObjectField(env, obj, f[i].id, s ? FN(ptrToString)(env, cls, (jlong)(intptr_t)s, -1, 0) : NULL);
			break;
		}
		case 'P':
			ctor = intptr_ctor(env, &ic);
			(*env)->SetObjectField(env, obj, f[i].id, (*env)->NewObject(env, ic, ctor, (jlong)*(intptr_t *)p));
			break;
		}
	}
}

JNIEXPORT void JNICALL FN(structureToPtr)(JNIEnv *env, jclass cls, jobject obj, jlong h, jboolean deleteOld) {
	field_t f[256]; int total, n, i; char *base = (char *)PTR(h);
	n = layout(env, (*env)->GetObjectClass(env, obj), f, 256, &total);
	for (i = 0; i < n; i++) {
		char *p = base + f[i].offset;
		switch (f[i].kind) {
		case 'B': *(jbyte *)p = (*env)->GetByteField(env, obj, f[i].id); break;
		case 'Z': *p = (*env)->GetBooleanField(env, obj, f[i].id) ? 1 : 0; break;
		case 'C': *(jchar *)p = (*env)->GetCharField(env, obj, f[i].id); break;
		case 'S': *(jshort *)p = (*env)->GetShortField(env, obj, f[i].id); break;
		case 'I': *(jint *)p = (*env)->GetIntField(env, obj, f[i].id); break;
		case 'J': *(jlong *)p = (*env)->GetLongField(env, obj, f[i].id); break;
		case 'F': *(jfloat *)p = (*env)->GetFloatField(env, obj, f[i].id); break;
		case 'D': *(jdouble *)p = (*env)->GetDoubleField(env, obj, f[i].id); break;
		case 'T': {
			jstring s = (*env)->GetObjectField(env, obj, f[i].id);
			if (deleteOld) free(*(char **)p);
			*(char **)p = s ? string_to_ptr(env, s, 0) : NULL;
			break;
		}
		case 'P': *(intptr_t *)p = (intptr_t)intptr_value(env, (*env)->GetObjectField(env, obj, f[i].id)); break;
		}
	}
}

JNIEXPORT void JNICALL FN(destroyStructure)(JNIEnv *env, jclass cls, jlong h, jclass t) {
	field_t f[256]; int total, n, i;
	if (!t) return;
	n = layout(env, t, f, 256, &total);
	for (i = 0; i < n; i++)
		if (f[i].kind == 'T') {
			char **p = (char **)((char *)PTR(h) + f[i].offset);
			free(*p);
			*p = NULL;
		}
}

/* ---- GC handles: slot i+1 holds a global reference and 16 + its GCHandleType (3 = Pinned) ---- */

#define MAX_HANDLES 4096
static struct { jobject ref; int type; void *elems; } handles[MAX_HANDLES];

static void unpin(JNIEnv *env, int i) {
	if (handles[i].elems) {
		jclass cls = (*env)->GetObjectClass(env, handles[i].ref);
		jclass classClass = (*env)->FindClass(env, "java/lang/Class");
		jstring n = (*env)->CallObjectMethod(env, cls, (*env)->GetMethodID(env, classClass, "getName", "()Ljava/lang/String;"));
		const char *name = (*env)->GetStringUTFChars(env, n, NULL);
		/* copies the pinned contents back into the Java array */
		switch (name[1]) {
		case 'B': (*env)->ReleaseByteArrayElements(env, handles[i].ref, handles[i].elems, 0); break;
		case 'C': (*env)->ReleaseCharArrayElements(env, handles[i].ref, handles[i].elems, 0); break;
		case 'S': (*env)->ReleaseShortArrayElements(env, handles[i].ref, handles[i].elems, 0); break;
		case 'I': (*env)->ReleaseIntArrayElements(env, handles[i].ref, handles[i].elems, 0); break;
		case 'J': (*env)->ReleaseLongArrayElements(env, handles[i].ref, handles[i].elems, 0); break;
		case 'F': (*env)->ReleaseFloatArrayElements(env, handles[i].ref, handles[i].elems, 0); break;
		case 'D': (*env)->ReleaseDoubleArrayElements(env, handles[i].ref, handles[i].elems, 0); break;
		}
		(*env)->ReleaseStringUTFChars(env, n, name);
		handles[i].elems = NULL;
	}
}

JNIEXPORT jint JNICALL FN(getTargetHandle)(JNIEnv *env, jclass cls, jobject target, jint handle, jint type) {
	int i;
	if (handle > 0 && handle <= MAX_HANDLES && handles[handle - 1].ref) {
		i = handle - 1;
		unpin(env, i);
		(*env)->DeleteGlobalRef(env, handles[i].ref);
		handles[i].ref = target ? (*env)->NewGlobalRef(env, target) : NULL;
		if (type >= 0) handles[i].type = type + 16;
		return handle;
	}
	for (i = 0; i < MAX_HANDLES; i++)
		if (!handles[i].ref && !handles[i].type) {
			handles[i].ref = target ? (*env)->NewGlobalRef(env, target) : NULL;
			handles[i].type = (type < 0 ? 2 : type) + 16;
			return i + 1;
		}
	throw_invoke(env, "Out of GC handles");
	return 0;
}

JNIEXPORT jobject JNICALL FN(getTarget)(JNIEnv *env, jclass cls, jint handle) {
	if (handle <= 0 || handle > MAX_HANDLES) return NULL;
	return handles[handle - 1].ref;
}

JNIEXPORT void JNICALL FN(freeHandle)(JNIEnv *env, jclass cls, jint handle) {
	int i = handle - 1;
	if (handle <= 0 || handle > MAX_HANDLES) return;
	unpin(env, i);
	if (handles[i].ref) (*env)->DeleteGlobalRef(env, handles[i].ref);
	handles[i].ref = NULL;
	handles[i].type = 0;
}

/* A pinned primitive array hands out its elements; they go back into the array on Free. */
JNIEXPORT jlong JNICALL FN(getAddrOfPinnedObject)(JNIEnv *env, jclass cls, jint handle) {
	int i = handle - 1;
	jobject o;
	if (handle <= 0 || handle > MAX_HANDLES || handles[i].type != 3 + 16 || !(o = handles[i].ref)) return 0;
	if (!handles[i].elems) {
		jclass classClass = (*env)->FindClass(env, "java/lang/Class");
		jstring n = (*env)->CallObjectMethod(env, (*env)->GetObjectClass(env, o), (*env)->GetMethodID(env, classClass, "getName", "()Ljava/lang/String;"));
		const char *name = (*env)->GetStringUTFChars(env, n, NULL);
		if (name[0] == '[')
			switch (name[1]) {
			case 'B': handles[i].elems = (*env)->GetByteArrayElements(env, o, NULL); break;
			case 'C': handles[i].elems = (*env)->GetCharArrayElements(env, o, NULL); break;
			case 'S': handles[i].elems = (*env)->GetShortArrayElements(env, o, NULL); break;
			case 'I': handles[i].elems = (*env)->GetIntArrayElements(env, o, NULL); break;
			case 'J': handles[i].elems = (*env)->GetLongArrayElements(env, o, NULL); break;
			case 'F': handles[i].elems = (*env)->GetFloatArrayElements(env, o, NULL); break;
			case 'D': handles[i].elems = (*env)->GetDoubleArrayElements(env, o, NULL); break;
			}
		(*env)->ReleaseStringUTFChars(env, n, name);
	}
	return (jlong)(intptr_t)handles[i].elems;
}

/* HRESULT to exception object: a few well-known codes, else system.exception. */
JNIEXPORT jobject JNICALL FN(getExceptionObj)(JNIEnv *env, jclass cls, jint hr) {
	const char *name = "system/exception";
	char msg[64];
	jclass c;
	switch ((unsigned)hr) {
	case 0x8007000EU: name = "system/OutOfMemoryException"; break;
	case 0x80070057U: name = "system/ArgumentException"; break;
	case 0x80004001U: name = "system/NotImplementedException"; break;
	case 0x80004003U: name = "system/NullReferenceException"; break;
	}
	snprintf(msg, sizeof msg, "Exception from HRESULT: 0x%08X", (unsigned)hr);
	c = (*env)->FindClass(env, name);
	if (!c) { (*env)->ExceptionClear(env); c = (*env)->FindClass(env, "system/exception"); }
	return (*env)->NewObject(env, c, (*env)->GetMethodID(env, c, "<init>", "(Ljava/lang/String;)V"), (*env)->NewStringUTF(env, msg));
}

/* ---- calls ---- */

typedef long (*ifn)(long, long, long, long, long, long, double, double, double, double, double, double, double, double);
typedef double (*dfn)(long, long, long, long, long, long, double, double, double, double, double, double, double, double);
typedef float (*ffn)(long, long, long, long, long, long, double, double, double, double, double, double, double, double);

static int is_instance(JNIEnv *env, jobject o, const char *cls) {
	jclass c = (*env)->FindClass(env, cls);
	if (!c) { (*env)->ExceptionClear(env); return 0; }
	return (*env)->IsInstanceOf(env, o, c);
}

static jobject box(JNIEnv *env, const char *cls, const char *sig, jvalue v) {
	jclass c = (*env)->FindClass(env, cls);
	return (*env)->NewObjectA(env, c, (*env)->GetMethodID(env, c, "<init>", sig), &v);
}

/* The simple name after the last '.', so "System.Int32" and "Int32" match alike. */
static const char *simple(const char *t) {
	const char *d = strrchr(t, '.');
	return d ? d + 1 : t;
}

JNIEXPORT jobject JNICALL FN(BeginInvoken)(JNIEnv *env, jclass cls, jstring jfunc, jstring jdll,
		jobjectArray args, jstring jret, jint callConv) {
	long iargs[6] = {0};
	double dargs[8] = {0};
	void *cells[6] = {0}, *strings[6] = {0};
	jobject refs[6] = {0};
	int ni = 0, nd = 0, n = args ? (*env)->GetArrayLength(env, args) : 0, i;
	const char *func, *dll, *ret;
	void *lib, *sym;
	jobject result = NULL;
	jvalue v;

	if (!jfunc) { throw_invoke(env, "No function name"); return NULL; }
	func = (*env)->GetStringUTFChars(env, jfunc, NULL);
	dll = jdll ? (*env)->GetStringUTFChars(env, jdll, NULL) : NULL;
	lib = (dll && *dll) ? dlopen(dll, RTLD_NOW) : dlopen(NULL, RTLD_NOW);
	sym = lib ? dlsym(lib, func) : NULL;
	if (!sym) {
		char msg[512];
		snprintf(msg, sizeof msg, "Unable to find an entry point named %s in DLL %s", func, dll ? dll : "");
		(*env)->ReleaseStringUTFChars(env, jfunc, func);
		if (dll) (*env)->ReleaseStringUTFChars(env, jdll, dll);
		throw_invoke(env, msg);
		return NULL;
	}
	(*env)->ReleaseStringUTFChars(env, jfunc, func);
	if (dll) (*env)->ReleaseStringUTFChars(env, jdll, dll);

	for (i = 0; i < n; i++) {
		jobject a = (*env)->GetObjectArrayElement(env, args, i);
		jclass ac = a ? (*env)->GetObjectClass(env, a) : NULL;
		if (a && (is_instance(env, a, "java/lang/Double") || is_instance(env, a, "java/lang/Float"))) {
			if (nd == 8) goto toomany;
			if (is_instance(env, a, "java/lang/Float")) {
				/* a float travels in the low half of its register */
				union { double d; float f; } u; u.d = 0;
				u.f = (*env)->CallFloatMethod(env, a, (*env)->GetMethodID(env, ac, "floatValue", "()F"));
				dargs[nd++] = u.d;
			} else
				dargs[nd++] = (*env)->CallDoubleMethod(env, a, (*env)->GetMethodID(env, ac, "doubleValue", "()D"));
			continue;
		}
		if (ni == 6) goto toomany;
		if (!a) iargs[ni] = 0;
		else if (is_instance(env, a, "java/lang/Number"))
			iargs[ni] = (long)(*env)->CallLongMethod(env, a, (*env)->GetMethodID(env, ac, "longValue", "()J"));
		else if (is_instance(env, a, "java/lang/Boolean"))
			iargs[ni] = (*env)->CallBooleanMethod(env, a, (*env)->GetMethodID(env, ac, "booleanValue", "()Z"));
		else if (is_instance(env, a, "java/lang/Character"))
			iargs[ni] = (*env)->CallCharMethod(env, a, (*env)->GetMethodID(env, ac, "charValue", "()C"));
		else if (is_instance(env, a, "java/lang/String"))
			iargs[ni] = (long)(intptr_t)(strings[ni] = string_to_ptr(env, a, 0));
		else if (is_instance(env, a, "system/IntPtr"))
			iargs[ni] = (long)intptr_value(env, a);
		else if (is_instance(env, a, "Caldetra/PInvoke/RefPtr")) {
			/* a by-reference argument: a cell holding the value, read back after the call */
			jshort t = (*env)->GetShortField(env, a, (*env)->GetFieldID(env, ac, "type", "S"));
			cells[ni] = calloc(1, 8);
			switch (t) {
			case 0: *(jbyte *)cells[ni] = (*env)->GetByteField(env, a, (*env)->GetFieldID(env, ac, "b_value", "B")); break;
			case 1: *(jchar *)cells[ni] = (*env)->GetCharField(env, a, (*env)->GetFieldID(env, ac, "c_value", "C")); break;
			case 2: *(jshort *)cells[ni] = (*env)->GetShortField(env, a, (*env)->GetFieldID(env, ac, "s_value", "S")); break;
			case 3: *(jint *)cells[ni] = (*env)->GetIntField(env, a, (*env)->GetFieldID(env, ac, "i_value", "I")); break;
			case 4: *(jlong *)cells[ni] = (*env)->GetLongField(env, a, (*env)->GetFieldID(env, ac, "l_value", "J")); break;
			case 5: *(jfloat *)cells[ni] = (*env)->GetFloatField(env, a, (*env)->GetFieldID(env, ac, "f_value", "F")); break;
			case 6: *(jdouble *)cells[ni] = (*env)->GetDoubleField(env, a, (*env)->GetFieldID(env, ac, "d_value", "D")); break;
			default: *(intptr_t *)cells[ni] = (intptr_t)intptr_value(env, (*env)->GetObjectField(env, a, (*env)->GetFieldID(env, ac, "obj", "Ljava/lang/Object;")));
			}
			refs[ni] = a;
			iargs[ni] = (long)(intptr_t)cells[ni];
		} else {
			throw_invoke(env, "Unsupported argument type");
			goto done;
		}
		ni++;
	}

	ret = jret ? (*env)->GetStringUTFChars(env, jret, NULL) : NULL;
	{
		const char *r = ret ? simple(ret) : "void";
		errno = 0;
		if (!strcasecmp(r, "double")) {
			v.d = ((dfn)sym)(iargs[0], iargs[1], iargs[2], iargs[3], iargs[4], iargs[5], dargs[0], dargs[1], dargs[2], dargs[3], dargs[4], dargs[5], dargs[6], dargs[7]);
			result = box(env, "java/lang/Double", "(D)V", v);
		} else if (!strcasecmp(r, "float") || !strcasecmp(r, "single")) {
			v.f = ((ffn)sym)(iargs[0], iargs[1], iargs[2], iargs[3], iargs[4], iargs[5], dargs[0], dargs[1], dargs[2], dargs[3], dargs[4], dargs[5], dargs[6], dargs[7]);
			result = box(env, "java/lang/Float", "(F)V", v);
		} else {
			long rv = ((ifn)sym)(iargs[0], iargs[1], iargs[2], iargs[3], iargs[4], iargs[5], dargs[0], dargs[1], dargs[2], dargs[3], dargs[4], dargs[5], dargs[6], dargs[7]);
			if (!strcasecmp(r, "void")) result = NULL;
			else if (!strcasecmp(r, "int") || !strcasecmp(r, "int32") || !strcasecmp(r, "uint32")) { v.i = (jint)rv; result = box(env, "java/lang/Integer", "(I)V", v); }
			else if (!strcasecmp(r, "long") || !strcasecmp(r, "int64") || !strcasecmp(r, "uint64")) { v.j = (jlong)rv; result = box(env, "java/lang/Long", "(J)V", v); }
			else if (!strcasecmp(r, "short") || !strcasecmp(r, "int16") || !strcasecmp(r, "uint16")) { v.s = (jshort)rv; result = box(env, "java/lang/Short", "(S)V", v); }
			else if (!strcasecmp(r, "byte") || !strcasecmp(r, "sbyte")) { v.b = (jbyte)rv; result = box(env, "java/lang/Byte", "(B)V", v); }
			else if (!strcasecmp(r, "char")) { v.c = (jchar)rv; result = box(env, "java/lang/Character", "(C)V", v); }
			else if (!strcasecmp(r, "boolean") || !strcasecmp(r, "bool")) { v.z = (jint)rv != 0; result = box(env, "java/lang/Boolean", "(Z)V", v); }
			else if (!strcasecmp(r, "string")) result = rv ? FN(ptrToString)(env, cls, (jlong)rv, -1, 0) : NULL;
			else if (!strcasecmp(r, "intptr")) { jclass ic; jmethodID ctor = intptr_ctor(env, &ic); result = (*env)->NewObject(env, ic, ctor, (jlong)rv); }
			else { v.j = (jlong)rv; result = box(env, "java/lang/Long", "(J)V", v); }
		}
		last_error = errno;
	}
	if (ret) (*env)->ReleaseStringUTFChars(env, jret, ret);

	for (i = 0; i < 6; i++)
		if (refs[i]) {
			jobject a = refs[i];
			jclass ac = (*env)->GetObjectClass(env, a);
			jshort t = (*env)->GetShortField(env, a, (*env)->GetFieldID(env, ac, "type", "S"));
			switch (t) {
			case 0: (*env)->SetByteField(env, a, (*env)->GetFieldID(env, ac, "b_value", "B"), *(jbyte *)cells[i]); break;
			case 1: (*env)->SetCharField(env, a, (*env)->GetFieldID(env, ac, "c_value", "C"), *(jchar *)cells[i]); break;
			case 2: (*env)->SetShortField(env, a, (*env)->GetFieldID(env, ac, "s_value", "S"), *(jshort *)cells[i]); break;
			case 3: (*env)->SetIntField(env, a, (*env)->GetFieldID(env, ac, "i_value", "I"), *(jint *)cells[i]); break;
			case 4: (*env)->SetLongField(env, a, (*env)->GetFieldID(env, ac, "l_value", "J"), *(jlong *)cells[i]); break;
			case 5: (*env)->SetFloatField(env, a, (*env)->GetFieldID(env, ac, "f_value", "F"), *(jfloat *)cells[i]); break;
			case 6: (*env)->SetDoubleField(env, a, (*env)->GetFieldID(env, ac, "d_value", "D"), *(jdouble *)cells[i]); break;
			default: {
				jclass ic; jmethodID ctor = intptr_ctor(env, &ic);
				(*env)->SetObjectField(env, a, (*env)->GetFieldID(env, ac, "obj", "Ljava/lang/Object;"),
					(*env)->NewObject(env, ic, ctor, (jlong)*(intptr_t *)cells[i]));
			}
			}
		}
	goto done;
toomany:
	throw_invoke(env, "Too many arguments");
done:
	for (i = 0; i < 6; i++) { free(cells[i]); free(strings[i]); }
	return result;
}
