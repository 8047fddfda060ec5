/*
 * Implements a spinner that steps through a list of items and shows the selected item's text in an
 * edit box. The arrow-button handlers call DownButton or UpButton. Those choose an index,
 * optionally by matching typed text, and pass it to SelectIndex, which copies the item text into
 * stringValue, writes it to the box and raises SelectedItemChanged. The nested collection calls
 * back after each change, so domainIndex keeps pointing at the same item and the list is resorted
 * when Sorted is on.
 */
package system.Windows.Forms;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import system.ArgumentException;
import system.Char;
import system.Collections.IComparer;
import system.Collections.arrayList;
import system.Delegate;
import system.Drawing.Size;
import system.EventArgs;
import system.Globalization.UnicodeCategory;
import system.Int32;
import system.Objectpeer;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.eventHandler;
import system.string;

public class DomainUpDown extends UpDownBase{
	public static final String AN_iNET = "system.windows.forms";
	public eventHandler onSelectedItemChanged;
	public void set_Wrap(boolean value)
	{
		wrap = value;
	}
	/** @property */
	public boolean get_Wrap()
	{
		return wrap;
	}
	/**
	 * Starts with no item list and no selection. The up button's handler calls UpButton and the
	 * down button's handler calls DownButton, and each is registered for both action and mouse
	 * events.
	 */
	public DomainUpDown()
	{
		set_Size(new Size(100,22));
		domainItems = null;
		stringValue = DefaultValue;
		domainIndex = -1;
		sorted = false;
		wrap = DefaultWrap;
		onSelectedItemChanged = null;
		
		inSort = false;
		peer.UpButton.addActionListener(previousButtonHandler);
		peer.UpButton.addMouseListener(previousButtonHandler);
		peer.DownButton.addActionListener(nextButtonHandler);
		peer.DownButton.addMouseListener(nextButtonHandler);
		set_Text("");
	}
	public DomainUpDown(TransparentProxy tp){
		super(tp);
	}
	
	
	/** @property */
	public DomainUpDownItemCollection get_Items()
	{
		if(domainItems!=null)return domainItems;
		domainItems = new DomainUpDownItemCollection(this);
		return domainItems;
	}
	
	
	/** @property */
	public int get_SelectedIndex()
	{
		// While the user is editing, -1 is reported even if domainIndex still points at an item.
		// The arrow methods and the collection's Insert and RemoveAt read domainIndex directly.
		if (!get_UserEdit()) return domainIndex; 
		return -1;
	}
	/** @property */
	public void set_SelectedIndex(int value)
	{
		Object args[] = null;
		
		// The valid range is -1 to Count-1. With 3 items, 3 throws, while -1 switches to user-edit
		// mode.
		if(value<-1||value>=get_Items().get_Count()){
			args = new Object[2];
			args[0] = "Value";
			args[1] = Int32.ToString(value);
			throw new ArgumentException("InvalidArgument");
		}
			
		// An unchanged index returns early and raises no SelectedItemChanged event.
		if(value==get_SelectedIndex())
			return;
		
		SelectIndex(value);
	}
	/** @property */
	public Object get_SelectedItem()
	{
		int selected = 0;
		
		selected = get_SelectedIndex();
		if(selected ==-1)
			return null;
		
		return get_Items().get_Item(selected);
	}
	/** @property */
	public void  set_SelectedItem(Object value)
	{
		if(value==null){
			set_SelectedIndex(-1);
			return;
		}
		
		
		// The first item equal by Objectpeer.Equals wins; a value not in the list leaves the
		// selection unchanged.
		for(int i=0; i<get_Items().get_Count(); i++)
			if(value!=null && Objectpeer.Equals(value,get_Items().get_Item(i))){
				set_SelectedIndex(i);
				return;
			}
	}
	/** @property */
	public boolean get_Sorted()
	{
		return sorted;
	}
	
	/** @property */
	public void  set_Sorted(boolean value)
	{
		sorted = value;
		
		if(!sorted)
			return;
		
		SortDomainItems();
	}
	
	
	
	/** @property */
	public void add_SelectedItemChanged(eventHandler value)
	{
		onSelectedItemChanged = (eventHandler)Delegate.Combine(onSelectedItemChanged, value);
	}
	/** @property */
	public void  remove_SelectedItemChanged(eventHandler value)
	{
		onSelectedItemChanged = (eventHandler)Delegate.Remove(onSelectedItemChanged, value);
	}
	
	protected  accessibleObject CreateAccessibilityInstance(){
		return null;
	}
	
