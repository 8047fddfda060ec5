/*
 * Runs web-service discovery on top of an HTTP client protocol and keeps the results in four
 * shared collections: documents keyed by URL, references, errors and additional information.
 * Discover and DiscoverAny fetch a starting URL through Download and try to resolve it as a
 * discovery reference. ResolveOneLevel and ResolveAll then resolve the collected references,
 * recording each failure in errors instead of stopping. WriteAll saves every loaded document to a
 * uniquely named ".disco" file and an XML results file listing them, and ReadAll rebuilds the
 * documents and references from such a results file.
 */
package system.Web.Services.Discovery;

import java.net.URL;
import java.net.URLConnection;

import system.Collections.DictionaryEntry;
import system.Collections.IDictionaryEnumerator;
import system.Collections.IList;
import system.Collections.arrayList;
import system.Collections.hashtable;
import system.IO.FileStream;
import system.IO.Path;
import system.IO.Stream;
import system.IO.StreamWriter;
import system.IO.__ConsoleStream;
import system.IO.file;
import system.InvalidOperationException;
import system.Objectpeer;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.Text.UTF8Encoding;
import system.Type;
import system.Web.Services.Protocols.HttpWebClientProtocol;
import system.Xml.Serialization.XmlSerializer;
import system.activator;
import system.array;
import system.exception;
import system.string;

import utils.ByrefPtr;

/**
 * The public fields are the same objects the get_ accessors return, so callers and the resolve
 * methods all share one set of collections.
 */
public class DiscoveryClientProtocol extends HttpWebClientProtocol {
 	public static final String AN_iNET = "system.web.services";
 	
 	public arrayList additionalInformation;
    public DiscoveryClientDocumentCollection documents;
    public DiscoveryExceptionDictionary errors;
    public DiscoveryClientReferenceCollection references;
    
    public DiscoveryClientProtocol(){
        super();
        references = new DiscoveryClientReferenceCollection();
        documents = new DiscoveryClientDocumentCollection();
        additionalInformation = new arrayList();
        errors = new DiscoveryExceptionDictionary();
    }
    
    public DiscoveryClientProtocol(HttpWebClientProtocol protocol){
    	super(protocol);
    	references = new DiscoveryClientReferenceCollection();
        documents = new DiscoveryClientDocumentCollection();
        additionalInformation = new arrayList();
        errors = new DiscoveryExceptionDictionary();
    }
    
    /**
     * Only the base is set up from the proxy here; the four collection fields are not assigned by
     * this constructor.
     */
    public DiscoveryClientProtocol(TransparentProxy rp){
    	super(rp);
    }

    /**
     * The key is lower-cased and the value keeps the original spelling, so later lookups through
     * IsFilenameInUse ignore case.
     */
    private static void AddFilename(hashtable filenames, String path){
		filenames.Add(path.toLowerCase(), path);
    }

    /**
     * A document already cached under this exact URL is returned without any network access;
     * otherwise a DiscoveryDocumentReference is registered and its document is fetched.
     */
    public DiscoveryDocument Discover(String url){
    	Object o;

        try{        	
    		DiscoveryClientDocumentCollection documentCollection = get_Documents();
    		o = documentCollection.get_Item(url);        		
    		    		
    		if(o != null && o instanceof DiscoveryDocument){    			
    			return (DiscoveryDocument)o;    			
    		}
    	
    		// A URL not ending in "disco" gets the query appended, e.g. "svc.asmx" becomes
    		// "svc.asmx?disco", while "x.disco" is used unchanged. The cache lookup above uses the
    		// URL before this change.
    		if(!url.endsWith("disco")){
    			url = url.concat("?disco");    			
    		}

            DiscoveryDocumentReference discoveryDocumentReference = new DiscoveryDocumentReference(url);
            discoveryDocumentReference.set_ClientProtocol(this);            
            DiscoveryClientReferenceCollection discoveryDocumentReferences = get_References();
            discoveryDocumentReferences.Add(discoveryDocumentReference);            
           	
            return discoveryDocumentReference.get_Document();
        }catch(Exception e){
        	e.printStackTrace();
        	throw new exception(e);
        }
    }

