/*
 * Holds one step chain of DoubleLinkAxis nodes together with flags about it. The constructor keeps
 * the given axis as topNode and walks its input links down to the node with no input, which
 * becomes rootNode. The attribute and self flags come from Asttree applied to the top node.
 */
package system.Xml.XPath;

import system.Objectpeer;

public class ForwardAxis extends Objectpeer
{

    public static final String AN_iNET = "system.xml";

    public DoubleLinkAxis get_RootNode() { return rootNode; }
    public DoubleLinkAxis get_TopNode() { return topNode; }
    public boolean get_IsAttribute() { return isAttribute; }
    public boolean get_IsDss() { return isDss; }
    public boolean get_IsSelfAxis() { return isSelfAxis; }
    
    public DoubleLinkAxis rootNode;
    public DoubleLinkAxis topNode;
    public boolean isAttribute;
    public boolean isDss;// true for a descendant-or-self (//) step
    public boolean isSelfAxis;// Denotes ./ will return true;
    
    public ForwardAxis (DoubleLinkAxis axis, boolean isdesorself) {
		isDss = isdesorself;
		isAttribute = Asttree.IsAttribute (axis);
		
		topNode = axis;
		this.rootNode = axis;
		
		// walk down to the first axis of the chain
		while (this.rootNode.get_Input () != null) {
		    // Every input in the chain must be a DoubleLinkAxis, as ConvertTree produces.
		    this.rootNode = (DoubleLinkAxis)this.rootNode.get_Input ();
		}
	
		isSelfAxis = Asttree.IsSelf (topNode);
    }
}
