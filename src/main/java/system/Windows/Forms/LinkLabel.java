/*
 * A label that draws clickable link spans over its text and reports clicks on them. Mouse
 * callbacks measure the text with the label's font to find which span lies under the pointer. They
 * then push press colour, underline mode or visited state into the shared label peer and redraw
 * it. The peer's start_v/length_v vectors and hash map mirror the links in the inner
 * LinkCollection, and every add, remove and LinkArea change updates both. Clicks reach handlers
 * registered with add_LinkClicked through OnLinkClicked, keyed by EventLinkLabelClicked.
 */
package system.Windows.Forms;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import system.ArgumentException;
import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;
import system.Collections.ICollection;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Collections.IList;
import system.Collections.arrayList;
import system.ComponentModel.InvalidEnumArgumentException;
import system.Drawing.color;
import system.InvalidOperationException;
import system.Objectpeer;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.array;

public class LinkLabel extends label implements MouseListener
{
	public static final String AN_iNET = "system.windows.forms";
	/**
	 * Only read, in get_LinkVisited, where a positive value reports visited even while linkvisited
	 * is false.
	 */
	private int count = 0;
	private color activelink = color.get_Red();
	private color disabledlinkcolor = color.get_Yellow();
	private LinkArea linkarea = new LinkArea(0, 0);
	/**
	 * Updated only by set_LinkArea, not by set_LinkArea0, so it can lag behind linkarea once links
	 * are added through LinkCollection.Add.
	 */
	private LinkArea mylinkarea = new LinkArea(0, 0);
	private LinkBehavior linkbehavior = LinkBehavior.SystemDefault;
	private color linkcolor = color.FromArgb(0, 0, 255);
	/**
	 * Built while this object is still being constructed; the collection's placeholder Link is
	 * added before its ownerobj is set, so that first entry never reaches the peer's hash.
	 */
	private LinkCollection linkcol = new LinkCollection(this);
	private String text;
	private color visitedlinkcolor = color.FromArgb(128, 0, 128);
	protected boolean linkvisited = false;
	protected boolean enabled = true;
	protected boolean Hoverflags = false;
	/**
	 * Cleared by LinkCollection.Add, marking that links came from the collection rather than from
	 * set_LinkArea.
	 */
	protected boolean direct_linkarea = true;
	/**
	 * True only while set_LinkArea rebuilds the collection, so that LinkCollection.Clear skips its
	 * reset branch, which would otherwise call set_LinkArea again.
	 */
	protected boolean callclear = false;

	protected Color defcolor = new Color(128, 0, 128);
	protected final HalcLabel m_labelPeer;
	protected LinkLabelLinkClickedEventArgs linkclickedeventargs = null;
	/**
	 * Plain object whose identity is the key for the LinkClicked handlers in the inherited event
	 * list.
	 */
	protected Object EventLinkLabelClicked = new Object();

	public LinkLabel()
	{
		// Keeps the inherited peer in a final field that the inner Link and LinkCollection classes
		// read and write directly.
		m_labelPeer = super.m_labelPeer;
	}

	public LinkLabel(TransparentProxy rp)
	{
		super(rp);
		m_labelPeer = super.m_labelPeer;
	}

	// Returns the link start if the mouse x position lies inside the link's text span, otherwise -1.
	public int getPressStart(int linkstart, int linklength, MouseEvent e)
	{
		// Hit test on x only; y plays no part. Example: text "Hello world", link (6,5); if "Hello
		// " measures 30px and "world" 28px, x strictly between 30 and 58 returns 6. The bounds are
		// exclusive, and a start plus length past the text end makes substring throw.
		int pxstart = -1;
		int pxend = -1;
		int prestart = -1;
		if(text != null && linkstart != 0){
			String str = text.substring(0, linkstart);
			Font fnt = get_Font().peer;
			// Needs the inherited graphics context gs to be set before any mouse event, or setFont
			// throws NullPointerException.
			Graphics gs = this.gs;
			gs.setFont(fnt);
			FontMetrics fm = gs.getFontMetrics();
			int len = fm.stringWidth(str);
			pxstart = len;

			str = text.substring(linkstart, linkstart + linklength);
			fm = gs.getFontMetrics();
			len = fm.stringWidth(str);
			pxend = pxstart + len ;
		}
		else if(text != null && linkstart == 0){
			pxstart = 0;
			String str = text.substring(linkstart, linkstart + linklength);
			FontMetrics fm = gs.getFontMetrics();
			int len = fm.stringWidth(str);
			pxend = pxstart + len ;
		}


		if(e.getX() > pxstart && e.getX() < pxend){
			prestart = linkstart;
		}
		return prestart;
	}

