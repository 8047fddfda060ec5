/*
 * Keeps the children of one treeNode in two parallel structures: the Vector m_TreeNodeCollection
 * of treeNode wrappers and the Swing node returned by get_InetNode. Add, Insert, set_Item, Remove
 * and Clear change both structures at the same positions. They then refresh the owning TreeView's
 * JTree with updateUI and, in most cases, set its cell renderer again. When the view is sorted,
 * Add and Insert hand the node to the owner's AddSorted instead. The _IList and _ICollection
 * methods check the argument's type and forward to the typed ones.
 */
package system.Windows.Forms;

import java.util.Vector;

import javax.swing.tree.TreeNode;

import system.ArgumentException;
import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;
import system.Collections.ICollection;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Collections.IList;
import system.Objectpeer;
import system.array;

/** 
 * The collection of TreeNodes in the TreeView control.
 */
public class TreeNodeCollection extends Objectpeer implements IList , ICollection , IEnumerable
{

	static public final String AN_iNET = "system.windows.forms";

	/**
	 * The typed mutators keep index i here equal to child i of the Swing node.
	 */
	public Vector m_TreeNodeCollection = new Vector();
	private treeNode m_treeNode ;
	public TreeView m_TreeView;

	TreeNodeCollection(treeNode treenode)
	{
		m_treeNode = treenode;
	}

	public int get_Count()
	{
		return m_TreeNodeCollection.size();
	}

	public int get_Count_ICollection()
	{
		return get_Count();
	}

	/**
	 * Gets the TreeNode in the collection with the specified index.
	 */
	public treeNode get_Item(int ind)
	{
		// Out-of-range indices throw. An element that is not a treeNode, which only Add_IList can
		// store, yields null.
		if ((ind < 0) || (ind >= m_TreeNodeCollection.size()))
    		throw new ArgumentOutOfRangeException( "index" );

		if ( m_TreeNodeCollection.elementAt( ind ) instanceof treeNode )
			return (treeNode) m_TreeNodeCollection.elementAt( ind );
		else
			return null;
	}


	public void set_Item(int ind, treeNode value)
	{
		// Replaces in place: the Swing child at ind is removed and the new one inserted at the
		// same index, then the Vector slot is overwritten. The count does not change.
		if ((ind >= 0) && (ind < m_TreeNodeCollection.size()))
		{
			value.set_ParentreeNode( m_treeNode );
			m_treeNode.get_InetNode().remove( ind );
			m_treeNode.get_InetNode().insert( value.get_InetNode(), ind );
			if ( m_treeNode.get_TreeView() != null )
			{
				m_treeNode.get_TreeView().m_Tree.updateUI();
				m_treeNode.get_TreeView().m_Tree.setCellRenderer( m_treeNode.get_TreeView().renderer );
			}
			m_TreeNodeCollection.setElementAt( value , ind );
		}
		else
		{
			throw new ArgumentOutOfRangeException("InvalidArgument" );
		}
	}

	public boolean get_IsReadOnly()
	{
		return false;
	}

	public boolean get_IsReadOnly_IList()
	{
		return get_IsReadOnly();
	}

	public boolean get_IsFixedSize_IList()
	{
		return false;
	}


	public boolean get_IsSynchronized_ICollection()
	{
		return false;
	}

	public Object get_SyncRoot_ICollection()
	{
		return null;
	}

	public Object get_Item_IList(int ind)
	{
		// Unlike get_Item, this makes no range check, so a bad index gets the Vector's own
		// exception.
		return m_TreeNodeCollection.elementAt( ind );
	}


	public void set_Item_IList(int ind, Object obj)
	{
		if ( !( obj instanceof treeNode ) )
			throw new ArgumentException( "value" );

		set_Item(ind, (treeNode) obj );
	}

	public void CopyTo(array dest, int index)
	{
		// Copies element i to position index + i of dest, so dest needs at least index + Count
		// slots.
		for ( int i = 0; i < m_TreeNodeCollection.size(); i++ )
		{
			dest.SetValue( m_TreeNodeCollection.elementAt( i ) , i + index );
		}
	}


	public void CopyTo_ICollection(array dest, int index)
	{
		CopyTo(dest, index);
	}


	public boolean Contains_IList(Object value)
	{
		if ( m_TreeNodeCollection.contains( value ) )
			return true;
		else
			return false;
	}

	public int IndexOf_IList(Object value)
	{
		return m_TreeNodeCollection.indexOf( value );
	}


	public int IndexOf(TreeNode node)
	{
		int i = 0;
		// Linear scan using Objectpeer.op_Equals. Returns -1 when no element matches.
		for (i = 0; i < get_Count(); i++)
		{
			if (Objectpeer.op_Equals( get_Item_IList(i) , node) )
			{
				return i;
			}
		}
		return -1;
	}



