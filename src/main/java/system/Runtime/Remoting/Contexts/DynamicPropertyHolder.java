/*
 * Keeps a growable list of named dynamic properties and a cached array of the sinks they
 * contribute, all under a lock on the holder. Adding appends a property after a name-clash check
 * and extends the sink cache. Removing moves the last property into the gap and drops the cache,
 * which get_DynamicSinks rebuilds on next use. Both arrays grow eight slots at a time, so the
 * count field, not the array length, marks the end of valid entries. NotifyDynamicSinks walks an
 * ArrayWithSize snapshot and calls start or finish on each sink.
 */
package system.Runtime.Remoting.Contexts;

import system.InvalidOperationException;
import system.Runtime.Remoting.Messaging.IMessage;
import system.Runtime.Remoting.RemotingException;
import system.Threading.Monitor;
import system.environment;
import system.string;

public class DynamicPropertyHolder 
	extends system.Objectpeer
	{
    public static final String AN_iNET = "mscorlib";

    private static int GROW_BY;

    /**
     * Only the first _numProps slots hold current properties.
     */
    private IDynamicProperty[]  _props;
    private int                 _numProps;
    /**
     * Parallels _props index for index; null means the cache must be rebuilt from the properties.
     */
    private IDynamicMessageSink[]    _sinks;
    

    public DynamicPropertyHolder() 
    {
    }

    public boolean AddDynamicProperty(IDynamicProperty prop)
    {
        boolean retBoolean = false;
        boolean bGrew = false;
        int i = 0;
        int slot = 0;
                
            Monitor.Enter(this);
            try
            {
                // The check runs inside the lock, so two threads cannot both add one name; a clash
                // throws before any state changes.
                CheckPropertyNameClash(prop.get_Name_IDynamicProperty(), _props, _numProps);
                
                bGrew = false;
                // Growth happens on the first add and whenever every slot is full; for example,
                // the ninth add grows 8 slots to 16.
                if (_props == null || _numProps == _props.length)
                {
                    _props = GrowPropertiesArray(_props);
                    bGrew = true;
                }

                slot = _numProps;
                _numProps++;
                _props[slot] = prop;

                // The sink array grows in the same step so its length keeps up with the property
                // array, and the index used below stays in range.
                if (bGrew)
                    _sinks = GrowDynamicSinksArray(_sinks);
                
                // When the cache was dropped, sinks for all current properties are fetched again;
                // otherwise only the newest slot is filled.
                if (_sinks == null)
                {
                    
                    _sinks = new IDynamicMessageSink[_props.length];
                    for (i=0; i<_numProps; i++)
                        _sinks[i] = ((IContributeDynamicSink) _props[i]).GetDynamicSink_IContributeDynamicSink();
                }
                else
                {
                    // Every added property must also implement IContributeDynamicSink for this
                    // cast to succeed.
                    _sinks[_numProps-1] = ((IContributeDynamicSink)prop).GetDynamicSink_IContributeDynamicSink();
                }              

            }
            finally
            {
                Monitor.Exit(this);
            }
            retBoolean = true;

        return retBoolean;
    }

    public boolean RemoveDynamicProperty(String name)
    {
        boolean retBoolean = false;
        int i = 0;

        Monitor.Enter(this);
        try
        {

                for (i=0; i<_numProps; i++)
                {
                    // Names are matched with String.equals, so the match is exact and
                    // case-sensitive.
                    if (_props[i].get_Name_IDynamicProperty().equals(name))
                    {
                        // The last property fills the removed slot, so order is not kept: removing
                        // B from A,B,C,D leaves A,D,C.
                        _props[i] = _props[_numProps-1];

                        _numProps--;
                        // The cache is dropped rather than patched, so it is rebuilt in the new
                        // order the next time it is needed.
                        _sinks = null;
                        retBoolean = true;
                        return retBoolean;
                    }
                }
                // Reached only when no property has that name.
                throw new RemotingException(string.Format(environment.GetResourceString("Remoting_Contexts_NoProperty"), name));
            }
        finally
        {
            Monitor.Exit(this);
        }
    }

    public IDynamicProperty[] get_DynamicProperties()
    {
        IDynamicProperty[] retArray = null;
        IDynamicProperty[] temp = null;

        if (_props == null)
            retArray = null;
        else
        {
            Monitor.Enter(this);
            try
            {
                temp = new IDynamicProperty[_numProps];
                // Returns a copy cut to _numProps entries, so callers never see spare slots.
                System.arraycopy(_props, 0, temp, 0, _numProps);
                retArray = temp;
            }
            finally
            {
                Monitor.Exit(this);
            }
        }

        return retArray;
    }

    public ArrayWithSize get_DynamicSinks()
    {
        ArrayWithSize retWS = null;
        int i = 0;

        // With no properties the result is null rather than an empty wrapper, so callers must
        // check before calling NotifyDynamicSinks.
        if (_numProps == 0)
            retWS = null;
        else
        {
            Monitor.Enter(this);
            try
            {
                if (_sinks == null)
                {
                    // A rebuilt cache matches the length of the property array.
                    _sinks = new IDynamicMessageSink[_props.length];
                    for (i=0; i<_numProps; i++)
                        _sinks[i] = ((IContributeDynamicSink) _props[i]).GetDynamicSink_IContributeDynamicSink();                    
                }
                // The wrapper shares the cached array itself; Count, not its length, bounds the
                // valid sinks.
                retWS = new ArrayWithSize(_sinks, _numProps);                
    
            }
            finally
            {
                Monitor.Exit(this);
            }
        }
        return retWS;
    }

		
	
    public static IDynamicMessageSink[] GrowDynamicSinksArray(IDynamicMessageSink[] sinks)
    {
        int baseLength = 0;
        int count = 0;
        IDynamicMessageSink[] IDMsgSInk = null;
        
        if (sinks == null)
            baseLength = 0;
        else
            baseLength = sinks.length;
        // Adds eight slots, so a null array becomes length 8 and a length of 8 becomes 16.
        count = baseLength + 8;

        IDMsgSInk = new IDynamicMessageSink[count];

        if (sinks == null)
            return IDMsgSInk;

        System.arraycopy(sinks, 0, IDMsgSInk, 0, sinks.length);
		return IDMsgSInk;
    }

    public static void NotifyDynamicSinks(IMessage msg,
                                                 ArrayWithSize dynSinks,
                                                 boolean bCliSide,
                                                 boolean bStart,
                                                 boolean bAsync)
    {
       int i=0;

        // Only the first Count sinks are called, in array order, and each receives the same
        // message and flags.
        for (i=0; i<dynSinks.Count; i++)
        {

            if (bStart)
                dynSinks.Sinks[i].ProcessMessageStart_IDynamicMessageSink(msg, bCliSide, bAsync);
            else
                dynSinks.Sinks[i].ProcessMessageFinish_IDynamicMessageSink(msg, bCliSide, bAsync);

        }
    }

    public static void CheckPropertyNameClash(String name, IDynamicProperty[] props, int count)
    {
        int i=0;
        for (i=0; i<count; i++)
        {
            
            // Checks only the first count entries, so spare slots past the count are never read.
            if (props[i].get_Name_IDynamicProperty().equals(name))
                throw new InvalidOperationException(environment.GetResourceString("InvalidOperation_DuplicatePropertyName"));
        }
    }

    public static IDynamicProperty[] GrowPropertiesArray(IDynamicProperty[] props)
    {
        int baseLength = 0;
        int count = 0;
        IDynamicProperty[] IDProperty = null;
        
        if (props == null)
            baseLength = 0;
        else
            baseLength = props.length;
        count = baseLength + 8;

        IDProperty = new IDynamicProperty[count];

        if (props == null)
            return IDProperty;

        System.arraycopy(props, 0, IDProperty, 0,  props.length);
		
        return IDProperty; 
    }    
}
