/*
 * Loads every key/value pair from a resource reader into a hash table when the set is built, then
 * answers lookups by name. Each lookup tries an exact match first and, when case is ignored, falls
 * back to a second table. That table is built lazily on the first miss, from a fresh pass over the
 * reader, with invariant-culture case-insensitive hashing and comparison. The reader is passed in
 * directly, wrapped around a stream, or opened from a file path resolved under iNetResources.
 * Dispose closes the reader and clears both tables, after which GetObject and GetString throw
 * InvalidOperationException.
 */
package system.Resources;

import java.io.File;

import system.ArgumentNullException;
import system.Collections.CaseInsensitiveComparer;
import system.Collections.CaseInsensitiveHashCodeProvider;
import system.Collections.IDictionaryEnumerator;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Collections.hashtable;
import system.Globalization.CultureInfo;
import system.IDisposable;
import system.IO.Stream;
import system.InvalidCastException;
import system.InvalidOperationException;
import system.Objectpeer;
import system.Type;
import system.environment;

public class ResourceSet extends Objectpeer implements IDisposable, IEnumerable
{

    /**
     * Stays null until the first case-ignoring miss in GetObject or GetString; both methods then
     * share it, and Dispose resets it.
     */
    private hashtable _caseInsensitiveTable;
    /**
     * Left positioned past the last entry once ReadResources finishes loading.
     */
    public IDictionaryEnumerator enu;
    public static final String AN_iNET = "mscorlib";

    public Object get_Current_IEnumerator()
            throws InvalidOperationException
    {
        return null;
    }

    public void Reset_IEnumerator()
            throws InvalidOperationException
    {
    }

    public boolean MoveNext_IEnumerator()
            throws InvalidOperationException
    {
        return false;
    }

    /**
     * Leaves Reader unset, so ReadResources can only run after a subclass assigns it.
     */
    protected ResourceSet()
    {
        Table = new hashtable();
    }

    public ResourceSet(IResourceReader _reader)
    {
        if (_reader == null) {
            throw new ArgumentNullException("reader");
        }
        Reader = _reader;
        Table = new hashtable();
        // Table must exist before this call, since ReadResources adds each entry to it.
        ReadResources();
    }

    /**
     * Any failure is printed, the reader is closed if it was created, and the failure is passed
     * on to the caller.
     */
    public ResourceSet(Stream _stream)
    {
        try {
            Reader = new ResourceReader(_stream);
            Table = new hashtable();
            ReadResources();
        } catch (Throwable th) {
            th.printStackTrace();
            if (Reader != null)
                Reader.Close_IResourceReader();
            throw th;
        }
    }

    public ResourceSet(String fileName)
    {
        // Both separators are normalised, so on Unix "sub\\a.resources" becomes "sub/a.resources".
        fileName = fileName.replace('\\', File.separatorChar);
        fileName = fileName.replace('/', File.separatorChar);
        // Resolve a relative name inside the iNetResources directory unless it already points there
        if (!new File(fileName).isAbsolute() && fileName.indexOf("iNetResources".concat(String.valueOf(String.valueOf(File.separator)))) == -1) {
            // For example, "strings.resources" becomes "iNetResources/strings.resources" on Unix,
            // while "/opt/x.resources" is absolute and left unchanged.
            fileName = "iNetResources".concat(String.valueOf(String.valueOf(File.separator))).concat(fileName);
        }
        Reader = new ResourceReader(fileName);
        Table = new hashtable();
        ReadResources();
    }

    public void Close()
    {
        Dispose(true);
    }

    public void Dispose()
    {
        Dispose(true);
    }

    public void Dispose_IDisposable()
    {
        Dispose();
    }

    /**
     * The reader is closed only when disposing is true, but the fields are cleared either way, so
     * a second call finds Reader null and closes nothing.
     */
    public void Dispose(boolean disposing)
    {
        if (disposing) {
            IResourceReader reader = Reader;
            if (reader != null)
                reader.Close_IResourceReader();
        }
        Reader = null;
        _caseInsensitiveTable = null;
        Table = null;
    }

    public Type GetDefaultReader()
    {
        return Type.GetType("System.Resources.ResourceReader,mscorlib", null);
    }

    public Type GetDefaultWriter()
    {
        return Type.GetType("System.Resources.ResourceWriter,mscorlib", null);
    }

    public Object GetObject(String Name)
    {
        // Ignoring case by default means a miss on the exact key still gets a case-insensitive
        // retry.
        return GetObject(Name, true);
    }

