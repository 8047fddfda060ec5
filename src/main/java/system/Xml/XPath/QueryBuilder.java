/*
 * Walks the parse tree bottom up. Each Process call returns a query and leaves ordered and flat
 * describing that query; callers read the flags at once, because the next Process call overwrites
 * them. Ordered wraps a query in DocumentOrderQuery only when the flags say it may be out of
 * order, so steps over a flat input avoid a sort. A positional predicate on a step with a real
 * input is built in two parts: the outer input once, and the step with its filters again from a
 * context node, joined by MergeFilterQuery.
 */
package system.Xml.XPath;

import system.Objectpeer;
import utils.ByrefPtr;

/**
 * Compiles XPath text into a query: XPathParser gives the AstNode tree, and each node becomes the
 * query that evaluates it, axis steps chained through their input queries.
 */
public class QueryBuilder extends Objectpeer {
	public static final String AN_iNET = "system.xml";

	/** After each Process call: the query returns its nodes in document order without repeats. */
	boolean ordered;
	/** After each Process call: none of the query's nodes lies below another. */
	boolean flat;
	/** The step whose filters are being built to run from each node of the step's input. */
	Axis eachStep;

	public QueryBuilder() {
	}

	/** Parses and builds the query; hasPrefix.value becomes 1 when the expression uses a namespace prefix. */
	public IQuery Build(String query, boolean allowVar, ByrefPtr hasPrefix) {
		// hasPrefix is only ever set to 1 here, so the caller must start it at 0, as
		// XPathNavigator.Compile does.
		XPathParser parser = new XPathParser(query);
		AstNode root = parser.ParseXPathExpression();
		if (parser.hasPrefix)
			hasPrefix.value = 1;
		IQuery result = Process(root);
		// Only a node-set result is put in document order; a string, number or boolean query is
		// returned as built.
		return root.get_ReturnType().value__ == XPathResultType.NodeSet.value__ ? Ordered(result) : result;
	}

	IQuery Ordered(IQuery query) {
		// Once wrapped, the result is in order whatever its input was, so the flag becomes true
		// for the caller.
		if (!ordered)
			query = new DocumentOrderQuery(query);
		ordered = true;
		return query;
	}

	IQuery Process(AstNode node) {
		// The cases follow the node's QueryType value. A Group adds no query of its own, and any
		// value past 6 is taken as a Variable, whose nodes may come in any order and nest.
		switch ((int) node.get_TypeOfAst().value__) {
		case 0:
			return ProcessAxis((Axis) node);
		case 1:
			return ProcessOperator((Operator) node);
		case 2:
			return ProcessFilter((Filter) node);
		case 3:
			return new OperandQuery(((Operand) node).get_OperandValue(), node.get_ReturnType());
		case 4:
			return ProcessFunction((Function) node);
		case 5:
			return Process(((Group) node).get_GroupNode());
		case 6:
			// The root alone is a single node, so it is both ordered and flat.
			ordered = flat = true;
			return new AbsoluteQuery();
		default:
			ordered = flat = false;
			return new VariableQuery(((Variable) node).get_Name(), ((Variable) node).get_Prefix());
		}
	}

