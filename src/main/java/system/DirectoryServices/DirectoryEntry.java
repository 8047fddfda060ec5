package system.DirectoryServices;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NameClassPair;
import javax.naming.NameNotFoundException;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;

import system.ComponentModel.component;
import system.Guid;
import system.NotSupportedException;
import system.ObjectDisposedException;
import system.Reflection.MethodInfo;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.SystemException;
import system.environment;
import system.exception;
import system.string;

/**
 * Wraps an LDAP entry reached through JNDI. The context is built lazily by Bind, and only while
 * hasChanged is set. The username, password and authentication setters clear the grant flags and,
 * once a context is built, reapply the path so the next Bind uses the new settings.
 */
public class DirectoryEntry extends component
{
  public static final String AN_iNET = "system.directoryservices";
  private AuthenticationTypes authenticationType;

  /**
   * Set by get_Children, get_Properties and CloneBrowsable; cleared together with writeGranted by
   * Unbind.
   */
  private boolean browseGranted;

  private boolean cacheFilled;

  private boolean disposed;

	/**
	 * When set, the next CommitChanges only clears it and returns.
	 */
	private boolean justCreated;

	private String password;
	private String path;
  protected boolean propertiesAlreadyEnumerated;

	private boolean useCache;
	private String username;
  private boolean writeGranted;
   private DirContext ctx;
   /**
    * Static, so it is shared by every instance: it holds the default naming context read by the
    * most recent changebase, on any entry, that found one.
    */
   private static String basectx;
   /**
    * DN of this entry relative to bootctx, for example CN=Users,DC=ex,DC=com.
    */
   private String currentPtn;
   private String provider;
  @SuppressWarnings("unchecked")
	private Hashtable env=new Hashtable();
  /**
   * Set by set_Path and the Context constructor, and cleared only after RefreshContext has looked
   * up ctx successfully.
   */
  private boolean hasChanged=false;
  private String parentptn;
  private DirContext parentctx;
	/**
	 * Root context on the server. ctx and the parent lookups in get_ParentContext are resolved
	 * relative to it.
	 */
	private DirContext bootctx;

	public DirectoryEntry()
	{
    this.path = "";
    this.useCache = true;
    this.username = null;
    this.password = null;
    this.propertiesAlreadyEnumerated = false;
    this.browseGranted = false;
    this.writeGranted = false;
    this.justCreated = false;
    this.disposed = false;
    this.authenticationType = AuthenticationTypes.None;
	}

	public DirectoryEntry(TransparentProxy rp) { super(rp); }

	public DirectoryEntry(Object obj) { this(obj, true, null,null, AuthenticationTypes.None); }

	protected DirectoryEntry(Context context)
	{
       String tmppath=null;
       try {
         tmppath=(String)context.getEnvironment().get(Context.PROVIDER_URL);
       } catch (Exception e) {
				throw new SystemException(e.getMessage());
       }
       int index=tmppath.lastIndexOf("=");
       String server_url=null;
       if (index < 0) {
         if(!tmppath.endsWith("/"))
         server_url=tmppath;
         else
         {
					 server_url=tmppath.substring(0,tmppath.length()-1);
				 }
       } else {
         tmppath=tmppath.substring(0,index);
         index=tmppath.lastIndexOf("/");
         server_url=tmppath.substring(0,index);
       }
       try {
         String fullname=context.getNameInNamespace();
         if(fullname!=null && fullname!="")
            this.path=server_url+"/"+fullname;
         else
            this.path=server_url;
         this.provider=this.path;
         this.password=(String)context.getEnvironment().get(Context.SECURITY_CREDENTIALS);
         this.username=(String)context.getEnvironment().get(Context.SECURITY_PRINCIPAL);
         // The entry binds as the context it came from did: DIGEST-MD5 stands for secure authentication.
         this.authenticationType=new AuthenticationTypes(("DIGEST-MD5".equals(context.getEnvironment().get(Context.SECURITY_AUTHENTICATION)) ? AuthenticationTypes.Secure.value__ : 0)
           | ("ssl".equals(context.getEnvironment().get(Context.SECURITY_PROTOCOL)) ? AuthenticationTypes.SecureSocketsLayer.value__ : 0));
         hasChanged=true;
       } catch (Exception e) {
         throw new SystemException(e.getMessage());
       }
	}
	public DirectoryEntry(String pathval)
	{
    this.path = "";
    this.useCache = true;
    this.username = null;
    this.password = null;
    this.propertiesAlreadyEnumerated = false;
    this.browseGranted = false;
    this.writeGranted = false;
    this.justCreated = false;
    this.disposed = false;
    this.authenticationType = new AuthenticationTypes(0);
    // set_Path contacts the server at once through changebase, so an unreachable server makes this
    // constructor throw SystemException.
    this.set_Path(pathval);
	}

