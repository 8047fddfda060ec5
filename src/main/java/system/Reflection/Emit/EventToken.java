/*
 * Wraps an int event token, and uses that int alone for Get_Token, the hash code and equality.
 */
package system.Reflection.Emit;

import system.ValueType;

/**
 * Event Token class.
 */

public final class EventToken extends ValueType {
	public static final String AN_iNET = "mscorlib";

	public int m_event;/* definition */

	/**
	 * Built by the no-argument constructor, so its token is 0.
	 */
	public static EventToken Empty = new EventToken();

	public int get_Token() {
		return m_event;
	}

	/**
	 * Hashing the token itself keeps equal tokens in the same bucket, as Equals requires.
	 */
	public int GetHashCode() {
		return m_event;
	}

	public boolean Equals(Object obj) {
		if (obj instanceof EventToken)
			return ((EventToken) obj).m_event == m_event;
		return false;
	}

	public EventToken(int tk) {
		m_event = tk;
	}

	public EventToken() {
	}

}
