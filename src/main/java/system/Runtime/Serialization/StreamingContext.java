/*
 * A value type holding one StreamingContextStates; the no-argument constructor uses All. Equals
 * and GetHashCode use the state's value__, so contexts built from distinct state objects with
 * equal values compare equal and hash alike.
 */
package system.Runtime.Serialization;

import system.ValueType;

/**
 * Describes the source or destination of a serialized stream: a set of states.
 */
public class StreamingContext extends ValueType {
    public static final String AN_iNET = "mscorlib";

    public StreamingContextStates m_state;

    public StreamingContext() {
        this(StreamingContextStates.All);
    }

    public StreamingContext(StreamingContextStates state) {
        m_state = state;
    }

    public StreamingContextStates get_State() {
        return m_state;
    }

    public boolean Equals(Object obj) {
        if (!(obj instanceof StreamingContext)) return false;
        StreamingContext c = (StreamingContext) obj;
        return c.m_state.value__ == m_state.value__;
    }

    public int GetHashCode() {
        return (int) m_state.value__;
    }

    /**
     * Copies the state reference from another StreamingContext. Passing any other ValueType throws
     * ClassCastException.
     */
    public void assign(ValueType value) {
        StreamingContext c = (StreamingContext) value;
        m_state = c.m_state;
    }
}
