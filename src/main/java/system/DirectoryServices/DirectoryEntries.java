/*
 * Child collection of one DirectoryEntry, acting on that parent's JNDI context: Add creates a
 * subcontext carrying only an objectClass attribute, Find looks up a relative name, Remove
 * destroys one, and ChildEnumerator walks the names listed in the parent's context. Each operation
 * reaches the context through get_JavaContext, which binds the parent first. JNDI failures are
 * rethrown as SystemException carrying only the original message. Find, Remove and
 * get_SchemaFilter first require the parent to be a container; Add does not check.
 */
package system.DirectoryServices;

import javax.naming.Context;
import javax.naming.NameClassPair;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;

import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.InvalidOperationException;
import system.Objectpeer;
import system.SystemException;

public class DirectoryEntries extends Objectpeer implements IEnumerable
{
  public static final String AN_iNET = "system.directoryservices";
	private DirectoryEntry container;

	public DirectoryEntries() {}

	protected DirectoryEntries(DirectoryEntry parent) {

	this.container = parent;
	}

	public SchemaNameCollection get_SchemaFilter()
	{
	    SchemaNameCollection.FilterDelegateWrapper wrapper = new SchemaNameCollection.FilterDelegateWrapper();

	    this.CheckIsContainer();
	    return new SchemaNameCollection(wrapper.get_Getter(), wrapper.get_Setter());
	}

	/**
	 * The parent counts as a container only when the last value of its objectClass attribute
	 * equals "container", ignoring case; otherwise this throws InvalidOperationException.
	 */
	public void CheckIsContainer()
	{
	    Object[] objs = null;

	    if (this.container.get_IsContainer())
	    {
	        return;
	    }
	    objs = new Object[1];
	    objs[0] = this.container.get_Path();
	    throw new InvalidOperationException("DSNotAContainer");
	}

	/**
	 * name is relative to the parent, for example CN=new. The new entry gets the single
	 * objectClass value given, and the returned entry's path is derived from the new subcontext.
	 */
	public DirectoryEntry Add(String name, String schemaClassName)
	{
	    DirContext dirctx = (DirContext)this.container.get_JavaContext();

	    BasicAttribute attr = new BasicAttribute("objectClass",schemaClassName);
	    BasicAttributes attrs = new BasicAttributes();

	    attrs.put(attr);

	    try
	    {
	        Context context = dirctx.createSubcontext(name,attrs);
	        return new DirectoryEntry(context);
	    }
	    catch(Exception e)
	    {
	      throw new SystemException(e.getMessage());
	    }

	}

	public DirectoryEntry Find(String name)
	{
	    return this.Find(name, null);
	}

	public DirectoryEntry Find(String name, String schemaClassName)
	{
	    this.CheckIsContainer();

	    try
	    {
	        // A name that does not exist under the parent surfaces as SystemException rather than
	        // a null result.
	        Context context = (DirContext)this.container.get_JavaContext().lookup(name);

          DirectoryEntry entry = new DirectoryEntry(context);
	        return entry;
	    }
	    catch(Exception e)
	    {
	      throw new SystemException(e.getMessage());
	    }

	}

	public IEnumerator GetEnumerator()
	{
	    return new DirectoryEntries.ChildEnumerator(this.container);
	}

	public IEnumerator GetEnumerator_IEnumerable() {
        return this.GetEnumerator();
    }

	/**
	 * The entry is destroyed by its first RDN relative to this parent, so it must be a direct
	 * child of this container.
	 */
	public void Remove(DirectoryEntry entry)
	{
	    this.CheckIsContainer();
	    try
	    {
	        this.container.get_JavaContext().destroySubcontext(entry.get_Name());
	    }
	    catch (Exception e)
	    {
	      throw new SystemException(e.getMessage());
	    }

	}

	/**
	 * Iterates the parent's children lazily: each MoveNext takes one name from the JNDI listing
	 * and resolves it into a DirectoryEntry.
	 */
	public static class ChildEnumerator extends Objectpeer implements IEnumerator
	{
    public static final String AN_iNET = "system.directoryservices";
		private DirectoryEntry container;
		private DirectoryEntry currentEntry;
		private NamingEnumeration nEnum;
		private Context context;

		public ChildEnumerator() {}

		public ChildEnumerator(DirectoryEntry Container) {
	        this.container = Container;
	        this.context = this.container.get_JavaContext();

	        try
	    		{
	            // If listing fails here, nEnum stays null and MoveNext returns false, so an
	            // unreadable parent looks empty instead of throwing.
	            this.nEnum = this.context.list("");
	        }
	    		catch (NamingException ni)
	    		{
	            this.nEnum = null;
	        }

		}

		public boolean MoveNext()
		{
	    boolean hasMore = false;
      if (this.nEnum == null)
      {
          return false;
      }

	    hasMore = this.nEnum.hasMoreElements();
	    if(!hasMore)
	        return hasMore;

	    try {
			// Each name from the listing is relative to the parent context, so it is looked up
			// there; a lookup failure ends the walk with SystemException.
			NameClassPair ncp = (NameClassPair)this.nEnum.next();
			Context diCtx = (Context)this.context.lookup(ncp.getName());
			this.currentEntry = new DirectoryEntry(diCtx);
		} catch (Exception e) {
		  e.printStackTrace();
		  throw new SystemException(e.getMessage());

		}
		return hasMore;
	}

		public boolean MoveNext_IEnumerator() {
			return this.MoveNext();
		}

		/**
		 * Unlike the constructor, a listing failure here throws. Clearing currentEntry makes
		 * get_Current throw until the next successful MoveNext.
		 */
		public void Reset()
		{
	    this.nEnum = null;
	    this.currentEntry = null;

	    this.container.Bind();
	    try
	    {
	        this.nEnum = this.container.get_JavaContext().list("");
	    }
	    catch(NamingException e)
	    {
	      throw new SystemException(e.getMessage());
	    }

		}

		public void Reset_IEnumerator()
		{
			this.Reset();
		}

		public Object get_Current_IEnumerator()
		{
			return this.get_Current();
		}

		/**
		 * Throws before the first MoveNext and after Reset. Once MoveNext returns false, the last
		 * child stays current.
		 */
		public DirectoryEntry get_Current()
		{
	    if (this.currentEntry == null)
	    {
	        throw new InvalidOperationException("There is no current child.");
	    }

	    return this.currentEntry;
	}
	}
}
