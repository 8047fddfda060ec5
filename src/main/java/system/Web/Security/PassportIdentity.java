/*
 * Every method returns a fixed value whatever its arguments: null for String and Object results,
 * false for boolean, 0 for int, and the void methods do nothing. The class keeps no instance
 * state, so the order of calls does not matter and all instances behave alike. The methods ending
 * in _IIdentity forward to the plain getters of the same name, so callers going through IIdentity
 * see the same values as direct callers. Overloads that take int flags and those that take boolean
 * flags give the same results.
 */
package system.Web.Security;

import system.Security.Principal.IIdentity;

public class PassportIdentity implements IIdentity
{
   public static final String AN_iNET = "system.web";

    /**
     * Static, and does nothing with the file name; there is no identity state for it to clear.
     */
    public static void SignOut(String strSignOutDotGifFileName) { }

   public String get_AuthenticationType() { return null; }

  /**
   * Forwards to get_AuthenticationType, so IIdentity callers get null as the authentication type.
   */
  public String get_AuthenticationType_IIdentity() {
                return get_AuthenticationType();
            }

   public int get_Error() { return  0; }

   public boolean get_GetFromNetworkServer() { return false; }

   public boolean get_HasSavedPassword() { return false; }

   public boolean get_HasTicket() { return false; }

   public String get_HexPUID() { return null; }

   public boolean get_IsAuthenticated() { return false; }

  /**
   * Forwards to get_IsAuthenticated, so any check made through IIdentity treats this identity as
   * not authenticated.
   */
  public boolean get_IsAuthenticated_IIdentity() {
                return get_IsAuthenticated();
            }

   /**
    * Returns null for every profile name, null included, because the argument is never read.
    */
   public String get_Item(String strProfileName) { return null; }

   public String get_Name() { return null; }

  public String get_Name_IIdentity() {
                return get_Name();
            }

   public int get_TicketAge() { return  0; }

   public int get_TimeSinceSignIn() { return  0; }

    public String AuthUrl() { return null; }

    /**
     * Compress and Decompress both return null for any input, so a round trip does not give back
     * the original string.
     */
    public static String Compress(String strData) { return null; }

    public static boolean CryptIsValid() { return false; }

    /**
     * Returns 0 for any host; CryptPutSite below does the same for any site.
     */
    public static int CryptPutHost(String strHost) { return 0; }

    public static int CryptPutSite(String strSite) { return 0; }

    public static String Decompress(String strData) { return null; }

    /**
     * Decrypt and Encrypt likewise return null, whatever strData holds.
     */
    public static String Decrypt(String strData) { return null; }

   public static String Encrypt(String strData) { return null; }

   public Object GetCurrentConfig(String strAttribute) { return null; }

   public String GetDomainAttribute(String strAttribute, int iLCID, String strDomain) { return null; }

   public String GetDomainFromMemberName(String strMemberName) { return null; }

   /**
    * Returns false whatever the time window and flags; the boolean overload further down does the
    * same.
    */
   public boolean GetIsAuthenticated(int iTimeWindow, int iForceLogin, int iCheckSecure) {return false;}

   public String GetLoginChallenge( ) { return null; }

   public Object GetOption(String strOpt) { return null; }

    public Object GetProfileObject(String strProfileName) { return null; }

   public boolean HasFlag(int iFlagMask) { return false; }

   public boolean HasProfile(String strProfile) { return false; }

   public boolean HaveConsent( boolean bNeedFullConsent,  boolean bNeedBirthdate) { return false; }

    public int LoginUser( ) { return 0; }

   /**
    * Both no-argument logo methods return null, as do the nine-argument overloads that follow.
    */
   public String LogoTag( ) { return null; }
   public String LogoTag2( ) { return null; }

   public String LogoTag(String strReturnUrl,  int iTimeWindow,  int iForceLogin, 
                                String strCoBrandedArgs,  int iLangID,  int iSecure,
                                String strNameSpace,  int iKPP,  int iUseSecureAuth) {return null;}
   public String LogoTag2(String strReturnUrl,  int iTimeWindow,  int iForceLogin, 
                                String strCoBrandedArgs,  int iLangID,  int iSecure,
                                String strNameSpace,  int iKPP,  int iUseSecureAuth) {return null;}

   public String LogoutURL( ) { return null; }

   /**
    * The value is discarded, so a later GetOption for the same name still returns null.
    */
   public void SetOption(String strOpt, Object vOpt) { }
	
   public Object Ticket(String strAttribute) { return null; }


  /**
   * This boolean-flag overload and the int-flag one below both return null, as do the AuthUrl2
   * overloads.
   */
  public String AuthUrl(String strReturnUrl,  int iTimeWindow,  boolean fForceLogin, 
                                   String strCoBrandedArgs,  int iLangID, 
                                   String strNameSpace,  int iKPP,  boolean bUseSecureAuth) { return null; }

  public String AuthUrl(String strReturnUrl,  int iTimeWindow,  int iForceLogin, 
                                   String strCoBrandedArgs,  int iLangID, 
                                   String strNameSpace,  int iKPP,  int iUseSecureAuth) { return null; }

    public String LogoutURL(String szReturnURL, String szCOBrandArgs,  int iLangID, String strDomain,  int iUseSecureAuth) { return null; }

   public String LogoTag(String strReturnUrl,  int iTimeWindow,  boolean fForceLogin, 
                                 String strCoBrandedArgs,  int  iLangID,  boolean fSecure, 
                                 String strNameSpace,  int  iKPP,  boolean bUseSecureAuth) { return null; }

  public String LogoTag2(String strReturnUrl,  int  iTimeWindow,  boolean fForceLogin, 
                                  String strCoBrandedArgs,  int  iLangID,  boolean fSecure, 
                                  String strNameSpace,  int  iKPP,  boolean bUseSecureAuth) { return null; }

    public boolean GetIsAuthenticated(int iTimeWindow,  boolean bForceLogin, boolean bCheckSecure) { return false; }

   /**
    * Returns 0 for any arguments, the same as the no-argument LoginUser and the int-flag overload
    * at the end.
    */
   public int LoginUser(String szRetURL,  int iTimeWindow,  boolean fForceLogin, 
                                     String szCOBrandArgs,  int iLangID, 
                                     String strNameSpace,  int iKPP,  boolean fUseSecureAuth,
                                     Object oExtraParams) { return 0; }

   public String AuthUrl2( ) { return null; }

   public String AuthUrl2(String strReturnUrl,  int  iTimeWindow,  boolean fForceLogin, 
                                    String strCoBrandedArgs,  int  iLangID, 
                                    String strNameSpace,  int  iKPP,  boolean bUseSecureAuth) { return null; }

   public String AuthUrl2(String strReturnUrl,  int  iTimeWindow,  int  iForceLogin, 
                                    String strCoBrandedArgs,  int  iLangID, 
                                    String strNameSpace,  int  iKPP,  int  iUseSecureAuth) { return null; }

    /**
     * Returns null, like the no-argument GetLoginChallenge; oExtraParams is not read.
     */
    public String GetLoginChallenge(String szRetURL,  int  iTimeWindow,  int  fForceLogin, 
                                             String szCOBrandArgs,  int  iLangID,
                                             String strNameSpace,  int  iKPP, 
                                             int  iUseSecureAuth, Object oExtraParams) { return null; }

   public int LoginUser(String szRetURL,  int  iTimeWindow,  int  fForceLogin, 
                                             String szCOBrandArgs,  int  iLangID, 
                                             String strNameSpace,  int  iKPP, 
                                             int  iUseSecureAuth,Object oExtraParams) { return 0; }

}