	/**
	 * With typed text, the first item from domainIndex onward whose text starts with it, ignoring
	 * case, is taken. Otherwise it steps forward: from -1 to 0, and past the last item to 0 only
	 * with Wrap on. For example, with 3 items at index 2 the selection stays put without Wrap.
	 */
	public void DownButton() {
		if (domainItems==null) return;
		if (domainItems.get_Count()<= 0) return ;
		int index = -1;
		if (get_UserEdit()) {
			index = MatchIndex(get_Text(), false, domainIndex);
		}
		// select the item matching what the user typed, if any
		if (index != -1) {
			SelectIndex(index);
		}
		else if (domainIndex < domainItems.get_Count() - 1) {
			SelectIndex(domainIndex + 1);
		}
		else if (!get_Wrap())
		{
			return;
		}
		else {
			SelectIndex(0);
		}
	}
	
	public int MatchIndex(String text, boolean complete)
	{
		return MatchIndex(text, complete, domainIndex);
	}
	/**
	 * Tests each item once, cycling from startPosition, for an exact string match or, when
	 * complete is false, a case-insensitive prefix. It returns -1 for no items, empty text or no
	 * match. For example, with items A, Bx, By, text "b" and start 0: A fails, Bx matches, and the
	 * result is 1.
	 */
	public int MatchIndex(String text, boolean complete,int startPosition)
	{
		int start;
		int result;
		boolean isFind;
		if (domainItems==null) return -1;
		if (string.get_Length(text) < 1) return -1;

		if (domainItems.get_Count() <= 0) return -1;
		if (startPosition < 0) {
			startPosition = domainItems.get_Count() - 1;
		}
		if (startPosition >= domainItems.get_Count()) {
			startPosition = 0;
		}
		start = startPosition;
		result = -1;
		isFind = false;
		if(!complete) text= string.ToUpper(text);
		do {
			
			if(complete)
				isFind = string.Equals(Objectpeer.ToString(get_Items().get_Item(start)), text);
			else
				isFind = string.StartsWith(string.ToUpper(
						Objectpeer.ToString(get_Items().get_Item(start))), text);
			
			if (isFind) result = start;
			start++;
			if (start >= domainItems.get_Count()) start = 0;
		}
		while (!isFind && start != startPosition);

		return result;
		
	}
	
	protected  void OnChanged(Object source,EventArgs e){	
		OnSelectedItemChanged(source,e);
	}
	
	protected  void OnTextBoxKeyDown(Object source,KeyEventArgs e){
		char[] param = null;
		UnicodeCategory category = null;
		int index = 0;

		if (get_ReadOnly() == false) {
			super.OnTextBoxKeyDown(source, e);
			return;
		}

		// in read-only mode a typed character jumps to the next item starting with it
		param = new char[1];
		param[0] = (char)(int)((system.Enum) e.get_KeyCode()).value__;
        category=Char.GetUnicodeCategory(param[0]);
		if (category.value__==9 || category.value__==1 || category.value__==8 || category.value__==25 || category.value__==4 || category.value__==10 || category.value__==0) {
			// Starting after the current item lets repeated presses of one key cycle through items
			// sharing that first letter. From the last item the start wraps to 0.
			index = MatchIndex(new String(param), false, domainIndex + 1);
			if (index != -1) {
				SelectIndex(index);
			}
			// The event is marked handled for these categories whether or not an item matched, and
			// the base handler still runs afterwards.
			e.set_Handled(true);
		}

		super.OnTextBoxKeyDown(source, e);
	}
	protected  void OnSelectedItemChanged(Object source,EventArgs e){
		if(onSelectedItemChanged ==null)return;
		onSelectedItemChanged.Invoke(this, e);
	}
	