    /**
     * Tries several reference kinds on one URL and keeps the first that resolves the downloaded
     * content. A discovery document is returned directly; any other kind is wrapped in a new
     * DiscoveryDocument holding just that reference.
     */
    public DiscoveryDocument DiscoverAny(String url){
    	int j;
        Type[] referenceTypes;
        DiscoveryReference discoveryRef;
       
        try{
        	DictionaryEntry dict = new DictionaryEntry();
        	String str = "";
        	IDictionaryEnumerator enumerator = null;
        	        	
    		referenceTypes = new Type[4]; 
            discoveryRef = null;
            Stream stream = null;
           	        	
            ByrefPtr responsePtr = null;
			stream = Download(url, responsePtr);
            		            		
            // Errors from any earlier call are cleared, so the dictionary afterwards reflects only
            // this attempt.
            get_Errors().Clear_IDictionary();
            
            boolean b1;
            boolean allSame;
            boolean sameErrors;
            exception e1;
            exception e2;
            e1 = null;
            
    		// The candidates are tried in array order, so a discovery document wins over a
    		// contract, which wins over a schema.
    		referenceTypes[0] = Type.GetType("System.Web.Services.Discovery.DiscoveryDocumentReference,system.web.services", null);
            referenceTypes[1] = Type.GetType("System.Web.Services.Discovery.ContractReference,system.web.services", null);
            referenceTypes[2] = Type.GetType("System.Web.Services.Discovery.SchemaReference,system.web.services", null);
            referenceTypes[3] = Type.GetType("System.Web.Services.Description.SoapBinding,system.web.services", null);
            b1 = true;
               	              
            arrayList arr = new arrayList();            
            Type referenceType = null;
            for(j = 0; j < referenceTypes.length; j++)
            {            	
            	referenceType = referenceTypes[j];
                               
            	// Types that are not DiscoveryReference subclasses are skipped and never
            	// instantiated.
            	if(Type.GetType("System.Web.Services.Discovery.DiscoveryReference,system.web.services", null).IsAssignableFrom(referenceType))
                {   
                	discoveryRef = (DiscoveryReference)activator.CreateInstance(referenceType);
                	String refUrl = url;
                	// only a discovery document is looked for at the URL with "?disco" added
                	if(discoveryRef instanceof DiscoveryDocumentReference && !url.endsWith("?disco")){
            			refUrl = url.concat("?disco");
            		}
                 	discoveryRef.set_Url(refUrl);	
                 	discoveryRef.set_ClientProtocol(this);
                 	// Each candidate downloads the URL afresh, because AttemptResolve consumes the
                 	// stream and it is closed right after.
                 	stream = Download(refUrl, responsePtr);
                 	e2 = discoveryRef.AttemptResolve(null, stream);
                 	stream.Close();
                 	// A null result means success; breaking here leaves discoveryRef pointing at
                 	// the resolved reference.
                 	if(e2 == null)
                 	{
                 		break;
                 	}

                 	// A failed candidate is recorded under its type's full name, and discoveryRef
                 	// is reset so that a failed last candidate does not look like a success.
                 	get_Errors().set_Item(referenceType.get_FullName(), e2);
                 	discoveryRef = null;
                 	// The inner message is collected only when the error is wrapped exactly one
                 	// level deep.
                 	if(e2.get_InnerException() != null && e2.get_InnerException().get_InnerException() == null)
                 	{
                 		arr.Add(e2.get_InnerException().get_Message());
                 	}     	
                 	
            	}
            }

            system.Text.StringBuilder builder1 = null;
            
            // Reaching here with no reference means every candidate failed, and the method ends by
            // throwing InvalidOperationException.
            if(discoveryRef == null)
            {
                if(e1 != null)
                {
                    for(; e1 != null; e1 = e1.get_InnerException())
                    {
                        builder1.Append("\n  - ").Append(e1.get_Message());
                    }
                    throw new InvalidOperationException(builder1.ToString());
                }
                
                if(b1)
                {	
                	throw new InvalidOperationException("TheHTMLDocumentDoesNotContainDiscoveryInformation");
                }
                if(arr.get_Count() == get_Errors().get_Count())
                {
                	sameErrors = get_Errors().get_Count() > 0;
                }else{
                	sameErrors = false;
                }
            	
                allSame = sameErrors;
                // Compares each collected inner message with its predecessor; one difference
                // clears allSame.
                for(int i = 1; allSame && i < arr.get_Count(); i++)
                {
                	
                    if(string.op_Inequality_Boolean((String)arr.get_Item(i - 1), (String)arr.get_Item(i)))
                    {
                        allSame = false;
                    }
                }
                Object[] objs = null;
                
                if(allSame)
                {
                	objs = new Object[1];
                    objs[0] = arr.get_Item(0);
                    throw new InvalidOperationException("TheDocumentWasNotRecognizedAsAKnownDocumentType");
                }
                objs = new Object[1];
                objs[0] = url;
                system.Text.StringBuilder builder2 = new system.Text.StringBuilder("WebMissingResource");
                enumerator = get_Errors().GetEnumerator_IDictionary();
            
                // Entries are copied with MemberwiseClone before their key and value are read.
                while(enumerator.MoveNext_IEnumerator())
                {
                	dict = (DictionaryEntry)((DictionaryEntry)enumerator.get_Current_IEnumerator()).MemberwiseClone();
                	exception error = (exception)dict.get_Value();
                	str = (String)dict.get_Key();
                	
                	if(string.Compare(str, "System.Web.Services.Discovery.ContractReference") == 0 ||
                	   string.Compare(str, "System.Web.Services.Discovery.SchemaReference") == 0 ||
                	   string.Compare(str, "System.Web.Services.Discovery.DiscoveryDocumentReference") == 0)
                	{
                	}
                		objs = new Object[2];
                		objs[0] = str;
                		objs[1] = error.get_Message();
               		 	builder2.Append("\n- ").Append("error ");
               		 	if(error.get_InnerException() != null)
               		 	{
               		 		// Appends the message of every nested inner exception, each on its own
               		 		// indented line.
               		 		for(; error.get_InnerException() != null; error = error.get_InnerException())
               		 		{
               		 			builder2.Append("\n  - ").Append(error.get_InnerException().get_Message());
               		 		}
               		 		
               		 	}
                	}
                throw new InvalidOperationException(builder2.ToString());
            }
            if((discoveryRef instanceof DiscoveryDocumentReference))
            {
                return ((DiscoveryDocumentReference)discoveryRef).get_Document();
            }
            
            // The resolved reference is also stored under its URL, so later ResolveAll or WriteAll
            // calls see it.
            get_References().set_Item(discoveryRef.get_Url(), discoveryRef);
            DiscoveryDocument docum = new DiscoveryDocument();
            docum.get_References().Add_IList(discoveryRef);
            return docum;
            
        }catch(Exception ee){
        	ee.printStackTrace();
        	throw new exception(ee);
        }        
    }   		
    
