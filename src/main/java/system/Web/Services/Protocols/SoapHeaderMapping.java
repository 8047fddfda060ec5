/*
 * Holder that describes one target member carrying headers: memberInfo is read and written through
 * MemberHelper, headerType is tested for assignability, and direction is a bit set matched with
 * AND.
 */
package system.Web.Services.Protocols;

import system.Reflection.MemberInfo;
import system.Type;

public class SoapHeaderMapping extends system.Objectpeer
{// class

    public final static String AN_iNET = "system.web.services";

    public MemberInfo memberInfo;
    public Type headerType;
    public SoapHeaderDirection direction;
    public boolean repeats;
    public boolean required;
    /**
     * FindMapping considers only mappings with this flag set.
     */
    public boolean custom;

}/* class SoapHeaderMapping */
