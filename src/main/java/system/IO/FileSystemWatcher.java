/*
 * Watches a directory tree, or a single file, by polling. A MonitorRun thread snapshots the
 * matching entries into a map keyed by File, then every 10 ms lists them again and compares the
 * two. Differences in count or in last-modified time become Created, Deleted or Changed events.
 * These go through the On* methods to the registered handlers, optionally marshalled through the
 * SynchronizingObject. WaitForChanged blocks on a shared WaitForChangedResult that the same On*
 * methods notify, and the polling thread keeps running only while events are enabled or a waiter
 * is pending.
 */
package system.IO;

import java.io.File;
import java.io.FileFilter;
import java.util.HashMap;
import java.util.Vector;

import system.AppDomain;
import system.ArgumentException;
import system.ArgumentNullException;
import system.ComponentModel.ISite;
import system.ComponentModel.ISupportInitialize;
import system.ComponentModel.ISynchronizeInvoke;
import system.ComponentModel.component;
import system.Delegate;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.Runtime.Remoting.RemotingServices;

/// <summary>
/// 监视制定类型的文件更改
/// </summary>
public class FileSystemWatcher extends component implements ISupportInitialize 
{
	public static final String AN_iNET="system";
	private boolean _EnableRaisingEvents=false;
	private String _Filter="*.*";
	private NameFilter nameFilter=new NameFilter(_Filter);
	private boolean _IncludeSubdirectories=false;
	private int _InternalBufferSize=8192;
	private NotifyFilters _NotifyFilters=NotifyFilters.LastWrite;
	private String _Path="";
	private File _File;
	private ISite _Site;
	private ISynchronizeInvoke _SynchronizingObject;
	private int _Timeout=-1;
	private WatcherChangeTypes _WatcherChangeTypes=WatcherChangeTypes.All;
	/**
	 * One result object is shared by all WaitForChanged callers and every polling thread. It is
	 * also the monitor that waiters wait on and that notifyWaitForChanged notifies.
	 */
	private WaitForChangedResult _WaitForChangedResult;
	boolean ffllaagg=true;
	
	public FileSystemWatcher(TransparentProxy tp)
	{
		super(tp);
	}
	
	public FileSystemWatcher(){}
	
	/// <summary>
	/// 实例化FileSystemWatcher对象
	/// </summary>
	public FileSystemWatcher(String path) 
	{
		this(path,"*.*");
	}

	/// <summary>
	/// 实例化FileSystemWatcher对象
	/// </summary>
	public FileSystemWatcher(String path,String filter)
	{
		if (path==null || filter==null)
			throw new ArgumentNullException();
		
		_File=new File(path);
				
		// Only existence is checked, so a path naming a plain file is accepted. The poller then
		// watches that single file.
		if (!_File.exists())
		{
			throw new ArgumentException(String.valueOf(new StringBuffer("The directory name ".concat(path)).append(" is invalid.")));
		}
		
		_Path=path;
		_Filter=filter;		
		nameFilter=new NameFilter(_Filter);
	}
	
	/// <summary>
	/// 获取或设置是否启用此FileSystemWatcher对象
	/// </summary>
	public boolean get_EnableRaisingEvents()
	{
		return _EnableRaisingEvents;
	}
	/**
	 * Turning events on starts a fresh MonitorRun with a new snapshot and thread. Turning them off
	 * only clears the flag, and the thread exits when its loop condition next fails. Setting the
	 * current value again does nothing, so it never starts a second thread.
	 */
	public void set_EnableRaisingEvents(boolean flag) 
	{
		if (_EnableRaisingEvents != flag)
		{
			_EnableRaisingEvents = flag;
			if (_EnableRaisingEvents)
				new MonitorRun();			
		}
	}

	/// <summary>
	/// 获取或设置要监视的文件的类型
	/// </summary>
	public String get_Filter() 
	{		
		return _Filter;
	}
	/**
	 * Because NameFilter reads _Filter on every call, a running monitor sees the new pattern on
	 * its next pass.
	 */
	public void set_Filter(String filter)
	{
		_Filter=filter;
		nameFilter=new NameFilter(_Filter);	
	}