    /**
     * The server's content type is passed back through contentTypePtr when that holder is
     * non-null. Any failure to open or read the connection is rethrown as exception with a message
     * naming the URL.
     */
    public Stream Download(String url, ByrefPtr responsePtr, String contentType, ByrefPtr contentTypePtr){
    	try{
			URL u = new URL(url);
			URLConnection connection = u.openConnection();
			String encode = connection.getContentType();	
			if(contentTypePtr != null){
				contentTypePtr.obj = encode;
			}
			return new __ConsoleStream(connection.getInputStream());
		}catch(Exception e){
			e.printStackTrace();			
			throw new exception(String.valueOf(String.valueOf((new StringBuffer("There was an error downloading '")).append(url).append("'."))));			
		}
    }
    
    /**
     * Delegates with every optional argument null, so the content type is discarded.
     */
    public Stream Download(String url, ByrefPtr responsePtr){    			
		return Download(url, null, null, null);
	}
		
    /**
     * Finds a name that is free in the table, case-insensitively, and registers it. If "a.disco"
     * is taken, the candidates are "a0.disco", then "a1.disco", and so on, with the counter placed
     * between the base name and the extension.
     */
    private static String GetUniqueFilename(hashtable filenames, String path){
        String exten;
        int len1;
        int len2;
        string subStr;
        boolean isUse;
        int i;
        
        isUse = IsFilenameInUse(filenames, path);
        if(isUse)
        {
        	exten = Path.GetExtension(path);
        	len1 = path.length();
        	len2 = exten.length();
        	len1 = len1 - len2;
        	subStr = new string(path.substring(0, len1));
            i = 0;
            for(; isUse; isUse = IsFilenameInUse(filenames, path))
            {
            	path = String.valueOf(String.valueOf((new StringBuffer(String.valueOf(String.valueOf(subStr.value)))).append(i).append(exten)));
                i++;
            }
        }
        
        AddFilename(filenames, path);
        return path;
    }