	public void mousePressed(MouseEvent e)
	{
		// A disabled label ignores every mouse callback, including the MouseDown event.
		if(!enabled)
			return;
		this.OnMouseDown(new MouseEventArgs(e));
		int prestart = -1;
		// The first matching link wins; when none is hit, prestart stays -1 and is still passed to
		// the peer.
		for(int i = 0; i < linkcol.get_Count(); i++){
			Link lk = linkcol.get_Item(i);
            int linkstart = lk.get_Start();
			int linklength = lk.get_Length();
			prestart = getPressStart(linkstart, linklength, e);
			if(prestart != -1)
				break;
		}

		// With no active colour set, the press falls back to AWT red.
		if(activelink == null){
			m_labelPeer.ispressed = true;
			m_labelPeer.presscolor = Color.red;
			m_labelPeer.pressstart = prestart;
			m_labelPeer.updateUI();
		}
		else{
			m_labelPeer.ispressed = true;
			m_labelPeer.presscolor = activelink.Value;
			m_labelPeer.pressstart = prestart;
			m_labelPeer.updateUI();
		}
	}

	public void mouseReleased(MouseEvent e)
	{
		if(!enabled)
			return;
		this.OnMouseUp(new MouseEventArgs(e));
		int prestart = -1;
		for(int i = 0; i < linkcol.get_Count(); i++){
			Link lk = linkcol.get_Item(i);
			int linkstart = lk.get_Start();
			int linklength = lk.get_Length();
			prestart = getPressStart(linkstart, linklength, e);
			// Marks only the first link hit as visited; the click event itself is raised in
			// mouseClicked.
			if(prestart != -1){
				lk.set_Visited(true);
				break;
			}
		}
	}

	public void mouseClicked(MouseEvent e)
	{
		
		if(!enabled)
			return;
		int prestart = -1;

		for(int i = 0; i < linkcol.get_Count(); i++){
			Link lk = linkcol.get_Item(i);
			int linkstart = lk.get_Start();
			int linklength = lk.get_Length();
			prestart = getPressStart(linkstart, linklength, e);
			// A hit on a disabled link does not end the search, so a later enabled link can still
			// fire.
			if(prestart != -1 && lk.get_Enabled()){
				this.OnLinkClicked(new LinkLabelLinkClickedEventArgs(lk));
				break;
			}
		}

	}

	public void mouseEntered(MouseEvent e)
	{
		if(!enabled)
			return;
		this.OnMouseEnter(new MouseEventArgs(e));
		// Enums are compared by value__. Under HoverUnderline, entering switches the peer to
		// SystemDefault underlining and sets Hoverflags so mouseExited knows to drop back to
		// NeverUnderline.
		if(((system.Enum)linkbehavior).value__ == ((system.Enum)LinkBehavior.HoverUnderline).value__){
			m_labelPeer.UIlinkbehavior = LinkBehavior.SystemDefault;
			this.Hoverflags = true;
			m_labelPeer.updateUI();
		}
	}

	public void mouseExited(MouseEvent e)
	{
		if(!enabled)
			return;
		this.OnMouseLeave(new MouseEventArgs(e));
		if(((system.Enum)m_labelPeer.UIlinkbehavior).value__ == ((system.Enum)LinkBehavior.SystemDefault).value__ && this.Hoverflags){
			m_labelPeer.UIlinkbehavior = LinkBehavior.NeverUnderline;
			m_labelPeer.updateUI();
		}
	}

