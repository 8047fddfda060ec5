/*
 * Implements a checked list box on Swing. Each item is shown as a JCheckBox subclass inside a
 * JPanel held by a JScrollPane, and ObjectCollection.changeView rebuilds that panel after item
 * edits and most display-setting changes. ObjectCollection keeps several pieces of state aligned:
 * the check boxes in insertion order, the item objects, and the owner's CheckedIndexCollection and
 * CheckedItemCollection, which hold the checked positions in ascending order with their items at
 * the same positions. Every click reaches one shared ActionListener, which decides between
 * selecting and toggling a check, then goes through OnItemCheck and OnItemCheck_colorchange to
 * update the checked collections, the highlight and the registered ItemCheck and
 * SelectedIndexChanged handlers. Two accessible-object classes expose the list and each item, and
 * a column-major layout manager replaces the box layout in multi-column mode.
 */
package system.Windows.Forms;

import java.awt.Color;
import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedList;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import system.ArgumentException;
import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;
import system.Collections.ICollection;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Collections.IList;
import system.Collections.arrayList;
import system.Drawing.Size;
import system.Drawing.color;
import system.Drawing.font;
import system.Drawing.point;
import system.Drawing.rectangle;
import system.EventArgs;
import system.Int32;
import system.InvalidOperationException;
import system.NotSupportedException;
import system.Objectpeer;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.SR;
import system.array;
import system.eventHandler;
import system.object;

import utils.ByrefPtr;

/**
 * Selection is tracked by the oneselect flag of each check box rather than by the base list box,
 * and check state lives in each box's Swing selected flag; get_SelectedIndex and GetItemChecked
 * read these flags directly.
 */
public class CheckedListBox extends ListBox{

	/**
	 * Item collection whose elements list holds one Innercheckbox per item, at the same position
	 * as the item in innerList; Add, Insert, RemoveAt and Clear change both lists together and
	 * shift the owner's checked indices so they keep naming the right boxes.
	 */
	public class ObjectCollection extends ListBox.ObjectCollection {	
		public final static String AN_iNET = "system.windows.forms";

		/**
		 * Check boxes in insertion order; the positions used by the checked collections, the
		 * listener and the events all refer to this list, not to the sorted display order.
		 */
		protected LinkedList elements;

		/**
		 * Display order chosen by changeView: the same list as elements, or a sorted copy when the
		 * owner is sorted.
		 */
		protected LinkedList newList;

		/**
		 * The item objects, kept at the same positions as their boxes in elements.
		 */
		public arrayList innerList = new arrayList();

		protected CheckedListBox owner;

		public ObjectCollection(CheckedListBox _owner) {
			super(_owner);
			this.owner = _owner;
			elements = new LinkedList();
			newList = elements;
			// Creating a collection gives the owner's checked collections fresh empty lists, so
			// check state recorded under any earlier item collection is dropped.
			owner.get_CheckedItems().elements = new LinkedList();
			owner.get_CheckedIndices().elements = new LinkedList();
		}

		public void Clear() {
			// Resets the base collection, both local lists and both checked collections before
			// rebuilding the now empty panel.
			super.Clear_IList();
			elements.clear();
			innerList.Clear();
			owner.checkedIndices.elements.clear();
			owner.CheckedItems.elements.clear();
			changeView();
		}

		/**
		 * Appends the item and a new box and returns the box's position. A checked item always
		 * gets the largest position, so appending it to the checked lists keeps them ascending.
		 * Example: with three items, adding a checked fourth appends Int32(3) and the item to the
		 * checked lists and returns 3.
		 */
		public int Add(Object item, boolean isChecked) {
			innerList.Add(item);
			String str = owner.GetItemText(item);
			if (isChecked) {
				Innercheckbox j = new Innercheckbox(str, true) {
					// Shrinks the box's preferred size by its own insets so rows pack more
					// tightly; Insert uses the same override.
					public Dimension getPreferredSize() {
						Dimension d = super.getPreferredSize();
						Insets i = getInsets();
						d.width -= i.left + i.right;
						d.height -= i.top + i.bottom;
						return d;
					}
				};
				// canselect mirrors the initial check state; the listener treats it as the state
				// to toggle from.
				j.canselect = true;
				// RightToLeft values 0 and 1 put the text on opposite sides of the box; any other
				// value keeps the Swing default.
				if (owner._RightToLeft.value__ == 0) {
					j.setHorizontalTextPosition(4);
				} else if (owner._RightToLeft.value__ == 1) {
					j.setHorizontalTextPosition(2);
				}
				elements.add(j);
				// Under SelectionMode.None new boxes are disabled, the same rule set_SelectionMode
				// applies to existing boxes.
				if (owner.selectionMode.value__ == SelectionMode.None.value__) {
					j.setEnabled(false);
				}
				j.setForeground(owner._ForeColor.Value);
				j.setFont(owner._Font.peer);
				// elements already contains the new box at this point, so size minus one is its
				// position.
				owner.checkedIndices.elements.add(new Int32(elements.size() - 1));
				owner.CheckedItems.elements.add(item);
			} else {
				Innercheckbox JCheckBox1 = new Innercheckbox(str, false) {
					public Dimension getPreferredSize() {
						Dimension d = super.getPreferredSize();
						Insets i = getInsets();
						d.width -= i.left + i.right;
						d.height -= i.top + i.bottom;
						return d;
					}
				};
				JCheckBox1.canselect = false;
				if (owner._RightToLeft.value__ == 0) {
					JCheckBox1.setHorizontalTextPosition(4);
				} else if (owner._RightToLeft.value__ == 1) {
					JCheckBox1.setHorizontalTextPosition(2);
				}
				JCheckBox1.setForeground(owner._ForeColor.Value);
				JCheckBox1.setFont(owner._Font.peer);
				elements.add(JCheckBox1);
				if (owner.selectionMode.value__ == SelectionMode.None.value__) {
					JCheckBox1.setEnabled(false);
				}
			}
			// Rebuilds the panel so the new box is shown and gets the shared listener.
			changeView();
			return elements.size() - 1;
		}

		/**
		 * Indeterminate is stored as checked because a box has only two states; GetItemCheckState
		 * never reports Indeterminate.
		 */
		public int Add(Object item, CheckState check) {
			if (check.value__ == CheckState.Checked.value__
					|| check.value__ == CheckState.Indeterminate.value__) {
				return Add(item, true);
			} 
			return Add(item, false);
		}

		public int Add(Object item) {
			return Add(item, false);
		}

		/**
		 * Every item added this way starts unchecked.
		 */
		public void AddRange(Object[] obj) {
			for (int i = 0; i < obj.length; i++) {
				Add(obj[i], false);
			}
		}

		/**
		 * Reads the source items through their IList accessor and adds each one unchecked.
		 */
		public void AddRange(ListBox.ObjectCollection value) {
			int size = value.get_Count();
			for (int i = 0; i < size; i++) {
				Add(value.get_Item_IList(i), false);

			}
		}

		public boolean Contains(Object obj) {
			return super.Contains(obj);
		}

		public void CopyTo(object[] dest, int index) {
			super.CopyTo(dest, index);
		}

