/*
 * Reflects a service type into a main WSDL description, further descriptions and XML schemas, then
 * links them with imports whose locations are the service URL plus a query such as
 * "?schema=schema1" or "?wsdl=wsdl1". The constructor does all the work, and the getters only
 * return what it built. GetSchema and GetServiceDescription look names up in two tables that are
 * filled with exactly the strings used in those import locations, so a query value can be passed
 * straight through. A discovery document is also built, holding a contract reference and one SOAP
 * binding reference per port that carries a SOAP address.
 */
package system.Web.Services.Protocols;

import system.Collections.IEnumerator;
import system.Collections.hashtable;
import system.Int32;
import system.Type;
import system.Uri;
import system.Web.Services.Configuration.WebServicesConfiguration;
import system.Web.Services.Description.Import;
import system.Web.Services.Description.Port;
import system.Web.Services.Description.Service;
import system.Web.Services.Description.ServiceDescription;
import system.Web.Services.Description.ServiceDescriptionReflector;
import system.Web.Services.Description.SoapAddressBinding;
import system.Web.Services.Discovery.ContractReference;
import system.Web.Services.Discovery.DiscoveryDocument;
import system.Web.Services.Discovery.SoapBinding;
import system.Xml.Schema.XmlSchema;
import system.Xml.Serialization.XmlSchemas;

/**
 * Server type that reflects a service into its WSDL descriptions, schemas and
 * discovery document
 */
public class DiscoveryServerType extends ServerType {
	public static final String AN_iNET = "system.web.services";

	private ServiceDescription description;
	private DiscoveryDocument discoDoc;

	private LogicalMethodInfo methodInfo;
	private hashtable schemaTable;
	private hashtable wsdlTable;