	public void set_Dock(DockStyle style)
	{
		super.set_Dock(style);
	}

	public color get_ActiveLinkColor()
	{
		return activelink;
	}

	public void set_ActiveLinkColor(color cr)
	{
		// Reference comparison; the colour is only read at press time, so no redraw is needed.
		if(activelink == cr)
			return;
		activelink = cr;
	}

	public color get_DisabledLinkColor()
	{
		return disabledlinkcolor;
	}

	public void set_DisabledLinkColor(color cr)
	{
		disabledlinkcolor = cr;
		// Passed to the peer but not redrawn until the next updateUI.
		m_labelPeer.disabledlinkcolor = disabledlinkcolor;
	}

	public LinkArea get_LinkArea()
	{
		return linkarea;
	}

	public void set_LinkArea(LinkArea obj)
	{
		// Replaces all links with a single span. The order matters: the peer vectors are cleared
		// and callclear is raised before Clear, so Clear does not recurse into this method. Then a
		// placeholder and the real link are added through myAdd, which skips the overlap check.
		if(obj == null)
			throw new ArgumentNullException(" The LinkArea is null");

		if(this.linkarea == obj)
			return;

		if(obj.get_Start() < 0)
			throw new ArgumentException("\"LinkArea start can not be negative\"");

		if(obj.get_Length() < 0)
			throw new ArgumentException("\"LinkArea length can not be negative\"");

		obj.linklabel = this;
		linkarea = obj;
		mylinkarea = obj;
		m_labelPeer.haslinkarea = true;
		m_labelPeer.start_v.clear();
		m_labelPeer.length_v.clear();
		callclear = true;
		linkcol.Clear();
		linkcol.Add_IList(new Object());
		linkcol.myAdd(linkarea.get_Start(),linkarea.get_Length());
		callclear = false;

		for(int i = 0; i < m_labelPeer.start_v.size(); i++){
			int start = ((Integer)m_labelPeer.start_v.elementAt(i)).intValue();
			int length = ((Integer)m_labelPeer.length_v.elementAt(i)).intValue();
			if(obj.get_Start() == start && obj.get_Length() == length){
			}
			if(obj.get_Start() >= start && obj.get_Start() < start + length && obj.get_Length() > 0){
			}
		}
		// The vectors were cleared above, so afterwards they hold exactly this one pair.
		m_labelPeer.start_v.addElement(new Integer(obj.get_Start()));
		m_labelPeer.length_v.addElement(new Integer(obj.get_Length()));
		m_labelPeer.updateUI();
	}

	/**
	 * Used by LinkCollection.Add: appends to the existing peer vectors without resetting the
	 * collection, and rejects a span whose start matches or falls inside an existing one. Example:
	 * with (2,5) stored, (4,3) fails because 2 <= 4 < 7.
	 */
	public void set_LinkArea0(LinkArea obj)
	{
		if(obj == null)
			throw new ArgumentNullException(" The LinkArea is null");

		if(this.linkarea == obj)
			return;

		if(obj.get_Start() < 0)
			throw new ArgumentException("\"LinkArea start can not be negative\"");

		if(obj.get_Length() < 0)
			throw new ArgumentException("\"LinkArea length can not be negative\"");

		obj.linklabel = this;
		linkarea = obj;
		m_labelPeer.haslinkarea = true;

		for(int i = 0; i < m_labelPeer.start_v.size(); i++){
			int start = ((Integer)m_labelPeer.start_v.elementAt(i)).intValue();
			int length = ((Integer)m_labelPeer.length_v.elementAt(i)).intValue();
			if(obj.get_Start() == start && obj.get_Length() == length){
				throw new InvalidOperationException("\"Overlapping link regions.\"");
			}
			if(obj.get_Start() >= start && obj.get_Start() < start + length && obj.get_Length() > 0){
				throw new InvalidOperationException("\"Overlapping link regions.\"");
			}
		}

		m_labelPeer.start_v.addElement(new Integer(obj.get_Start()));
		m_labelPeer.length_v.addElement(new Integer(obj.get_Length()));
		m_labelPeer.updateUI();
	}