	//Insert
	public void Insert(int index, treeNode value)
	{
		// A negative index becomes 0, and an index past the end becomes Count; with 3 children,
		// index 7 appends at position 3. An empty collection goes through Add, which also
		// refreshes the view and its renderer.
		TreeView treeView = null;
		Object[] items = null;
		value.set_ParentreeNode( m_treeNode );
		treeView = m_treeNode.get_TreeView();
		// A sorted view ignores the requested index.
		if ( treeView != null && treeView.get_Sorted() == true )
		{
			m_treeNode.AddSorted( value );
			return ;
		}

		if ( index< 0 )
			index = 0;

		// The first node of an empty collection is added as such.
		if( get_Count() == 0 )
		{
			Add( value );
			return;
		}

		if (index > get_Count())
			index = get_Count();

		// The Swing node is updated before the Vector, at the same index.
		m_treeNode.get_InetNode().insert( ( value.get_InetNode() ), index );

		if ( treeView != null )
			treeView.m_Tree.updateUI();

		m_TreeNodeCollection.insertElementAt( value, index );
	}

	public final void Insert_IList(int index, Object value)
	{
		treeNode o = ( (value instanceof treeNode) ? (treeNode) value : null );
		if ( o == null )
			throw new ArgumentException( "node" );

		Insert( index, (treeNode) value );
	}


	//The node of tree which is removing
	public void Remove(treeNode node)
	{
		//remove it from the underlying Swing tree structure
		node.get_InetNode().removeFromParent();

		// removeElement drops the first equal element. The node has already been detached from its
		// Swing parent above, whichever collection it belonged to.
		m_TreeNodeCollection.removeElement( node );

		if( m_treeNode.get_TreeView() != null )
		{
			m_treeNode.get_TreeView().m_Tree.updateUI();
			m_treeNode.get_TreeView().m_Tree.setCellRenderer( m_treeNode.get_TreeView().renderer );
		}

	}

	public final void Remove_IList(Object value)
	{
		treeNode o = ( (value instanceof treeNode) ? (treeNode) value : null );

		// Values that are not treeNode objects are ignored rather than rejected.
		if (o==null)
		{
			return;
		}
		Remove( (treeNode) value );
	}

	//Remove the node at give index
	public void RemoveAt(int index)
	{
		// get_Item checks the range. The removal itself is done by the treeNode.
		get_Item(index).Remove();
	}

	public void RemoveAt_IList(int index)
	{
		RemoveAt(index);
	}


	//Add a tree node
	public int Add_IList(Object value)
	{
		if (value == null)
		{
			throw new ArgumentNullException( );
		}


		if (value instanceof treeNode)
		{
			return Add( (treeNode) value );
		}

		// Any other object goes only into the Vector, not the Swing tree. The return value is its
		// first index.
		m_TreeNodeCollection.addElement( value );

		return m_TreeNodeCollection.indexOf( value );
	}

	//Add a tree node
	public int Add(treeNode node)
	{
		TreeView treeView = null;

		if ( node == null )
			throw new ArgumentNullException( "node" );


		node.set_ParentreeNode( m_treeNode );

		treeView = m_treeNode.get_TreeView();
		if ( treeView != null && treeView.get_Sorted() == true )
		{
			// In sorted mode the returned index is whatever AddSorted reports.
			return m_treeNode.AddSorted( node ) ;
		}
		else
		{

			m_treeNode.get_InetNode().add( node.get_InetNode() );

			m_TreeNodeCollection.addElement( node );

			if ( treeView != null )
			{
				treeView.m_Tree.updateUI();
				treeView.m_Tree.setCellRenderer( treeView.renderer );
			}

			// indexOf gives the first equal element. That is the new last slot unless the node was
			// already present.
			return m_TreeNodeCollection.indexOf( node );
		}

	}

	public treeNode Add(String text)
	{
		treeNode node = null;
		// Returns the new node rather than its index.
		node = new treeNode( text );
		Add( node );
		return node;
	}


	public void AddRange(treeNode[] values)
	{
		if ( values == null )
		{
			throw new ArgumentNullException();
		}

		// Adds one node at a time, so a null entry throws only after the earlier ones have been
		// added.
		for (int i = 0; i < values.length; i++)
		{
			Add( values[i] );
		}
	}


	public void Clear_IList()
	{
		Clear();
	}

	public void Clear()
	{
		// The owner node's Clear runs first, then the Vector and the Swing children are emptied.
		m_treeNode.Clear();
		m_TreeNodeCollection.removeAllElements();
		m_treeNode.get_InetNode().removeAllChildren();
		if ( m_treeNode.get_TreeView() != null )
		{
			m_treeNode.get_TreeView().m_Tree.updateUI();
			m_treeNode.get_TreeView().m_Tree.setCellRenderer( m_treeNode.get_TreeView().renderer );
		}

	}



	public boolean Contains(treeNode node)
	{
		if ( m_TreeNodeCollection.contains( node ) )
			return true;
		else
			return false;
	}

	public IEnumerator GetEnumerator()
	{
		// Snapshots the children into an array, so later changes to the collection do not affect
		// this enumerator.
		Object[] temp = new Object[ get_Count() ];
		for(int i = 0;i < temp.length;i++)
		{
			temp[i] = get_Item( i );
		}
		return new ArraySubsetEnumerator( temp,temp.length );
	}


	public IEnumerator GetEnumerator_IEnumerable()
	{
		return GetEnumerator();
	}



}
