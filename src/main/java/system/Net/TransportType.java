/*
 * Defines transport kinds as bit flags, with Udp 1, Tcp 2 and All their OR (3), so & tests
 * overlap. ConnectionOriented and Connectionless reuse Tcp's and Udp's values as separate objects.
 */
package system.Net;

/**
 * 传输协议
 */
public class TransportType extends system.Enum
{

    //int
    public static final TransportType Tcp = new TransportType(0x0002);

    public static final TransportType Udp = new TransportType(0x0001);

    public static final TransportType All = new TransportType(Tcp.value__ | Udp.value__  );

    public static final TransportType ConnectionOriented = new TransportType(0x0002);

    public static final TransportType Connectionless = new TransportType(0x0001);


    //构造函数，基类初始
    public TransportType() {

    }

    public TransportType(long value) {
        super(value);
    }

    //命名空间
    public static final String AN_iNET = "system";
}
