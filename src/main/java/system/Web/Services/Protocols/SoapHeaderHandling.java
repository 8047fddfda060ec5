/*
 * Reads and writes the SOAP Header element, and moves header objects between a
 * SoapHeaderCollection and the members of a target object. ReadHeaders deserializes the Header
 * children with a supplied XmlSerializer, and event callbacks on this instance collect unknown
 * elements and unreferenced header objects, which are appended after the known headers.
 * SetHeaderMembers and GetHeaderMembers copy headers into or out of the target members that
 * SoapHeaderMapping entries describe, filtered by direction bit. WriteHeaders serializes the
 * mapped headers in one call and the rest one by one; WriteUnknownHeaders and
 * EnsureHeadersUnderstood handle unknown headers and the MustUnderstand check.
 */
package system.Web.Services.Protocols;

import java.util.Enumeration;
import java.util.Vector;

import system.Collections.IEnumerator;
import system.Collections.arrayList;
import system.Objectpeer;
import system.Reflection.MethodInfo;
import system.Threading.thread;
import system.Type;
import system.Web.Services.Res;
import system.Xml.Serialization.UnreferencedObjectEventArgs;
import system.Xml.Serialization.UnreferencedObjectEventHandler;
import system.Xml.Serialization.XmlElementEventArgs;
import system.Xml.Serialization.XmlElementEventHandler;
import system.Xml.Serialization.XmlReflectionImporter;
import system.Xml.Serialization.XmlSerializer;
import system.Xml.Serialization.XmlTypeMapping;
import system.Xml.XmlNodeType;
import system.Xml.XmlQualifiedName;
import system.Xml.XmlReader;
import system.Xml.XmlWriter;
import system.array;

public class SoapHeaderHandling extends system.Objectpeer
{// class

    public final static String AN_iNET = "system.web.services";
    /**
     * Per-call state: ReadHeaders sets these collections and currentThread at its start and clears
     * them at its end, so the event handlers have somewhere to record headers only while a read is
     * in progress.
     */
    private SoapHeaderCollection unknownHeaders;
    private SoapHeaderCollection unreferencedHeaders;
    /**
     * Hash code of the thread running ReadHeaders. Both handlers compare against it and ignore
     * events raised on any other thread.
     */
    private int currentThread;
    public String envelopeNs;

    /**
     * Handler for the serializer's UnknownElement event. It wraps each accepted element in a
     * SoapUnknownHeader so the element can later be written back as it was.
     */
    public void OnUnknownElement(Object sender, XmlElementEventArgs e) {
        SoapUnknownHeader unknowHead = null;
        if (Objectpeer.getHashCode(thread.get_CurrentThread()) != currentThread) {
            return;
        }
        // Events that carry no element are dropped.
        if (e.get_Element() == null) {
            return;
        }

        unknowHead = new SoapUnknownHeader();
        unknowHead.set_Element(e.get_Element());
        unknownHeaders.Add(unknowHead);
    }

    /**
     * Handler for the UnreferencedObject event. It keeps the object only if its runtime type is
     * assignable to SoapHeader, so any other unreferenced object is ignored.
     */
    public void OnUnreferencedObject(Object sender, UnreferencedObjectEventArgs e) {
        Object obj = null;
        if (Objectpeer.getHashCode(thread.get_CurrentThread()) != currentThread) {
            return;
        }
        obj = e.get_UnreferencedObject();
        if (obj == null) {
            return;
        }
        if (!Type.GetType("System.Web.Services.Protocols.SoapHeader,system.web.services", null).IsAssignableFrom(GetType(obj))) {
            return;
        }
        unreferencedHeaders.Add((SoapHeader) obj);
    }

