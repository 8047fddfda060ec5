/*
 * Serialize numbers objects breadth first: it writes the top member, and each object that IsObject
 * accepts is appended to a queue when first met and gets an id equal to its 1-based queue
 * position. The loop then writes the queued records in id order, appending more objects as their
 * members are reached. Deserialize reads the header, the top member and then records until
 * MessageEnd. It registers each object with an ObjectManager and records a fixup for each
 * reference instead of resolving it at once, because a record can name an id whose record comes
 * later. After the last record DoFixups resolves them and returns the object with the header's top
 * id.
 */
package system.Runtime.Serialization.Formatters.Binary;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.IdentityHashMap;

import system.Type;
import system.IO.Stream;
import system.Runtime.Remoting.Messaging.Header;
import system.Runtime.Remoting.Messaging.HeaderHandler;
import system.Runtime.Remoting.Messaging.IMethodCallMessage;
import system.Runtime.Serialization.FormatterServices;
import system.Runtime.Serialization.IFormatter;
import system.Runtime.Serialization.ISurrogateSelector;
import system.Runtime.Serialization.SerializationBinder;
import system.Runtime.Serialization.ObjectManager;
import system.Runtime.Serialization.SerializationException;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;
import system.Runtime.Serialization.StreamingContextStates;
import system.Runtime.Serialization.Formatters.FormatterAssemblyStyle;
import system.Runtime.Serialization.Formatters.FormatterTypeStyle;
import system.Runtime.Serialization.Formatters.TypeFilterLevel;

import utils.ByrefPtr;

/**
 * Writes an object graph as a serialization header record, the top member, one record per object
 * (ObjectWithMap: id, type, assembly, member names, then member values; Array: id, type, assembly,
 * length, then elements), and the MessageEnd record. A member is a MemberPrimitiveTyped (a
 * primitive, a string, null, or a Java object whose class no serializable .NET type describes, as
 * a Java serialization block) or a MemberReference to an object's id. WriteObjectInfo gives each
 * object's members (public fields, ISerializable.GetObjectData or a surrogate's); Deserialize reads
 * them through ReadObjectInfo and ObjectManager, which applies the references and completes
 * ISerializable and surrogate objects.
 */
public class BinaryFormatter extends system.Objectpeer implements IFormatter {
	public static final String AN_iNET = "mscorlib";

	public ISurrogateSelector m_surrogates;
	public StreamingContext m_context;
	public SerializationBinder m_binder;
	public FormatterTypeStyle m_typeFormat = FormatterTypeStyle.TypesAlways;
	public FormatterAssemblyStyle m_assemblyFormat = FormatterAssemblyStyle.Full;
	public TypeFilterLevel m_securityLevel = TypeFilterLevel.Full;

	public BinaryFormatter() {
		m_context = new StreamingContext(StreamingContextStates.All);
	}

	public void Serialize(Stream serializationStream, Object graph) {
		Serialize(serializationStream, graph, null);
	}

	public void Serialize(Stream serializationStream, Object graph, Header[] headers) {
		if (serializationStream == null)
			throw new system.ArgumentNullException("serializationStream");
		__BinaryWriter sout = new __BinaryWriter(serializationStream);
		// Keyed by identity, so an object reached twice or through a cycle gets one record and
		// later references only, while equal but distinct objects get records of their own.
		IdentityHashMap ids = new IdentityHashMap();
		ArrayList queue = new ArrayList();
		SerObjectInfoInit serObjectInfoInit = new SerObjectInfoInit();
		// The top id is 1 when the graph is an object, since WriteMember gives the first queued
		// object id 1, and 0 when the graph is written whole as a primitive member; of headers,
		// only whether it is null reaches the record.
		new SerializationHeaderRecord(BinaryHeaderEnum.SerializedStreamHeader, IsObject(graph) ? 1 : 0, headers == null ? -1 : 0, 1, 0).Write(sout);
		WriteMember(sout, graph, ids, queue);
		// queue.size() is read on every pass because WriteMember appends to the queue during the
		// loop; the loop ends once the passes find no new objects. Example: A holding B and then A
		// again writes A as id 1, queues B as id 2, refers back to id 1, then writes B's record.
		for (int i = 0; i < queue.size(); i++) {
			Object obj = queue.get(i);
			WriteObjectInfo objectInfo = WriteObjectInfo.Serialize(obj, m_surrogates, m_context, serObjectInfoInit, null);
			sout.WriteByte_U0((byte) (objectInfo.isArray ? BinaryHeaderEnum.Array : BinaryHeaderEnum.ObjectWithMap).value__);
			// i + 1 equals the id WriteMember assigned, which was the queue size right after the
			// object was added.
			sout.WriteInt32(i + 1);
			sout.WriteString(objectInfo.GetTypeFullName());
			sout.WriteString(objectInfo.GetAssemblyString());
			if (objectInfo.isArray) {
				sout.WriteInt32(Array.getLength(obj));
				for (int j = 0; j < Array.getLength(obj); j++)
					WriteMember(sout, Array.get(obj, j), ids, queue);
			} else {
				ByrefPtr names = new ByrefPtr(null), types = new ByrefPtr(null), data = new ByrefPtr(null);
				objectInfo.GetMemberInfo(null, names, null, types, null, data);
				// Null member data counts as no members; all names are written before any value,
				// because the reader passes the complete name list to ReadObjectInfo.Create before
				// it reads the values.
				Object[] memberData = data.obj == null ? new Object[0] : (Object[]) data.obj;
				sout.WriteInt32(memberData.length);
				for (int j = 0; j < memberData.length; j++)
					sout.WriteString(((String[]) names.obj)[j]);
				for (int j = 0; j < memberData.length; j++)
					WriteMember(sout, memberData[j], ids, queue);
			}
			objectInfo.ObjectEnd();
		}
		new MessageEnd().Write(sout);
		sout.Flush();
	}