	/**
	 * Constructor reflects the service type and builds the lookup tables and
	 * the discovery document
	 * 
	 * @param type
	 * @param url
	 * @param hasGet
	 * @param hasPost
	 * @param hasSoap
	 * @param config
	 */
	public DiscoveryServerType(Type type, String url, boolean hasGet,
			boolean hasPost, boolean hasSoap, WebServicesConfiguration config) {
		// Any failure while reflecting is printed and rethrown, so no server type with a null
		// description or discovery document is ever returned.
		super(type);
		try {
			// Make hash for schema and wsdl finds
			Uri uri = null;
			ServiceDescriptionReflector reflector = null;
			XmlSchemas schemas = null;
			// Counts only schemas that arrive without an id, so generated names stay consecutive
			// even when named schemas come between them.
			int unnum = 0;
			int wsdlNum = 0;
			int schemaNum = 0;
			XmlSchema schema = null;
			ServiceDescription content = null;
			ServiceDescription imported = null;
			Import schemaImport = null;
			Import wsdlImport = null;
			String wsdl = "";
			Service serv = null;
			Port p = null;
			SoapAddressBinding sb = null;
			SoapBinding soapBinding = null;
			IEnumerator enum1 = null;
			IEnumerator enum2 = null;

			// Both tables are filled below, and their keys match the text after "?schema=" and
			// "?wsdl=" in the generated import locations.
			this.schemaTable = new hashtable();
			this.wsdlTable = new hashtable();
			// Reflect the service type
			reflector = new ServiceDescriptionReflector(hasGet, hasPost,
					hasSoap, config);
			reflector.Reflect(type, url);

			// Final set up
			schemas = reflector.get_Schemas();
			// The WSDL loop below skips index 0 of get_ServiceDescriptions and adds its imports to
			// this description.
			this.description = reflector.get_ServiceDescription();
			ServiceDescription.get_Serializer();
			// Build schemas and imports
			unnum = 0;
			if (schemas != null) {
				enum1 = schemas.GetEnumerator();
				while (enum1.MoveNext_IEnumerator()) {
					schema = (XmlSchema) enum1.get_Current_IEnumerator();
					String id = schema.get_Id();
					// Unnamed schemas get sequential ids. For schemas [no id, "types", empty id],
					// the ids become "schema1", "types" and "schema2".
					if ((id == null) || (id.length() == 0)) {
						unnum++;
						schemaNum = unnum;
						schema.set_Id("schema"
								.concat(String.valueOf(String.valueOf(schemaNum))));
					}
					// Every description, the main one included, gets an import of every schema.
					// With 2 schemas and 3 descriptions, 6 imports are added.
					enum2 = reflector.get_ServiceDescriptions().GetEnumerator();
					while (enum2.MoveNext_IEnumerator()) {
						content = (ServiceDescription) enum2
								.get_Current_IEnumerator();
						schemaImport = new Import();
						schemaImport.set_Namespace(schema.get_TargetNamespace());
						// With url "/svc" and schema id "schema1", the location is
						// "/svc?schema=schema1".
						schemaImport.set_Location(url.concat("?schema=").concat(
								schema.get_Id()));
						content.get_Imports().Add(schemaImport);
					}
					// The key is the id after any renaming above, so it matches the import
					// location just built.
					this.schemaTable.Add(schema.get_Id(), schema);
				}
			}
			// Build WSDL and imports
			for (wsdlNum = 1; wsdlNum < reflector.get_ServiceDescriptions()
					.get_Count(); wsdlNum++) {
				imported = (ServiceDescription) reflector
						.get_ServiceDescriptions().get_Item_IList(wsdlNum);
				wsdlImport = new Import();
				wsdlImport.set_Namespace(imported.get_TargetNamespace());
				wsdl = "wsdl".concat(String.valueOf(String.valueOf(Int32
						.ToString(wsdlNum))));

				wsdlImport.set_Location(url.concat("?wsdl=").concat(wsdl));
				reflector.get_ServiceDescription().get_Imports().Add(wsdlImport);
				this.wsdlTable.Add(wsdl, imported);
			}
			// Build DISCO
			this.discoDoc = new DiscoveryDocument();
			// The contract reference points at the main WSDL ("url?wsdl") and uses the plain url
			// as its document reference.
			this.discoDoc.get_References().Add_IList(
					new ContractReference(url.concat("?wsdl"), url));
			// Find out bindings
			enum1 = reflector.get_ServiceDescription().get_Services()
					.GetEnumerator();
			while (enum1.MoveNext_IEnumerator()) {
				serv = (Service) enum1.get_Current_IEnumerator();
				enum2 = serv.get_Ports().GetEnumerator();
				while (enum2.MoveNext_IEnumerator()) {
					p = (Port) enum2.get_Current_IEnumerator();
					// Looks for a SOAP address extension on the port. Ports without one are
					// skipped by the check below and get no discovery entry.
					sb = (SoapAddressBinding) (p.get_Extensions()
							.Find(Type
									.GetType(
											"System.Web.Services.Description.SoapAddressBinding,system.web.services",
											null)));
					if (sb == null)
						continue;
					// Pairs the port's binding name with the address taken from its SOAP address
					// extension.
					soapBinding = new SoapBinding();
					soapBinding.set_Binding(p.get_Binding());
					soapBinding.set_Address(sb.get_Location());
					this.discoDoc.get_References().Add_IList(soapBinding);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Rethrown through system.exception after printing, so callers see the failure and not
			// a half-built object.
			throw system.exception.GetException(e);
		}
		return;
	}

	/**
	 * The key has the form "wsdlN" with N from 1 up, as built in the constructor.
	 */
	public ServiceDescription GetServiceDescription(String wsdl) {
		ServiceDescription des = (ServiceDescription) this.wsdlTable
				.get_Item(wsdl);
		return des;
	}

	/**
	 * The key is the schema id, either the schema's own or a generated "schemaN".
	 */
	public XmlSchema GetSchema(String schema) {
		Object o = this.schemaTable.get_Item(schema);
		return (XmlSchema) o;
	}

	public ServiceDescription get_Description() {
		return description;
	}

	public DiscoveryDocument get_Disco() {
		return discoDoc;
	}

	public LogicalMethodInfo get_MethodInfo() {
		return this.methodInfo;
	}
}
