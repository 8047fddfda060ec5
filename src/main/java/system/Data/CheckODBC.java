/*
 * Parses the iado.config XML into a static table. Each Database element's name attribute, in lower
 * case and trimmed, maps to a table of that element's child element names and text, plus a
 * "database" entry holding the name. CheckDataSource parses the file once, the first time doc is
 * null, through readDocumentNew. It then returns one database's settings, chosen from its
 * arguments. readDocument and checkpath form a separate path that parses again only when the
 * file's modification time or path changes. All state is static and all static methods are
 * synchronized on the class.
 */
package system.Data;

import java.io.File;
import java.util.Hashtable;

import system.Xml.XmlDocument;
import system.Xml.XmlNode;
import system.Xml.XmlNodeList;

import utils.sysinfo;

/**
 * <p>Title: system.Data.CheckODBC</p>
 */

public class CheckODBC
{

   private String Datasource = "";
    private static boolean IsFoundDsn = false;
    private static Hashtable hashFinal = null;
    private static Hashtable totalHash = null;
    private static boolean reLoad = false;
    private static long lastModified = -1;

    public static final String AN_iNET = "system.data";

  private static XmlDocument doc = null;
  private  static String xmlpath = "";



     public static synchronized Hashtable CheckDataSource(String datasource,String provider, String database)
    {
        String tempServerName = null;
        String tempProvider = null;
         String tempDatabase = null;
        // All three arguments are lower-cased so they match the lower-case keys. A null argument
        // throws NullPointerException here.
        tempServerName = datasource.toLowerCase();
        tempProvider = provider.toLowerCase();
        tempDatabase = database.toLowerCase();


        try
        {
              int nCounter = 0;
             // Once doc is set, it is never reloaded on this path, so edits to the file after the
             // first call are not seen.
             if (doc == null)
            {
                   doc = readDocumentNew();
              }


           // IsFoundDsn is false only if no Database element with at least one child was parsed.
           // In that case the message prints on every call.
           if (!IsFoundDsn)
            {
                System.out.println("The Data Source is not found in the iado.config, please confirm the dsn name is the same with the dabase name! ");
            }

        }
        catch (Exception e)
        {
            e.printStackTrace();
            System.out.println("Exception in CheckDataSource Read iado.config file-----> " + e.toString());
        }
          // An empty database name, or "inet_default" after trimming, falls back. Providers
          // sqloledb and sqlclient use the entry stored under the empty key, and any other
          // provider uses the entry named by the data source. For example, provider "SqlClient"
          // with database "" reads totalHash.get(""). Otherwise the database name is the key. A
          // name with no entry returns null.
          if (tempDatabase.equals("") || (tempDatabase.trim()).equals("inet_default"))
        {
            if (tempProvider.equals("sqloledb") ||tempProvider.equals("sqlclient") )
            {
             return (Hashtable) totalHash.get("");
            }
            else
            {
            return (Hashtable) totalHash.get(tempServerName);
            }
        }
        else
        {

             return (Hashtable) totalHash.get(tempDatabase);
        }
    }

    /**
     * If loading fails, the error is printed and parsing goes on with whatever mydoc holds.
     */
    private static synchronized XmlDocument readDocumentNew()
    {
        XmlDocument mydoc = new XmlDocument();
          try
            {
               new sysinfo();
               xmlpath = sysinfo.getHomePath() + System.getProperty("file.separator") + "config" + System.getProperty("file.separator") + "iado.config";
                mydoc.Load(xmlpath);
             }
             catch (Exception e)
            {
                e.printStackTrace();
                System.out.println("Exception in readDocument -----> "+e.toString());
            }

        XmlNode neednode = null;
        // hashFinal is a scratch table, cleared for each new Database element. The copy made with
        // clone below keeps each stored entry apart from later clears.
        if (hashFinal == null)
        {
        hashFinal = new Hashtable();
        }
       if (totalHash == null)
        {
           totalHash = new Hashtable();
        }
        else
        {
            // totalHash is cleared so that a second parse replaces every entry instead of merging
            // with the old ones.
            totalHash.clear();
        }

        String databasename = null;
       int nodecount = mydoc.GetElementsByTagName("Database").get_Count();
       for (int i = 0; i < nodecount; i++)
       {

            neednode = mydoc.GetElementsByTagName("Database").Item(i);
            databasename = neednode.get_Attributes().get_ItemOf("name").get_Value().toLowerCase().trim();
            // If two Database elements share a name after lower-casing and trimming, the first
            // wins and the later one is skipped.
            if (!totalHash.containsKey(databasename))
            {
                hashFinal.clear();
                XmlNodeList needlist = neednode.get_ChildNodes();
                int childcount = needlist.get_Count();

                for (int j = 0; j < childcount; j++)
                {

                    XmlNode childnode = needlist.Item(j);
                    if (childnode.get_Name() != "#text")
                    {
                       // An element with children stores its first child's value, trimmed. A blank
                       // value, or an element with no children, stores "". For example, <driver> x
                       // </driver> stores "driver" mapped to "x".
                       if (childnode.get_HasChildNodes())
                       {

                         int len = childnode.get_FirstChild().get_Value().trim().length();
                         if (len == 0)
                            {
                                hashFinal.put(childnode.get_Name(), "");
                            }
                            else
                            {
                                hashFinal.put(childnode.get_Name(), childnode.get_FirstChild().get_Value().trim());
                            }

                       }
                       else
                       {
                          hashFinal.put(childnode.get_Name(), "");
                       }
                    }
                    // This runs for every child node visited, text nodes included, so any Database
                    // element with at least one child sets the flag.
                    IsFoundDsn = true;
                }

                // "database" is written after the child elements, so it overrides a child element
                // named "database".
                hashFinal.put("database", databasename);
                // Hashtable.clone makes a shallow copy. Only string values are stored, so the copy
                // does not change when hashFinal is cleared.
                totalHash.put(databasename, hashFinal.clone());
            }
        }

     return mydoc;
    }