    /**
     * Returns without reading if the next content element is not Header in envelopeNs, and skips
     * an empty Header. Headers are appended to headers in this order: deserialized known headers,
     * then unreferenced header objects, then unknown elements.
     */
    public void ReadHeaders(XmlReader reader, XmlSerializer serializer, SoapHeaderCollection headers, SoapHeaderMapping[] mappings,
            SoapHeaderDirection direction, String envelopeNs, String encodingStyle) {
        Class[] elemHandlerParams;
        XmlElementEventHandler elemEventHandler;
        Class[] unreferencedParams;
        UnreferencedObjectEventHandler unEventHandler;
        Object[] objs = null;
        SoapHeader knownHeader = null;
        SoapHeader unreferenced = null;
        SoapHeader unknown = null;

        IEnumerator enumerator = null;

        reader.MoveToContent();
        if (!reader.IsStartElement("Header", envelopeNs)) {
            return;
        }
        if (reader.get_IsEmptyElement()) {
            reader.Skip();
            return;
        }
        // Each call gets new collections, which the handlers fill while Deserialize runs.
        unknownHeaders = new SoapHeaderCollection();
        unreferencedHeaders = new SoapHeaderCollection();
        currentThread = Objectpeer.getHashCode(thread.get_CurrentThread());
        this.envelopeNs = envelopeNs;

        // The handler delegates are bound by reflection, so these parameter types must match
        // OnUnknownElement and OnUnreferencedObject exactly. The Class objects are cached in
        // static fields after the first lookup.
        elemHandlerParams = new Class[]{objectClass == null ? (objectClass = SoapHeaderHandling.classForName("java.lang.Object")) : objectClass,
            xmlElementEventArgsClass == null ? (xmlElementEventArgsClass = SoapHeaderHandling.classForName("system.Xml.Serialization.XmlElementEventArgs")) : xmlElementEventArgsClass};
        elemEventHandler = new XmlElementEventHandler(this, MethodInfo.GetMethodInfo(this, "OnUnknownElement", elemHandlerParams));

        unreferencedParams = new Class[]{objectClass == null ? (objectClass = SoapHeaderHandling.classForName("java.lang.Object")) : objectClass,
            unreferencedObjectEventArgsClass == null ? (unreferencedObjectEventArgsClass = SoapHeaderHandling.classForName("system.Xml.Serialization.UnreferencedObjectEventArgs")) : unreferencedObjectEventArgsClass};
        unEventHandler = new UnreferencedObjectEventHandler(this, MethodInfo.GetMethodInfo(this, "OnUnreferencedObject", unreferencedParams));



        serializer.add_UnknownElement(elemEventHandler);
        serializer.add_UnreferencedObject(unEventHandler);
        try {
        // The Header start tag is consumed so that the serializer starts at the child elements.
        // The result is cast to Object[], and null entries are skipped.
        reader.ReadStartElement();
        reader.MoveToContent();
        objs = (Object[]) serializer.Deserialize(reader);
        for (int i = 0; i < objs.length; i++) {
            if (objs[i] != null) {
                knownHeader = (SoapHeader) objs[i];
                // A header that deserialized into a known type is marked understood, which is what
                // the MustUnderstand checks later test.
                knownHeader.set_DidUnderstand(true);
                headers.Add(knownHeader);
            }
        }
        } finally {
        // The finally block detaches both handlers and clears the thread and namespace even when
        // Deserialize throws, so the serializer no longer calls into this instance.
        serializer.remove_UnknownElement(elemEventHandler);
        serializer.remove_UnreferencedObject(unEventHandler);
        currentThread = 0;
        this.envelopeNs = null;
        }
        // This copying runs after the handlers are detached, so the collections cannot change
        // while they are copied.
        enumerator = unreferencedHeaders.GetEnumerator();
        while (enumerator.MoveNext_IEnumerator()) {
            unreferenced = (SoapHeader) enumerator.get_Current_IEnumerator();
            headers.Add(unreferenced);
        }
        unreferencedHeaders = null;

        enumerator = unknownHeaders.GetEnumerator();
        while (enumerator.MoveNext_IEnumerator()) {
            unknown = (SoapHeader) enumerator.get_Current_IEnumerator();
            headers.Add(unknown);
        }
        unknownHeaders = null;
        // Whitespace after the last header is skipped. If the reader has reached the end of input
        // (NodeType None) there is no end tag to read; otherwise ReadEndElement consumes the
        // closing Header tag.
        while (((system.Enum) reader.get_NodeType()).value__ == XmlNodeType.Whitespace.value__)
        {
            reader.Skip();
        }
        if (((system.Enum) reader.get_NodeType()).value__ == XmlNodeType.None.value__)
        {
            reader.Skip();
            return;
        }
        reader.ReadEndElement();
    }

