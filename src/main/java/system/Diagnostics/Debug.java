/*
 * Static front for debug output and assertions. Every method forwards its arguments unchanged to
 * the matching TraceInternal member, so auto-flush, indentation and listeners are kept there, not
 * here. The class is final and holds no state of its own.
 */
package system.Diagnostics;

import system.Objectpeer;

public final class Debug extends Objectpeer {
	public static final String AN_iNET = "system";
	
	public static void set_AutoFlush(boolean autoflush) {
		TraceInternal.set_AutoFlush(autoflush);
	}
	
	public static boolean get_AutoFlush() {
		return TraceInternal.get_AutoFlush();
	}
	
	/**
	 * Indent level and size are passed through with no range check in this class.
	 */
	public static void set_IndentLevel(int indentLevel) {
		TraceInternal.set_IndentLevel(indentLevel);
	}
	
	public static int get_IndentLevel() {
		return TraceInternal.get_IndentLevel();
	}
	
	public static void set_IndentSize(int indentSize) {
		TraceInternal.set_IndentSize(indentSize);
	}
	
	public static int get_IndentSize() {
		return TraceInternal.get_IndentSize();
	}
	
	/**
	 * Returns the collection TraceInternal gives, with nothing copied or wrapped in this method.
	 */
	public static TraceListenerCollection get_Listeners() {
		return TraceInternal.get_Listeners();
	}
	
	/**
	 * The condition is tested inside TraceInternal. Java still evaluates message and detail
	 * arguments before the call, even when the condition is true and nothing is reported.
	 */
	public static void Assert(boolean condition) {
		TraceInternal.Assert(condition);
	}
	
	public static void Assert(boolean condition, String message) {
		TraceInternal.Assert(condition, message);
	}
	
	public static void Assert(boolean condition, String message, String detailMessage) {
		TraceInternal.Assert(condition, message, detailMessage);
	}
	
	public static void Close() {
		TraceInternal.Close();
	}
	
	public static void Fail(String message) {
		TraceInternal.Fail(message);
	}
	
	public static void Fail(String message, String detailMessage) {
		TraceInternal.Fail(message, detailMessage);
	}
	
	public static void Flush() {
		TraceInternal.Flush();
	}
	
	public static void Indent() {
		TraceInternal.Indent();
	}
	
	public static void Unindent() {
		TraceInternal.Unindent();
	}
	
	public static void Write(Object value) {
		TraceInternal.Write(value);
	}
	
	public static void Write(String message) {
		TraceInternal.Write(message);
	}
	
	public static void Write(Object value, String category) {
		TraceInternal.Write(value, category);
	}
	
	public static void Write(String message, String category) {
		TraceInternal.Write(message, category);
	}
	
	/**
	 * The conditional writers pass the flag through untested. As with Assert, building an
	 * expensive message costs time even when the flag is false.
	 */
	public static void WriteIf(boolean condition, Object value) {
		TraceInternal.WriteIf(condition, value);
	}
	
	public static void WriteIf(boolean condition, String message) {
		TraceInternal.WriteIf(condition, message);
	}
	
	public static void WriteIf(boolean condition, Object value, String category) {
		TraceInternal.WriteIf(condition, value, category);
	}
	
	public static void WriteIf(boolean condition, String message, String category) {
		TraceInternal.WriteIf(condition, message, category);
	}
	
	public static void WriteLine(Object value) {
		TraceInternal.WriteLine(value);
	}
	
	public static void WriteLine(String message) {
		TraceInternal.WriteLine(message);
	}
	
	public static void WriteLine(Object value, String category) {
		TraceInternal.WriteLine(value, category);
	}
	
	public static void WriteLine(String message, String category) {
		TraceInternal.WriteLine(message, category);
	}
	
	public static void WriteLineIf(boolean condition, Object value) {
		TraceInternal.WriteLineIf(condition, value);
	}
	
	public static void WriteLineIf(boolean condition, String message) {
		TraceInternal.WriteLineIf(condition, message);
	}
	
	public static void WriteLineIf(boolean condition, Object value, String category) {
		TraceInternal.WriteLineIf(condition, value, category);
	}
	
	public static void WriteLineIf(boolean condition, String message, String category) {
		TraceInternal.WriteLineIf(condition, message, category);
	}
}
