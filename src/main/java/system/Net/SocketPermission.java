/*
 * Models network access rights either as one unrestricted flag that allows everything, or as a
 * single endpoint held in fields: access kind, transport flags, host and port. It also keeps
 * accept and connect lists of ENDPOINT security elements. The fields drive Intersect, IsSubsetOf,
 * equals and implies, while the lists feed only ToXml and the AcceptList/ConnectList enumerators.
 * The four-argument constructor fills both the fields and one list, but AddPermission appends to
 * the lists only, so added endpoints never affect those comparisons. Hosts may end in a wildcard
 * that is matched as a prefix.
 */
package system.Net;

import java.security.Permission;
import java.util.Vector;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Collections.IEnumerator;
import system.Collections.arrayList;
import system.NullReferenceException;
import system.Security.CodeAccessPermission;
import system.Security.IPermission;
import system.Security.Permissions.IUnrestrictedPermission;
import system.Security.Permissions.PermissionState;
import system.Security.SecurityElement;

/**
 * 权限设置
 */
public class SocketPermission extends CodeAccessPermission implements IUnrestrictedPermission
{

    //不限制
    public boolean unrestricted;
    //动作
    public NetworkAccess netAccess;
    //协议
    public TransportType tranType;
    //地址
    public String host;
    public int port;
    /**
     * Each element is a SecurityElement tagged ENDPOINT with host, transport and port attributes;
     * ToXml and both enumerators cast elements back to SecurityElement, so anything else stored
     * here would fail that cast.
     */
    public Vector acceptLst;//AddPermission
    public Vector connectLst;//AddPermission

    //get
    /**
     * 侦听名单
     */
    public IEnumerator get_AcceptList() {
        // An empty list yields null rather than an empty enumerator, so callers must check for
        // null.
        int size = acceptLst.size();
        if (size == 0) {
            return null;
        }
        arrayList lst = new arrayList(size);
        for (int i = 0; i < size; i++) {
            EndpointPermission ep = new EndpointPermission();
            ep.setHostname(((SecurityElement)acceptLst.elementAt(i) ).Attribute("host"));
            // Each check compares the stored transport attribute with one constant's toString(); a
            // later match overwrites an earlier one, and when none matches setTransPort is never
            // called for this entry.
            if(TransportType.Tcp.toString().equals(((SecurityElement)acceptLst.elementAt(i) ).Attribute("transport")) ) ep.setTransPort(TransportType.Tcp);
            if(TransportType.Udp.toString().equals(((SecurityElement)acceptLst.elementAt(i) ).Attribute("transport")) ) ep.setTransPort(TransportType.Udp);
            if(TransportType.Connectionless.toString().equals(((SecurityElement)acceptLst.elementAt(i) ).Attribute("transport")) ) ep.setTransPort(TransportType.Connectionless);
            if(TransportType.ConnectionOriented.toString().equals(((SecurityElement)acceptLst.elementAt(i) ).Attribute("transport")) ) ep.setTransPort(TransportType.ConnectionOriented);
            if(TransportType.All.toString().equals(((SecurityElement)acceptLst.elementAt(i) ).Attribute("transport")) ) ep.setTransPort(TransportType.All);
            // Integer.parseInt throws NumberFormatException when the port attribute is null or not
            // a decimal int.
            ep.setPort( Integer.parseInt(((SecurityElement)acceptLst.elementAt(i) ).Attribute("port") ) );
            lst.Add(ep);
        }
        return lst.GetEnumerator();
    }

    /**
     * 连接名单
     */
    public IEnumerator get_ConnectList() {
        // Same conversion as get_AcceptList applied to connectLst, also null when the list is
        // empty.
        int size = connectLst.size();
        if (size == 0) {
            return null;
        }
        arrayList lst = new arrayList(size);
        for (int i = 0; i < size; i++) {
            EndpointPermission ep = new EndpointPermission();
            ep.setHostname(((SecurityElement)connectLst.elementAt(i) ).Attribute("host"));
            if(TransportType.Tcp.toString().equals(((SecurityElement)connectLst.elementAt(i) ).Attribute("transport")) ) ep.setTransPort(TransportType.Tcp);
            if(TransportType.Udp.toString().equals(((SecurityElement)connectLst.elementAt(i) ).Attribute("transport")) ) ep.setTransPort(TransportType.Udp);
            if(TransportType.Connectionless.toString().equals(((SecurityElement)connectLst.elementAt(i) ).Attribute("transport")) ) ep.setTransPort(TransportType.Connectionless);
            if(TransportType.ConnectionOriented.toString().equals(((SecurityElement)connectLst.elementAt(i) ).Attribute("transport")) ) ep.setTransPort(TransportType.ConnectionOriented);
            if(TransportType.All.toString().equals(((SecurityElement)connectLst.elementAt(i) ).Attribute("transport")) ) ep.setTransPort(TransportType.All);
            ep.setPort( Integer.parseInt(((SecurityElement)connectLst.elementAt(i) ).Attribute("port") ) );
            lst.Add(ep);
        }
        return lst.GetEnumerator();
    }