    public Object GetObject(String Name, boolean ignoreCase)
    {
        if (Name == null)
        {
            throw new ArgumentNullException("Name");
        }
        if (Table == null)
        {
            throw new InvalidOperationException("Resource table is closed.");
        }
        // A key stored with a null value looks the same as a missing key and falls through to the
        // fallback.
        Object obj = Table.get_Item(Name);
        if (obj != null)
            return obj;
        // With case sensitivity requested, a miss returns null at once.
        if (!ignoreCase)
            return obj;
        if (_caseInsensitiveTable != null)
            return _caseInsensitiveTable.get_Item(Name);
        CaseInsensitiveHashCodeProvider chcp = new CaseInsensitiveHashCodeProvider(CultureInfo.get_InvariantCulture());
        CaseInsensitiveComparer cic = new CaseInsensitiveComparer(CultureInfo.get_InvariantCulture());
        _caseInsensitiveTable = new hashtable(chcp, cic);
        // The fallback table is filled from a new enumeration of the reader rather than from
        // Table. With "Title" stored, GetObject("TITLE") misses Table but matches here.
        for (IDictionaryEnumerator ide = Reader.GetEnumerator_IResourceReader(); ide.MoveNext_IEnumerator();)
            _caseInsensitiveTable.Add(ide.get_Key_IDictionaryEnumerator(), ide.get_Value_IDictionaryEnumerator());

        return _caseInsensitiveTable.get_Item(Name);
    }

    public String GetString(String Name)
    {
        // Defaults to ignoring case, as GetObject does.
        return GetString(Name, true);
    }

    public String GetString(String Name, boolean ignoreCase)
    {
        String elementValue = null;
        String caseInsensitiveValue = null;
        if (Name == null)
        {
            throw new ArgumentNullException("Name");
        }
        if (Table == null)
            throw new InvalidOperationException("Resource table is closed.");
        
        try{
        	Object tableElement = Table.get_Item(Name);
        	if(tableElement != null) {
        		// Any value is turned into text with toString, so a non-string resource yields its
        		// string form.
        		elementValue =tableElement.toString();
        	} else {
        		elementValue = null;
        	}
        }catch(InvalidCastException e){
        	throw new InvalidOperationException(environment.GetResourceString("InvalidOperation_ResourceNotString_Name"));
        }
        
        
        
        if (elementValue != null)
            return elementValue;
        if (!ignoreCase)
            return elementValue;
        // Builds the same shared case-insensitive table as GetObject; whichever method misses
        // first pays for the full pass over the reader.
        if (_caseInsensitiveTable == null){
        	CaseInsensitiveHashCodeProvider chcp = new CaseInsensitiveHashCodeProvider(CultureInfo.get_InvariantCulture());
            CaseInsensitiveComparer cic = new CaseInsensitiveComparer(CultureInfo.get_InvariantCulture());
            _caseInsensitiveTable = new hashtable(chcp, cic);
            for (IDictionaryEnumerator ide = Reader.GetEnumerator_IResourceReader(); ide.MoveNext_IEnumerator();)
                _caseInsensitiveTable.Add(ide.get_Key_IDictionaryEnumerator(), ide.get_Value_IDictionaryEnumerator());
            
            try{
            	if(_caseInsensitiveTable.get_Item(Name) != null){
            		caseInsensitiveValue = _caseInsensitiveTable.get_Item(Name).toString();
            	}
            }catch (InvalidCastException e){
            	throw new InvalidOperationException(environment.GetResourceString("InvalidOperation_ResourceNotString_Name"));	
            }
        }
        else
        {
        	try{
            	if(_caseInsensitiveTable.get_Item(Name) != null){
            		caseInsensitiveValue = _caseInsensitiveTable.get_Item(Name).toString();
            	}
            }catch (InvalidCastException e){
            	throw new InvalidOperationException(environment.GetResourceString("InvalidOperation_ResourceNotString_Name"));	
            }
            
        }
        // Null when the name matches neither exactly nor ignoring case.
        return caseInsensitiveValue;
    }

    protected void ReadResources()
    {
        // Each key/value pair from the reader goes into Table once, at construction.
        for (enu = Reader.GetEnumerator_IResourceReader(); enu.MoveNext_IEnumerator();)
            Table.Add(enu.get_Key_IDictionaryEnumerator(), enu.get_Value_IDictionaryEnumerator());

    }

    /**
     * Each call asks the reader for a new enumerator, so enumeration reflects the reader and not
     * the cached Table.
     */
    public IDictionaryEnumerator GetEnumerator()
    {
        return Reader.GetEnumerator_IResourceReader();
    }

    /**
     * Set by the constructors and cleared by Dispose.
     */
    protected IResourceReader Reader;
    protected  hashtable Table;

	/**
	 * Returns the same dictionary enumerator, which also serves as a plain IEnumerator.
	 */
	public IEnumerator GetEnumerator_IEnumerable() {
		
		return GetEnumerator();
	}


}
