/*
 * Builds the default configuration from two levels of files, machine.config first and then the
 * program's own file. Init reads both once. Declarations from every configSections go into one
 * shared map from section path to handler type name, and every element under the root is recorded
 * by path for its level. GetConfig then finds the handler for a path and runs it over each level
 * that has the section, passing the previous level's result as parent. The final answer is cached,
 * null included.
 */
package system.Configuration;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import system.AppDomain;
import system.Objectpeer;
import system.Type;
import system.exception;
import system.Xml.XmlNode;
import system.Xml.XmlNodeList;
import system.Xml.XmlNodeType;

import utils.sysinfo;

/**
 * The configuration of a program outside a web application: $iNET_HOME/config/machine.config,
 * then the program's own file (the domain's ConfigurationFile, else the target executable's
 * path with ".config"). Sections are declared in &lt;configSections&gt; (with
 * &lt;sectionGroup&gt;s) and read by their handler, the program's result on top of the
 * machine's; each result is kept.
 */
class DefaultConfigurationSystem extends Objectpeer implements IConfigurationSystem {
    public static final String AN_iNET = "system";

    private Map factories = new HashMap();   // section path -> handler type name
    private Map[] sections;                  // per level: section path -> XmlNode
    /**
     * Cache of GetConfig answers by key; a null answer is cached too, and a key whose handler
     * threw is not.
     */
    private Map results = new HashMap();

    public void Init_IConfigurationSystem() {
        String machine = sysinfo.getHomePath() + File.separator + "config" + File.separator + "machine.config";
        String[] files = {machine, AppConfigFile()};
        // Index 0 holds the machine level and index 1 the program's, the order GetConfig applies
        // them in.
        sections = new Map[files.length];
        for (int i = 0; i < files.length; i++) {
            sections[i] = new HashMap();
            // A null path or a missing file leaves that level's map empty rather than failing.
            if (files[i] != null && new File(files[i]).isFile()) Read(files[i], sections[i]);
        }
    }

    static String AppConfigFile() {
        try {
            AppDomain domain = AppDomain.get_CurrentDomain();
            if (domain != null && domain.get_SetupInformation() != null && domain.get_SetupInformation().get_ConfigurationFile() != null) {
                String f = domain.get_SetupInformation().get_ConfigurationFile();
                String b = domain.get_SetupInformation().get_ApplicationBase();
                // A relative ConfigurationFile is resolved against ApplicationBase when there is
                // one; an absolute one, or a missing base, is used as given.
                return new File(f).isAbsolute() || b == null ? f : new File(b, f).getPath();
            }
        } catch (RuntimeException e) {
            // no current domain yet: fall back to the target below
        }
        String target = System.getProperty("target");
        // With neither a domain file nor the target property the result is null, and Init then
        // reads only machine.config.
        return target == null ? null : target + ".config";
    }

    void Read(String file, Map found) {
        ConfigXmlDocument doc = new ConfigXmlDocument();
        doc.Load(file);
        XmlNode root = doc.get_DocumentElement();
        if (root == null || !root.get_Name().equals("configuration")) {
            throw new ConfigurationException("Configuration file does not have a root <configuration> tag.", file, 0);
        }
        XmlNodeList children = root.get_ChildNodes();
        for (int i = 0; i < children.get_Count(); i++) {
            XmlNode child = children.Item(i);
            if (HandlerBase.IsIgnorableAlsoCheckForNonElement(child)) continue;
            if (child.get_Name().equals("configSections")) {
                // Declarations go into the shared factories map in document order, so a later
                // configSections, in this file or the program's, can overwrite or remove an
                // earlier declaration by path.
                ReadDeclarations(child, "");
            } else {
                // Every other element is recorded whether or not it is declared; a path with no
                // declaration is never handed to a handler.
                Collect(child, "", found);
            }
        }
    }

