/*
 * Copies an Axis chain into nodes linked both ways: _input points toward the first step and next
 * toward the following one. ConvertTree converts the input first, and each constructor call then
 * sets its input's next to itself, so the returned node is the last step.
 */
package system.Xml.XPath;

public class DoubleLinkAxis extends Axis
{
    public static final String AN_iNET = "system.xml";

    public Axis next;
    
    public Axis get_Next () {
		return next;
    }
    
    public void set_Next (Axis value) {
		next = value;
    }

    public DoubleLinkAxis (Axis input, Axis next, String urn, String prefix, String name, XPathNodeType nodetype, AxisType axistype, boolean abbrAxis) {
		_input  = input;
		// This constructor takes next as given and leaves the input's next link untouched.
		this.next = next;
		
		_urn  = urn;
		_prefix 	   = prefix;
		_name   = name;
		_nodetype = nodetype;
		_axistype = axistype;
	
		this.abbrAxis = abbrAxis;
    }
    
    public DoubleLinkAxis (Axis axis, DoubleLinkAxis inputaxis) {
    
		next = null;
		_input = inputaxis;

		_urn    = axis.get_URN   ();
		_prefix = axis.get_Prefix();
		_name   = axis.get_Name  ();
		_nodetype = axis.get_Type  ();
		_axistype = axis.get_TypeOfAxis  ();
		
		abbrAxis = axis.abbrAxis ;
	
		if (inputaxis == null) {
		    return;
		}else{
		    inputaxis.set_Next (this);
		}
    }
    
    /**
     * Recursion depth equals chain length. E.g. c over b over a builds a, then b (setting a.next =
     * b), then c (setting b.next = c), and returns c. Every input in the chain must be an Axis.
     */
    public static DoubleLinkAxis ConvertTree (Axis axis) {
		if (axis != null) {
		    return new DoubleLinkAxis (axis, ConvertTree((Axis)axis.get_Input ()));
		}
		return null;
    }
    
}