	/**
	 * Writes a primitive, a string, null, or a Java object (of a class that no serializable .NET type
	 * describes) whole, as a MemberPrimitiveTyped; any other object as a MemberReference to its id,
	 * its record following.
	 */
	void WriteMember(__BinaryWriter sout, Object value, IdentityHashMap ids, ArrayList queue) {
		// Null gets the Null code; a system.string is stored as its Java String text; other values
		// keep the code Converter.ToCode gives their class.
		if (!IsObject(value)) {
			MemberPrimitiveTyped record = new MemberPrimitiveTyped();
			record.Set(value == null ? InternalPrimitiveTypeE.Null : Converter.ToCode(value.getClass()), value instanceof system.string ? value.toString() : value);
			record.Write(sout);
			return;
		}
		Integer id = (Integer) ids.get(value);
		// Ids start at 1, leaving 0 free to mean no reference in ReadMember.
		if (id == null) {
			queue.add(value);
			ids.put(value, id = Integer.valueOf(queue.size()));
		}
		MemberReference record = new MemberReference();
		record.Set(id.intValue());
		record.Write(sout);
	}

	/** An object of a .NET type marked serializable (an array, or a [Serializable] class). */
	static boolean IsObject(Object value) {
		Type type = value == null ? null : Type.GetType(value.getClass());
		// Null, and any class with no Type, a non-serializable Type, or a Converter code other
		// than javaOject, counts as a primitive member.
		return type != null && type.get_IsSerializable() && Converter.ToCode(value.getClass()).value__ == InternalPrimitiveTypeE.javaOject.value__;
	}

	/** Reads a member record: its value, or null with the id that a MemberReference names in idRef[0]. */
	static Object ReadMember(__BinaryParser input, int[] idRef) {
		byte code = input.ReadByte();
		// Reset first, so a value read after a reference is not taken for one; the writer's ids
		// start at 1.
		idRef[0] = 0;
		if (code == BinaryHeaderEnum.MemberReference.value__) {
			MemberReference record = new MemberReference();
			record.Read(input);
			idRef[0] = record.idRef;
			return null;
		}
		// Only these two record kinds may stand for a member; any other byte means the stream is
		// corrupt.
		if (code != BinaryHeaderEnum.MemberPrimitiveTyped.value__)
			throw new SerializationException(system.environment.GetResourceString("Serialization_CorruptedStream"));
		MemberPrimitiveTyped record = new MemberPrimitiveTyped();
		record.Read(input);
		return record.value;
	}

	public Object Deserialize(Stream serializationStream) {
		return Deserialize(serializationStream, null);
	}

	public Object Deserialize(Stream serializationStream, HeaderHandler handler) {
		return Deserialize(serializationStream, handler, true);
	}

	public Object Deserialize(Stream serializationStream, HeaderHandler handler, boolean fCheck) {
		return Deserialize(serializationStream, handler, fCheck, null);
	}

