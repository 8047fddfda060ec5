package system.Web;

import system.BOolean;
import system.DOuble;
import system.Globalization.CultureInfo;
import system.Globalization.NumberFormatInfo;
import system.Globalization.NumberStyles;
import system.Int32;
import system.Type;
import system.Version;
import system.Web.Configuration.HttpCapabilitiesBase;
import system.exception;

/**
 * Provides information about the client's browser capabilities.
 */
public class HttpBrowserCapabilities extends HttpCapabilitiesBase {
   /**
    * Each value is read from its capabilities item on the first getter call and then cached. The
    * matching myHave flag marks it as loaded, so setting a flag makes the getter return the field
    * as it stands.
    */
   public String myType;
   public String myBrowser;
   public String myVersion;
   public int myMajorversion;
   public double myMinorversion;
   public String myPlatform;
   public Type myTagwriter;
   public Version myEcmascriptversion;
   public Version myMsdomversion;
   public Version myW3cdomversion;
   public Version myClrVersion;
   public boolean myBeta;
   public boolean myCrawler;
   public boolean myAol;
   public boolean myWin16;
   public boolean myWin32;
   public boolean myFrames;
   public boolean myTables;
   public boolean myCookies;
   public boolean myVbscript;
   public boolean myJavascript;
   public boolean myJavaapplets;
   public boolean myActivexcontrols;
   public boolean myBackgroundsounds;
   public boolean myCdf;
   public boolean myHavetype;
   public boolean myHavebrowser;
   public boolean myHaveversion;
   public boolean myHavemajorversion;
   public boolean myHaveminorversion;
   public boolean myHaveplatform;
   public boolean myHavetagwriter;
   public boolean myHaveecmascriptversion;
   public boolean myHavemsdomversion;
   public boolean myHavew3cdomversion;
   public boolean myHaveclrversion;
   public boolean myHavebeta;
   public boolean myHavecrawler;
   public boolean myHaveaol;
   public boolean myHavewin16;
   public boolean myHavewin32;
   public boolean myHaveframes;
   public boolean myHavetables;
   public boolean myHavecookies;
   public boolean myHavevbscript;
   public boolean myHavejavascript;
   public boolean myHavejavaapplets;
   public boolean myHaveactivexcontrols;
   public boolean myHavebackgroundsounds;
   public boolean myHavecdf;

   /**
    * Gets all versions of the Microsoft Common Language Runtime (CLR) installed on the client.
    * Not implemented; always throws.
    */
   public Version[] GetClrVersions() {
      // Always throws, whatever the capabilities hold.
      throw new exception("GetClrVersions not implement.");
   }

   /**
    * Gets the highest version of the Microsoft Common Language Runtime (CLR) that has been installed on the client.
    */
   public Version get_ClrVersion() {
      if (!myHaveclrversion) {
         // The flag is set only after the Version is built. If construction throws, the next call
         // reads and parses the item again.
         myClrVersion= new Version(this.get_Item("clrVersion"));
         myHaveclrversion= true;
      }

      return myClrVersion;
   }

   /**
    * Gets the browser type reported by the browser.
    */
   public String get_Type() {
      if (!myHavetype) {
         // String values are cached even when the item is null, so a missing item is looked up
         // only once.
         myType= this.get_Item("type");
         myHavetype= true;
      }

      return myType;
   }

   /**
    * Gets the browser string identified in the HTTP User-Agent header.
    */
   public String get_Browser() {
      if (!myHavebrowser) {
         myBrowser= this.get_Item("browser");
         myHavebrowser= true;
      }

      return myBrowser;
   }

   /**
    * Gets the browser full version reported by the browser.
    */
   public String get_Version() {
      if (!myHaveversion) {
         myVersion= this.get_Item("version");
         myHaveversion= true;
      }

      return myVersion;
   }

   /**
    * Gets the major version number of the browser being used.
    */
   public int get_MajorVersion() {
      if (!myHavemajorversion) {
         // Parsed with the invariant culture, so the result does not depend on the server's
         // culture settings.
         myMajorversion= Int32.Parse(this.get_Item("majorversion"), CultureInfo.get_InvariantCulture());
         myHavemajorversion= true;
      }

      return myMajorversion;
   }

   /**
    * Gets the minor version number of the browser being used.
    */
   public double get_MinorVersion() {
      if (!myHaveminorversion) {
         // Parsed with the invariant number format. As with the other getters, a parse failure
         // leaves the flag unset.
         myMinorversion= DOuble.Parse(this.get_Item("minorversion"),
                                            new NumberStyles(167L), NumberFormatInfo.get_InvariantInfo());
         myHaveminorversion= true;
      }

      return myMinorversion;
   }

   /**
    * Gets the platform verion running on the client.
    */
   public String get_Platform() {
      if (!myHaveplatform) {
         myPlatform= this.get_Item("platform");
         myHaveplatform= true;
      }

      return myPlatform;
   }

   /**
    * Returns a specialized type that can be used for the immediate container of the user-defined template in order
    * to support tags that actively write their content to the rendering HTML stream.
    */
   public Type get_TagWriter() {
      if (!myHavetagwriter) {
         String o= this.get_Item("tagwriter");

         // A null or empty item caches a null tag writer, and the item is not read again.
         if (o == null || (o.length() == 0))
            myTagwriter= null;
         else {
            // A name that matches HtmlTextWriter's full name, ignoring case, reuses that type. Any
            // other name is resolved through Type.GetType against the system.web assembly.
            Type t=
              system.Type.GetType("System.Web.UI.HtmlTextWriter,system.web", null);

            if (o.equalsIgnoreCase(t.get_FullName()))
               myTagwriter= t;
            else
               myTagwriter=
                 system.Type.GetType(o, true, "system.web");
         }

         // Set only after the type is resolved. If the lookup throws, the next call tries again.
         myHavetagwriter= true;
      }
      return myTagwriter;
   }