	public DirectoryEntry(String path, String username, String password) {
      // Defaults to Secure rather than None.
      this(path,username,password, AuthenticationTypes.Secure);
  }

  /**
   * authenticationType is still null at this point; the null check in set_AuthenticationType lets
   * the first assignment through. set_Path runs last, so the setters before it see no ctx and skip
   * their own set_Path call.
   */
  public DirectoryEntry(String path, String username, String password, AuthenticationTypes authenticationType){
    this.useCache = true;
    this.username = null;
    this.password = null;
    this.propertiesAlreadyEnumerated = false;
    this.browseGranted = false;
    this.writeGranted = false;
    this.justCreated = false;
    this.disposed = false;
    this.set_Username(username);
    this.set_Password(password);
    this.set_AuthenticationType(authenticationType);
    this.set_Path(path);
  }

	protected DirectoryEntry(String path, boolean useCache, String username, String password, AuthenticationTypes authenticationType)
	{
    this.path = "";
    this.useCache = true;
    this.username = null;
    this.password = null;
    this.propertiesAlreadyEnumerated = false;
    this.browseGranted = false;
    this.writeGranted = false;
    this.justCreated = false;
    this.disposed = false;
    // None is assigned first so that the later set_AuthenticationType compares against a non-null
    // value.
    this.set_AuthenticationType(AuthenticationTypes.None);
    this.useCache = useCache;
    this.set_Username(username);
    this.set_Password(password);
    this.set_AuthenticationType(authenticationType);
    this.set_Path(path);
	}

	/**
	 * Copies the settings without setting a path, so no server is contacted. CommitChanges is
	 * reached only when useCache is false.
	 */
	protected DirectoryEntry(Object adsObject, boolean useCache, String username, String password, AuthenticationTypes authenticationType) {
    this.path = "";
    this.useCache = true;
    this.username = null;
    this.password = null;
    this.propertiesAlreadyEnumerated = false;
    this.browseGranted = false;
    this.writeGranted = false;
    this.justCreated = false;
    this.disposed = false;
    this.authenticationType = AuthenticationTypes.None;
    this.useCache = useCache;
    this.username = username;
    this.password = password;
    this.authenticationType = authenticationType;

        if (useCache) {
            return;
        }
        this.CommitChanges();
	}

	public DirectoryEntry CopyTo(DirectoryEntry newParent)
	{
	    return this.CopyTo(newParent, null);
	}

	/**
	 * The new child is created under newParent with the attributes read from this entry's own
	 * context. The default name is this entry's first RDN.
	 */
	public DirectoryEntry CopyTo(DirectoryEntry newParent, String newName) {
	  try {
      DirContext context =(DirContext)(newParent.get_JavaContext());
      if (newName == null)
      {
          newName = this.get_Name();
      }
      // Only this entry's own attributes are copied, not its children. The result wraps the new
      // subcontext, so its path comes from the Context constructor.
      Context dirctx = context.createSubcontext(newName,((DirContext)this.get_JavaContext()).getAttributes(""));
      DirectoryEntry entry = new DirectoryEntry(dirctx);
      return entry;

    } catch (Exception e) {
      throw new SystemException(e.getMessage());
    }
	}

	protected String get_BasicPath()
	{
	    this.Bind();
	    return this.provider;
	}

	public void MoveTo(DirectoryEntry newParent)
	{
	    this.MoveTo(newParent, null);
	}

