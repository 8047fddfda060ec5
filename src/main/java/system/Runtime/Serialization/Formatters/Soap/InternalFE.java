/*
 * Bundle of formatter settings: the type and assembly name styles, the top SOAP message object,
 * the type filter level and which serializer kind is in use. The last two start as
 * default-constructed enum objects, while the first three start null.
 */
package system.Runtime.Serialization.Formatters.Soap;

import system.Objectpeer;
import system.Runtime.Serialization.Formatters.FormatterAssemblyStyle;
import system.Runtime.Serialization.Formatters.FormatterTypeStyle;
import system.Runtime.Serialization.Formatters.ISoapMessage;
import system.Runtime.Serialization.Formatters.TypeFilterLevel;

public class InternalFE extends Objectpeer
{

public static final String AN_iNET = "system.runtime.serialization.formatters.soap";

public FormatterTypeStyle FEtypeFormat;
    public FormatterAssemblyStyle FEassemblyFormat;
    public ISoapMessage FEtopObject;
    public TypeFilterLevel FEsecurityLevel = new TypeFilterLevel();
    public InternalSerializerTypeE FEserializerTypeEnum = new InternalSerializerTypeE();
}
