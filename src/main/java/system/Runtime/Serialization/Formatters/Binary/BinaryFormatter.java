package system.Runtime.Serialization.Formatters.Binary;

import system.IO.Stream;
import system.Runtime.Remoting.Messaging.Header;
import system.Runtime.Remoting.Messaging.HeaderHandler;
import system.Runtime.Remoting.Messaging.IMethodCallMessage;
import system.Runtime.Serialization.IFormatter;
import system.Runtime.Serialization.ISurrogateSelector;
import system.Runtime.Serialization.SerializationBinder;
import system.Runtime.Serialization.SerializationException;
import system.Runtime.Serialization.StreamingContext;
import system.Runtime.Serialization.StreamingContextStates;
import system.Runtime.Serialization.Formatters.FormatterAssemblyStyle;
import system.Runtime.Serialization.Formatters.FormatterTypeStyle;
import system.Runtime.Serialization.Formatters.TypeFilterLevel;

/**
 * Writes an object graph as a serialization header record, the graph as one typed member record
 * (primitives by their code, any other object as a Java serialization block that keeps shared
 * references), and the MessageEnd record; Deserialize reads the same layout back.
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

	public BinaryFormatter(ISurrogateSelector selector, StreamingContext context) {
		m_surrogates = selector;
		m_context = context;
	}

	public void Serialize(Stream serializationStream, Object graph) {
		Serialize(serializationStream, graph, null);
	}

	public void Serialize(Stream serializationStream, Object graph, Header[] headers) {
		if (serializationStream == null)
			throw new system.ArgumentNullException("serializationStream");
		__BinaryWriter sout = new __BinaryWriter(serializationStream);
		new SerializationHeaderRecord(BinaryHeaderEnum.SerializedStreamHeader, 1, headers == null ? -1 : 0, 1, 0).Write(sout);
		MemberPrimitiveTyped record = new MemberPrimitiveTyped();
		record.Set(graph == null ? InternalPrimitiveTypeE.Null : Converter.ToCode(graph.getClass()), graph instanceof system.string ? graph.toString() : graph);
		record.Write(sout);
		new MessageEnd().Write(sout);
		sout.Flush();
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
		SerializationHeaderRecord header = new SerializationHeaderRecord();
		header.Read(input);
		if (header.binaryHeaderEnum.value__ != BinaryHeaderEnum.SerializedStreamHeader.value__
				|| input.ReadByte() != BinaryHeaderEnum.MemberPrimitiveTyped.value__)
			throw new SerializationException(system.environment.GetResourceString("Serialization_CorruptedStream"));
		MemberPrimitiveTyped record = new MemberPrimitiveTyped();
		record.Read(input);
		Object graph = record.value;
		if (input.ReadByte() != BinaryHeaderEnum.MessageEnd.value__)
			throw new SerializationException(system.environment.GetResourceString("Serialization_CorruptedStream"));
		return graph;
	}

	public Object Deserialize_IFormatter(Stream serializationStream) { return Deserialize(serializationStream); }
	public void Serialize_IFormatter(Stream serializationStream, Object graph) { Serialize(serializationStream, graph); }

	public ISurrogateSelector get_SurrogateSelector() { return m_surrogates; }
	public void set_SurrogateSelector(ISurrogateSelector value) { m_surrogates = value; }
	public ISurrogateSelector get_SurrogateSelector_IFormatter() { return m_surrogates; }
	public void set_SurrogateSelector_IFormatter(ISurrogateSelector value) { m_surrogates = value; }

	public SerializationBinder get_Binder() { return m_binder; }
	public void set_Binder(SerializationBinder value) { m_binder = value; }
	public SerializationBinder get_Binder_IFormatter() { return m_binder; }
	public void set_Binder_IFormatter(SerializationBinder value) { m_binder = value; }

	public StreamingContext get_Context() { return m_context; }
	public void set_Context(StreamingContext value) { m_context = value; }
	public StreamingContext get_Context_IFormatter() { return m_context; }
	public void set_Context_IFormatter(StreamingContext value) { m_context = value; }

	public FormatterTypeStyle get_TypeFormat() { return m_typeFormat; }
	public void set_TypeFormat(FormatterTypeStyle value) { m_typeFormat = value; }
	public FormatterAssemblyStyle get_AssemblyFormat() { return m_assemblyFormat; }
	public void set_AssemblyFormat(FormatterAssemblyStyle value) { m_assemblyFormat = value; }
	public TypeFilterLevel get_FilterLevel() { return m_securityLevel; }
	public void set_FilterLevel(TypeFilterLevel value) { m_securityLevel = value; }
}