	public void MoveTo(DirectoryEntry newParent, String newName)
	{
	  try
    {
      DirContext context = (DirContext)newParent.get_JavaContext();
      DirContext parentcontext=(DirContext)this.get_Parent().get_JavaContext();
      if (newName == null)
      {
          newName = this.get_Name();
      }

      // The copy is created under newParent before the old entry is destroyed under its parent, so
      // a failed destroy leaves both entries in place. This object keeps its former path
      // afterwards.
      context.createSubcontext(newName,((DirContext)this.get_JavaContext()).getAttributes(""));
      parentcontext.destroySubcontext(this.get_Name());

    }
    catch (Exception e) {
      throw new SystemException(e.getMessage());
	  }
	}

	public void Rename(String newName)
	{
 	  this.Bind();
 	  try
    {
      // get_ParentContext reads bootctx, which the Bind above supplies. newName is a relative name
      // such as CN=b, and this object's path is not updated.
      this.get_ParentContext(ctx).rename(get_Name(),newName);
    }
    catch (Exception e) {
      throw new SystemException(e.getMessage());
    }
	}

	/**
	 * Drops the first RDN of the context's DN, so CN=a,OU=b,DC=c gives OU=b,DC=c, looks that up
	 * from bootctx and keeps it in parentctx. A single-RDN DN yields the empty name, which is
	 * bootctx's own root.
	 */
	private DirContext get_ParentContext(Context context) {
		try {
      String tmppath=context.getNameInNamespace();
      int inx1=tmppath.indexOf(",");
      if(inx1<0)
      {
        this.parentptn="";
      }
      else
        this.parentptn=tmppath.substring(inx1+1);
      this.parentctx=(DirContext)bootctx.lookup(this.parentptn);
      return this.parentctx;
		}
		catch(Exception e) {
		  throw new exception(e);
		}
	}

	/**
	 * A just-created entry only clears its flag. Otherwise writeGranted is set, but only while the
	 * property cache is on.
	 */
	public void CommitChanges() {
    DirectoryServicesPermission dsp = null;
    if (this.justCreated) {
        this.justCreated = false;
        return;
    }

	  if(!this.useCache) {
			return;
	  }
    if (!this.writeGranted) {
        this.writeGranted = true;
    }
  }

	public String get_SchemaClassName()
	{
 	  this.Bind();
 	  Attributes attrs;
 	  Attribute att;
 	  try
    {
			attrs=this.ctx.getAttributes("");
      att=attrs.get("objectClass");
      // Takes the last value of objectClass, so top, person, user gives user. A missing attribute
      // ends in SystemException.
      return (String)att.get(att.size()-1);
    }
    catch (Exception e) {
      throw new SystemException(e.getMessage());
    }
	}

	public AuthenticationTypes get_AuthenticationType() {
        return this.authenticationType;
  }

	public void set_AuthenticationType(AuthenticationTypes value)
	{
    // The null check covers the first call from the four-argument constructor, when no type has
    // been assigned yet.
    if((authenticationType != null && this.authenticationType.value__ == value.value__) )
    {
      return;
    }
    this.authenticationType = value;
    this.Unbind();
    if (this.ctx != null) this.set_Path(this.path);
	}

	/**
	 * Both branches return a fresh collection; the only difference is that browseGranted becomes
	 * true.
	 */
	public DirectoryEntries get_Children() {
  if (this.browseGranted) {
      return new DirectoryEntries(this);
	} else {
		this.browseGranted = true;
	  return new DirectoryEntries(this);
	}
	}

  /**
   * Package callers use this instead of ctx so that a pending path change is bound first.
   */
  protected Context get_JavaContext() {
      this.Bind();
   return this.ctx;
 }

	public Guid get_Guid() {
			this.Bind();
			Attributes attrs;
 	  Attribute att;
 	  try
    {
			attrs=this.ctx.getAttributes("");
      att=attrs.get("objectGUID");
      // The bytes come from the attribute's binary value.
      byte[] bts=(byte[])att.get();
      Guid guid=new Guid(bts);
      return guid;
    }
    catch (NamingException e) {
      throw new SystemException(e.getMessage());
    }
	}