    //构造
    public SocketPermission() {
        super("SocketPermission");
        // Every constructor creates both lists, so the other methods call size() on them without a
        // null check.
        acceptLst = new Vector();
        connectLst = new Vector();
    }

    public SocketPermission( PermissionState PenmState)
    {
        super("SocketPermission");
        // A state other than None or Unrestricted leaves unrestricted at its default false.
        if (PenmState.value__  ==  PermissionState.None.value__ ) {
            this.unrestricted  = false;
        } else if (PenmState.value__ == PermissionState.Unrestricted.value__) {
            this.unrestricted = true;
        }
        acceptLst = new Vector();
        connectLst = new Vector();
    }

    public SocketPermission( NetworkAccess networkAccess , TransportType transPort, String hostName, int portNumber)
    {
        super("SocketPermission");
        // These fields hold the endpoint that Intersect, IsSubsetOf, equals and implies read;
        // those methods never look at the lists.
        this.netAccess = networkAccess;
        this.tranType = transPort;
        this.host = hostName;
        this.port = portNumber;

        acceptLst = new Vector();
        connectLst = new Vector();

        SecurityElement se = new SecurityElement("ENDPOINT");
        se.AddAttribute("host", hostName);
        se.AddAttribute("transport", transPort.ToString());
        se.AddAttribute("port", String.valueOf(portNumber));
        // The endpoint also goes into exactly one list by access kind; an access value that is
        // neither Accept nor Connect is kept only in the fields.
        if (networkAccess.value__ == NetworkAccess.Accept.value__) {
            acceptLst.addElement(se);
        } else if (networkAccess.value__ == NetworkAccess.Connect.value__) {
            connectLst.addElement(se);
        }
    }


    public SecurityElement ToXml()
    {
        SecurityElement se = new SecurityElement("IPermission");
        CodeAccessPermission.addClassAttribute("System.Net.SocketPermission", "System", se);
        // An unrestricted permission is written as the class attribute plus Unrestricted="true";
        // its lists are not written.
        if (this.unrestricted )
        {
            se.AddAttribute("Unrestricted", "true");
            return se;
        }
        int asize = acceptLst.size();
        // An empty list produces no AcceptAccess or ConnectAccess child, so a restricted
        // permission with empty lists serializes as the bare IPermission element.
        if (asize > 0)
        {
            SecurityElement accse = new SecurityElement("AcceptAccess");
            for (int i  = 0; i < asize; i++)
            {
                SecurityElement tmp = (SecurityElement)acceptLst.elementAt(i);
                accse.AddChild(tmp);
            }
            se.AddChild(accse);
        }
        int csize = connectLst.size();
        if (csize > 0)
        {
            SecurityElement connse = new SecurityElement("ConnectAccess");
            for (int i = 0; i < csize; i++)
            {
                SecurityElement tmp = (SecurityElement)connectLst.elementAt(i);
                connse.AddChild(tmp);
            }
            se.AddChild(connse);
        }
        return se;
    }

    public void FromXml(SecurityElement elem)
    {
        if (elem == null) return;
        elem.get_Tag().toLowerCase();

    }

