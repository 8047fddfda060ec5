package system.Xml.Serialization;

import java.util.Hashtable;
import system.BOolean;
import system.Char;
import system.DOuble;
import system.DateTime;
import system.Decimal;
import system.Int32;
import system.InvalidOperationException;
import system.Objectpeer;
import system.Runtime.Remoting.Emit.JcodeGenerator;
import system.Runtime.Remoting.Emit.JfieldInfo;
import system.Runtime.Remoting.Emit.Jlabel;
import system.Runtime.Remoting.Emit.JmethodInfo;
import system.Runtime.Remoting.Emit.Jtools;
import system.Runtime.Remoting.Emit.Jtype;
import system.Single;
import system.Type;
import system.TypeCode;
import system.Xml.Res;

import utils.sysinfo;

// Emits bytecode for writing values, namespace declarations and extra members.
public class XmlSerializationWriterCodeGen extends Objectpeer {
	JcodeGenerator gen=null;
	/**
	 * The next free local-variable slot.
	 */
	int label=0;
	/**
	 * These map source variable names to their local slots and to their type names.
	 */
	Hashtable storeVar=null;
	Hashtable storeVarType=null;



	void WriteValue (Object value) {

		// A null value emits nothing.
		if (value == null) return;
		Type t = GetType(value);
		TypeCode tc = Type.GetTypeCode(t);
		switch ((int) tc.value__) {
			case 16:  // DateTime
				long dt = ((DateTime)sysinfo.unbox("system.DateTime",value)).get_Ticks();
				break;
			case 15:  // Decimal
				Decimal cv = (Decimal)sysinfo.unbox("system.Decimal",value);
				break;
			case 13:  // Single
				float cvf = ((Single)sysinfo.unbox("system.Single",value)).value;
				break;
			case 14:  // Double
				double cvd = ((DOuble)sysinfo.unbox("system.DOuble",value)).value;
				break;
			case 18:  // String
				WriteQuotedCSharpString((String)value,gen);
				break;
			case 4:  // Char
				char c = ((Char)sysinfo.unbox("system.Char",value)).value;
				break;
			case 3:  // Boolean
				boolean b =  ((BOolean)sysinfo.unbox("system.BOolean",value)).value;
				String s = null;
				// A Boolean is pushed as the int constant 0 or 1.
				if (b == false) {
					gen.emit((byte) 3);  // iconst_0
					s = "false";
				} else {
					gen.emit((byte) 4);  // iconst_1
					s = "true";
				}

				break;
			case 9:  // Int32
				int n = ((Int32)sysinfo.unbox("system.Int32",value)).value;
				break;
			case 5:  // SByte
			case 6:  // Byte
			case 7:  // Int16
			case 11:  // Int64
			case 8:  // UInt16
			case 10:  // UInt32
			case 12:  // UInt64
				break;
			default:
				// Enum values are unboxed as Int32; any other type is rejected.
				if (t.get_IsEnum()) {
					int iva = ((Int32)sysinfo.unbox("system.Int32",value)).value;
				}
				else
					throw new InvalidOperationException(Res.GetString("XmlUnsupportedDefaultType", new Object[]{t.get_FullName()}));
		}

	}

	void WriteNamespaces(String source,String p,String ns) {

		// This is the receiver for the WriteNamespaceDeclarations call at the end; the namespaces
		// object is pushed above it.
		gen.emit((byte) 42);  // 'this' for method
		int loadPos = source.indexOf('[');
		p=changeJava(p);
		ns=changeJava(ns);
		if (loadPos == -1) {

			// Without an index, source has the form var.member; var must be registered in storeVar
			// and storeVarType, or intValue fails on null.
			String varName = source.substring(0,source.indexOf('.'));
			Integer iaload = (Integer)storeVar.get(varName);
			int ian = iaload.intValue();
			Jtools.aload_m(gen,ian);

			String vtype = (String)storeVarType.get(varName);
			if (source.indexOf(".get_") != -1) {
				String methodID = source.substring(loadPos+1,source.length()-2);
				JmethodInfo jmi = new JmethodInfo(vtype,methodID,(short) 1,new Jtype(p),null,(short) 0);
				gen.emit((byte) -74,jmi);  // invokevirtual
			}
			else {
				String fieldID = source.substring(source.indexOf('.')+1);
				gen.emit((byte) -76,new JfieldInfo(vtype,fieldID,(short) 1,new Jtype(p)));  // getfield
			}

		}
		else {
			// For "(T)p[2]" this gives variable "p", index 2 and cast type "T"; the element is
			// loaded with aaload and then checked against T.
			int lastCast = source.lastIndexOf(')');
			int firstRBracket = source.indexOf('[');
			String varName = source.substring(lastCast+1,firstRBracket);
			Integer iaload = (Integer)storeVar.get(varName);
			int ian = iaload.intValue();
			Jtools.aload_m(gen,ian);

			String indexEl = source.substring(firstRBracket+1,source.length()-1);
			int ix = Integer.parseInt(indexEl);
			Jtools.iToStack(gen,ix);
			gen.emit((byte) 50);  // aaload

			int lastCR = source.lastIndexOf('(');
			String castType = source.substring(lastCR+1,lastCast);
			gen.emit((byte) -64, new Jtype(castType));  // checkcast
		}


		JmethodInfo jmi = new JmethodInfo("system.Xml.Serialization.XmlSerializationWriter","WriteNamespaceDeclarations",(short) 17,new Jtype("void"),new Jtype[]{new Jtype("system.Xml.Serialization.XmlSerializerNamespaces")},(short) 1);
		gen.emit((byte) -74,jmi);  // invokevirtual


	}




