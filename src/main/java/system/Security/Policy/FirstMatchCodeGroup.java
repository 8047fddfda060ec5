package system.Security.Policy;

import system.ArgumentNullException;
import system.Collections.IEnumerator;
import system.Collections.arrayList;
import system.environment;

/**
 * The {@code FirstMatchCodeGroup} implements a code group whose policy
 * is combined with the policy of the first child code group that matches
 * the given evidence.
 */
public class FirstMatchCodeGroup extends CodeGroup
{
	public final static String AN_iNET = "mscorlib";
	
	public IMembershipCondition _membershipCondition;
	public PolicyStatement _policyStatement;
	
	/**
	 * Initializes a new instance of the {@code FirstMatchCodeGroup} class.
	 */
	public FirstMatchCodeGroup()
	{
	}
	/**
	 * Initializes a new instance of the {@code FirstMatchCodeGroup} class.
	 * 
	 * @param membershipCondition An {@link IMembershipCondition} object for this codeGroup
	 * @param policy A {@link PolicyStatement} object for this codeGroup
	 */
	public FirstMatchCodeGroup(IMembershipCondition membershipCondition,PolicyStatement policy)
	{
		super(membershipCondition,policy);
	}

	/**
	 * Gets a string describing how the permission sets of code
	 * groups should be merged together.
	 * @return  A string representing the merge logic for code groups
	 */
	public String get_MergeLogic(){
		return environment.GetResourceString("MergeLogic_FirstMatch");
	}
    
	/**
	 * Creates a copy of the code group.
	 * @return A new code group, identical to the current code
	 *       group.
	 */
	public CodeGroup Copy()
	{
		FirstMatchCodeGroup fmCodeGroup = new FirstMatchCodeGroup();
		IEnumerator ienum =  this.get_Children().GetEnumerator_IEnumerable();
		fmCodeGroup.set_MembershipCondition(get_MembershipCondition());
		fmCodeGroup.set_PolicyStatement(get_PolicyStatement());
		fmCodeGroup.set_Name(get_Name());
		fmCodeGroup.set_Description(get_Description());
		while(ienum.MoveNext_IEnumerator()){
		    
			fmCodeGroup.AddChild((CodeGroup)ienum.get_Current_IEnumerator());
	}		
		return fmCodeGroup;
		
	}
	/**
	 * Resolves the policy of this code group combined with the policy of
	 * the first child code group that matches the evidence.
    @param evidence An {@link Evidence} object containing assembly evidence to
	 *                be evaluated against this codegroup's membership condition and
     *                the membership conditions of this codegroup's children
	 * @return If the condition applies, the combined {@link PolicyStatement}
     * of this code group and its first matching child. Otherwise,{@code null}
	 * @throws ArgumentNullException- evidence is null
	 */
	public PolicyStatement Resolve(Evidence evidence){
		if(evidence == null)
			throw new ArgumentNullException("evidence");
		PolicyStatement ps = null;
		PolicyStatement childPolicy = null;		
		if(this.get_MembershipCondition().Check_IMembershipCondition(evidence)){
			IEnumerator childIenum = this.get_Children().GetEnumerator_IEnumerable();
			while(childIenum.MoveNext_IEnumerator()){
				 childPolicy = ((CodeGroup)childIenum.get_Current_IEnumerator()).Resolve(evidence);
				if(childPolicy != null)
					break;
			}
			ps = this.get_PolicyStatement();
			if(ps == null)
				return childPolicy;
			if(childPolicy != null){
				PolicyStatement combined = new PolicyStatement();
				if((ps.get_Attributes().value__ & childPolicy.get_Attributes().value__
                        & PolicyStatementAttribute.Exclusive.value__)
                          == PolicyStatementAttribute.Exclusive.value__)
					throw new PolicyException("Policy Multiple Exclusive");
				combined.set_Attributes(new PolicyStatementAttribute(
	                        ps.get_Attributes().value__ | childPolicy.get_Attributes().value__));
				combined.set_PermissionSet(ps.get_PermissionSet().Union(childPolicy.get_PermissionSet()));
				return combined;
			}
			return this.get_PolicyStatement();
				
		}
		return null;		
	}
	
	/**
	 * Returns a policy tree containing the first child code group that
     * applies to this code group
	 * @param evidence An {@link Evidence} object containing assembly evidence to
	 *                be evaluated against this codegroup's membership condition and
     *                the membership conditions of this code group's children
	 * @return The minimal policy tree containing only those levels of
     *           membership conditions that match the given evidence
	 * @throws ArgumentNullException- evidence is null
	 */
	public CodeGroup ResolveMatchingCodeGroups(Evidence evidence){

		if(evidence == null)
			throw new ArgumentNullException("evidence");
		if(!this.get_MembershipCondition().Check_IMembershipCondition(evidence))
			return null;
		CodeGroup _codeGroup = this.Copy();
		CodeGroup _codeGroup2 = null;
		_codeGroup.set_Children(new arrayList());
		IEnumerator ienum = this.get_Children().GetEnumerator_IEnumerable();
		Object o = null;
		while(ienum.MoveNext_IEnumerator()){
		   
		    o = ienum.get_Current_IEnumerator();
		    
		    _codeGroup2 = ((CodeGroup)o).ResolveMatchingCodeGroups(evidence);
		     
			if(_codeGroup2 == null)
				continue;
			
			_codeGroup.AddChild(_codeGroup2);
			break;
		}      		
		
		return _codeGroup;
	  }
	}
