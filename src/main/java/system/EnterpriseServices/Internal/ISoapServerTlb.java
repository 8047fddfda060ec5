/*
 * Declares no methods and holds only one string constant.
 */
package system.EnterpriseServices.Internal;

/**
 * The COM interface that SoapServerTlb implements.
 */
public interface ISoapServerTlb {
  public static final String AN_iNET="system.enterpriseservices";
}