		/**
		 * Searches the item objects, not the boxes; null is rejected with ArgumentNullException
		 * rather than looked up.
		 */
		public int IndexOf(Object obj) {
			Object[] args = null;
			if (obj != null) {
				return innerList.IndexOf(obj);
			} else {
				args = new Object[2];
				args[0] = "value";
				args[1] = "null";
				throw new ArgumentNullException(SR.GetString("InvalidArgument",args));
			}
		}

		/**
		 * Accepts positions 0 to Count, where Count appends. Checked indices at or after the
		 * position go up by one because their boxes move down. Example: with checked [2,5],
		 * inserting at 3 gives pointOfIns 1, so 5 becomes 6 while 2 stays.
		 */
		public void Insert(int index, Object item) {
			int size = elements.size();
			if (index < 0) {
				throw new ArgumentOutOfRangeException();
			} else if (index > size) {
				throw new ArgumentOutOfRangeException();
			} else {
				// pointOfIns returns the first checked entry not below index, or -1 when every
				// entry is smaller, in which case nothing needs shifting.
				int loc = owner.checkedIndices.pointOfIns(index);
				if (loc >= 0)
					for (int i = loc;i < owner.checkedIndices.elements.size(); i++) {
						int newValue = ((Int32) owner.checkedIndices.elements
								.get(i)).value + 1;
						owner.checkedIndices.elements.set(i, new Int32(newValue));
					}
			}
			innerList.Insert(index, item);
			// The inserted box always starts unchecked, so the checked item list gains no entry.
			elements.add(index, new Innercheckbox(owner.GetItemText(item), false) {
				public Dimension getPreferredSize() {
					Dimension d = super.getPreferredSize();
					Insets i = getInsets();
					d.width -= i.left + i.right;
					d.height -= i.top + i.bottom;
					return d;
				}
			});
			changeView();
		}

		/**
		 * Finds the object's position through the base collection and removes that position.
		 */
		public void Remove(Object obj) {
			int index = super.IndexOf(obj);
			RemoveAt(index);
		}

		/**
		 * Checked indices above the removed position drop by one. If the removed box was checked,
		 * pointOfIns finds its own entry at loc, which is deleted from both checked lists after
		 * the shift. Example: with checked [2,5,9], removing 5 gives loc 1; the shift gives
		 * [2,4,8] and deleting entry 1 leaves [2,8]. Removing the unchecked 3 instead gives
		 * [2,4,8].
		 */
		public void RemoveAt(int index) {
			super.RemoveAt(index);
			int loc = owner.checkedIndices.pointOfIns(index);
			if (((JCheckBox) elements.get(index)).isSelected()) {
				for (int i = loc; i < owner.checkedIndices.elements.size(); i++) {
					int newValue = ((Int32) owner.checkedIndices.elements
							.get(i)).value - 1;
					owner.checkedIndices.elements.set(i, new Int32(newValue));
				} 
				owner.checkedIndices.elements.remove(loc);
				owner.CheckedItems.elements.remove(loc);
			} else if (loc >= 0) {
				for (int i = loc; i < owner.checkedIndices.elements.size(); i++) {
					int newValue = ((Int32) owner.checkedIndices.elements
							.get(i)).value - 1;
					owner.checkedIndices.elements.set(i, new Int32(newValue));
				} 
			}
			// The box and item are removed only after the checked lists are adjusted, because the
			// box's check state is read above while it is still present.
			elements.remove(index);
			innerList.RemoveAt(index);
			changeView();
		}

		public int get_Count() {
			return elements.size();
		}

		public boolean get_IsReadOnly() {
			return false;
		}

		public Object get_Item_IList(int index) {
			return this.innerList.get_Item(index);
		}

		/**
		 * The replacement box keeps the check state of the box it replaces and gets its listener
		 * in the changeView call below.
		 */
		public void set_Item(int index, Object obj) {
			innerList.set_Item(index, obj);
			boolean isChecked = ((JCheckBox) elements.get(index)).isSelected();
			Innercheckbox j = new Innercheckbox(owner.GetItemText(obj), isChecked);
			j.canselect = isChecked;
			// IndexOf matches the exact position, so the checked item entry is replaced only when
			// this item is checked.
			int loc = owner.checkedIndices.IndexOf(index);
			if (loc >= 0)
				owner.CheckedItems.elements.set(loc, obj);
			elements.set(index, j);
			changeView();
		}

		/**
		 * Adds index to, or removes it from, the owner's checked lists at the place that keeps
		 * them ascending, then sets the box's Swing state. It returns early without touching the
		 * box when index is already in the requested state. Example: with checked [2,8], checking
		 * 5 gives loc 1, whose value 8 differs, so 5 and its item go in at position 1, giving
		 * [2,5,8].
		 */
		protected void setItem(int index, boolean state) {
			if (state) {
				int loc = owner.checkedIndices.pointOfIns(index);
				// No entry is at or above index, so it belongs at the end.
				if (loc < 0) {
					owner.checkedIndices.elements.add(new Int32(index));
					owner.CheckedItems.elements.add(this.get_Item_IList(index));
				} else {
					if (index != ((Int32) owner.checkedIndices
							.get_Item_IList(loc)).value) {
						owner.checkedIndices.elements.add(loc,new Int32(index));
						owner.CheckedItems.elements.add(loc,this.get_Item_IList(index));
					} else
						return;
				}
			} else {
				// Unchecking acts only when the entry found is index itself; any other result
				// means index was not checked.
				int loc = owner.checkedIndices.pointOfIns(index);
				if (loc < 0)
					return;
				else if (index == ((Int32) owner.checkedIndices
						.get_Item_IList(loc)).value) {
					owner.checkedIndices.elements.remove(loc);
					owner.CheckedItems.elements.remove(loc);
				} else {
					return;
				}
			}
			((JCheckBox) elements.get(index)).setSelected(state);
		}

		/**
		 * Rebuilds the panel from scratch: it removes all boxes, picks the display order, restyles
		 * each box and adds it back, then revalidates and repaints so Swing lays out and draws the
		 * new children. Item edits, set_Sorted, set_ThreeDCheckBoxes, set_BackColor,
		 * set_MultiColumn, set_Size and ClearSelected call this.
		 */
		protected void changeView() {
			owner.jPanel1.removeAll();
			int size = elements.size();
			newList = elements;
			// Sorting only reorders the display; elements, innerList and the checked lists keep
			// insertion order. Arrays.sort on objects is stable, so boxes with equal text keep
			// their relative order, and String.compareTo orders by character code, so the sort is
			// case-sensitive.
			if(owner.get_Sorted())
			{
				Object[] objs = elements.toArray();
				Arrays.sort(objs,new Comparator(){
					public int compare(Object o1,Object o2){
					JCheckBox item1 = (JCheckBox)o1;
					JCheckBox item2 = (JCheckBox)o2;
					return item1.getText().compareTo(item2.getText());
				}});
				newList = new LinkedList();
				for(int i=0;i<objs.length;i++){
					newList.add(objs[i]);
				}
			}
			for (int i = 0; i < size; i++) {
				JCheckBox j = (JCheckBox) newList.get(i);
				// The selected position is an insertion-order index, so it is compared with the
				// box's position in elements, not with the display position i.
				if (owner.get_SelectedIndex() == elements.indexOf(j)) {
					j.setBackground(new Color(10, 36, 106));
					j.setForeground(Color.white);
				} else {
					j.setBackground(owner.get_BackColor().Value);
					j.setForeground(owner.get_ForeColor().Value);
				}
				// Removing before adding keeps exactly one registration of the shared listener per
				// box across repeated rebuilds; removing a listener that is not registered has no
				// effect.
				j.removeActionListener(owner.al);
				j.addActionListener(owner.al);
				// With ThreeDCheckBoxes false, the box border is drawn flat.
				if (owner.get_ThreeDCheckBoxes()) {
					j.setBorderPaintedFlat(false);
				} else {
					j.setBorderPaintedFlat(true);
				}

				owner.jPanel1.add(j);
			}

			owner.jPanel1.revalidate();
			owner.jPanel1.repaint();
		}		
	}

