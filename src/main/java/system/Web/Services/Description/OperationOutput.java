package system.Web.Services.Description;

//Describes the output message for an Operation.
public final class OperationOutput extends OperationMessage {
    /**
     * Found by type through get_Output. Only one is allowed per message collection.
     */
    public static final String AN_iNET = "system.web.services";
}