	/// <summary>
	/// 获取或设置一个值,该值指示是否监视指定目录中的子目录或仅监视指定目录
	/// </summary>
	public boolean get_IncludeSubdirectories()
	{
		return _IncludeSubdirectories;
	}
	/**
	 * This flag is read on each polling pass, so changing it while running alters what the next
	 * listing contains.
	 */
	public void set_IncludeSubdirectories(boolean flag)
	{
		_IncludeSubdirectories = flag;		
	}

	public int get_InternalBufferSize() 
	{		
		return _InternalBufferSize;
	}
	public void set_InternalBufferSize(int value)
	{
		_InternalBufferSize=value;
	}

	/// <summary>
	/// 获取或设置文件更改时的筛选器
	/// </summary>
	/// <remarks>
	/// 不起作用
	/// </remarks>
	public NotifyFilters get_NotifyFilter() 
	{		
		return _NotifyFilters;
	}
	public void set_NotifyFilter(NotifyFilters filter)
	{
		_NotifyFilters=filter;
	}

	/// <summary>
	/// 获取或设置要监视的目录
	/// </summary>
	public String get_Path() 
	{		
		return _Path;		
	}
	public void set_Path(String path)
	{
		if (path==null)
			throw new ArgumentNullException();
		
		// A running monitor lists the new _File on its next pass but compares that listing against
		// the snapshot it took of the old path.
		_File=new File(path);
			
		if (!_File.exists())
		{
			throw new ArgumentException(String.valueOf(new StringBuffer("The directory name ".concat(path)).append(" is invalid.")));
		}
		
		_Path=path;
	}

	public ISite get_Site()
	{
		return super.get_Site_IComponent();
	}
	public void set_Site(ISite value)
	{
		super.set_Site(value);
	}

	public ISynchronizeInvoke get_SynchronizingObject()
	{
		return _SynchronizingObject;
	}
	public void set_SynchronizingObject(ISynchronizeInvoke voke)
	{
		_SynchronizingObject=voke;
	}

	public void BeginInit() 
	{
	}
	public void BeginInit_ISupportInitialize() 
	{
		this.BeginInit();
	}

	/// <summary>
	/// 释放此FileSystemWatcher对象
	/// </summary>
	protected void Dispose(boolean disposing)
	{
		Dispose_FileSystemWatcher(disposing);
	}

	/**
	 * Clearing _EnableRaisingEvents ends the polling loop after its current pass, unless a
	 * WaitForChanged call still has the shared result enabled. Dropping the handler fields means
	 * no later On* call reaches them.
	 */
	public void Dispose_FileSystemWatcher(boolean disposing)
	{
		super.Dispose(disposing);		
		_EnableRaisingEvents=false;
		onChangedHandler=null;
		onCreatedHandler=null;
		onDeletedHandler=null;
		onErrorHandler=null;
		onRenamedHandler=null;
	}	

	public void EndInit()
	{
	}
	public void EndInit_ISupportInitialize()
	{
		this.EndInit();
	}

	/// <summary>
	/// 引发 Changed 事件
	/// </summary>
	protected void OnChanged(FileSystemEventArgs e)
	{			
		/// <summary>
		/// 激发所有WaitForChanged事件
		/// </summary>
		notifyWaitForChanged(e);	
		
		// Waiters are notified first, whether or not handlers exist; Changed handlers additionally
		// need events enabled. When the synchronizing object reports InvokeRequired, the handler
		// is queued with {this, e} through BeginInvoke. Otherwise it runs directly on the polling
		// thread, and the next pass waits until it returns.
		if (onChangedHandler!=null && _EnableRaisingEvents)
		{
			ISynchronizeInvoke isynInvoke;
			if ((isynInvoke = get_SynchronizingObject())!= null && isynInvoke.get_InvokeRequired_ISynchronizeInvoke())
			{
				Object[] params={this,e};
				isynInvoke.BeginInvoke_ISynchronizeInvoke(this.onChangedHandler,params);
			}
			else
				onChangedHandler.Invoke(this,e);
		}					
	}