    /**
     * The lookup key is lower-cased to match AddFilename, so "A.DISCO" and "a.disco" count as the
     * same file.
     */
    private static boolean IsFilenameInUse(hashtable filenames, String path){
    
		Object o;
		path = path.toLowerCase();
		o = filenames.get_Item_IDictionary(path);		
		if(o != null)
		{
			return true;
		}
		
	    return false;
    }

    /**
     * Reads a results file written by WriteAll. Each listed file is resolved against the results
     * file's own directory, which keeps the stored relative names valid wherever the set was
     * copied.
     */
    public DiscoveryClientResultCollection ReadAll(String path){

    	DiscoveryClientResultsFile resultsFile = null;    	
        FileStream stream1 = null;
        FileStream stream2 = null;
        DiscoveryReference discoRef = null;
        	
        String fileName = "";
        Type t = Type.GetType("System.Web.Services.Discovery.DiscoveryClientProtocol+DiscoveryClientResultsFile,system.web.services", null);
        XmlSerializer serializer_0 = new XmlSerializer(t);        
        stream1 = file.OpenRead(path);        
        String directory = Path.GetDirectoryName(path);
        
        int i = 0;
        Object obj;
        
        try{
        	resultsFile = (DiscoveryClientResultsFile)serializer_0.Deserialize(stream1);
        	i = 0;
        	while(i < resultsFile.get_Results().get_Count())
        	{
        		DiscoveryClientResult result = resultsFile.get_Results().get_Item(i);
        		fileName = result.get_Filename();
        		// The reference type named in the results entry is created with its no-argument
        		// constructor and given this protocol and the saved URL.
        		t = Type.GetType(result.get_ReferenceTypeName(), "system.web.services");
        		discoRef = (DiscoveryReference)activator.CreateInstance(t);
        		discoRef.set_ClientProtocol(this);
        		discoRef.set_Url(result.get_Url());        		
        		fileName = result.get_Filename();
        		path = Path.Combine(directory, fileName);
        		stream2 = file.OpenRead(path);
        		try{        			
        			obj = discoRef.ReadDocument(stream2);
        			// The document is keyed by the saved URL, the same key WriteAll used to match
        			// references to documents.
        			get_Documents().set_Item(resultsFile.get_Results().get_Item(i).get_Url(), obj);        			
            		get_References().Add(discoRef);
            		// The counter advances only after a successful read; an exception leaves the
            		// loop through the outer catch, and the finally blocks still close both
            		// streams.
            		i++;
        		}finally{
        			(stream2).Close();	
        		}
        	}
        	return resultsFile.get_Results();
        }catch(Exception ex2){
        	ex2.printStackTrace();
        	throw new exception(ex2);
        }finally{
        	if(stream1 != null){
        		(stream1).Close();
        	}    
        }
                
    }

