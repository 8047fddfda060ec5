/*
 * Writes objects into a message body as XML and reads them back, using one table that maps each
 * Type to an XmlSerializer. The table is filled lazily: the setters only store the lists and clear
 * a flag, and CreateTargetSerializerTable adds serializers for the names or types on the next
 * CanRead or Read. Read and CanRead try the cached serializers in the table's enumeration order
 * and stop at the first one that accepts the body. Write reuses or adds a serializer for the
 * object's runtime type in the same table, so a later Read can also use that type. The methods
 * ending in _IMessageFormatter or _ICloneable only forward to the plain methods.
 */
package system.Messaging;

import system.ArgumentNullException;
import system.Collections.IEnumerator;
import system.Collections.hashtable;
import system.ICloneable;
import system.IDisposable;
import system.IO.MemoryStream;
import system.IO.Stream;
import system.InvalidOperationException;
import system.Objectpeer;
import system.Type;
import system.Xml.Serialization.XmlSerializer;
import system.Xml.WhitespaceHandling;
import system.Xml.XmlTextReader;

public class XmlMessageFormatter 
extends Objectpeer
implements IMessageFormatter, ICloneable
{
	/**
	 * Passed as the third argument to Type.GetType whenever a target type name is resolved.
	 */
	public final static String AN_iNET = "system.messaging";
	private Type[] targetTypes;
	private String[] targetTypeNames;
	/**
	 * Keys are Type objects and values their XmlSerializer; shared by CanRead, Read, Write and
	 * Clone, and never emptied by the setters.
	 */
	private hashtable targetSerializerTable;
	/**
	 * When false, the next CreateTargetSerializerTable resolves targetTypeNames again and adds
	 * their serializers.
	 */
	private boolean typeNamesAdded;
	private boolean typesAdded;
	
	public XmlMessageFormatter()
	{
		// The table is created first because neither setter creates it, and the unused list is set
		// to an empty array so the loops in CreateTargetSerializerTable never see null.
		this.targetSerializerTable = new hashtable();
		this.set_TargetTypes(new Type[0]);
		this.set_TargetTypeNames(new String[0]);
	}
	
	public XmlMessageFormatter(String[] targetTypeNames)
	{
		this.targetSerializerTable = new hashtable();
		this.set_TargetTypeNames(targetTypeNames);
		this.set_TargetTypes(new Type[0]);
	}
	
	public XmlMessageFormatter(Type[] targetTypes)
	{
		this.targetSerializerTable = new hashtable();
		this.set_TargetTypes(targetTypes);
		this.set_TargetTypeNames(new String[0]);
	}

	public String[] get_TargetTypeNames()
	{
		return this.targetTypeNames;
	}
	
	public void set_TargetTypeNames(String[] value)
	{
		if (value == null)
			throw new ArgumentNullException("value");
		// Only the flag is reset: entries built from the previous list stay in the table, and a
		// name whose type is already present gets its serializer replaced.
		this.typeNamesAdded = false;
		this.targetTypeNames = value;
	}

	public Type[] get_TargetTypes()
	{
		return this.targetTypes;
	}
	
	public void set_TargetTypes(Type[] value)
	{
		if (value == null)
			throw new ArgumentNullException("value");
		this.typesAdded = false;
		this.targetTypes = value;
	}

	public final boolean CanRead(message msg)
	{
		Stream bstream = null;
		XmlTextReader xmltextreader = null;
		XmlSerializer xmlserializer = null;
		boolean canread = false;
		IEnumerator ienumerator = null;
		IDisposable idisposable = null;
			
		if (msg == null) {
			throw new ArgumentNullException("message");
		}
		// Throws InvalidOperationException when no serializer exists yet, so CanRead never returns
		// false just because no types were given.
		CreateTargetSerializerTable();
		bstream = msg.get_BodyStream();
		xmltextreader = new XmlTextReader(bstream);
		xmltextreader.set_WhitespaceHandling(new WhitespaceHandling(1L));
			
		ienumerator = targetSerializerTable.get_Values().GetEnumerator_IEnumerable();
		try {
			while (ienumerator.MoveNext_IEnumerator()) {
				xmlserializer = (XmlSerializer)ienumerator.get_Current_IEnumerator();
				// Every serializer checks the same reader, and the loop stops at the first one
				// that accepts the body.
				if(!xmlserializer.CanDeserialize(xmltextreader))
					continue;
				canread = true;
				return canread;
			}
		}
		finally {
			// Rewinding leaves the body readable from its first byte for a later Read.
			bstream.set_Position(0);
			idisposable = (ienumerator instanceof IDisposable) ? (IDisposable)ienumerator : null;
			if (idisposable != null) {
				idisposable.Dispose_IDisposable();
			}
		}
		// Reached only after every serializer in the table has declined.
		return false;
	}

	public final boolean CanRead_IMessageFormatter(message message)
	{
		return CanRead(message);
	}

	public final Object Clone()
	{
		XmlMessageFormatter xmlmessageformatter = null;
		Type type = null;
		IEnumerator ienumerator = null;
		IDisposable idisposable = null;
		
		xmlmessageformatter = new XmlMessageFormatter();
		// The arrays are assigned by reference, so the clone and the original share the same name
		// and type arrays.
		xmlmessageformatter.targetTypes = this.targetTypes;
		xmlmessageformatter.targetTypeNames = this.targetTypeNames;
		xmlmessageformatter.typesAdded = this.typesAdded;
		xmlmessageformatter.typeNamesAdded = this.typeNamesAdded;
		// Each cached key gets a new XmlSerializer in the clone instead of sharing the original
		// instance, including types added through Write.
		ienumerator = targetSerializerTable.get_Keys().GetEnumerator_IEnumerable();
		try {
			while (ienumerator.MoveNext_IEnumerator()) {
				type = (Type)ienumerator.get_Current_IEnumerator();
				xmlmessageformatter.targetSerializerTable.set_Item(type, new XmlSerializer(type));
			}
		}
		finally {
			idisposable = (ienumerator instanceof IDisposable) ? (IDisposable)ienumerator : null;
			if (idisposable != null) {
				idisposable.Dispose_IDisposable();
			}
		}
		return xmlmessageformatter;
	}

	public final Object Clone_ICloneable()
	{
		return Clone();
	}

	public void CreateTargetSerializerTable()
	{
		Type type = null;
		
		if (!typeNamesAdded) {
			for (int i = 0; i < targetTypeNames.length; i++) {
				// A type that appears both here and in targetTypes ends up as a single table entry
				// whose serializer comes from the later loop.
				type = Type.GetType(targetTypeNames[i], true, AN_iNET);
				if (type != null) {
					targetSerializerTable.set_Item(type, new XmlSerializer(type));
				}
			}
			typeNamesAdded = true;
		}
		if (!typesAdded) {
			for (int i = 0; i < targetTypes.length; i++) {
				targetSerializerTable.set_Item(targetTypes[i], new XmlSerializer(targetTypes[i]));
			}
			typesAdded = true;
		}
		// Example: a formatter built with no arguments and never written to has an empty table, so
		// its first Read throws TypeListMissing, but after one Write the table holds that object's
		// type and the check passes.
		if (targetSerializerTable.get_Count() != 0) {
			return;
		} else {
			throw new InvalidOperationException("TypeListMissing");
		}
	}

	public final Object Read(message msg)
	{
		Stream stream = null;
		XmlTextReader reader = null;
		XmlSerializer xmlserializer = null;
		Object result = null;
		IEnumerator ienumerator = null;
		IDisposable idisposable = null;
		
		if (msg == null) {
			throw new ArgumentNullException("message");
		}
		CreateTargetSerializerTable();
		stream = msg.get_BodyStream();
		reader = new XmlTextReader(stream);
		reader.set_WhitespaceHandling(new WhitespaceHandling(1L));

		ienumerator = targetSerializerTable.get_Values().GetEnumerator_IEnumerable();
		try {
			while (ienumerator.MoveNext_IEnumerator()) {
				xmlserializer = (XmlSerializer)ienumerator.get_Current_IEnumerator();
				// The first accepting serializer in enumeration order wins, so when more than one
				// type matches the same body, the result depends on the table's order.
				if(xmlserializer.CanDeserialize(reader)) {
					result = xmlserializer.Deserialize(reader);
					return result;
				}
			}
		}
		finally {
			idisposable = (ienumerator instanceof IDisposable) ? (IDisposable)ienumerator : null;
			if (idisposable != null) {
				idisposable.Dispose_IDisposable();
			}
		}
		// Reached when no cached serializer accepts the body; the enumerator has already been
		// disposed in the finally block.
		throw new InvalidOperationException("InvalidTypeDeserialization");
	}

	public final Object Read_IMessageFormatter(message message)
	{
		return Read(message);
	}

	public final void Write(message msg, Object obj)
	{
		Stream stream = null;
		Type type = null;
		XmlSerializer xmlserializer = null;
		
		if (msg == null) {
			throw new ArgumentNullException("message");
		}
		if (obj == null) {
			throw new ArgumentNullException("obj");
		}
		stream = new MemoryStream();
		// The runtime type is used, not a declared type, so a subclass instance gets its own
		// serializer entry.
		type =  Objectpeer.GetType(obj);
		xmlserializer = null;
		if (targetSerializerTable.ContainsKey(type)) {
			xmlserializer = (XmlSerializer)targetSerializerTable.get_Item(type);
		} else
		{
			xmlserializer = new XmlSerializer(type);
			targetSerializerTable.set_Item(type,xmlserializer);
		}
		xmlserializer.Serialize(stream, obj);
		// The stream is rewound after serializing so that whoever reads the body starts at the
		// first XML byte.
		stream.set_Position(0);
		msg.set_BodyStream(stream);
		msg.set_BodyType(0);
	}

	public final void Write_IMessageFormatter(message message, Object obj)
	{
		Write(message,obj);
	}
}