	/**
	 * The container test used by DirectoryEntries.CheckIsContainer.
	 */
	public boolean get_IsContainer() {
		this.Bind();
	  return (this.get_SchemaClassName().equalsIgnoreCase("container"));
	}

	public String get_Name() {
		this.Bind();
		try
    {
			// The first RDN is kept with its type, so CN=a,OU=b gives CN=a.
			String name=this.ctx.getNameInNamespace();
			int ind=name.indexOf(",");
			if(ind>=0)
   		 		name=name.substring(0,ind);
			return name;
    }
    catch (NamingException e) {
      throw new SystemException(e.getMessage());
    }
	}

	private String get_NativeGuid()
	{
	    this.FillCache("GUID");
	    return "";
	}
	public Object get_NativeObject() { this.Bind(); return null; }

	public DirectoryEntry get_Parent() {
		this.Bind();
		try
    {
      String tmppath=this.ctx.getNameInNamespace();
      int inx1=tmppath.indexOf(",");
      if(inx1<0)
      {
        this.parentptn="";
        // Thrown inside the try, so the catch below rewraps it in a SystemException with the same
        // message.
        throw new SystemException("Has no parent here!");
      }
      else
        this.parentptn=tmppath.substring(inx1+1);
   		if(provider.endsWith("/"))
   			tmppath=provider+parentptn;
   		else
   			tmppath=provider+"/"+parentptn;
      return new DirectoryEntry(tmppath,this.username,this.password,this.authenticationType);
    }
    catch (Exception e)
    {
      throw new SystemException(e.getMessage());
    }
	}

	public String get_Password() {
	  return this.password;
	}

	public void set_Password(String value) {
	  if (this.password != null && this.password.equals(value)) {
      return;
	  } else {
	  	this.password = value;
      this.Unbind();
      if (this.ctx != null) this.set_Path(this.path);
	  }
	}

	public String get_Path() {

	  return this.path;
	}

	public void set_Path(String value) {
		// changebase runs before any other step, so the server is queried even for paths that only
		// set provider.
		this.changebase(value);
 	  String machine=environment.get_MachineName();
    if (value == null)
    {
        value = "";
    }
    String tmppath=string.TrimEnd(value, new char[] { ' '});

    this.path = tmppath;
    this.hasChanged=true;
    if (this.path == "")
    {
      this.provider="LDAP://"+this.basectx;
      return ;
    }
    if (this.path.equalsIgnoreCase("LDAP://RootDSE"))
    {
        this.provider = "LDAP://";
        return ;
    }

  	if(!"LDAP://".equalsIgnoreCase(this.path.substring(0,7))) {
  			this.provider=this.path;
  			return;
    }
    // a bare local host path is extended with the default naming context
    if(this.path.equalsIgnoreCase("LDAP://LocalHost")  || this.path.equalsIgnoreCase("LDAP://"+machine) || this.path.equalsIgnoreCase("LDAP://LocalHost/") || this.path.equalsIgnoreCase("LDAP://"+machine+"/"))
    {
      this.provider=this.path+"/"+this.basectx;
      return;
    }

    this.provider=this.path;
	}

	/**
	 * Binds anonymously to path, reads defaultNamingContext from its root and stores it in the
	 * shared basectx. When the attribute is absent, basectx keeps its earlier value. Any JNDI
	 * error becomes SystemException.
	 */
	private static void changebase(String path) {
      Hashtable envtab=new Hashtable();
  		envtab.put(Context.INITIAL_CONTEXT_FACTORY,"com.sun.jndi.ldap.LdapCtxFactory");
  		envtab.put(Context.PROVIDER_URL,path);
  		envtab.put("java.naming.ldap.version","3");
      try
      {
          DirContext dirctx=new InitialDirContext(envtab);
          Attributes attrs=dirctx.getAttributes("");
          Attribute att=attrs.get("defaultNamingContext");
          if(att!=null)
          {
            basectx=(String)att.get();
            dirctx.close();
				    envtab.clear();
          }
      }
      catch (Exception e)
      {
          throw new SystemException(e.getMessage());
      }
      return;
	}