	/**
	 * Read-only view of checked positions, held as Int32 objects in ascending order.
	 * ObjectCollection writes elements directly, and every IList mutator here throws
	 * NotSupportedException.
	 */
	public class CheckedIndexCollection implements IList, ICollection,IEnumerable {
		public final static String AN_iNET = "system.windows.forms";

		protected LinkedList elements = new LinkedList();

		private CheckedListBox Owner = null;

		CheckedIndexCollection(CheckedListBox Owner) {
			this.Owner = Owner;
		}

		public int get_Count() {
			return elements.size();
		}

		public int get_Count_ICollection() {
			return this.get_Count();
		}

		public boolean get_IsReadOnly() {
			return true;
		}

		public boolean get_IsReadOnly_IList() {
			return this.get_IsReadOnly();
		}

		/**
		 * Bounds are checked here, so callers get ArgumentOutOfRangeException rather than the
		 * LinkedList exception.
		 */
		public Object get_Item_IList(int index) {
			int size = elements.size();
			if (index < 0) {
				throw new ArgumentOutOfRangeException();
			} else if (index >= size) {
				throw new ArgumentOutOfRangeException();
			} else {
				return elements.get(index);
			}
		}

		/**
		 * Unwraps the Int32 to the checked position itself.
		 */
		public int get_Item(int index) {
			return ((Int32) this.get_Item_IList(index)).value;
		}

		public void set_Item_IList(int index, Object value) {
			throw new NotSupportedException("This method is not supported !");
		}

		public boolean Contains_IList(Object obj) {
			throw new NotSupportedException("This method is not supported !");
		}

		/**
		 * Answers from the Swing state of the box at that position instead of searching elements;
		 * positions at or beyond the item count give false.
		 */
		public boolean Contains(int index) {
			int n = Owner.Items.elements.size();
			if (index >= n) {
				return false;
			} else {
				JCheckBox j = (JCheckBox) Owner.Items.elements.get(index);
				if (j.isSelected()) {
					return true;
				}
				return false;
			}
		}

		public void CopyTo(array dest, int index) {
			array.Copy(new array(elements.toArray()), 0, dest, index, elements
					.size());
		}

		public void CopyTo_ICollection(array dest, int index) {
			this.CopyTo(dest, index);
		}

		/**
		 * Builds an int array of Count length, fills it through CopyTo and enumerates that array
		 * rather than the live list.
		 */
		public IEnumerator GetEnumerator() { 
			int[] values = null;
			values = new int[get_Count()];
			this.CopyTo(new array(values), 0);
			return array.GetEnumerator(values);
		}

		public IEnumerator GetEnumerator_IEnumerable() {
			return this.GetEnumerator();
		}

		public int IndexOf_IList(Object obj) {
			throw new NotSupportedException("This method is not supported !");
		}

		// The checked indices are kept in ascending order.
		public int IndexOf(int index) {
			// Scanning stops at the first entry larger than index, since no later entry can match.
			// Example: in [2,5,9], index 4 returns -1 on reaching 5, and index 9 returns 2.
			for(int i = 0; i < elements.size(); i++){
				int value = ((Int32) elements.get(i)).value;
				if (index == value) {
					return i;
				} else if (index > value) {
					continue;
				} else {
					return -1;
				}
			}
			return -1;
		}

		public boolean get_IsSynchronized_ICollection() {
			throw new NotSupportedException("This method is not supported !");
		}

		public Object get_SyncRoot_ICollection() {
			throw new NotSupportedException("This method is not supported !");
		}

		public boolean get_IsFixedSize_IList() {
			throw new NotSupportedException("This method is not supported !");
		}

		public int Add_IList(Object obj) {
			throw new NotSupportedException("This method is not supported !");

		}

		public void Clear_IList() {
			throw new NotSupportedException("This method is not supported !");
		}

		public void Insert_IList(int index, Object valuet)
				throws ArgumentOutOfRangeException {
			throw new NotSupportedException("This method is not supported !");
		}

		public void Remove_IList(Object obj) throws ArgumentException {
			throw new NotSupportedException("This method is not supported !");
		}

		public void RemoveAt_IList(int index) throws ArgumentOutOfRangeException {
			throw new NotSupportedException("This method is not supported !");
		}

		/**
		 * Returns the position of the first entry not below value, which is where value would go
		 * to keep the list ascending, or -1 when the list is empty or every entry is smaller.
		 * Example: in [2,5,9], value 0 gives 0, value 5 gives 1 (above 2 and at most 5), value 6
		 * gives 2 and value 10 gives -1.
		 */
		protected int pointOfIns(int value) {
			int size = elements.size();
			if (size == 0) {
				return -1;
			} else if (((Int32) elements.get(0)).value >= value) {
				return 0;
			} else if (size == 1&& ((Int32) elements.get(0)).value < value) {
				return -1;
			} else if (size > 1) {
				for (int i = 1; i < size; i++) {
					int pre = ((Int32) elements.get(i - 1)).value;
					int cur = ((Int32) elements.get(i)).value;
					if (value > pre && value <= cur) {
						return i;
					} else {
						continue;
					}
				}
			}
			return -1;
		}
	}

	/**
	 * Read-only list of checked items, at the same positions as the entries of
	 * CheckedIndexCollection. The owner's item collection fills elements, and every mutating IList
	 * method throws NotSupportedException.
	 */
	public class CheckedItemCollection implements IList, ICollection,IEnumerable {
		public final static String AN_iNET = "system.windows.forms";

		protected CheckedItemCollection() {
		}

		protected LinkedList elements = new LinkedList();

		public int get_Count() {
			return elements.size();
		}

		public int get_Count_ICollection() {
			return this.get_Count();
		}

		public boolean get_IsReadOnly() {
			return true;
		}

		public boolean get_IsReadOnly_IList() {
			return this.get_IsReadOnly();
		}

		public void set_Item(int index, Object value) {
			throw new NotSupportedException("This method is not supported !");
		}

		public void set_Item_IList(int index, Object value) {
			this.set_Item(index, value);
		}

		/**
		 * Unlike the index collection, this accessor does no bounds check, so an out-of-range
		 * index gets the LinkedList exception.
		 */
		public Object get_Item(int index) {
			return elements.get(index);
		}

		public Object get_Item_IList(int index) {
			return this.get_Item(index);
		}

