/*
 * Builds a form-encoded body from argument values. GetInitializer yields the in-parameters of a
 * supported method, Initialize stores them in the inherited paramInfos, and Encode pairs each
 * value with the parameter at the same index.
 */
package system.Web.Services.Protocols;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import system.IO.TextWriter;
import system.Reflection.ParameterInfo;

/**
 * Writes a method's arguments as name=value pairs joined by '&amp;', form-encoded in UTF-8, in the order of
 * the parameters it was initialized with.
 */
public abstract class UrlEncodedParameterWriter extends MimeParameterWriter {
	public static final String AN_iNET = "system.web.services";

	public Object GetInitializer(LogicalMethodInfo methodInfo) {
		// A method that ValueCollectionParameterReader does not support gets a null initializer.
		if (!ValueCollectionParameterReader.IsSupported(methodInfo)) {
			return null;
		}
		return methodInfo.get_InParameters();
	}

	public void Initialize(Object initializer) {
		paramInfos = (ParameterInfo[]) initializer;
	}

	public void Encode(TextWriter writer, Object[] values) {
		// The loop runs over values, so values may not be longer than paramInfos. For example,
		// values {3, "a b"} with parameters x and y give x=3&y=a+b, and empty values write
		// nothing.
		for (int i = 0; i < values.length; i++) {
			if (i > 0) {
				writer.Write('&');
			}
			try {
				writer.Write(URLEncoder.encode(paramInfos[i].get_Name(), "UTF-8"));
				writer.Write('=');
				writer.Write(URLEncoder.encode(Formatter.ToString(values[i]), "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				// UTF-8 is a charset every Java platform must support, so this branch is not
				// expected to be reached.
				throw new system.ArgumentException(e.getMessage());
			}
		}
	}
}
