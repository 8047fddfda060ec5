/*
 * Empty marker type with no state or behaviour of its own.
 */
package system.Net;

import system.Objectpeer;

public class HttpProcessingResult extends Objectpeer{
    public static final String AN_iNET = "system";
    public HttpProcessingResult(){
    };
}