		/**
		 * Compares each stored item with equals; IndexOf below uses the LinkedList's own search.
		 */
		public boolean Contains(Object obj) {
			for(int i = 0; i < elements.size(); i++) {
				if(elements.get(i).equals(obj)) {
					return true;
				}
			}
			return false;
		}

		public boolean Contains_IList(Object obj) {
			return this.Contains(obj);
		}

		public void CopyTo(array dest, int p1) {
			array.Copy(new array(elements.toArray()), dest, elements.size());
		}

		public void CopyTo_ICollection(array dest, int p1) {
			this.CopyTo(dest, p1);
		}

		/**
		 * The enumerator starts before the first item at -1. MoveNext steps forward and returns
		 * false once past the end, and get_Current reads the live list, so changes made during
		 * enumeration are visible.
		 */
		public IEnumerator GetEnumerator() {
			return new IEnumerator() {
					private int count = -1;
					public Object get_Current() throws InvalidOperationException{
						return elements.get(count);
					}
					public Object get_Current_IEnumerator() throws InvalidOperationException{
						return this.get_Current();
					}
					public boolean MoveNext() throws InvalidOperationException{
						int size = elements.size();
						count++;
						if(count >= size) {	
							return false;
						}
						return true;
					}
					public boolean MoveNext_IEnumerator() throws InvalidOperationException{
						return this.MoveNext();
					}
					public void Reset() throws InvalidOperationException{
					    count = -1;
					}
					public void Reset_IEnumerator() throws InvalidOperationException{
					    this.Reset();
					}
			};
		}

		public IEnumerator GetEnumerator_IEnumerable() {
			return this.GetEnumerator();
		}

		public int IndexOf(Object obj) {
			return elements.indexOf(obj);
		}

		public int IndexOf_IList(Object obj) {
			return this.IndexOf(obj);
		}

		public boolean get_IsFixedSize_IList() {
			throw new NotSupportedException("This method is not supported !");
		}

		public boolean get_IsSynchronized_ICollection() {
			throw new NotSupportedException("This method is not supported !");
		}

		public Object get_SyncRoot_ICollection() {
			throw new NotSupportedException("This method is not supported !");
		}

		public int Add_IList(Object obj) {
			throw new NotSupportedException("This method is not supported !");
		}

		public void Clear_IList() {
			throw new NotSupportedException("This method is not supported !");
		}

		public void Insert_IList(int index, Object value) {
			throw new NotSupportedException("This method is not supported !");
		}

		public void Remove_IList(Object obj) {
			throw new NotSupportedException("This method is not supported !");
		}

		public void RemoveAt_IList(int index) {
			throw new NotSupportedException("This method is not supported !");
		}
	}

	/**
	 * Accessible wrapper for one item, identified by its insertion-order position and display
	 * name. State, bounds and the default action are read from the parent list box on each call,
	 * not cached.
	 */
	public class CheckedListBoxItemAccessibleObject extends accessibleObject {
	public final static String AN_iNET = "system.windows.forms";

	public String name;

	public int index;

	public CheckedListBoxAccessibleObject parent;

	public CheckedListBoxItemAccessibleObject(String name, int index,
			CheckedListBoxAccessibleObject parent) {
		this.name = name;
		this.parent = parent;
		this.index = index;
	}
	
	public CheckedListBoxItemAccessibleObject(TransparentProxy rp) {
		super(rp);
	}

	public rectangle get_Bounds() {
		rectangle rect = null;
		point location = null;
		// The item rectangle comes from the list box and is returned as a new rectangle with the
		// same position and size.
		rect = get_ParentCheckedListBox().GetItemRectangle(index);  
		location = new point(rect.get_X(), rect.get_Y()); 
		return new rectangle(location.x, location.y, rect.get_Width(),rect.get_Height());
	}

	public String get_DefaultAction() {
		// The default action names the opposite of the current check state, and DoDefaultAction
		// performs that toggle.
		if (!get_ParentCheckedListBox().GetItemChecked(index)) {
			return SR.GetString("AccessibleActionCheck");
		}
		return SR.GetString("AccessibleActionUncheck");
	}

	/**
	 * The parent accessible object's owner is the list box that created it.
	 */
	public CheckedListBox get_ParentCheckedListBox() {
		return (CheckedListBox) ((Control.ControlAccessibleObject) parent).get_Owner();
	}

	public String get_Name() {
		return name;
	}

	public void set_Name(String value) {
		name = value;
	}

	public accessibleObject get_Parent() {
		return parent;
	}

	// 34: list item role
	public accessibleRole get_Role() {
		return new accessibleRole(34L);
	}

	public AccessibleStates get_State() {
		AccessibleStates state = null;
		CheckState checkState = null;
		// selectable | focusable
		state = new AccessibleStates(3145728L);
		checkState = get_ParentCheckedListBox().GetItemCheckState(index);
		switch ((int)checkState.value__) {
			case 1:
				// checked
				state = new AccessibleStates(state.value__ | 16);
				break;
			case 2:
				// mixed
				state = new AccessibleStates(state.value__ | 32);
				break;
			default:
				break;
		}
		// Selection is compared by position with get_SelectedIndex, which reads the oneselect
		// flags.
		if (get_ParentCheckedListBox().get_SelectedIndex() != index) {
			return state;
		}
		// selected | focused
		state = new AccessibleStates(state.value__ | 6);
		return state;
	}

	public String get_Value() {
		return name;
	}

	public void DoDefaultAction() {
		// Toggles through SetItemChecked, which updates the checked collections and the box but
		// raises no ItemCheck event.
		get_ParentCheckedListBox().SetItemChecked(index, !get_ParentCheckedListBox().GetItemChecked(index));
	}

	// 2/5: down/next, 1/6: up/previous
	public accessibleObject Navigate(AccessibleNavigation direction) {
		if (direction.value__ == 2 || direction.value__ == 5) {
			// At the last item for downward moves, or the first for upward moves, navigation falls
			// back to the base implementation.
			if (index < parent.GetChildCount() - 1) {
				return parent.GetChild(index + 1);
			}
		} else if (direction.value__ == 1|| direction.value__ == 6) {
			if (index > 0) {
				return parent.GetChild(index - 1);
			}
		}
		return super.Navigate(direction);
	}

	public CheckedListBoxItemAccessibleObject() {
	}

}

	/**
	 * Accessible object for the list box itself. Children are created on demand, so each GetChild
	 * call returns a new item object.
	 */
	public class CheckedListBoxAccessibleObject extends Control.ControlAccessibleObject {
	public final static String AN_iNET = "system.windows.forms";
	
	public CheckedListBoxAccessibleObject(CheckedListBox owner) {
		super(owner);
	}

	public CheckedListBoxAccessibleObject(TransparentProxy rp) {
		super(rp);
	}

	public CheckedListBox get_CheckedListBox() {
		return(CheckedListBox)(((Control.ControlAccessibleObject) this).get_Owner());
	}

	public accessibleObject GetChild(int index) {
		if (index >= 0 && index < get_CheckedListBox().get_Items().get_Count()) {
			// The accessible name is taken from Objectpeer.ToString of the item object.
			return new CheckedListBoxItemAccessibleObject(Objectpeer.ToString(get_CheckedListBox().get_Items().get_Item_IList(index)), index,this);
		}
		return null;
	}

