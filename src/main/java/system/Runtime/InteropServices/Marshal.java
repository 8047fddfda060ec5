/*
 * Static helpers that move data between Java objects and native memory addresses wrapped in
 * IntPtr, plus a thin layer over COM wrappers. Allocation, block copies, single-value reads and
 * writes, and string and structure conversion all hand the raw address from IntPtr.ToInt64() to
 * NativeClass, most of them after rejecting a zero pointer. The HGlobal and CoTaskMem families
 * share the same native allocate, reallocate and free calls. Character encoding is chosen by a
 * flag passed to NativeClass, 0 for ANSI and 1 for Unicode, and the Auto variants pick between
 * them with sysinfo.isWindowsNT(). COM helpers find an object's COMObject through a reflected
 * field and put its IUnknown or IDispatch inside an IntPtr, which GetObjectForIUnknown, AddRef and
 * Release read back.
 */
package system.Runtime.InteropServices;

import Caldetra.PInvoke.NativeClass;
import Caldetra.comClient.COMObject;
import Caldetra.comClient.IDispatch;
import Caldetra.comClient.IUnknown;

import java.lang.reflect.Field;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Guid;
import system.IntPtr;
import system.MemberAccessException;
import system.MissingMethodException;
import system.NotImplementedException;
import system.NotSupportedException;
import system.Objectpeer;
import system.OutOfMemoryException;
import system.Reflection.Assembly;
import system.Reflection.MemberInfo;
import system.Reflection.MethodInfo;
import system.Reflection.Module;
import system.Reflection.ParameterInfo;
import system.Threading.thread;
import system.Type;
import system.ValueType;
import system.array;
import system.exception;
import system.object;
import system.string;

import utils.ByrefPtr;
import utils.sysinfo;

public class Marshal extends Objectpeer {
	public final static String AN_iNET= "mscorlib";
	
	/**
	 * Neither field is assigned in this class, so both read as Java's default 0 unless other code
	 * sets them; get_SystemDefaultCharSize and get_SystemMaxDBCSCharSize return them unchanged.
	 */
	public static int SystemDefaultCharSize;
	public static int SystemMaxDBCSCharSize;


	/**
	 * Asks NativeClass.LocalAlloc for size bytes with flags 0 and treats a returned address of 0
	 * as failure, so a successful call never hands back a zero IntPtr.
	 */
	public static IntPtr AllocHGlobal(int size)
	{
		long loc=NativeClass.LocalAlloc(0, size);
		if (loc == 0)
			throw new OutOfMemoryException();
		return new IntPtr(loc);
	}
	/**
	 * Same as the int overload, except that the size is narrowed with cb.ToInt32() before the
	 * native call.
	 */
	public static IntPtr AllocHGlobal(IntPtr cb)
	{
		long loc=NativeClass.LocalAlloc(0, cb.ToInt32());
		if (loc == 0)
			throw new OutOfMemoryException();
		return new IntPtr(loc);
	}
	/**
	 * The result is built from whatever address the native reallocation returns rather than from
	 * pv, so callers must keep the returned IntPtr and use it in place of pv; a zero result
	 * becomes OutOfMemoryException.
	 */
	public static IntPtr ReAllocHGlobal(IntPtr pv, IntPtr cb)
	{
		long loc=NativeClass.LocalReAlloc(pv.ToInt64(),cb.ToInt32());
		if (loc == 0)
			throw new OutOfMemoryException();
		return new IntPtr(loc);
	}

	/**
	 * Null and zero pointers are ignored, so passing IntPtr.Zero, or the result of an allocation
	 * that was never made, does nothing.
	 */
	public static void FreeHGlobal(IntPtr cb)
	{
		if(cb!=null&&!cb.Equals(IntPtr.Zero))
			NativeClass.LocalFree(cb.ToInt64());
	}
	