   /**
    * Gets the
    * highest ECMAScript version supported by the browser.
    */
   public Version get_EcmaScriptVersion() {
      if (!myHaveecmascriptversion) {
         myEcmascriptversion= new Version(this.get_Item("ecmascriptversion"));
         myHaveecmascriptversion= true;
      }

      return myEcmascriptversion;
   }

   /**
    * Gets the version of the Microsoft HTML DOM supported by the
    * browser.
    */
   public Version get_MSDomVersion() {
      if (!myHavemsdomversion) {
         myMsdomversion= new Version(this.get_Item("msdomversion"));
         myHavemsdomversion= true;
      }

      return myMsdomversion;
   }

   /**
    * Gets the highest W3C DOM version supported by the browser.
    */
   public Version get_W3CDomVersion() {
      if (!myHavew3cdomversion) {
         myW3cdomversion= new Version(this.get_Item("w3cdomversion"));
         myHavew3cdomversion= true;
      }

      return myW3cdomversion;
   }

   /**
    * Gets a value indicating
    * whether the browser is a beta version.
    */
   public boolean get_Beta() {
      if (!myHavebeta) {
         // If BOolean.Parse throws, myHavebeta stays false and the next call parses again. All the
         // boolean getters below follow this pattern.
         myBeta= BOolean.Parse(this.get_Item("beta"));
         myHavebeta= true;
      }

      return myBeta;
   }

   /**
    * Gets a value indicating whether a search engine spider is querying the server.
    */
   public boolean get_Crawler() {
      if (!myHavecrawler) {
         myCrawler= BOolean.Parse(this.get_Item("crawler"));
         myHavecrawler= true;
      }

      return myCrawler;
   }

   /**
    * Gets a value indicating whether the requesting browser is operating from America Online.
    */
   public boolean get_AOL() {
      if (!myHaveaol) {
         myAol= BOolean.Parse(this.get_Item("aol"));
         myHaveaol= true;
      }

      return myAol;
   }

   /**
    * Gets a value indicating whether the client's browser is a Win16-based machine.
    */
   public boolean get_Win16() {
      if (!myHavewin16) {
         myWin16= BOolean.Parse(this.get_Item("win16"));
         myHavewin16= true;
      }

      return myWin16;
   }

   /**
    * Gets a value indicating whether the browser is running on a Win32 platform.
    */
   public boolean get_Win32() {
      if (!myHavewin32) {
         myWin32= BOolean.Parse(this.get_Item("win32"));
         myHavewin32= true;
      }

      return myWin32;
   }

   /**
    * Gets a value indicating whether the browser supports frames.
    */
   public boolean get_Frames() {
      if (!myHaveframes) {
         myFrames= BOolean.Parse(this.get_Item("frames"));
         myHaveframes= true;
      }

      return myFrames;
   }

   /**
    * Gets a value indicating whether the browser supports tables.
    */
   public boolean get_Tables() {
      if (!myHavetables) {
         myTables= BOolean.Parse(this.get_Item("tables"));
         myHavetables= true;
      }

      return myTables;
   }

   /**
    * Gets a value indicating whether the browser supports cookies.
    */
   public boolean get_Cookies() {
      if (!myHavecookies) {
         myCookies= BOolean.Parse(this.get_Item("cookies"));
         myHavecookies= true;
      }

      return myCookies;
   }

   /**
    * Gets a value indicating whether the browser supports VBScript.
    */
   public boolean get_VBScript() {
      if (!myHavevbscript) {
         myVbscript= BOolean.Parse(this.get_Item("vbscript"));
         myHavevbscript= true;
      }

      return myVbscript;
   }

   /**
    * Gets a value indicating whether the browser supports JavaScript
    */
   public boolean get_JavaScript() {
      if (!myHavejavascript) {
         myJavascript= BOolean.Parse(this.get_Item("javascript"));
         myHavejavascript= true;
      }

      return myJavascript;
   }

   /**
    * Gets a value indicating whether the browser supports Java applets.
    */
   public boolean get_JavaApplets() {
      if (!myHavejavaapplets) {
         myJavaapplets= BOolean.Parse(this.get_Item("javaapplets"));
         myHavejavaapplets= true;
      }

      return myJavaapplets;
   }

   /**
    * Gets a value indicating whether the browser supports ActiveX controls.
    */
   public boolean get_ActiveXControls() {
      if (!myHaveactivexcontrols) {
         myActivexcontrols= BOolean.Parse(this.get_Item("activexcontrols"));
         myHaveactivexcontrols= true;
      }

      return myActivexcontrols;
   }

   /**
    * Gets a value indicating whether the browser supports playing background sounds using the HTML bgsound element.
    */
   public boolean get_BackgroundSounds() {
      if (!myHavebackgroundsounds) {
         myBackgroundsounds= BOolean.Parse(this.get_Item("backgroundsounds"));
         myHavebackgroundsounds= true;
      }

      return myBackgroundsounds;
   }

   /**
    * Gets a value indicating whether the browser supports Microsoft
    * 	     Channel Definition Format for webcasting.
    */
   public boolean get_CDF() {
      if (!myHavecdf) {
         myCdf= BOolean.Parse(this.get_Item("cdf"));
         myHavecdf= true;
      }

      return myCdf;
   }

   public String toString() {
      return "system.Web.HttpBrowserCapabilities";
   }

   // Reference to AssemblyInfo.
   public static final String AN_iNET = "system.web";
}
