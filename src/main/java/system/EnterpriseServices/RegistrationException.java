/*
 * Exception for registration failures, built on SystemException with message, inner-exception and
 * serialization constructors. The overloads that take a RegistrationErrorInfo array pass only the
 * message and the inner exception upward. The array is not kept, and get_ErrorInfo returns null.
 */
package system.EnterpriseServices;

import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;
import system.SystemException;
import system.exception;

public class RegistrationException
  extends SystemException
{
  public static final String AN_iNET = "system.enterpriseservices";
  
  public RegistrationException(String message)
  {
    super(message);
  }
  
  public RegistrationException(String message, exception innerException)
  {
    super(message, innerException);
  }
  
  public RegistrationException(String message, RegistrationErrorInfo[] errorInfo)
  {
    super(message);
  }
  
  public RegistrationException(String message, RegistrationErrorInfo[] errorInfo, exception innerException)
  {
    super(message, innerException);
  }
  
  public RegistrationException(SerializationInfo info, StreamingContext context)
  {
    // Hands the superclass a MemberwiseClone of the context, not the caller's instance, so a null
    // context causes a NullPointerException here.
    super(info, (StreamingContext)context.MemberwiseClone());
  }
  
  /**
   * Writes nothing into info and does not call the superclass.
   */
  public void GetObjectData(SerializationInfo info, StreamingContext context) {}
  
  public RegistrationErrorInfo[] get_ErrorInfo()
  {
    return null;
  }
  
  public RegistrationException() {}
}