	/**
	 * Behaves exactly like Copy(byte[], int, IntPtr, int). Every array-to-pointer overload in this
	 * group rejects a null or zero destination with ArgumentNullException, then passes the array,
	 * startIndex and leng unchanged to the native copy routine for that element type.
	 */
	public static void Copy_U0(byte[] source,int startIndex,IntPtr destination,int leng){
		if(destination==null||destination.Equals(IntPtr.Zero))
		    throw new ArgumentNullException("destination");
		NativeClass.copyByteTo(source,startIndex,destination.ToInt64(),leng);
	}
	public static void Copy(byte[] source,int startIndex,IntPtr destination,int leng){
		if(destination==null||destination.Equals(IntPtr.Zero))
		    throw new ArgumentNullException("destination");
		NativeClass.copyByteTo(source,startIndex,destination.ToInt64(),leng);
	}
	public static void Copy(char[] source,int startIndex,IntPtr destination,int leng){
		if(destination==null||destination.Equals(IntPtr.Zero))
		    throw new ArgumentNullException("destination");
		NativeClass.copyCharTo(source,startIndex,destination.ToInt64(),leng);
	}
	public static void Copy(short[] source,int startIndex,IntPtr destination,int leng){
		if(destination==null||destination.Equals(IntPtr.Zero))
		    throw new ArgumentNullException("destination");
		NativeClass.copyShortTo(source,startIndex,destination.ToInt64(),leng);
	}
	public static void Copy(int[] source,int startIndex,IntPtr destination,int leng){
		if(destination==null||destination.Equals(IntPtr.Zero))
		    throw new ArgumentNullException("destination");
		NativeClass.copyIntTo(source,startIndex,destination.ToInt64(),leng);
	}
	public static void Copy(long[] source,int startIndex,IntPtr destination,int leng){
		if(destination==null||destination.Equals(IntPtr.Zero))
		    throw new ArgumentNullException("destination");
		NativeClass.copyLongTo(source,startIndex,destination.ToInt64(),leng);
	}
	public static void Copy(float[] source,int startIndex,IntPtr destination,int leng){
		if(destination==null||destination.Equals(IntPtr.Zero))
		    throw new ArgumentNullException("destination");
		NativeClass.copyFloatTo(source,startIndex,destination.ToInt64(),leng);
	}
	public static void Copy(double[] source,int startIndex,IntPtr destination,int leng){
	    if(destination==null||destination.Equals(IntPtr.Zero))
		    throw new ArgumentNullException("destination");
	    NativeClass.copyDoubleTo(source,startIndex,destination.ToInt64(),leng);
	}
	
	/**
	 * Pointer-to-array direction, matching Copy(IntPtr, byte[], int, int). Every overload in this
	 * group rejects a null or zero source, then passes destination, startIndex and leng as given
	 * to the matching NativeClass copy...From routine.
	 */
	public static void Copy_U1(IntPtr source,byte[] destination,int startIndex,int leng){
		if(source==null||source.Equals(IntPtr.Zero))
		    throw new ArgumentNullException("source");
		NativeClass.copyByteFrom(source.ToInt64(), destination, startIndex, leng);
	}
	public static void Copy(IntPtr source,byte[] destination,int startIndex,int leng){
		if(source==null||source.Equals(IntPtr.Zero))
		    throw new ArgumentNullException("source");
		NativeClass.copyByteFrom(source.ToInt64(), destination, startIndex, leng);
	}
	public static void Copy(IntPtr source,char[] destination,int startIndex,int leng){
		if(source==null||source.Equals(IntPtr.Zero))
		    throw new ArgumentNullException("source");
		NativeClass.copyCharFrom(source.ToInt64(), destination, startIndex, leng);
	}
	public static void Copy(IntPtr source,short[] destination,int startIndex,int leng){
		if(source==null||source.Equals(IntPtr.Zero))
		    throw new ArgumentNullException("source");
		NativeClass.copyShortFrom(source.ToInt64(), destination, startIndex, leng);
	}
	public static void Copy(IntPtr source,int[] destination,int startIndex,int leng){
		if(source==null||source.Equals(IntPtr.Zero))
		    throw new ArgumentNullException("source");
		NativeClass.copyIntFrom(source.ToInt64(), destination, startIndex, leng);
	}
	public static void Copy(IntPtr source,long[] destination,int startIndex,int leng){
		if(source==null||source.Equals(IntPtr.Zero))
		    throw new ArgumentNullException("source");
		NativeClass.copyLongFrom(source.ToInt64(), destination, startIndex, leng);
	}
	public static void Copy(IntPtr source,float[] destination,int startIndex,int leng){
		if(source==null||source.Equals(IntPtr.Zero))
		    throw new ArgumentNullException("source");
		NativeClass.copyFloatFrom(source.ToInt64(), destination, startIndex, leng);
	}
	public static void Copy(IntPtr source,double[] destination,int startIndex,int leng){
	    if(source==null||source.Equals(IntPtr.Zero))
		    throw new ArgumentNullException("source");
	    NativeClass.copyDoubleFrom(source.ToInt64(), destination, startIndex, leng);
	}
	
	/**
	 * The CoTaskMem calls reuse the HGlobal path, so a block from AllocCoTaskMem or AllocHGlobal
	 * can be released with either free method, and both free methods treat null and zero the same
	 * way.
	 */
	public static void FreeCoTaskMem(IntPtr cb) { FreeHGlobal(cb); }

	public static IntPtr AllocCoTaskMem(int size) { return AllocHGlobal(size); }

	/**
	 * Resolves the object's Type through Objectpeer.GetType and reports its COM flag; it does not
	 * consult the proxy field that getCOMObject reads.
	 */
	public static boolean IsComObject(Object obj){
		Type t=Objectpeer.GetType(obj);
		return t.get_IsCOMObject();
	}
	