    /**
     * Returns the index of the first mapping that shares a direction bit with direction, is marked
     * custom and has a headerType assignable from the header's runtime type; otherwise it returns
     * -1. Example: for mappings [Out, custom InOut of the header's type] and direction In, 2&1 is
     * 0 so index 0 is skipped, and 3&1 is 1 so 1 is returned.
     */
    private static int FindMapping(SoapHeaderMapping[] mappings, SoapHeader header, SoapHeaderDirection direction) {
        Type t = null;
        SoapHeaderMapping headermapping = null;
        t = header.GetType();
        for (int i = 0; i < mappings.length; i++) {
            headermapping = mappings[i];
            if ((headermapping.direction.value__ & direction.value__) != 0) {
                if (headermapping.custom) {
                    if (headermapping.headerType.IsAssignableFrom(t)) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    private static XmlTypeMapping GetTypeMapping(Type headerType, String defaultNs, boolean serviceDefaultIsEncoded, boolean isEncoded) {
        if (!isEncoded) {
            return SoapReflector.CreateXmlImporter(defaultNs, serviceDefaultIsEncoded).ImportTypeMapping(headerType);
        }
        return SoapReflector.CreateSoapImporter(defaultNs, serviceDefaultIsEncoded).ImportTypeMapping(headerType);
    }

    /**
     * Collects the header values that the target's mapped members hold for the given direction. A
     * repeating member is read as an array and each non-null element is added; a single member is
     * added only when it is non-null.
     */
    public static void GetHeaderMembers(SoapHeaderCollection headers, Object target, SoapHeaderMapping[] mappings, SoapHeaderDirection direction, boolean client) {
        for (int i = 0; i < mappings.length; i++) {
            SoapHeaderMapping map = mappings[i];
            if ((map.direction.value__ & direction.value__) != 0) {
                Object o = MemberHelper.GetValue(map.memberInfo, target);
                if (map.repeats) {
                    Object[] objs = (Object[]) o;
                    if (objs != null) {
                        for (int j = 0; j < objs.length; j++) {
                            if (objs[j] != null) {
                                headers.Add((SoapHeader) objs[j]);
                            }
                        }
                    }
                } else if (o != null) {
                    headers.Add((SoapHeader) o);
                }
            }
        }
    }

    /**
     * Puts headers onto target members. used[j] marks each header already assigned, so a header
     * goes to at most one member, and earlier mappings take priority.
     */
    public static void SetHeaderMembers(SoapHeaderCollection headers, Object target, SoapHeaderMapping[] mappings, SoapHeaderDirection direction, boolean client) {
        if (mappings == null) {
            return;
        }
        boolean[] used = new boolean[headers.get_Count()];
        for (int i = 0; i < mappings.length; i++) {
            SoapHeaderMapping map = mappings[i];
            if ((map.direction.value__ & direction.value__) != 0) {
                if (map.repeats) {
                    // A repeating member takes every still-unused header assignable to its type.
                    // It is set to a typed array even when that array is empty.
                    arrayList arr = new arrayList();
                    for (int j = 0; j < headers.get_Count(); j++) {
                        SoapHeader head = headers.get_Item(j);
                        if ((!used[j]) && (map.headerType.IsAssignableFrom(GetType(head)))) {
                            arr.Add(head);
                            used[j] = true;
                        }
                    }
                    MemberHelper.SetValue(map.memberInfo, target, arr.ToArray(map.headerType));
                } else {
                    // A single member gets the first matching header. Any later match is marked
                    // not understood and stays unused. Example: with headers [A1, A2] of the same
                    // type and one single mapping, A1 is set on the member and A2 gets
                    // DidUnderstand false.
                    boolean didUnder = false;
                    for (int j = 0; j < headers.get_Count(); j++) {
                        SoapHeader head = headers.get_Item(j);
                        if ((!used[j]) && (map.headerType.IsAssignableFrom(GetType(head)))) {
                            if (didUnder) {
                                head.set_DidUnderstand(false);
                            } else {
                                didUnder = true;
                                MemberHelper.SetValue(map.memberInfo, target, head);
                                used[j] = true;
                            }
                        }
                    }
                }
            }
        }
        // The check on leftover headers runs only when client is true.
        if (!client) {
            return;
        }
        // Only headers not assigned to a member are checked. The first one that must be understood
        // but was not throws a SoapHeaderException naming its element.
        for (int i = 0; i < used.length; i++) {
            if (!used[i]) {
                SoapHeader head = headers.get_Item(i);
                if ((head.get_MustUnderstand()) && (!head.get_DidUnderstand())) {
                    Object[] objs = new Object[1];
                    objs[0] = SoapHeaderHandling.GetHeaderElementName(head);
                    throw new SoapHeaderException(Res.GetString("WebCannotUnderstandHeader", objs), new XmlQualifiedName("MustUnderstand", "http://schemas.xmlsoap.org/soap/envelope/"));
                }
            }
        }
    }

    /**
     * An unknown header reports the local name of its stored element; any other header uses the
     * element name that the XML importer derives from its runtime type.
     */
    public static String GetHeaderElementName(SoapHeader header) {
        if (header instanceof SoapUnknownHeader) {
            return ((SoapUnknownHeader) header).get_Element().get_LocalName();
        }
        return GetHeaderElementName(Objectpeer.GetType(header));
    }

    public static String GetHeaderElementName(Type headerType) {
        XmlReflectionImporter importer = null;
        XmlTypeMapping mapping = null;
        // A literal importer with no default namespace is used, so the name does not depend on the
        // service's namespace settings.
        importer = SoapReflector.CreateXmlImporter(null, false);
        mapping = importer.ImportTypeMapping(headerType);
        return mapping.get_ElementName();
    }

    /**
     * Writes nothing, not even an empty Header element, when headers is empty. Otherwise it writes
     * one Header element and sets each header's version to Soap11 while writing, then back to
     * Default.
     */
    public static void WriteHeaders(XmlWriter writer, XmlSerializer serializer, SoapHeaderCollection headers, SoapHeaderMapping[] mappings, SoapHeaderDirection direction,
            boolean isEncoded, String defaultNs, boolean serviceDefaultIsEncoded, String envelopeNs) {
        SoapHeader current;
        // n first holds a mapping index per header and is later reused as the count of extra
        // headers that are not unknown.
        int n = 0;
        int unknownCount = 0;

        if (headers.get_Count() == 0) {
            return;
        }
        // For encoded output, an XmlSpecialTextWriter has id encoding switched on here and
        // switched off again at the end. Other writers are used as they are.
        if (isEncoded)
        {
            if ((writer instanceof XmlSpecialTextWriter ? (XmlSpecialTextWriter) writer : null) != null) {
                ((XmlSpecialTextWriter) writer).set_EncodeIds(true);
            }
        }
        Vector extraHeaders = new Vector();
        // One slot per mapping. Slots that no header matches stay null and are passed to the
        // serializer that way.
        SoapHeader[] mappedHeaders = new SoapHeader[mappings.length];
        boolean[] used = new boolean[mappedHeaders.length];
        int i = 0;
        n = 0;

        writer.WriteStartElement("Header", envelopeNs);
        SoapProtocolVersion soapVersion = SoapProtocolVersion.Soap11;
        for (i = 0; i < headers.get_Count(); i++) {
            current = headers.get_Item(i);
            if (current != null) {
                current.version = soapVersion;
                if (current instanceof SoapUnknownHeader) {
                    extraHeaders.addElement(current);
                    unknownCount++;
                } else {
                    n = SoapHeaderHandling.FindMapping(mappings, current, direction);
                    // A header with no matching mapping, or a second header for a slot already
                    // filled, goes to extraHeaders.
                    if (n < 0 || used[n]) {
                        extraHeaders.addElement(current);
                    } else {
                        mappedHeaders[n] = current;
                        used[n] = true;
                    }
                }
            }
        }
        // number of extra headers that are not unknown headers
        n = extraHeaders.size() - unknownCount;
        // In encoded mode the extras that are not unknown are appended after the mapping slots, so
        // one Serialize call writes them all. Example: with 2 mappings and headers H1 (slot 0), H2
        // (slot 0 again) and an unknown U, the extras are [H2, U], unknownCount is 1, n is 1, and
        // the array becomes [H1, null, H2].
        if (isEncoded && n > 0) {
            SoapHeader[] mappedHeaders2 = new SoapHeader[mappings.length + n];
            array.CopyTo(mappedHeaders, new array(mappedHeaders2), 0);
            i = mappings.length;
            int j = 0;
            for (j = 0; j < extraHeaders.size(); j++) {
                if (!(extraHeaders.elementAt(j) instanceof SoapUnknownHeader)) {
                    mappedHeaders2[i++] = (SoapHeader) extraHeaders.elementAt(j);
                }

            }
            mappedHeaders = mappedHeaders2;
        }
        if (mappedHeaders.length != 0) {
            serializer.Serialize(writer, mappedHeaders, null);
        }

        Enumeration enumeration = extraHeaders.elements();
        try {
            while (enumeration.hasMoreElements()) {
                SoapHeader nextHeader = (SoapHeader) enumeration.nextElement();
                // If this is an un-known header, write the XML from the Element property
                if (nextHeader instanceof SoapUnknownHeader) {
                    ((SoapUnknownHeader) nextHeader).get_Element().WriteTo(writer);
                    continue;
                }
                // Encoded headers were already serialized with the mapped ones.
                if (isEncoded) {
                    continue;
                }
                // Each literal extra is serialized with a new XmlSerializer for its runtime type,
                // using the literal namespace derived from defaultNs.
                String literNs = SoapReflector.GetLiteralNamespace(defaultNs, serviceDefaultIsEncoded);
                new XmlSerializer(Objectpeer.GetType(nextHeader), literNs).Serialize(writer,nextHeader);
            }
        } catch (Exception e) {
            // Any failure while writing the extras is rethrown through exception.GetException.
            throw system.exception.GetException(e);
        }
        // Reset version state
        for (i = 0; i < headers.get_Count(); i++) {
            SoapHeader soapH = headers.get_Item(i);
            if (soapH != null) {
                soapH.version = SoapProtocolVersion.Default;
            }
        }
        writer.WriteEndElement();
        writer.Flush();
        if (isEncoded)
        {
            if ((writer instanceof XmlSpecialTextWriter ? (XmlSpecialTextWriter) writer : null) != null) {
                ((XmlSpecialTextWriter) writer).set_EncodeIds(false);
            }
        }
    }

    /**
     * Writes only SoapUnknownHeader entries. The Header element is opened at the first one, so
     * nothing is written if there are none. An unknown header with a null element still opens
     * Header but adds no content.
     */
    public static void WriteUnknownHeaders(XmlWriter writer, SoapHeaderCollection headers, String envelopeNs) {
        boolean first = true;
        SoapUnknownHeader unknowHead = null;
        IEnumerator enumerator = headers.GetEnumerator();
        while (enumerator.MoveNext_IEnumerator()) {
            Object headerObj = (SoapHeader) enumerator.get_Current_IEnumerator();

            unknowHead = headerObj instanceof SoapUnknownHeader ? (SoapUnknownHeader) headerObj : null;
            if (unknowHead == null) {
                continue;
            }
            if (first) {
                writer.WriteStartElement("Header", envelopeNs);
                first = false;
            }
            if (unknowHead.get_Element() == null) {
                continue;
            }
            unknowHead.get_Element().WriteTo(writer);
        }
        if (first) {
            return;
        }
        writer.WriteEndElement();
    }

    /**
     * Throws on the first header that must be understood but is not marked understood, with the
     * header's element name in the message and a MustUnderstand fault code. Returns normally
     * otherwise, including for an empty collection.
     */
    public static void EnsureHeadersUnderstood(SoapHeaderCollection headers) {
        for (int i = 0; i < headers.get_Count(); i++) {
            SoapHeader head = headers.get_Item(i);
            if ((head.get_MustUnderstand()) && (!head.get_DidUnderstand())) {
                Object[] objs = new Object[1];
                objs[0] = SoapHeaderHandling.GetHeaderElementName(head);
                throw new SoapHeaderException(Res.GetString("WebCannotUnderstandHeader", objs), new XmlQualifiedName("MustUnderstand", "http://schemas.xmlsoap.org/soap/envelope/"));
            }
        }
    }


    /**
     * ReadHeaders caches the Class objects here lazily and uses them to build the handler
     * parameter lists.
     */
    static Class objectClass;

    static Class unreferencedObjectEventArgsClass;

    static Class xmlElementEventArgsClass;

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, so callers handle no checked
     * exception.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }/* classForName */

}/* class SoapHeaderHandling */
