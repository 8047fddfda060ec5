/*
 * Converts remoting messages, argument lists and single objects to and from in-memory binary form
 * with BinaryFormatter, and extracts message properties as headers. Each serializing method builds
 * a new formatter with a RemotingSurrogateSelector, writes into a fresh MemoryStream and rewinds
 * it to position zero, so the caller can read it or take its buffer straight away. Each
 * deserializing method rewinds the stream itself before reading, so the caller's position does not
 * matter. The debug writer prints a stream's text between labelled banners and puts the position
 * back.
 */
package system.Runtime.Remoting.Channels;

import system.ArgumentNullException;
import system.Collections.IDictionary;
import system.Collections.IDictionaryEnumerator;
import system.Collections.arrayList;
import system.Console;
import system.IO.MemoryStream;
import system.IO.Stream;
import system.IO.StreamReader;
import system.Objectpeer;
import system.Runtime.Remoting.Messaging.Header;
import system.Runtime.Remoting.Messaging.IMessage;
import system.Runtime.Remoting.Messaging.IMethodCallMessage;
import system.Runtime.Remoting.Messaging.RemotingSurrogateSelector;
import system.Runtime.Serialization.Formatters.Binary.BinaryFormatter;
import system.Runtime.Serialization.StreamingContext;
import system.Runtime.Serialization.StreamingContextStates;
import system.Text.Encoding;
import system.array;
import system.environment;
import system.math;
import system.string;