    public IPermission Intersect(IPermission target)
    {
        // Null and foreign types throw; every later case where the two endpoints do not overlap
        // also ends in NullReferenceException, so callers get an exception instead of an empty
        // permission.
        if (target == null) throw new ArgumentNullException("target");
        if (!(target instanceof SocketPermission)) throw new ArgumentException("invalid type.");
        SocketPermission sckp = (SocketPermission)target;
        SocketPermission ip = null;

        // Only two unrestricted permissions give an unrestricted result. When both are restricted
        // the result carries fields only; its endpoint lists stay empty.
        boolean b = (this.unrestricted && sckp.unrestricted);
        if (b)
        {
            ip = new SocketPermission(  PermissionState.Unrestricted );
            return ip;
        }
        else if (this.unrestricted || sckp.unrestricted)
        {
            // With exactly one side unrestricted, the result is a copy of the restricted side, its
            // lists included.
            return (this.unrestricted ? sckp : this).Copy();
        }
        else if (this.netAccess .value__ != sckp.netAccess .value__)
        {
            // Differing access kinds, Accept against Connect, have no overlap and end here.
            throw new NullReferenceException();
        }
        else {
            ip = new SocketPermission();
            ip.netAccess = sckp.netAccess;
        }
        //判断传输协议  TCP = 2, UDP = 1, All = 3
        long tt = this.tranType.value__ & sckp.tranType.value__;
        if (tt == 0)
        {
            throw new NullReferenceException();
        }
        ip.tranType = new TransportType(tt);
        //判断地址
        if ( host.equalsIgnoreCase(sckp.host) )
        {
            if ( port == sckp.port )
            {
                ip.host = sckp.host;
                ip.port = sckp.port;
                return ip;
            }
            else throw new NullReferenceException();
        }
        else if ( host.lastIndexOf(".*") != -1)
        {
            // Two different wildcard patterns are not intersected; only a wildcard against a
            // concrete host is resolved.
            if ( sckp.host.lastIndexOf(".*") != -1) {
                 throw new NullReferenceException();
            }
            String s = host.substring(0, host.lastIndexOf(".*") + 1);
            if (sckp.host.startsWith(s) && port == sckp.port)
            {
                // The concrete host, not the pattern, becomes the result because it is the
                // narrower of the two.
                ip.host = sckp.host;
                ip.port = sckp.port;
                return ip;
            }
            else {
                throw new NullReferenceException();
            }
        }
        else if (sckp.host.lastIndexOf(".*") != -1)
        {
            // Mirrors the previous branch with the wildcard on the target side, so this object's
            // concrete host and port become the result.
            String s = sckp.host.substring(0, sckp.host.lastIndexOf(".*") + 1);
            if ( host.startsWith(s) && port == sckp.port )
            {
                ip.host = host;
                ip.port = port;
                return ip;
            }
            else throw new NullReferenceException();
        }
        else throw new NullReferenceException();
    }


    public IPermission Union(IPermission target)
    {
        if (target == null) throw new ArgumentNullException("target");
        if (!(target instanceof SocketPermission)) throw new ArgumentException("invalid type.");
        SocketPermission sckp = (SocketPermission)target;
        SocketPermission ip = null;

        // Either side being unrestricted makes the union unrestricted.
        boolean b = (this.unrestricted || sckp.unrestricted);
        if (b)
        {
            ip = new SocketPermission(PermissionState.Unrestricted);
            return ip;
        }
        return null;
    }



    public boolean IsSubsetOf(IPermission target)
    {
        if (target == null) return (false);
        if (!(target instanceof SocketPermission)) return (false);
        SocketPermission sckp = (SocketPermission)target;

        // An unrestricted permission is a subset only of another unrestricted one, and any
        // restricted one is a subset of an unrestricted target. Transport flags and list entries
        // are not compared here.
        if (this.unrestricted ) return (sckp.unrestricted);
        if (sckp.unrestricted ) return (true);
        if (this.netAccess .value__ != sckp.netAccess .value__ ) return (false);
        if (this.port != sckp.port) return (false);

        // Equal hosts pass first, so a wildcard is a subset of the same wildcard; only the
        // target's wildcard is expanded, so a wildcard here against a concrete target returns
        // false.
        if (this.host.equalsIgnoreCase(sckp.host)) return true;
        if (sckp.host.lastIndexOf(".*") != -1) 
        {
            // The prefix keeps everything up to and including the dot before ".*", e.g. "10.1.*"
            // gives "10.1.".
            String s = sckp.host.substring(0, sckp.host.lastIndexOf(".*") + 1);
            return (this.host.startsWith(s));
        }
        return (false);
    }


