package system.Xml.Serialization;

import java.util.Hashtable;
import system.Objectpeer;
import system.Runtime.Remoting.Emit.JcodeGenerator;
import system.Runtime.Remoting.Emit.JfieldInfo;
import system.Runtime.Remoting.Emit.JmethodInfo;
import system.Runtime.Remoting.Emit.Jtools;
import system.Runtime.Remoting.Emit.Jtype;

/**
 * Emits JVM bytecode through gen that pushes the value of a source expression written as text.
 * storeVar maps a variable name to its local register and storeVarType maps it to its type name.
 */
public class XmlSerializationWriterCodeGen extends Objectpeer {
	
	JcodeGenerator gen = null;
	Hashtable storeVar = null; // <String, Integer>
	Hashtable storeVarType = null; // <String, String>
	
	/**
	 * Each branch loads a variable and then adds an invoke, array load, field read or cast. Every
	 * variable named in source must be in storeVar, or unboxing the missing entry throws
	 * NullPointerException.
	 */
	private void writeSource(String source, String type, String prevType, boolean isVar) {
		int i = source.indexOf('.');
		int j = source.indexOf(')');
		String fieldName = null;
		// type1 is taken from type before the "System." prefix below is rewritten to "system.".
		String type1 = changeJava(type);
		String objType = null;
		String tmptype = type1;
		// i and j are computed once from the original source and stay in use after later branches
		// shorten source.
		if( type.startsWith("System.") )
			type = "system."+type.substring(7);
		
		// Here the index must be a variable, so a literal such as get_Item(0) has no storeVar
		// entry and fails.
		if( source.indexOf("get_Item") != -1 ) { // (system.Xml.XmlElement)types[o].get_Item(i)
			int k = source.lastIndexOf('.');
			int l = source.indexOf(')');
			String varname = source.substring(l+1, k);
			Object varTmp = storeVar.get(varname);
			int varReg = ((Integer)varTmp).intValue();
			Jtools.aload_m(gen, varReg);
			prevType = (String) storeVarType.get(varname);
			String tail = source.substring(k+1);
			int l1 = tail.indexOf('(');
			String mN = tail.substring(0, l1);
			int l2 = tail.indexOf(')');
			String indexExp = tail.substring(l1+1, l2);
			varTmp = storeVar.get(indexExp);
			int indexReg = ((Integer)varTmp).intValue();
			Jtools.iload_m(gen, indexReg);
			if( prevType.equals("system.Collections.arrayList") ) { 
				JmethodInfo mP1 = new JmethodInfo(
						"system.Collections.arrayList",
						mN,
						(short)1,
						new Jtype("java.lang.Object"),
						new Jtype[] {new Jtype("int")},
						(short)1
						);
				// 0xb6 is invokevirtual: the receiver and the int index pushed above are its
				// operands.
				gen.emit((byte) 0xb6, mP1);
			}
			else {
				String mName = "get_Item";
				JmethodInfo mP1 = new JmethodInfo(
						prevType,
						mName,
						(short)1,
						new Jtype(type),
						new Jtype[] {new Jtype("int")},
						(short)1
						);
				gen.emit((byte) 0xb6, mP1);
			}
		}	
		else if( source.indexOf(".get_") != -1 ) { // (system.Xml.XmlNode)args[i].get_ChildNodes() or varname.get_Prefix()
			String varname = null;
			String mN = null;
			if( source.charAt(0) == '(' ) {
				int k = source.indexOf(')');
				int k1 = source.lastIndexOf('.');
				varname = source.substring(k+1, k1);
				int varTmp1 = ((Integer) storeVar.get(varname)).intValue();
				Jtools.aload_m(gen, varTmp1);
				prevType = (String) storeVarType.get(varname);
				// Cutting length()-2 drops the trailing "()", so "(T)a.get_Prefix()" gives getter
				// get_Prefix on variable a.
				mN = source.substring(k1+1, source.length() - 2); // get_
			}
			else {
				varname = source.substring(0, i);
				int varTmp1 = ((Integer) storeVar.get(varname)).intValue();
				Jtools.aload_m(gen, varTmp1);
				prevType = (String) storeVarType.get(varname);
				mN = source.substring(i+1, source.length() - 2); // get_
			}
			int k2 = type1.indexOf('[');
			if( k2 == -1 ) {
				JmethodInfo mP1 = new JmethodInfo(
						prevType,
						mN,
						(short)1,
						new Jtype(type1),
						null,
						(short)0
						);
				gen.emit((byte) 0xb6, mP1);
			}
			else {
				String type2 = type1.substring(0, k2);
				String dims = type1.substring(k2);
				// Each "[]" is two characters, so "[][]" gives rank 2.
				int rank = dims.length()/2;
				JmethodInfo mP1 = new JmethodInfo(
						prevType,
						mN,
						(short)1,
						new Jtype(type2, (short)rank),
						null,
						(short)0
						);
				gen.emit((byte) 0xb6, mP1);
			}
		}
		else {
			if( i == -1 ) { // no '.' in the source expression
				if( source.indexOf('[') != -1 ) {
					if( j != -1 ) {
						// When the last '[' comes before the first ')', the brackets belong to the
						// cast type and no element is loaded.
						if( source.lastIndexOf('[') < j ) { // (system.Xml.XmlSerializer[])array, (byte[])### cases
							objType = source.substring(1, j);
							String varname = source.substring(j+1);
							int varTmp1 = ((Integer)storeVar.get(varname)).intValue();
							Jtools.aload_m(gen, varTmp1);		
						}
						else { // (type)array[index] case
							objType = source.substring(1, j);
							String varname = source.substring(j+1, source.lastIndexOf('['));
							int varTmp1 = ((Integer)storeVar.get(varname)).intValue();
							Jtools.aload_m(gen, varTmp1);
							String indexExp = source.substring(source.lastIndexOf('[')+1, source.lastIndexOf(']'));
							// A numeric index is pushed as a constant; otherwise it is read from
							// the named int variable.
							try {
								int n = Integer.parseInt(indexExp);
								Jtools.iToStack(gen, n);
							}
							catch (Exception e) {
								int varTmp2 = ((Integer)storeVar.get(indexExp)).intValue();
								Jtools.iload_m(gen, varTmp2);
							}
							if( tmptype.equals("int")) {
								// 0x2e is iaload for int elements; 0x32 is aaload for reference
								// elements.
								gen.emit((byte) 0x2e);
							}
							else gen.emit((byte) 0x32);  
						}
					}
					else {
						String varname = source.substring(0, source.indexOf('['));
						int varTmp1 = ((Integer)storeVar.get(varname)).intValue();
						Jtools.aload_m(gen, varTmp1);
						String prevT = (String) storeVarType.get(varname);
						String indexExp = source.substring(source.indexOf('[')+1, source.indexOf(']'));
						// Here the variable lookup is tried first: for a literal index, unboxing
						// the null entry throws and the catch parses the number instead.
						try {
							int varTmp2 = ((Integer)storeVar.get(indexExp)).intValue();
							Jtools.iload_m(gen, varTmp2);
							if( prevT.startsWith("int[")) { // only int arrays get iaload, others aaload
								gen.emit((byte) 0x2e);  
							}
							else gen.emit((byte) 0x32);  
						}
						catch (Exception e1) {
							int n1 = Integer.parseInt(indexExp);
							Jtools.iToStack(gen, n1);
							if( prevT.startsWith("int[")) { // only int arrays get iaload, others aaload
								gen.emit((byte) 0x2e);  
							}
							else gen.emit((byte) 0x32);  
						}
					}
				}
				else if( j == -1 ) { 
					int varTmp1 = ((Integer)storeVar.get(source)).intValue();
					Jtools.aload_m(gen, varTmp1);
				}
				else if( source.endsWith(")") ) {  // ((#)##) case
					objType = source.substring(2, j);
					int varTmp1 = ((Integer)storeVar.get(source.substring(j+1, source.length()-1))).intValue();
					Jtools.aload_m(gen, varTmp1);
				}
				else { // (#)# case
					objType = source.substring(1, j);
					int varTmp1 = ((Integer)storeVar.get(source.substring(j+1))).intValue();
					Jtools.aload_m(gen, varTmp1);
				}	
			}
			else if( source.indexOf("(system.array)") != -1 ) { // special case, (system.Xml.XmlSerializer)array[#].###[#]
				objType = source.substring(1, j);
				source = source.substring(j+1);
				int l = source.indexOf(')');
				source = source.substring(l+1);
				int l1 = source.indexOf('.');
				// The l1-1 drops the ')' just before ".value", leaving "arr[i]".
				source = source.substring(0, l1-1);
				String varname = source.substring(0, source.lastIndexOf('['));
				int varTmp1 = ((Integer)storeVar.get(varname)).intValue();
				Jtools.aload_m(gen, varTmp1);
				String indexExp = source.substring(source.lastIndexOf('[')+1, source.lastIndexOf(']'));
				try {
					int n = Integer.parseInt(indexExp);
					Jtools.iToStack(gen, n);
				}
				catch (Exception e) {
					int varTmp2 = ((Integer)storeVar.get(indexExp)).intValue();
					Jtools.iload_m(gen, varTmp2);
				}
				if( tmptype.equals("int")) {
					gen.emit((byte) 0x2e);
				}
				else gen.emit((byte) 0x32);
				gen.emit((byte) 0xc0, new Jtype("system.array"));
				gen.emit((byte) 0xb4, new JfieldInfo("system.array", "value", (short)1, new Jtype("java.lang.Object")));
			}
			else {
				int l = source.lastIndexOf('.');
				objType = null;
				// The last '.' coming after the cast's ')' means the dot is a var.field access,
				// not part of the cast type name.
				if( l > j && j != -1) { // cast followed by var.field
					if(source.endsWith(")")) { // ((b)c.a)
						objType = source.substring(2, j);
						String varname = source.substring(j+1, l);
						int varTmp1 = ((Integer)storeVar.get(varname)).intValue();
						Jtools.aload_m(gen, varTmp1);
						prevType = (String) storeVarType.get(varname);
						fieldName = source.substring(l+1, source.length() - 1);
					}
					else { // (b)c.field
						objType = source.substring(1, j);
						String varname = source.substring(j+1, l);
						fieldName = source.substring(l+1);
						int varTmp1 = ((Integer)storeVar.get(varname)).intValue();
						Jtools.aload_m(gen, varTmp1);
						prevType = (String) storeVarType.get(varname);
					}
				}
				else {
					if( j == -1 ) {  // a.b
						String varname = source.substring(0, i);
						fieldName = source.substring(i+1);
						int varTmp1 = ((Integer)storeVar.get(varname)).intValue();
						Jtools.aload_m(gen, varTmp1);
						prevType = (String) storeVarType.get(varname);
					}
					else {
						int l1 = source.indexOf('[');
						// A '[' after the cast's ')' indexes the variable, not an array cast type.
						if( l1 != -1 && l1 > j) { // (c)aa[bb]
							objType = source.substring(1, j);
							String tmp = source.substring(j+1, l1);
							int varTmp1 = ((Integer) storeVar.get(tmp)).intValue();
							Jtools.aload_m(gen, varTmp1);
							prevType = (String) storeVarType.get(tmp);
							tmp = source.substring(l1+1, source.indexOf(']'));
							try {
								int varTmp2 = ((Integer) storeVar.get(tmp)).intValue();
								Jtools.iload_m(gen, varTmp2);
							}
							catch (Exception e) {
								Jtools.iToStack(gen, Integer.parseInt(tmp));
							}
							gen.emit((byte) 0x32);
						}
						else {
							if( source.endsWith(")") ) { // ((system.DateTime)##)
								objType = source.substring(2, j);
								String varname = source.substring(j+1, source.length() - 1);
								int varTmp1 = ((Integer)storeVar.get(varname)).intValue();
								Jtools.aload_m(gen, varTmp1);
							}
							else {
								int l2 = source.lastIndexOf('[');
								if(l1 != -1 && l2 != -1 && l2 != l1) { // (pkg.Type[])array[index]
									String varname = source.substring(j+1, l2);
									int varTmp1 = ((Integer) storeVar.get(varname)).intValue();
									Jtools.aload_m(gen, varTmp1);
									String tmp = source.substring(l2+1, source.lastIndexOf(']'));
									try {
										int n = Integer.parseInt(tmp);
										Jtools.iToStack(gen, n);
									}
									catch (Exception e) {
										int varTmp2 = ((Integer) storeVar.get(tmp)).intValue();
										Jtools.iload_m(gen, varTmp2);
									}
									gen.emit((byte) 0x32);
								}
								else {
									objType = source.substring(1, j);
									String varname = source.substring(j+1);
									int varTmp1 = ((Integer)storeVar.get(varname)).intValue();
									Jtools.aload_m(gen, varTmp1);
								}
							}
						}
					}
				}	
			}
			
			// objType comes from a cast and takes precedence over the declared type when choosing
			// between an array and a plain checkcast.
			int k = -1;
			if( objType != null )
				k = objType.indexOf('[');
			else k = type.indexOf('[');
			if( k == -1 ) {
				if( fieldName != null ) {
					// When isVar is set, the field is referenced with type Object instead of
					// type1.
					if( isVar ) 
						gen.emit((byte) 0xb4, new JfieldInfo(prevType, fieldName, (short)1, new Jtype("java.lang.Object")));
					else gen.emit((byte) 0xb4, new JfieldInfo(prevType, fieldName, (short)1, new Jtype(type1)));
				}
				if( j != -1 ) {
					String objType1 = objType;
					// Short names Object and String are widened to java.lang names before
					// checkcast (0xc0).
					if( objType.equals("Object")) objType1 = "java.lang.Object";
					else if( objType.equals("String")) objType1 = "java.lang.String";
					gen.emit((byte) 0xc0, new Jtype(objType1));
				}
			}	
			else {
				String type2 = null;
				String dims = null;
				if( objType != null ) {
					type2 = objType.substring(0, k);
					dims = objType.substring(k);
				}
				else {
					type2 = type.substring(0, k);
					dims = type.substring(k);
				}
				int rank = dims.length()/2;
				if( type2.equals("Object")) type2 = "java.lang.Object";
				else if( type2.equals("String")) type2 = "java.lang.String";
				if( fieldName != null ) {
					// 0xb4 is getfield; the field's array type uses the same rank as the cast.
					gen.emit((byte) 0xb4, new JfieldInfo(prevType, fieldName, (short)1, new Jtype(type2, (short)rank)));
				}
				if( j != -1 ) {
					gen.emit((byte) 0xc0, new Jtype(type2, (short)rank));
				}
			}
		}
	}

}