	/// <summary>
	/// 引发 Created 事件
	/// </summary>
	protected void OnCreated(FileSystemEventArgs e)
	{
		/// <summary>
		/// 激发所有WaitForChanged事件
		/// </summary>
		notifyWaitForChanged(e);	

		// This uses the same dispatch as OnChanged but without the enabled check.
		if (onCreatedHandler!=null)
		{
			ISynchronizeInvoke isynInvoke;
			if ((isynInvoke = get_SynchronizingObject())!= null && isynInvoke.get_InvokeRequired_ISynchronizeInvoke())
			{
				Object[] params={this,e};
				isynInvoke.BeginInvoke_ISynchronizeInvoke(this.onCreatedHandler,params);
			}
			else
				onCreatedHandler.Invoke(this,e);
		}
	}

	/// <summary>
	/// 引发 Deleted 事件
	/// </summary>
	protected void OnDeleted(FileSystemEventArgs e)
	{		
		/// <summary>
		/// 激发所有WaitForChanged事件
		/// </summary>
		notifyWaitForChanged(e);	

		if (onDeletedHandler!=null)
		{
			ISynchronizeInvoke isynInvoke;
			if ((isynInvoke = get_SynchronizingObject())!= null && isynInvoke.get_InvokeRequired_ISynchronizeInvoke())
			{
				Object[] params={this,e};
				isynInvoke.BeginInvoke_ISynchronizeInvoke(this.onDeletedHandler,params);
			}
			else
				onDeletedHandler.Invoke(this,e);
		}
	}

	/// <summary>
	/// 引发 Error 事件
	/// </summary>
	protected void OnError(ErrorEventArgs e)
	{					
		// Error events do not wake WaitForChanged callers.
		if (onErrorHandler!=null)
		{
			ISynchronizeInvoke isynInvoke;
			if ((isynInvoke = get_SynchronizingObject())!= null && isynInvoke.get_InvokeRequired_ISynchronizeInvoke())
			{
				Object[] params={this,e};
				isynInvoke.BeginInvoke_ISynchronizeInvoke(this.onErrorHandler,params);
			}
			else
				onErrorHandler.Invoke(this,e);
		}
	}

	/// <summary>
	/// 引发 Renamed 事件
	/// </summary>
	protected void OnRenamed(RenamedEventArgs e)
	{
		/// <summary>
		/// 激发所有WaitForChanged事件
		/// </summary>
		notifyWaitForChanged(e);	

		if (onRenamedHandler!=null)
		{
			ISynchronizeInvoke isynInvoke;
			if ((isynInvoke = get_SynchronizingObject())!= null && isynInvoke.get_InvokeRequired_ISynchronizeInvoke())
			{
				Object[] params={this,e};
				isynInvoke.BeginInvoke_ISynchronizeInvoke(this.onRenamedHandler,params);
			}
			else
				onRenamedHandler.Invoke(this,e);
		}
	}

	/// <summary>
	/// 激发所有等待WaitForChanged，并且对应相应的更改类型的配置实例生效
	/// </summary>
	private void notifyWaitForChanged(FileSystemEventArgs e)
	{
		// A waiter is woken only while its result is enabled and the event's change type overlaps
		// _WatcherChangeTypes.
		if (_WaitForChangedResult != null && _WaitForChangedResult.enable && 
			(e.get_ChangeType().value__ & _WatcherChangeTypes.value__)!=0)
		{
			// Only the latest event is kept. A second matching event before the waiter runs
			// overwrites both the change type and the name.
			synchronized(_WaitForChangedResult)
			{
				_WaitForChangedResult.set_ChangeType(e.get_ChangeType());
				_WaitForChangedResult.set_Name(e.get_FullPath().concat(e.get_Name()));
				// notify wakes one waiting thread; any other caller blocked on the same result
				// keeps waiting.
				_WaitForChangedResult.notify();
			}
		}
	}

	/// <summary>
	/// 同步等待,直到有更改发生时返回
	/// </summary>
	public WaitForChangedResult WaitForChanged(WatcherChangeTypes changeType)
	{
		// With a timeout of 0, Object.wait has no time limit, so this returns only after a
		// matching change or an interrupt.
		return this.WaitForChanged(changeType,0);
	}

