/*
 * Implements a code group that, when its membership condition matches the evidence, grants connect
 * access back to the host the code came from. Resolve takes a Url or Site from the host evidence
 * and passes its host and scheme to createWebPermission, which uses escapeSite to build a
 * WebPermission element. constructPolicy wraps that element in a policy statement, and Resolve
 * then adds in the attribute flags from each child's own Resolve result. ResolveMatchingCodeGroups
 * builds a copy of the tree that holds only the children that match. Both methods return null when
 * the membership condition rejects the evidence.
 */
package system.Security.Policy;

import system.ArgumentNullException;
import system.Collections.IEnumerator;
import system.Collections.arrayList;
import system.Security.PermissionSet;
import system.Security.Permissions.PermissionState;
import system.Security.SecurityElement;
import system.Security.Util.INetConfig;
import system.string;

public final class NetCodeGroup extends CodeGroup
{
public final static String AN_iNET = "mscorlib";
                                        

public NetCodeGroup() {}
public NetCodeGroup(IMembershipCondition membershipCondition) 
{
   super(membershipCondition, null);
}



public String get_AttributeString()
{
return null;

}

public String get_MergeLogic()
{
return "Union";
}

public String get_PermissionSetName()
{
return "Same site Web";
}

/**
 * Keeps the membership condition, name and description, and passes each current child to AddChild
 * on the new group; ResolveMatchingCodeGroups replaces those children afterwards.
 */
public CodeGroup Copy()
{
//this creates the new code group and sets name.

NetCodeGroup ngp = new NetCodeGroup(get_MembershipCondition());

ngp.set_Name(get_Name());
ngp.set_Description(get_Description());

CodeGroup cp;
IEnumerator ienum = get_Children().GetEnumerator_IEnumerable();
while(ienum.MoveNext_IEnumerator()) {
cp=(CodeGroup)ienum.get_Current_IEnumerator();
  ngp.AddChild(cp);
}
return ngp;
}

public PolicyStatement Resolve(Evidence  evidence)
{
// Null evidence throws even before the membership check.
if (evidence==null) {
  throw new ArgumentNullException("evidence");
}

if (get_MembershipCondition().Check_IMembershipCondition(evidence)==true){
PolicyStatement   ps=null;
Site              st=null;
Url               url=null;

IEnumerator          ienum = evidence.GetHostEnumerator();
Object               obj;


  while (ienum.MoveNext_IEnumerator()) {
    obj=ienum.get_Current_IEnumerator();

    // Each Url overwrites ps, so when there are several Url objects the last one enumerated
    // decides the statement.
    if (obj instanceof Url) {
        url=(Url)obj;
        ps=constructPolicy(url.getUrlSring().get_Host(), url.getUrlSring().get_Scheme());
     } else if (obj instanceof Site) {
       // the first Site evidence is taken as the site
       if (st==null) st=(Site)obj;
     }
     
   }//while
   
   // A Site is used only when no Url was present; its null scheme makes createWebPermission accept
   // any scheme.
   if (ps==null && st !=null) {
     ps=constructPolicy(st.get_Name(),null);   
   }

   // With neither a Url nor a Site, the result grants an empty permission set with no attribute
   // flags.
   if (ps==null) {
     ps=new PolicyStatement(new PermissionSet(PermissionState.None), PolicyStatementAttribute.Nothing);
   }


   // walk through children if there is any

   PolicyStatement childPS;
   CodeGroup       curGroup;
   IEnumerator     childIenum = get_Children().GetEnumerator_IEnumerable();

  while (childIenum.MoveNext_IEnumerator()) {

   curGroup=(CodeGroup)childIenum.get_Current_IEnumerator();
   // Only the child's attribute flags are merged; its permission set is not added to ps. If both
   // carry Exclusive (1), as in ps 1 and child 3 where 1 & 3 & 1 = 1, PolicyException is thrown;
   // otherwise the flags are ORed, so 2 and 1 give 3.
   childPS=curGroup.Resolve(evidence);

//skip null policy statement
  if (childPS ==null) continue;

// exclusive is to be set only once
   if (((ps.get_Attributes()).value__ & (childPS.get_Attributes()).value__ & PolicyStatementAttribute.Exclusive.value__) 
        ==PolicyStatementAttribute.Exclusive.value__)
      throw new PolicyException("Policy Multiple Exclusive");
//combines the policyattributes.
   ps.set_Attributes(new PolicyStatementAttribute(ps.get_Attributes().value__ |childPS.get_Attributes().value__ ));

  }//while;

  return ps;
}//if
  // Null tells the caller that the evidence is not a member, so a parent skips this group.
  return null;
 
}


public CodeGroup ResolveMatchingCodeGroups(Evidence evidence)
{
      if (evidence==null) {
        throw new ArgumentNullException("evidence");
        }
      
       if (get_MembershipCondition().Check_IMembershipCondition(evidence)==true)
      {
        CodeGroup  cg=Copy();
        CodeGroup subGroup=null;

        // The copy starts with no children, so only the matching children are added, and each of
        // them is reduced recursively.
        cg.set_Children(new arrayList());    

        IEnumerator ienum = get_Children().GetEnumerator_IEnumerable();
        // find the one to one codegroup
        while( ienum.MoveNext_IEnumerator()) {
          subGroup=(CodeGroup)ienum.get_Current_IEnumerator();

          subGroup=subGroup.ResolveMatchingCodeGroups(evidence);
          if (subGroup!=null) {
            cg.AddChild(subGroup);
          }
        }//while
        return cg;
     }
   return null;
}

/**
 * Nests an optional IPermission inside a PermissionSet element inside a PolicyStatement element,
 * then loads that element through PolicyStatement.FromXml. For a file scheme the PermissionSet
 * element has no child.
 */
private PolicyStatement constructPolicy(String hostName, String scheme)
{
    //Creates Permission SecurityElement
    SecurityElement   webPerm=createWebPermission(hostName, scheme);

    //Creates PolicyStatement SecurityElement

    SecurityElement   rootSE=new SecurityElement("PolicyStatement");
    //Create PermissionSet SecurityElement
    SecurityElement   permSetSE=new SecurityElement("PermissionSet");
                      permSetSE.AddAttribute("class", "System.Security.PermissionSet");
                      permSetSE.AddAttribute("version", "1");
               //Add Permission
              if (webPerm !=null) {
                permSetSE.AddChild(webPerm);
               }
              // Add Permission set
            rootSE.AddChild(permSetSE);
    // construct policydocument
    PolicyStatement ps=new PolicyStatement();
    ps.FromXml(rootSE);
    return ps;
}

private SecurityElement createWebPermission(String hostName, String scheme)
{
 // A scheme starting with "file" gets no web permission.
 if (scheme !=null && scheme.startsWith("file")) return null;

  SecurityElement rootSE=new SecurityElement("IPermission");
  rootSE.AddAttribute("class", 
   "System.Net.WebPermission, System, Version=,Culture=" +INetConfig.getCulture()
   +",PublicKeyToken=" + INetConfig.getPublicKeyToken());
  rootSE.AddAttribute("version", "1");

  String uriStr=null;
  if (scheme !=null && scheme.startsWith("http")) {
   uriStr="(https | http)://"+escapeSite(hostName) +"/.*";
  } else {
  if (scheme !=null) {
  uriStr=scheme+"://"+escapeSite(hostName) +"/.*";
   }else{
   // A Site carries no scheme, so any scheme is matched.
   uriStr=".*://" +escapeSite(hostName) +"/.*";
  }
  }
  //add connectaccess as well as URI attribute
  SecurityElement uriSE=new SecurityElement("URI");
  uriSE.AddAttribute("uri", uriStr);
  SecurityElement connectSE=new SecurityElement("ConnectAccess");
  connectSE.AddChild(uriSE);
  rootSE.AddChild(connectSE);
  return rootSE;
}


/**
 * Splits on '.' and rejoins the parts with a backslash-dot, so that "a.b.c" becomes a\.b\.c and
 * the dots match only literal dots in the URI pattern.
 */
private String escapeSite(String site)
{
char  temp[]={'.'};

String[] sepSite=new string(site).Split(temp);
   
   String ecSite=sepSite[0];
   for(int i=1; i< sepSite.length; i++) {
       ecSite=ecSite+"\\."+sepSite[i];
      }

   return  ecSite;
}

}//NetCodeGroup
