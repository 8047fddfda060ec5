/*
 * Defines an unchecked exception, created with or without a message.
 */
package Caldetra.license;

public class CryptographicException extends RuntimeException
{
  public CryptographicException(){}
  public CryptographicException(String message)
  {
    super(message);
  }
}
