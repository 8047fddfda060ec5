/*
 * Holds the settings of the system.web/compilation section: compiler tables, assemblies, temp
 * directory, the debug, strict and explicit flags, and batching limits. The static helpers fetch
 * the section from an HttpContext and fall back to fixed values when it is absent: debugging off,
 * batching on, batch timeout 15, maximum batch size 25 and 15 recompilations. The copy constructor
 * clones the three hashtables, so adding or removing entries in a copy leaves the original's
 * tables unchanged. get_Assemblies turns assembly names into loaded Assembly objects on its first
 * successful call and keeps the result.
 */
package system.Web.UI;

import system.BadImageFormatException;
import system.Char;
import system.Collections.DictionaryEntry;
import system.Collections.IDictionary;
import system.Collections.IDictionaryEnumerator;
import system.Collections.hashtable;
import system.Configuration.ConfigurationException;
import system.Int32;
import system.Objectpeer;
import system.Reflection.Assembly;
import system.Web.HttpContext;
import system.exception;

public class CompilationConfiguration    extends Objectpeer
{

    public static final String AN_iNET="system.web";
 public static String sectionName;
 public static int batchTimeoutDefault;
 public static int maxBatchSizeDefault;
 public static int recompilationsBeforeAppRestartsDefault;
 /**
  * Single separator ';', built in the static block because the array holds Char wrappers.
  */
 public static Char fieldSeparators[];

 static
 {
     Char separators[] = new Char[1];
     separators[0] = new Char();
     separators[0].value = ';';
     fieldSeparators = separators;
 }


    public hashtable compilerLanguages;
    public hashtable compilerExtensions;
    public hashtable assemblies;
    public String tempDirectory;
    public boolean debug;
    public boolean strict;
    public boolean explicit;
    public boolean batch;
    public int batchTimeout;
    public int maxBatchSize;
    public int recompilationsBeforeAppRestarts;
    public String defaultLanguage;

    /**
     * False until get_Assemblies has converted the table once; the copy constructor leaves it
     * false, so a copy loads its cloned table again on first use.
     */
    public boolean assembliesLoaded;

    public CompilationConfiguration(CompilationConfiguration original)
    {
        // A null table in the original stays null in the copy; scalar settings are copied by
        // value.
        if (original.compilerLanguages != null)
        {
            this.compilerLanguages = (hashtable ) original.compilerLanguages.Clone();
        }
        if (original.compilerExtensions != null)
        {
            this.compilerExtensions = (hashtable) original.compilerExtensions.Clone();
        }
        if (original.assemblies != null)
        {
            this.assemblies = (hashtable)original.assemblies.Clone();
        }

        this.defaultLanguage = original.defaultLanguage;
        this.tempDirectory = original.tempDirectory;
        this.debug = original.debug;
        this.strict = original.strict;
        this.explicit = original.explicit;
        this.batch = original.batch;
        this.batchTimeout = original.batchTimeout;
        this.maxBatchSize = original.maxBatchSize;
        this.recompilationsBeforeAppRestarts = original.recompilationsBeforeAppRestarts;
    }

     public CompilationConfiguration()
    {
        // debug, strict and explicit start false, while defaultLanguage, tempDirectory and the
        // tables start null.
        this.batch= true;
        this.batchTimeout= 15;
        this.maxBatchSize= 25;
        this.recompilationsBeforeAppRestarts= 15;
    }

    public String get_TempDirectory()
    {
        return tempDirectory;
    }

    public boolean get_DebuggingEnabled()
    {
        return debug;
    }

    public static boolean IsDebuggingEnabled()
    {
        // Reads the section from the current request's context.
        return IsDebuggingEnabled(HttpContext.get_Current());
    }

    public static boolean IsDebuggingEnabled(HttpContext context)
    {
        CompilationConfiguration cConf = (CompilationConfiguration) context.GetConfig("system.web/compilation");
        // A missing section counts as debugging disabled.
        if (cConf == null)
        {
            return false;
        }
        return cConf.get_DebuggingEnabled();
    }

