/*
 * Holds a network permission as an unrestricted flag plus two lists of URI strings, one for
 * accepting and one for connecting. Constructors and AddPermission fill the lists, and Copy
 * rebuilds them through AddPermission. ToXml writes the lists out as URI elements, and implies
 * checks that every entry of another WebPermission is covered by an equal string or a whole-match
 * pattern entry of this one. An unrestricted permission ignores its lists in Copy, ToXml and
 * implies.
 */
package system.Net;

import java.security.Permission;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Collections.IEnumerator;
import system.Collections.arrayList;
import system.Security.CodeAccessPermission;
import system.Security.IPermission;
import system.Security.Permissions.IUnrestrictedPermission;
import system.Security.Permissions.PermissionState;
import system.Security.SecurityElement;
import system.Text.RegularExpressions.Regex;

public class WebPermission extends CodeAccessPermission implements IUnrestrictedPermission
{
	
	public static final String AN_iNET = "system";

	public boolean unrestricted = false;
	
	public arrayList acceptLst =new arrayList();
	public arrayList connectLst =new arrayList();

	
	// 默认构造方法
	public WebPermission()
	{
		super("WebPermission");
	}
	
	// WebPermission构造函数
	public WebPermission(PermissionState state)
	{
		this();
		// Only the Unrestricted state sets the flag; any other state gives an empty, restricted
		// permission.
		if( state.value__ == ((system.Enum) PermissionState.Unrestricted).value__ )
			unrestricted = true;
	}
	
	
	// WebPermission构造函数
	public WebPermission(NetworkAccess access, Regex regex)
	{
		this();
		// A null regex adds nothing; otherwise its ToString text is stored as a plain string and
		// later used as a pattern in implies. Unlike the AddPermission overload taking a Regex, an
		// empty pattern throws here.
		if( regex != null ) {
			String s = regex.ToString();
			AddPermission(access, s);
		}
	}

	// WebPermission构造函数
	public WebPermission(NetworkAccess access, String uri)
	{
		this();
		AddPermission(access, uri);
	}

	
	// 获取一个接入列表
	public IEnumerator get_AcceptList() 
		
	{
		return acceptLst.GetEnumerator();
	}
	
	// 获取一个连接列表
	public IEnumerator get_ConnectList() 
		
	{
		return connectLst.GetEnumerator();
	}

	// 添加权限
	public void AddPermission(NetworkAccess access, Regex regex)
		
