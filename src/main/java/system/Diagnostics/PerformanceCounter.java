/*
 * Reads and writes a named counter whose value lives in a static table of CounterSample objects
 * keyed by "category:counter", so every PerformanceCounter with the same category and counter name
 * shares one raw value. Initialize lazily finds the counter's XML section through
 * PerformanceCounterCategory, reads its type and creates the shared sample if none exists. Setters
 * call Close when their value changes, which clears initialized so the next access runs Initialize
 * again.
 */
package system.Diagnostics;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Collections.hashtable;
import system.ComponentModel.ISupportInitialize;
import system.ComponentModel.SyntaxCheck;
import system.ComponentModel.component;
import system.DateTime;
import system.InvalidOperationException;
import system.Xml.XmlElement;
import system.string;

public class PerformanceCounter extends component implements ISupportInitialize
{

	public static final String AN_iNET = "system";
	// Shared samples keyed by "category:counter"
	static hashtable Samples = new hashtable();

	public static int DefaultFileMappingSize = 524288;
	public String _categoryName = "";
	public String _counterName = "";
	/**
	 * Initialize accepts only "." or the configured machine name; any other name throws
	 * RemoteWriting.
	 */
	public String _machineName = ".";
	public String _instanceName = "";
	public boolean isReadOnly = true;
	public boolean initialized;
	public boolean exist = true;
	public String helpMsg;
	public PerformanceCounterType counterType;
	/**
	 * Baseline for NextValue; Close puts it back to CounterSample.Empty.
	 */
	public CounterSample oldSample = CounterSample.Empty;
	public XmlElement section;
	public String sampleKey;

	/**
	 * Each setter may call Close, which does no harm before initialization. The final Initialize
	 * throws if the category or counter name is empty or the counter is not found.
	 */
	public PerformanceCounter(String categoryName,String counterName,String instanceName,String machineName)
	{
		this.set_MachineName(machineName);
		this.set_CategoryName(categoryName);
		this.set_CounterName(counterName);
		this.set_InstanceName(instanceName);
		this.isReadOnly = true;
		this.Initialize();
	}

	public PerformanceCounter(String categoryName,String counterName,String instanceName)
	{
		this(categoryName, counterName, instanceName, true);
	}

	public PerformanceCounter(String categoryName,String counterName,String instanceName,boolean readOnly)
	{
		this.set_MachineName(".");
		this.set_CategoryName(categoryName);
		this.set_CounterName(counterName);
		this.set_InstanceName(instanceName);
		this.isReadOnly = readOnly;
		this.Initialize();
	}

	public PerformanceCounter(String categoryName,String counterName) 
	{
		this(categoryName, counterName, true);
	}

	public PerformanceCounter(String categoryName,String counterName,boolean readOnly)
	{
		this(categoryName, counterName, "", readOnly);
	}

	public PerformanceCounter()
	{

	}

	public String get_CategoryName() 
	{
		return this._categoryName;
	}

	public void set_CategoryName(String value)
	{
		if (value == null)
		{
			throw new ArgumentNullException("value");
		}
		// Names are compared ignoring case, so a change in case alone is neither stored nor closes
		// the counter: setting "Cat" then "CAT" keeps "Cat".
		if ((this._categoryName == null)|| (!this._categoryName.equalsIgnoreCase(value)))
		{
			this._categoryName = value;
			this.Close();
		}
	}

	public String get_CounterHelp()
	{
		this.Initialize();
		if (this.helpMsg == null)
		{
			this.helpMsg = this.section.GetAttribute("counterhelp");
		}
		return this.helpMsg;
	}

	public String get_CounterName() 
	{
		return this._counterName;
	}

	public void set_CounterName(String value)  
	{
		if (value == null)
		{
			throw new ArgumentNullException("value");
		}
		if ((this._counterName == null) || (!this._counterName.equalsIgnoreCase(value)))
		{
			this._counterName = value;
			this.Close();
		}
	}

	public PerformanceCounterType get_CounterType() 
	{
		if (this.counterType == null)
		{
			this.Initialize();
		}
		return this.counterType;
	}

