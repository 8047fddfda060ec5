/*
 * Reports service-component errors as a SystemException, passing each constructor's arguments on
 * to the base class.
 */
package system.EnterpriseServices;

import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;
import system.SystemException;
import system.exception;

public class ServicedComponentException extends SystemException {
  public final static String AN_iNET = "system.enterpriseservices";

  public static String get_DefaultMessage() {
    return null;
  }

  public ServicedComponentException() {
    // get_DefaultMessage always returns null, so this constructor builds an exception with a null
    // message.
    super(get_DefaultMessage());

  }

  public ServicedComponentException(String message) {
    super(message);
  }

  public ServicedComponentException(String message, exception innerException) {
    super(message, innerException);
  }

  public ServicedComponentException(SerializationInfo info, StreamingContext context) {
    // Passes the MemberwiseClone of context, cast back to StreamingContext, instead of context
    // itself; a null context throws NullPointerException here.
    super(info, (StreamingContext) context.MemberwiseClone());
  }
}
