/*
 * Static helpers for the data layer: splitting a dotted procedure name, testing a string for null
 * or zero length, and building InvalidOperationException values that callers must throw
 * themselves.
 */
package system.Data.Common;

import system.InvalidOperationException;
import system.exception;

public final class ADOCommon {

	public static final String AN_iNET = "system.data";

	/**
	 * Parts are stored left to right, then shifted so the last part lands in ret[3] and unused
	 * leading slots stay null; "db.owner.proc" becomes {null, "db", "owner", "proc"}, and a null
	 * or empty name gives four nulls.
	 */
	public static String[] ParseProcedureName(String procedure) {
		String[] ret = new String[4];

		int i, startPos, dotPos;

		if (!IsEmpty(procedure)) {
			// i only advances while text remains after the dot
			for (i = 0, startPos = 0; i < 4;) {
				dotPos = procedure.indexOf(".", startPos);
				if (dotPos == -1) {
					ret[i] = procedure.substring(startPos);
					break;
				}
				ret[i] = procedure.substring(startPos, dotPos);
				startPos = dotPos + 1;
				if (procedure.length() > startPos)
					i++;
			}

			// An i of 3 or 4 (four or more dotted parts) matches no case and leaves the array as
			// filled.
			switch (i) {
			case 0:
				ret[3] = ret[0];
				ret[2] = null;
				ret[1] = null;
				ret[0] = null;
				break;

			case 1:
				ret[3] = ret[1];
				ret[2] = ret[0];
				ret[1] = null;
				ret[0] = null;
				break;

			case 2:
				ret[3] = ret[2];
				ret[2] = ret[1];
				ret[1] = ret[0];
				ret[0] = null;
				break;
			}
		}
		return (ret);
	}

	public static exception TraceException(exception e) {
		return (e);
	}

	public static exception InvalidOperation(String error) {
		return (TraceException(new InvalidOperationException(error)));
	}

	public static boolean IsEmpty(String str) {
		if (str != null) {
			return (0 == str.length());
		}
		return (true);
	}

	public static exception ClosedConnectionError() {
		return (InvalidOperation("ADP_ClosedConnectionError"));
	}

	public static exception LocalTransactionPresent() {
		return (InvalidOperation("ADP_LocalTransactionPresent"));
	}
}