	public String get_InstanceName()
	{
		return this._instanceName;
	}

	public void set_InstanceName(String value)
	{
		if ((value == null) && (this._instanceName == null))
		{
			return;
		}
		// Closes when exactly one side is null, or when both are set and differ ignoring case. The
		// case where both are null has already returned above.
		if (((value == null)&& (this._instanceName != null)) || (value != null) &&(this._instanceName == null) || (!this._instanceName.equalsIgnoreCase(value)))
		{
			this._instanceName = value;
			this.Close();
		}
	}

	public boolean get_ReadOnly()
	{
		return this.isReadOnly;
	}

	public void set_ReadOnly(boolean value)
	{
		if (value != this.isReadOnly)
		{
			this.isReadOnly = value;
			this.Close();
		}
	}

	public String get_MachineName()
	{
		return this._machineName;
	}

	public void set_MachineName(String value)
	{
		// The name is checked before the comparison, so an invalid name throws even when it equals
		// the current one.
		if (!SyntaxCheck.CheckMachineName(value))
		{
			throw new ArgumentException("InvalidParameter");
		}
		if (string.op_Inequality_Boolean(this._machineName, value))
		{
			this._machineName = value;
			this.Close();
		}
	}

	public long get_RawValue()
	{
		// Read-only reads take a fresh sample through NextSample, which rejects a non-empty
		// instance name. Writable reads use the shared sample directly.
		if (this.get_ReadOnly())
		{
			CounterSample next = this.NextSample();
			return next.get_RawValue();
		}
		this.Initialize();
		CounterSample obj; 
		obj = (CounterSample)PerformanceCounter.Samples.get_Item(this.sampleKey);
		return obj.get_RawValue();
	}

	public void set_RawValue(long value)
	{
		if (this.get_ReadOnly())
		{
			throw new InvalidOperationException("ReadOnlyCounter");
		}
		this.Initialize();
		CounterSample obj; 
		obj = (CounterSample)PerformanceCounter.Samples.get_Item(this.sampleKey);
		// This changes the shared sample, so every counter with the same key sees the new value.
		obj.set_RawValue(value);
	}

	public void BeginInit()
	{

	}

	public void BeginInit_ISupportInitialize()
	{
		this.BeginInit();
	}

	/**
	 * Only per-object state is reset. The shared sample stays in Samples, so its value survives
	 * closing and reopening.
	 */
	public void Close()
	{
		this.helpMsg = null;
		this.oldSample = CounterSample.Empty;
		this.initialized = false;
	}

	public static void CloseSharedResources()
	{

	}

	public long Decrement()
	{
		return this.IncrementBy(-1);
	}

	public void EndInit()
	{

	}

	public void EndInit_ISupportInitialize()
	{
		this.EndInit();
	}

	public long IncrementBy(long value)
	{
		if (this.get_ReadOnly())
		{
			throw new InvalidOperationException("ReadOnlyCounter");
		}
		this.Initialize();
		CounterSample obj; 
		obj =  (CounterSample)PerformanceCounter.Samples.get_Item(this.sampleKey);
		// Locking the shared sample keeps the read, add and store together for all counters with
		// this key: a raw value of 5 with IncrementBy(3) stores and returns 8.
		synchronized (obj)
		{
			long raw = obj.get_RawValue()  + value;
			obj.set_RawValue(raw);
			return raw;
		}
	}

	public long Increment()
	{
		return this.IncrementBy(1);
	}

	protected void Dispose(boolean disposing)
	{
		if (disposing)
		{
			this.Close();
		}
		super.Dispose(disposing);
	}