public class CrossAppDomainSerializer
    {
        public static final String AN_iNET = "mscorlib";

        //====================================================================
        //  Collect the message properties as headers, skipping the argument entries
        //====================================================================
        public static Header[] GetHeaders(IMessage reqMsg)
        {
            IDictionary dict = null;
            Header[] heads = null;
            Header[] heds = null;
            IDictionaryEnumerator enums = null;
            int val = 0;
            Header hea = null;
            // Throws before touching properties. An empty property set gives an empty array rather
            // than null.
            if(reqMsg == null)
                throw new ArgumentNullException("reqMsg");
            
            dict = reqMsg.get_Properties_IMessage();
            if(dict.get_Count_ICollection() == 0)
                return new Header[0];
            
            // Sized one below the property count; for example, 4 properties of which one is __Args
            // give exactly 3 slots. If more headers arrive than there are slots, the array grows
            // below.
            heads = new Header[(int)((math.checkUInt32(dict.get_Count_ICollection() - 1) & 0xFFFFFFFFL))];
            for(enums = dict.GetEnumerator_IDictionary(), val = 0;  enums.MoveNext_IEnumerator();)
            {
                
                // Argument entries are skipped. Every other property becomes a header with its key
                // cast to String, so a non-string key throws ClassCastException.
                if(Objectpeer.Equals(enums.get_Key_IDictionaryEnumerator() , "__Args") ||
                    Objectpeer.Equals(enums.get_Key_IDictionaryEnumerator(), "__OutArgs"))
                    continue;
                
                hea = new Header((String)enums.get_Key_IDictionaryEnumerator(), 
                    enums.get_Value_IDictionaryEnumerator(), false);
                
                // Grows by one slot when full, copying the val entries already stored. For
                // example, 2 properties with no argument keys start with 1 slot, and the second
                // header grows the array to 2.
                if(val == heads.length)
                {
                    heds = new Header[(int)((math.checkUInt32(val + 1) & 0xFFFFFFFFL))];
                    array.Copy(new array(heads)  , new array(heds), val);
                    heads = heds;
                }
                heads[val] = hea;
                val++;
            }
            
            return heads;
        }

        // Serialize the message and return the stream
        public static MemoryStream SerializeMessage(IMessage msg)
        {
            MemoryStream memStream = null;
            RemotingSurrogateSelector remotSelect = null;
            BinaryFormatter binaryFormat = null;
            
            memStream = new MemoryStream();
            remotSelect = new RemotingSurrogateSelector();
            binaryFormat = new BinaryFormatter();
            
            binaryFormat.set_SurrogateSelector(remotSelect);
            // Message and parts serialization use the same context state value, 128;
            // SerializeObject uses 32.
            binaryFormat.set_Context(new StreamingContext(new StreamingContextStates(128)));
            binaryFormat.Serialize(memStream, msg, null);
            // Rewinds so the stream reads from the start; DoDispatch_U0 takes the buffer of this
            // stream directly.
            memStream.set_Position(0);
            return memStream;
        }

        //====================================================================
        //  Serialize the parts of the message
        //====================================================================
        public static MemoryStream SerializeMessageParts(arrayList argsToSerialize)
        {
            MemoryStream memstream = null;
            BinaryFormatter binaFormat = null;
            RemotingSurrogateSelector remoteSecle = null;
            
            memstream = new MemoryStream();
            binaFormat = new BinaryFormatter();
            remoteSecle = new RemotingSurrogateSelector();

            binaFormat.set_SurrogateSelector(remoteSecle);
            binaFormat.set_Context(new StreamingContext(new StreamingContextStates(128)));
            // Serializes the whole list as one object graph, which DeserializeMessageParts reads
            // back as an arrayList.
            binaFormat.Serialize(memstream, argsToSerialize, null);
            memstream.set_Position(0);
            return memstream;
        }
        // This method serializes the content of an object.
        public static MemoryStream SerializeObject(Object obj)
        {
            MemoryStream memStream = null;
            BinaryFormatter binaFormat = null;
            RemotingSurrogateSelector remotSec = null;
            
            memStream = new MemoryStream();
            binaFormat = new BinaryFormatter();
            remotSec =  new RemotingSurrogateSelector();
            
            binaFormat.set_SurrogateSelector(remotSec);
            // Differs from the 128 used for messages, so types that read the streaming context see
            // a different value here.
            binaFormat.set_Context(new StreamingContext(new StreamingContextStates(32)));
            binaFormat.Serialize(memStream, obj, null);
            memStream.set_Position(0);
            return memStream;
        }

        //====================================================================
        //  Deserialize the message
        //====================================================================
        public static IMessage DeserializeMessage(MemoryStream stm)
        {
            // Same as the two-argument form, with no request message passed to the formatter.
            return DeserializeMessage(stm, null);
        }
        
        public static IMessage DeserializeMessage(MemoryStream stm, IMethodCallMessage reqMsg)
        {
            BinaryFormatter binaryFormat = null;
            
            if(stm == null)
                throw new ArgumentNullException("stm");
            // Reading always starts at position zero, wherever the caller left the stream.
            stm.set_Position(0);
            
            binaryFormat = new BinaryFormatter();
            // No surrogate selector is set on the reading side, unlike the serializing methods.
            binaryFormat.set_SurrogateSelector(null);
            binaryFormat.set_Context(new StreamingContext(new StreamingContextStates(128)));
            // reqMsg is handed to the formatter along with the stream. The result is cast to
            // IMessage, so any other graph type throws ClassCastException.
            return (IMessage)binaryFormat.Deserialize(stm, null, false, reqMsg);
        }

        //====================================================================
        //  Deserialize the parts of the message
        //====================================================================
        public static arrayList DeserializeMessageParts(MemoryStream stm)
        {
            // Works only for streams that hold an arrayList, such as those written by
            // SerializeMessageParts; anything else fails the cast.
            return (arrayList)DeserializeObject(stm);
        }

        // this method deserializes the content of an object
        
        public static Object DeserializeObject(MemoryStream stm)
        {
            BinaryFormatter binaryFormat = null;
            // No null check here, so a null stream throws NullPointerException at this call.
            stm.set_Position(0);
            binaryFormat = new BinaryFormatter();
            
            binaryFormat.set_Context(new StreamingContext(new StreamingContextStates(128)));
            return binaryFormat.Deserialize(stm, null, false);
        }

        // Write out the given stream
        public static void DebugOutXMLStream(Stream stm, String tag)
        {
            long pos = 0;
            StreamReader streamRead = null;
            String steaamStr = "";
            String[] writeStreams = null;
            
            // Remembers the position so the dump leaves the stream where the caller had it.
            pos = stm.get_Position();
            stm.set_Position(0);
            
            // Reads the bytes as UTF-8 text line by line, so the dump is readable only for
            // text-based payloads.
            streamRead = new StreamReader(stm, Encoding.get_UTF8());
            writeStreams = new String[5];
            writeStreams[0] = environment.get_NewLine();
            writeStreams[1] = "    -----------";
            writeStreams[2] = tag;
            writeStreams[3] = " OPEN-------------";
            writeStreams[4] = environment.get_NewLine();
                            
            Console.WriteLine(string.Concat(writeStreams));
            while((steaamStr = streamRead.ReadLine()) != null)
                Console.WriteLine(steaamStr);
            
            writeStreams = new String[5];
            writeStreams[0] = environment.get_NewLine();
            writeStreams[1] = "    -----------";
            writeStreams[2] = tag;
            writeStreams[3] = " CLOSE------------";
            writeStreams[4] = environment.get_NewLine();
            
            Console.WriteLine(string.Concat(writeStreams));  
            stm.set_Position(pos);
        }
    }
