package system.Web.Services.Description;

//Describes the return value of a MIME XML reflection in a binding.
public class MimeXmlReturn extends MimeReturn {
    /**
     * Adds no members; all state and behavior come from MimeReturn.
     */
    public static final String AN_iNET = "system.web.services";
}