	public CounterSample NextSample()
	{
		this.Initialize();
		// Only the instance-less form passes this check; the default empty instance name is
		// allowed.
		if ((this._instanceName != null) && (this._instanceName.length() > 0))
		{
			throw new InvalidOperationException("The category is single instance."); 
		}
		CounterSample own; 
		own = (CounterSample)PerformanceCounter.Samples.get_Item(this.sampleKey);
		DateTime dt = DateTime.get_Now();
		long systemtime = dt.ToFileTime();
		long timestamp = dt.get_TimeOfDay().get_Ticks();
		CounterSample res;
		res = new CounterSample(own.get_RawValue(),own.get_BaseValue(),own.get_CounterFrequency(),own.get_SystemFrequency(),timestamp,systemtime,this.counterType,timestamp);
		return res;
	}

	public float NextValue()
	{
		CounterSample sam;
		sam = this.NextSample();
		// The first call compares against CounterSample.Empty; each sample then becomes the
		// baseline for the next call.
		float res = CounterSample.Calculate(this.oldSample,sam);
		this.oldSample = sam;
		return res;
	}

	public void Initialize()
	{
		// The flag is checked again under the lock so two threads cannot both build the counter.
		// In design mode this branch is skipped.
		if((!this.initialized)&&(!super.get_DesignMode()))
		{
			synchronized (this)
			{
				if (!this.initialized)
				{
					if (string.op_Equality_Boolean(this._categoryName, ""))
					{
						throw new InvalidOperationException("CategoryNameMissing");
					}
					if (string.op_Equality_Boolean(this._counterName, ""))
					{
						throw new InvalidOperationException("CounterNameMissing");
					}
					XmlElement cat = PerformanceCounterCategory.GetCategory(this._categoryName);
					this.section = PerformanceCounterCategory.GetCounter(cat, this._counterName);
					if (this.section == null)
					{
						throw new InvalidOperationException("CounterExists");
					}
					if ((string.op_Inequality_Boolean(this._machineName, ".")) && (!DiagnosticsConfiguration.GetMachineName().equalsIgnoreCase(this._machineName)))
					{
						throw new InvalidOperationException("RemoteWriting");
					}
					String str = this.section.GetAttribute("countertype");
					long value;
					// A missing countertype becomes 0, and a non-numeric one makes Long.parseLong
					// throw NumberFormatException.
					if (str == null)
						value = 0;
					else
						value = Long.parseLong(str);
					this.counterType = new PerformanceCounterType(value);
					// The key joins category and counter as stored, without the instance or
					// machine name: "Proc" and "Hits" give "Proc:Hits". The key is case-sensitive,
					// even though the setters compare names ignoring case.
					this.sampleKey = String.valueOf(String.valueOf(new StringBuffer(String.valueOf(String.valueOf(this._categoryName))).append(":").append(this._counterName)));
					Object sam;
					sam = PerformanceCounter.Samples.get_Item(this.sampleKey);
					// Only the first counter for a key creates the sample at raw value 0; later
					// counters reuse whatever value it already holds.
					if (sam == null)
					{
						CounterSample sample = new CounterSample(0,0,3579545,3579545,0,0,null);
						PerformanceCounter.Samples.set_Item(this.sampleKey, sample);
					}
					// Set last, so an exception above leaves the counter uninitialized and the
					// next call tries again.
					this.initialized = true;
				}
			}
		}
		else if (this.section != null)
		{
			// Re-resolve the counter section if its category element was replaced
			XmlElement par = PerformanceCounterCategory.GetCategory(this._categoryName);
			// This branch runs once the counter is initialized, or in design mode. The parent is
			// compared by reference, and only a replaced category element triggers a fresh lookup
			// of the section and type.
			if (this.section.get_ParentNode() !=  par)
			{
				this.section = PerformanceCounterCategory.GetCounter(par,this._counterName);
				String str = this.section.GetAttribute("countertype");
				long value;
				if (str == null)
					value = 0;
				else
					value = Long.parseLong(str);
				this.counterType = new PerformanceCounterType(value);
			}
		}
	}

	public void RemoveInstance() 
	{
		// After the read-only check this only runs Initialize, which can throw when a name or the
		// counter is missing.
		if (this.get_ReadOnly())
		{
			throw new InvalidOperationException("ReadOnlyRemoveInstance");
		}
		this.Initialize();
	}

}
