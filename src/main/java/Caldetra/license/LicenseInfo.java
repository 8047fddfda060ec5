/*
 * The fields are private and nothing in the class assigns them, so each getter returns its default
 * of 0 or null.
 */
package Caldetra.license;

/**
 * The values of one licence, as Checker reads them.
 */
class LicenseInfo
{
  private int checkType;
  private int type;
  private String productName;
  private String host_User;
  private int cpuNumber;
  private int days;
  private String creationDate;

  /** 1 = trial file, 2 = invalid, any other = a full licence. */
  int getCheckType(){return checkType;}

  /** 2 = limited by CPU count, 3 = per user, any other = per host. */
  int getType(){return type;}

  String getProductName(){return productName;}

  /** The licensed host (address or name) or user name. */
  String getHost_User(){return host_User;}

  /**
   * The CPU limit, which applies when getType() is 2.
   */
  int getCPUNumber(){return cpuNumber;}

  /** Days from the creation date; 0 never expires. */
  int getDays(){return days;}

  /** month/day/year */
  String getCreationDate(){return creationDate;}
}
