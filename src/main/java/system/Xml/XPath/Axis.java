/*
 * Holds one location step of the parse tree: its axis, its node type test, an optional prefix and
 * local name, and the node it is applied to. Steps chain through _input, and Asttree.IsSelf treats
 * a null input as a step with nothing before it. A step always reports itself as an Axis node that
 * returns a node-set.
 */
package system.Xml.XPath;

/** A location step: axis, node test and the step it starts from. */
public class Axis extends AstNode {
	public static final String AN_iNET = "system.xml";

	/**
	 * The XPath axes, numbered in the order they are declared; None lies outside them.
	 */
	public static class AxisType extends system.Enum {
		public static final String AN_iNET = "system.xml";
		public static final AxisType Ancestor = new AxisType(0);
		public static final AxisType AncestorOrSelf = new AxisType(1);
		public static final AxisType Attribute = new AxisType(2);
		public static final AxisType Child = new AxisType(3);
		public static final AxisType Descendant = new AxisType(4);
		public static final AxisType DescendantOrSelf = new AxisType(5);
		public static final AxisType Following = new AxisType(6);
		public static final AxisType FollowingSibling = new AxisType(7);
		public static final AxisType Namespace = new AxisType(8);
		public static final AxisType Parent = new AxisType(9);
		public static final AxisType Preceding = new AxisType(10);
		public static final AxisType PrecedingSibling = new AxisType(11);
		public static final AxisType Self = new AxisType(12);
		public static final AxisType None = new AxisType(13);
		public AxisType() {super();}
		public AxisType(long value) {super(value);}
	}

	/**
	 * The step or other expression this step is applied to, or null when there is none.
	 */
	public AstNode _input;
	/**
	 * Name, prefix and URI default to empty strings rather than null.
	 */
	public String _name = "";
	public String _prefix = "";
	public String _urn = "";
	public XPathNodeType _nodetype;
	public AxisType _axistype;
	public boolean abbrAxis;

	public Axis() {
	}

	/**
	 * The namespace URI is not set here and keeps its empty default.
	 */
	public Axis(AxisType axistype, AstNode input, String prefix, String name, XPathNodeType nodetype) {
		_axistype = axistype;
		_input = input;
		_prefix = prefix;
		_name = name;
		_nodetype = nodetype;
	}

	public QueryType get_TypeOfAst() { return QueryType.Axis; }
	public XPathResultType get_ReturnType() { return XPathResultType.NodeSet; }
	public AstNode get_Input() { return _input; }
	public String get_Name() { return _name; }
	public String get_Prefix() { return _prefix; }
	public String get_URN() { return _urn; }
	public XPathNodeType get_Type() { return _nodetype; }
	public AxisType get_TypeOfAxis() { return _axistype; }
}
