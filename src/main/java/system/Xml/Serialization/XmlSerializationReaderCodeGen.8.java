package system.Xml.Serialization;

import java.util.Hashtable;
import system.Collections.hashtable;
import system.Int32;
import system.Objectpeer;
import system.Runtime.Remoting.Emit.JcodeGenerator;
import system.Runtime.Remoting.Emit.JconstructorInfo;
import system.Runtime.Remoting.Emit.JfieldInfo;
import system.Runtime.Remoting.Emit.Jlabel;
import system.Runtime.Remoting.Emit.JmethodInfo;
import system.Runtime.Remoting.Emit.Jtools;
import system.Runtime.Remoting.Emit.Jtype;
import system.Runtime.Remoting.Emit.JtypeBuilder;

/**
 * This is the code generation portion of the XmlSerializationReaderCodeGen
 * class.
 */
public class XmlSerializationReaderCodeGen extends Objectpeer {
	
	// XxxCodeGen fields
	hashtable idNames;			// hashtable<String, String>
	hashtable createMethods;	// hashtable<TypeDesc, CreateCollectionInfo>
	int nextCreateMethodNumber;
	String className;

	// generator of the method currently being emitted
	JcodeGenerator gen = null;
	JtypeBuilder jb = null;

	// next free local variable slot and the slots of named locals
	int label = 0;
	Hashtable storeVar = null;
	Hashtable storeVarType = null;

	/**
	 * Pairs a collection TypeDesc with the name of the generated method that fills it.
	 */
	public static class CreateCollectionInfo extends Objectpeer {
		public static final String AN_iNET = "system.xml";
		public String name;
	    public TypeDesc td;
	    public CreateCollectionInfo(String name, TypeDesc td) {
	        this.name = name;
	        this.td = td;
	    }
	    public String get_Name() { return name; }
	    public TypeDesc get_TypeDesc() { return td; }
	};

	void WriteAddCollectionFixup(TypeDesc td, boolean readOnly, String variable, String memberForModel) {
		// Find the method belonging to this CreateCollectionInfo
		CreateCollectionInfo cci = (CreateCollectionInfo) createMethods.get_Item(td);
		// There is one CreateCollectionInfo per TypeDesc, so later fixups for the same type reuse
		// the same create method name.
		if (cci == null) {
			// The counter is pre-incremented, so the first name is numbered 1; a type named "List"
			// seen first gives "create1_List", and the numbers keep names unique even when types
			// share a name.
			String name = "create" + Int32.ToString(++nextCreateMethodNumber) + "_" + td.get_Name();
			cci = new CreateCollectionInfo(name, td);
			this.createMethods.Add(td, cci);
		}

		// create the collection if it is missing
		Jtools.aload_m(gen, ((Integer)storeVar.get(variable)).intValue()); 
		Jlabel skipTrue = gen.defineJlabel();
		gen.emit((byte)0x9a, skipTrue); // ifne <label> 

		if (readOnly) {
		    gen.emit((byte)0x2a); // aload_0
			JmethodInfo ni = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "CreateReadOnlyCollectionException", (short)1, new Jtype("system.exception"), new Jtype[] { new Jtype("java.lang.String")}, (short) 1); 
			gen.emit((byte) 0xb7, ni); // invokespecial 

			gen.emit((byte)0x12, td.get_FullName()); // ldc 

			// throw
			gen.emit((byte)0xbf);

			WriteQuotedCSharpString(td.get_FullName());
		}
		else {
			String runtimeType = td.get_FullName();

			gen.emit((byte)0xbb, new Jtype(changeJava(runtimeType)));
			// Now, you need a dup (0x59): 
			gen.emit((byte)0x59);
			JconstructorInfo of = new JconstructorInfo(changeJava(runtimeType), null, (short)0);
			// and call the constructor:
			gen.emit((byte)0xb7, of);
			// The new collection goes back into the variable's own slot, so the load below pushes
			// the created object.
			Jtools.astore_m(gen, ((Integer)storeVar.get(variable)).intValue());
		}

