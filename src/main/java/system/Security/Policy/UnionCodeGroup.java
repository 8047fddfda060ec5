/*
 * Code group that, when its membership condition matches, resolves every child and folds their
 * results into its own policy statement. Resolve returns the merged statement.
 * ResolveMatchingCodeGroups returns a tree of copies that holds only the groups whose conditions
 * matched. Both return null when this group's condition fails, and both throw
 * ArgumentNullException for null evidence.
 */
package system.Security.Policy;

import system.ArgumentNullException;
import system.Collections.IEnumerator;
import system.Collections.IList;
import system.Collections.arrayList;

/**
 * Code group whose merge logic is "Union": its own permission set and policy attributes are
 * combined with those of matching children.
 */
public final class UnionCodeGroup extends CodeGroup{
	public static final String AN_iNET="mscorlib";
	
	public UnionCodeGroup()
	{
		
	}
	
	public UnionCodeGroup(IMembershipCondition membershipCondition, PolicyStatement policy )
	{
		super(  membershipCondition,policy );
	}	
	
	public String get_MergeLogic()
	{
		return "Union";
	}
	
	public CodeGroup Copy()
	{
		// The copy receives the same policy statement and membership condition references, and
		// each child is passed to AddChild in list order.
		UnionCodeGroup ucp=new UnionCodeGroup();
		ucp.set_Name(get_Name());
		ucp.set_Description(get_Description());
		ucp.set_PolicyStatement(get_PolicyStatement());
		IMembershipCondition imc =get_MembershipCondition();
		 if(imc!=null)
		 {
			 ucp.set_MembershipCondition(imc);
		 }
		 IList lst = get_Children();
		 if(lst !=null){
				IEnumerator ienum = lst.GetEnumerator_IEnumerable();
				while(ienum.MoveNext_IEnumerator()){
					 ucp.AddChild((CodeGroup)ienum.get_Current_IEnumerator());
				}
		 }
     return ucp;
	}
	
	public PolicyStatement Resolve(Evidence evidence)
	{
		if (evidence == null) throw new ArgumentNullException ("evidence");
		PolicyStatement currentPolicy = get_PolicyStatement();
		PolicyStatement childPolicy=null;
		IEnumerator ienum = get_Children().GetEnumerator_IEnumerable();
		// Children are consulted only after this group's own condition matches.
		if(get_MembershipCondition().Check_IMembershipCondition(evidence)){
			while(ienum.MoveNext_IEnumerator()){
				childPolicy = ((CodeGroup) ienum.get_Current_IEnumerator()).Resolve(evidence);
				if(childPolicy != null){
					// If both statements carry Exclusive, PolicyException is thrown. Otherwise the
					// attribute flags are ORed, so after one Exclusive child the merged statement
					// is Exclusive and a second Exclusive child also throws. Permission sets are
					// combined with Union.
					if((currentPolicy.get_Attributes().value__ &
							childPolicy.get_Attributes().value__ & 
							PolicyStatementAttribute.Exclusive.value__) == PolicyStatementAttribute.Exclusive.value__){
						throw new PolicyException("Policy Multiple Exclusive");
					}
					currentPolicy.set_Attributes(new PolicyStatementAttribute((currentPolicy.get_Attributes().value__ |
							childPolicy.get_Attributes().value__)));
					currentPolicy.set_PermissionSet(currentPolicy.get_PermissionSet().Union(childPolicy.get_PermissionSet()));
				}
			}
			return currentPolicy;
		}
return null;
	}

	public CodeGroup ResolveMatchingCodeGroups(Evidence evidence)
	{
		if (evidence == null) throw new ArgumentNullException ("evidence");	
		if(get_MembershipCondition().Check_IMembershipCondition(evidence)){
			CodeGroup matchedCodeGroup = Copy();
			// Copy keeps the original children, so the list is replaced with an empty one before
			// only the matching children are added back.
			matchedCodeGroup.set_Children(new arrayList());
			CodeGroup childCodeGroup;
			IEnumerator ienum = get_Children().GetEnumerator_IEnumerable();
			while(ienum.MoveNext_IEnumerator()){
				childCodeGroup = ((CodeGroup) ienum.get_Current_IEnumerator()).ResolveMatchingCodeGroups(evidence);
				if(childCodeGroup != null){
					matchedCodeGroup.AddChild(childCodeGroup);
				}
			}
			return matchedCodeGroup;
		}
        return null;
	}


}