	private void RefreshContext() {
			  // Does nothing unless a path change is pending, so repeated Bind calls reuse ctx.
			  if(this.hasChanged)
        {
	        if(!this.provider.substring(0,7).equalsIgnoreCase("ldap://"))
	        {
		     		throw new NotSupportedException("Not supported service provider!");
		     	}

          String value=this.provider;
   			 	int int1=this.provider.indexOf("=");
		      String tmppath=this.provider;
		      if(int1>7) {
		        tmppath=this.provider.substring(0,int1);
		        int int2=tmppath.lastIndexOf("/");
		        tmppath=tmppath.substring(0,int2);
		        tmppath=tmppath+"/"+this.provider.substring(int2+1);
		        this.provider=tmppath;
		      }
        // a provider naming only the host gets the default naming context appended
  				else if((value.length()>7 && value.indexOf("/",7)<0) || value.indexOf("/",7)==value.length()) {
  				  changebase(this.path);
  					this.provider=this.provider+"/"+this.basectx;
  				}
			  String fullpath=this.provider;
				int inx1=this.provider.indexOf("=");
				if(inx1>0) {
		      int inx2=this.provider.substring(0,inx1).lastIndexOf("/");
		      if(inx2>6)
		        this.provider=this.provider.substring(0,inx2);
		      else
		        this.provider=this.provider.substring(0,inx2+1);
				}

				// A fresh table, so settings from an earlier bind do not carry over.
				this.env=new Hashtable();
				this.env.put(Context.INITIAL_CONTEXT_FACTORY,"com.sun.jndi.ldap.LdapCtxFactory");
				this.env.put("java.naming.ldap.version","3");
				this.env.put(Context.PROVIDER_URL,this.provider);
				// Makes JNDI return objectGUID as a byte array, which get_Guid relies on for its
				// cast.
				this.env.put("java.naming.ldap.attributes.binary","objectGUID");
				// Secure authentication without SSL binds by DIGEST-MD5, so a password never crosses
				// plain LDAP in clear; every other bind is simple. Hashtable rejects null values, so a
				// missing username or password is left out.
				boolean digest=this.password != null && this.authenticationType != null
				  && (this.authenticationType.value__ & (AuthenticationTypes.Secure.value__ | AuthenticationTypes.SecureSocketsLayer.value__)) == AuthenticationTypes.Secure.value__;
				this.env.put(Context.SECURITY_AUTHENTICATION,digest ? "DIGEST-MD5" : "SIMPLE");
				if(this.username != null)
				  this.env.put(Context.SECURITY_PRINCIPAL,this.username);
				if(this.password != null)
				  this.env.put(Context.SECURITY_CREDENTIALS,this.password);
				if(this.authenticationType != null && (this.authenticationType.value__ & AuthenticationTypes.SecureSocketsLayer.value__) != 0)
				  this.env.put(Context.SECURITY_PROTOCOL,"ssl");
				if(!this.provider.equals(fullpath))
				  this.currentPtn=fullpath.substring(this.provider.length());
				else
				  this.currentPtn="";
				this.currentPtn=string.TrimStart(this.currentPtn,new char[] {'/'});
				try
        {
				  this.bootctx=new InitialDirContext(this.env);
          // hasChanged is cleared only after both steps succeed, so a failed bind is retried on
          // the next Bind and the previous ctx remains.
          this.ctx=(DirContext)this.bootctx.lookup(this.currentPtn);
        } catch (Exception e) {
          throw new exception(e);
        }
        this.hasChanged=false;
	    }
	}

	/**
	 * Like get_Children, both branches return a new collection and set browseGranted.
	 */
	public PropertyCollection get_Properties() {
	  DirectoryServicesPermission dsp = null;

    if (this.browseGranted) {
        return new PropertyCollection(this);
    } else {
      this.browseGranted = true;
      return new PropertyCollection(this);
    }
	}
	public String SchemaClassName() { this.Bind(); return ""; }

	public DirectoryEntry get_SchemaEntry() { this.Bind(); return null; }

	public void set_JustCreated(boolean value) {
	  this.justCreated=value;
	}

	public boolean get_JustCreated()
	{

	    return this.justCreated;
	}

	public boolean get_UsePropertyCache() {
	    return this.useCache;
	}