	public LinkBehavior get_LinkBehavior()
	{
		return linkbehavior;
	}

	public void set_LinkBehavior(LinkBehavior value)
	{
		// Only values 0 to 3 are accepted.
		if((value.value__ > 3) || (value.value__ < 0)){
			throw new InvalidEnumArgumentException(String.valueOf(String.valueOf((new StringBuffer("Enum argument value ")).append(value.value__).append(" is not valid for LinkBehavior. LinkBehavior should").append(" be a value from LinkBehavior.\nParameter name: LinkBehavior"))));
		}

		if(this.linkbehavior == value)
			return;

		linkbehavior = value;
		// Only NeverUnderline and HoverUnderline reach the peer; any other value is stored, but
		// the peer keeps its previous underline mode.
		if(((system.Enum)this.linkbehavior).value__ == ((system.Enum)LinkBehavior.NeverUnderline).value__ || ((system.Enum)this.linkbehavior).value__ == ((system.Enum)LinkBehavior.HoverUnderline).value__){
			m_labelPeer.UIlinkbehavior = value;
			m_labelPeer.updateUI();
			return;
		}
		else{
			return;
		}
	}

	public color get_LinkColor()
	{
		return linkcolor;
	}

	public void set_LinkColor(color cr)
	{
		linkcolor = cr;
		m_labelPeer.linkcolor = this.linkcolor;
	}

	public LinkCollection get_Links()
	{
		return linkcol;
	}

	public boolean get_LinkVisited()
	{
		// True if either count is positive or linkvisited is set.
		if(count > 0 && !linkvisited)
			return true;
		else
			return linkvisited;
	}

	public void set_LinkVisited(boolean TorF)
	{
		// Setting true recolours the whole peer foreground; setting false only clears the flag and
		// leaves the colour as it is.
		if(TorF && visitedlinkcolor != null){
			m_labelPeer.forecolor = visitedlinkcolor.Value;
			m_labelPeer.updateUI();
		}

		linkvisited = TorF;
		return;
	}

	public String get_Text()
	{
		return text;
	}

	public void set_Text(String value)
	{
		// A null value throws at value.length(). Index 0 is replaced with a link spanning the
		// whole text, e.g. "Click" gives Link(0,5), so a plain label becomes fully clickable. The
		// text is also kept here because getPressStart measures against it.
		super.set_Text(value);
		Link link = new Link(0, value.length());
		linkcol.set_Item(0, link);
		linkclickedeventargs = new LinkLabelLinkClickedEventArgs(link);
		text = value;
	}

	public color get_VisitedLinkColor()
	{
		return visitedlinkcolor;
	}

	public void set_VisitedLinkColor(color cr)
	{
		visitedlinkcolor = cr;
		// A null colour throws NullPointerException when Value is read.
		m_labelPeer.visitedcolor = visitedlinkcolor.Value;
	}

	public int get_PreferredHeight()
	{
		// Fixed sizes, not measured from the text: 15 high and 57 wide with a border, 13 and 55
		// without.
		return super.get_BorderStyle().value__ != 0 ? 15 : 13;
	}

	public int get_PreferredWidth()
	{
		return super.get_BorderStyle().value__ != 0 ? 57 : 55;
	}

	protected accessibleObject CreateAccessibilityInstance()
	{
		return new ControlAccessibleObject(this);
	}

	protected void CreateHandle()
	{
		super.CreateHandle();
	}

	public void PerformClick()
	{
		// Fires for index 0 with no hit test and no check of the link's enabled state.
		OnLinkClicked(new LinkLabelLinkClickedEventArgs((Link)linkcol.get_Item_IList(0)));
	}

