/*
 * Holds the result of resolving policy: a permission set plus attribute flags. The constructors
 * keep their own copy of the permission set, and they turn a null set into an empty one. The
 * interface-named methods delegate to the plain FromXml and ToXml overloads.
 */
package system.Security.Policy;

import system.ArgumentNullException;
import system.Objectpeer;
import system.Security.ISecurityEncodable;
import system.Security.ISecurityPolicyEncodable;
import system.Security.PermissionSet;
import system.Security.Permissions.PermissionState;
import system.Security.SecurityElement;

public final class PolicyStatement extends Objectpeer implements   ISecurityEncodable, ISecurityPolicyEncodable
{
public final static String AN_iNET = "mscorlib";

public PermissionSet             _permSet;
public PolicyStatementAttribute  _psAttribute;
public SecurityElement           _element;
public PolicyLevel               _policyLevel;

/**
 * Unlike the other constructors, this one leaves _permSet null until set_PermissionSet is called.
 */
public PolicyStatement()
{
_permSet=null;
_psAttribute=PolicyStatementAttribute.Nothing;
}

public PolicyStatement(PermissionSet permSet)
{
this(permSet, PolicyStatementAttribute.Nothing);
}

/**
 * The set is copied, so later changes to the caller's set do not reach this statement.
 */
public PolicyStatement(PermissionSet permSet, PolicyStatementAttribute attributes)
{
if (permSet == null) {
       _permSet=new PermissionSet(PermissionState.None);
    } else {
       _permSet=permSet.Copy();
    }
    _psAttribute=attributes;
}

public PolicyStatementAttribute get_Attributes()
{  
    return _psAttribute;  
}
/**
 * A null value is ignored, so the attributes are never null once they have been set.
 */
public void set_Attributes(PolicyStatementAttribute value)
{
    if (value==null) {
       return;
    }
       _psAttribute=value;
}

public String         get_AttributeString() 
{
return null;
}

/**
 * Returns the internal set itself, not a copy.
 */
public PermissionSet get_PermissionSet()
{
    return _permSet;
}


/**
 * Null here yields an empty set, as a null passed to the constructor does.
 */
public void set_PermissionSet(PermissionSet value)
{
  if (value==null)  {
    _permSet=new PermissionSet(PermissionState.None);
  }else {
    _permSet=value.Copy();
   } 
}

/**
 * Goes through the two-argument constructor, so the copy gets its own copy of the permission set.
 */
public PolicyStatement Copy() 
{
    return new PolicyStatement(_permSet, _psAttribute);
}


public void  FromXml(SecurityElement e ) {  FromXml(e, null);}

//ISecurityEncodable member
public void FromXml_ISecurityEncodable(SecurityElement e )
{
  FromXml(e);
}

/**
 * Only records the element and, when it is non-null, the level; _permSet and _psAttribute are left
 * as they were.
 */
public void  FromXml(SecurityElement e, PolicyLevel level)
{                    
 if (e==null) throw new ArgumentNullException("e");
 _element=e;

 if (level !=null) _policyLevel=level;
}

public void FromXml_ISecurityPolicyEncodable(SecurityElement e, PolicyLevel level)
{
  FromXml(e, level);
}

public SecurityElement ToXml() 
{
 return null;
}

// ISecurityEncodable member
public SecurityElement ToXml_ISecurityEncodable()
{
  return ToXml() ;
}

public SecurityElement ToXml( PolicyLevel level )
{
    return ToXml();
}


public SecurityElement ToXml_ISecurityPolicyEncodable( PolicyLevel level )
{
   return ToXml(level);
}


};
