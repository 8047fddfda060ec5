/*
 * Loads settings from config/iado.config under the home path into one shared static instance,
 * once, and answers lookups for a named database by adding a suffix such as ".driver" to that name
 * to form the key. getProperties starts the load and then returns the shared instance. The
 * iado.debug key sets a static flag that decides whether DebugInfo prints anything. If the file
 * can't be opened, the error is printed, the instance stays null and the next call tries again.
 */
package system.Data;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.Properties;

import utils.sysinfo;

/**
 * <p>Title: iado.config for DataConnection. </p>
 */

public class AdoProperties extends Properties
{
    public AdoProperties()
    {
    }
   
    private static AdoProperties adoprop = null;
    /**
     * The path is built once, when the class loads, so later changes to the home path are not
     * seen.
     */
    private static File propFile = new File(sysinfo.getHomePath() + File.separator + "config" + File.separator + "iado.config");
    private static boolean DEBUGFLAG = false;

    private static synchronized Properties initProperties(String databasename)
    {
        try
        {
             // The null check inside a synchronized method means only one thread loads the file,
             // and every later call reuses the result.
             if(adoprop==null){
                FileInputStream stream = new FileInputStream(propFile);
                adoprop = new AdoProperties();
                adoprop.load(stream);
                
                // Boolean.valueOf gives false for a missing key and true for "true" in any letter
                // case.
                DEBUGFLAG = Boolean.valueOf(adoprop.getProperty("iado.debug")).booleanValue();
                stream.close();
             }
          
        }
        catch (FileNotFoundException exe)
        {
            exe.printStackTrace();
        }
        catch (Exception exeall)
        {
            exeall.printStackTrace();
        }
        return adoprop;
    }

    public static AdoProperties getProperties(String databasename)
    {
        initProperties(databasename);
        if (DEBUGFLAG){

        }
        DebugInfo("The properties path is = "+AdoProperties.propFile.toString());
        return adoprop;

    }

      public String getDatabaseName(String databasename)
    {
        // For example, getDatabaseName("sales") reads the key "sales.databasename", and gets null
        // if that key is absent.
        return this.getProperty(databasename + ".databasename");
    }

    public String getDriver(String databasename)
    {
        return this.getProperty(databasename + ".driver");
    }

    public String getUrl(String databasename)
    {
        return this.getProperty(databasename + ".url");
    }

    public String getUid(String databasename)
    {
        return this.getProperty(databasename + ".uid");
    }

    public String getPwd(String databasename)
    {
        return this.getProperty(databasename + ".pwd");
    }

   public String getDriverPath(String databasename)
    {
       return this.getProperty(databasename + ".driverpath");
     }



    public static boolean getDebugFlag()
    {
        return DEBUGFLAG;
    }

    public static void DebugInfo(String info)
    {
        if (DEBUGFLAG)
        {
            System.out.println(info);
        }
    }
}