	public Object Deserialize(Stream serializationStream, HeaderHandler handler, boolean fCheck, IMethodCallMessage methodCallMessage) {
		if (serializationStream == null)
			throw new system.ArgumentNullException("serializationStream");
		__BinaryParser input = new __BinaryParser(serializationStream);
		// Given to the parser before any member is read, because a Java serialization block inside
		// a member is checked at this level.
		input.securityLevel = m_securityLevel;
		SerializationHeaderRecord header = new SerializationHeaderRecord();
		header.Read(input);
		// The stream must open with the header record, which also carries the topId used at the
		// end.
		if (header.binaryHeaderEnum.value__ != BinaryHeaderEnum.SerializedStreamHeader.value__)
			throw new SerializationException(system.environment.GetResourceString("Serialization_CorruptedStream"));
		ObjectManager objectManager = new ObjectManager(m_surrogates, m_context);
		SerObjectInfoInit serObjectInfoInit = new SerObjectInfoInit();
		int[] idRef = new int[1];
		// If the top member is a reference, graph is null here and is replaced after the fixups
		// through header.topId.
		Object graph = ReadMember(input, idRef);
		for (byte code; (code = input.ReadByte()) != BinaryHeaderEnum.MessageEnd.value__;) {
			int id = input.ReadInt32();
			String typeName = input.ReadString(), assemblyName = input.ReadString();
			// The binder, when set, is asked first; a null from it falls back to Type.GetType, and
			// an unresolved name throws with the type name.
			Type type = m_binder == null ? null : m_binder.BindToType(assemblyName, typeName);
			if (type == null)
				type = Type.GetType(typeName, assemblyName);
			if (type == null)
				throw new SerializationException(system.string.Format(system.environment.GetResourceString("Serialization_TypeResolved"), typeName));
			// Checked before any instance or array of the type is created.
			FormatterServices.CheckTypeSecurity(type, m_securityLevel);
			int count = input.ReadInt32();
			if (code == BinaryHeaderEnum.Array.value__) {
				// The element type comes from the Java class of the array type; each referenced
				// element is left as a fixup that ObjectManager fills after all records are read.
				Object array = Array.newInstance(type.get_Class().getComponentType(), count);
				for (int i = 0; i < count; i++) {
					Object value = ReadMember(input, idRef);
					if (idRef[0] != 0)
						objectManager.RecordArrayElementFixup(id, i, idRef[0]);
					else
						Array.set(array, i, value);
				}
				objectManager.RegisterObject(array, id);
				continue;
			}
			if (code != BinaryHeaderEnum.ObjectWithMap.value__)
				throw new SerializationException(system.environment.GetResourceString("Serialization_CorruptedStream"));
			String[] names = new String[count];
			for (int i = 0; i < count; i++)
				names[i] = input.ReadString();
			ReadObjectInfo objectInfo = ReadObjectInfo.Create(type, names, null, m_surrogates, m_context, objectManager, serObjectInfoInit, null, false);
			ByrefPtr si = new ByrefPtr(null), memberData = new ByrefPtr(null);
			objectInfo.InitDataStore(null, si, null, memberData);
			for (int i = 0; i < count; i++) {
				Object value = ReadMember(input, idRef);
				if (idRef[0] != 0)
					objectInfo.RecordFixup(id, names[i], idRef[0]);
				else
					objectInfo.AddValue(names[i], value, null, si, null, memberData);
			}
			// An ISerializable object stands as its type until ObjectManager runs its
			// (SerializationInfo, StreamingContext) constructor.
			Object obj = objectInfo.isSi && objectInfo.serializationSurrogate == null ? type : FormatterServices.GetUninitializedObject(type);
			objectInfo.PopulateObjectMembers(obj, (Object[]) memberData.obj);
			objectManager.RegisterObject(obj, id, (SerializationInfo) si.obj);
		}
		// A topId of 0 means the graph was a primitive member, so no fixups run and the value
		// ReadMember returned is the result; otherwise the deserialization event is raised only
		// after every fixup is done.
		if (header.topId != 0) {
			graph = objectManager.DoFixups(header.topId);
			objectManager.RaiseDeserializationEvent();
		}
		return graph;
	}

	public Object Deserialize_IFormatter(Stream serializationStream) { return Deserialize(serializationStream); }
	public void Serialize_IFormatter(Stream serializationStream, Object graph) { Serialize(serializationStream, graph); }

	public void set_SurrogateSelector(ISurrogateSelector value) { m_surrogates = value; }
	public ISurrogateSelector get_SurrogateSelector_IFormatter() { return m_surrogates; }
	public void set_SurrogateSelector_IFormatter(ISurrogateSelector value) { m_surrogates = value; }

	public SerializationBinder get_Binder_IFormatter() { return m_binder; }
	public void set_Binder_IFormatter(SerializationBinder value) { m_binder = value; }

	public void set_Context(StreamingContext value) { m_context = value; }
	public StreamingContext get_Context_IFormatter() { return m_context; }
	public void set_Context_IFormatter(StreamingContext value) { m_context = value; }

	public FormatterTypeStyle get_TypeFormat() { return m_typeFormat; }
	public void set_TypeFormat(FormatterTypeStyle value) { m_typeFormat = value; }
	public FormatterAssemblyStyle get_AssemblyFormat() { return m_assemblyFormat; }
	public void set_AssemblyFormat(FormatterAssemblyStyle value) { m_assemblyFormat = value; }
	public void set_FilterLevel(TypeFilterLevel value) { m_securityLevel = value; }
}