	/**
	 * A missing list or an index outside -1..Count-1 is ignored. An item index copies its text
	 * into stringValue, leaves user-edit mode, writes the text and raises SelectedItemChanged. An
	 * index of -1 only turns user-edit mode on and raises nothing.
	 */
	public  void SelectIndex(int index){
		if(domainItems !=null && index>=-1 && index<domainItems.get_Count()){
			domainIndex = index;
			if(domainIndex>=0){
				stringValue= Objectpeer.ToString(domainItems.get_Item(domainIndex));
				set_UserEdit(false);
				UpdateEditText();
				OnSelectedItemChanged(this,new EventArgs());
			}else
			{
				set_UserEdit(true);
			}
			return;
		}
		index=-1;
	}
	public  void SortDomainItems(){
		int index = 0;
		// inSort blocks reentry, because the sort writes through set_Item, which calls back here
		// when Sorted is on. The finally block clears the flag on every exit.
		if (inSort) return;
		inSort = true;
		try{
			if(!sorted)return;
			if (domainItems!=null){
				// The sort's own set_Item calls can reselect and overwrite stringValue, so the
				// selected text is kept first.
				String text = stringValue;
				arrayList.Adapter(domainItems).Sort(new DomainUpDownItemCompare());
				// The exact search starts at domainIndex, so with duplicate texts the first match
				// from there is taken. While the user is editing, no reselection happens.
				index = MatchIndex(text, true);
				if (!get_UserEdit() && index != -1) SelectIndex(index);
			}
		}finally{
			inSort = false;
		}
	}
	
	public  String ToString()
	{
		String str="System.Windows.Forms.DomainUpDown";
		Int32 count=new Int32();
		if(get_Items()==null)
			return str;
		count.value= get_Items().get_Count();
		str=string.Concat(str,", Items.Count: ",count.ToString());
	    count.value= get_SelectedIndex();
	    str=string.Concat(str,", SelectedIndex: ",count.ToString());
		return str;
	}
	
	/**
	 * Mirrors DownButton toward index 0, but does nothing while domainIndex is -1. At index 0 it
	 * wraps to the last item only when Wrap is on.
	 */
	public  void UpButton(){
		int index = 0;
		if (domainItems==null)return;
		if (domainItems.get_Count()<= 0) return;
		if (domainIndex == -1) return;
		
		index = -1;
		
		if (get_UserEdit()) {
			index = MatchIndex(get_Text(), false,domainIndex);
		}
		if (index != -1) {
			SelectIndex(index);
		}
		else if (domainIndex > 0) {
			SelectIndex(domainIndex - 1);
		}
		else if (!get_Wrap()){
			return ;
		}
		else {
			SelectIndex(domainItems.get_Count() - 1);
		}
	}
	
	protected  void UpdateEditText(){
		set_UserEdit(false);
		set_ChangingText(true);
		set_Text(stringValue);
	}
	
	
	public static class DomainItemAccessibleObject extends accessibleObject
	{
	
		public static final String AN_iNET = "system.windows.forms";
		private String m_name = "";
		private accessibleObject obj = null;
		public DomainItemAccessibleObject() {
			this("", null);
		}
		public DomainItemAccessibleObject(String name, accessibleObject parent) {
			m_name = "";
			this.obj = null;
			m_name = name;
			obj = parent;

		}
		public  String get_Name(){
			return m_name;
		}
		
		public void set_Name(String name)
		{
			m_name = name;
		}
		public  accessibleObject get_Parent(){
			return obj;
		}
		public  accessibleRole get_Role(){
			return new accessibleRole(34L);
		}
		public  AccessibleStates get_State(){
			return new AccessibleStates(2097152L);
		}
		public  String get_Value(){
			return m_name;
		}
		public DomainItemAccessibleObject(TransparentProxy tp)
		{
			super(tp);
		}
	}
	public static class DomainUpDownAccessibleObject extends Control.ControlAccessibleObject
	{
	
		public static final String AN_iNET = "system.windows.forms";

		public DomainUpDownAccessibleObject(Control owner) {
			super(owner);

		}
		public  accessibleObject GetChild(int index){
			return null;
		}
		public  int GetChildCount(){
			return 3;
		}
		public  accessibleRole get_Role(){
			return new accessibleRole(46L);
		}
		public DomainUpDownAccessibleObject(TransparentProxy tp)
		{
			super(tp);
		}
		
	}
	
	/**
	 * Compares the items' string forms with string.Compare; the same reference, or a null on
	 * either side, gives 0. As an inner class it needs an enclosing DomainUpDown instance.
	 */
	public class DomainUpDownItemCompare extends Objectpeer implements IComparer{
		public static final String AN_iNET = "system.windows.forms";
		public final int Compare(Object p, Object q) {
			if (p == q) return 0 ;
			if (p == null || q == null) return 0;
			return string.Compare(Objectpeer.ToString(p), Objectpeer.ToString(q));
		}

		public final int Compare_IComparer(Object p, Object q) {
			return Compare(p,q);
		}
	}
	
	public static class DomainUpDownItemCollection extends arrayList
	{
	