	protected void OnLinkClicked(LinkLabelLinkClickedEventArgs e)
	{
		Message m = new Message();

		// Passes a Message with id 522 through the inherited two-argument WndProc before any
		// handler runs.
		m.set_Msg(522);
		WndProc(m, null);
		// The handler is null when none is registered, so the event is then dropped silently.
		LinkLabelLinkClickedEventHandler linkHandler = (LinkLabelLinkClickedEventHandler)super.get_Events().get_Item(EventLinkLabelClicked);
		if(linkHandler != null)
			linkHandler.Invoke(this, e);
	}

	protected Link PointInLink(int x, int y)
	{
		if(this.linkcol != null){
			int prestart = -1;
			for(int i = 0; i < linkcol.get_Count(); i++){
				Link lk = linkcol.get_Item(i);
				int linkstart = lk.get_Start();
				int linklength = lk.get_Length();
				// Wraps the point in a synthetic MouseEvent with the peer as source so that
				// getPressStart can be reused; y does not affect the result.
				prestart = getPressStart(linkstart, linklength, new MouseEvent(m_labelPeer, 0, 0L, 0, x, y, 0, false));
				if(prestart != -1)
					return lk;
			}
		}

		return null;
	}

	protected boolean ProcessDialogKey(Keys keyData)
	{
		return false;
	}

	protected void Select(boolean directed, boolean forward)
	{
		super.Select(directed, forward);
	}

	protected void SetBoundsCore(int x, int y, int width, int height, BoundsSpecified specified)
	{
		super.SetBoundsCore(x, y, width, height, specified);
	}

	protected void WndProc(Message msg)
	{
	}

	public void add_LinkClicked(LinkLabelLinkClickedEventHandler value)
	{
		super.get_Events().AddHandler(EventLinkLabelClicked, value);
	}

	public void remove_LinkClicked(LinkLabelLinkClickedEventHandler value)
	{
		super.get_Events().RemoveHandler(EventLinkLabelClicked, value);
	}

	protected Cursor get_OverrideCursor()
	{
		return null;
	}

	protected void set_OverrideCursor()
	{
	}

	/**
	 * Each Link keeps its own span. Once ownerobj is set, it mirrors start and length into the
	 * peer vectors at its position in the owner's collection.
	 */
	public class Link extends Objectpeer
	{
		public static final String AN_iNET = "system.windows.forms";
		private boolean enabled;
		private int length;
		private Object linkdata;
		private int start;
		private boolean visited;
		protected LinkLabel ownerobj = null;
		private int pxstart = 0;
		private int pxend = 0;

		public Link()
		{
			linkdata = null;
			enabled = true;
			visited = false;
		}

		public Link(Object linkdata)
		{
			this.linkdata = null;
			enabled = true;
			visited = false;
			set_LinkData(linkdata);
		}

		public Link(int linkstart, int linklength)
		{
			this.linkdata = null;
			enabled = true;
			visited = false;
			set_Start(linkstart);
			set_Length(linklength);
		}

		public Link(int linkstart, int linklength, Object linkdata)
		{
			this.linkdata = null;
			enabled = true;
			visited = false;
			set_Start(linkstart);
			set_Length(linklength);
			set_LinkData(linkdata);
		}

		public int get_pxstart()
		{
			return pxstart;
		}

		public int get_pxend()
		{
			return pxend;
		}

		public boolean get_Enabled()
		{
			return enabled;
		}


		public void set_Enabled(boolean TorF)
		{
			this.enabled = TorF;

			if(!TorF){
				// Needs ownerobj, which Add and get_Item set, or this throws NullPointerException.
				// The whole peer foreground takes the disabled colour, and re-enabling does not
				// restore it.
				ownerobj.m_labelPeer.forecolor = ownerobj.get_DisabledLinkColor().Value;
				ownerobj.m_labelPeer.updateUI();
			}
		}

		public int get_Length()
		{
			return length;
		}