    public static boolean  IsBatchingEnabled(HttpContext context)
    {
        CompilationConfiguration cConf = (CompilationConfiguration) context.GetConfig("system.web/compilation");
        if (cConf == null)
        {
            // Batching is on when there is no section.
            return true;
        }
        return cConf.get_Batch();
     }

     public static int GetBatchTimeout(HttpContext   context)
     {
        CompilationConfiguration cConf = (CompilationConfiguration)context.GetConfig("system.web/compilation");
        if (cConf == null)
        {
            return 15;
        }
        return cConf.get_BatchTimeout();
     }

    public static int GetMaxBatchSize(HttpContext context)
    {
        CompilationConfiguration cConf = (CompilationConfiguration)context.GetConfig("system.web/compilation");
        if (cConf == null)
        {
            return 25;
        }
        return cConf.get_MaxBatchSize();
    }

    public static int GetRecompilationsBeforeAppRestarts(HttpContext context)
    {
        CompilationConfiguration cConf = (CompilationConfiguration)context.GetConfig("system.web/compilation");
        if (cConf == null)
        {
            return 15;
        }
        return cConf.get_RecompilationsBeforeAppRestarts();
    }

    public boolean get_Strict()
    {
        return strict;
    }

    public boolean get_Explicit()
    {
        return explicit;
    }

    public boolean get_Batch()
    {
        return batch;
    }

    public int get_BatchTimeout()
    {
        return batchTimeout;
    }

    public int get_MaxBatchSize()
    {
        return maxBatchSize;
    }

     public int get_RecompilationsBeforeAppRestarts()
    {
        return recompilationsBeforeAppRestarts;
    }

    public hashtable get_CompilerLanguages()
    {
        return compilerLanguages ;
    }

    public hashtable get_CompilerExtensions()
    {
        return compilerExtensions ;
    }

    public hashtable get_Assemblies()
    {
        if (!assembliesLoaded)
        {
            // If LoadAssemblies throws, assembliesLoaded stays false, so the next call tries the
            // load again.
            assemblies = LoadAssemblies(assemblies);
            assembliesLoaded = true;
        }
        return assemblies;
    }

    public static IDictionary GetAssembliesFromContext(HttpContext context){

        CompilationConfiguration cConf = (CompilationConfiguration) context.GetConfig("system.web/compilation");
        if (cConf == null)
        {
            return null;
        }
        return cConf.get_Assemblies();

    }
    /**
     * Copies the table, then replaces the value of each entry that is not already an Assembly with
     * Assembly.Load of its key; a null table returns null.
     */
    public static hashtable LoadAssemblies(hashtable assemblies)
    {
        if(assemblies==null)
        {
            return null;
        }
        hashtable  outTable = new hashtable(assemblies);

        IDictionaryEnumerator idicEnum=assemblies.GetEnumerator();
        while(idicEnum.MoveNext_IEnumerator())
        {
            DictionaryEntry dicEntry=(DictionaryEntry)idicEnum.get_Current_IEnumerator();
            if(dicEntry.get_Value() instanceof Assembly)
            {
                continue;
            }

            String name=(String)dicEntry.get_Key();
            try {
            outTable.set_Item(name, Assembly.Load(name));					// we already know it is not an Assembly
        }
            catch(exception e)
            {

                Object[] info = (Object[]) outTable.get_Item(name);

                boolean oneOrLessItems = !((Boolean) info[2]);
                
                if ( oneOrLessItems && (e instanceof BadImageFormatException) ) {
                            outTable.Remove(name);
                            continue;
                }
                throw new ConfigurationException(e.get_Message(), e, (String) info[0], ((Int32)info[1]).value);
            }
        }
        return outTable;
    }
    public String toString() {return "system.Web.UI.CompilationConfiguration";}
}
