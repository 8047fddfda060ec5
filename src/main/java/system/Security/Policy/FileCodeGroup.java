/*
 * A code group whose policy grants the file access held in _access to the directory of a
 * file-scheme Url found in the host evidence. Resolve first checks the membership condition. It
 * then builds its own statement through constructPolicy, or uses an empty permission set when no
 * usable Url is found, and unions in the statements of every child that resolves.
 * ResolveMatchingCodeGroups walks the same tree but returns a pruned copy made with Copy. _access
 * is set by the constructor or by ParseXml, and Copy, Equals, GetHashCode and constructPolicy read
 * it.
 */
package system.Security.Policy;

import system.ArgumentNullException;
import system.Collections.IEnumerator;
import system.Collections.arrayList;
import system.Security.PermissionSet;
import system.Security.Permissions.FileIOPermission;
import system.Security.Permissions.FileIOPermissionAccess;
import system.Security.Permissions.PermissionState;
import system.Security.SecurityElement;
import system.Security.Util.URLString;
import system.Type;
import system.environment;

/**
 * The {@code FileCodeGroup} class implements a code
 * group that grants permissions based on the origin of code.
 */
public final class FileCodeGroup extends CodeGroup
{
	public final static String AN_iNET = "mscorlib";

	/**
	 * Must be non-null before Equals, GetHashCode or constructPolicy use it. The no-argument
	 * constructor leaves it null until ParseXml runs.
	 */
	public FileIOPermissionAccess _access;
	public PolicyLevel _level;
	/**
	 * Initializes a new instance of the {@code FileCodeGroup} class.
	 */
	public FileCodeGroup(){ }
   /**
	* @param membershipCondition the membership condition of this code group
	* @param access the file access granted to matching code
	*/	
	public FileCodeGroup(IMembershipCondition membershipCondition, FileIOPermissionAccess access)
	{
		// Passes null as the policy statement, because this group's grant is built by
		// constructPolicy at resolve time rather than stored.
		super(membershipCondition,null);
	    this._access = access;
	}
	
	/**
	 * Gets the XML representation of the code group's attributes.
	 * @return It always returns {@code null}
	 */	
	public String get_AttributeString(){
		return null;
	}
    /**
     * Gets a string describing how the permission sets of code
	 * groups that are associated with the same membership condition
     * as this code group should be merged together.
     * @return the "MergeLogic_Union" resource string
     */	
	public String get_MergeLogic(){
		return environment.GetResourceString("MergeLogic_Union");
	}
	/**
	 * Gets the permission set name of the code group.
	 * @return It always {@code null}
	 */	
	public String get_PermissionSetName(){
		return null;
	}

	
	/**
	 * Creates a copy of the code group.
	 * @return A new code group, identical to the current code
	 *       group.
	 */	
	public CodeGroup Copy()
	{
		FileCodeGroup _group = null;
		// The membership condition object is passed as it is, so the copy and the original share
		// it. The same child objects are then handed to AddChild in enumeration order.
		_group = new FileCodeGroup(this.get_MembershipCondition(),this._access);
		
		_group.set_Name(this.get_Name());
		_group.set_Description(this.get_Description());
    IEnumerator _container = this.get_Children().GetEnumerator_IEnumerable();
  
    while(_container.MoveNext_IEnumerator())
  	  _group.AddChild((CodeGroup)_container.get_Current_IEnumerator());
     return _group;

	}
	/**
	 * Creates an XML encoding of the security object and its current state.
	 * @param element  The XML encoding to be output.
	 * @param level The {@link PolicyLevel} whose mapping to be used in the
     * encoding.
	 */	
	
	protected void CreateXml(SecurityElement element, PolicyLevel level)
	{
		
	}
	/**
	 * Determines whether the specified {@code Object} is equal to the current {@code Object}.
	 * @param o The {@code Object} to compare with the current {@code Object}
	 * @return {@code true} if the specified {@code Object} is equal to the current {@code Object}; otherwise, {@code false}.
	 */
	public boolean Equals(Object o)
	{
		if(o == null)
			return false;

		if (o instanceof FileCodeGroup){
			// Equal only when the base comparison holds and both groups have equal file access.
			return super.Equals(o) && ((FileCodeGroup)o)._access.equals(this._access); 
		}
		return false;
	
	}
	/**
	 * Generates a hash code from the base hash code and the file access.
	 * @return A 32-bit signed integer hash code.
	 */	
	public int GetHashCode()
	{
		// Adds the access hash to the base hash, which fits Equals because Equals also compares
		// _access.
		return super.GetHashCode() + (_access.GetHashCode()); 
	}
	