	public void set_UsePropertyCache(boolean value) {
	  // CommitChanges runs before useCache changes, because it returns early once the cache is
	  // off.
	  if(value==this.useCache)
	    return;
 	  if(!value)
 	    { this.CommitChanges(); }
    this.cacheFilled = false;
    this.useCache = value;
	}

	public String get_Username() {
	  return this.username;
	}

	public void set_Username(String value) {
    if ((this.username != null && this.username.equals(value))) {
        return;
    }
    else
    {
    	this.username = value;
        this.Unbind();
        if (this.ctx != null) this.set_Path(this.path);
    }
	}

	/**
	 * Both this entry and the clone end with browseGranted set. The clone's constructor calls
	 * set_Path, so it contacts the server.
	 */
	protected DirectoryEntry CloneBrowsable() {
	  DirectoryServicesPermission permiss = null;
	  DirectoryEntry entry = null;
	  if (!this.browseGranted) {
	      this.browseGranted = true;
	  }
	  entry = new DirectoryEntry(this.get_Path(), this.get_UsePropertyCache(), this.get_Username(), this.get_Password(), this.get_AuthenticationType());
	  entry.browseGranted = true;
	  return entry;
	}

	/**
	 * Binds anonymously. It answers false only when the lookup reports that the name was not
	 * found; any other JNDI error throws.
	 */
	public static boolean Exists(String path) {
		Hashtable envt= new Hashtable();
	  envt.put(Context.INITIAL_CONTEXT_FACTORY,"com.sun.jndi.ldap.LdapCtxFactory");
		envt.put(Context.PROVIDER_URL,path);
		envt.put("java.naming.ldap.version","3");
		Context context;
		try {
			context=new InitialDirContext(envt);
		} catch(NamingException e) {
		  throw new SystemException(e.getMessage());
		}
		try {
			context=(DirContext)context.lookup("");
		} catch (NameNotFoundException e) {
		  return false;
		} catch (NamingException ei) {
		  throw new SystemException(ei.getMessage());
		}
		return true;
	}

	public void DeleteTree()
	{
	    try
	    {
	        Context context = this.get_Parent().get_JavaContext();
	        // The whole subtree is removed through the parent's context, addressed by this entry's
	        // first RDN.
	        destroyTree(context, this.get_Name());
	    }
	    catch (Exception e)
	    {
	      throw new SystemException(e.getMessage());
	    }

	}

	/**
	 * Depth first: each child's name is built relative to context, so a child CN=x under OU=b
	 * becomes CN=x,OU=b. Children are destroyed before their parent.
	 */
	private static void destroyTree(Context context, String name) throws NamingException {
	  NamingEnumeration<NameClassPair> children = context.list(name);
	  while (children.hasMore()) {
	    destroyTree(context, children.next().getName() + "," + name);
	  }
	  children.close();
	  context.destroySubcontext(name);
	}

	public void Close() { this.Unbind(); }

	public Object Invoke(String methodName, Object[] args)
	{
	  int i=0;

	  Class[] paramTypes = new Class[args.length];

	  for (i = 0; i < args.length; i++) {
         // Parameter types are the exact runtime classes of the arguments, so every argument must
         // be non-null.
         paramTypes[i] =args[i].getClass();
	  }
	  MethodInfo method=MethodInfo.GetMethodInfo(this.ctx,methodName,paramTypes);
	  return method.Invoke(this.ctx,args);
	}

	public void FillCache(String propertyName) {
		}

		public void Dispose(boolean disposing) {
		    // Closes only once. Setting disposed makes any later Bind throw
		    // ObjectDisposedException.
		    if (!this.disposed && disposing)
		    {
		        this.Close();
		        this.disposed = true;
		    }
		    super.Dispose(disposing);
		}

		private void Unbind()
		{
		    this.browseGranted = false;
		    this.writeGranted = false;
		}

		public void Bind() { this.Bind(true); }

		public void Bind(boolean throwIfFail)
		{
		    if (this.disposed)
		    {
		        throw new ObjectDisposedException(super.GetType().get_Name());
		    }

		   // Rebuilds the context only when hasChanged is set.
		   this.RefreshContext();
		}
}