	/// <summary>
	/// 同步等待,直到有更改发生或指定的超时间隔已过时返回
	/// </summary>
	public WaitForChangedResult WaitForChanged(WatcherChangeTypes waitingChangeType, int timeout)
	{
		if (_WaitForChangedResult == null)
			_WaitForChangedResult=new WaitForChangedResult();
		// This overwrites the change-type mask for every waiter, because all of them share one
		// result.
		_WatcherChangeTypes=waitingChangeType;
		_WaitForChangedResult.enable=true;
	
		// Unless events are enabled, each call starts its own polling thread, which ends once enable is reset below.
		if (!_EnableRaisingEvents)
			new MonitorRun();			
		
		try
		{
			synchronized(_WaitForChangedResult)
			{		
				// Both -1 and 0 wait without limit, and a positive value is in milliseconds. On a
				// timeout, or on an exception swallowed below, the result is returned holding
				// whatever it last held.
				if (timeout==-1)
					_WaitForChangedResult.wait();
				else
					_WaitForChangedResult.wait(timeout);
			}				
		}
		catch(Exception e)
		{
		}
		
		_WaitForChangedResult.enable=false;
		return _WaitForChangedResult;
	}

	/// <summary>
	/// 文件更改时触发的事件处理程序
	/// </summary>
	private FileSystemEventHandler onChangedHandler;

	public void add_Changed(FileSystemEventHandler value)
	{
		onChangedHandler=(FileSystemEventHandler)Delegate.Combine(onChangedHandler,value);		
	}

	/// <summary>
	/// 在创建文件或目录时触发的事件处理程序
	/// </summary>
	private FileSystemEventHandler onCreatedHandler;

	public void add_Created(FileSystemEventHandler value)
	{
		onCreatedHandler=(FileSystemEventHandler)Delegate.Combine(onCreatedHandler,value);
	}

	/// <summary>
	/// 删除文件或目录时触发的事件处理程序
	/// </summary>
	private FileSystemEventHandler onDeletedHandler;

	public void add_Deleted(FileSystemEventHandler value)
	{
		onDeletedHandler=(FileSystemEventHandler)Delegate.Combine(onDeletedHandler,value);
	}

	/// <summary>
	/// FileSystemWatcher 无法继续监视文件或目录更改时发生事件
	/// </summary>
	private ErrorEventHandler onErrorHandler;

	public void add_Error(ErrorEventHandler value)	
	{
		onErrorHandler=(ErrorEventHandler)Delegate.Combine(onErrorHandler,value);
	}

	/// <summary>
	/// 在重命名文件或目录时触发的事件处理程序
	/// </summary>
	private RenamedEventHandler onRenamedHandler;

	public void add_Renamed(RenamedEventHandler value)
	{
		onRenamedHandler=(RenamedEventHandler)Delegate.Combine(onRenamedHandler,value);
	}

	public void remove_Changed(FileSystemEventHandler value)
	{
		onChangedHandler=(FileSystemEventHandler)Delegate.Remove(onChangedHandler,value);
	}

	public void remove_Created(FileSystemEventHandler value)
	{
		onCreatedHandler=(FileSystemEventHandler)Delegate.Remove(onCreatedHandler,value);
	}

	public void remove_Deleted(FileSystemEventHandler value)
	{				
		onDeletedHandler=(FileSystemEventHandler)Delegate.Remove(onDeletedHandler,value);
	}

	public void remove_Error(ErrorEventHandler value)
	{
		onErrorHandler=(ErrorEventHandler)Delegate.Remove(onErrorHandler,value);
	}

	public void remove_Renamed(RenamedEventHandler value)
	{
		onRenamedHandler=(RenamedEventHandler)Delegate.Remove(onRenamedHandler,value);
	}

	/**
	 * Each instance owns its own snapshot map and thread, so several can run at once: one per
	 * enable, plus one per WaitForChanged while events are off. Each of them raises its own events
	 * for the same change.
	 */
	class MonitorRun implements Runnable
	{
		/**
		 * Keys are File objects, which compare by path, so a file found again in a later listing
		 * matches its snapshot entry.
		 */
		HashMap filesMap;
		