    void ReadDeclarations(XmlNode node, String prefix) {
        XmlNodeList children = node.get_ChildNodes();
        for (int i = 0; i < children.get_Count(); i++) {
            XmlNode child = children.Item(i);
            if (HandlerBase.IsIgnorableAlsoCheckForNonElement(child)) continue;
            // The name attribute is required on every child, remove included.
            XmlNode name = child.get_Attributes().GetNamedItem("name");
            if (name == null) throw new ConfigurationException("Required attribute 'name' not found.", child);
            if (child.get_Name().equals("sectionGroup")) {
                // Example: a sectionGroup named "g" holding a section named "s" with type "T"
                // registers "g/s" mapped to "T".
                ReadDeclarations(child, prefix + name.get_Value() + "/");
            } else if (child.get_Name().equals("section")) {
                XmlNode type = child.get_Attributes().GetNamedItem("type");
                if (type == null) throw new ConfigurationException("Required attribute 'type' not found.", child);
                factories.put(prefix + name.get_Value(), type.get_Value());
            } else if (child.get_Name().equals("remove")) {
                // With the declaration gone, GetConfig answers null for that path at both levels
                // unless a later declaration adds it back.
                factories.remove(prefix + name.get_Value());
            } else {
                HandlerBase.ThrowUnrecognizedElement(child);
            }
        }
    }

    /** Records the section nodes; a group's children are sections under its path. */
    static void Collect(XmlNode node, String prefix, Map found) {
        // Every element at every depth is recorded: an appSettings element holding add elements
        // records both "appSettings" and "appSettings/add".
        String path = prefix + node.get_Name();
        found.put(path, node);
        XmlNodeList children = node.get_ChildNodes();
        for (int i = 0; i < children.get_Count(); i++) {
            XmlNode child = children.Item(i);
            if (((system.Enum) child.get_NodeType()).value__ == XmlNodeType.Element.value__) {
                // A nested path that is already recorded keeps its first node; only the top-level
                // put above replaces an earlier entry.
                if (!found.containsKey(path + "/" + child.get_Name())) Collect(child, path + "/", found);
            }
        }
    }

    public synchronized Object GetConfig_IConfigurationSystem(String configKey) {
        // Synchronized on the instance, so concurrent reads of one key run the handlers once and
        // later callers get the cached answer.
        if (results.containsKey(configKey)) return results.get(configKey);
        // An undeclared key skips the loop and caches null.
        String typeName = (String) factories.get(configKey);
        Object result = null;
        if (typeName != null) {
            IConfigurationSectionHandler handler = null;
            for (int i = 0; i < sections.length; i++) {
                XmlNode node = (XmlNode) sections[i].get(configKey);
                if (node == null) continue;
                // One handler instance, created from the first level that has the section, serves
                // every level.
                if (handler == null) handler = CreateHandler(typeName, node);
                try {
                    // The handler gets a deep clone because the HandlerBase helpers remove
                    // attributes, which would otherwise change the node kept for this level; the
                    // machine level's result becomes the parent for the program level.
                    result = handler.Create_IConfigurationSectionHandler(result, null, node.CloneNode(true));
                } catch (ConfigurationException e) {
                    // A handler's own ConfigurationException passes through unchanged and keeps
                    // its file and line; any other exception is wrapped with this node's file and
                    // line.
                    throw e;
                } catch (exception e) {
                    throw new ConfigurationException("Exception in configuration section handler.", e, node);
                }
            }
        }
        results.put(configKey, result);
        return result;
    }

    static IConfigurationSectionHandler CreateHandler(String typeName, XmlNode node) {
        try {
            Type t = Type.GetType(typeName, true, null);
            // The type must be loadable, have an accessible no-argument constructor and implement
            // IConfigurationSectionHandler; a failure at any of these steps becomes a
            // ConfigurationException pointing at the section node.
            return (IConfigurationSectionHandler) t.get_Class().newInstance();
        } catch (ConfigurationException e) {
            throw e;
        } catch (Exception e) {
            throw new ConfigurationException("Exception creating section handler.", exception.GetException(e), node);
        }
    }
}