    public IPermission Copy()
    {
        // An unrestricted copy carries only the flag, with no endpoint fields or list entries.
        if (this.unrestricted)
        {
           return  new SocketPermission(  PermissionState.Unrestricted );
        }
        SocketPermission sp = new SocketPermission();
        sp.netAccess = netAccess;
        sp.tranType = tranType;
        sp.host = host;
        sp.port = port;
        // Vector.clone is shallow: the copy gets new lists holding the same SecurityElement
        // objects, so appending to one permission's list leaves the other alone, but editing an
        // element's attributes shows in both.
        sp.acceptLst = (Vector)acceptLst.clone();
        sp.connectLst = (Vector)connectLst.clone();
        return sp;
    }

    public String ToString()
    {
        // The text form is the XML form, so it shows the unrestricted flag and the lists, not the
        // endpoint fields.
        return this.ToXml().ToString();
    }

    //IUnrestrictedPermission
    public boolean IsUnrestricted() {
        return unrestricted;
    }

    public boolean IsUnrestricted_IUnrestrictedPermission() {
        return IsUnrestricted();
    }


    /**
     * Builds the same ENDPOINT element as the four-argument constructor but leaves netAccess,
     * tranType, host and port unchanged, so an added endpoint appears in ToXml and the enumerators
     * yet plays no part in the comparison methods. An access value that is neither Accept nor
     * Connect adds nothing.
     */
    public void AddPermission(NetworkAccess access, TransportType transtype, String hostName, int portNumber)
    {
        //hostName不处理
        SecurityElement se = new SecurityElement("ENDPOINT");
        se.AddAttribute("host", hostName);
        se.AddAttribute("transport", transtype.ToString()  );
        se.AddAttribute("port", String.valueOf(portNumber));
        if (access.value__ == NetworkAccess.Accept.value__)
        {
            acceptLst.addElement(se);
        }
        else if (access.value__ == NetworkAccess.Connect.value__)
        {
            connectLst.addElement(se);
        }
    }

    //权限
    @Override
    public java.lang.String getActions() {
        return null;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public boolean equals(java.lang.Object obj)
    {
        if (obj == null) return false;
        if (!(obj instanceof SocketPermission ))  return false;
        SocketPermission sckp = (SocketPermission)obj;

        if (this.unrestricted) return (sckp.unrestricted);
        if (sckp.unrestricted) return (false);
        // Restricted permissions compare only on access kind, host ignoring case, and port;
        // transport and list entries are ignored.
        return ((this.netAccess .value__ == sckp.netAccess .value__) && (host.equalsIgnoreCase(sckp.host) ) && (port == sckp.port));
    }

    @Override
    public boolean implies(Permission perm) {
        if (perm == null)
        {
            return false;
        }
        if (!(perm instanceof SocketPermission))
        {
            return false;
        }
        SocketPermission sckp = (SocketPermission)perm;
        // An unrestricted permission implies any SocketPermission, and a restricted one never
        // implies an unrestricted one.
        if (this.unrestricted ) return true;
        if (sckp.unrestricted) return false;
        if (this.netAccess .value__ == sckp.netAccess .value__)
        {
            // Every transport bit of the other permission must also be set in this one: this All(3)
            // with other Tcp(2) gives 3 & 2 = 2 and passes; this Tcp(2) with other All(3) gives 2,
            // not 3, and fails.
            if ((this.tranType .value__ & sckp.tranType .value__) != sckp.tranType .value__)
            {
                return false;
            }

            if (port != sckp.port ) return false ;

            // Wildcards here are found by "*", not ".*" as in Intersect. A concrete host implies
            // only the same concrete host, ignoring case.
            if (host.lastIndexOf("*") == -1)
            {
                if(sckp.host.lastIndexOf("*")==-1)
                {
                    return sckp.host.equalsIgnoreCase(host);
                }
                else
                {
                    return false;
                }
            }
            else if (sckp.host.lastIndexOf("*") != -1)
            {
                // Two wildcard hosts imply each other only when they are the same pattern,
                // ignoring case.
                return sckp.host.equalsIgnoreCase(host);
            }
            else
            {
                String s = host.substring(0, host.lastIndexOf("*"));
                if (sckp.host.startsWith(s))
                {
                    return true;
                }
                else
                {
                    return false;
                }
            }

        }
        else
        {
            return false;
        }
    }

    //命名空间
    public static final String AN_iNET = "system";
}
