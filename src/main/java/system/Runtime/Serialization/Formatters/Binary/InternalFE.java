/*
 * Holds one formatter's settings as public fields: type and assembly format styles, a type filter
 * level and a serializer kind. The last two start as fresh instances, while the two styles start
 * as null.
 */
package system.Runtime.Serialization.Formatters.Binary;

import system.Objectpeer;
import system.Runtime.Serialization.Formatters.FormatterAssemblyStyle;
import system.Runtime.Serialization.Formatters.FormatterTypeStyle;
import system.Runtime.Serialization.Formatters.TypeFilterLevel;

public class InternalFE extends Objectpeer{

	public static final String AN_iNET = "mscorlib";	
	public FormatterTypeStyle FEtypeFormat;
	public FormatterAssemblyStyle FEassemblyFormat;
	public TypeFilterLevel FEsecurityLevel = new TypeFilterLevel();
	public InternalSerializerTypeE FEserializerTypeEnum = new InternalSerializerTypeE();
}
