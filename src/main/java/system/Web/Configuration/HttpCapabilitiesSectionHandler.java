/*
 * Turns a browserCaps configuration section into a capability evaluator. Rules walks the children
 * of a node in document order and builds one rule per use element and per assignment line. It
 * calls itself for each filter or case element, so nested rules form a tree. The new evaluator is
 * created from the parent level's evaluator before this level's rules are appended.
 */
package system.Web.Configuration;

import system.Collections.arrayList;
import system.Configuration.ConfigurationException;
import system.Enum;
import system.Objectpeer;
import system.Text.RegularExpressions.Regex;
import system.Xml.XmlNode;
import system.Xml.XmlNodeList;

import utils.ByrefPtr;

/**
 * Handles the browserCaps section. Its children become capability rules, in order: a use element
 * (var, as) reads a server variable, each "name=value" line of text assigns a pattern, and a
 * filter or case element (match, with) holds rules that run when its pattern matches. The
 * evaluator runs the parent level's rules before these.
 */
public class HttpCapabilitiesSectionHandler extends Objectpeer implements system.Configuration.IConfigurationSectionHandler {
    public static final String AN_iNET = "system.web";

    public Object Create_IConfigurationSectionHandler(Object parent, Object configContext, XmlNode section) {
        // A null parent is accepted and gives an evaluator with this level's rules only.
        HttpCapabilitiesEvaluator evaluator = new HttpCapabilitiesEvaluator((HttpCapabilitiesEvaluator) parent);
        evaluator._rules.AddRange(Rules(section));
        return evaluator;
    }

    static arrayList Rules(XmlNode node) {
        arrayList rules = new arrayList();
        HandlerBase.CheckForUnrecognizedAttributes(node);
        XmlNodeList children = node.get_ChildNodes();
        for (int i = 0; i < children.get_Count(); i++) {
            XmlNode child = children.Item(i);
            long type = ((Enum) child.get_NodeType()).value__;
            // Text and CDATA are handled before IsIgnorableAlsoCheckForNonElement, which would
            // reject them as non-elements.
            if (type == 3 || type == 4) {
                // text or CDATA: one assignment a line
                for (String line : child.get_Value().split("[\r\n]+")) {
                    if (line.trim().length() == 0) {
                        continue;
                    }
                    int equals = line.indexOf('=');
                    // A line needs a name before its first '=': "=x" (index 0) and a line with no
                    // '=' (index -1) are both rejected.
                    if (equals <= 0) {
                        throw new ConfigurationException("Unrecognized browserCaps line '" + line.trim() + "'", child);
                    }
                    // The split is at the first '=', so "a=b=c" assigns the pattern "b=c" to the
                    // name "a".
                    rules.Add(new CapabilitiesAssignment(line.substring(0, equals).trim(), new CapabilitiesPattern(line.substring(equals + 1).trim())));
                }
            } else if (HandlerBase.IsIgnorableAlsoCheckForNonElement(child)) {
                continue;
            } else if (child.get_Name().equals("use")) {
                String var = HandlerBase.RemoveRequiredAttribute(child, "var");
                ByrefPtr as = new ByrefPtr("");
                HandlerBase.GetAndRemoveStringAttribute(child, "as", "", as);
                HandlerBase.CheckForUnrecognizedAttributes(child);
                HandlerBase.CheckForChildNodes(child);
                rules.Add(new CapabilitiesUse(var, (String) as.obj));
            } else if (child.get_Name().equals("filter") || child.get_Name().equals("case")) {
                ByrefPtr match = new ByrefPtr(null);
                ByrefPtr with = new ByrefPtr(null);
                // match and with are removed before the recursion into Rules(child), whose
                // CheckForUnrecognizedAttributes would otherwise report them.
                HandlerBase.GetAndRemoveStringAttribute(child, "match", null, match);
                HandlerBase.GetAndRemoveStringAttribute(child, "with", null, with);
                // A missing match gives a null regex, and a missing with gives
                // CapabilitiesPattern.Default.
                rules.Add(new CapabilitiesSection(child.get_Name().equals("case") ? CapabilitiesRule.Case : CapabilitiesRule.Filter,
                        match.obj == null ? null : new Regex((String) match.obj),
                        with.obj == null ? CapabilitiesPattern.Default : new CapabilitiesPattern((String) with.obj), Rules(child)));
            } else {
                HandlerBase.ThrowUnrecognizedElement(child);
            }
        }
        return rules;
    }
}