	/**
	 * Chooses Unicode on Windows NT and ANSI elsewhere, the same test StringToHGlobalAuto uses, so
	 * a string written by the Auto allocator is read back with the matching encoding on the same
	 * system.
	 */
	public static String PtrToStringAuto(IntPtr ptr ){
		if(sysinfo.isWindowsNT()){//defalut unicode?
			return PtrToStringUni(ptr);
		}else{
			return PtrToStringAnsi(ptr);
		}
	}
	public static String PtrToStringAuto(IntPtr ptr,int len){
		if(sysinfo.isWindowsNT()){//defalut unicode?
			return PtrToStringUni(ptr,len);
		}else{
			return PtrToStringAnsi(ptr,len);
		}
	}
	
	//will copy bytes to string
	public static String PtrToStringAnsi(IntPtr ptr ){
		// A null reference raises ArgumentException, while a zero address yields an empty string.
		// Only non-zero addresses reach NativeClass.ptrToString, which gets -1 as the length and 0
		// as the ANSI encoding flag.
		if(ptr==null)
		    throw new ArgumentException("ptr");
		if(ptr.Equals(IntPtr.Zero))
			return new String("");
		return NativeClass.ptrToString(ptr.ToInt64(),-1,0);
	}
	
	/**
	 * Explicit-length form. A negative len is rejected before anything else, so -1 reaches
	 * ptrToString only from the no-length overload; a len of 0 with a non-zero pointer is passed
	 * through as 0.
	 */
	public static String PtrToStringAnsi(IntPtr ptr,int len){
		if(ptr==null)
		    throw new ArgumentException("ptr");
		if(len<0)
			throw new ArgumentException("len");
		if(ptr.Equals(IntPtr.Zero))
			return new String("");
		return NativeClass.ptrToString(ptr.ToInt64(),len,0);
	}
	
	/**
	 * Unicode counterpart of the ANSI reader, with the same null, zero and -1 handling but
	 * encoding flag 1, the same value StringToHGlobalUni passes to stringToPtr.
	 */
	public static String PtrToStringUni(IntPtr ptr ){
		if(ptr==null)
		    throw new ArgumentException("ptr");
		if(ptr.Equals(IntPtr.Zero))
			return new String("");
		return NativeClass.ptrToString(ptr.ToInt64(),-1,1);
	}
	
	public static String PtrToStringUni(IntPtr ptr,int len){
		if(ptr==null)
		    throw new ArgumentException("ptr");
		if(len<0)
			throw new ArgumentException("len");
		if(ptr.Equals(IntPtr.Zero))
			return new String("");
		return NativeClass.ptrToString(ptr.ToInt64(),len,1);
	}
	
	
	/**
	 * The single-value readers and writers reject a zero address with ArgumentException. Forms
	 * without ofs pass offset 0, so ReadByte(p) and ReadByte(p, 0) make the same native call.
	 */
	public static byte ReadByte(IntPtr ptr ){
		if(ptr.equals(IntPtr.Zero)){
			throw new ArgumentException("ptr");
		}
		return NativeClass.readByte(ptr.ToInt64(),0);
	}
	
	public static byte ReadByte(IntPtr ptr, int ofs){
		if(ptr.equals(IntPtr.Zero)){
			throw new ArgumentException("ptr");
		}
		return NativeClass.readByte(ptr.ToInt64(),ofs);
	}
	
	/**
	 * The Object-based read and write overloads in this class all throw
	 * UnsupportedOperationException, whatever arguments they get.
	 */
	public static byte ReadByte(Object obj,int ofs){
		throw new UnsupportedOperationException();
	}
	
	public static short ReadInt16(IntPtr ptr ){
		if(ptr.equals(IntPtr.Zero)){
			throw new ArgumentException("ptr");
		}
		return NativeClass.readInt16(ptr.ToInt64(),0);
	}
	
	public static short ReadInt16(IntPtr ptr, int ofs){
		if(ptr.equals(IntPtr.Zero)){
			throw new ArgumentException("ptr");
		}
		return NativeClass.readInt16(ptr.ToInt64(),ofs);
	}
	
	public static short ReadInt16(Object obj,int ofs){
		throw new UnsupportedOperationException();
	}
	
	public static int ReadInt32(IntPtr ptr ){
		if(ptr.equals(IntPtr.Zero)){
			throw new ArgumentException("ptr");
		}
		return NativeClass.readInt32(ptr.ToInt64(),0);
	}
	
	public static int ReadInt32(IntPtr ptr, int ofs){
		if(ptr.equals(IntPtr.Zero)){
			throw new ArgumentException("ptr");
		}
		return NativeClass.readInt32(ptr.ToInt64(),ofs);
	}
	
	public static int ReadInt32(Object obj,int ofs){
		throw new UnsupportedOperationException();
	}
	
	public static long ReadInt64(IntPtr ptr ){
		if(ptr.equals(IntPtr.Zero)){
			throw new ArgumentException("ptr");
		}
		return NativeClass.readInt64(ptr.ToInt64(),0);
	}
	