		public void set_Length(int value)
		{
			length = value;

			if(ownerobj != null){
				// The peer vector is updated at this link's collection index. A link missing from
				// the collection gives -1, and Vector.set then throws
				// ArrayIndexOutOfBoundsException; an empty vector is appended to instead.
				int index = ownerobj.get_Links().IndexOf(this);
				ownerobj.m_labelPeer.haslinkarea = true;
				if(ownerobj.m_labelPeer.length_v.size() > 0)
					ownerobj.m_labelPeer.length_v.set(index, new Integer(value));
				else
					ownerobj.m_labelPeer.length_v.addElement(new Integer(value));

				// Also makes this link the owner's latest event args.
				LinkLabelLinkClickedEventArgs linkclickedeventargs = new LinkLabelLinkClickedEventArgs(this);
				ownerobj.linkclickedeventargs = linkclickedeventargs;
				ownerobj.m_labelPeer.updateUI();
			}
		}

		public Object get_LinkData()
		{
			return linkdata;
		}

		public void set_LinkData(Object obj)
		{
			linkdata = obj;
		}

		public int get_Start()
		{
			return start;
		}

		public void set_Start(int value)
		{
			start = value;

			if(ownerobj != null){
				int index = ownerobj.get_Links().IndexOf(this);
				ownerobj.m_labelPeer.haslinkarea = true;
				if(ownerobj.m_labelPeer.start_v.size() > 0)
					ownerobj.m_labelPeer.start_v.set(index, new Integer(value));
				else
					ownerobj.m_labelPeer.start_v.addElement(new Integer(value));
			}
		}

		public boolean get_Visited()
		{
			return visited;
		}

		public void set_Visited(boolean TorF)
		{
			// The owner's linkvisited becomes true whatever TorF is. m_labelPeer and
			// visitedlinkcolor here resolve to the enclosing LinkLabel in which this Link was
			// created.
			if(ownerobj != null){
				ownerobj.linkvisited = true;
				m_labelPeer.visitedcolor = visitedlinkcolor.Value;
				// visitedstart records start offsets so the peer can colour each visited span;
				// duplicate starts are skipped.
				if(!m_labelPeer.visitedstart.contains(new Integer(start)))
					m_labelPeer.visitedstart.add(new Integer(start));
				m_labelPeer.updateUI();
			}
			visited = TorF;
		}

		public String ToString()
		{
			return "System.Windows.Forms.LinkLabel+Link";
		}
	}

	/**
	 * Starts with one placeholder Link and inibool true, so the first Add removes it and user
	 * links begin at index 0. removeflags makes get_Count report 0 and get_Item throw until the
	 * next add.
	 */
	public class LinkCollection implements IList, ICollection, IEnumerable
	{
		public static final String AN_iNET = "system.windows.forms";
		private arrayList collection;
		private LinkLabel ownerobj;
		private Link link;
		private int inivalue = 1;
		private boolean inibool = false;
		private boolean removeflags = false;
		public LinkLabelLinkClickedEventArgs linkclickedeventargs = null;

		public LinkCollection(LinkLabel owner)
		{
			collection = new arrayList();
			Add_IList(new Link(" "));
			inibool = true;
			ownerobj = owner;
		}

		public int get_Count()
		{
			if(removeflags)
				return 0;

			int count = collection.get_Count();
			// An empty list reports inivalue: 1 before any Clear or Remove, and the remaining
			// count or 0 afterwards.
			return count != 0 ? count : inivalue;
		}

		public int get_Count_ICollection()
		{
			return get_Count();
		}

		public boolean get_IsReadOnly()
		{
			return false;
		}

		public boolean get_IsReadOnly_IList()
		{
			return get_IsReadOnly();
		}

		public boolean get_IsSynchronized_ICollection()
		{
			return false;
		}

		public Object get_SyncRoot_ICollection()
		{
			return null;
		}

		public boolean get_IsFixedSize_IList()
		{
			return false;
		}

		public Object get_Item_IList(int index)
		{
			if(index < 0 || index > collection.get_Count())
				throw new ArgumentOutOfRangeException("Index was out of range.  Must be non-negative and less than the size of the collection.\nParameter name: index");
			else
				return collection.get_Item(index);
		}

