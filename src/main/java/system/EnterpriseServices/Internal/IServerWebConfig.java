/*
 * Declares a Create that reports a file name through a ByrefPtr, and an AddElement taking a path,
 * section, element, key, value and attributes, which reports its result through a ByrefPtr.
 */
package system.EnterpriseServices.Internal;

import utils.ByrefPtr;

public interface IServerWebConfig {
  void Create_IServerWebConfig(String rootWeb, String physicalDirectory, String virtualDirectory, ByrefPtr fileNameRef);

  void AddElement_IServerWebConfig(String configPath, String sectionName, String elementName, String key, String value, String attributes, ByrefPtr resultRef);
  public static final String AN_iNET="system.enterpriseservices";
  }