	public static long ReadInt64(IntPtr ptr, int ofs){
		if(ptr.equals(IntPtr.Zero)){
			throw new ArgumentException("ptr");
		}
		return NativeClass.readInt64(ptr.ToInt64(),ofs);
	}
	
	public static long ReadInt64(Object obj,int ofs){
		throw new UnsupportedOperationException();
	}
	
	/**
	 * The native read returns the stored address as a long, which is wrapped in a new IntPtr; a
	 * stored zero comes back as an IntPtr holding 0, not as null.
	 */
	public static IntPtr ReadIntPtr(IntPtr ptr ){
		if(ptr.equals(IntPtr.Zero)){
			throw new ArgumentException("ptr");
		}
		long value=NativeClass.readIntPtr(ptr.ToInt64(),0);
		return new IntPtr(value);
	}
	
	public static IntPtr ReadIntPtr(IntPtr ptr, int ofs){
		if(ptr.equals(IntPtr.Zero)){
			throw new ArgumentException("ptr");
		}
		long value=NativeClass.readIntPtr(ptr.ToInt64(),ofs);
		return new IntPtr(value);
	}
	
	public static IntPtr ReadIntPtr(Object obj,int ofs){
		throw new UnsupportedOperationException();
	}
	
	/**
	 * Writes follow the same pattern as reads: a zero address is rejected, offset 0 is used when
	 * none is given, and the value goes to the matching NativeClass write routine.
	 */
	public static void WriteByte_U1(IntPtr ptr,byte val){
		if(ptr.equals(IntPtr.Zero)){
			throw new ArgumentException("ptr");
		}
		NativeClass.writeByte(ptr.ToInt64(),0,val);
	}
	
	public static void WriteByte_U2(IntPtr ptr, int ofs,byte val){
		if(ptr.equals(IntPtr.Zero)){
			throw new ArgumentException("ptr");
		}
		NativeClass.writeByte(ptr.ToInt64(),ofs,val);
	}
	
	public static void WriteByte_U2(Object obj,int ofs,byte val){
		throw new UnsupportedOperationException();
	}
	
	public static void WriteInt16(IntPtr ptr ,char val){
		if(ptr.equals(IntPtr.Zero)){
			throw new ArgumentException("ptr");
		}
		NativeClass.writeInt16(ptr.ToInt64(),0,(short)val);
	}
	public static void WriteInt16(IntPtr ptr ,short val){
		if(ptr.equals(IntPtr.Zero)){
			throw new ArgumentException("ptr");
		}
		NativeClass.writeInt16(ptr.ToInt64(),0,val);
	}
	public static void WriteInt16(IntPtr ptr ,int ofs,char val){
		if(ptr.equals(IntPtr.Zero)){
			throw new ArgumentException("ptr");
		}
		NativeClass.writeInt16(ptr.ToInt64(),ofs,(short)val);
	}
	
	public static void WriteInt16(IntPtr ptr ,int ofs,short val){
		if(ptr.equals(IntPtr.Zero)){
			throw new ArgumentException("ptr");
		}
		NativeClass.writeInt16(ptr.ToInt64(),ofs,val);
	}
	
	public static void WriteInt16(Object obj,int ofs,char val){
		throw new UnsupportedOperationException();
	}
	
	public static void WriteInt16(Object obj,int ofs,short val){
		throw new UnsupportedOperationException();
	}
	
	public static void WriteInt32(IntPtr ptr ,int val){
		if(ptr.equals(IntPtr.Zero)){
			throw new ArgumentException("ptr");
		}
		NativeClass.writeInt32(ptr.ToInt64(),0,val);
	}
	
	public static void WriteInt32(IntPtr ptr,int ofs,int val){
		if(ptr.equals(IntPtr.Zero)){
			throw new ArgumentException("ptr");
		}
		NativeClass.writeInt32(ptr.ToInt64(),ofs,val);
	}
	
	public static void WriteInt32(Object obj,int ofs,int val){
		throw new UnsupportedOperationException();
	}
	
	public static void WriteInt64(IntPtr ptr ,long val){
		if(ptr.equals(IntPtr.Zero)){
			throw new ArgumentException("ptr");
		}
		NativeClass.writeInt64(ptr.ToInt64(),0,val);
	}
	
	public static void WriteInt64(IntPtr ptr,int ofs,long val){
		if(ptr.equals(IntPtr.Zero)){
			throw new ArgumentException("ptr");
		}
		NativeClass.writeInt64(ptr.ToInt64(),ofs,val);
	}
	
	public static void WriteInt64(Object obj,int ofs,long val){
		throw new UnsupportedOperationException();
	}
	
