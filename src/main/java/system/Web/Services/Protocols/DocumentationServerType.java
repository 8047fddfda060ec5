/*
 * Renders the browser help page of a web service. With no "op=" query it lists the operations;
 * with one it shows a single operation's test form and sample SOAP, HTTP GET and HTTP POST
 * messages. writeBrowser lays out the page and appends markup fragments to output in page order.
 * Type samples come from writeObj and the helpers it calls, which write into the scratch vector
 * objStore; each caller copies objStore into output and clears it, while converttype and writeOne
 * write array samples straight into output. For encoded SOAP, referenced types are queued in
 * storeEncodedType and ids and written later by writeEncoded as id-tagged elements after the body
 * wrapper.
 */
package system.Web.Services.Protocols;

import java.lang.reflect.Field;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import system.Reflection.FieldInfo;
import system.Reflection.PropertyInfo;
import system.Type;
import system.Web.HttpResponse;
import system.Xml.Serialization.XmlAttributeAttribute;
import system.Xml.Serialization.XmlElementAttribute;
import system.Xml.Serialization.XmlTypeAttribute;

/**
 * Builds the HTML help page of a web service as a Vector of markup strings, read through get_V.
 * All work happens in the constructor. An exception is printed, and the page keeps whatever was
 * appended before it. Sample XML is written with &lt; and &gt; so the browser shows it as text.
 * Mode flags are instance fields shared by all sections of one page, so their order of setting
 * matters.
 */