    /**
     * Resolving may add new references, so each pass works on a snapshot array and passes repeat
     * until a pass leaves the count unchanged. For example, 1 reference that adds 3 gives a count
     * of 4, so a second pass resolves all 4 again. If nothing new appears, the loop stops.
     */
    public void ResolveAll(){
        int i = 0;
        int j = 0;       
        DiscoveryReference[] references = null;
        DiscoveryReference reference = null;
        Exception err1 = null;
        exception ex1 = null;
        Exception err2 = null;
        exception ex2 = null;
        
        get_Errors().Clear_IDictionary();
        
        i = 0;
        // repeat until resolving adds no new references
        while(i != get_References().get_Count()){
        	i = get_References().get_Count();
        	references = new DiscoveryReference[i];
        	get_References().get_Values().CopyTo_ICollection(new array(references), 0);
        	j = 0;
        	while(j < references.length){
        		reference = references[j];
        		
        		// Document references are resolved recursively through ResolveAll(true); every
        		// other kind is resolved only once.
        		if(reference instanceof DiscoveryDocumentReference){
        			
        			try{
        				((DiscoveryDocumentReference)reference).ResolveAll(true);
        			}catch(Exception _ex){      
        				// A failure is stored under the reference's URL and does not stop the
        				// remaining references.
        				err1 = _ex;
        				ex1 = new exception(err1);
        				get_Errors().set_Item(reference.get_Url(), ex1);
       		  			
        			}
        		}else{
        			try{ 
        				reference.Resolve();
        			}catch(Exception _ex){	  
        				err2 = _ex;
        				ex2 = new exception(err2);
        				get_Errors().set_Item(reference.get_Url(), ex2);    			
        			}
        		}
        		j++;
        	}
        }
    }
    
    /**
     * Resolves only the references present now, in one pass over a snapshot; references added
     * meanwhile are left unresolved.
     */
    public void ResolveOneLevel(){
    	DiscoveryReference[] references = null;
    	int i = 0;
    	Exception err = null;
    	exception ex = null;
    	
    	get_Errors().Clear_IDictionary();
    	references = new DiscoveryReference[get_References().get_Count()];
    	get_References().get_Values().CopyTo_ICollection(new array(references), 0);    	
    	
    	i = 0;
    	while(i < references.length){
    		try{    			
    			references[i].Resolve();    			
    		}catch(Exception _ex){    			
    			err = _ex;
    			ex = new exception(err);
    			get_Errors().set_Item(references[i].get_Url(), ex);
    		}
    		i++;
    	}
    }

    
    /**
     * Writes each non-null document to a file inside directory, then writes an XML results file at
     * directory/topLevelFilename listing every document's reference type, URL and path relative to
     * that file.
     */
    public DiscoveryClientResultCollection WriteAll(String directory, String topLevelFilename){
    	
    	DiscoveryClientResultsFile result_0 = new DiscoveryClientResultsFile();
    	hashtable table_1 = new hashtable();
    	DictionaryEntry dict;
    	DictionaryEntry[] entries;
    	IDictionaryEnumerator enumerator;
    	Object obj;
    	
    	String topLevelPath = Path.Combine(directory, topLevelFilename);    	    	
		int count = get_Documents().get_Count();
		entries = new DictionaryEntry[count];
		int i = 0;
		// The entries are copied into an array first, so the writing loop does not iterate the
		// dictionary directly.
		enumerator = get_Documents().GetEnumerator_IDictionary();
		
		while(enumerator.MoveNext_IEnumerator()){
			obj = enumerator.get_Current_IEnumerator();
			dict = (DictionaryEntry)obj;
			entries[i] = dict;
			i++;
			
		}

		DictionaryEntry dict1; 
		int j = 0;		
		while(j < entries.length){
			dict1 = entries[j];
			String key = (String)dict1.get_Key();
			Object o = dict1.get_Value();
			
			if(o != null){
				// The reference is looked up with the document's URL key, so each document needs a
				// matching entry in references.
				DiscoveryReference discoRef = get_References().get_Item(key);
				String defaultFilename = discoRef.get_DefaultFilename();
			
				// Any other extension is replaced, e.g. "service.wsdl" becomes "service.disco".
				if(!defaultFilename.endsWith(".disco"))
				{				
					int index = defaultFilename.lastIndexOf('.');
					defaultFilename = String.valueOf(String.valueOf(defaultFilename.substring(0,index)));
					defaultFilename = defaultFilename.concat(".disco");
				}
				String path = Path.Combine(directory, defaultFilename);
				path = Path.GetFullPath(path);
			
				// The table is local to this call, so names only need to be unique among the files
				// written in this run.
				String filename = GetUniqueFilename(table_1, path);				
				String relativePath = GetRelativePath(filename, topLevelPath);				
				DiscoveryClientResult result = new DiscoveryClientResult(discoRef.GetType(), key, relativePath);
				result_0.get_Results().Add(result);
				FileStream filestream = file.Create(filename);
				try{
					discoRef.WriteDocument(o, filestream);            	
				}finally{
					(filestream).Close();
				}
			}
			j++;
		}
	
		Type t = Type.GetType("System.Web.Services.Discovery.DiscoveryClientProtocol+DiscoveryClientResultsFile,system.web.services", null);
    	XmlSerializer serializer = new XmlSerializer(t);
    	FileStream filestream2 = file.Create(topLevelPath);
    
		try{
			// The results file is written as UTF-8 through a StreamWriter on the created file.
			UTF8Encoding encoding = new UTF8Encoding(false);
			StreamWriter writer = new StreamWriter(filestream2, encoding);
			serializer.Serialize(writer, result_0);
		}finally{
			(filestream2).Close();
		}
		return result_0.get_Results();    	
    }
    