	/**
	 * The value pointer is stored as its ToInt64() long, so val must be non-null. A zero val
	 * writes 0 rather than being rejected the way ptr is.
	 */
	public static void WriteIntPtr(IntPtr ptr ,IntPtr val){
		if(ptr.equals(IntPtr.Zero)){
			throw new ArgumentException("ptr");
		}
		NativeClass.writeIntPtr(ptr.ToInt64(),0,val.ToInt64());
	}
	
	public static void WriteIntPtr(IntPtr ptr,int ofs,IntPtr val){
		if(ptr.equals(IntPtr.Zero)){
			throw new ArgumentException("ptr");
		}
		NativeClass.writeIntPtr(ptr.ToInt64(),ofs,val.ToInt64());
	}
	
	public static void WriteIntPtr(Object obj,int ofs,IntPtr val){
		throw new UnsupportedOperationException();
	}
	
	/**
	 * Same native reallocation as ReAllocHGlobal, but it takes the size directly as an int; a zero
	 * result becomes OutOfMemoryException, and the returned IntPtr replaces ptr.
	 */
	public static IntPtr ReAllocCoTaskMem(IntPtr ptr, int size) {
		long loc=NativeClass.LocalReAlloc(ptr.ToInt64(),size);
		if (loc == 0)
			throw new OutOfMemoryException();
		return new IntPtr(loc);
	}
	
	
	/**
	 * Fills an existing object in place, which is why value-class instances are refused. The
	 * structure check runs before the pointer check, so a ValueType passed with a zero pointer is
	 * reported against the structure argument.
	 */
	public static void PtrToStructure(IntPtr ptr,Object structure){
		if (structure instanceof ValueType)
			throw new ArgumentException("The structure must not be a value class", "structure");
		if(ptr==null||ptr.Equals(IntPtr.Zero))
			throw new ArgumentNullException ("Value cannot be null.", "ptr");
		NativeClass.ptrToStructure(ptr.ToInt64(),structure);
	}
	
	/**
	 * Builds the target from the Java class that structureType maps to, then fills it from ptr.
	 * The pointer is checked first, so a zero ptr is reported ahead of an unsupported type. A
	 * class that cannot be instantiated, such as an abstract one or one with no no-argument
	 * constructor, becomes MissingMethodException; an inaccessible constructor becomes
	 * MemberAccessException. Both happen before any native read.
	 */
	public static Object PtrToStructure(IntPtr ptr,Type structureType){
		Object obj=null;
		if(ptr==null||ptr.Equals(IntPtr.Zero))
			throw new ArgumentNullException ("Value cannot be null.", "ptr");
		Class clz=structureType.get_Class();
		if(clz==null)
			throw new NotSupportedException(structureType+" is not supported!");
		try {
			obj=clz.newInstance();
		} catch (InstantiationException e) {
			throw new MissingMethodException("No parameterless constructor defined for this object.");
		} catch (IllegalAccessException e) {
			throw new MemberAccessException(e.getMessage());
		}
		
		NativeClass.ptrToStructure(ptr.ToInt64(),obj);
		return obj;
	}
	
	/**
	 * Copies the object out to ptr. fDeleteOld is passed to the native side untouched, so what it
	 * changes is decided there.
	 */
	public static void StructureToPtr(Object structure,IntPtr ptr,boolean fDeleteOld){
		if(structure==null)
			throw new ArgumentNullException ("Value cannot be null.", "structure");
		if(ptr==null||ptr.Equals(IntPtr.Zero))
			throw new ArgumentNullException ("Value cannot be null.", "ptr");
		NativeClass.structureToPtr(structure,ptr.ToInt64(),fDeleteOld);
	}
	
	/**
	 * Only a null or zero ptr is rejected here. The class returned by get_Class is passed to
	 * NativeClass.destroyStructure as it is.
	 */
	public static void DestroyStructure(IntPtr ptr,Type structureType){
		if(ptr==null||ptr.Equals(IntPtr.Zero))
			throw new ArgumentNullException ("Value cannot be null.", "ptr");
		Class clz=structureType.get_Class();
		NativeClass.destroyStructure(ptr.ToInt64(),clz);
	}
	
	/**
	 * Measures a live instance. Arrays are refused because no structure layout applies to them,
	 * and NativeClass.getSize then receives both the object and its runtime class.
	 */
	public static int SizeOf(Object obj){//#not in .Net , support by native function of jni
		if(obj==null)
			throw new ArgumentNullException("obj"); 
		Class clz=obj.getClass();
		if (clz.isArray())
			throw new ArgumentException(new StringBuffer("Type").append(clz.getName()).append("can not be marshaled as an unmanaged structure; no meaningful size or offset can be computed.").toString());
		return NativeClass.getSize(obj,clz);
	}
	
