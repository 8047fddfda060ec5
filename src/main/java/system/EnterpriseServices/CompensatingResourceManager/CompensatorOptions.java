package system.EnterpriseServices.CompensatingResourceManager;

/**
 * Values are bit flags. AllPhases is 0x01 | 0x02 | 0x04 = 0x07, and FailIfInDoubtsRemain takes a
 * separate bit, so AllPhases with it is 0x17.
 */
public class CompensatorOptions extends system.Enum {
  /**
   * Recovery calls take place during Prepare.
   *
   */
  public static CompensatorOptions PreparePhase = new CompensatorOptions(0x01L);
  /**
   * Recovery calls take place during Commit.
   *
   */
  public static CompensatorOptions CommitPhase = new CompensatorOptions(0x02L);
  /**
   * Recovery calls take place during Abort.
   *
   */
  public static CompensatorOptions AbortPhase = new CompensatorOptions(0x04L);
  /**
   * Same as <see cref="F:System.EnterpriseServices.CompensatingResourceManager.CompensatorOptions.PreparePhase"></see>, <see cref="F:System.EnterpriseServices.CompensatingResourceManager.CompensatorOptions.CommitPhase"></see> and <see cref="F:System.EnterpriseServices.CompensatingResourceManager.CompensatorOptions.AbortPhase"></see>.
   *
   */
  public static CompensatorOptions AllPhases = new CompensatorOptions(0x07L);
  /**
   * The transaction manager fails the prepare phase if the CRM is in doubt *before* the prepare phase begins.
   *
   */
  public static CompensatorOptions FailIfInDoubtsRemain = new CompensatorOptions(0x10L);
  public static final String AN_iNET="system.enterpriseservices";
  public CompensatorOptions(){
 }

  /**
   * Any long is accepted, so a combined mask such as 0x17 can be wrapped directly.
   */
  public CompensatorOptions(long value){
    super(value);
 }
}
