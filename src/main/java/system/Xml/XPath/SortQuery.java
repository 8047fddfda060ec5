/*
 * Sorts on the first advance: it drains its input, computes every key for every node, sorts the
 * rows, and then hands out the cached nodes one per call until reset. Keys are compared in the
 * order AddSort added them, and each later key only breaks ties left by the earlier ones.
 */
package system.Xml.XPath;

import java.util.ArrayList;
import system.Collections.IComparer;
import system.Collections.arrayList;
import system.Xml.Xsl.XsltContext;

/** The nodes of its input sorted by keys, each key an expression and a comparer. */
public class SortQuery extends IQuery {
	public static final String AN_iNET = "system.xml";
	IQuery m_qyInput;
	/**
	 * keys and comparers are parallel lists, so index i of one goes with index i of the other.
	 */
	ArrayList<IQuery> keys = new ArrayList<IQuery>();
	ArrayList<IComparer> comparers = new ArrayList<IComparer>();
	arrayList results;
	int position;

	public SortQuery(IQuery qyInput) {
		m_qyInput = qyInput;
	}

	public void AddSort(IQuery evalQuery, IComparer comparer) {
		keys.add(evalQuery);
		comparers.add(comparer);
	}

	public void setContext(XPathNavigator e) {
		// Resetting first discards any list sorted for an earlier context.
		reset();
		m_qyInput.setContext(e);
	}

	public void SetXsltContext(XsltContext context) {
		m_qyInput.SetXsltContext(context);
		for (IQuery k : keys)
			k.SetXsltContext(context);
	}

	public void reset() {
		results = null;
		position = 0;
		m_qyInput.reset();
	}

	public XPathNavigator advance() {
		if (results == null) {
			ArrayList<Object[]> rows = new ArrayList<Object[]>();
			XPathNavigator n;
			while ((n = m_qyInput.advance()) != null) {
				// A row holds the node's clone at index 0 and key i at index i + 1.
				Object[] row = new Object[keys.size() + 1];
				row[0] = n.Clone();
				for (int i = 0; i < keys.size(); i++) {
					// Each node gets a fresh clone of the key query, so state left from the
					// previous node does not carry over.
					IQuery k = keys.get(i).Clone();
					k.setContext(n.Clone());
					// A node-set key sorts by its first node's string value, or by the empty
					// string when it selects nothing.
					row[i + 1] = k.ReturnType().value__ == XPathResultType.NodeSet.value__ ? First(k) : k.getValue(n.Clone(), null);
				}
				rows.add(row);
			}
			// List.sort is stable, so nodes whose keys all compare equal keep their input order.
			rows.sort((a, b) -> {
				for (int i = 0; i < comparers.size(); i++) {
					int c = comparers.get(i).Compare_IComparer(a[i + 1], b[i + 1]);
					if (c != 0)
						return c;
				}
				return 0;
			});
			results = new arrayList();
			for (Object[] row : rows)
				results.Add(row[0]);
		}
		if (position >= results.get_Count())
			return null;
		return (XPathNavigator) results.get_Item(position++);
	}

	static String First(IQuery k) {
		XPathNavigator n = k.advance();
		return n == null ? "" : n.get_Value();
	}

	public IQuery Clone() {
		SortQuery q = new SortQuery(m_qyInput.Clone());
		for (int i = 0; i < keys.size(); i++)
			q.AddSort(keys.get(i).Clone(), comparers.get(i));
		return q;
	}

	public XPathResultType ReturnType() { return XPathResultType.NodeSet; }
	public int get_Position() { return position; }
	/**
	 * Before the first advance returns a node there is no current node.
	 */
	public XPathNavigator peekElement() { return position == 0 ? null : (XPathNavigator) results.get_Item(position - 1); }
	public Querytype getName() { return Querytype.Sort; }
}