	/**
	 * Measures a type by first constructing an instance of its mapped class, so the native size
	 * routine receives the same object-plus-class pair as SizeOf(Object). A null type, an array
	 * type and an unmapped type are each rejected before construction.
	 */
	public static int SizeOf(Type type) {//support by primitive type sizeof MT;
		if(type==null)
			throw new ArgumentNullException("type");
		if (type.get_IsArray())
			throw new ArgumentException(type.get_FullName()+"can not be marshaled as an unmanaged structure; no meaningful size or offset can be computed.");
		Object obj = null;
		Class clz=null;
		clz=type.get_Class();
		if(clz==null)
			throw new NotSupportedException(type+" is not supported!");
		try {
			obj=clz.newInstance();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return NativeClass.getSize(obj,clz);
	}
	
	/**
	 * Converts s to native memory with encoding flag 0. A null s raises ArgumentException, an
	 * empty string is still passed to the native call, and a zero address returned from it becomes
	 * OutOfMemoryException.
	 */
	public static IntPtr StringToHGlobalAnsi ( String s )  {
		if(s==null)
		    throw new ArgumentException("s");
		long location = NativeClass.stringToPtr(s,0);
		if (location == 0)
			throw new OutOfMemoryException();
		return new IntPtr(location);
	}
	
	
	/**
	 * Unicode twin of StringToHGlobalAnsi, using flag 1.
	 */
	public static IntPtr StringToHGlobalUni ( String s )  {
		if(s==null)
		    throw new ArgumentException("s");
		long location = NativeClass.stringToPtr(s,1);
		if (location == 0)
			throw new OutOfMemoryException();
		return new IntPtr(location);
	}
	
	public static IntPtr StringToHGlobalAuto ( String s )  {
		if(sysinfo.isWindowsNT()){
			return StringToHGlobalUni(s);
		}else{
			return StringToHGlobalAnsi(s);
		}
	}
	
	/**
	 * The CoTaskMem string helpers only forward to the HGlobal ones, so their results come from
	 * the same native conversion and allocation.
	 */
	public static IntPtr StringToCoTaskMemAnsi(String s) {
		return StringToHGlobalAnsi (s);
	}
	
	public static IntPtr StringToCoTaskMemUni(String s) {
		return StringToHGlobalUni (s);
	}
	
	public static IntPtr StringToCoTaskMemAuto(String s) {
		return StringToHGlobalAuto (s);
	}
	
	public static int get_SystemDefaultCharSize(){
		return SystemDefaultCharSize;
	}
	
	public static int get_SystemMaxDBCSCharSize(){
		return SystemMaxDBCSCharSize;
	}
	
	/**
	 * Returns NativeClass.GetLastError() as it is, with no HRESULT conversion;
	 * GetHRForLastWin32Error does that conversion.
	 */
	public static int GetLastWin32Error(){
		return NativeClass.GetLastError();
	}
	
	/**
	 * Returns the last error as an HRESULT in the Win32 facility; zero stays zero.
	 */
	public static int GetHRForLastWin32Error(){
		int err=NativeClass.GetLastError();
		// Worked example: err 5 gives (5 & 0xFFFF) | 0x70000 | 0x80000000 = 0x80070005, a negative
		// int, so ThrowExceptionForHR treats it as a failure. Only the low 16 bits survive, so
		// 0x12345 becomes 0x80072345. Negative err values are returned unchanged, just as zero is.
		return err <= 0 ? err : ((err & 0x0000FFFF) | (7 << 16) | 0x80000000);
	}
	
	/**
	 * Reads the exception's HResult field directly, with no mapping.
	 */
	public static int GetHRForException(exception e){
		return e.HResult;
	}

	/**
	 * Any non-negative code, including 0 and positive success values, returns without throwing. A
	 * negative code is turned into an exception object by NativeClass.getExceptionObj, and that
	 * object is thrown.
	 */
	public static void ThrowExceptionForHR(int errorCode, IntPtr errorInfo){
		if (errorCode >= 0)
			return;
		exception e=NativeClass.getExceptionObj(errorCode);
		if (errorInfo != null && errorInfo != IntPtr.Zero){
			
		}
		throw e;
	}
	
	/**
	 * Same as the two-argument form, with no error info.
	 */
	public static void ThrowExceptionForHR(int errorCode) {
		ThrowExceptionForHR(errorCode, IntPtr.Zero);
	}
	
	// the COM wrapper is kept in the object's "proxy" field
	static COMObject getCOMObject(Object obj){
		if(obj==null)return null;
		Field fld;
		COMObject comObj;
		Class clz=obj.getClass();
		try {
			fld = clz.getDeclaredField("proxy");
			comObj=(COMObject)fld.get(obj);
			return comObj;
		} catch (Exception e) {
			return null;
		}
	}
	
	/**
	 * Per-object data lives in the COMObject wrapper. Both arguments must be non-null, an object
	 * without a readable wrapper is refused with ArgumentException, and the lookup is delegated to
	 * the wrapper's get.
	 */
	public static Object GetComObjectData(Object obj, Object key){
		if ( obj == null )
			throw new ArgumentNullException("obj"); 

		if ( key == null )
			throw new ArgumentNullException("key"); 
		
		COMObject ccw=getCOMObject(obj);
		if(ccw==null)
		   throw new ArgumentException("obj is not a COM object");
		return ccw.get(key);
	}
	
	/**
	 * Counterpart of GetComObjectData with the same checks; data is handed to the wrapper's put
	 * under key.
	 */
	public static void SetComObjectData(Object obj, Object key, Object data){
		if ( obj == null )
			throw new ArgumentNullException("obj"); 

		if ( key == null )
			throw new ArgumentNullException("key"); 
		
		COMObject ccw=getCOMObject(obj);
		if(ccw==null)
		   throw new ArgumentException("obj is not a COM object");
		ccw.put(key, data);
	}
	
	public static void SwitchCCW(Object oldtp, Object newtp){
		//# haven't rehash pool!
	}
	

	public static Object _WrapIUnknownWithComObject(IntPtr i,Object owner){
		return null;
	}
	
	public static int GetExceptionCode(){
		throw new UnsupportedOperationException("GetExceptionCode unsupport because Non-Win not have SEH");
	}
	
	public static IntPtr GetExceptionPointers(){
		throw new UnsupportedOperationException("GetExceptionCode unsupport because Non-Win not have SEH");
	}
	public static IntPtr GetHINSTANCE(Module m){
		throw new UnsupportedOperationException("GetHINSTANCE unsupport because Non-Win not have HINSTACE");
	}
    public static IntPtr GetManagedThunkForUnmanagedMethodPtr(IntPtr pfnMethodToWrap ,IntPtr pbSignature ,int cbSignature ){
    	throw new UnsupportedOperationException();
    }
    
    public static IntPtr GetUnmanagedThunkForManagedMethodPtr(IntPtr pfnMethodToWrap ,IntPtr pbSignature ,int cbSignature ){
    	throw new UnsupportedOperationException();
    }

    /**
     * Adds up SizeOf for each parameter type in declaration order. A method whose two parameter
     * types size to 4 and 8 yields 12, and a method with no parameters yields 0. An array
     * parameter makes SizeOf throw ArgumentException, which propagates out of this method.
     */
    public static int NumParamBytes(MethodInfo m){
    	int size=0;
    	ParameterInfo[] pis=m.GetParameters();
    	for(int i=0;i<pis.length;i++){
    		size+=Marshal.SizeOf(pis[i].get_ParameterType());
    	}
    	return size;
    }
    
    public static IntPtr OffsetOf(Type t, String fieldName){
    	throw new ArgumentException("Field passed in is not a marshaled member of the type "+t.get_FullName(), "fieldName");    
    }
    
    public static void Prelink ( MethodInfo m ){
    	DllImportAttribute dla=m.GetDllImportAttribute();
    	if(dla==null)
    		return;
    }

    /**
     * Passes each method that Type.GetMethods returns to Prelink, one at a time, in array order.
     */
    public static void PrelinkAll ( Type c ){
    	MethodInfo[] mis=c.GetMethods();
    	for(int i=0;i<mis.length;i++){
    		Prelink(mis[i]);
    	}
    }

    public static IntPtr UnsafeAddrOfPinnedArrayElement(array arr, int index){
    	throw new UnsupportedOperationException();
    }
    
    /**
     * A null object, or one without a readable COMObject, yields IntPtr.Zero instead of an
     * exception. Otherwise the wrapper's IUnknown Java object is passed to new IntPtr, and
     * GetObjectForIUnknown expects to find that object in the pointer's o_value.
     */
    public static IntPtr GetIUnknownForObject(Object o){
    	if(o==null)return IntPtr.Zero;
    	COMObject ccwobj=getCOMObject(o);
    	if(ccwobj==null)return IntPtr.Zero;
    	IUnknown pUnk=ccwobj.getIUnknown();
    	return new IntPtr(pUnk);
    }
    
    /**
     * No native address is involved. The object held in o_value is cast to IUnknown; a value of
     * any other type returns null through the caught ClassCastException, and a null o_value casts
     * to null as well.
     */
    public static Object GetObjectForIUnknown(IntPtr pUnk){
    	Object o=pUnk.o_value;
    	IUnknown pUnknown;
    	try{
    		pUnknown=(IUnknown)o;
    	}catch(ClassCastException e){
    		return null;
    	}
    	return pUnknown;
    }
    
    /**
     * Relies on GetObjectForIUnknown, so a pointer that does not carry an IUnknown raises
     * COMException instead of reaching AddRef. The count returned is whatever the wrapper's AddRef
     * reports.
     */
    public static int AddRef(IntPtr pUnk){
    	Object o=GetObjectForIUnknown(pUnk);
    	if(o!=null){
    		IUnknown unk=(IUnknown)o;
    		return unk.AddRef();
    	}
    	throw new COMException("Unknown object");
    }
    
    /**
     * Mirror of AddRef for releasing, with the same COMException when no IUnknown is found.
     */
    public static int Release(IntPtr pUnk){
    	Object o=GetObjectForIUnknown(pUnk);
    	if(o!=null){
    		IUnknown unk=(IUnknown)o;
    		return unk.Release();
    	}
    	throw new COMException("Unknown object");
    }
  
    /**
     * Same lookup as GetIUnknownForObject but returns the wrapper's IDispatch, and IntPtr.Zero for
     * null or unwrapped objects.
     */
    public static IntPtr GetIDispatchForObject(Object o){
    	if(o==null)return IntPtr.Zero;
    	COMObject ccwobj=getCOMObject(o);
    	if(ccwobj==null)return IntPtr.Zero;
    	IDispatch pDisp=ccwobj.getIDispatch();
    	return new IntPtr(pDisp);
    }
    
    public static void FreeBSTR(IntPtr ptr){
    	throw new  NotImplementedException();
    }
    
    
    
    public static Object CreateWrapperOfType(Object o, Type t){
    	throw new  NotImplementedException();
    }
    
    public static Object BindToMoniker(String monikerName){
		throw new  NotImplementedException();
    }
    
    public static void ChangeWrapperHandleStrength(Object otp, boolean fIsWeak){
    	throw new  NotImplementedException();
    }
    
    /**
     * The GUID comes straight from the Type, and GenerateProgIdForType below likewise returns
     * whatever get_FullName gives, with no registry or attribute lookup.
     */
    public static Guid GenerateGuidForType(Type type){
    	return type.get_GUID();
    }
    
    public static String GenerateProgIdForType(Type type){
    	return type.get_FullName();
    }
    
    /**
     * A null ProgID returns null without consulting COMObject; any other value is resolved by
     * COMObject.getActiveObject.
     */
    public static Object GetActiveObject(String progID){
    	if(progID==null)return null;
    	return COMObject.getActiveObject(progID);
    }
    public static IntPtr GetComInterfaceForObject(object o, Type T){
    	throw new  NotImplementedException();
    }
    public static int GetComSlotForMethodInfo(MemberInfo m){
    	throw new  NotImplementedException();
    }
    public static int GetEndComSlot(Type t){
    	throw new  NotImplementedException();
    }
    public static IntPtr GetITypeInfoForType(Type t){
    	throw new  NotImplementedException();
    }
    
    public static MemberInfo GetMethodInfoForComSlot(Type t, int slot, ComMemberType memberType, ByrefPtr memberRef){
    	throw new  NotImplementedException();
    }
    public static void GetNativeVariantForObject(Object obj, IntPtr pDstNativeVariant){
    	throw new  NotImplementedException();
    }
    public static Object GetObjectForNativeVariant(IntPtr pSrcNativeVariant){
    	throw new  NotImplementedException();
    }
    
    public static Object[] GetObjectsForNativeVariants(IntPtr aSrcNativeVariant, int cVars){
    	throw new  NotImplementedException();
    }
    
    public static int GetStartComSlot(Type t){
    	throw new  NotImplementedException();
    }
    
    public static thread GetThreadFromFiberCookie(int cookie){
    	throw new  NotImplementedException();
    }
    
    public static Object GetTypedObjectForIUnknown(IntPtr pUnk, Type t){
    	throw new  NotImplementedException();
    }
    
    public static Type GetTypeForITypeInfo(IntPtr piTypeInfo){
    	throw new  NotImplementedException();
    }
    
    public static string GetTypeInfoName(UCOMITypeInfo pTI){
    	throw new  NotImplementedException();
    }
    public static Guid GetTypeLibGuid(UCOMITypeLib pTLB){
    	throw new  NotImplementedException();
    }
    
    public static Guid GetTypeLibGuidForAssembly(Assembly asm){
    	throw new  NotImplementedException();
    }
    public static int GetTypeLibLcid(UCOMITypeLib pTLB){
    	throw new  NotImplementedException();
    }
    public static String GetTypeLibName(UCOMITypeLib pTLB){
    	throw new  NotImplementedException();
    }
    public static boolean IsTypeVisibleFromCom(Type t){
    	throw new  NotImplementedException();
    }
    
    public static String PtrToStringBSTR(IntPtr ptr){
    	throw new  NotImplementedException();
    }
    
    public static int QueryInterface(IntPtr pUnk, Guid iid, ByrefPtr refObj, IntPtr ppv, ByrefPtr refObjOut){
    	throw new  NotImplementedException();
    }
    public static int ReleaseComObject(Object o){
    	throw new  NotImplementedException();
    }
    
    public static void ReleaseThreadCache(){
    	throw new  NotImplementedException();
    }
    
    public static IntPtr StringToBSTR(String s){
    	throw new  NotImplementedException();
    }
}