		public Link get_Item(int index)
		{
			if(removeflags || index < 0 || index > collection.get_Count())
				throw new ArgumentOutOfRangeException("Index was out of range.  Must be non-negative and less than the size of the collection.\nParameter name: index");

			Link inetlink;
			try{
				// Entries that are not Links are rebuilt from the first peer start/length pair, so
				// each call on such an entry returns a new object.
				inetlink = (Link)collection.get_Item(index);
			}
			catch(Exception e){
				int start = ((Integer)ownerobj.m_labelPeer.start_v.elementAt(0)).intValue();
				int length = ((Integer)ownerobj.m_labelPeer.length_v.elementAt(0)).intValue();
				inetlink = new Link(start, length);
			}

			// Attaching the owner here is what lets later set_Start, set_Length and set_Enabled
			// calls on the returned Link reach the peer.
			inetlink.ownerobj = ownerobj;
			return inetlink;
		}

		public void set_Item(int index, Link lnk)
		{
			if(index < 0)
				throw new ArgumentException();
			else
				collection.set_Item(index, lnk);
		}

		public void set_Item_IList(int index, Object obj)
		{
			if(index < 0)
				throw new ArgumentException();
			else
				collection.set_Item(index, new Link(obj));
		}

		public Link Add(int start, int length)
		{
			if(start < 0 || length < 0)
				throw new ArgumentException();

			if(inibool){
				inibool = false;
				if(ownerobj != null)
					ownerobj.m_labelPeer.hash.remove(collection.get_Item(0));
				collection.RemoveAt(0);
			}

			Link link = new Link(start, length);
			linkclickedeventargs = new LinkLabelLinkClickedEventArgs(link);
			ownerobj.linkclickedeventargs = linkclickedeventargs;
			link.ownerobj = ownerobj;
			ownerobj.direct_linkarea = false;
			removeflags = false;
			// The overlap check runs before the link is stored, so a rejected span never enters
			// the collection or the hash.
			ownerobj.set_LinkArea0(new LinkArea(start, length));
			collection.Add(link);
			if(ownerobj != null){
				// The hash is keyed by start offset, so a later link with the same start replaces
				// this entry.
				ownerobj.m_labelPeer.hash.put(new Integer(link.get_Start()), link);
			}

			return link;
		}

		public Link Add(int start, int length, Object LinkData)
		{
			// Only length is checked. A negative start skips set_LinkArea0, so that link gets no
			// overlap check and no peer vector entry, yet it is still stored.
			if(length < 0)
				throw new ArgumentException();
			if(inibool){
				inibool = false;
				if(ownerobj != null)
					ownerobj.m_labelPeer.hash.remove(collection.get_Item(0));
				collection.RemoveAt(0);
			}

			Link link = new Link(start, length, LinkData);
			linkclickedeventargs = new LinkLabelLinkClickedEventArgs(link);
			ownerobj.linkclickedeventargs = linkclickedeventargs;
			link.ownerobj = ownerobj;
			ownerobj.direct_linkarea = false;
			removeflags = false;
			if(start >= 0)
				ownerobj.set_LinkArea0(new LinkArea(start, length));
			collection.Add(link);
			if(ownerobj != null)
				ownerobj.m_labelPeer.hash.put(new Integer(link.get_Start()), link);

			
			return link;
		}

		public int Add_IList(Object value)
		{
			collection.Add(value);
			if(value instanceof Link && ownerobj != null){
				Link link = (Link)value;
				ownerobj.m_labelPeer.hash.put(new Integer(link.get_Start()), link);
			}
			// Returns the first index holding an equal object, which can differ from the slot just
			// filled if the value was already present.
			return collection.IndexOf(value);
		}

