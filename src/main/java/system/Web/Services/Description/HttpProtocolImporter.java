/*
 * Abstract base for HTTP importers that holds MIME importers alongside per-importer lists of what
 * each produced. Subclasses supply the generated class's base type through get_BaseClass.
 */
package system.Web.Services.Description;

import system.Collections.arrayList;
import system.Type;

public abstract class HttpProtocolImporter extends ProtocolImporter {
	public final static String AN_iNET = "system.web.services";
	
	private boolean hasInputPayload;
	private MimeImporter[] importers;
	private arrayList codeClasses;
	private arrayList[] importedParameters;
	private arrayList[] importedReturns;
	
	public HttpProtocolImporter(boolean hasInputPayload) {
	}
	
	public void EndNamespace() {
	}
	
	/**
	 * Asks each MIME importer in array order and keeps the first non-null parameter collection,
	 * recording it in the list at the same index; later importers are not asked. Returns null when
	 * none yields one.
	 */
	private MimeParameterCollection ImportMimeParameters() {
		for(int i = 0; i < importers.length; i++) {
			MimeParameterCollection mimeParameterCollection = importers[i].ImportParameters();
			if(mimeParameterCollection != null) {
				importedParameters[i].Add(mimeParameterCollection);
				return mimeParameterCollection;
			}
		}
		
		return null;
	}
	
	private MimeReturn ImportMimeReturn() {
		return null;
	}
	
	public MimeParameterCollection ImportStringParametersMessage() {
		return null;
	}
	
	private MimeParameterCollection ImportUrlParameters() {
		return null;
	}
	
	public abstract Type get_BaseClass();
}