		public static final String AN_iNET = "system.windows.forms";
		public DomainUpDown owner;
		public DomainUpDownItemCollection(DomainUpDown domainUpDown) {
			owner = domainUpDown;
		}
		public  Object get_Item(int index){
			return super.get_Item(index);
		}
		/**
		 * Replacing the selected slot reselects it, so the shown text and the event reflect the
		 * new value. During user edit no slot matches.
		 */
		public  void  set_Item(int index,Object value){
			super.set_Item(index, value);
			if (owner.get_SelectedIndex() == index) 
				owner.SelectIndex(index);
			
			if (!owner.get_Sorted()) return;
			owner.SortDomainItems();
		}
		/**
		 * The returned index is the append position before any resort, so with Sorted on it may no
		 * longer locate the item.
		 */
		public  int Add(Object item){
			int index = 0;
			index=super.Add(item);
			if (!owner.get_Sorted()) return index;
			owner.SortDomainItems();
			return index;
		}
		public  void Remove(Object item){
			int index = 0;
			Object[] param = null;
			index=super.IndexOf(item);
			if (index == -1) {
				param =new Object[2];
				param[0]="item";
				param[1]=Objectpeer.ToString(item);
				throw new ArgumentException("The argument hv");
			}
			RemoveAt(index);

		}
		/**
		 * Keeps the selection on the same item. Removing an earlier item reselects one lower
		 * (selected 3, remove 1 gives 2). Removing the selected item clears the selection to -1,
		 * and removing a later item changes nothing.
		 */
		public  void RemoveAt(int item){
			super.RemoveAt(item);
			if (item<owner.domainIndex) owner.SelectIndex(owner.domainIndex - 1);
			else if (item!=owner.domainIndex) return ;
			else {
				owner.SelectIndex(-1);
			}
		}
		public  void Insert(int index,Object item){
			super.Insert(index,item);
			// Inserting at or before the selection shifts domainIndex up without reselecting or
			// raising an event; for example, selected 2 with an insert at 0 gives 3.
			if (index <= owner.domainIndex) owner.domainIndex++;
			if(!owner.get_Sorted()) return;
			owner.SortDomainItems();
		}

	}
	
	/**
	 * Each action event and each timer tick moves the selection one step, and isNext chooses
	 * DownButton. A left press starts the timer, which first fires after 300 ms and then every 60
	 * ms until release.
	 */
	private static class ArrowButtonHandler extends MouseAdapter implements ActionListener
	{
		private JTextField tf;
		final Timer autoRepeatTimer;
		final boolean isNext;
		private final DomainUpDown owner;

		ArrowButtonHandler(DomainUpDown domainUpDown, boolean next)
		{
			this.owner = domainUpDown;
			tf = null;
			isNext = next;
			autoRepeatTimer = new Timer(60, this);
			autoRepeatTimer.setInitialDelay(300);
		}

		private JTextField eventToTf(AWTEvent e)
		{
			Object src = e.getSource();

			while (src instanceof Component && !(src instanceof JTextField)) {
				src = ((Component) src).getParent();
			}
			return (src instanceof JTextField) ? (JTextField) src : null;
		}

		public void actionPerformed(ActionEvent ignored)
		{
			if (isNext)
				owner.DownButton();
			else
				owner.UpButton();
		}

		public void mousePressed(MouseEvent e)
		{
			if (SwingUtilities.isLeftMouseButton(e) && e.getComponent().isEnabled()) {
				tf = eventToTf(e);
				autoRepeatTimer.start();
			}
		}

		public void mouseReleased(MouseEvent ignored)
		{
			autoRepeatTimer.stop();
		}

		public void mouseEntered(MouseEvent e)
		{
			final Component c ;
			c = (Component)e.getSource();
			c.setCursor(Cursor.getDefaultCursor());
		}
	}

	/**
	 * Instance field initializers run before the constructor body, so both handlers exist when the
	 * constructor registers them.
	 */
	private ArrowButtonHandler nextButtonHandler = new ArrowButtonHandler(this, true);
	private ArrowButtonHandler previousButtonHandler = new ArrowButtonHandler(this, false);
	
	static{
		DefaultValue = "";
		DefaultWrap = false;
	}
	
	public static String DefaultValue ="";
	public static boolean DefaultWrap = false;
	
	/**
	 * Null until get_Items is first called. While it is null, the arrow methods, MatchIndex and
	 * SelectIndex return early.
	 */
	public DomainUpDownItemCollection domainItems;
	public String stringValue;
	public int domainIndex;
	public boolean sorted;
	public boolean wrap;
	public boolean inSort;
}