	/**
	 * Returns the first member with an Xmlns value, or -1 when none has one or the array is empty.
	 */
	int FindXmlnsIndex(MemberMapping[] members) {
		for (int i=0;i<members.length;i++) {
			if (members[i].get_Xmlns() != null)
				return i;
		}
		return -1;
	}

	void WriteExtraMembers(int extraObj,String p)  {

		Jtools.iToStack(gen,extraObj);
		// The counter takes the next free local slot; label is bumped so later code does not reuse
		// it, and label-1 refers to it below.
		Jtools.istore_m(gen,label);
		label++;
		Jlabel lb2 = gen.defineJlabel();
		// The loop jumps to its test first, so the body never runs when extraObj is not below the
		// bound.
		gen.emit((byte) 167,lb2);
		Jlabel lb1 = gen.defineJlabel();
		gen.markJlabel(lb1);
		Integer iaload = (Integer)storeVar.get("p");
		int ian = iaload.intValue();
		Jtools.aload_m(gen,ian);
		Jtools.iload_m(gen,label-1);
		gen.emit((byte) 50);  // aaload
		Jlabel lbsc = gen.defineJlabel();
		// Null entries skip the write but still advance the counter.
		gen.emit((byte) -58,lbsc);  // ifnull
		gen.emit((byte) 42);  // aload_0
		gen.emit((byte) 1);  // null name
		gen.emit((byte) 1);  // null namespace
		Jtools.aload_m(gen,ian);
		Jtools.iload_m(gen,label-1);
		gen.emit((byte) 50);  // aaload
		Jtools.aload_m(gen,ian);
		Jtools.iload_m(gen,label-1);
		gen.emit((byte) 50);  // aaload
		JmethodInfo jmiGetClass = new JmethodInfo("java.lang.Object","getClass",(short) 1,new Jtype("java.lang.Class"),new Jtype[]{new Jtype("java.lang.Object")},(short) 1);
		gen.emit((byte) -74,jmiGetClass);  // invokevirtual
		JmethodInfo jmiGetClass2 = new JmethodInfo("system.Type","GetType",(short) 1,new Jtype("system.Type"),new Jtype[]{new Jtype("java.lang.Class")},(short) 1);
		gen.emit((byte) -72,jmiGetClass2);  // invokestatic
		// Pushes true and then false for the two trailing boolean parameters.
		gen.emit((byte) 4);  // boolean parameters
		gen.emit((byte) 3);  // boolean parameters
		JmethodInfo jmiWrite2 = new JmethodInfo("system.Xml.Serialization.XmlSerializationWriter","WritePotentiallyReferencingElement",(short) 1,new Jtype("void"),new Jtype[]{new Jtype("java.lang.String"),new Jtype("java.lang.String"),new Jtype("java.lang.Object"),new Jtype("system.Type"),new Jtype("boolean"),new Jtype("boolean")},(short) 6);
		gen.emit((byte) -73,jmiWrite2);  // invokespecial
		gen.markJlabel(lbsc);
		Jtools.iinc_m(gen,label-1,1);
		gen.markJlabel(lb2);
		Jtools.iload_m(gen,label-1);
		// iload_2 loads the loop bound from local slot 2; if_icmplt jumps back to the body while
		// the counter is still below it.
		gen.emit((byte) 28);
		gen.emit((byte) 161,lb1);

	}

}