	public int GetChildCount() {
		return get_CheckedListBox().get_Items().get_Count();
	}

	/**
	 * Returns null when nothing is selected (-1), otherwise the child at the selected position.
	 */
	public accessibleObject GetSelected() {
		int selectedIndex = 0;
		selectedIndex = get_CheckedListBox().get_SelectedIndex();
		if (selectedIndex < 0) {
			return null;
		}
		return GetChild(selectedIndex);
	}

	/**
	 * Item rectangles are tested first, so a point inside an item returns that item. A point that
	 * is only inside the list returns the list itself, and any other point returns null.
	 */
	public accessibleObject HitTest(int x, int y) {
		int childCount = 0;
		int i = 0;
		accessibleObject child = null;
		rectangle bounds = null;
		childCount = GetChildCount();
		for (i = 0; i < childCount; i++) {
			child = GetChild(i);
			bounds = child.get_Bounds();
			if (bounds.Contains(x, y)) {
				return child;
			}
		}
		bounds = get_Bounds();
		if (!bounds.Contains(x, y)) {
			return null;
		}
		return this;
	}

	// 7: first child, 8: last child
	public accessibleObject Navigate(AccessibleNavigation direction) {
		// An empty list defers every direction to the base class.
		if (GetChildCount() <= 0) {
			return super.Navigate(direction);
		}
		if (direction.value__ == 7) {
			return GetChild(0);
		}
		if (direction.value__ != 8) {
			return super.Navigate(direction);
		}
			return GetChild(GetChildCount() - 1);
		}
	}
	
	public final static String AN_iNET = "system.windows.forms";

	/**
	 * Panel holding the check boxes; it is the scroll pane's view and is emptied and refilled by
	 * changeView.
	 */
	protected JPanel jPanel1;

	/**
	 * Scroll pane installed as the control's peer and returned by _Get_RealJavaComponentPeer;
	 * MultiColumnLayout reads its size.
	 */
	private JScrollPane checkedListBoxPeer;

	protected ObjectCollection Items;

	protected CheckedIndexCollection checkedIndices;

	protected CheckedItemCollection CheckedItems;

	/**
	 * When true, one click toggles the check. When false, the first click on an item only selects
	 * it, and a later click on the selected item toggles it.
	 */
	protected boolean checkOnClick = false;

	protected DrawMode drawMode = DrawMode.Normal;

	private int ItemHeisght = 15;

	protected SelectionMode selectionMode = SelectionMode.One;

	/**
	 * Shared listener for every box, registered by changeView; Swing has already flipped the box's
	 * state when it runs. Without CheckOnClick, the clicked box becomes the only one with
	 * oneselect set. A first click only selects it, while a click on the already selected box
	 * flips canselect and raises ItemCheck. The Swing state is then forced back to canselect, so a
	 * selecting click leaves the check unchanged.
	 */
	protected ActionListener al = new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			Object obj = e.getSource();
			Innercheckbox j = (Innercheckbox) obj;
			// Position in insertion order, used for every event raised below.
			int index = get_Items_CheckedListBox().elements.indexOf(obj);
			if (!checkOnClick) {
				int size = Items.elements.size();
				for (int i = 0; i < size; i++) {
					if (j.equals(Items.elements.get(i))) {
						if (!j.oneselect) {
							j.oneselect = true;
						} else {
							if (j.oneselect && !j.canselect) {
								j.canselect = true;
								OnItemCheck(new ItemCheckEventArgs(index,
										CheckState.Checked,
										CheckState.Unchecked));
							} else if (j.oneselect && j.canselect) {
								j.canselect = false;
								OnItemCheck(new ItemCheckEventArgs(index,
										CheckState.Unchecked,
										CheckState.Checked));
							}
						}
					} else {
						((Innercheckbox) Items.elements.get(i)).oneselect = false;
					}
				}
				if (j.canselect) {
					j.setSelected(true);
				} else {
					j.setSelected(false);
				}
			} else {
				// With CheckOnClick the Swing toggle is kept and reported as the new value.
				boolean c = j.isSelected();
				if (c) {
					OnItemCheck(new ItemCheckEventArgs(index,
							CheckState.Checked, CheckState.Unchecked));
				} else {
					OnItemCheck(new ItemCheckEventArgs(index,
							CheckState.Unchecked, CheckState.Checked));
				}
			}
			// Runs after either branch to make the checked collections match the final Swing
			// state, highlight the item and raise SelectedIndexChanged; setItem returns early
			// whenever the lists already match.
			boolean b = j.isSelected();
			if (b) {
				OnItemCheck_colorchange(new ItemCheckEventArgs(index,
						CheckState.Checked, CheckState.Unchecked));
			} else {
				OnItemCheck_colorchange(new ItemCheckEventArgs(index,
						CheckState.Unchecked, CheckState.Checked));
			}
		}
	};

	private boolean ThreeDCheckBoxes = false;

	protected static Object EventSelectedIndexChanged = new Object();

	private boolean selected = false;

	boolean doItemCheck = true;

	protected RightToLeft _RightToLeft = RightToLeft.No;

	/**
	 * Builds the scroll pane and panel before jbInit configures the panel, then creates the
	 * checked collections and the item collection. ObjectCollection's constructor reaches the
	 * checked collections through their lazy getters, so they exist whichever is created first.
	 */
	public CheckedListBox() {
		this.jPanel1 = new JPanel();
		checkedListBoxPeer = new JScrollPane();
		checkedListBoxPeer.getViewport().add(jPanel1);
		this.setControl(checkedListBoxPeer);
		jbInit();
		checkedIndices = get_CheckedIndices(); 
		CheckedItems = get_CheckedItems(); 
		Items = get_Items_CheckedListBox();
	}

	public CheckedListBox(TransparentProxy rp) {
		super(rp);
	}
	private void jbInit() {
		this.jPanel1.setBackground(Color.white);
		this.jPanel1.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
		this.jPanel1.setLayout(new CustomBoxLayout(jPanel1, 3));

	}

	public RightToLeft get_RightToLeft() {
		return _RightToLeft;
	}

	/**
	 * Stores the value and, for values 0 and 1, sets the panel orientation and moves each box's
	 * text to the matching side; other values change only the stored field. Add reads the stored
	 * field, so later items follow it.
	 */
	public void set_RightToLeft(RightToLeft rtl) {
		_RightToLeft = rtl;
		int number = this.Items.elements.size();
		if (rtl.value__ == 0) {
			this.jPanel1.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
			for (int i = 0; i < number; i++) {
				JCheckBox jcheckbox = (JCheckBox) this.Items.elements.get(i);
				jcheckbox.setHorizontalTextPosition(4);
			}
		} else if (rtl.value__ == 1) {
			this.jPanel1.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
			for (int i = 0; i < number; i++) {
				JCheckBox jcheckbox = (JCheckBox) this.Items.elements.get(i);
				jcheckbox.setHorizontalTextPosition(2);
			}
		}
	}

	/**
	 * Created on first request and reused afterwards.
	 */
	public CheckedIndexCollection get_CheckedIndices() {
		if (checkedIndices == null) {
			checkedIndices = new CheckedIndexCollection(this);
		}
		return checkedIndices;
	}
	
	public DrawMode get_DrawMode() {
		return drawMode;
	}

	public void set_DrawMode(DrawMode drawmode) {

	}

	/**
	 * Derived from the current font: a font height of 13 gives 14.
	 */
	public int get_ItemHeight() {
		return get_Font().get_Height()+1;
	}

	public void set_ItemHeight(int value) {

	}

	public boolean get_Sorted() {
		return super.get_Sorted();
	}

	/**
	 * Rebuilds the panel so the new sort setting takes effect immediately.
	 */
	public void set_Sorted(boolean sorted) {
		super.set_Sorted(sorted);
		this.Items.changeView();
	}

	public SelectionMode get_SelectionMode() {
		return selectionMode;
	}

	/**
	 * Accepts only None and One and throws ArgumentException for any other mode. On an actual
	 * change it disables every box for None and re-enables them otherwise.
	 */
	public void set_SelectionMode(SelectionMode selectionMode) {
		if (selectionMode.value__ != SelectionMode.None.value__
				&& selectionMode.value__ != SelectionMode.One.value__) {
			throw new ArgumentException();
		}
		SelectionMode oldselectionMode = this.selectionMode;
		this.selectionMode = selectionMode;
		if (oldselectionMode.value__ != selectionMode.value__) {
			if (selectionMode.value__ == SelectionMode.None.value__) {
				int number = this.Items.elements.size();
				for (int i = 0; i < number; i++) {
					JCheckBox jcheckbox = (JCheckBox) this.Items.elements.get(i);
					jcheckbox.setEnabled(false);
				}
			}
			else{
				int number = this.Items.elements.size();
				for (int i = 0; i < number; i++) {
					JCheckBox jcheckbox = (JCheckBox) this.Items.elements.get(i);
					jcheckbox.setEnabled(true);
				}
			}
		}
	}

	/**
	 * Created on first request; CreateItemCollection returns this same collection.
	 */
	public ObjectCollection get_Items_CheckedListBox() {
		if (Items == null) {
			Items = new ObjectCollection(this);
		}
		return Items;
	}

	public CheckedItemCollection get_CheckedItems() {
		if (CheckedItems == null) {
			CheckedItems = new CheckedItemCollection();
		}
		return CheckedItems;
	}

	public accessibleObject CreateAccessibilityInstance() {
		return new CheckedListBoxAccessibleObject(this);
	}