	protected void ParseXml(SecurityElement e, PolicyLevel level){
		String access = e.Attribute("Access");
		if(access != null){
			// Parses the Access attribute text as a FileIOPermissionAccess enum name; a missing
			// attribute falls back to NoAccess.
			this._access = (FileIOPermissionAccess)system.Enum.Parse(Type.GetType("System.Security.Permissions.FileIOPermissionAccess,mscorlib",null),access);
		}
		else
			this._access = FileIOPermissionAccess.NoAccess;
		
	}
	/**
	 * Determines if a given policy statement applies to a specified
	 * piece of evidence.If the code group's condition doesn't apply to
	 * the evidence set, {@code null} is returned to indicate that
	 * this code group doesn't contribute any policy to the evidence set
	 * 
	 * @param evidence An {@link Evidence} object containing information the
	 *                membership condition can use to determine if it applies.
	 * @return If the condition applies, the combined {@link PolicyStatement} for those code
	 *         groups that are children of this code group; otherwise {@code null}.
	 */	
	public PolicyStatement Resolve(Evidence evidence)
	{
		if(evidence == null)
			throw new ArgumentNullException("evidence");
		IMembershipCondition imb = this.get_MembershipCondition();
		
		// Evidence that is not a member gets null, which means this group adds nothing to the
		// policy.
		if( imb.Check_IMembershipCondition(evidence) )
		{
			PolicyStatement ps = null;
			//Look for Url host evidence and build the policy from it
			IEnumerator ienum = evidence.GetHostEnumerator();
            // Every Url is passed to constructPolicy, and ps keeps the result for the last Url
            // seen. That result is null when the last Url is not a file URL.
            while(ienum.MoveNext_IEnumerator()){
                Object obj = ienum.get_Current_IEnumerator();
                if(obj instanceof Url){
                    Url url = (Url)obj;
                    if(url != null){
                        ps = constructPolicy(url);
                    }
                }
            }
            // Without a usable Url the group still returns a statement, with an empty permission
            // set and no attributes, so children can add to it.
            if(ps == null){
                ps = new PolicyStatement(
                      new PermissionSet(PermissionState.None),
                      PolicyStatementAttribute.Nothing);
            }
			IEnumerator childIenum = this.get_Children().GetEnumerator_IEnumerable();

	        while(childIenum.MoveNext_IEnumerator()){
				CodeGroup cg = (CodeGroup)childIenum.get_Current_IEnumerator();
				PolicyStatement childPolicy = cg.Resolve(evidence);
				if(childPolicy != null){
					// Throws when both this statement and the child's carry the Exclusive
					// attribute; when only one of them carries it, the union goes ahead.
					if((ps.get_Attributes().value__ & childPolicy.get_Attributes().value__
                            & PolicyStatementAttribute.Exclusive.value__) ==
                            PolicyStatementAttribute.Exclusive.value__)
					{
						throw new PolicyException("Policy Multiple Exclusive");
					}
					// Each matching child widens the grant: permission sets are unioned and
					// attribute bits are OR-ed, so ps builds up across all children.
					ps.set_PermissionSet(ps.get_PermissionSet().Union(childPolicy.get_PermissionSet()));
					ps.set_Attributes(new PolicyStatementAttribute(
							ps.get_Attributes().value__ | childPolicy.get_Attributes().value__));
				}
			}
			return ps;
		}
		return null;
				
	}
	/**
	 * Determines whether the code group's membership condition applies to the
	 * given set of evidence, and if so, returns a matching code group.Evidence
	 * argument passed down to children
	 * @param evidence An {@link Evidence} object containing the evidence that the
	 *                membership condition uses to determine if the code group
     *                applies to the current code.
	 * @return  The matching code group.
	 */
	
	public CodeGroup ResolveMatchingCodeGroups(Evidence evidence)
	{
		if(evidence == null)
			throw new ArgumentNullException("evidence");
		if(this.get_MembershipCondition().Check_IMembershipCondition(evidence))
		{
			// Copy brings the original children along, so the list is replaced with an empty one
			// before only the matching children are added back.
			CodeGroup matchedCodeGroup = this.Copy();
			matchedCodeGroup.set_Children(new arrayList());
			IEnumerator ienum = this.get_Children().GetEnumerator_IEnumerable();
			while(ienum.MoveNext_IEnumerator())
			{
				CodeGroup childCodeGroup = ((CodeGroup)ienum.get_Current_IEnumerator())
						.ResolveMatchingCodeGroups(evidence);
				// Children whose conditions fail return null and are left out of the result.
				if(childCodeGroup != null)
					matchedCodeGroup.AddChild(childCodeGroup);
			}
			return matchedCodeGroup;
		}
	
	return null;
		
	}

	private PolicyStatement constructPolicy(Url url)
	{
		URLString urlStr = new URLString(url.get_Value());
		// Only URLs whose scheme begins with "file" get a grant; any other scheme returns null.
		if(!urlStr.get_Scheme().startsWith("file"))
		{
			return null;
		}
		PermissionSet pst = new PermissionSet(PermissionState.None);
		
		// Grants _access on the URL's directory, not on the file itself.
		pst.SetPermission(new FileIOPermission(
				this._access,
				urlStr.get_Directory()));
		PolicyStatement ps = new PolicyStatement(pst,PolicyStatementAttribute.Nothing);
		return ps;
	}
	
	
	}