		MonitorRun()
		{
			filesMap=new HashMap();
			filesMap.clear();
			
			// The snapshot is taken on the calling thread before the poller starts, so everything
			// present now is the baseline and only later changes are reported.
			snapShot(_File);				
			
			Thread t=new Thread(this);		
			//保存线程及其相关的AppDomain
			RemotingServices.ThreadAndAppDomain.put(new Integer(t.hashCode()),AppDomain.get_CurrentDomain());
			// The thread is a daemon, so a polling thread never keeps the JVM from exiting.
			t.setDaemon(true);
			t.start();
		}
		
		public void run()
		{	
			
			// Each pass sleeps 10 ms, then compares a fresh listing with filesMap and picks a
			// branch by the count difference.
			while (_EnableRaisingEvents || (_WaitForChangedResult != null && _WaitForChangedResult.enable))
			{
				try
				{
					Thread.sleep(10);
				}
				catch(Exception e) {}
				
				Vector v=new Vector();
				getFileslist(_File,v);			
				Object[] newFiles=v.toArray();
				// difference is the snapshot count minus the current count. Zero means check
				// timestamps and unknown names, positive means entries vanished, and negative
				// means entries appeared.
				int difference=filesMap.size()-v.size();
				int count=0;
				if (difference==0)
				{
					// Equal counts can hide a rename. With map {a.txt} and listing {b.txt}, b.txt
					// is reported Created and added, leaving {a.txt, b.txt}; the next pass sees
					// difference 1 and reports a.txt Deleted. This loop never raises Renamed.
					for (int i=0; i<v.size(); i++)
					{						
						if (filesMap.containsKey(newFiles[i]))
						{
							FileSnapShot fss=(FileSnapShot)filesMap.get(newFiles[i]);
							File f=(File)newFiles[i];
							if (!fss.sameAs(f))
							{
								OnChanged(new FileSystemEventArgs(WatcherChangeTypes.Changed,((File)newFiles[i]).getParent(),((File)newFiles[i]).getName()));
								fss.update(f);
								// The scan stops at the first modified file, so a pass reports at
								// most one Changed and the others surface on later passes.
								break;	
							}
						}
						else
						{
							OnCreated(new FileSystemEventArgs(WatcherChangeTypes.Created,((File)newFiles[i]).getParent(),((File)newFiles[i]).getName()));
							filesMap.put(newFiles[i],new FileSnapShot((File)newFiles[i]));
						}
						
						try
						{
							// count++ yields the old value, so count climbs 1, 2, and so on. When
							// the old value is 100 it resets to 0 and the thread sleeps 10 ms,
							// giving one pause per 101 entries examined in a pass.
							count=count++==100 ? 0 : count;
							if (count==0)
								Thread.sleep(10);
						}
						catch(Exception e) {}
					}
				}
				else if (difference>0)
				{
					// Only snapshot entries that no longer exist are reported, and the scan stops
					// once deletions equal the count drop; a drop of 2 stops after the second
					// missing file. Timestamps are not checked on this pass.
					Object[] filesShot=filesMap.keySet().toArray();
					for (int i=0; i<filesMap.size() && difference>0; i++)
					{
						if (!((File)filesShot[i]).exists())
						{
							OnDeleted(new FileSystemEventArgs(WatcherChangeTypes.Deleted,((File)filesShot[i]).getParent(),((File)filesShot[i]).getName()));
							filesMap.remove((File)filesShot[i]);					
							difference--;
						}
						
						try
						{
							count=count++==100 ? 0 : count;
							if (count==0)
								Thread.sleep(10);
						}
						catch(Exception e) {}
					}
				}
				else //(difference<0)
				{
					// Entries not yet in the snapshot are reported Created until the count gap
					// closes. With two new files, the loop stops after adding the second.
					for (int i=0; i<newFiles.length && difference<0; i++)
					{
						if (!filesMap.containsKey(newFiles[i]))
						{
							OnCreated(new FileSystemEventArgs(WatcherChangeTypes.Created,((File)newFiles[i]).getParent(),((File)newFiles[i]).getName()));
							filesMap.put(newFiles[i],new FileSnapShot((File)newFiles[i]));
							difference++;
						}
						
						try
						{
							count=count++==100 ? 0 : count;
							if (count==0)
								Thread.sleep(10);
						}
						catch(Exception e) {}
					}
				}
			}
		}
		