    private static synchronized XmlDocument readDocument()
    {
        try
        {


            XmlDocument mydoc = null;
            /*
             * Check the iado.config path and modification time first;
             * give up when the file does not exist.
             */
            if (!checkpath())
            {
                return null;
            }

            if (doc == null)
            {
                doc = new XmlDocument();
                doc.Load(xmlpath);
            }
            else
            {
                // If a document is already held and checkpath saw no change, the method returns
                // null and leaves totalHash as it was.
                if (reLoad)
                {
                    doc.Load(xmlpath);
                }
                  else if (!reLoad)
                {
                    return null;
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            System.out.println("Exception in readDocument -----> "+e.toString());
        }

        XmlNode neednode = null;
        if (hashFinal == null)
        {
        hashFinal = new Hashtable();
        }
       if (totalHash == null)
        {
           totalHash = new Hashtable();
        }
        else
        {
            totalHash.clear();
        }

        String databasename = null;
       int nodecount = doc.GetElementsByTagName("Database").get_Count();
       for (int i = 0; i < nodecount; i++)
       {

            neednode = doc.GetElementsByTagName("Database").Item(i);
            databasename = neednode.get_Attributes().get_ItemOf("name").get_Value().toLowerCase().trim();
            if (!totalHash.containsKey(databasename))
            {
                XmlNodeList needlist = neednode.get_ChildNodes();
                int childcount = needlist.get_Count();

                for (int j = 0; j < childcount; j++)
                {

                    XmlNode childnode = needlist.Item(j);
                    if (childnode.get_Name() != "#text")
                    {
                       if (childnode.get_HasChildNodes())
                       {

                         int len = childnode.get_FirstChild().get_Value().trim().length();
                         if (len == 0)
                            {
                                hashFinal.put(childnode.get_Name(), "");
                            }
                            else
                            {
                                hashFinal.put(childnode.get_Name(), childnode.get_FirstChild().get_Value().substring(0, len));
                            }

                       }
                       else
                       {
                          hashFinal.put(childnode.get_Name(), "");
                       }
                    }
                    IsFoundDsn = true;
                }

                hashFinal.put("database", databasename);
                totalHash.put(databasename, hashFinal.clone());
            }
        }
     return doc;
    }

      public boolean get_IsFoundDsn()
    {
        return IsFoundDsn;
    }

    /**
     * This returns the shared scratch table. After readDocumentNew it holds the values of the last
     * Database element that was added.
     */
    public Hashtable get_hashFinal()
    {
        return hashFinal;
    }

    /**
     * Returns true only when the file exists. In that case reLoad becomes true if the modification
     * time differs from the one last seen, or the path differs from xmlpath, and false otherwise.
     * For example, the first call compares -1 with the real time, so reLoad becomes true and the
     * time is stored. A repeat call with no change sets reLoad to false. A missing file leaves
     * reLoad unchanged.
     */
    public static synchronized boolean checkpath()
    {
        boolean status = false;
        boolean forTime = true;
        boolean forPath = true;
        File f = null;
        String fullpath = "";

        try
        {
            new sysinfo();
            fullpath = sysinfo.getHomePath() + System.getProperty("file.separator") + "config" + System.getProperty("file.separator") + "iado.config";
            f = new File(fullpath);

            if (f.exists())
            {
                if (lastModified != f.lastModified())
                {

                    reLoad = true;
                    forTime = false;
                    //if the modified time is difference with last modified time then the iado.config file is modifed.
                    lastModified = f.lastModified();
                }

                if (!xmlpath.trim().equalsIgnoreCase(fullpath.trim()))
                {

                    xmlpath = fullpath;
                    reLoad = true;
                    forPath = false;
                }

                if(forTime&&forPath)reLoad = false;

                status = true;
            }
            else
            {
                status = false;
            }

        }
        catch (Exception e)
        {
            System.out.println("exception in checkpath function = " + e.toString());
        }

        return status;
    }

}