/**
 * Clears every oneselect flag, so get_SelectedIndex then returns -1, and rebuilds so no box is
 * highlighted.
 */
public void ClearSelected() {
	for (int i = 0; i < this.Items.elements.size(); i++) {
		((Innercheckbox) this.Items.elements.get(i)).oneselect = false;
	}
	this.Items.changeView();
}

/**
 * Check state is the Swing selected flag of the box at that insertion-order position; positions
 * outside 0 to Count-1 throw ArgumentOutOfRangeException.
 */
public boolean GetItemChecked(int index) {
	if (index < 0 || index >= this.get_Items_CheckedListBox().get_Count()) {
		throw new ArgumentOutOfRangeException();
	} 
	return ((JCheckBox) this.get_Items_CheckedListBox().elements.get(index)).isSelected();
}

/**
 * Reports only Checked or Unchecked, since a box holds two states.
 */
public CheckState GetItemCheckState(int index) {
	if (index < 0 || index >= this.get_Items_CheckedListBox().get_Count()) {
		throw new ArgumentOutOfRangeException();
	}
	JCheckBox j = (JCheckBox) this.get_Items_CheckedListBox().elements.get(index);
	if(j.isSelected()) {
		return CheckState.Checked;
	} else {
		return CheckState.Unchecked;
	}
}


	/**
	 * Does nothing when the state already matches. Otherwise it checks the item for Checked or
	 * Indeterminate and unchecks it for anything else, then raises ItemCheck through OnItemCheck,
	 * which also moves the highlight. An Indeterminate request on a checked item does not match,
	 * because GetItemCheckState returns Checked, so ItemCheck is raised again without the check
	 * changing.
	 */
	public void SetItemCheckState(int index, CheckState val) {
		if (index < 0 || index >= this.get_Items_CheckedListBox().get_Count()) {
			throw new ArgumentOutOfRangeException();
		}
		CheckState state = GetItemCheckState(index);
		if (state.value__ == val.value__) {
			return;
		}
		if (val.value__ == CheckState.Checked.value__
				|| val.value__ == CheckState.Indeterminate.value__) {
			SetItemChecked(index, true);
			OnItemCheck(new ItemCheckEventArgs(index, CheckState.Checked,
					CheckState.Unchecked));
		} else {
			SetItemChecked(index, false);
			OnItemCheck(new ItemCheckEventArgs(index, CheckState.Unchecked,
					CheckState.Checked));
		}
		return;
	}

	public void OnBackColorChanged(EventArgs e) {
		 super.OnBackColorChanged(e);
	}

	public void OnClick(EventArgs e) {
		super.OnClick(e);
	}

	public void OnDrawItem(DrawItemEventArgs e) {

	}

