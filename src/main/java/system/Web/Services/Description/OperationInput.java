package system.Web.Services.Description;

//Describes the input message to an Operation.
public final class OperationInput extends OperationMessage {
    /**
     * Its class, not a field, marks a message as the input. get_Input and get_Flow rely on this.
     */
    public static final String AN_iNET = "system.web.services";
}