	{
		if( regex != null ) {
			try
			{
				// Errors are printed and swallowed, so an empty pattern adds nothing and does not
				// throw.
				AddPermission(access, regex.ToString());
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	
	// 添加权限
	public void AddPermission(NetworkAccess access, String uri)
		
		// 引用 uri 中未提供任何终结点
	{
		if (uri==null || uri.length()==0) {
			throw new ArgumentNullException("uri");
		}
		// An access value other than Accept or Connect is ignored without error.
		if( access.value__ == ((system.Enum) NetworkAccess.Accept).value__ )
			acceptLst.Add(uri);
		else if( access.value__ == ((system.Enum) NetworkAccess.Connect).value__ )
			connectLst.Add(uri);
	}
	
	// 复制
	public IPermission Copy()
	{
		// 权限不受限制
		if( unrestricted ) {
			return new WebPermission(PermissionState.Unrestricted);
		}
		
		// Entries are re-added in their original order into new lists, so later additions to
		// either permission do not show in the other.
		WebPermission wp = new WebPermission();
		
		int sizeA = acceptLst.get_Count();
		for(int i=0; i<sizeA; i++) {
			String s = (String)acceptLst.get_Item(i);
			wp.AddPermission(NetworkAccess.Accept, s);
		}
		
		int sizeB = connectLst.get_Count();
		for(int i=0; i<sizeB; i++) {
			String s = (String)connectLst.get_Item(i);
			wp.AddPermission(NetworkAccess.Connect, s);
		}
		return wp;
	}
	
	public void FromXml(SecurityElement securityElement)
	{
		
	}

	// 获取当前权限与指定权限的交集
	public IPermission Intersect(IPermission target)
	{
		return null;
	}
	
	// 确定此权限是否是指定权限的子集
	public boolean IsSubsetOf(IPermission target)
	{
		return false;
	}


	// 指定是否可无限制地访问某个可序列化的权限
	public boolean IsUnrestricted()
	{
		return unrestricted;
	}

	// 指定是否可无限制地访问某个可序列化的权限
	public boolean IsUnrestricted_IUnrestrictedPermission()
	{
		return  IsUnrestricted();
	}

	// 创建此权限的 XML 编码表示形式
	public SecurityElement ToXml()
	{
		SecurityElement se = new SecurityElement("IPermission");
		CodeAccessPermission.addClassAttribute("System.Net.WebPermission", "System" , se);
		// An unrestricted element carries only this attribute and no URI lists.
		if (unrestricted)
		{
			se.AddAttribute("Unrestricted", "true");
			return se;
		}
		
		int sizeB = connectLst.get_Count();
		// ConnectAccess is written before AcceptAccess, and an empty list writes no element.
		if(sizeB > 0) {
			SecurityElement conse = new SecurityElement( "ConnectAccess" );
			for(int j=0; j<sizeB; j++)
			{
				SecurityElement tmp = new SecurityElement("URI");
				tmp.AddAttribute("uri", (String)connectLst.get_Item(j));
				conse.AddChild(tmp);
			}
			se.AddChild(conse);
		}
		
		int sizeA = acceptLst.get_Count();
		if(sizeA > 0) {
			SecurityElement accse = new SecurityElement( "AcceptAccess" );
			for(int i=0; i<sizeA; i++)
			{
				SecurityElement tmp = new SecurityElement("URI");
				tmp.AddAttribute("uri", (String)acceptLst.get_Item(i));
				accse.AddChild(tmp);
			}
			se.AddChild(accse);
		}
		
		
		return se;
	}
	
	// 获取当前权限与指定权限的并集
	public IPermission Union(IPermission target)
	{
		return null;
	}

	// 获得actions
	public String getActions() {
		return null;
	}

	
	/**
	 * Constant, which stays consistent with the identity test in equals.
	 */
	public int hashCode() {
		return 0;
	}  // end of hashCode

	public boolean equals(Object obj) {
		return this == obj;
	}

	public boolean implies(Permission perm) {
		// A different permission type fails, an unrestricted holder covers everything, and an
		// unrestricted request is covered only by an unrestricted holder.
		if (!(perm instanceof WebPermission))
			return false;
		if (unrestricted)
			return true;
		WebPermission wp = (WebPermission) perm;
		if (wp.unrestricted)
			return false;
		// Each list is checked only against its own kind, so an accept entry is never covered by a
		// connect entry.
		return containsAll(acceptLst, wp.acceptLst) && containsAll(connectLst, wp.connectLst);
	}

	private static boolean containsAll(arrayList mine, arrayList other) {
		int n = other.get_Count();
		int m = mine.get_Count();
		for (int i = 0; i < n; i++) {
			Object o = other.get_Item(i);
			boolean found = false;
			for (int j = 0; j < m && !found; j++) {
				// A null entry is never covered, and an empty other list is always covered.
				found = o != null && (o.equals(mine.get_Item(j)) || matches((String) mine.get_Item(j), (String) o));
			}
			if (!found)
				return false;
		}
		return true;
	}

	// A granted entry may be a pattern, as the Regex constructor stores it; it must match the whole URI.
	private static boolean matches(String pattern, String uri) {
		try {
			// Anchoring forces a full match: pattern "a/.*" covers "a/b" but not "xa/b". If the
			// Regex constructor throws ArgumentException, the entry counts as no match.
			return new Regex("^(?:" + pattern + ")$").IsMatch(uri);
		} catch (ArgumentException e) {
			return false;
		}
	}

}
