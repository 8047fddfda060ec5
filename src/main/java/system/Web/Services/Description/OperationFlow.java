package system.Web.Services.Description;

//The type of message flow associated with a WSDL operation.
public final class OperationFlow extends system.Enum {
    /**
     * Operation.GetMessageName compares these numeric values directly, so renumbering changes the
     * derived message names.
     */
    public static final String AN_iNET = "system.web.services";
 
    //Indicates that no messages are associated with the operation.
    public static OperationFlow None;
    //Indicates that a single message comes from the server. 
    public static OperationFlow Notification;
    //Indicates that a single message is associated with the operation.
    public static OperationFlow OneWay;
    //Indicates that a request and response are associated with the operation.
    public static OperationFlow RequestResponse;
    //Indicates that a message from the server and a corresponding response from the client are associated with the operation.
    public static OperationFlow SolicitResponse;

    public OperationFlow() {}

    public OperationFlow(long value) {
	super(value);
    }
	
    static {
	// The values run 0 to 4 in this order.
	None = new OperationFlow(0);
	OneWay = new OperationFlow(1);
	Notification = new OperationFlow(2);
	RequestResponse = new OperationFlow(3);
	SolicitResponse = new OperationFlow(4);
    } 
}