	IQuery ProcessAxis(Axis axis) {
		// When Asttree.IsSelf accepts the step, the result is the context node and the step's
		// input is never built.
		if (Asttree.IsSelf(axis))
			return Input(null);
		AstNode inputAst = axis.get_Input();
		String name = axis.get_Name(), prefix = axis.get_Prefix(), urn = axis.get_URN();
		XPathNodeType type = axis.get_Type();
		// Text through Comment (4 to 8) are the node types that have no children; on descendant
		// axes they get SmartXPathDescendantQuery.
		boolean leaf = type.value__ >= XPathNodeType.Text.value__ && type.value__ <= XPathNodeType.Comment.value__;
		long axisType = axis.get_TypeOfAxis().value__;
		boolean abbrAxis = axis.abbrAxis;
		// "//x" is descendant-or-self::node()/child::x: one descendant step does both
		if (axis != eachStep && axisType == Axis.AxisType.Child.value__ && inputAst instanceof Axis && inputAst != eachStep
				&& ((Axis) inputAst).abbrAxis && ((Axis) inputAst).get_TypeOfAxis().value__ == Axis.AxisType.DescendantOrSelf.value__) {
			// Example: for a//b, the child step b, whose input is the abbreviated
			// descendant-or-self step from a, becomes one descendant step from a. This is skipped
			// when either step is eachStep.
			inputAst = ((Axis) inputAst).get_Input();
			axisType = Axis.AxisType.Descendant.value__;
			abbrAxis = true;
		}
		// The step that is run from each input node reads only the context node, because
		// ProcessFilter has already built its real input once.
		IQuery input = axis == eachStep ? Input(null) : Input(inputAst);
		// The input's flatness is saved before the axis cases change flat, because it decides
		// whether the step's output comes out in order.
		boolean inFlat = flat;
		IQuery q;
		switch ((int) axisType) {
		// The case values are AxisType values in the order of XPathParser.AXES; value 1,
		// ancestor-or-self, also matches the input node itself.
		case 0: case 1:
			q = new XPathAncestorQuery(input, axisType == 1, name, prefix, urn, type);
			flat = false;
			break;
		case 2:
			q = new AttributeQuery(input, name, prefix, urn, type);
			flat = true;
			break;
		case 3:
			q = new ChildrenQuery(input, name, prefix, urn, type);
			// Children of nodes that don't nest, taken in document order, come out in document
			// order too, and flat carries over unchanged.
			ordered = inFlat;
			break;
		case 4: case 5: {
			// Value 5, descendant-or-self, includes the input node itself.
			boolean matchSelf = axisType == 5;
			q = leaf ? new SmartXPathDescendantQuery(input, matchSelf, name, prefix, urn, type, abbrAxis)
				: new XPathDescendantQuery(input, matchSelf, name, prefix, urn, type, abbrAxis);
			// Descendants of non-nesting nodes stay in order, but one descendant can lie below
			// another, so the result is never flat.
			ordered = inFlat;
			flat = false;
			break;
		}
		case 6:
			q = new FollowingQuery(input, name, prefix, urn, type);
			flat = false;
			break;
		case 7:
			q = new FollSiblingQuery(input, name, prefix, urn, type);
			flat = false;
			break;
		case 8:
			// Only a node() or namespace test can match namespace nodes; any other test gets a
			// query that is always empty.
			q = type.value__ == XPathNodeType.Namespace.value__ || type.value__ == XPathNodeType.All.value__
				? new NamespaceQuery(input, name, prefix, urn, type) : new EmptyNamespaceQuery();
			flat = true;
			break;
		case 9:
			q = new ParentQuery(input, name, prefix, urn, type);
			flat = false;
			break;
		case 10:
			q = new PrecedingQuery(input, name, prefix, urn, type);
			flat = false;
			break;
		case 11:
			q = new PreSiblingQuery(input, name, prefix, urn, type);
			flat = false;
			break;
		default:
			q = new XPathSelfQuery(input, name, prefix, urn, type);
			break;
		}
		// Wraps the step in DocumentOrderQuery whenever the flags set above left ordered false.
		return Ordered(q);
	}

	/** The query for a step's input in document order; the context node when the step starts the path. */
	IQuery Input(AstNode input) {
		// Sets both flags, so the step above sees a single ordered node with nothing nested.
		if (input == null) {
			ordered = flat = true;
			return new ContextQuery();
		}
		return Ordered(Process(input));
	}

	/** The step that a chain of filters applies to, or null when they filter another expression. */
	static Axis Step(AstNode node) {
		// Example: for a/b[1][2] the loop strips both filters and returns the step b, while for
		// $v[1] it returns null.
		while (node instanceof Filter)
			node = ((Filter) node).get_Input();
		return node instanceof Axis ? (Axis) node : null;
	}

	/** A predicate that reads positions: a number, a value known only when run, or one that calls position() or last(). */
	static boolean Positional(AstNode condition) {
		long t = condition.get_ReturnType().value__;
		// A Variable returns Any, so [$n] counts as positional, while [x = 1] returns Boolean and
		// is positional only if it calls one of the position functions.
		return t == XPathResultType.Number.value__ || t == XPathResultType.Any.value__ || UsesPosition(condition);
	}

	static boolean UsesPosition(AstNode node) {
		if (node instanceof Function) {
			// Types 0 and 1 count at once; any other function is positional only through one of
			// its arguments.
			if (((Function) node).get_FunctionType() <= 1)
				return true;
			for (AstNode arg : ((Function) node).get_ArgumentList())
				if (UsesPosition(arg))
					return true;
		} else if (node instanceof Operator) {
			Operator o = (Operator) node;
			// Unary minus has no second operand, so that operand is checked only when it is
			// present.
			return UsesPosition(o.get_Operand1()) || o.get_Operand2() != null && UsesPosition(o.get_Operand2());
		} else if (node instanceof Group) {
			return UsesPosition(((Group) node).get_GroupNode());
		}
		return false;
	}