public void OnFontChanged(EventArgs e) {
	// Reapplies the stored font to every box before the base handler runs.
	this.set_Font(get_Font());
	super.OnFontChanged(e);
}

	public void OnHandleCreated(EventArgs e) {
		super.OnHandleCreated(e);
	}

	
	protected void OnKeyPress(KeyPressEventArgs e) {
		// Space key presses are not passed to the base handler while a selection mode is set; the
		// field starts as One.
		if ((e.get_KeyChar()== 0x20) && (get_SelectionMode() != null)) {
			return;
		}
		super.OnKeyPress(e);
	}

	protected void WndProc(Message m, ByrefPtr _refObj0) {	
		
	}
	
	protected void WmReflectCommand(Message m, ByrefPtr _refObj0) {
		
	}
	
	/**
	 * Handlers are stored in the base event list under static keys, so each add and remove pair
	 * uses the same key.
	 */
	public void add_Click_CheckedListBox(eventHandler handler) {
		super.get_Events().AddHandler(Control.EventClick,handler);
	}

	public void remove_Click_CheckedListBox(eventHandler handler) {
		super.get_Events().RemoveHandler(Control.EventClick,handler);
	}

	private static Object EventDataSourceChanged = new Object();

	public void add_DataSourceChanged_CheckedListBox(eventHandler handler) {
		super.get_Events().AddHandler(EventDataSourceChanged,handler);
	}

	public void remove_DataSourceChanged_CheckedListBox(eventHandler handler) {
		super.get_Events().RemoveHandler(EventDataSourceChanged,handler);
	}

	private static Object EventDisplayMemberChanged = new Object();

	public void add_DisplayMemberChanged_CheckedListBox(eventHandler handler) {
		super.get_Events().AddHandler(EventDisplayMemberChanged,handler);
	}

	public void remove_DisplayMemberChanged_CheckedListBox(eventHandler handler) {
		super.get_Events().RemoveHandler(EventDisplayMemberChanged,handler);
	}

	private static Object EventDrawItem = new Object();

	public void add_DrawItem_CheckedListBox(eventHandler handler) {
		super.get_Events().AddHandler(EventDrawItem,handler);
	}

	public void remove_DrawItem_CheckedListBox(eventHandler handler) {
		super.get_Events().RemoveHandler(EventDrawItem,handler);
	}

	private static Object EventValueMemberChanged = new Object();

	public void add_ValueMemberChanged_CheckedListBox(eventHandler handler) {
		super.get_Events().AddHandler(EventValueMemberChanged,handler);
	}

	public void remove_ValueMemberChanged_CheckedListBox(eventHandler handler) {
		super.get_Events().RemoveHandler(EventValueMemberChanged,handler);
	}

	public void add_ItemCheck(ItemCheckEventHandler a) {
		super.get_Events().AddHandler(Control.EventItemCheck,a);
	}

	public void remove_ItemCheck(ItemCheckEventHandler a) {
		super.get_Events().RemoveHandler(Control.EventItemCheck,a);
	}

	
	/**
	 * Same bookkeeping as OnItemCheck without raising ItemCheck: updates the checked collections
	 * from the new value, highlights the item and raises SelectedIndexChanged.
	 */
	protected void OnItemCheck_colorchange(ItemCheckEventArgs ice) {	
		if (ice.get_NewValue() == CheckState.Checked) {
			this.get_Items_CheckedListBox().setItem(ice.get_Index(), true);
		} else {
			this.get_Items_CheckedListBox().setItem(ice.get_Index(), false);
		}
		this.set_SelectedIndex(ice.get_Index());		
		selectedIndexChange();
	}

	
	/**
	 * Updates the checked collections and highlights the item, then calls the ItemCheck handler
	 * before SelectedIndexChanged, so handlers see the collections already updated.
	 */
	protected void OnItemCheck(ItemCheckEventArgs ice) {
		if (ice.get_NewValue() == CheckState.Checked) { 
			this.get_Items_CheckedListBox().setItem(ice.get_Index(), true);
		} else {
			this.get_Items_CheckedListBox().setItem(ice.get_Index(), false);
		}
		this.set_SelectedIndex(ice.get_Index());
		// A null handler means none is registered.
		ItemCheckEventHandler handler = (ItemCheckEventHandler)super.get_Events().get_Item(Control.EventItemCheck);
		if (handler != null) {
			handler.Invoke(this, ice);
		}
		selectedIndexChange();
	}

	protected void OnSelectedIndexChanged(EventArgs e) {		
		super.OnSelectedIndexChanged(e);
	}

	public boolean get_ThreeDCheckBoxes() {
		return ThreeDCheckBoxes;
	}

	/**
	 * Rebuilds so each box's border style follows the new value.
	 */
	public void set_ThreeDCheckBoxes(boolean value) {
		ThreeDCheckBoxes = value;
		this.Items.changeView();
	}

	public boolean get_CheckOnClick() {
		return checkOnClick;
	}

	/**
	 * Takes effect on the next click, because the listener reads the field on each call.
	 */
	public void set_CheckOnClick(boolean b) {
		this.checkOnClick = b;
	}
	
	protected CreateParams get_CreateParams() {
		return super.get_CreateParams();
	}

	public void set_DataSource_CheckedListBox(Object datasource) {
		super.set_DataSource(datasource);
	}

	public Object get_DataSource_CheckedListBox() {
		return super.get_DataSource();
	}

	public void set_DisplayMember_CheckedListBox(String display) {
		super.set_DisplayMember(display);
	}

	public String get_DisplayMember_CheckedListBox() {
		return(super.get_DisplayMember());
	}

	public void set_ValueMember_CheckedListBox(String value) {
		super.set_ValueMember(value);
	}

	public String get_ValueMember_CheckedListBox() {
		return(super.get_ValueMember());
	}

	/**
	 * Updates the checked collections and the box through setItem, then sets canselect so the
	 * listener's next toggle starts from the new state; no events are raised.
	 */
	public void SetItemChecked(int index, boolean state) {
		Items.setItem(index, state);
		((Innercheckbox) Items.elements.get(index)).canselect = state;
	}
	
	/**
	 * Check box that also carries the listener's state: oneselect marks the selected item that
	 * get_SelectedIndex reports, and canselect holds the check state the listener toggles and
	 * restores.
	 */
	protected class Innercheckbox extends JCheckBox {

		public final static String AN_iNET = "system.windows.forms";

		public boolean oneselect = false;

		public boolean canselect = false;

		public boolean realselect = false;

		public Innercheckbox(String text, boolean flag) {
			super(text, flag);
		}
	}

	/**
	 * Lays the boxes out top to bottom and then left to right, in columns whose row count fits the
	 * scroll pane's height, with each column as wide as its widest box.
	 */
	private class MultiColumnLayout implements LayoutManager{

	public final static String AN_iNET = "system.windows.forms";

	private JScrollPane jScroll;

	public MultiColumnLayout(JScrollPane jScroll) {
	this.jScroll = jScroll;
	}

	/**
	 * Rows are the scroll pane's inner height divided by the first child's preferred height, at
	 * least 1, and columns are the ceiling of children over rows. Example: inner height 100 and
	 * child height 20 give 5 rows, so 12 children give 3 columns; children 0-4, 5-9 and 10-11 fill
	 * them starting at x 1, and each column starts at the previous column's x plus its widest
	 * child.
	 */
	public void layoutContainer(Container c) {
		int height = jScroll.getSize().height - jScroll.getInsets().bottom - jScroll.getInsets().top;
		Component[] children = c.getComponents();
		Dimension compSize = null;
		int rows = 1;
		int cols = 1;
		if (children.length > 0) {
			// Every row is assumed to be as tall as the first child.
			rows = height / children[0].getPreferredSize().height;
			if (rows < 1) {
			   rows = 1;
			}
			int mod = children.length % rows;
			if (mod == 0) {
				cols = children.length / rows;
			} else {
				cols = children.length / rows + 1;
			}
			int leftTop = 1;
			for (int i = 0; i < cols; i++) {
				int maxWidth = 0;
				for (int j = 0; j < rows; j++) {
					int index = i * rows + j;
					if (index >= children.length) {
						// Past the last child the layout is complete.
						return;
					}
					 Component com = children[index];
					 compSize = com.getPreferredSize();
					 com.setLocation(leftTop, compSize.height * j);
					 com.setSize(compSize.width, compSize.height);
					maxWidth = Math.max(maxWidth, compSize.width);
				}
				leftTop += maxWidth;
			}
		}
	}

	/**
	 * Repeats layoutContainer's row and column count and reports a width of 1 plus the sum of the
	 * column widths, with the scroll pane's inner height; with no children it reports the scroll
	 * pane's inner size.
	 */
	public Dimension minimumLayoutSize(Container c) {
		int height = jScroll.getSize().height - jScroll.getInsets().bottom - jScroll.getInsets().top;
		Component[] children = c.getComponents();
		Dimension compSize = null;
		int rows = 1;
		int cols = 1;
		if (children.length > 0) {
			rows = height / children[0].getPreferredSize().height;
			if (rows < 1) {
			   rows = 1;
			}
			int mod = children.length % rows;
			if (mod == 0) {
				cols = children.length / rows;
			} else {
				cols = children.length / rows + 1;
			}
			int leftTop = 1;
			int maxWidth = 0;
			for (int i = 0; i < cols; i++) {
				// Each column's width is added at the start of the next pass, so the last column's
				// width is added in the return value.
				leftTop += maxWidth;
				maxWidth = 0;
				for (int j = 0; j < rows; j++) {
					int index = i * rows + j;
					if (index >= children.length) {
						break;
					}
					 Component com = children[index];
					 compSize = com.getPreferredSize();
					 maxWidth = Math.max(maxWidth, compSize.width);
				}
			}
			return new Dimension(
			leftTop+maxWidth, height);
		} else {
			return new Dimension(jScroll.getSize().width
							- jScroll.getInsets().left
							- jScroll.getInsets().right,
					height);
		}
	}

	/**
	 * Preferred and minimum sizes are the same.
	 */
	public Dimension preferredLayoutSize(Container c) {
		return minimumLayoutSize(c);
	}

	public void addLayoutComponent(String s, Component c) {
	}

	public void removeLayoutComponent(Component c) {
	}
}

	/**
	 * The base list box receives this class's own collection, so both work on the same items.
	 */
	public ListBox.ObjectCollection CreateItemCollection(){
		return this.get_Items_CheckedListBox();
	}

	/**
	 * Items is null until the constructor assigns it, so the rebuild is skipped for calls made
	 * before then.
	 */
	public void set_Size(Size s) {
		super.set_Size(s);
		if(Items!=null) Items.changeView();
	}

	/**
	 * Only recolors: every box gets the panel background and black text, then the box at value
	 * gets the highlight. get_SelectedIndex reads the oneselect flags, which this method does not
	 * change.
	 */
	public void set_SelectedIndex(int value) {
		if (Items == null) {
			return;
		}		
		int size = Items.elements.size();
		for (int i = 0; i < size; i++) {
			((JCheckBox)this.Items.elements.get(i)).setBackground(jPanel1.getBackground());
			((JCheckBox)this.Items.elements.get(i)).setForeground(Color.black);
		}
		((JCheckBox)this.Items.elements.get(value)).setBackground(new Color(50,50,108));
		((JCheckBox)this.Items.elements.get(value)).setForeground(Color.white);	
	}

	/**
	 * Returns the first position whose box has oneselect set, or -1; the listener clears every
	 * other flag when it sets one.
	 */
	public int get_SelectedIndex() {
		for (int i = 0; i < Items.elements.size(); i++) {
			Innercheckbox j = (Innercheckbox) Items.elements.get(i);
			if (j.oneselect) {
				return i;
			}
		}
		return -1;
	}

	public void SetItemCore(int index, Object value) {
		this.get_Items_CheckedListBox().set_Item(index, value);
	}

	/**
	 * Appends each item unchecked without clearing the existing ones.
	 */
	public void SetItemsCore(Object[] array) {
		for(int i=0;i<array.length;i++){
			Items.Add(array[i]);
		}
	}

	public void SetItemsCore(IList array) {
		for(int i=0;i<array.get_Count_ICollection();i++){
			Items.Add(array.get_Item_IList(i));
		}
	}

	/**
	 * The base setting is stored first; the layout is swapped only once Items exists, and the
	 * panel is then rebuilt under the new layout.
	 */
	public void set_MultiColumn(boolean bool) {
		super.set_MultiColumn(bool);
		if(this.Items == null) {
			return;
		} 
		if (bool) {
			jPanel1.setLayout(new MultiColumnLayout(this.checkedListBoxPeer));
		} else {
			jPanel1.setLayout(new CustomBoxLayout(jPanel1, 1));
		}
		this.get_Items_CheckedListBox().changeView();
	}

	public void ChangeToMultiColumn(){
		this.setControl(this.checkedListBoxPeer);
	}
	
	 protected Component _Get_RealJavaComponentPeer() {
		return this.checkedListBoxPeer;
	}
	 
	/**
	 * Kept here because get_BackColor returns this field and changeView paints unselected boxes
	 * with it.
	 */
	protected color _BackColor = color.get_White();
	
	public void set_BackColor(color col) {
		_BackColor = col;
		super.set_BackColor(col);
		if (Items == null) {
			return;
		}
		// The panel background is set directly, and the rebuild repaints every unselected box in
		// the new color.
		this.jPanel1.setBackground(col.Value);
		this.get_Items_CheckedListBox().changeView();
	}

	public color get_BackColor() {
		return(_BackColor);
	}
	
	protected color _ForeColor = color.get_Black();
	
	/**
	 * Stored for get_ForeColor, which Add and changeView use for new and unselected boxes;
	 * existing boxes are recolored in the loop below.
	 */
	public void set_ForeColor(color col) {
		super.set_ForeColor(col);
		_ForeColor = col;
		if (Items == null) {
			return;
		}
		int number = this.Items.elements.size();
		for (int i = 0; i < number; i++) {
			JCheckBox jcheckbox = (JCheckBox) this.Items.elements.get(i);
			jcheckbox.setForeground(col.Value);
		}
	}

	public color get_ForeColor() {
		return(_ForeColor); 
	}
	
	protected font _Font = new font("Microsoft Sans Serif", 8.25f);
	
	/**
	 * Stores the font, which Add applies to later boxes, and applies its peer to every current
	 * box.
	 */
	public void set_Font(font f){
		_Font = f;
		int number = this.Items.elements.size();
		for (int i = 0; i < number; i++) {
			JCheckBox jcheckbox = (JCheckBox) this.Items.elements.get(i);
			jcheckbox.setFont(f.peer);
		}
	}
	
	public font get_Font(){
		return _Font;
	}
	
	/**
	 * Raises SelectedIndexChanged with new EventArgs to the handler registered under the static
	 * key below; does nothing when none is registered.
	 */
	public void selectedIndexChange(){
		eventHandler handler = (eventHandler) super.get_Events().get_Item(SelectedIndexChanged);
		if (handler != null) {
			handler.Invoke(this, new EventArgs());
		}
	}
	
	private static Object SelectedIndexChanged = new Object();

	public void add_SelectedIndexChanged(eventHandler handler) {
		super.get_Events().AddHandler(SelectedIndexChanged,handler);
	}

	public void remove_SelectedIndexChanged(eventHandler handler) {
		super.get_Events().RemoveHandler(SelectedIndexChanged,handler);
	}
	
	private static Object EventMeasureItem = new Object();

/**
 * Passes the arguments to the handler registered under EventMeasureItem, if there is one.
 */
protected void OnMeasureItem(MeasureItemEventArgs e) {
	MeasureItemEventHandler handler = (MeasureItemEventHandler)super.get_Events().get_Item(EventMeasureItem);
	if (handler != null) {
		handler.Invoke(this, e);
	}
}

public void add_MeasureItem_CheckedListBox(MeasureItemEventHandler handler) {
	super.get_Events().AddHandler(EventMeasureItem,handler);
}

public void remove_MeasureItem_CheckedListBox(MeasureItemEventHandler handler) {
	super.get_Events().RemoveHandler(EventMeasureItem, handler);
}

}
