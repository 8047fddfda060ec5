/*
 * Tracks how one configuration section moves from pending input to an evaluated result. A single
 * SectionStateEnum field records whether location inputs are waiting, whether a result is stored,
 * or whether evaluation failed. The result field holds either the value or the exception;
 * get_Result rethrows the exception when the state says so.
 */
package system.Web.Configuration;

import system.Collections.arrayList;
import system.Objectpeer;
import system.exception;

public class SectionRecord extends Objectpeer {
	private Object result;
	private arrayList input;
	private SectionStateEnum state;
	public static final String AN_iNET = "system.web";

	public SectionRecord() {
		state = SectionStateEnum.None;
	}

	/**
	 * Throws the stored exception instead of returning it, so a failed evaluation fails again on
	 * every read.
	 */
	public Object get_Result() {
		if (!get_ResultIsException()) {
			return result;
		}
		throw (exception)result;
	}

	public void set_Result(Object value) {
		result = value;
		set_ResultIsValid(true);
	}

	public arrayList get_Input() {
		return input;
	}

	public void set_Input(arrayList value) {
		input = value;
	}

	/**
	 * The list is created lazily on the first non-null input, and each call marks the record for
	 * evaluation again, even after a result was stored.
	 */
	public void AddInput(LocationInput deferred) {
		if (input == null && deferred != null) {
			input = new arrayList();
		}
		input.Add(deferred);
		set_ToBeEvaluated(true);
	}

	public boolean get_ToBeEvaluated() {
		return state.value__ == 1;
	}

	/**
	 * Passing false does nothing; the state only ever changes to another value, it is never
	 * cleared here.
	 */
	public void set_ToBeEvaluated(boolean value) {
		if (value) {
			state = SectionStateEnum.ToBeEvaluated;
		}
	}

	/**
	 * True in both the valid and the exception state, so a failed evaluation still counts as
	 * having a result.
	 */
	public boolean get_HaveResult() {
		return get_ResultIsException() ? true : get_ResultIsValid();
	}

	public void set_ResultException(exception value) {
		result = value;
		state = SectionStateEnum.ResultIsException;
	}

	public boolean get_ResultIsException() {
		return state.value__ == 2;
	}

	public boolean get_ResultIsValid() {
		return state.value__ == 3;
	}

	public void set_ResultIsValid(boolean value) {
		if (value) {
			state = SectionStateEnum.ResultIsValid;
		}
	}
}