    /**
     * Walks up from the directory of relativeTo until it is a case-insensitive prefix of fullPath,
     * adding one "..\" for each level climbed. For example, fullPath "C:\x\a.disco" relative to
     * "C:\out\top.xml" fails at "C:\out", moves up to "C:\" and returns "..\x\a.disco". It splits
     * directories only on backslashes, and falls back to fullPath when no common prefix is found.
     */
    public static String GetRelativePath(String fullPath, String relativeTo){
        int i = 0;
        
        String dir = Path.GetDirectoryName(Path.GetFullPath(relativeTo));
        String relative = "";
        for(; string.get_Length(dir) > 0; dir = string.Substring(dir, 0, i + 1))
        {
            if(string.get_Length(dir) <= string.get_Length(fullPath) && string.Compare(dir, string.Substring(fullPath, 0, string.get_Length(dir)), true) == 0)
            {
                relative = string.Concat(relative, string.Substring(fullPath, string.get_Length(dir)));
                // The remainder normally starts with a separator, which is dropped so the result
                // is "a.disco" rather than "\a.disco".
                if(string.StartsWith(relative, "\\") || string.StartsWith(relative, "/"))
                {
                    relative = string.Substring(relative, 1);
                }
                
                return relative;
            }
            relative = string.Concat(relative, "..\\");
            if(string.get_Length(dir) < 2)
            {
                return fullPath;
            }
            // Cuts dir back to just after the previous backslash, searching from before the last
            // character so that a trailing backslash is skipped. When no backslash is found, dir
            // becomes empty and the loop ends.
            i = string.LastIndexOf(dir, '\\', string.get_Length(dir) - 2);
        }
        return fullPath;
    }

    public IList get_AdditionalInformation(){
        return additionalInformation;
    }

    public DiscoveryClientDocumentCollection get_Documents(){
        return documents;
    }

    public DiscoveryExceptionDictionary get_Errors(){
        return errors;
    }

    public DiscoveryClientReferenceCollection get_References(){
        return references;
    }
    
/**
 * Serialization root for the results file, named as a nested type with "+" in the Type.GetType
 * calls of ReadAll and WriteAll. XmlSerializer builds it through the no-argument constructor and
 * fills it through set_Results.
 */
public static class DiscoveryClientResultsFile extends Objectpeer{
    	public static final String AN_iNET = "system.web.services";    	  	
    	public DiscoveryClientResultCollection results;
    		
    	public DiscoveryClientResultsFile(){    		
    		results = new DiscoveryClientResultCollection();
    		new Objectpeer();
    	   	}
    	
    	public DiscoveryClientResultCollection  get_Results(){
    		return results;
    	}
    	
    	public void set_Results(DiscoveryClientResultCollection res){
    		results = res;
    	}

	}//end DiscoveryClientResultsFile
}