public class DocumentationServerType
  extends ServerType
{
  public static final String AN_iNET = "system.web.services";
  /**
   * Fragments of the page, kept in order. Many are partial, such as "&lt;par" followed by an
   * attribute fragment and then "&gt;", so the markup is only complete when consecutive fragments
   * are joined in sequence.
   */
  private Vector output;
  /**
   * True while the SOAP sample is written, and read by writeObj, writeOneSub and writeDataSet to
   * choose xsi:type, xsi:nil and xsd:schema forms. The GET and POST sections set it false.
   */
  private boolean isSoap = false;
  /**
   * Scratch buffer filled by writeObj, converttypeSub, writeOneSub, writeCollection, writeDataSet,
   * writeXmlNode and writeEncoded. Callers copy it into output and clear it, so it is empty
   * between samples. It stays null until an operation page starts.
   */
  private Vector objStore;
  /**
   * Binding-style request with tns: and soapenc markup. A binding entry for the method sets it; a
   * non-rpc entry in methodSoapInfo clears it again.
   */
  private boolean isBinding = false;
  /**
   * Set by the mere presence of a bindingUse key in the method's SOAP settings.
   */
  private boolean isEncoded = false;
  /**
   * Set by the presence of a paramStyle key; bare parameters sit directly under soap:Body with no
   * wrapper element.
   */
  private boolean isBare = false;
  /**
   * Namespace behind the tns and types prefixes. It defaults to serviceNamespace and can be
   * overridden by the binding's namespace.
   */
  private String bindingNamespace = "";
  /**
   * Number in the next q prefix, such as q1 or q2. It is raised each time a q-prefixed element
   * closes, so the request and response get different prefixes.
   */
  private int qNamespaceIndex = 1;
  /**
   * Next multi-ref number: an href "#idN" and its target element id="idN" share it. It advances
   * whenever a reference is queued.
   */
  private int id = 1;
  /**
   * True when any parameter is a structured object, Object or TimeSpan. It hides the test form and
   * the HTTP GET and POST samples.
   */
  private boolean paramIsObj = false;
  /**
   * Types waiting for a multi-ref element, paired by index with ids; writeEncoded consumes both
   * vectors.
   */
  private Vector storeEncodedType = new Vector();
  /**
   * Id numbers for the storeEncodedType entries at the same index.
   */
  private Vector ids = new Vector();
  /**
   * Request and response element names and namespaces, filled per method from methodSoapInfo.
   * namespaceSoap also changes when a bare parameter has a namespace of its own.
   */
  private String elementName = null;
  private String namespaceSoap = null;
  private String elementRes = null;
  private String namespaceRes = null;
  /**
   * These three flags go false when the request, response or binding namespace differs from
   * serviceNamespace. That switches encoded markup to q-numbered or s0: prefixes.
   */
  private boolean isDefaultRequestElement = true;
  private boolean isDefaultResponseElement = true;
  private boolean isDefaultBindingNamespace = true;
  /**
   * rpc-style method. Custom element names are ignored for it, and writeEncoded takes its second
   * loop.
   */
  private boolean isRpc = false;
  /**
   * Copied from doc.isServiceEncoded; it selects the tns: prefix over types: for encoded type
   * elements.
   */
  private boolean isServicePoint = false;
  /**
   * Set while writeCollection runs, so members inside collection items do not start another
   * collection.
   */
  private boolean isCollection = false;
  /**
   * True when the element being written by writeObj has attribute fields and its start tag is
   * still open. Callers then close it with " /&gt;" instead of a closing tag.
   */
  private boolean hasElementAtt = false;
  /**
   * Asks the next writeObj start-tag close to add xmlns=serviceNamespace. The POST sample sets it
   * for plain object returns.
   */
  private boolean ishttpPostElementAtt = false;
  private String serviceNamespace;
  /**
   * Full-name suffixes that isObject treats as simple types.
   */
  private static final String[] arrayPrimitive = { "[I", "[D", "[J", "[S", "B", "[C", "[Z", "[F", ".String", ".DateTime", ".Object", ".TimeSpan", ".Decimal", ".string" };
  /**
   * Type names that make isObject return false when they appear anywhere in a full name.
   */
  private static final String[] iNetarray = { "System.Int32", "System.Int16", "System.Int64", "System.Byte", "System.Single", "System.Double", "System.Boolean", "System.string" };
  /**
   * Class objects loaded by classForName on first use and then cached, so each name is looked up
   * once.
   */
  static Class class$system$VOid;
  static Class class$java$lang$Void;
  static Class class$system$TimeSpan;
  static Class class$system$Xml$XmlNode;
  static Class class$system$Xml$XmlDocument;
  static Class class$system$Xml$XmlElement;
  static Class class$java$lang$Object;
  static Class class$system$Objectpeer;
  static Class class$java$lang$String;
  static Class class$system$string;
  static Class class$system$Data$DataSet;

  /**
   * query selects the page: a value starting with "op=" gives one operation's page, anything else
   * the operation list. inServiceHelp enables the GET sample and, together with postImplType, the
   * test form. isPost enables the POST sample, isBound enables the SOAP sample and the list
   * entries, and isRemoteRequest suppresses the form.
   */
  public DocumentationServerType(storeDocumentType doc, String serviceRelativePath, String query, HttpResponse response, boolean inServiceHelp, boolean isPost, boolean isBound, boolean postImplType, boolean isRemoteRequest)
  {
    try {
      // serviceNamespace is stored first because writeBrowser and every helper read the field. If
      // doc is null this throws before writeBrowser runs, so output stays null. Only Exception is
      // caught; the NoClassDefFoundError from classForName leaves the constructor.
      this.serviceNamespace = doc.serviceNamespace;
      writeBrowser(inServiceHelp, isPost, isBound, postImplType, doc, serviceRelativePath, query, isRemoteRequest);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Returns null; no LogicalMethodInfo is built for a documentation request.
   */
  public LogicalMethodInfo get_MethodInfo() { return null;
  }

  private void writeBrowser(boolean inServiceHelp, boolean isPost, boolean isBound, boolean postImplType, storeDocumentType doc, String serviceRelativePath, String query, boolean isRemoteRequest)
  {
    try {
      // postImplType implies the POST sample, so isPost is forced true here. The test-form checks
      // further down read postImplType itself.
      if (postImplType) {
        isPost = true;
      }
      // output is created only here, so an exception from this point on leaves get_V with the
      // fragments appended so far.
      output = new Vector();
      // For "/app/Calc.asmx", dot is 9 and temp is "/app/Calc". lastIndex is 4, finalServicePath
      // is "app/Calc" with its first character dropped, and serviceName is "Calc". A path without
      // '.' gives dot -1 and substring throws; the catch prints it and output stays empty.
      int dot = serviceRelativePath.lastIndexOf('.');
      serviceRelativePath.lastIndexOf('/');
      String temp = serviceRelativePath.substring(0, dot);
      int lastIndex = temp.lastIndexOf('/');
      String finalServicePath = serviceRelativePath.substring(1, dot);
      String serviceName = temp.substring(lastIndex + 1);

      output.addElement("<html>");
      output.addElement("<head>");
      // serviceName builds relative links such as "Calc.asmx?disco", which resolve against the
      // page's own URL.
      output.addElement("<link rel=\"alternate\" type=\"text/xml\" href=\"" + serviceName + ".asmx?disco\"/>");
      output.addElement("<style type=\"text/css\">");
      // Defines the classes the markup below relies on: heading1, intro, frmheader, frmtext,
      // frmInput and button, plus font.value and font.key, which mark placeholders and query keys.
      output.addElement("BODY { color: #000000; background-color:white; font-family: \"Verdana\"; margin-left: 0px; margin-top: 0px; }#content { margin-left: 30px; font-size: .70em; padding-bottom: 2em; }A:link { color: #336699; font-weight: bold; text-decoration: underline; } A:visited { color: #6699cc; font-weight: bold; text-decoration: underline; } A:active { color: #336699; font-weight: bold; text-decoration: underline; } A:hover { color: cc3300; font-weight: bold; text-decoration: underline; } P { color: #000000; margin-top: 0px; margin-bottom: 12px; font-family: \"Verdana\"; } pre { background-color: #e5e5cc; padding: 5px; font-family: \"Courier New\"; font-size: x-small; margin-top: -5px; border: 1px #f0f0e0 solid; }td { color: #000000; font-family: verdana; font-size: .7em; } h2 { font-size: 1.5em; font-weight: bold; margin-top: 25px; margin-bottom: 10px; border-top: 1px solid #003366; margin-left: -15px; color: #003366; } h3 { font-size: 1.1em; color: #000000; margin-left: -15px; margin-top: 10px; margin-bottom: 10px; } ul, ol { margin-top: 10px; margin-left: 20px; }li { margin-top: 10px; color: #000000; }font.value { color: darkblue; font: bold; }font.key { color: darkgreen; font: bold; }.heading1 { color: #ffffff; font-family: \"Tahoma\"; font-size: 26px; font-weight: normal; background-color: #003366; margin-top: 0px; margin-bottom: 0px; margin-left: -30px; padding-top: 10px; padding-bottom: 3px; padding-left: 15px; width: 105%; }.button { background-color: #dcdcdc; font-family: \"Verdana\"; font-size: 1em; border-top: #cccccc 1px solid; border-bottom: #666666 1px solid; border-left: #cccccc 1px solid; border-right: #666666 1px solid; }.frmheader { color: #000000; background: #dcdcdc; font-family: \"Verdana\"; font-size: .7em; font-weight: normal; border-bottom: 1px solid #dcdcdc; padding-top: 2px; padding-bottom: 2px; }.frmtext { font-family: \"Verdana\"; font-size: .7em; margin-top: 8px; margin-bottom: 0px; margin-left: 32px; } .frmInput { font-family: \"Verdana\"; font-size: 1em; }.intro { margin-left: -15px; }");
      output.addElement("</style>");
      output.addElement("<title>" + doc.realServiceName + " Web Service</title>");
      output.addElement("<body>");
      output.addElement("<div id=\"content\"> ");
      output.addElement("<p class=\"heading1\">" + doc.realServiceName + "</p><br>");

      // The description appears only when query is null. A non-null query that does not start with
      // "op=" still gets the operation list, but without the description.
      if ((query == null) && (doc.serviceDescription != null))
      {
        output.addElement("<span><p class=\"intro\">" + doc.serviceDescription + "</span>");
      }

      // Only a query beginning exactly with "op=" opens the operation page. name is everything
      // after it, so "op=Add" gives "Add", and any further text stays part of the name.
      if ((query != null) && (query.indexOf("op=") == 0))
      {
        // objStore is created per operation page; the list page never calls the helpers that fill
        // it.
        objStore = new Vector();
        Type retType = null;
        String name = query.substring(3);
        // A missing doc.returnType entry is what marks the name as an unknown method.
        retType = (Type)doc.returnType.get(name);
        output.addElement("<span>");
        output.addElement("<p class=\"intro\">Click <a href=\"" + serviceName + ".asmx\">here</a> for a complete list of operations.</p>");

        // The not-found page closes its own span, body and html, then returns before the closing
        // fragments at the end of writeBrowser.
        if (retType == null)
        {
          output.addElement("<h2>Method Not Found</h2>");
          output.addElement("Method '" + escapeHtml(name) + "' was not found in service '" + doc.realServiceName + "'");
          output.addElement("</span></body></html>");
          return;
        }
        // refId is passed to the helpers in their nesting-level slot, where it arrives as
        // nestlevl. It is reset to 0 before the response sample.
        int refId = 0;
        boolean methodHasParams = false;
        // These stay empty vectors for methods without parameters, so the parameter loops below
        // run zero times.
        Vector paramNames = new Vector();
        Vector methodRet = new Vector();
        Hashtable methodAtt = null;
        boolean isVoid = false;
        boolean isarray = false;

        if (retType.get_IsArray())
          isarray = true;
        // A method counts as void when its return class is system.VOid, java.lang.Void, or the
        // primitive void class, whose getName() is "void".
        if ((retType.get_Class().equals(class$system$VOid != null ? class$system$VOid : (class$system$VOid = classForName("system.VOid")))) || (retType.get_Class().equals(class$java$lang$Void != null ? class$java$lang$Void : (class$java$lang$Void = classForName("java.lang.Void")))) || (retType.get_Class().getName().equals("void")))
        {
          isVoid = true;
        }

        // paramName, methodParamAtts and paramType are all keyed by method name. paramType is read
        // only when at least one name exists, and later loops pair the two vectors by index, so
        // they must match in length and order.
        if (!doc.paramName.containsKey(name))
        {
          methodHasParams = false;
        }
        else
        {
          paramNames = (Vector)doc.paramName.get(name);
          Object paramAtts = doc.methodParamAtts.get(name);
          if (paramAtts != null) {
            methodAtt = (Hashtable)paramAtts;
          }
          if (paramNames.size() > 0)
          {
            methodHasParams = true;
            methodRet = (Vector)doc.paramType.get(name);
          }
        }

        // Finds parameters that cannot be typed into a text box; an array parameter is judged by
        // its component type. The loop stops at the first object, Object or TimeSpan parameter, so
        // paramIsObj ends true exactly when one exists. isArrayParam2 reflects only the arrays met
        // up to that point.
        boolean isArrayParam2 = false;
        if (methodHasParams)
        {
          for (int i = 0; i < methodRet.size(); i++) {
            Type ret = (Type)methodRet.elementAt(i);

            if (ret.get_IsArray())
            {
              isArrayParam2 = true;
              // Only one array level is unwrapped before the object test.
              Type aType = Type.GetType(ret.get_Class().getComponentType());

              paramIsObj = isObject(aType);
              if (paramIsObj)
                break;
              if (isObjAndTimespan(aType))
              {
                paramIsObj = true;
                break;
              }
            }
            else
            {
              paramIsObj = isObject(ret);
              if (paramIsObj)
                break;
              if (isObjAndTimespan(ret))
              {
                paramIsObj = true;
                break;
              }
            }
          }
        }

        // methodRequired marks methods with SOAP headers. methodSoapHeadInfo must then hold a
        // Hashtable under the same name, because the header loops below dereference methodHeaders
        // without a null check.
        boolean isSoapHeader = false;
        Hashtable methodHeaders = null;
        if (doc.methodRequired.containsKey(name))
        {
          isSoapHeader = true;
          methodHeaders = (Hashtable)doc.methodSoapHeadInfo.get(name);
        }

        output.addElement("<h2>" + name + "</h2>");
        String methodDesc = (String)doc.methodDes.get(name);
        if (methodDesc != null)
        {
          output.addElement("<p class=\"intro\">" + methodDesc + "</p>");
        }

        // The checks run in priority order. A remote caller always gets the local-only notice;
        // next, methods that cannot be posted or have object parameters get the no-form notice;
        // then array parameters get the primitive-only notice.
        if (isRemoteRequest) {
          output.addElement("<h3>Test</h3>The test form is only available for requests from the local machine. ");
        }
        else if (((!inServiceHelp) && (!postImplType)) || (paramIsObj))
        {
          output.addElement("<h3>Test</h3>No test form is available as this service or method does not support the HTTP POST protocol.");
        }
        else if (methodHasParams)
        {
          if (isArrayParam2) {
            output.addElement("<h3>Test</h3>Test forms are only available for methods with non-array primitive types as parameters.");
          }
          else
          {
            output.addElement("<h3>Test</h3>To test the operation using the HTTP POST protocol, click the 'Invoke' button.");
          }
        }
        else
          output.addElement("<h3>Test</h3>To test the operation using the HTTP POST protocol, click the 'Invoke' button.");

        // These are the same conditions as the 'Invoke' messages above, so the form appears
        // exactly when one of those messages was written.
        if ((!isRemoteRequest) && (!isArrayParam2) && (!paramIsObj) && ((inServiceHelp) || (postImplType)))
        {
          // The form is sent with GET to serviceName.asmx in a new window. op_name carries the
          // method, and each parameter is a text input named after it, so values arrive as
          // query-string pairs.
          output.addElement("<form target=\"_blank\" action='" + serviceName + ".asmx' method=\"GET\"  runat=server>");
          output.addElement("<table cellspacing=\"0\" cellpadding=\"4\" frame=\"box\" bordercolor=\"#dcdcdc\" rules=\"none\" style=\"border-collapse: collapse;\">");
          output.addElement("<input type=\"hidden\"  name=\"op_name\" value=\"" + name + "\" runat=\"server\"/>");

          if (methodHasParams)
          {
            output.addElement("<td class=\"frmHeader\" background=\"#dcdcdc\" style=\"color: #000000;border-right: 2px solid white; font-family: Verdana; font-size: .7em; font-weight: normal;\">Parameter</td>");
            output.addElement("<td class=\"frmHeader\" background=\"#dcdcdc\" style=\"color: #000000; font-family: Verdana; font-size: .7em; font-weight: normal;\">Value</td>");

            for (int i = 0; i < paramNames.size(); i++)
            {
              String par = paramNames.elementAt(i).toString();
              output.addElement("<tr><td class=\"frmText\" style=\"color: #000000; font-family: Verdana; font-size: .7em; font-weight: normal;\">" + par + ":</td>");
              output.addElement("<td><input class=\"frmInput\" type=\"text\" size=\"50\" name=" + par + "></td>");
            }
          }

          output.addElement("<tr><td></td><td align=\"right\"><input type=\"submit\" value=\"Invoke\" class=\"button\"></td></tr>");
          output.addElement("</table></form>");
        }

        // Defaults used unless attributes override them. The SOAPAction is the service namespace
        // plus the method name, so "urn:calc/" and "Add" give "urn:calc/Add", and the binding
        // namespace is the service namespace.
        boolean oneWay = false;
        String action = serviceNamespace + name;
        boolean isLocation = false;
        bindingNamespace = serviceNamespace;
        // A binding entry turns on isBinding, which adds tns: and soapenc markup to the request. A
        // different namespace there clears isDefaultBindingNamespace, switching encoded types to
        // s0: or q-numbered prefixes. A location key hides the SOAP sample.
        Object binding = doc.bindingAttS.get(name);
        if (binding != null)
        {
          isBinding = true;
          Hashtable bindingatts = (Hashtable)binding;
          Object value = bindingatts.get("location");
          if (value != null)
          {
            isLocation = true;
          }
          value = bindingatts.get("namespace");
          if (value != null)
          {
            bindingNamespace = value.toString();
            if (!bindingNamespace.equals(serviceNamespace))
            {
              isDefaultBindingNamespace = false;
            }
          }
        }

        // The SOAP sample is written only for bound services whose operation has no binding
        // location.
        if ((!isLocation) && (isBound))
        {
          // Per-method SOAP settings. Without an entry, the request wrapper is the method name and
          // the response wrapper is the name plus "Response", such as "Add" and "AddResponse",
          // both in the service namespace.
          Hashtable attbuteblehosh = (Hashtable)doc.methodSoapInfo.get(name);
          elementName = name;
          namespaceSoap = serviceNamespace;
          elementRes = (name + "Response");
          namespaceRes = serviceNamespace;
          if (attbuteblehosh != null)
          {
            // A "type" key is required whenever the table exists, since its value is dereferenced
            // directly. Any value other than "rpc" clears isBinding, so only rpc methods keep the
            // binding form.
            Object value = attbuteblehosh.get("type");
            if (value.toString().equals("rpc")) {
              isRpc = true;
            }
            else {
              isBinding = false;
            }

            // Custom element names apply only to non-rpc methods. rpc wrappers keep the method
            // name and the name plus "Response".
            if ((attbuteblehosh.containsKey("elementName")) && (!isRpc))
            {
              elementName = attbuteblehosh.get("elementName").toString();
            }

            if (attbuteblehosh.containsKey("namespace"))
            {
              namespaceSoap = attbuteblehosh.get("namespace").toString();

              // A request namespace that differs from the service namespace clears
              // isDefaultRequestElement. The encoded wrapper then uses a q-numbered prefix with
              // its own xmlns declaration.
              if (!namespaceSoap.equals(serviceNamespace)) {
                isDefaultRequestElement = false;
              }
            }
            if ((attbuteblehosh.containsKey("elementRes")) && (!isRpc))
            {
              elementRes = attbuteblehosh.get("elementRes").toString();
            }
            if (attbuteblehosh.containsKey("namespaceRes"))
            {
              namespaceRes = attbuteblehosh.get("namespaceRes").toString();

              if (!namespaceRes.equals(serviceNamespace)) {
                isDefaultResponseElement = false;
              }
            }
            // Only the exact string "true" makes the method one-way, which cuts the response
            // sample down to a status line.
            if (attbuteblehosh.containsKey("oneWay"))
            {
              if (attbuteblehosh.get("oneWay").toString().equals("true"))
              {
                oneWay = true;
              }
            }
            if (attbuteblehosh.containsKey("action"))
            {
              action = attbuteblehosh.get("action").toString();
            }
            // The presence of bindingUse alone selects the encoded form; its value is not
            // examined. The same holds for paramStyle, which selects bare parameters.
            if (attbuteblehosh.containsKey("bindingUse"))
            {
              isEncoded = true;
            }
            if (attbuteblehosh.containsKey("paramStyle"))
            {
              isBare = true;
            }
          }

          // isServicePoint picks the tns: prefix over types: for encoded type elements, here and
          // in writeObj and writeEncoded.
          isServicePoint = doc.isServiceEncoded;

          // isSoap stays true through the SOAP request and response. The GET and POST sections set
          // it false, which switches writeObj and the nil markers to their literal forms.
          isSoap = true;

          output.addElement("<span><h3>SOAP</h3><p>The following is a sample SOAP request and response.  The <font class=value>placeholders</font> shown need to be replaced with actual values.</p>");
          // The Host header is always localhost and the Content-Length is a placeholder. The
          // request line rebuilds the service path, so finalServicePath "app/Calc" gives "POST
          // /app/Calc.asmx".
          output.addElement("<pre>POST /" + finalServicePath + ".asmx HTTP/1.1 <br>" + "Host: localhost" + "<br>" + "Content-Type: text/xml; charset=utf-8" + "<br>" + "Content-Length: <font class=value>length</font>" + "<br>" + "SOAPAction:\"" + action + "\"" + "<br>");
          output.addElement("     <br>");
          // The envelope start tag is spread over several fragments, so the optional namespace
          // declarations can be inserted before the xmlns:soap fragment closes it.
          output.addElement("&lt;?xml version=\"1.0\" encoding=\"utf-8\"?&gt;<br>&lt;soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"");

          // The soapenc, tns and types declarations appear only for binding or encoded styles. tns
          // and types both derive from bindingNamespace, so "urn:calc" gives types
          // "urn:calc/encodedTypes".
          if ((isBinding) || (isEncoded))
          {
            output.addElement(" xmlns:soapenc=\"http://schemas.xmlsoap.org/soap/encoding/\"");
            output.addElement(" xmlns:tns=\"" + bindingNamespace + "\"");
            output.addElement(" xmlns:types=\"" + bindingNamespace + "/encodedTypes\"");
          }

          output.addElement(" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"&gt;<br>");

          // A header with no "director" value, or with "1" or "3", goes into the request; the
          // response side below uses "2" and "3". soap:Header opens before the first written
          // header and closes once after the loop.
          if (isSoapHeader)
          {
            boolean headerDirectionIn = false;
            boolean isFirstHeader = true;

            for (Enumeration headers = methodHeaders.elements(); headers.hasMoreElements();)
            {
              Hashtable htParam = (Hashtable)headers.nextElement();
              Object directionobj = htParam.get("director");

              if (directionobj == null)
              {
                headerDirectionIn = true;
              }
              else
              {
                String direction = directionobj.toString();
                if ((direction.equals("1")) || (direction.equals("3")))
                {
                  headerDirectionIn = true;
                }
              }

              if (headerDirectionIn)
              {
                if (isFirstHeader)
                {
                  output.addElement("  &lt;soap:Header&gt;<br>");
                }

                // Each header is an element named after its member type. Its start tag is left
                // open here, and writeObj adds any attributes, closes it and writes the members
                // into objStore.
                Type memberType = (Type)htParam.get("memberType");
                boolean RetIsObj = isObject(memberType);
                String pname = memberType.get_Name();

                output.addElement("    &lt;" + pname + " xmlns=\"" + serviceNamespace + "\"");

                // writeObj fills only objStore. Copying it into output and then clearing it stops
                // these lines from being flushed again by a later call. The same copy-and-clear
                // step follows every writeObj call in writeBrowser.
                writeObj(memberType, "      ", false, RetIsObj, null, null, id, refId);

                for (int i = 0; i < objStore.size(); i++)
                {
                  output.addElement(objStore.elementAt(i));
                }
                objStore.removeAllElements();

                output.addElement("    &lt;/" + pname + "&gt;<br>");
                if (isFirstHeader)
                {
                  isFirstHeader = false;
                }
              }
            }
            // The header block is closed when headerDirectionIn is true after the loop.
            if (headerDirectionIn)
            {
              output.addElement("  &lt;/soap:Header&gt;<br>");
            }
          }

          // soap:Body is also built from fragments, so the encodingStyle attribute can be added
          // for encoded and binding styles.
          output.addElement("  &lt;soap:Body");
          if ((isBinding) || (isEncoded))
          {
            output.addElement(" soap:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"");
          }

          output.addElement("&gt;<br>");

          // The wrapper's form depends on the style, tested in order. Literal gets a default xmlns
          // and binding gets tns:. Encoded with a non-default namespace gets a q-numbered prefix,
          // plus xsi:type unless rpc; plain encoded gets types: with xsi:type. With
          // qNamespaceIndex 1 the prefix is q1.
          if (!isBare)
          {
            if ((!isBinding) && (!isEncoded)) {
              output.addElement("    &lt;" + elementName + " xmlns=\"" + namespaceSoap + "\"&gt;<br>");
            }
            else if (isBinding)
            {
              output.addElement("    &lt;tns:" + elementName + "&gt;<br>");
            }
            else if (!isDefaultRequestElement)
            {
              if (!isRpc)
              {
                output.addElement("    &lt;q" + qNamespaceIndex + ":" + elementName + " xsi:type=\"q" + qNamespaceIndex + ":" + elementName + "\" xmlns:q" + qNamespaceIndex + "=\"" + namespaceSoap + "\"&gt;<br>");
              }
              else
              {
                output.addElement("    &lt;q" + qNamespaceIndex + ":" + elementName + " xmlns:q" + qNamespaceIndex + "=\"" + namespaceSoap + "\"&gt;<br>");
              }
            }
            else
            {
              output.addElement("    &lt;types:" + elementName + " xsi:type=\"types:" + elementName + "\" &gt;<br>");
            }
          }

          // ns is the six-space indent for members inside the wrapper.
          String ns = "      ";
          // Walks parameter types and names by shared index. methodRet is empty for methods
          // without parameters, so nothing appears between the wrapper tags then.
          for (int i = 0; i < methodRet.size(); i++)
          {
            Type ret = (Type)methodRet.elementAt(i);
            String par = paramNames.elementAt(i).toString();

            String paramNs = null;
            // An XmlElementAttribute entry in methodParamAtts can rename the parameter through the
            // key "elementname" and give it its own namespace through the key "namespace".
            if (methodAtt != null)
            {
              Object atbuteblehosh = methodAtt.get(par);
              if (atbuteblehosh != null)
              {
                Object elementAttrib = ((Hashtable)atbuteblehosh).get("XmlElementAttribute");
                if (elementAttrib != null)
                {
                  Hashtable elementAttriHash = (Hashtable)elementAttrib;
                  if (elementAttriHash.containsKey("namespace"))
                  {
                    paramNs = elementAttriHash.get("namespace").toString();
                  }
                  if (elementAttriHash.containsKey("elementname"))
                  {
                    par = elementAttriHash.get("elementname").toString();
                  }
                }
              }
            }
            // doConv stays 1 when the parameter has no namespace of its own, or the same one as
            // the request element. Otherwise it is 0 and an explicit namespace is written; paramNs
            // "urn:a" against namespaceSoap "urn:b" gives 0.
            int doConv = 1;
            if ((paramNs != null) && (!paramNs.equals(namespaceSoap)))
            {
              doConv = 0;
            }

            boolean RetIsObj = isObject(ret);
            String paramFullName = ret.get_FullName();
            // convert yields the schema-style name: "int" for a System.Int32 name, or the last
            // dotted segment for other types.
            String prType = convert(ret);

            // Simple, non-array types are written inline, showing the last dotted segment, so
            // "java.lang.Integer" shows "Integer". Object and TimeSpan carry no sample value and
            // become empty elements.
            if ((!RetIsObj) && (!ret.get_IsArray()))
            {
              if (!ret.get_IsEnum())
              {
                String shortType = prType;
                if (prType.indexOf('.') != -1)
                {
                  shortType = prType.substring(prType.lastIndexOf('.') + 1);
                }
                if (!isBare)
                {
                  // Literal wrapped parameters show the type name as their value. Encoded ones add
                  // xsi:type with the lowercased name, prefixed xsd: when doConv is 1, or s0:
                  // bound to serviceNamespace + "encodedTypes" when it is 0.
                  if ((!isBinding) && (!isEncoded))
                  {
                    if (!isObjAndTimespan(ret))
                    {
                      if (doConv == 1)
                      {
                        output.addElement("      &lt;" + par + "&gt;<font class=value>" + shortType + "</font>&lt;/" + par + "&gt;<br>");
                      }
                      else
                      {
                        output.addElement("      &lt;" + par + " xmlns=\"" + paramNs + "&gt;<font class=value>" + shortType + "</font>&lt;/" + par + "&gt;<br>");
                      }
                    }
                    else if (doConv == 1) {
                      output.addElement("      &lt;" + par + "/&gt;<br>");
                    }
                    else
                    {
                      output.addElement("      &lt;" + par + " xmlns=\"" + paramNs + "/&gt;<br>");
                    }
                  }
                  else if (!isObjAndTimespan(ret))
                  {
                    if (doConv == 1) {
                      output.addElement("      &lt;" + par + " xsi:type=\"xsd:" + shortType + "\"" + "&gt;<font class=value>" + shortType.toLowerCase() + "</font>&lt;/" + par + "&gt;<br>");
                    }
                    else
                    {
                      output.addElement("      &lt;" + par + " xmlns:s0=\"" + serviceNamespace + "encodedTypes\"" + " xsi:type=\"s0:" + shortType + "\"" + "&gt;<font class=value>" + shortType.toLowerCase() + "</font>&lt;/" + par + "&gt;<br>");
                    }
                  }
                  else if (doConv == 1) {
                    output.addElement("      &lt;" + par + " xsi:type=\"<font class=value>type</font>\" /&gt;<br>");
                  }
                  else
                  {
                    output.addElement("      &lt;" + par + " xmlns:s0=\"" + serviceNamespace + "encodedTypes\"" + " xsi:type=\"<font class=value>type</font>\" /&gt;<br>");
                  }
                }
                else
                {
                  // In bare style each parameter is a top-level body element. A parameter
                  // namespace replaces namespaceSoap, and the field keeps that value for the
                  // parameters and types written after it.
                  if (paramNs != null)
                  {
                    namespaceSoap = paramNs;
                  }

                  if (!isObjAndTimespan(ret))
                  {
                    if ((!isBinding) && (!isEncoded))
                    {
                      output.addElement("    &lt;" + par + " xmlns=\"" + namespaceSoap + "\"" + "&gt;<font class=value>" + shortType.toLowerCase() + "</font>&lt;/" + par + "&gt;<br>");
                    }
                    else if (isDefaultBindingNamespace)
                    {
                      output.addElement("    &lt;" + par + " xsi:type=\"xsd:" + shortType.toLowerCase() + "\"" + "&gt;<font class=value>" + shortType.toLowerCase() + "</font>&lt;/" + par + "&gt;<br>");
                    }
                    else
                    {
                      output.addElement("    &lt;" + par + " xmlns:s0=\"" + serviceNamespace + "encodedTypes\"" + " xsi:type=\"s0:" + shortType.toLowerCase() + "\"" + "&gt;<font class=value>" + shortType.toLowerCase() + "</font>&lt;/" + par + "&gt;<br>");
                    }
                  }
                  else if ((!isBinding) && (!isEncoded))
                  {
                    output.addElement("    &lt;" + par + " xmlns=\"" + namespaceSoap + "\"" + "/&gt;<br>");
                  }
                  else
                  {
                    // A name equal to "object" in any letter case maps to anyType; any other name
                    // reaching here maps to TimeSpan.
                    String refType = ret.get_Name();
                    String suffix = "";
                    if (refType.equalsIgnoreCase("object"))
                    {
                      suffix = "anyType";
                    }
                    else {
                      suffix = "TimeSpan";
                    }
                    if (isDefaultBindingNamespace)
                    {
                      output.addElement("    &lt;" + par + " xsi:type=\"xsd:" + suffix + "\"" + "/&gt;<br>");
                    }
                    else
                    {
                      output.addElement("    &lt;" + par + " xmlns:s0=\"" + serviceNamespace + "encodedTypes\"" + " xsi:type=\"s0:" + suffix + "\"" + "/&gt;<br>");
                    }
                  }
                }
              }
              else
              {
                // Enums go through writeObj with the parameter name as namee. writeObj then writes
                // the whole element, including the "A or B" list of values.
                writeObj(ret, ns, false, RetIsObj, par, namespaceSoap, id, refId);

                for (int j = 0; j < objStore.size(); j++)
                {
                  output.addElement(objStore.elementAt(j));
                }
                objStore.removeAllElements();
              }
            }
            else
            {
              // Object and array parameters. Literal wrapped style leaves the start tag open for
              // the code below. Encoded wrapped style writes only an href and queues the id for
              // writeEncoded, so id 1 gives href="#id1" and leaves id at 2.
              if (!isBare)
              {
                if ((!isBinding) && (!isEncoded))
                {
                  if (doConv == 1) {
                    output.addElement("      &lt;" + par);
                  }
                  else {
                    output.addElement("      &lt;" + par + " xmlns=\"" + paramNs);
                  }
                }
                else {
                  output.addElement("      &lt;" + par + " href=\"#id" + id + "\"/&gt;<br>");
                  ids.addElement(new Integer(id++));
                }
              }
              else
              {
                if (paramNs != null)
                {
                  namespaceSoap = paramNs;
                }

                if ((!isBinding) && (!isEncoded)) {
                  output.addElement("    &lt;" + par + " xmlns=\"" + namespaceSoap + "\"");
                }
              }

              // The count of '[' gives the array rank; a full name "App.Order[][]" gives 2, which
              // is the number of ArrayOf levels converttype nests.
              if (paramFullName.indexOf('[') != -1)
              {
                int cntSquareBracket = 0;
                for (int j = 0; j < paramFullName.length(); j++)
                {
                  if (paramFullName.charAt(j) == '[')
                  {
                    cntSquareBracket++;
                  }
                }

                // Literal arrays are expanded in place: the start tag is closed, converttype
                // writes two sample items per level, and the element closes at its style's indent.
                // Encoded arrays are only queued, and writeEncoded later writes them as
                // soapenc:Array.
                if ((!isBinding) && (!isEncoded))
                {
                  output.addElement("&gt;<br>");
                  if (!isBare)
                  {
                    converttype(ret, cntSquareBracket, "      ", false, prType, RetIsObj, namespaceSoap, id, refId);
                  }
                  else
                  {
                    converttype(ret, cntSquareBracket, "    ", false, prType, RetIsObj, namespaceSoap, id, refId);
                  }

                  if (!isBare)
                  {
                    output.addElement("      &lt;/" + par + "&gt;<br>");
                  } else {
                    output.addElement("    &lt;/" + par + "&gt;<br>");
                  }
                }
                else
                {
                  storeEncodedType.addElement(ret);
                  ids.addElement(new Integer(id++));
                }
              }
              else if ((!isBinding) && (!isEncoded))
              {
                if (isBare)
                {
                  writeObj(ret, "      ", false, RetIsObj, par, namespaceSoap, id, refId);
                }
                else
                {
                  writeObj(ret, "        ", false, RetIsObj, par, namespaceSoap, id, refId);
                }

                for (int j = 0; j < objStore.size(); j++)
                {
                  output.addElement(objStore.elementAt(j));
                }
                objStore.removeAllElements();
                if (isBare)
                {
                  output.addElement("    &lt;/" + par + "&gt;<br>");
                }
                else
                {
                  output.addElement("      &lt;/" + par + "&gt;<br>");
                }
              } else {
                // Encoded objects. Wrapped style only queues the type, whose href was written
                // above. Bare style writes the typed element directly, and writeObj appends its
                // closing tag because isSoap is true.
                String refType = ret.get_Name();

                if (!isBare)
                {
                  storeEncodedType.addElement(ret);
                } else {
                  if (!isServicePoint)
                  {
                    output.addElement("    &lt;types:" + refType + " xsi:type=\"types:" + refType + "\"");
                  }
                  else
                  {
                    output.addElement("    &lt;tns:" + refType + " xsi:type=\"tns:" + refType + "\"");
                  }

                  writeObj(ret, ns, false, true, par, namespaceSoap, id, refId);

                  for (int j = 0; j < objStore.size(); j++)
                  {
                    output.addElement(objStore.elementAt(j));
                  }
                  objStore.removeAllElements();
                }
              }
            }
          }

          // Closes the encoded or binding wrapper. qNamespaceIndex is raised after a q-prefixed
          // close, so the next q prefix, such as the response's, gets a new number.
          if ((isBinding) || (isEncoded))
          {
            if (!isRpc)
            {
              if ((!isBare) && (!isEncoded))
              {
                output.addElement("    &lt;/tns:" + elementName + "&gt;<br>");
              }
              else if ((!isBare) && (isEncoded))
              {
                output.addElement("    &lt;/types:" + elementName + "&gt;<br>");
              }
            }
            else if (isBinding)
            {
              if (!isBare) {
                output.addElement("    &lt;/tns:" + elementName + "&gt;<br>");
              }
            }
            else if ((isEncoded) && (!isBare))
            {
              if (!isDefaultRequestElement)
              {
                output.addElement("    &lt;/q" + qNamespaceIndex + ":" + elementName + "&gt;<br>");
                qNamespaceIndex++;
              }
              else {
                output.addElement("    &lt;/types:" + elementName + "&gt;<br>");
              }
            }

            // Multi-ref elements for every type queued during the request follow the wrapper
            // inside soap:Body.
            writeEncoded(refId);
            for (int i = 0; i < objStore.size(); i++)
            {
              output.addElement(objStore.elementAt(i));
            }
            objStore.removeAllElements();
          }
          if ((!isBinding) && (!isEncoded) && (!isBare))
          {
            output.addElement("    &lt;/" + elementName + "&gt;<br>");
          }

          // Ends the request sample and starts the response sample with its status line.
          output.addElement("  &lt;/soap:Body&gt;<br>&lt;/soap:Envelope&gt;</pre><pre>HTTP/1.1 200 OK");

          // refId is reset so response types start again at nesting level 0.
          refId = 0;
          // A one-way method has no response body: the status line gets " Accepted" and the pre
          // block ends.
          if (oneWay)
          {
            output.addElement(" Accepted</pre>");
          }
          else
          {
            output.addElement("<br>Content-Type: text/xml; charset=utf-8<br>" + "Content-Length: <font class=value>length</font>" + "<br>");
            output.addElement("     <br>");
            output.addElement("&lt;?xml version=\"1.0\" encoding=\"utf-8\"?&gt;<br>&lt;soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"");

            if ((isBinding) || (isEncoded))
            {
              output.addElement(" xmlns:soapenc=\"http://schemas.xmlsoap.org/soap/encoding/\"");
              output.addElement(" xmlns:tns=\"" + bindingNamespace + "\"");
              output.addElement(" xmlns:types=\"" + bindingNamespace + "/encodedTypes\"");
            }

            output.addElement(" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"&gt;<br>");

            // Response headers use only "director" values "2" and "3". Headers without a direction
            // are skipped, whereas the request side includes them.
            boolean headerDirectionOut = false;
            if (isSoapHeader)
            {
              boolean isFirstHeader = true;

              for (Enumeration headers = methodHeaders.elements(); headers.hasMoreElements();)
              {
                Hashtable htParam = (Hashtable)headers.nextElement();
                Object directionobj = htParam.get("director");

                if (directionobj == null)
                {
                  continue;
                }

                String direction = directionobj.toString();
                if ((direction.equals("2")) || (direction.equals("3")))
                {
                  headerDirectionOut = true;
                }

                if (headerDirectionOut)
                {
                  if (isFirstHeader)
                  {
                    output.addElement("  &lt;soap:Header&gt;<br>");
                  }

                  String val = "  ";
                  Type memberType = (Type)htParam.get("memberType");
                  String pname = memberType.get_Name();
                  output.addElement("    &lt;" + pname + " xmlns=\"" + serviceNamespace + "\"");

                  boolean RetIsObj = isObject(memberType);
                  writeObj(memberType, val + "   ", false, RetIsObj, null, null, id, refId);

                  for (int i = 0; i < objStore.size(); i++)
                  {
                    output.addElement(objStore.elementAt(i));
                  }
                  objStore.removeAllElements();

                  output.addElement("    &lt;/" + pname + "&gt;<br>");
                  if (isFirstHeader)
                  {
                    isFirstHeader = false;
                  }
                }
              }

              if (headerDirectionOut)
              {
                output.addElement("  &lt;/soap:Header&gt;<br>");
              }
            }

            output.addElement("  &lt;soap:Body");
            if ((isBinding) || (isEncoded))
            {
              output.addElement(" soap:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"");
            }

            output.addElement("&gt;<br>");
            // The response wrapper follows the same pattern as the request: literal with xmlns,
            // tns: for binding, and encoded with types: or tns: when the response namespace is the
            // default, otherwise with a q-numbered prefix.
            if (!isBare)
            {
              if (!isBinding)
              {
                if (!isEncoded) {
                  output.addElement("    &lt;" + elementRes + " xmlns=\"" + namespaceRes + "\"&gt;<br>");
                }
                else if (isDefaultResponseElement)
                {
                  if (!isServicePoint)
                  {
                    output.addElement("    &lt;types:" + elementRes + " xsi:type=\"types:" + elementRes + "\"&gt;<br>");
                  }
                  else
                  {
                    output.addElement("    &lt;tns:" + elementRes + " xsi:type=\"tns:" + elementRes + "\"&gt;<br>");
                  }
                }
                else if (!isRpc)
                {
                  output.addElement("    &lt;q" + qNamespaceIndex + ":" + elementRes + " xsi:type=\"q" + qNamespaceIndex + ":" + elementRes + "\" xmlns:q" + qNamespaceIndex + "=\"" + namespaceRes + "\"&gt;<br>");
                }
                else
                {
                  output.addElement("    &lt;q" + qNamespaceIndex + ":" + elementRes + " xmlns:q" + qNamespaceIndex + "=\"" + namespaceRes + "\"&gt;<br>");
                }
              }
              else
              {
                output.addElement("    &lt;tns:" + elementRes + "&gt;<br>");
              }
            }

            // id and refId restart at 1 and 0, so the response's multi-ref ids begin again at id1,
            // independent of the request.
            if (!isVoid)
            {
              id = 1;
              refId = 0;
              String retTypeName = convert(retType);
              boolean RetIsObj = isObject(retType);
              // A simple return is an element named after the method plus "Result", so "Add"
              // returning int gives "AddResult" holding "int".
              if ((!RetIsObj) && (!isarray))
              {
                if (!retType.get_IsEnum())
                {
                  String shortRet = retTypeName;
                  if (retTypeName.indexOf('.') != -1)
                  {
                    shortRet = retTypeName.substring(retTypeName.lastIndexOf('.') + 1);
                  }
                  if (!isBare)
                  {
                    if (isObjAndTimespan(retType))
                    {
                      // TimeSpan and Object returns carry no sample value. Literal style writes an
                      // empty element; encoded style adds xsi:type TimeSpan or anyType.
                      if (((!isBinding) && (!isEncoded)) || (!isSoap))
                      {
                        output.addElement("      &lt;" + name + "Result/&gt;<br>");
                      }
                      else if (retType.get_Class().equals(class$system$TimeSpan != null ? class$system$TimeSpan : (class$system$TimeSpan = classForName("system.TimeSpan"))))
                      {
                        output.addElement("      &lt;" + name + "Result xsi:type=\"xsd:TimeSpan\"/&gt;<br>");
                      }
                      else
                      {
                        output.addElement("      &lt;" + name + "Result xsi:type=\"xsd:anyType\"/&gt;<br>");
                      }
                    }
                    else if (((!isBinding) && (!isEncoded)) || (!isSoap))
                    {
                      output.addElement("      &lt;" + name + "Result&gt;<font class=value>" + shortRet + "</font>&lt;/" + name + "Result&gt;<br>");
                    }
                    else
                    {
                      output.addElement("      &lt;" + name + "Result xsi:type=\"xsd:" + shortRet.toLowerCase() + "\"&gt;<font class=value>" + shortRet.toLowerCase() + "</font>&lt;/" + name + "Result&gt;<br>");
                    }
                  }
                  else if (isObjAndTimespan(retType))
                  {
                    if (((!isBinding) && (!isEncoded)) || (!isSoap))
                    {
                      output.addElement("    &lt;" + name + "Result/&gt;<br>");
                    }
                    else if (retType.get_Class().equals(class$system$TimeSpan != null ? class$system$TimeSpan : (class$system$TimeSpan = classForName("system.TimeSpan"))))
                    {
                      output.addElement("   &lt;xsd:anyType xsi:type=\"xsd:anyType\"/&gt;<br>");
                    }
                    else
                    {
                      output.addElement("   &lt;xsd:anyType xsi:type=\"xsd:TimeSpan\"/&gt;<br>");
                    }
                  }
                  else if (((!isBinding) && (!isEncoded)) || (!isSoap))
                  {
                    output.addElement("    &lt;" + name + "Result xmlns=\"" + namespaceRes + "\"&gt;<font class=value>" + shortRet.toLowerCase() + "</font>&lt;/" + name + "Result&gt;<br>");
                  }
                  else
                  {
                    output.addElement("   &lt;xsd:" + shortRet.toLowerCase() + " xsi:type=\"xsd:" + shortRet.toLowerCase() + "\"&gt;<font class=value>" + shortRet.toLowerCase() + "</font>&lt;/xsd:" + shortRet.toLowerCase() + "&gt;<br>");
                  }
                }
                else
                {
                  output.addElement("      &lt;" + name + "Result&gt");
                  writeObj(retType, ns, false, RetIsObj, null, namespaceRes, id, refId);
                  for (int j = 0; j < objStore.size(); j++)
                  {
                    output.addElement(objStore.elementAt(j));
                  }
                  if (hasElementAtt)
                  {
                    output.addElement(" /&gt;<br>");
                  }
                  else
                  {
                    output.addElement("&lt;/" + name + "Result&gt;<br>");
                  }
                  objStore.removeAllElements();
                }

                // Closes the response wrapper for simple and enum returns, advancing
                // qNamespaceIndex after a q-numbered close.
                if (!isBare)
                {
                  if (!isEncoded)
                  {
                    output.addElement("    &lt;/" + elementRes + "&gt;<br>");
                  }
                  else if (isDefaultResponseElement)
                  {
                    if (!isServicePoint)
                    {
                      output.addElement("    &lt;/types:" + elementRes + "&gt;<br>");
                    }
                    else
                    {
                      output.addElement("    &lt;/tns:" + elementRes + "&gt;<br>");
                    }
                  }
                  else
                  {
                    output.addElement("    &lt;/q" + qNamespaceIndex + ":" + elementRes + "&gt;<br>");
                    qNamespaceIndex++;
                  }
                }
              }
              else
              {
                // Object and array returns start with empty queues and id 1, so request entries
                // are not written among the response multi-refs.
                storeEncodedType.removeAllElements();
                ids.removeAllElements();
                id = 1;
                if ((!isBinding) && (!isEncoded))
                {
                  if (!isBare) {
                    output.addElement("      &lt;" + name + "Result");
                  }
                  else
                  {
                    output.addElement("    &lt;" + name + "Result " + "xmlns=\"" + namespaceRes + "\"");
                  }
                }
                else
                {
                  // Encoded style writes only a reference to id1 and advances id; the referenced
                  // element follows once the wrapper closes.
                  if (!isBare) {
                    output.addElement("      &lt;" + name + "Result href=\"#id" + id + "\" /&gt;<br>");
                  }

                  id += 1;
                }
                String paramFullName = retType.get_FullName();
                if (isarray)
                {
                  // Literal array return: "&gt" closes the open Result start tag, then converttype
                  // nests two items per level using namespaceRes.
                  if ((!isBinding) && (!isEncoded))
                  {
                    output.addElement("&gt<br>");
                    int cntSquareBracket = 0;
                    for (int j = 0; j < paramFullName.length(); j++)
                    {
                      if (paramFullName.charAt(j) == '[')
                      {
                        cntSquareBracket++;
                      }
                    }

                    if (!isBare) {
                      converttype(retType, cntSquareBracket, "      ", false, retTypeName, RetIsObj, namespaceRes, id, refId);
                    }
                    else
                    {
                      converttype(retType, cntSquareBracket, "    ", false, retTypeName, RetIsObj, namespaceRes, id, refId);
                    }

                    if (!isBare) {
                      // hasElementAtt, as left by the last writeObj call, decides between a
                      // self-closing " /&gt;" and a full closing tag.
                      if (hasElementAtt)
                      {
                        output.addElement(" /&gt;<br>");
                      }
                      else {
                        output.addElement("      &lt;/" + name + "Result&gt;<br>");
                      }
                      output.addElement("    &lt;/" + elementRes + "&gt;<br>");
                    }
                    else if (hasElementAtt)
                    {
                      output.addElement(" /&gt;<br>");
                    }
                    else {
                      output.addElement("    &lt;/" + name + "Result&gt;<br>");
                    }
                  }
                  else
                  {
                    // Encoded array return. The wrapper closes first, then the array is queued
                    // under id - 1, which is the id the href used, and writeEncoded writes it as a
                    // soapenc:Array.
                    if (isDefaultResponseElement)
                    {
                      if (isBinding)
                      {
                        output.addElement("    &lt;/tns:" + elementRes + "&gt;<br>");
                      }
                      else if (isEncoded)
                      {
                        output.addElement("    &lt;/types:" + elementRes + "&gt;<br>");
                      }
                    }
                    else
                    {
                      output.addElement("    &lt;/q" + qNamespaceIndex + ":" + elementRes + "&gt;<br>");
                      qNamespaceIndex++;
                    }

                    String refType = paramFullName;

                    ids.addElement(new Integer(id - 1));

                    storeEncodedType.addElement(retType);

                    writeEncoded(refId);

                    for (int j = 0; j < objStore.size(); j++)
                    {
                      output.addElement(objStore.elementAt(j));
                    }
                    objStore.removeAllElements();
                  }
                }
                else if ((!isBinding) && (!isEncoded))
                {
                  // Literal object return: writeObj closes the Result start tag and writes the
                  // members. Wrapped style is indented two spaces deeper than bare.
                  if (!isBare)
                  {
                    writeObj(retType, "        ", false, RetIsObj, null, namespaceRes, id, refId);
                  }
                  else
                  {
                    writeObj(retType, "      ", false, RetIsObj, null, namespaceRes, id, refId);
                  }

                  for (int j = 0; j < objStore.size(); j++)
                  {
                    output.addElement(objStore.elementAt(j));
                  }
                  objStore.removeAllElements();

                  if (!isBare) {
                    if (hasElementAtt)
                    {
                      output.addElement(" /&gt;<br>");
                    }
                    else {
                      output.addElement("      &lt;/" + name + "Result&gt;<br>");
                    }
                    output.addElement("    &lt;/" + elementRes + "&gt;<br>");
                  }
                  else if (hasElementAtt)
                  {
                    output.addElement(" /&gt;<br>");
                  }
                  else {
                    output.addElement("    &lt;/" + name + "Result&gt;<br>");
                  }
                }
                else
                {
                  // Encoded object return. After the wrapper closes, the referenced element gets
                  // id - 1, so id 2 gives id="id1" to pair with href="#id1". writeObj closes it
                  // and queues nested types.
                  if (!isBare)
                  {
                    if (isDefaultResponseElement)
                    {
                      if (isServicePoint)
                      {
                        output.addElement("    &lt;/tns:" + elementRes + "&gt;<br>");
                      }
                      else if (isEncoded)
                      {
                        output.addElement("    &lt;/types:" + elementRes + "&gt;<br>");
                      }
                    }
                    else
                    {
                      output.addElement("    &lt;/q" + qNamespaceIndex + ":" + elementRes + "&gt;<br>");
                      qNamespaceIndex++;
                    }
                  }

                  String refType = retType.get_Name();
                  if (!isBare)
                  {
                    if (!isServicePoint) {
                      output.addElement("    &lt;types:" + refType + " id=\"id" + (id - 1) + "\"" + " xsi:type=\"types:" + refType + "\"");
                    }
                    else
                    {
                      output.addElement("    &lt;tns:" + refType + " id=\"id" + (id - 1) + "\"" + " xsi:type=\"tns:" + refType + "\"");
                    }
                  }
                  else if (!isServicePoint) {
                    output.addElement("    &lt;types:" + refType + " xsi:type=\"types:" + refType + "\"");
                  }
                  else
                  {
                    output.addElement("    &lt;tns:" + refType + " xsi:type=\"tns:" + refType + "\"");
                  }

                  writeObj(retType, "      ", false, RetIsObj, null, namespaceRes, id, refId);

                  for (int j = 0; j < objStore.size(); j++)
                  {
                    output.addElement(objStore.elementAt(j));
                  }
                  objStore.removeAllElements();
                  // writeEncoded runs after the return element, so nested referenced types follow
                  // it; its output is flushed separately.
                  writeEncoded(refId);

                  for (int j = 0; j < objStore.size(); j++)
                  {
                    output.addElement(objStore.elementAt(j));
                  }
                  objStore.removeAllElements();
                }
              }
            }

            output.addElement("  &lt;/soap:Body&gt;<br>&lt;/soap:Envelope&gt;</pre><br></span>");
          }
        }

        // GET and POST samples are skipped for methods with object parameters, in line with the
        // no-test-form rule above.
        if (!paramIsObj)
        {
          boolean isRetXmlNode = false;
          // XmlNode, XmlDocument and XmlElement returns appear only as an "xml" placeholder in
          // both HTTP samples.
          if ((retType.get_Class().equals(class$system$Xml$XmlNode != null ? class$system$Xml$XmlNode : (class$system$Xml$XmlNode = classForName("system.Xml.XmlNode")))) || (retType.get_Class().equals(class$system$Xml$XmlDocument != null ? class$system$Xml$XmlDocument : (class$system$Xml$XmlDocument = classForName("system.Xml.XmlDocument")))) || (retType.get_Class().equals(class$system$Xml$XmlElement != null ? class$system$Xml$XmlElement : (class$system$Xml$XmlElement = classForName("system.Xml.XmlElement")))))
          {
            isRetXmlNode = true;
          }

          // The GET sample is written only when inServiceHelp is set. Clearing isSoap switches
          // writeObj, writeOneSub and writeDataSet to literal forms, such as d5p1:nil and a schema
          // element with its own xmlns.
          if (inServiceHelp)
          {
            isSoap = false;
            output.addElement("<span><h3>HTTP GET</h3><p>The following is a sample HTTP GET request and response.  The <font class=value>placeholders</font> shown need to be replaced with actual values.</p><br><pre>GET /" + finalServicePath + ".asmx/" + name + "?");

            // One key=string pair per parameter, joined by '&', so parameters a and b give
            // "a=string&b=string". When an array parameter was seen, each key is written twice to
            // show a repeated value.
            for (int i = 0; i < paramNames.size(); i++)
            {
              String par = paramNames.elementAt(i).toString();
              if (!isArrayParam2)
              {
                if (i == 0) {
                  output.addElement("<font class=key>" + par + "</font>" + "=<font class=value>string</font>");
                }
                else
                {
                  output.addElement("&<font class=key>" + par + "</font>" + "=<font class=value>string</font>");
                }
              }
              else
              {
                output.addElement("<font class=key>" + par + "</font>" + "=<font class=value>string</font>");
                output.addElement("&<font class=key>" + par + "</font>" + "=<font class=value>string</font>");
              }
            }

            output.addElement(" HTTP/1.1<br>");
            output.addElement("Host: localhost<br></pre>");
            output.addElement("<pre>HTTP/1.1 200 OK <br>");

            if (!isVoid)
            {
              output.addElement("Content-Type: text/xml; charset=utf-8<br>" + "Content-Length: <font class=value>length</font>" + "<br>");
              output.addElement("     <br>");
              String ret = convert(retType);
              boolean RetIsObj = isObject(retType);
              output.addElement("&lt;?xml version=\"1.0\" encoding=\"utf-8\"?&gt;<br>");
              if (isRetXmlNode)
              {
                output.addElement("<font class=value>xml</font></pre>");
              }
              else if ((!RetIsObj) && (!isarray))
              {
                // Simple return: the element is named after the short type, so "int" gives &lt;int
                // xmlns=...&gt;int&lt;/int&gt;. A type named "object" becomes an empty anyType
                // element, and an enum lists its values through readEnum.
                if (ret.indexOf('.') != -1)
                {
                  ret = ret.substring(ret.lastIndexOf('.') + 1);
                }

                if (!retType.get_IsEnum())
                {
                  if (ret.equals("object"))
                  {
                    output.addElement("&lt;anyType xmlns=\"" + serviceNamespace + "\" /&gt;</pre>");
                  }
                  else
                    output.addElement("&lt;" + ret + " xmlns=\"" + serviceNamespace + "\"&gt;<font class=value>" + ret + "</font>&lt;/" + ret + "&gt;</pre>");
                }
                else
                {
                  String value = readEnum(retType);
                  output.addElement("&lt;" + ret + " xmlns=\"" + serviceNamespace + "\"&gt;" + value + "&lt;/" + ret + "&gt");
                  output.addElement("</pre>");
                }
              }
              else
              {
                String retType1 = ret;
                if (ret.indexOf('.') != -1)
                {
                  retType1 = ret.substring(ret.lastIndexOf('.') + 1);
                }

                // Array return. The outer element repeats "ArrayOf" once per '[' in the type name,
                // followed by the capitalised element type, so two brackets around int give
                // ArrayOfArrayOfInt. converttype then writes the nested items.
                if (isarray)
                {
                  String arrayRet = retType.get_Name();
                  if (arrayRet.indexOf('.') != -1)
                  {
                    arrayRet = arrayRet.substring(arrayRet.lastIndexOf('.') + 1);
                  }

                  int bracketCount = 0;
                  for (int j = 0; j < arrayRet.length(); j++)
                  {
                    if (arrayRet.charAt(j) == '[')
                    {
                      bracketCount++;
                    }
                  }
                  output.addElement("&lt;");
                  for (int x = 0; x < bracketCount; x++)
                  {
                    output.addElement("ArrayOf");
                  }

                  String val = convertArrayType(retType1);
                  output.addElement(val + " xmlns=\"" + serviceNamespace + "\"&gt;<br>");

                  converttype(retType, bracketCount, "", false, ret, RetIsObj, null, id, refId);

                  output.addElement("&lt;/");
                  for (int x = 0; x < bracketCount; x++)
                  {
                    output.addElement("ArrayOf");
                  }
                  output.addElement(val + "&gt;<br></pre>");
                }
                else
                {
                  // Collection returns are named "ArrayOf" plus the type name up to "Collection",
                  // so OrderCollection gives ArrayOfOrder. A collection type whose name lacks
                  // "Collection" makes substring throw, and the catch below stops the page there.
                  if (!Type.GetType("System.Collections.ICollection,mscorlib", null).IsAssignableFrom(retType))
                  {
                    output.addElement("&lt;" + retType1 + " xmlns=\"" + serviceNamespace + "\"");
                  }
                  else
                  {
                    String collectionName = retType1.substring(0, retType1.indexOf("Collection"));
                    retType1 = "ArrayOf" + collectionName;
                    output.addElement("&lt;" + retType1 + " xmlns=\"" + serviceNamespace + "\"");
                  }

                  // The start tag is left open; writeObj closes it and writes fields and
                  // properties at a two-space indent.
                  writeObj(retType, "  ", false, RetIsObj, null, null, id, refId);

                  for (int j = 0; j < objStore.size(); j++)
                  {
                    output.addElement(objStore.elementAt(j));
                  }
                  objStore.removeAllElements();

                  output.addElement("&lt;/" + retType1 + "&gt;<br></pre>");
                }
              }

              output.addElement(" </span>");
            }
            else
            {
              output.addElement(" </pre></span>");
            }
          }

          // Written when isPost is set, which postImplType forces. The request body carries the
          // same key=string pairs as the GET query, form-encoded.
          if (isPost)
          {
            isSoap = false;

            output.addElement("<span><h3>HTTP POST</h3><p>The following is a sample HTTP POST request and response.  The <font class=value>placeholders</font> shown need to be replaced with actual values.</p><pre>POST /" + finalServicePath + ".asmx/" + name + " HTTP/1.1<br>" + "Host: localhost" + "<br>" + "Content-Type: application/x-www-form-urlencoded" + "<br>" + "Content-Length: <font class=value>length</font>" + "<br>");
            output.addElement("     <br>");
            for (int i = 0; i < paramNames.size(); i++)
            {
              String par = paramNames.elementAt(i).toString();
              if (!isArrayParam2)
              {
                if (i == 0) {
                  output.addElement("<font class=key>" + par + "</font>" + "=<font class=value>string</font>");
                }
                else
                {
                  output.addElement("&<font class=key>" + par + "</font>" + "=<font class=value>string</font>");
                }
              }
              else
              {
                output.addElement("<font class=key>" + par + "</font>" + "=<font class=value>string</font>");
                output.addElement("&<font class=key>" + par + "</font>" + "=<font class=value>string</font>");
              }
            }

            output.addElement("</pre><pre>HTTP/1.1 200 OK<br>");
            if (!isVoid)
            {
              output.addElement("Content-Type: text/xml; charset=utf-8<br>" + "Content-Length: <font class=value>length</font>" + "<br>");
              output.addElement("     <br>");
              output.addElement("&lt;?xml version=\"1.0\" encoding=\"utf-8\"?&gt;<br>");
              String ret = convert(retType);
              boolean RetIsObj = isObject(retType);
              if (isRetXmlNode)
              {
                output.addElement("<font class=value>xml</font></pre>");
              }
              else if ((!RetIsObj) && (!isarray))
              {
                if (ret.indexOf('.') != -1)
                {
                  ret = ret.substring(ret.lastIndexOf('.') + 1);
                }

                if (!retType.get_IsEnum())
                {
                  if (ret.equals("object"))
                  {
                    output.addElement("&lt;anyType xmlns=\"" + serviceNamespace + "\" /&gt;</pre>");
                  }
                  else
                  {
                    output.addElement("&lt;" + ret + " xmlns=\"" + serviceNamespace + "\"&gt;<font class=value>" + ret + "</font>&lt;/" + ret + "&gt;</pre>");
                  }
                }
                else
                {
                  String value = readEnum(retType);
                  output.addElement("&lt;" + ret + " xmlns=\"" + serviceNamespace + "\"&gt;" + value + "&lt;/" + ret + "&gt");
                  output.addElement("</pre>");
                }
              }
              else
              {
                String spaces = "  ";
                String retType1 = ret;
                if (ret.indexOf('.') != -1)
                {
                  retType1 = ret.substring(ret.lastIndexOf('.') + 1);
                }

                if (isarray)
                {
                  String arrayRet = retType.get_Name();
                  if (arrayRet.indexOf('.') != -1)
                  {
                    arrayRet = arrayRet.substring(arrayRet.lastIndexOf('.') + 1);
                  }

                  int bracketCount = 0;
                  for (int j = 0; j < arrayRet.length(); j++)
                  {
                    if (arrayRet.charAt(j) == '[')
                    {
                      bracketCount++;
                    }
                  }
                  output.addElement("&lt;");
                  for (int x = 0; x < bracketCount; x++)
                  {
                    output.addElement("ArrayOf");
                  }

                  String val = convertArrayType(retType1);
                  output.addElement(val + " xmlns=\"" + serviceNamespace + "\"&gt;<br>");

                  converttype(retType, bracketCount, "", false, ret, RetIsObj, null, id, refId);

                  output.addElement("&lt;/");
                  for (int x = 0; x < bracketCount; x++)
                  {
                    output.addElement("ArrayOf");
                  }
                  output.addElement(val + "&gt;<br></pre>");
                }
                else
                {
                  // Non-collection POST returns open the tag without xmlns and set
                  // ishttpPostElementAtt, so writeObj can add xmlns=serviceNamespace when it
                  // closes the start tag.
                  if (!Type.GetType("System.Collections.ICollection,mscorlib", null).IsAssignableFrom(retType))
                  {
                    ishttpPostElementAtt = true;
                    output.addElement("&lt;" + retType1);
                  }
                  else
                  {
                    String collectionName = retType1.substring(0, retType1.indexOf("Collection"));
                    retType1 = "ArrayOf" + collectionName;
                    output.addElement("&lt;" + retType1 + " xmlns=\"" + serviceNamespace + "\"");
                  }

                  writeObj(retType, spaces, false, RetIsObj, null, null, id, refId);

                  for (int j = 0; j < objStore.size(); j++)
                  {
                    output.addElement(objStore.elementAt(j));
                  }
                  objStore.removeAllElements();

                  // The POST object return closes with "/&gt;" when the open tag carries attribute
                  // fields, and otherwise with a closing tag.
                  if (hasElementAtt)
                  {
                    output.addElement("/&gt;<br></pre>");
                  }
                  else
                  {
                    output.addElement("&lt;/" + retType1 + "&gt;<br></pre>");
                  }
                }
              }

              output.addElement("</span></span>");
            }
            else
            {
              output.addElement("</pre></span></span>");
            }
          }
        }
      }
      else
      {
        // Lists the operations from doc.opName as links, each followed by its description when one
        // exists.
        output.addElement("<span>");
        output.addElement("<p class=\"intro\">The following operations are supported.  For a formal definition, please review the <a href=\"" + serviceName + ".asmx?WSDL\">Service Description</a>.</p>" + "<ul>");

        for (Enumeration ops = doc.opName.keys(); ops.hasMoreElements();)
        {
          Object name = ops.nextElement();
          Object binding = doc.bindingAttS.get(name);
          boolean paramisobj = false;
          // For operations with a binding location, parameters are checked for object types. Such
          // operations, and every operation of an unbound service, are left out of the list.
          if ((binding != null) && (((Hashtable)binding).containsKey("location")))
          {
            Object objParameter = doc.paramType.get(name);
            if (objParameter != null)
            {
              Vector parameter = (Vector)objParameter;
              for (int i = 0; i < parameter.size(); i++)
              {
                Type pType = (Type)parameter.elementAt(i);

                paramisobj = isObject(pType);
                if (pType.get_Name().equalsIgnoreCase("Object"))
                {
                  paramisobj = true;
                }
              }
            }
          }
          if ((!paramisobj) && (isBound))
          {
            // Each link's query is "op=" plus the name, which leads back to the operation page
            // branch above.
            output.addElement("<li><a href=\"" + serviceName + ".asmx?op=" + name + "\">" + name + "</a>");

            String desc = (String)doc.methodDes.get(name);
            if (desc != null)
            {
              output.addElement("<span><br>" + desc + "</span>");
            }
            output.addElement("</li>");
          }
        }

        output.addElement("</ul></span>");

        // When the service uses the placeholder default namespace, a notice with examples of
        // setting a namespace is appended to the list page.
        if (serviceNamespace.equals("http://tempuri.org/"))
        {
          String newLinePrintingaDefautNamesSpace = "<span><hr><h3>This web service is using http://tempuri.org/ as its default namespace.</h3><h3>Recommendation: Change the default namespace before the XML Web service is made public.</h3><p class=\"intro\">Each XML Web service needs a unique namespace in order for client applications to distinguish it from other services on the Web. http://tempuri.org/ is available for XML Web services that are under development, but published XML Web services should use a more permanent namespace.</p><p class=\"intro\">Your XML Web service should be identified by a namespace that you control. For example, you can use your company's Internet domain name as part of the namespace. Although many XML Web service namespaces look like URLs, they need not point to actual resources on the Web. (XML Web service namespaces are URIs.)</p><p class=\"intro\">For XML Web services creating using ASP.NET, the default namespace can be changed using the WebService attribute's Namespace property. The WebService attribute is an attribute applied to the class that contains the XML Web service methods. Below is a code example that sets the namespace to \"http://microsoft.com/webservices/\":</p><p class=\"intro\">C#</p><pre>[WebService(Namespace=\"http://microsoft.com/webservices/\")]<br>" + "public class MyWebService {<br>" + "    // implementation<br>" + "}</pre>";

          output.addElement(newLinePrintingaDefautNamesSpace);

          newLinePrintingaDefautNamesSpace = "<p class=\"intro\">Visual Basic.NET</p><pre>&lt;WebService(Namespace:=\"http://microsoft.com/webservices/\")&gt; Public Class MyWebService<br>" + "    ' implementation<br>" + "End Class</pre>" + "<p class=\"intro\">For more details on XML namespaces, see the W3C recommendation on <a href=\"http://www.w3.org/TR/REC-xml-names/\">Namespaces in XML</A>.</p>" + "<p class=\"intro\">For more details on WSDL, see the <a href=\"http://www.w3.org/TR/wsdl\">WSDL Specification</a>.</p>" + "<p class=\"intro\">For more details on URIs, see <a href=\"http://www.ietf.org/rfc/rfc2396.txt\">RFC 2396</a>.</p>" + "</span>";

          output.addElement(newLinePrintingaDefautNamesSpace);
        }
      }
      // Closing fragments for every page except the method-not-found page, which returns earlier.
      output.addElement("</body>");
      output.addElement("</head>");
      output.addElement("</html>");
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  // Escapes request text before it is echoed into the page.
  private static String escapeHtml(String text)
  {
    // Replaces the five characters with entity references and copies every other character
    // unchanged, so a<b becomes a&lt;b. text must not be null.
    StringBuffer escaped = new StringBuffer();
    for (int i = 0; i < text.length(); i++)
    {
      char c = text.charAt(i);
      switch (c)
      {
        case '<': escaped.append("&lt;"); break;
        case '>': escaped.append("&gt;"); break;
        case '&': escaped.append("&amp;"); break;
        case '"': escaped.append("&quot;"); break;
        case '\'': escaped.append("&#39;"); break;
        default: escaped.append(c);
      }
    }
    return escaped.toString();
  }

  /**
   * Writes an array sample into output. count is the number of ranks still to expand; each rank
   * above 1 writes two inner ArrayOf elements that each recurse with count - 1, so a rank-2 array
   * shows 2 × 2 = 4 leaf items.
   */
  private void converttype(Type ret, int count, String space, boolean first, String content1, boolean RetIsObj, String paramNs, int refId, int nestlevl)
  {
    // nestlevl counts the ranks expanded so far. Once it reaches 4 while more than one rank
    // remains, the two inner arrays become xsi:nil elements instead of recursing.
    nestlevl++;
    if (count == 1)
    {
      writeOne(ret, space, content1, RetIsObj, paramNs, refId, nestlevl);
    }
    else {
      String ns = space + "  ";
      String val = "";
      // val repeats "ArrayOf" count - 1 times and content1 is capitalised, so count 2 with "int"
      // names each inner element "ArrayOfInt".
      for (int i = 1; i < count; i++)
      {
        val = val + "ArrayOf";
      }

      content1 = convertArrayType(content1);
      if (nestlevl < 4)
      {
        // ret2 is one rank shorter, keeping the recursive call's type in step with count - 1.
        Type ret2 = Type.GetType(ret.get_Class().getComponentType());
        output.addElement(ns + "&lt;" + val + content1 + "&gt;<br>");
        converttype(ret2, count - 1, ns, false, content1, RetIsObj, paramNs, refId, nestlevl);

        output.addElement(ns + "&lt;/" + val + content1 + "&gt;<br>");
        output.addElement(ns + "&lt;" + val + content1 + "&gt;<br>");
        converttype(ret2, count - 1, ns, false, content1, RetIsObj, paramNs, refId, nestlevl);

        output.addElement(ns + "&lt;/" + val + content1 + "&gt;<br>");
      }
      else
      {
        output.addElement(ns + "&lt;" + val + content1 + " xsi:nil=\"true\" /&gt;<br>");
        output.addElement(ns + "&lt;" + val + content1 + " xsi:nil=\"true\" /&gt;<br>");
      }
    }
  }

  /**
   * The same expansion as converttype, but written into objStore so it can run inside writeObj,
   * whose caller flushes objStore. The innermost rank goes to writeOneSub.
   */
  private void converttypeSub(Type ret, int count, String space, boolean first, String content1, boolean RetIsObj, String paramNs, int refId, int nestlevl)
  {
    nestlevl++;
    if (count == 1)
    {
      writeOneSub(ret, space, content1, RetIsObj, paramNs, refId, nestlevl);
    }
    else {
      String ns = space + "  ";
      String val = "";
      for (int i = 1; i < count; i++)
      {
        val = val + "ArrayOf";
      }

      content1 = convertArrayType(content1);
      if (nestlevl < 4)
      {
        Type ret2 = Type.GetType(ret.get_Class().getComponentType());
        objStore.addElement(ns + "&lt;" + val + content1 + "&gt;<br>");
        converttypeSub(ret2, count - 1, ns, false, content1, RetIsObj, paramNs, refId, nestlevl);

        objStore.addElement(ns + "&lt;/" + val + content1 + "&gt;<br>");
        objStore.addElement(ns + "&lt;" + val + content1 + "&gt;<br>");
        converttypeSub(ret2, count - 1, ns, false, content1, RetIsObj, paramNs, refId, nestlevl);

        objStore.addElement(ns + "&lt;/" + val + content1 + "&gt;<br>");
      }
      else
      {
        objStore.addElement(ns + "&lt;" + val + content1 + " xsi:nil=\"true\" /&gt;<br>");
        objStore.addElement(ns + "&lt;" + val + content1 + " xsi:nil=\"true\" /&gt;<br>");
      }
    }
  }

  /**
   * Writes the two innermost items of an array held in a field or property into objStore. par is
   * the item tag; it is capitalised only when an outer rank passed through convertArrayType.
   */
  private void writeOneSub(Type param, String indent, String par, boolean RetIsObj, String paramNs, int refId, int nestlevl)
  {
    Class className = param.get_Class().getComponentType();

    Type ret = Type.GetType(className);
    boolean RetIsObj1 = isObject(ret);
    if (!RetIsObj1)
    {
      // Element types are tested in order: TimeSpan, then Object or Objectpeer, then string, then
      // enum or any other simple type.
      if (className.equals(class$system$TimeSpan != null ? class$system$TimeSpan : (class$system$TimeSpan = classForName("system.TimeSpan"))))
      {
        objStore.addElement(indent + "  " + "&lt;TimeSpan /&gt<br>");
        objStore.addElement(indent + "  " + "&lt;TimeSpan /&gt<br>");
      }
      else if ((!className.equals(class$java$lang$Object != null ? class$java$lang$Object : (class$java$lang$Object = classForName("java.lang.Object")))) && (!className.equals(class$system$Objectpeer != null ? class$system$Objectpeer : (class$system$Objectpeer = classForName("system.Objectpeer")))))
      {
        if ((!className.equals(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")))) && (!className.equals(class$system$string != null ? class$system$string : (class$system$string = classForName("system.string")))))
        {
          if (!ret.get_IsEnum())
          {
            indent = indent + "  ";
            objStore.addElement(indent + "&lt;" + par + "&gt;<font class=value>" + par + "</font>" + "&lt;/" + par + "&gt;<br>");
            objStore.addElement(indent + "&lt;" + par + "&gt;<font class=value>" + par + "</font>" + "&lt;/" + par + "&gt;<br>");
          }
          else
          {
            indent = indent + "  ";
            objStore.addElement(indent + "&lt;" + par + "&gt;");
            // Each item gets its own writeObj call, so the value list is written twice. With a
            // null namee, writeObj adds an empty fragment before the list.
            writeObj(ret, indent, false, RetIsObj1, null, paramNs, refId, nestlevl);
            objStore.addElement("&lt;/" + par + "&gt;<br>");
            objStore.addElement(indent + "&lt;" + par + "&gt;");
            writeObj(ret, indent, false, RetIsObj1, null, paramNs, refId, nestlevl);
            objStore.addElement("&lt;/" + par + "&gt;<br>");
          }
        }
        else
        {
          objStore.addElement(indent + "  " + "&lt;string&gt<font class=value>string</font>&lt;/string&gt<br>");
          objStore.addElement(indent + "  " + "&lt;string&gt<font class=value>string</font>&lt;/string&gt<br>");
        }
      }
      else
      {
        objStore.addElement(indent + "  " + "&lt;anyType /&gt<br>");
        objStore.addElement(indent + "  " + "&lt;anyType /&gt<br>");
      }
    }
    else
    {
      // For object element types that are themselves arrays, one more rank is removed before
      // writeObj walks the members.
      if (ret.get_IsArray())
      {
        ret = Type.GetType(ret.get_Class().getComponentType());
      }

      if (nestlevl < 4)
      {
        objStore.addElement(indent + "  " + "&lt;" + par);
        writeObj(ret, indent + "   ", false, RetIsObj1, null, paramNs, refId, nestlevl);
        // hasElementAtt from the writeObj call just made decides whether the item closes with "
        // /&gt" or with a closing tag. It is cleared afterwards, so the caller does not see this
        // item's value.
        if (!hasElementAtt)
        {
          objStore.addElement(indent + "  " + "&lt;/" + par + "&gt" + "<br>");
        }
        else
        {
          objStore.addElement(" /&gt" + "<br>");
        }
        objStore.addElement(indent + "  " + "&lt;" + par);
        writeObj(ret, indent + "   ", false, RetIsObj1, null, paramNs, refId, nestlevl);
        if (!hasElementAtt)
        {
          objStore.addElement(indent + "  " + "&lt;/" + par + "&gt" + "<br>");
        }
        else
        {
          objStore.addElement(" /&gt" + "<br>");
        }
        nestlevl--;
        hasElementAtt = false;
      }
      else if (isSoap)
      {
        objStore.addElement(indent + "  " + "&lt;" + par + " xsi:nil=\"true\" /&gt;" + "<br>");
        objStore.addElement(indent + "  " + "&lt;" + par + " xsi:nil=\"true\" /&gt;" + "<br>");
      }
      else
      {
        objStore.addElement(indent + "   " + "&lt;" + par + " d5p1:nil=\"true\" xmlns:d5p1=\"http://www.w3.org/2001/XMLSchema-instance\" &gt" + "<br>");
        objStore.addElement(indent + "   " + "&lt;" + par + " d5p1:nil=\"true\" xmlns:d5p1=\"http://www.w3.org/2001/XMLSchema-instance\" &gt" + "<br>");
      }
    }
  }

  /**
   * Capitalises the first character of a type name for ArrayOf names: a first character outside
   * 'A' to 'Z' is shifted down by 32, so "int" becomes "Int". prType must not be empty, since
   * charAt(0) is read unconditionally.
   */
  private String convertArrayType(String prType)
  {
    String retobckIsArray = "";
    char first = prType.charAt(0);
    if ((first >= 'A') && (first <= 'Z'))
    {
      retobckIsArray = prType;
    }
    else
    {
      String rest = prType.substring(1);
      // 'i' is 105; subtracting ' ' (32) gives 73, which is 'I'.
      prType = (char)(first - ' ') + rest;
      retobckIsArray = prType;
    }

    return retobckIsArray;
  }

  /**
   * Writes the two innermost items of an array sample into output. Simple element types become
   * "&lt;par&gt;par&lt;/par&gt;" pairs and strings become "string". Object and TimeSpan become
   * empty elements, enums list their values, and object elements expand through writeObj up to
   * level 3.
   */
  private void writeOne(Type param, String indent, String par, boolean RetIsObj, String paramNs, int refId, int nestlevl) {
    // param is the one-rank array left by converttype, and its component class decides the item
    // form.
    Class className = param.get_Class().getComponentType();

    Type ret = Type.GetType(className);
    boolean RetIsObj1 = isObject(ret);
    if (!RetIsObj1)
    {
      if (isObjAndTimespan(ret))
      {
        if (className.equals(class$system$TimeSpan != null ? class$system$TimeSpan : (class$system$TimeSpan = classForName("system.TimeSpan"))))
        {
          output.addElement(indent + "  " + "&lt;TimeSpan /&gt" + "<br>");
          output.addElement(indent + "  " + "&lt;TimeSpan /&gt" + "<br>");
        }
        else
        {
          output.addElement(indent + "  " + "&lt;anyType /&gt" + "<br>");
          output.addElement(indent + "  " + "&lt;anyType /&gt" + "<br>");
        }
      }
      else if ((!className.equals(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")))) && (!className.equals(class$system$string != null ? class$system$string : (class$system$string = classForName("system.string")))))
      {
        if (!ret.get_IsEnum())
        {
          indent = indent + "  ";
          output.addElement(indent + "&lt;" + par + "&gt;<font class=value>" + par + "</font>" + "&lt;/" + par + "&gt;<br>");
          output.addElement(indent + "&lt;" + par + "&gt;<font class=value>" + par + "</font>" + "&lt;/" + par + "&gt;<br>");
        }
        else
        {
          indent = indent + "  ";
          // In the enum case writeObj runs once before the items. Its objStore lines are copied
          // into both items and cleared after the second, so the two items are identical.
          writeObj(ret, indent, false, RetIsObj1, null, paramNs, refId, nestlevl);

          output.addElement(indent + "&lt;" + par + "&gt;");

          for (int i = 0; i < this.objStore.size(); i++)
          {
            output.addElement(this.objStore.elementAt(i));
          }
          output.addElement("&lt;/" + par + "&gt;<br>");
          output.addElement(indent + "&lt;" + par + "&gt;");

          for (int i = 0; i < this.objStore.size(); i++)
          {
            output.addElement(this.objStore.elementAt(i));
          }
          output.addElement("&lt;/" + par + "&gt;<br>");
          this.objStore.removeAllElements();
        }
      }
      else
      {
        output.addElement(indent + "  " + "&lt;string&gt<font class=value>string</font>&lt;/string&gt<br>");
        output.addElement(indent + "  " + "&lt;string&gt<font class=value>string</font>&lt;/string&gt<br>");
      }
    }
    else
    {
      if (ret.get_IsArray())
      {
        ret = Type.GetType(ret.get_Class().getComponentType());
      }

      // Object elements: one writeObj call fills objStore, and its lines are copied into both
      // items. At nestlevl 4 or more, two xsi:nil items are written instead.
      if (nestlevl < 4)
      {
        output.addElement(indent + "  " + "&lt;" + par);
        writeObj(ret, indent + "   ", false, RetIsObj1, null, paramNs, refId, nestlevl);

        for (int i = 0; i < this.objStore.size(); i++)
        {
          output.addElement(this.objStore.elementAt(i));
        }
        output.addElement(indent + "  " + "&lt;/" + par + "&gt" + "<br>");
        output.addElement(indent + "  " + "&lt;" + par);
        for (int i = 0; i < this.objStore.size(); i++)
        {
          output.addElement(this.objStore.elementAt(i));
        }
        this.objStore.removeAllElements();
        output.addElement(indent + "  " + "&lt;/" + par + "&gt" + "<br>");
      }
      else
      {
        output.addElement(indent + "  " + "&lt;" + par + " xsi:nil=\"true\" /&gt;" + "<br>");
        output.addElement(indent + "  " + "&lt;" + par + " xsi:nil=\"true\" /&gt;" + "<br>");
      }
    }
  }

  /**
   * Maps a type's full name to the short schema-style name shown in samples. The tests run in
   * order and use substring matches, so array names map to their element type: "System.Int32[]"
   * gives "int".
   */
  private String convert(Type prType)
  {
    String output = "";
    String fName = prType.get_FullName();
    int index = -1;

    if (fName.indexOf("System.Single") != -1)
    {
      output = "float";
    }
    else if (fName.indexOf("System.Int32") != -1)
    {
      output = "int";
    }
    else if (fName.indexOf("System.Double") != -1)
    {
      output = "double";
    }
    else if (fName.indexOf("System.Int64") != -1)
    {
      output = "long";
    }
    else if (fName.indexOf("System.Int16") != -1)
    {
      output = "short";
    }
    else if (fName.indexOf("System.Byte") != -1)
    {
      output = "byte";
    }
    else if (fName.indexOf("System.Boolean") != -1)
    {
      output = "boolean";
    }
    else if (fName.indexOf("System.Char") != -1)
    {
      output = "char";
    }
    else if (fName.indexOf("System.String") != -1)
    {
      output = "string";
    }
    else if (fName.indexOf("System.UInt64") != -1)
    {
      output = "unsignedLong";
    }
    else if (fName.indexOf("System.UInt32") != -1)
    {
      output = "unsignedInt";
    }
    else if (fName.indexOf("System.UInt16") != -1)
    {
      output = "unsignedShort";
    }
    else if (fName.indexOf("System.Decimal") != -1)
    {
      output = "decimal";
    }
    else if (fName.indexOf("System.DateTime") != -1)
    {
      output = "datetime";
    }
    else if (fName.indexOf("java.") == 0)
    {
      output = fName;
    }
    else if ((index = fName.indexOf('L')) == 0)
    {
      String remain = "";
      if (fName.indexOf('[') != -1)
      {
        remain = fName.substring(index + 1, fName.length() - 1);
      }
      else
      {
        remain = fName.substring(index + 1);
      }
      output = remain;
    }
    else if ((index = fName.lastIndexOf('.')) != -1)
    {
      String remain = fName.substring(index + 1);
      int bIndex = remain.indexOf('[');
      if (bIndex != -1)
      {
        remain = remain.substring(0, bIndex);
      }
      output = remain;
    }
    else
    {
      index = fName.indexOf('[');
      if (index != -1)
      {
        output = fName.substring(0, index);
      }
      else
      {
        output = fName;
      }
    }
    return output;
  }

  /**
   * Writes the body of a sample element for type ret into objStore, never into output. The caller
   * has already written an unclosed start tag such as "&lt;name". This method first adds any
   * attribute-style members and then closes that tag. If hasElementAtt ends up true, the tag is
   * left open, fields are written as attributes, and the caller must close it with " /&gt;".
   * nestlevl counts recursion depth; nested user types past level 3 become nil placeholders, which
   * keeps self-referencing types from recursing without end.
   */
  private void writeObj(Type ret, String indent, boolean isEnum, boolean RetIsObj, String namee, String helperNamesp, int refId, int nestlevl)
  {
    // nestlevl is a local copy that each recursive call raises by one. The depth tests below,
    // greater than 2 or 3, turn deep members into nil or empty elements.
    nestlevl++;
    // hasElementAtt is cleared first so a value left by an earlier writeObj call does not carry
    // over to this element.
    hasElementAtt = false;
    String paramFullName = ret.get_FullName();
    boolean isError = false;
    // XmlTypeAttribute is matched by class-name suffix and then cast. A namespace that differs
    // from helperNamesp clears isTypeAttributeValid, which makes each member below carry
    // xmlns=fieldNs, and it becomes the namespace handed to nested types.
    Object[] attributes = ret.GetCustomAttributes(false);
    boolean isTypeAttributeValid = true;

    for (int i = 0; i < attributes.length; i++)
    {
      if (attributes[i].getClass().getName().endsWith("XmlTypeAttribute"))
      {
        String fns = ((XmlTypeAttribute)attributes[i]).get_Namespace();
        if ((fns != null) && (!fns.equals(helperNamesp)))
        {
          isTypeAttributeValid = false;
          helperNamesp = fns;
        }
      }
    }

    // DataSet: the start tag is closed, with xmlns when the POST flag is set, and writeDataSet
    // writes the schema and xml placeholders. No fields are walked.
    if (ret.get_Class().equals(class$system$Data$DataSet != null ? class$system$Data$DataSet : (class$system$Data$DataSet = classForName("system.Data.DataSet"))))
    {
      if (ishttpPostElementAtt)
        objStore.addElement(" xmlns=\"" + serviceNamespace + "\"&gt;<br>");
      else {
        objStore.addElement("&gt;<br>");
      }
      writeDataSet(paramFullName, indent);
      return;
    }
    // XmlNode, XmlDocument and XmlElement skip this block and reach the end of the method, where
    // an "xml" placeholder is written.
    if ((!ret.get_Class().equals(class$system$Xml$XmlNode != null ? class$system$Xml$XmlNode : (class$system$Xml$XmlNode = classForName("system.Xml.XmlNode")))) && (!ret.get_Class().equals(class$system$Xml$XmlDocument != null ? class$system$Xml$XmlDocument : (class$system$Xml$XmlDocument = classForName("system.Xml.XmlDocument")))) && (!ret.get_Class().equals(class$system$Xml$XmlElement != null ? class$system$Xml$XmlElement : (class$system$Xml$XmlElement = classForName("system.Xml.XmlElement")))))
    {
      // For collections the element type is the return type of "get_Item_inet". Two sample items
      // are written, each opened as "&lt;TypeName" and closed by the nested writeObj.
      if (Type.GetType("System.Collections.ICollection,mscorlib", null).IsAssignableFrom(ret))
      {
        objStore.addElement("&gt;<br>");

        Type collRet = ret.GetMethod("get_Item_inet").get_ReturnType();

        String collTypeName = collRet.get_Name();
        objStore.addElement(indent + "&lt;" + collTypeName);
        writeObj(collRet, indent + "  ", false, false, null, helperNamesp, id, nestlevl);
        objStore.addElement(indent + "&lt;/" + collTypeName + "&gt;<br>");
        objStore.addElement(indent + "&lt;" + collTypeName);
        writeObj(collRet, indent + "  ", false, false, null, helperNamesp, id, nestlevl);
        objStore.addElement(indent + "&lt;/" + collTypeName + "&gt;<br>");
        return;
      }

      // Ordinary classes are written in three passes: attribute-style properties onto the open
      // start tag, then fields, then properties as child elements. Enums take the else branch
      // further down.
      if (!ret.get_IsEnum())
      {
        try
        {
          PropertyInfo[] pinfo = ret.GetProperties();

          boolean hasXmlAttributeProp = false;

          for (int i = 0; i < pinfo.length; i++)
          {
            Object[] attributesProp = pinfo[i].GetCustomAttributes(false);
            // Each member's attributes are scanned in order, and the scan stops at the first
            // XmlIgnoreAttribute or XmlElementAttribute, so an XmlAttributeAttribute listed after
            // either is not reached.
            for (int k = 0; k < attributesProp.length; k++)
            {
              String className = attributesProp[k].getClass().getName();

              if (className.endsWith("XmlIgnoreAttribute"))
              {
                break;
              }

              if (className.endsWith("XmlElementAttribute"))
              {
                break;
              }

              if (className.endsWith("XmlAttributeAttribute"))
              {
                XmlAttributeAttribute xmlAttri = (XmlAttributeAttribute)attributesProp[k];

                String attName = xmlAttri.get_AttributeName();
                String attType = xmlAttri.get_DataType();

                // An attribute named "type" is shown as a qualified name: its type becomes
                // "q1:QName", and hasXmlAttributeProp makes the start tag declare xmlns:q1.
                if (attName.equals("type"))
                {
                  hasXmlAttributeProp = true;
                  attType = "q1:QName";
                }

                // An XmlAttributeAttribute with no DataType writes nothing. The "type" case above
                // always has a type by this point.
                if (attType == null)
                {
                  break;
                }

                // attName "id" with DataType "int" appends id="int" to the open start tag.
                objStore.addElement(" " + attName + "=\"<font class=value>" + attType + "</font>\"");
              }
            }
          }

          FieldInfo[] finfo = ret.GetFields();

          for (int i = 0; i < finfo.length; i++)
          {
            Object[] attributesField = finfo[i].GetCustomAttributes(false);
            for (int k = 0; k < attributesField.length; k++)
            {
              String className = attributesField[k].getClass().getName();

              if (className.endsWith("XmlIgnoreAttribute"))
              {
                break;
              }
              if (className.endsWith("XmlElementAttribute"))
              {
                break;
              }
              // An XmlAttributeAttribute on any field sets hasElementAtt even when its DataType is
              // null. That keeps the start tag open, so the field pass below writes
              // attribute-style fields inside it.
              if (className.endsWith("XmlAttributeAttribute"))
              {
                hasElementAtt = true;
                XmlAttributeAttribute xmlAttri = (XmlAttributeAttribute)attributesField[k];
                String attName = xmlAttri.get_AttributeName();

                if (xmlAttri.get_DataType() == null)
                {
                  break;
                }

                if (attName.equals("type"))
                {
                  hasXmlAttributeProp = true;
                }
              }
            }
          }

          // Closing the start tag. With a "type" attribute member it declares q1 as helperNamesp +
          // "SampleNamespace" and closes. With no attribute fields it closes plainly, adding
          // xmlns=serviceNamespace once for POST and clearing that flag. With attribute fields it
          // stays open for the caller.
          if (hasXmlAttributeProp)
          {
            objStore.addElement(" xmlns:q1=\"" + helperNamesp + "SampleNamespace\"&gt" + "<br>");
          }
          else if (!hasElementAtt)
          {
            if (ishttpPostElementAtt)
            {
              objStore.addElement(" xmlns=\"" + serviceNamespace + "\"&gt;<br>");
              ishttpPostElementAtt = false;
            }
            else {
              objStore.addElement("&gt;<br>");
            }
          }

          // Second pass over fields: each non-static field becomes a child element or, while
          // hasElementAtt is set, an attribute, depending on its type.
          finfo = ret.GetFields();

          for (int j = 0; j < finfo.length; j++)
          {
            if (!finfo[j].get_IsStatic())
            {
              String fieldName = finfo[j].get_Name();
              Type helpField = finfo[j].get_FieldType();
              boolean isSkipField = false;
              Object[] attributesField = finfo[j].GetCustomAttributes(false);
              String fieldNs = helperNamesp;

              // The attribute scan stops at the first XmlElementAttribute or XmlIgnoreAttribute;
              // an ignored field is skipped entirely.
              for (int z = 0; z < attributesField.length; z++)
              {
                String className = attributesField[z].getClass().getName();

                if (className.endsWith("XmlElementAttribute"))
                {
                  XmlElementAttribute xmlAttri = (XmlElementAttribute)attributesField[z];
                  String attName = xmlAttri.get_ElementName();
                  // A custom element name applies only in literal output. The namespace is
                  // recorded when it differs from helperNamesp and is written when
                  // isTypeAttributeValid is false.
                  if ((attName != null) && (((!isBinding) && (!isEncoded)) || (!isSoap)))
                  {
                    fieldName = attName;
                  }

                  String ns = xmlAttri.get_Namespace();
                  if ((ns != null) && (!ns.equals(helperNamesp)))
                  {
                    fieldNs = ns;
                  }
                  break;
                }

                if (className.endsWith("XmlAttributeAttribute"))
                {
                  hasElementAtt = true;
                }

                if (className.endsWith("XmlIgnoreAttribute"))
                {
                  isSkipField = true;
                  break;
                }
              }

              if (isSkipField)
              {
                continue;
              }

              // opAtt is the name from convert, such as "int" or "datetime". Branches are tried in
              // order: primitive, datetime, decimal, DataSet, string, enum, Object, array, inside
              // a collection, collection, user type, and any other library type.
              String opAtt = convert(helpField);
              if (helpField.get_IsPrimitive())
              {
                // The recurring test ((!isBinding && !isEncoded) || !isSoap) means literal output:
                // every HTTP sample, plus SOAP samples that are neither binding nor encoded. Its
                // false side writes xsi:type attributes.
                if (((!isBinding) && (!isEncoded)) || (!isSoap))
                {
                  if (isTypeAttributeValid)
                  {
                    // Inside an open start tag the field becomes an attribute such as count="int";
                    // otherwise it is a child element whose placeholder value is the type.
                    if (hasElementAtt) {
                      objStore.addElement(" " + fieldName + "=\"<font class=value>" + opAtt + "</font>\"");
                    }
                    else
                    {
                      objStore.addElement(indent + "&lt;" + fieldName + "&gt;<font class=value>" + opAtt + "</font>&lt;/" + fieldName + "&gt;<br>");
                    }
                  }
                  else
                  {
                    objStore.addElement(indent + "&lt;" + fieldName + " xmlns=\"" + fieldNs + "\"&gt;<font class=value>" + opAtt + "</font>&lt;/" + fieldName + "&gt;<br>");
                  }
                }
                else
                {
                  objStore.addElement(indent + "&lt;" + fieldName + " xsi:type=\"xsd:" + opAtt + "\"&gt;<font class=value>" + opAtt + "</font>&lt;/" + fieldName + "&gt;<br>");
                }
              }
              else if (opAtt.equals("datetime"))
              {
                if (((!isBinding) && (!isEncoded)) || (!isSoap))
                {
                  if (isTypeAttributeValid)
                  {
                    if (hasElementAtt) {
                      objStore.addElement(" " + fieldName + "=\"<font class=value>dateTime</font>\"");
                    }
                    else
                    {
                      objStore.addElement(indent + "&lt;" + fieldName + "&gt;<font class=value>dateTime</font>&lt;/" + fieldName + "&gt;<br>");
                    }
                  }
                  else
                  {
                    objStore.addElement(indent + "&lt;" + fieldName + " xmlns=\"" + fieldNs + "\"&gt;<font class=value>dateTime</font>&lt;/" + fieldName + "&gt;<br>");
                  }
                }
                else
                {
                  objStore.addElement(indent + "&lt;" + fieldName + " xsi:type=\"xsd:dateTime\"&gt;<font class=value>dateTime</font>&lt;/" + fieldName + "&gt;<br>");
                }
              }
              else if (opAtt.equals("decimal"))
              {
                if (((!isBinding) && (!isEncoded)) || (!isSoap))
                {
                  if (isTypeAttributeValid)
                  {
                    if (hasElementAtt) {
                      objStore.addElement(" " + fieldName + "=\"<font class=value>decimal</font>\"");
                    }
                    else
                    {
                      objStore.addElement(indent + "&lt;" + fieldName + "&gt;<font class=value>decimal</font>&lt;/" + fieldName + "&gt;<br>");
                    }
                  }
                  else
                  {
                    objStore.addElement(indent + "&lt;" + fieldName + " xmlns=\"" + fieldNs + "\"&gt;<font class=value>decimal</font>&lt;/" + fieldName + "&gt;<br>");
                  }
                }
                else
                {
                  objStore.addElement(indent + "&lt;" + fieldName + " xsi:type=\"xsd:decimal\"&gt;<font class=value>decimal</font>&lt;/" + fieldName + "&gt;<br>");
                }
              }
              else if (opAtt.equals("System.Data.DataSet"))
              {
                if (((!isBinding) && (!isEncoded)) || (!isSoap))
                {
                  if (isTypeAttributeValid)
                  {
                    // DataSet fields show a schema element and an "xml" placeholder. In SOAP the
                    // schema uses the xsd: prefix; in the HTTP samples it carries an explicit XML
                    // Schema namespace.
                    if (!isSoap)
                    {
                      objStore.addElement(indent + "&lt;" + fieldName + "&gt;<br>" + indent + "   " + "&lt;schema xmlns=\"http://www.w3.org/2001/XMLSchema\"&gt;<font class=value>schema</font>&lt;/schema&gt;<font class=value>xml</font>&lt;/" + fieldName + "&gt;<br>");
                    }
                    else
                    {
                      objStore.addElement(indent + "&lt;" + fieldName + "&gt;<br>" + indent + "   " + "&lt;xsd:schema&gt;<font class=value>schema</font>&lt;/xsd:schema&gt;<font class=value>xml</font>&lt;/" + fieldName + "&gt;<br>");
                    }
                  }
                  else
                  {
                    objStore.addElement(indent + "&lt;" + fieldName + " xmlns=\"" + fieldNs + "\"&gt;<font class=value>schema</font>&lt;/" + fieldName + "&gt;<br>");
                  }
                }
                else
                {
                  objStore.addElement(indent + "&lt;" + fieldName + " xsi:type=\"xsd:schema\"&gt;<font class=value>schema</font>&lt;/" + fieldName + "&gt;<br>");
                }
              }
              else if (opAtt.equalsIgnoreCase("string"))
              {
                if (((!isBinding) && (!isEncoded)) || (!isSoap))
                {
                  if (isTypeAttributeValid)
                  {
                    if (hasElementAtt) {
                      objStore.addElement(" " + fieldName + "=\"<font class=value>string</font>\"");
                    }
                    else
                    {
                      objStore.addElement(indent + "&lt;" + fieldName + "&gt;<font class=value>string</font>&lt;/" + fieldName + "&gt;<br>");
                    }
                  }
                  else
                  {
                    objStore.addElement(indent + "&lt;" + fieldName + " xmlns=\"" + fieldNs + "\"&gt;<font class=value>string</font>&lt;/" + fieldName + "&gt;<br>");
                  }
                }
                else
                {
                  objStore.addElement(indent + "&lt;" + fieldName + " xsi:type=\"xsd:string\"&gt;<font class=value>string</font>&lt;/" + fieldName + "&gt;<br>");
                }
              }
              else if (helpField.get_IsEnum())
              {
                // Enum fields: writeObj, called with a null namee, writes the "A or B" value list
                // between the tags written here. Encoded output adds xsi:type types:EnumName.
                if (((!isBinding) && (!isEncoded)) || (!isSoap))
                {
                  if (isTypeAttributeValid)
                  {
                    objStore.addElement(indent + "&lt;" + fieldName + "&gt");
                  }
                  else
                  {
                    objStore.addElement(indent + "&lt;" + fieldName + " xmlns=\"" + fieldNs + "\"&gt");
                  }

                  writeObj(helpField, indent + "  ", true, RetIsObj, null, fieldNs, refId, nestlevl);

                  objStore.addElement("&lt;/" + fieldName + "&gt<br>");
                }
                else
                {
                  objStore.addElement(indent + "&lt;" + fieldName + " xsi:type=\"types:" + helpField.get_Name() + "\"&gt;");

                  writeObj(helpField, indent + "  ", true, RetIsObj, null, fieldNs, refId, nestlevl);

                  objStore.addElement("&lt;/" + fieldName + "&gt<br>");
                }
              }
              else if (opAtt.equalsIgnoreCase("system.object"))
              {
                if (((!isBinding) && (!isEncoded)) || (!isSoap))
                {
                  objStore.addElement(indent + "&lt;" + fieldName + " /&gt;<br>");
                }
                else
                {
                  objStore.addElement(indent + "&lt;" + fieldName + " xsi:type=\"<font class=value>type</font>\" /&gt;<br>");
                }
              }
              else if (helpField.get_IsArray())
              {
                String paramFullName2 = helpField.get_FullName();

                // An array needs child content, so a start tag left open for attribute fields is
                // closed here and hasElementAtt cleared. Later fields without their own
                // XmlAttributeAttribute then become child elements.
                if (hasElementAtt)
                {
                  objStore.addElement("&gt;<br>");
                  hasElementAtt = false;
                }
                // In SOAP, arrays more than two levels deep become a nil element. When isBinding
                // or isEncoded is set and that depth test does not apply, nothing is written for
                // the array.
                if ((isSoap) && (nestlevl > 2))
                {
                  objStore.addElement(indent + "  " + "&lt;" + fieldName + " xsi:nil=\"true\" /&gt;<br>");
                }
                else if ((!isBinding) && (!isEncoded))
                {
                  // index2 counts the '[' in the full name, which is the rank that converttypeSub
                  // expands with two items per rank.
                  int index2 = 0;

                  for (int x = 0; x < paramFullName2.length(); x++)
                  {
                    if (paramFullName2.charAt(x) == '[')
                    {
                      index2++;
                    }
                  }

                  if (isTypeAttributeValid)
                  {
                    objStore.addElement(indent + "&lt;" + fieldName + "&gt;<br>");
                  }
                  else
                  {
                    objStore.addElement(indent + "&lt;" + fieldName + " xmlns=\"" + fieldNs + "\"&gt;<br>");
                  }

                  converttypeSub(helpField, index2, indent, false, convert(helpField), false, fieldNs, id, nestlevl);

                  objStore.addElement(indent + "&lt;/" + fieldName + "&gt;<br>");
                }
              }
              else if (isCollection)
              {
                if (nestlevl > 3)
                {
                  if (!Type.GetType("System.Collections.ICollection,mscorlib", null).IsAssignableFrom(helpField))
                  {
                    objStore.addElement(indent + "&lt;" + fieldName + "/&gt<br>");
                  }
                  else
                  {
                    objStore.addElement(indent + "&lt;" + fieldName + "/&gt<br>");
                    objStore.addElement(indent + "&lt;" + fieldName + "/&gt<br>");
                  }
                }
              }
              else if (Type.GetType("System.Collections.ICollection,mscorlib", null).IsAssignableFrom(helpField))
              {
                if (!isCollection)
                {
                  isCollection = true;
                  writeCollection(indent, helpField, fieldName, fieldNs, objStore, nestlevl);
                  isCollection = false;
                }
              }
              else if ((opAtt.indexOf("System.") == -1) && (opAtt.indexOf("java.") == -1))
              {
                if (((!isBinding) && (!isEncoded)) || (!isSoap))
                {
                  if (nestlevl > 3)
                  {
                    isError = true;
                  }
                  if (!isError)
                  {
                    if (isTypeAttributeValid)
                    {
                      objStore.addElement(indent + "&lt;" + fieldName);
                    }
                    else
                    {
                      objStore.addElement(indent + "&lt;" + fieldName + " xmlns=\"" + fieldNs + "\"");
                    }

                    writeObj(helpField, indent + "  ", true, RetIsObj, null, fieldNs, refId, nestlevl);
                  }

                  if (isError) {
                    if (isSoap)
                    {
                      objStore.addElement(indent + "&lt;" + fieldName + " xsi:nil=\"true\" &gt" + "<br>");
                    }
                    else
                    {
                      objStore.addElement(indent + "&lt;" + fieldName + " d5p1:nil=\"true\" xmlns:d5p1=\"http://www.w3.org/2001/XMLSchema-instance\" &gt" + "<br>");
                    }
                    isError = false;
                  }
                  objStore.addElement(indent + "&lt;/" + fieldName + "&gt" + "<br>");
                }
                else
                {
                  if (nestlevl > 3)
                  {
                    isError = true;
                  }
                  if (!isError) {
                    objStore.addElement(indent + "&lt;" + fieldName + " href=\"#id" + refId + "\" /&gt" + "<br>");
                    storeEncodedType.addElement(helpField);
                    ids.addElement(new Integer(refId));
                    refId++;
                    id += 1;
                  }

                  // Past depth 3 the encoded form is an element with xsi:null="1".
                  if (isError)
                  {
                    objStore.addElement(indent + "&lt;" + fieldName + " xsi:null=\"1\"/&gt" + "<br>");
                  }
                }
              }
              else
              {
                // Other library types show their lowercased last segment, so "java.lang.Integer"
                // shows "integer".
                String notwoindie = opAtt.toLowerCase();

                if (notwoindie.indexOf('.') != -1)
                  notwoindie = notwoindie.substring(notwoindie.lastIndexOf('.') + 1);
                objStore.addElement(indent + "&lt;" + fieldName + "&gt" + "<font class=value>" + notwoindie + "</font>");
                objStore.addElement("&lt;/" + fieldName + "&gt" + "<br>");
              }
            }
          }

          // Third pass: properties become child elements. Properties with XmlAttributeAttribute
          // were written as attributes in the first pass and those with XmlIgnoreAttribute are
          // hidden, so both are skipped.
          pinfo = ret.GetProperties();
          PropertyInfo prop;
          for (int i1 = 0; i1 < pinfo.length; i1++)
          {
            prop = pinfo[i1];

            if (prop == null)
            {
              continue;
            }

            String pName = prop.get_Name();
            Type pRet = prop.get_PropertyType();

            String opAtt = convert(pRet);
            String propNs = helperNamesp;
            Object[] attributes1 = pinfo[i1].GetCustomAttributes(false);
            boolean isattributeblemember = false;
            // This scan, unlike the field scan, keeps going after an XmlElementAttribute, so a
            // later XmlAttributeAttribute or XmlIgnoreAttribute still skips the property.
            for (int z = 0; z < attributes1.length; z++)
            {
              String className = attributes1[z].getClass().getName();

              if (className.endsWith("XmlElementAttribute"))
              {
                XmlElementAttribute xmlAttri = (XmlElementAttribute)attributes1[z];
                String attName = xmlAttri.get_ElementName();
                if ((attName != null) && (((!isBinding) && (!isEncoded)) || (!isSoap)))
                {
                  pName = attName;
                }
                String ns = xmlAttri.get_Namespace();
                if ((ns != null) && (!ns.equals(helperNamesp)))
                {
                  propNs = ns;
                }
              }

              if ((className.endsWith("XmlAttributeAttribute")) || (className.endsWith("XmlIgnoreAttribute")))
              {
                isattributeblemember = true;
                break;
              }
            }

            if (isattributeblemember) {
              continue;
            }
            // Properties follow the field rules, minus the attribute form and the datetime,
            // decimal and DataSet cases. Any other non-array, non-enum type recurses in literal
            // output or becomes an href in encoded output.
            if (pRet.get_IsPrimitive())
            {
              if (((!isBinding) && (!isEncoded)) || (!isSoap))
              {
                if (isTypeAttributeValid)
                {
                  objStore.addElement(indent + "&lt;" + pName + "&gt;<font class=value>" + opAtt + "</font>&lt;/" + pName + "&gt;<br>");
                }
                else
                {
                  objStore.addElement(indent + "&lt;" + pName + " xmlns=\"" + propNs + "&gt;<font class=value>" + opAtt + "</font>&lt;/" + pName + "&gt;<br>");
                }
              }
              else
              {
                objStore.addElement(indent + "&lt;" + pName + " xsi:type=\"xsd:" + opAtt + "\"&gt;<font class=value>" + opAtt + "</font>&lt;/" + pName + "&gt;<br>");
              }
            }
            else if (opAtt.equalsIgnoreCase("string"))
            {
              if (((!isBinding) && (!isEncoded)) || (!isSoap))
              {
                if (isTypeAttributeValid)
                {
                  objStore.addElement(indent + "&lt;" + pName + "&gt;<font class=value>string</font>&lt;/" + pName + "&gt;<br>");
                }
                else
                {
                  objStore.addElement(indent + "&lt;" + pName + " xmlns=\"" + propNs + "&gt;<font class=value>string</font>&lt;/" + pName + "&gt;<br>");
                }
              }
              else
              {
                objStore.addElement(indent + "&lt;" + pName + " xsi:type=\"xsd:string\"&gt;<font class=value>string</font>&lt;/" + pName + "&gt;<br>");
              }
            }
            else if (opAtt.equalsIgnoreCase("system.object"))
            {
              if (((!isBinding) && (!isEncoded)) || (!isSoap))
              {
                objStore.addElement(indent + "&lt;" + pName + " /&gt;<br>");
              }
              else
              {
                objStore.addElement(indent + "&lt;" + pName + " xsi:type=\"<font class=value>type</font>\" /&gt;<br>");
              }
            }
            else if (pRet.get_IsArray())
            {
              String paramFullName2 = pRet.get_FullName();
              if ((!isBinding) && (!isEncoded))
              {
                int index2 = 0;

                for (int x = 0; x < paramFullName2.length(); x++)
                {
                  if (paramFullName2.charAt(x) == '[')
                  {
                    index2++;
                  }
                }

                if (isTypeAttributeValid)
                {
                  objStore.addElement(indent + "&lt;" + pName + "&gt;<br>");
                }
                else
                {
                  objStore.addElement(indent + "&lt;" + pName + " xmlns=\"" + propNs + "\"&gt;<br>");
                }

                converttypeSub(pRet, index2, indent, false, opAtt, false, propNs, id, nestlevl);

                objStore.addElement(indent + "&lt;/" + pName + "&gt;<br>");
              }
            }
            else if (isCollection)
            {
              if (nestlevl > 3)
              {
                if (!Type.GetType("System.Collections.ICollection,mscorlib", null).IsAssignableFrom(pRet))
                {
                  objStore.addElement(indent + "&lt;" + pName + "/&gt<br>");
                }
                else
                {
                  objStore.addElement(indent + "&lt;" + pName + "/&gt<br>");
                  objStore.addElement(indent + "&lt;" + pName + "/&gt<br>");
                }
              }
            }
            else if (Type.GetType("System.Collections.ICollection,mscorlib", null).IsAssignableFrom(pRet))
            {
              if (!isCollection)
              {
                isCollection = true;
                writeCollection(indent, pRet, pName, propNs, objStore, nestlevl);
                isCollection = false;
              }
            }
            else if (pRet.get_IsEnum())
            {
              if (((!isBinding) && (!isEncoded)) || (!isSoap))
              {
                if (isTypeAttributeValid)
                {
                  objStore.addElement(indent + "&lt;" + pName + "&gt");
                }
                else
                {
                  objStore.addElement(indent + "&lt;" + pName + " xmlns=\"" + propNs + "\"&gt");
                }

                writeObj(pRet, indent + "  ", true, RetIsObj, null, propNs, refId, nestlevl);

                objStore.addElement("&lt;/" + pName + "&gt<br>");
              }
              else
              {
                objStore.addElement(indent + "&lt;" + pName + " xsi:type=\"types:" + pRet.get_Name() + "\"&gt");

                writeObj(pRet, indent + "  ", true, RetIsObj, null, propNs, refId, nestlevl);

                objStore.addElement("&lt;/" + pName + "&gt<br>");
              }
            }
            else if (((!isBinding) && (!isEncoded)) || (!isSoap))
            {
              if (nestlevl > 3)
              {
                isError = true;
              }
              if (!isError)
              {
                if (isTypeAttributeValid)
                {
                  objStore.addElement(indent + "&lt;" + pName);
                }
                else
                {
                  objStore.addElement(indent + "&lt;" + pName + " xmlns=\"" + propNs + "\"");
                }

                writeObj(pRet, indent + "  ", true, RetIsObj, null, propNs, refId, nestlevl);
              }

              if (isError)
              {
                if (isSoap)
                {
                  objStore.addElement(indent + "&lt;" + pName + " xsi:nil=\"true\" &gt" + "<br>");
                }
                else
                {
                  objStore.addElement(indent + "&lt;" + pName + " d5p1:nil=\"true\" xmlns:d5p1=\"http://www.w3.org/2001/XMLSchema-instance\" &gt" + "<br>");
                }
                isError = false;
              }
              objStore.addElement(indent + "&lt;/" + pName + "&gt" + "<br>");
            }
            else
            {
              if (nestlevl > 3)
              {
                isError = true;
              }
              if (!isError) {
                objStore.addElement(indent + "&lt;" + pName + " href=\"#id" + refId + "\" /&gt" + "<br>");
                storeEncodedType.addElement(pRet);
                ids.addElement(new Integer(refId));
                refId++;
                id += 1;
              }
              if (isError)
              {
                objStore.addElement(indent + "&lt;" + pName + " xsi:null=\"1\"/&gt" + "<br>");
              }
            }
          }
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
      }
      else
      {
        Field[] finfo = ret.get_Class().getFields();
        Field[] suFie = ret.get_Class().getSuperclass().getFields();
        int index = finfo.length;
        int supfield = suFie.length;

        String allenm = "";
        String shortName = paramFullName;
        if (shortName.indexOf('.') != -1)
        {
          shortName = shortName.substring(shortName.lastIndexOf('.') + 1);
        }

        for (int z = 0; z < index - supfield; z++)
        {
          if (z == 0)
          {
            allenm = "<font class=value>" + finfo[z].getName() + "</font>";
          }
          else {
            allenm = allenm + " or <font class=value>" + finfo[z].getName() + "</font>";
          }
        }

        // With namee set, the whole element is written here, typed with xsi:type for encoded
        // output. Without it, an empty fragment precedes the list and the caller writes the tags.
        if (namee != null)
        {
          objStore.addElement(indent + "&lt;" + namee);

          if ((isBinding) || (isEncoded))
          {
            if (isDefaultBindingNamespace)
            {
              objStore.addElement(" xsi:type=\"types:" + shortName + "\"");
            }
            else
            {
              objStore.addElement(" xmlns:s0=\"" + serviceNamespace + "encodedTypes\"" + " xsi:type=\"s0:" + shortName + "\"");
            }
          }

          objStore.addElement("&gt");
        }
        else
        {
          objStore.addElement("");
        }

        objStore.addElement(allenm);

        if (namee != null)
        {
          objStore.addElement("&lt;/" + namee + "&gt<br>");
        }
      }

      // Encoded SOAP elements get their closing tag here. The prefix follows isBinding,
      // isDefaultBindingNamespace and isServicePoint, and a q-numbered close advances
      // qNamespaceIndex.
      if (((isBinding) || (isEncoded)) && (isSoap))
      {
        // indent must be at least 3 characters long here. The closing tag sits 3 columns left of the
        // member indent, so "      " becomes "   ".
        String closeIndent = indent.substring(0, indent.length() - 3);
        if (!ret.get_IsEnum())
        {
          if (isBinding)
          {
            if (isDefaultBindingNamespace)
            {
              if (!isServicePoint)
              {
                objStore.addElement(closeIndent + " &lt;/types:" + ret.get_Name() + "&gt<br>");
              }
              else
              {
                objStore.addElement(closeIndent + " &lt;/tns:" + ret.get_Name() + "&gt<br>");
              }
            }
            else
            {
              objStore.addElement(closeIndent + " &lt;/q" + qNamespaceIndex + ":" + ret.get_Name() + "&gt<br>");
              qNamespaceIndex++;
            }
          } else if (!isServicePoint)
          {
            objStore.addElement(closeIndent + " &lt;/types:" + ret.get_Name() + "&gt<br>");
          }
          else
          {
            objStore.addElement(closeIndent + " &lt;/tns:" + ret.get_Name() + "&gt<br>");
          }
        }
      }
      return;
    }

    // XmlNode types: the start tag is closed, and writeXmlNode adds the "xml" placeholder.
    if (ishttpPostElementAtt)
      objStore.addElement(" xmlns=\"" + serviceNamespace + "\"&gt;<br>");
    else
      objStore.addElement("&gt;<br>");
    writeXmlNode(paramFullName, indent);
  }

  /**
   * Writes two sample items named parName into obj. Each is opened as "&lt;parName" and closed by
   * writeObj on the type returned by "get_Item_inet". nestlevl is raised once and restored before
   * the second item, so both items start at the same depth.
   */
  private void writeCollection(String indent, Type ret, String parName, String paramNs, Vector obj, int nestlevl)
  {
    nestlevl++;
    Type collRet = ret.GetMethod("get_Item_inet").get_ReturnType();

    int noOfIds = nestlevl;

    obj.addElement(indent + "&lt;" + parName);
    writeObj(collRet, indent + "  ", false, false, null, paramNs, id, nestlevl);

    obj.addElement(indent + "&lt;/" + parName + "&gt;<br>");

    nestlevl = noOfIds;
    obj.addElement(indent + "&lt;" + parName);
    writeObj(collRet, indent + "  ", false, false, null, paramNs, id, nestlevl);

    obj.addElement(indent + "&lt;/" + parName + "&gt;<br>");
  }

  /**
   * Returns the value list used by enum samples, such as "A or B", with each name wrapped as a
   * placeholder. An enum with no public fields beyond its superclass's gives an empty string.
   */
  private String readEnum(Type param)
  {
    Field[] finfo = param.get_Class().getFields();
    Field[] suFie = param.get_Class().getSuperclass().getFields();
    int index = finfo.length;
    int supfield = suFie.length;

    String allenm = "";

    for (int z = 0; z < index - supfield; z++)
    {
      if (z == 0)
      {
        allenm = "<font class=value>" + finfo[z].getName() + "</font>";
      }
      else
      {
        allenm = allenm + " or <font class=value>" + finfo[z].getName() + "</font>";
      }
    }

    return allenm;
  }

  /**
   * Writes a DataSet body into objStore: a schema placeholder followed by an "xml" placeholder.
   * SOAP samples use the xsd: prefix; HTTP samples use an explicit XML Schema namespace.
   */
  private void writeDataSet(String name, String indent)
  {
    if (isSoap)
    {
      objStore.addElement(indent + "&lt;xsd:schema&gt" + "<font class=value>" + "schema" + "</font>" + "&lt;/xsd:schema&gt" + "<font class=value>" + "xml" + "</font>" + " <br>");
    }
    else
    {
      objStore.addElement(indent + "&lt;schema xmlns=\"" + "http://www.w3.org/2001/XMLSchema" + "\"&gt" + "<font class=value>" + "schema" + "</font>" + "&lt;/schema&gt" + "<font class=value>" + "xml" + "</font>" + " <br>");
    }
  }

  /**
   * The placeholder is indented three spaces past the member indent.
   */
  private void writeXmlNode(String name, String indent)
  {
    indent = indent + "   ";
    objStore.addElement(indent + "<font class=value>" + "xml" + "</font>" + " <br>");
  }

  /**
   * Returns the page fragments in order, or null if the constructor failed before writeBrowser
   * created the vector.
   */
  public Vector get_V()
  {
    return output;
  }

  /**
   * Enums, primitives, full names ending with an arrayPrimitive suffix such as ".String" or
   * ".DateTime", and names containing an iNetarray entry are not objects; "System.Int32[]"
   * contains "System.Int32". Anything else, such as "App.Order", is an object.
   */
  private boolean isObject(Type ret)
  {
    if ((ret.get_IsEnum()) || (ret.get_IsPrimitive()))
    {
      return false;
    }

    String fName = ret.get_FullName();

    for (int i = 0; i < arrayPrimitive.length; i++)
    {
      if (fName.endsWith(arrayPrimitive[i]))
      {
        return false;
      }
    }

    for (int i = 0; i < iNetarray.length; i++)
    {
      if (fName.indexOf(iNetarray[i]) != -1)
      {
        return false;
      }
    }

    return true;
  }

  /**
   * Writes the multi-ref elements queued in storeEncodedType and ids into objStore.
   */
  private void writeEncoded(int refId)
  {
    // Each recursive writeEncoded call raises refId by one and passes it to writeObj as nestlevl.
    // Types written later in the chain therefore start deeper and reach the depth-3 nil cutoff
    // sooner.
    refId++;

    if (!isRpc)
    {
      // Each handled entry is removed from both vectors and writeEncoded is called again. That
      // call starts at index 0 and also covers types queued by the nested writeObj; when it
      // returns, this loop continues from i + 1 over the shortened vectors.
      for (int i = 0; i < storeEncodedType.size(); i++)
      {
        Type elementType = (Type)storeEncodedType.elementAt(i);
        Object id1 = ids.elementAt(i);

        if (!elementType.get_IsArray())
        {
          String elemName = elementType.get_Name();

          if (isDefaultBindingNamespace)
          {
            if (!isServicePoint)
            {
              // Order queued with id 1 opens &lt;types:Order id="id1" xsi:type="types:Order".
              // writeObj then closes it, writes the members and adds the closing tag.
              objStore.addElement("    &lt;types:" + elemName + " id=\"id" + id1 + "\"" + " xsi:type=\"types:" + elemName + "\"");
            }
            else
            {
              objStore.addElement("    &lt;tns:" + elemName + " id=\"id" + id1 + "\"" + " xsi:type=\"tns:" + elemName + "\"");
            }
          }
          else
          {
            objStore.addElement("    &lt;q" + qNamespaceIndex + ":" + elemName + " id=\"id" + id1 + "\"" + " xsi:type=\"types:" + elemName + "\"" + " xmlns:q" + qNamespaceIndex + "=\"" + serviceNamespace + "encodedTypes\"");
          }

          writeObj(elementType, "      ", false, true, null, namespaceSoap, id, refId);

          storeEncodedType.removeElementAt(i);
          ids.removeElementAt(i);

          writeEncoded(refId);
        }
        else
        {
          // For enum and simple arrays, arrayType shows rank - 1 "[]" pairs and a fixed size of 2,
          // matching the two sample items: rank 1 of int gives "int[2]" and rank 2 gives
          // "int[][2]".
          int rank = elementType.GetArrayRank();
          String brackets = "";

          for (int j = 0; j < rank - 1; j++)
          {
            brackets += "[]";
          }
          String bracketsWidtSize = brackets + "[2]";
          String str = convert(elementType);
          String arrayOarray = str + bracketsWidtSize;

          Type CON_elementType = elementType.GetElementType();

          // Non-primitive element types split into enums and object types; primitive and string
          // arrays take the else branch.
          if ((!CON_elementType.get_IsPrimitive()) && (!elementType.get_Class().equals(class$system$string != null ? class$system$string : (class$system$string = classForName("system.string")))) && (!elementType.get_Class().equals(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")))))
          {
            if (CON_elementType.get_IsEnum())
            {
              storeEncodedType.removeElementAt(i);
              ids.removeElementAt(i);

              CON_elementType.get_Name();
              String allenm = readEnum(CON_elementType);

              objStore.addElement("    &lt;soapenc:Array id=\"id" + id1 + "\"" + " soapenc:arrayType=\"types:" + arrayOarray + "\"&gt;" + "<br>");
              objStore.addElement("      &lt;Item&gt;<font class=value>" + allenm + "</font>&lt;/Item&gt;<br>");
              objStore.addElement("      &lt;Item&gt;<font class=value>" + allenm + "</font>&lt;/Item&gt;<br>");
              objStore.addElement("    &lt;/soapenc:Array&gt;<br>");

              writeEncoded(refId);
            }
            else
            {
              // Object arrays: two Item hrefs point to new ids, and the element type is queued
              // once per id, so each referenced item gets its own element. id 3 gives "#id3" and
              // "#id4" and leaves id at 5.
              if (!isServicePoint)
              {
                objStore.addElement("    &lt;soapenc:Array id=\"#id" + id1 + "\"" + " soapenc:arrayType=\"types:" + str + "\"&gt;" + "<br>");
              }
              else
              {
                objStore.addElement("    &lt;soapenc:Array id=\"#id" + id1 + "\"" + " soapenc:arrayType=\"tns:" + str + "\"&gt;" + "<br>");
              }

              storeEncodedType.removeElementAt(i);
              ids.removeElementAt(i);

              objStore.addElement("      &lt;Item href=\"#id" + id + "\"" + "/&gt;" + "<br>");

              ids.addElement(new Integer(id));
              storeEncodedType.addElement(CON_elementType);
              id += 1;

              objStore.addElement("      &lt;Item href=\"#id" + id + "\"" + "/&gt;" + "<br>");

              ids.addElement(new Integer(id));
              id += 1;
              storeEncodedType.addElement(CON_elementType);

              objStore.addElement("    &lt;/soapenc:Array&gt;<br>");

              writeEncoded(refId);
            }
          }
          else
          {
            CON_elementType.get_Name().toLowerCase();
            objStore.addElement("    &lt;soapenc:Array id=\"id" + id1 + "\"" + " soapenc:arrayType=\"xsd:" + arrayOarray + "\"&gt;" + "<br>");

            storeEncodedType.removeElementAt(i);
            ids.removeElementAt(i);

            objStore.addElement("      &lt;Item&gt;<font class=value>" + str + "</font>&lt;/Item&gt;<br>");
            objStore.addElement("      &lt;Item&gt;<font class=value>" + str + "</font>&lt;/Item&gt;<br>");
            objStore.addElement("    &lt;/soapenc:Array&gt;<br>");

            writeEncoded(refId);
          }
        }
      }
    }
    else
    {
      // The rpc path builds array names from the text of the full name: "App.Order[][]" gives
      // element "App.Order" and rank 2, hence "App.Order[][2]". Its simple-type test checks for a
      // "String" or "string" suffix.
      for (int i = 0; i < storeEncodedType.size(); i++)
      {
        Type elementType = (Type)storeEncodedType.elementAt(i);
        Object id1 = ids.elementAt(i);

        if (!elementType.get_IsArray())
        {
          String elemName = elementType.get_Name();

          if (isDefaultBindingNamespace)
          {
            if (!isServicePoint)
            {
              objStore.addElement("    &lt;types:" + elemName + " id=\"id" + id1 + "\"" + " xsi:type=\"types:" + elemName + "\"");
            }
            else
            {
              objStore.addElement("    &lt;tns:" + elemName + " id=\"id" + id1 + "\"" + " xsi:type=\"tns:" + elemName + "\"");
            }
          }
          else
          {
            objStore.addElement("    &lt;q" + qNamespaceIndex + ":" + elemName + " id=\"id" + id1 + "\"" + " xsi:type=\"types:" + elemName + "\"" + " xmlns:q" + qNamespaceIndex + "=\"" + serviceNamespace + "encodedTypes\"");
          }

          writeObj(elementType, "      ", false, true, null, namespaceSoap, id, refId);

          storeEncodedType.removeElementAt(i);
          ids.removeElementAt(i);

          writeEncoded(refId);
        }
        else
        {
          String fullName = elementType.get_FullName();
          int count = 0;

          int bracketIndex = fullName.indexOf('[');
          String elemName = fullName.substring(0, bracketIndex);
          String brack = fullName.substring(bracketIndex);

          for (int j = 0; j < brack.length(); j++)
          {
            if (brack.charAt(j) == '[')
            {
              count++;
            }
          }

          String brackets = "";
          for (int j = 0; j < count - 1; j++)
          {
            brackets += "[]";
          }
          String bracketsWidtSize = brackets + "[2]";

          String prType = elemName + bracketsWidtSize;

          Type CON_elementType = Type.GetType(elementType.get_Class().getComponentType());

          if ((!CON_elementType.get_IsPrimitive()) && (!fullName.endsWith("String")) && (!fullName.endsWith("string")))
          {
            if (CON_elementType.get_IsEnum())
            {
              storeEncodedType.removeElementAt(i);
              ids.removeElementAt(i);

              String elemLocal = CON_elementType.get_Name();
              String allenm = readEnum(CON_elementType);

              objStore.addElement("    &lt;soapenc:Array id=\"id" + id1 + "\"" + " soapenc:arrayType=\"types:" + elemLocal + bracketsWidtSize + "\"&gt;" + "<br>");
              objStore.addElement("      &lt;Item&gt;<font class=value>" + allenm + "</font>&lt;/Item&gt;<br>");
              objStore.addElement("      &lt;Item&gt;<font class=value>" + allenm + "</font>&lt;/Item&gt;<br>");
              objStore.addElement("    &lt;/soapenc:Array&gt;<br>");

              writeEncoded(refId);
            }
            else
            {
              if (!isServicePoint)
              {
                objStore.addElement("    &lt;soapenc:Array id=\"#id" + id1 + "\"" + " soapenc:arrayType=\"types:" + prType + "\"&gt;" + "<br>");
              }
              else
              {
                objStore.addElement("    &lt;soapenc:Array id=\"#id" + id1 + "\"" + " soapenc:arrayType=\"tns:" + prType + "\"&gt;" + "<br>");
              }

              storeEncodedType.removeElementAt(i);
              ids.removeElementAt(i);

              objStore.addElement("      &lt;Item href=\"#id" + id + "\"" + "/&gt;" + "<br>");

              ids.addElement(new Integer(id));
              storeEncodedType.addElement(CON_elementType);
              id += 1;

              objStore.addElement("      &lt;Item href=\"#id" + id + "\"" + "/&gt;" + "<br>");

              ids.addElement(new Integer(id));
              storeEncodedType.addElement(CON_elementType);
              id += 1;

              objStore.addElement("    &lt;/soapenc:Array&gt;<br>");

              writeEncoded(refId);
            }
          }
          else
          {
            // Simple elements use the lowercased element type name plus the bracket suffix built
            // above.
            String elem = CON_elementType.get_Name().toLowerCase();
            objStore.addElement("    &lt;soapenc:Array id=\"id" + id1 + "\"" + " soapenc:arrayType=\"xsd:" + elem + bracketsWidtSize + "\"&gt;" + "<br>");

            storeEncodedType.removeElementAt(i);
            ids.removeElementAt(i);

            objStore.addElement("      &lt;Item&gt;<font class=value>" + elem + "</font>&lt;/Item&gt;<br>");
            objStore.addElement("      &lt;Item&gt;<font class=value>" + elem + "</font>&lt;/Item&gt;<br>");
            objStore.addElement("    &lt;/soapenc:Array&gt;<br>");

            writeEncoded(refId);
          }
        }
      }
    }
  }

  /**
   * True only for Objectpeer, java.lang.Object and TimeSpan. Those types get an empty element, or
   * anyType or TimeSpan, instead of a sample value.
   */
  private boolean isObjAndTimespan(Type ret)
  {
    Class className = ret.get_Class();
    if ((!className.equals(class$system$Objectpeer != null ? class$system$Objectpeer : (class$system$Objectpeer = classForName("system.Objectpeer")))) && (!className.equals(class$java$lang$Object != null ? class$java$lang$Object : (class$java$lang$Object = classForName("java.lang.Object")))) && (!className.equals(class$system$TimeSpan != null ? class$system$TimeSpan : (class$system$TimeSpan = classForName("system.TimeSpan")))))
    {
      return false;
    }

    return true;
  }

  /**
   * Loads the class for a cached Class field. A missing class becomes NoClassDefFoundError, an
   * Error that the catch (Exception) blocks in writeBrowser and the constructor do not catch.
   */
  static Class classForName(String str)
  {
    try {
      return Class.forName(str);
    }
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