		//获取文件列表
		private void getFileslist(File shootingFile,Vector v)
		{
			// A root that is a plain file yields just itself. Directories pass the filter and are
			// listed as entries, but recursion into them happens only with _IncludeSubdirectories.
			// listFiles returns null for a directory that cannot be read or no longer exists,
			// which adds nothing.
			if(shootingFile.isFile())
			{
				v.addElement(shootingFile);					
			}
			else 
			{			
				File[] files=shootingFile.listFiles(nameFilter);
				if (files==null)
					return;
		
				for (int i=0; i<files.length; i++)
				{
					v.addElement(files[i]);					
					if (_IncludeSubdirectories && files[i].isDirectory())
						getFileslist(files[i],v);
				}
			}
		}
		
		//最初的文件镜像
		private void snapShot(File shootingFile)
		{
			// This walks the tree the same way as getFileslist, so both sides of the comparison
			// hold the same kinds of entries.
			if(shootingFile.isFile())
			{							
				filesMap.put(shootingFile,new FileSnapShot(shootingFile));			
			}
			else 
			{			
				File[] files=shootingFile.listFiles(nameFilter);
				if (files==null)
					return;
		
				for (int i=0; i<files.length; i++)
				{					
					filesMap.put(files[i],new FileSnapShot(files[i]));										
					
					if (_IncludeSubdirectories && files[i].isDirectory())
						snapShot(files[i]);				
				}
			}
		}
	}
	
	class FileSnapShot
	{
		private long length;//文件长度
		private String oldName;//原文件名
		private long lastModified;//上次修改时间
		
		FileSnapShot(File f)
		{
			length=f.length();
			oldName=f.getAbsolutePath();
			lastModified=f.lastModified();
		}
		
		/**
		 * Only the modification time is compared. A write that leaves lastModified unchanged is
		 * not reported as Changed, even though length and path are also recorded.
		 */
		protected boolean sameAs(File f)
		{
			return f.lastModified()==lastModified;					
		}
		
		protected void update(File f)
		{
			length=f.length();
			oldName=f.getAbsolutePath();
			lastModified=f.lastModified();			
		}
		
		protected void setOldName(File f)
		{
			oldName=f.getAbsolutePath();
		}
		
		protected String getOldName()
		{
			return oldName;
		}
		
		protected void setLastModified(long last)
		{
			lastModified=last;
		}
		
		protected long getLastModified()
		{
			return lastModified;
		}
	}
	
	/**
	 * The constructor argument is ignored; accept reads the enclosing _Filter on every call, so
	 * set_Filter takes effect on the next listing even for a running monitor.
	 */
	class NameFilter implements FileFilter
	{
		NameFilter(String nameFilter)
		{

		}

		public boolean accept(File f)
		{			
			// Directories always pass, whatever the pattern, so they are watched as entries and
			// can be recursed into.
			if (f.isDirectory())
				return true;
					
			if ("".equals(_Filter))//过滤全部文件
			{					
				return true;
			}
			else if ("*.*".equals(_Filter))//过滤全部文件名中含.
			{				
				// The pattern "*.*" accepts names with a dot that is not the last character:
				// "a.txt" passes, while "README" and "a." do not.
				return f.getName().lastIndexOf(".") != f.getName().length()-1 && f.getName().lastIndexOf(".") != -1;
			}
			else if (_Filter.startsWith("*."))//过滤文件名后缀
			{	
				// "*.log" gives the suffix ".log", which is matched case-sensitively against the
				// end of the name.
				String suffix=_Filter.substring(1);
				return f.getName().endsWith(suffix);	
			}
			else if (f.getName().equals(_Filter))
			{				
				return true;
			}
			
			return false;
		}
	}
}
