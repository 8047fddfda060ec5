/*
 * Reads the process-model configuration section and turns it into a ProcessModelConfig. Create
 * walks a fixed list of attributes, taking each off the section through a HandlerBase helper or
 * one of three local parsers, all sharing one ByrefPtr for their results. The local parsers cover
 * timeouts in minutes or colon-separated time, integers that may be "Infinite", and unsigned
 * integers in hex or decimal; each turns a bad value into a ConfigurationException. Only the two
 * thread counts are copied out and passed to the returned ProcessModelConfig.
 */
package system.Web.Configuration;

import system.Configuration.ConfigurationException;
import system.Configuration.IConfigurationSectionHandler;
import system.Globalization.CultureInfo;
import system.Globalization.NumberStyles;
import system.Int32;
import system.Objectpeer;
import system.Type;
import system.UInt32;
import system.Web.HttpRuntime;
import system.Xml.XmlNode;
import system.exception;
import system.string;

import utils.ByrefPtr;

public class ProcessModelConfigurationHandler extends Objectpeer implements IConfigurationSectionHandler {
	private static String sectionName;
	public static final String AN_iNET="system.web";
	/**
	 * Attributes are taken in a fixed order and then checked for leftovers, so a new attribute
	 * must be read above those checks or it will be reported as unrecognized.
	 */
	public Object Create(Object parent, Object configContext, XmlNode section) {
		ByrefPtr byrefPtr = new ByrefPtr(0);
		HandlerBase.GetAndRemoveBooleanAttribute(section, "enable", false, byrefPtr);
		GetAndRemoveProcessModelTimeout(section, "timeout", 0, byrefPtr);
		GetAndRemoveProcessModelTimeout(section, "idleTimeout", 0, byrefPtr);
		GetAndRemoveProcessModelTimeout(section, "shutdownTimeout", 0, byrefPtr);
		GetAndRemoveIntegerOrInfiniteAttribute(section, "requestLimit", 0, byrefPtr);
		GetAndRemoveIntegerOrInfiniteAttribute(section, "requestQueueLimit", 0, byrefPtr);
		GetAndRemoveIntegerOrInfiniteAttribute(section, "restartQueueLimit", 0, byrefPtr);
		HandlerBase.GetAndRemoveIntegerAttribute(section, "memoryLimit", 0, byrefPtr);
		GetAndRemoveUnsignedIntegerAttribute_U2(section, "cpuMask", 0, byrefPtr);
		HandlerBase.GetAndRemoveEnumAttribute(section, "logLevel", Type.GetType("System.Web.Configuration.ProcessModelConfigurationHandler+LogLevelEnum,system.web", null), 0, byrefPtr);
		HandlerBase.GetAndRemoveStringAttribute(section, "userName", null, byrefPtr);
		HandlerBase.GetAndRemoveStringAttribute(section, "password", null, byrefPtr);
		HandlerBase.GetAndRemoveBooleanAttribute(section, "webGarden", false, byrefPtr);
		GetAndRemoveProcessModelTimeout(section, "clientConnectedCheck", 0, byrefPtr);
		HandlerBase.GetAndRemoveStringAttribute(section, "comImpersonationLevel", null, byrefPtr);
		HandlerBase.GetAndRemoveStringAttribute(section, "comAuthenticationLevel", null, byrefPtr);
		GetAndRemoveProcessModelTimeout(section, "responseDeadlockInterval", 0, byrefPtr);
		GetAndRemoveProcessModelTimeout(section, "responseRestartDeadlockInterval", 0, byrefPtr);
		// The pointer is shared by every call above, so it is reset before each thread count is
		// read; the count then starts from zero instead of whatever the previous attribute left in
		// it.
		byrefPtr.value = 0.0;
		HandlerBase.GetAndRemovePositiveIntegerAttribute(section, "maxWorkerThreads", 0, byrefPtr);
		int maxWorkerThreads = (int) byrefPtr.value;
		byrefPtr.value = 0.0;
		HandlerBase.GetAndRemovePositiveIntegerAttribute(section, "maxIoThreads", 0, byrefPtr);
		int maxIoThreads = (int) byrefPtr.value;
		HandlerBase.GetAndRemoveStringAttribute(section, "serverErrorMessageFile", null, byrefPtr);
		GetAndRemoveIntegerOrInfiniteAttribute(section, "requestAcks", 0, byrefPtr);
		GetAndRemoveProcessModelTimeout(section, "pingFrequency", 0, byrefPtr);
		GetAndRemoveProcessModelTimeout(section, "pingTimeout", 0, byrefPtr);
		GetAndRemoveIntegerOrInfiniteAttribute(section, "asyncOption", 0, byrefPtr);
		// Runs after all known attributes have been taken off, so these checks see only leftovers
		// and any child elements.
		HandlerBase.CheckForUnrecognizedAttributes(section);
		HandlerBase.CheckForChildNodes(section);
		return new ProcessModelConfig(maxWorkerThreads, maxIoThreads);
	}
	public Object Create_IConfigurationSectionHandler(Object parent, Object configContext, XmlNode section) {
		return Create(parent, configContext, section);
	}
	/**
	 * Parses a time value into seconds and stores it in valuePtr.value: "Infinite" gives
	 * Integer.MAX_VALUE, a plain number counts as minutes ("5" gives 300), and colon-separated
	 * parts are folded left as base-60 digits. Without the attribute, valuePtr.value is not
	 * touched.
	 */
	private static XmlNode GetAndRemoveProcessModelTimeout(XmlNode section, String attrName, int val, ByrefPtr valuePtr) {
		valuePtr.obj = null;
		XmlNode result = HandlerBase.GetAndRemoveStringAttribute(section, attrName, null, valuePtr);
		String value = (String)valuePtr.obj;
		if (value != null) {
			try {
				if (string.op_Equality_Boolean(value, "Infinite")) {
					valuePtr.value = Integer.MAX_VALUE;
				}
				else if (value.indexOf(':') == -1) {
					int minutes = Int32.Parse(value, CultureInfo.get_InvariantCulture());
					valuePtr.value = 60 * minutes;
				}
				else {
					char[] separator;
					(separator = new char[1])[0] = ':';
					// Each part multiplies the running total by 60, so "1:30" gives 90 seconds and
					// "1:02:03" gives (1*60+2)*60+3 = 3723.
					String[] vals = string.Split(value, separator);
					if (vals.length > 3) {
						throw new ConfigurationException("Config_Process_model_time_invalid");
					}
					int seconds = 0;
					for (int i = 0; i < vals.length; i++) {
						seconds = seconds * 60 + Int32.Parse(vals[i], NumberStyles.None, CultureInfo.get_InvariantCulture());
					}
					valuePtr.value = seconds;
				}
			}
			catch (exception ex) {
				throw new ConfigurationException("Config_Process_model_time_invalid");
			}
		}
		return result;
	}
	/**
	 * Stores Integer.MAX_VALUE for "Infinite" and otherwise a plain unsigned decimal parsed with
	 * NumberStyles.None, so signs and whitespace are rejected. The attribute node is returned so
	 * callers can tell whether it was present.
	 */
	private static XmlNode GetAndRemoveIntegerOrInfiniteAttribute(XmlNode node, String attrib, int val, ByrefPtr valuePtr) {
		valuePtr.obj = null;
		XmlNode attribute = HandlerBase.GetAndRemoveStringAttribute(node, attrib, null, valuePtr);
		String value = (String)valuePtr.obj;
		if (attribute != null) {
			if (string.op_Equality_Boolean(value, "Infinite")) {
				valuePtr.value = Integer.MAX_VALUE;
			}
			else {
				try {
					int parsed = Int32.Parse(value, NumberStyles.None, CultureInfo.get_InvariantCulture());
					valuePtr.value = parsed;
				}
				catch (exception ex) {
					// The exception carries the attribute node and the original parse error, so
					// the message can point at the offending attribute.
					throw new ConfigurationException(HttpRuntime.FormatResourceString("Invalid_integer_attribute", attribute.get_Name()), ex, attribute);
				}
			}
		}
		return attribute;
	}
	/**
	 * Same pattern as the integer-or-infinite reader, but the text goes through ParseHexOrDecUInt,
	 * so both "0x" hex and plain decimal are accepted.
	 */
	private static XmlNode GetAndRemoveUnsignedIntegerAttribute_U2(XmlNode node, String attrib, int val, ByrefPtr valuePtr) {
		valuePtr.obj = null;
		XmlNode attribute = HandlerBase.GetAndRemoveStringAttribute(node, attrib, null, valuePtr);
		String value = (String)valuePtr.obj;
		if (attribute != null) {
			try {
				int parsed = ProcessModelConfigurationHandler.ParseHexOrDecUInt(value);
				valuePtr.value = parsed;
			}
			catch (exception ex) {
				throw new ConfigurationException(HttpRuntime.FormatResourceString("Invalid_integer_attribute", attribute.get_Name()), ex, attribute);
			}
		}
		return attribute;
	}
	/**
	 * Only a lowercase "0x" prefix switches to hex: "0xF" parses "F" as hex to 15, while "0XF"
	 * goes to the decimal path and fails. The result of UInt32.Parse is returned as an int.
	 */
	private static int ParseHexOrDecUInt(String str) {
		if (str.length() > 1 && str.charAt(0) == '0' && str.charAt(1) == 'x') {
			return UInt32.Parse(str.substring(2), NumberStyles.AllowHexSpecifier, CultureInfo.get_InvariantCulture());
		}
		return UInt32.Parse(str, NumberStyles.None, CultureInfo.get_InvariantCulture());
	}
	/**
	 * Values 0, 1 and 2 are the ones the logLevel attribute is resolved against through the type
	 * name passed in Create.
	 */
	public static class LogLevelEnum extends system.Enum {
		public static final String AN_iNET="system.web";
		public static LogLevelEnum All=new LogLevelEnum(0L);
		public static LogLevelEnum None=new LogLevelEnum(1L);
		public static LogLevelEnum Errors=new LogLevelEnum(2L);

		public LogLevelEnum() {
		}

		public LogLevelEnum(long value) {
			super(value);
		}
	}
}