		// Step 1: Create the CollectionFixup object:
		//   a. Create the CollectionFixup object: 
		gen.emit((byte)0xbb, new Jtype("system.Xml.Serialization.XmlSerializationReader"+"$CollectionFixup")); // CollectionFixup
		// The constructor call consumes the duplicate, which leaves one fixup reference for the
		// astore below.
		gen.emit((byte)0x59); // dup 

		//   b. Load the Variable: 
		Jtools.aload_m(gen, ((Integer)storeVar.get(variable)).intValue()); // load(local)

		//   c. Create the Callback object:
		gen.emit((byte)0xbb, new Jtype("system.Xml.Serialization.XmlSerializationCollectionFixupCallback" )); 
		gen.emit((byte)0x59); // Dup: 

		//   d. Now create the callback from the create method's name: 
		gen.emit((byte)0x12, cci.get_Name()); // ldc 
		JconstructorInfo niCallback = new JconstructorInfo("system.Xml.Serialization.XmlSerializationCollectionFixupCallback", new Jtype[] { new Jtype("java.lang.String")}, (short)1); 
		gen.emit((byte) 0xb7, niCallback); // invokespecial 

		//   e. Get the Target Object: 
		JconstructorInfo otherInfo;
		Jtools.aload_m(gen, ((Integer)storeVar.get(memberForModel)).intValue());
		//   f. Call the Jconstructor
		otherInfo = new JconstructorInfo("system.Xml.Serialization.XmlSerializationReader"+"$CollectionFixup",
			   new Jtype[] { new Jtype("java.lang.Object"), 
						 new Jtype("system.Xml.Serialization.XmlSerializationCollectionFixupCallback"), 
						 new Jtype("java.lang.Object"),
						
					},
			(short)3); 
		// The stack now holds the fixup twice, then the collection, the callback and the
		// memberForModel object, in the order of the constructor's (Object, callback, Object)
		// parameters.
		gen.emit((byte)0xb7, otherInfo); // invokespecial 
		// label is the next free local slot; the fixup goes there before the slot advances, so the
		// load of label-1 below reads this same fixup.
		Jtools.astore_m(gen, label);
		// Each call overwrites this entry, so the name "collectionFixup" only points to the most
		// recent fixup.
		storeVar.put("collectionFixup", new Integer(label));
		storeVarType.put("collectionFixup", "system.Xml.Serialization" + ".XmlSerializationReader$CollectionFixup");
		label++;

		// Step 2: Call Add Fixup: 
		// Get myself:
		gen.emit((byte)0x2a);

		// Get the fixup: 
		Jtools.aload_m(gen, (label-1));

