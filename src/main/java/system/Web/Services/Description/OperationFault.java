package system.Web.Services.Description;

//Describes a fault that may be returned by a particular Operation object.
public final class OperationFault extends OperationMessage {
    /**
     * Adds no members. It is stored in OperationFaultCollection, not in
     * OperationMessageCollection.
     */
    public static final String AN_iNET = "system.web.services";
}
