/*
 * Implements multicast delegates as singly linked chains through the pointer field, with the
 * newest entry at the head. Combine clones the added chain and links it to this; remove clones
 * this chain and unlinks matches. GetInvocationList flattens a chain into detached clones, oldest
 * first, and both invocation and equality go through that list.
 */
package system;

import java.util.Vector;

import system.Reflection.MethodInfo;
import system.Reflection.TargetInvocationException;
import system.Runtime.Serialization.ISerializable;

public class MulticastDelegate extends Delegate implements ICloneable,ISerializable
{	/* metadata */
	public static final String AN_iNET = "mscorlib";

	/* constructors */
	public MulticastDelegate()
	{
		
	}

	public MulticastDelegate(Object target,MethodInfo method)
	{
		super(target,method);			
	}

	public MulticastDelegate(Object target,String method,Type[] params)
	{
		super(target,method,params);
	}

	/* methods */
	protected Delegate CombineImpl(Delegate d)
	{
		// Builds the new head from a clone of d's chain whose oldest entry links back to this, so the
		// newest delegate points to the older ones.
		MulticastDelegate md = copyChain((MulticastDelegate)d);
		md._method = d._method;
		md._target = d._target; 
		MulticastDelegate last = md;
		while(last.pointer != null) last = last.pointer;
		// The tail links to this itself, not a copy, so the result shares this chain's nodes;
		// combining a with b yields clone(b) -> a.
		last.pointer = this; 
		return md;
	}

	protected Object DynamicInvokeImpl(Object[] args)
	{
		Delegate[] ds = GetInvocationList();
		Object obj = null;
		// Each delegate runs in oldest-first order, and only the last call's result is returned.
		for(int i=0;i<ds.length;i++){
			obj = invokeInternal(ds[i],args);
		}
		return obj;		
	}

	protected Object invokeInternal(Delegate d,Object[] args){
		try{
			// A null target or a Type target is treated as a static call and invoked with a null
			// instance.
			if(d.get_Target( )!=null && !(d.get_Target( ) instanceof Type)){
				return d._method.Invoke(d.get_Target( ),args);
			}else{				
			    return d._method.Invoke(null,args);
			}
		}catch(TargetInvocationException tar){
			// Unwraps the reflection wrapper so callers see the exception thrown by the target
			// method itself.
			throw tar.get_InnerException( );
		}
	}

	public boolean Equals(Object obj)
	{
		if(!(obj instanceof MulticastDelegate))
			return false;
		try{
			Delegate[] d1=  this.GetInvocationList( );
			Delegate[] d2= ((MulticastDelegate)obj).GetInvocationList( );
			if(d1==null && d2==null) return true;
			// Lists must match entry by entry in order, so the same delegates combined in a
			// different order compare unequal.
			if(d1.length!=d2.length) return false;
			for(int i=0;i<d1.length;i++){
				if(!d1[i].Equalsimpl(d2[i]))
					return false;
			}
			return true;
		}catch(Exception e){
			// Any exception during the comparison is printed and treated as not equal.
			e.printStackTrace( );
			return false;
		}
	}
	protected boolean Equalsimpl(Object obj)
	{
		return super.Equalsimpl(obj);
	}

	public Delegate[] GetInvocationList()
	{
		Vector v = new Vector();
		MulticastDelegate m=this;
		while(m!=null){
			v.addElement(m);
			m = m.pointer;
		}
		Delegate[] ds = new Delegate[v.size()];
		int leng= ds.length;
		for(int i=0;i<leng;i++){
			// Filling from the end reverses the head-first walk, so chain b -> a yields [a, b];
			// each clone's pointer is cleared so entries stand alone.
			ds[i]=(Delegate)(((Delegate)v.elementAt(leng-1-i)).Clone( ));
			((MulticastDelegate)ds[i]).pointer=null;
		}
		return ds;
	}

	protected Delegate RemoveImpl(Delegate oldl)
	{
		MulticastDelegate t = copyChain(this); 
		MulticastDelegate prv= t; 
		MulticastDelegate m= t;
		int index = 0;
		MulticastDelegate del = (MulticastDelegate)oldl;
		// Each entry of oldl's chain, head first, removes the first equal node at or after the
		// current position; since m is not reset, a later entry is searched only past the previous
		// match.
		while(del!=null){
			while(m!=null){
				Delegate ds = (Delegate)m;
				if(!ds.Equalsimpl(del)){
					index=index+1;
					prv =m;
					m= m.pointer;
				}else{
					// index 0 means no node has been skipped yet, so the match is the current head
					// and the head moves past it; removing every node returns null.
					if(index == 0) t= m.pointer;
					else prv.pointer =m.pointer;
					m = m.pointer;
					break;
				}
			}
			del = del.pointer;
		}
		return t;
	}

	private static MulticastDelegate copyChain(MulticastDelegate src)
	{
		MulticastDelegate head = null;
		MulticastDelegate tail = null;
		for(MulticastDelegate s = src; s != null; s = s.pointer){
			// Each node is cloned with its link cleared and then appended, so the copy can be
			// relinked without changing src.
			MulticastDelegate c = (MulticastDelegate)s.Clone();
			c.pointer = null;
			if(head == null) head = c;
			else tail.pointer = c;
			tail = c;
		}
		return head;
	}

	public static boolean op_Equality_Boolean(MulticastDelegate d1,MulticastDelegate d2)
	{
		// Two nulls are equal, exactly one null is unequal, and otherwise the invocation lists
		// decide.
		if(d1==null && d2==null) return true;
		if(d1!=null && d2!=null){
			return d1.Equals(d2);
		}else{
			return false;
		}
	}

	public static boolean op_Inequality_Boolean(MulticastDelegate d1,MulticastDelegate d2)
	{
		return !op_Equality_Boolean(d1,d2);
	}
	//  The next link in the chain of multicast delegates.
 public MulticastDelegate pointer;

}
