/*
 * Evaluation-time exception, a subtype of InvalidExpressionException, whose constructors only
 * forward to the parent.
 */
package system.Data;

import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;

public class EvaluateException extends InvalidExpressionException {

	public static final String AN_iNET = "system.data";

	public EvaluateException(SerializationInfo  info, StreamingContext  ctx) {
		// Passes the parent a member-wise copy of the context.
		super(info, (StreamingContext) ctx.MemberwiseClone());
	}

	public EvaluateException() {
	}

	public EvaluateException(String s) {
		super(s);
	}
}