		/**
		 * Like Add but without placeholder removal, overlap check or direct_linkarea change;
		 * set_LinkArea relies on this after it has already cleared everything.
		 */
		public Link myAdd(int start, int length)
		{
			if(start < 0 || length < 0)
				throw new ArgumentException();
			Link link = new Link(start, length);
			linkclickedeventargs = new LinkLabelLinkClickedEventArgs(link);
			ownerobj.linkclickedeventargs = linkclickedeventargs;
			link.ownerobj = ownerobj;
			removeflags = false;
			collection.Add(link);
			if(ownerobj != null)
				ownerobj.m_labelPeer.hash.put(new Integer(link.get_Start()), link);
			return link;
		}

		public void Clear()
		{
			inivalue = 0;
			if(!ownerobj.callclear){
				removeflags = true;
				ownerobj.set_LinkArea(new LinkArea(0, 0));	
				ownerobj.enabled = false;
			}
			collection.Clear();
			if(ownerobj != null)
				ownerobj.m_labelPeer.hash.clear();
			// True only inside set_LinkArea's rebuild, so a later Add removes the placeholder
			// Object that set_LinkArea puts at index 0.
			inibool = ownerobj.callclear;
		}

		public void Clear_IList()
		{
			Clear();
		}

		public boolean Contains(Link lnk)
		{
			return collection.Contains(lnk);
		}

		public boolean Contains_IList(Object lnk)
		{
			return collection.Contains(lnk);
		}

		public IEnumerator GetEnumerator()
		{
			// Enumerates the raw entries, placeholders included, without get_Item's conversion to
			// Link.
			if(ownerobj.get_Links() == null){
				return array.GetEnumerator(new Link[0]);		
			}
			else
				return collection.GetEnumerator();
		}

		public IEnumerator GetEnumerator_IEnumerable()
		{
			return GetEnumerator();
		}

		public void CopyTo_ICollection(array dest, int index)
		{
			for(int i = 0; i < collection.get_Count(); i++)
			{
				// Writes entry i to dest at index + i; the bounds are left to dest.SetValue.
				dest.SetValue(collection.get_Item(i), i + index);
			}
		}

		public int IndexOf_IList(Object lnk)
		{
			return collection.IndexOf(lnk);
		}

		public int IndexOf(Link lnk)
		{
			return collection.IndexOf(lnk);
		}

		public void Insert_IList(int index, Object value)
		{
			// Index equal to the count appends. Neither the peer vectors nor the hash are updated.
			if(index < 0 || index > collection.get_Count())
				throw new ArgumentException();
			else
				collection.Insert(index, value);
		}

		public void Remove_IList(Object value)
		{
			// Removes without the last-link reset that Remove performs, and without updating the
			// peer.
			collection.Remove(value);
		}

		public void Remove(Link value)
		{

			collection.IndexOf(value);

			// The new count is computed before removal. When one entry remains, the owner gets an
			// empty LinkArea (0,0), which rebuilds the collection and the peer vectors. The label
			// is then disabled so the mouse callbacks stop.
			inivalue = collection.get_Count();
			inivalue--;
			if(inivalue == 0){
				removeflags = true;
				inivalue = 0;
				ownerobj.set_LinkArea(new LinkArea(0, 0));	
				ownerobj.enabled = false;
			}
			collection.Remove(value);
		}

		public void RemoveAt(int index)
		{
			// Unlike get_Item, an index equal to the count is rejected here.
			if(index < 0 || index >= collection.get_Count()){
				throw new ArgumentException("Index was out of range.  Must be non-negative and less than the size of the collection.\nParameter name: index");
			}
			else{
				// Same reset as Remove: taking out the only entry resets the owner to LinkArea
				// (0,0) and disables the label before the removal runs on the rebuilt list.
				inivalue = collection.get_Count();
				inivalue--;
				if(inivalue == 0){
					removeflags = true;
					inivalue = 0;
					ownerobj.set_LinkArea(new LinkArea(0, 0));	
					ownerobj.enabled = false;
				}
				collection.RemoveAt(index);
				return;
			}
		}

		public void RemoveAt_IList(int index)
		{
			RemoveAt(index);
		}

		public String ToString()
		{
			return "System.Windows.Forms.LinkLabel+LinkCollection";
		}
	}
}