		// Call the Fixup:
		JmethodInfo addFixup = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "AddFixup", (short)1, new Jtype("void"), new Jtype[] { new Jtype("system.Xml.Serialization.XmlSerializationReader$CollectionFixup") }, (short) 1); 
		// invokespecial 
		gen.emit((byte) 0xb7, addFixup); 
	}


	/**
	 * The generated method is public, returns void and takes two Object arguments; its name comes
	 * from cci so that it matches the callback string.
	 */
	void WriteCreateCollectionMethod(CreateCollectionInfo cci) {
		// Construct the generator: 

		gen = jb.defineMethod(cci.get_Name(), 
		    (short)  1, /* Public */
		    new Jtype("void"),
		    new Jtype[] { new Jtype("java.lang.Object"), 
		    new Jtype("java.lang.Object")
	    }, (short)2, null).getJcodeGenerator(); 

	 	gen.emit((byte)0x1b); // iload_1

		Jlabel jlabelEqual = gen.defineJlabel();
		gen.emit((byte) 0x9a, jlabelEqual);

		gen.emit((byte)0xb1); // return 
		gen.emit((byte)0x1c); // iload_2

		Jlabel jlabelNotEqual = gen.defineJlabel();
		gen.emit((byte) 0x9a, jlabelNotEqual);

		gen.emit((byte)0xb1); // return 
		TypeDesc typeDesc = cci.get_TypeDesc();
		CodeIdentifier.EscapeKeywords(typeDesc.get_FullName());

		// fill the collection from collectionItems
		WriteCreateCollection(typeDesc, "collectionItems");

		// Both labels land on the final return, so either branch skips filling the collection.
		gen.markJlabel(jlabelEqual);
		gen.markJlabel(jlabelNotEqual);

		gen.emit((byte)0xb1); // return 

		// The final return is emitted first; nothing may be emitted after writeCode.
		gen.writeCode();
	}


	// this is used to generate a comparison between an XMl pair
	void WriteQNameEqual(String source, String name, String ns) {
		JmethodInfo niGetName = new JmethodInfo("system.Xml.XmlQualifiedName", "get_Name", (short)1, new Jtype("java.lang.String"),
									  null, (short)0);
		gen.emit((byte)0xb6, niGetName); 
		gen.emit((byte)0x2a); // aload_0
		WriteID(name);
		Jlabel skip1 = gen.defineJlabel();
		// if_acmpne compares references, not string contents, so a match needs the same String
		// instance that the id field holds.
		gen.emit((byte)0xa6, skip1); // if_acmpne <l1>
	
		gen.emit((byte)0x2d); // aload_3
		JmethodInfo niGetURI = new JmethodInfo("system.Xml.XmlQualifiedName", "get_Namespace", (short)1, new Jtype("java.lang.String"),
									  null, (short)0);
		gen.emit((byte)0xb6, niGetURI); 
		gen.emit((byte)0x2a); // aload_0
		WriteID(ns);
		Jlabel skip2 = gen.defineJlabel();
		gen.emit((byte)0xa6, skip2); // if_acmpne <l2>
		gen.markJlabel(skip1);
		gen.markJlabel(skip2);
	}



	/**
	 * Compares the reader's local name and namespace URI with the given ids
	 * and returns the label jumped to when both match.
	 */
	Jlabel WriteXmlNodeEqual(String source, String name, String ns) {
		gen.emit((byte)0x2a); // aload_0
		JmethodInfo meths = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "get_Reader", (short)1, new Jtype("system.Xml.XmlReader"), null, (short)0);
		gen.emit((byte)0xb7, meths); 

		JmethodInfo methsLocalName = new JmethodInfo("system.Xml.XmlReader", "get_LocalName", (short)1, new Jtype("java.lang.String"), null, (short)0);
		gen.emit((byte)0xb6, methsLocalName); 

		gen.emit((byte)0x2a); // aload_0
		WriteID(name);

		// If it's not equal, we have a better label to start jumping to
		Jlabel notEqual = gen.defineJlabel();
		gen.emit((byte)0xa6, notEqual); // if_acmpne <l1>

		gen.emit((byte)0x2a); // aload_0
		meths = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "get_Reader", (short)1, new Jtype("system.Xml.XmlReader"), null, (short)0);
		gen.emit((byte)0xb7, meths); 

		methsLocalName = new JmethodInfo("system.Xml.XmlReader", "get_NamespaceURI", (short)1, new Jtype("java.lang.String"), null, (short)0);
		gen.emit((byte)0xb6, methsLocalName); 

		gen.emit((byte)0x2a); // aload_0
		WriteID(ns);

		Jlabel notEqualTemp = gen.defineJlabel();
		gen.emit((byte)0xa5, notEqualTemp); // if_acmpeq <l2>

		// if not equal, previous label was the notEqual label. 
		gen.markJlabel(notEqual);

		// The caller must mark this label. A mismatch on the local name or on the namespace falls
		// through to the code emitted next.
		return notEqualTemp;
	}

	/**
	 * Code generation for Identifiers: This uses the id cache. 
	 */
	void WriteID(String name) {
		// A null name is treated as "", so WriteID(null) and WriteID("") load the same field.
		if (name == null) name = "";
		// Each distinct name gets one field id, and repeated names reuse it. The getfield pops the
		// object reference that callers push with aload_0 first.
		String id = (String) idNames.get_Item(name);
		
		if (id == null) {
			id = NextIdName(name);
			// Add to the idNames identifier. 
			idNames.Add(name, id);
		}

		// getfield
		gen.emit((byte) 0xb4, new JfieldInfo(className, id,
		    (short)1, new Jtype("java.lang.String")));
	}
}
