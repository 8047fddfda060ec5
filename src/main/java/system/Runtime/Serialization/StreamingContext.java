package system.Runtime.Serialization;

import system.ValueType;

/**
 * Describes the source or destination of a serialized stream: a set of states and an optional
 * context object.
 */
public class StreamingContext extends ValueType {
    public static final String AN_iNET = "mscorlib";

    public Object m_additionalContext;
    public StreamingContextStates m_state;

    public StreamingContext() {
        this(StreamingContextStates.All, null);
    }

    public StreamingContext(StreamingContextStates state) {
        this(state, null);
    }

    public StreamingContext(StreamingContextStates state, Object additional) {
        m_state = state;
        m_additionalContext = additional;
    }

    public Object get_Context() {
        return m_additionalContext;
    }

    public StreamingContextStates get_State() {
        return m_state;
    }

    public boolean Equals(Object obj) {
        if (!(obj instanceof StreamingContext)) return false;
        StreamingContext c = (StreamingContext) obj;
        return c.m_additionalContext == m_additionalContext
                && c.m_state.value__ == m_state.value__;
    }

    public int GetHashCode() {
        return (int) m_state.value__;
    }

    public void assign(ValueType value) {
        StreamingContext c = (StreamingContext) value;
        m_state = c.m_state;
        m_additionalContext = c.m_additionalContext;
    }
}