	IQuery ProcessFilter(Filter filter) {
		Axis step = Step(filter);
		boolean positional = Positional(filter.get_Condition());
		// In a/b[1], b must be counted among each a's children rather than over all b nodes. A
		// step that starts the path, or starts from the root, has one input node and takes the
		// simpler route below. Excluding eachStep keeps the inner call from taking this branch
		// again.
		if (positional && step != null && step != eachStep && step.get_Input() != null && !(step.get_Input() instanceof Root)) {
			// positions count from each node of the step's input: run step and filters from each in turn
			IQuery input = Ordered(Process(step.get_Input()));
			boolean inFlat = flat;
			// eachStep is restored after the inner call, so any step the caller was building
			// applies again.
			Axis outer = eachStep;
			eachStep = step;
			IQuery each = ProcessFilter(filter);
			eachStep = outer;
			long axis = step.get_TypeOfAxis().value__;
			// The result is marked ordered only for a flat input with a child, attribute or self
			// step; in every other case Ordered wraps it.
			ordered = inFlat && (axis == Axis.AxisType.Child.value__ || axis == Axis.AxisType.Attribute.value__ || axis == Axis.AxisType.Self.value__);
			flat = flat && inFlat;
			return Ordered(new MergeFilterQuery(input, each));
		}
		IQuery input = Ordered(Process(filter.get_Input()));
		// Building the condition overwrites the flags with its own, so the input's flags are saved
		// and restored, and the filter keeps its input's order and flatness.
		boolean inOrdered = ordered, inFlat = flat;
		IQuery condition = Process(filter.get_Condition());
		ordered = inOrdered;
		flat = inFlat;
		// a number on the child or attribute axis from one node is compared with that axis's own position,
		// which FilterQuery.MatchNode counts again for a pattern
		if (positional && !(filter.get_Condition() instanceof Operand && (input instanceof ChildrenQuery || input instanceof AttributeQuery))) {
			long axis = step == null ? -1 : step.get_TypeOfAxis().value__;
			// XPath numbers nodes on these axes from the nearest one outward, so they take
			// ReversePositionQuery.
			boolean reverse = axis == Axis.AxisType.Ancestor.value__ || axis == Axis.AxisType.AncestorOrSelf.value__
				|| axis == Axis.AxisType.Preceding.value__ || axis == Axis.AxisType.PrecedingSibling.value__;
			input = reverse ? new ReversePositionQuery(input) : new ForwardPositionQuery(input);
		}
		return new FilterQuery(input, condition);
	}

	IQuery ProcessOperator(Operator op) {
		long type = op.get_OperatorType().value__;
		// The first operand is built before the operator is examined, because negation needs only
		// that one.
		IQuery opnd1 = Process(op.get_Operand1());
		if (type == Operator.Op.NEGATE.value__)
			return new NumericExpr(op.get_OperatorType(), opnd1, null);
		if (type == Operator.Op.UNION.value__) {
			// Both sides of a union are put in document order for OrQuery; since the union may
			// hold a node and also its descendant, it is not flat.
			opnd1 = Ordered(opnd1);
			IQuery opnd2 = Ordered(Process(op.get_Operand2()));
			flat = false;
			return new OrQuery(opnd1, opnd2, false);
		}
		IQuery opnd2 = Process(op.get_Operand2());
		if (type == Operator.Op.OR.value__)
			return new OrExpr(opnd1, opnd2);
		if (type == Operator.Op.AND.value__)
			return new AndExpr(opnd1, opnd2);
		// After OR and AND, the values up to GE are the comparisons, and everything left is
		// arithmetic.
		if (type <= Operator.Op.GE.value__)
			return new LogicalExpr(op.get_OperatorType(), opnd1, opnd2);
		return new NumericExpr(op.get_OperatorType(), opnd1, opnd2);
	}

	IQuery ProcessFunction(Function function) {
		// The arguments are built first, in order; the flags they leave matter only for type 17.
		IQuery[] args = new IQuery[function.get_ArgumentList().size()];
		for (int i = 0; i < args.length; i++)
			args[i] = Process(function.get_ArgumentList().get(i));
		// Type 17 becomes a BooleanFunctions over its first argument, and the flags left by that
		// argument stand.
		if (function.get_FunctionType() == 17)
			return new BooleanFunctions(args[0]);
		// Any other function may return nodes in any order, so both flags are cleared and a
		// node-set result is sorted by the caller.
		ordered = flat = false;
		return new FunctionQuery(function.get_FunctionType(), args);
	}
}
