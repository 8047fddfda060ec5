/*
 * Loads an XML configuration file into a forward-only XmlTextReader and returns the element for a
 * requested section as a node, caching each result by section name. Load must run first, since it
 * creates the reader that every lookup reads from. Lookups only move the shared reader forward, so
 * a section that lies before its current position is not found by a later request.
 */
package system;

import java.io.File;

import system.Collections.hashtable;
import system.Configuration.ConfigurationException;
import system.Xml.WhitespaceHandling;
import system.Xml.XmlDocument;
import system.Xml.XmlTextReader;

public class ConfigServer extends Objectpeer
{

    public static IConfigHelper GetHelper()
    {
        return null;
    }

    public ConfigServer()
    {
        _results = new hashtable();
    }

    public boolean Load(String filename)
    {
        File file = new File(filename);
        boolean ok = false;
        boolean exists = file.exists();
        try
        {
            if(exists)
            {
                reader = new XmlTextReader(filename);
                reader.set_WhitespaceHandling(WhitespaceHandling.None);
                reader.MoveToContent();
                ok = true;
            } else
            {
                throw new ConfigurationException((new StringBuffer("Config file ")).append(filename).append(" not found.").toString());
            }
        }
        catch(Exception sysexception)
        {
            // A missing file and any reader failure both end here, so the caller sees this message
            // with the file name appended, not the not-found text raised above.
            throw new ConfigurationException((new String("Error_loading_XML_file")).concat(filename));
        }
        return ok;
    }

    public Object GetConfig(String sectionName)
    {
        if(!_results.Contains(sectionName))
        {
            Object result = Evaluate(sectionName);
            // Evaluate runs before the lock is taken; only the store into the table is
            // synchronized on its SyncRoot.
            synchronized(_results.get_SyncRoot())
            {
                _results.set_Item(sectionName, result);
            }
            return result;
        } else
        {
            return _results.get_Item(sectionName);
        }
    }

    // Reads forward to the first element with the given name and returns it as a node.
    private Object Evaluate(String node)
    {
        Object o = null;
        XmlDocument doc = new XmlDocument();
        do
        {
            if(!reader.Read())
                break;
            if(reader.get_Name().trim().equals(node))
            {
                o = doc.ReadNode(reader);
                break;
            }
        } while(true);
        return o;
    }

    private hashtable _results;
    private XmlTextReader reader = null;
    public static final String AN_iNET = "mscorlib";

}
