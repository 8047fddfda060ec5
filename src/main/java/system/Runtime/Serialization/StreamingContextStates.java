/*
 * Each named constant is a single bit from 1 to 128, so values can be combined in value__. A
 * combined set is built with the int or long constructor. For example, new
 * StreamingContextStates(1 | 2) gives 3, which is CrossProcess together with CrossMachine. The
 * no-argument constructor sets no value itself.
 */
package system.Runtime.Serialization;

import system.Enum;

public final class StreamingContextStates extends Enum {
    public static final String AN_iNET = "mscorlib";
    public static final StreamingContextStates CrossProcess = new StreamingContextStates(1);
    public static final StreamingContextStates CrossMachine = new StreamingContextStates(2);
    public static final StreamingContextStates File = new StreamingContextStates(4);
    public static final StreamingContextStates Persistence = new StreamingContextStates(8);
    public static final StreamingContextStates Remoting = new StreamingContextStates(16);
    public static final StreamingContextStates Other = new StreamingContextStates(32);
    public static final StreamingContextStates Clone = new StreamingContextStates(64);
    public static final StreamingContextStates CrossAppDomain = new StreamingContextStates(128);
    /**
     * All is 255, every one of the eight bits: 1+2+4+8+16+32+64+128.
     */
    public static final StreamingContextStates All = new StreamingContextStates(255);

    public StreamingContextStates() {
    }

    public StreamingContextStates(long i) {
        value__ = i;
    }

    public StreamingContextStates(int i) {
        value__ = i;
    }
}
