package system.Windows.Forms;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Toolkit;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.Scrollable;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import system.ArgumentException;
import system.Drawing.Printing.PreviewPageInfo;
import system.Drawing.Printing.PreviewPrintController;
import system.Drawing.Printing.PrintController;
import system.Drawing.Printing.PrintDocument;
import system.Drawing.Size;
import system.Drawing.SystemColors;
import system.Drawing.color;
import system.Drawing.font;
import system.EventArgs;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.eventHandler;

/**
 * Control that shows a preview of the pages of a PrintDocument, without any
 * buttons on its top.
 */
public class PrintPreviewControl extends system.Windows.Forms.Control{
	
	public static final String AN_iNET="system.windows.forms";
	private boolean autoZoom;
	private int columns;
	private PrintDocument document = null;
	private int rows;
	private int startPage;
	private boolean antiAlias;
	private double zoom;
	private CreateParams createParams;
	protected static final Object EventStartPageChanged = new Object();
	private boolean exceptionPrinting;
	private PreviewPageInfo[] pageInfo;
	private boolean needCalculate;
	/**
	 * scrollPane must be initialized before previewPanel, because field initializers run in order
	 * and the panel adds the scroll pane in its constructor.
	 */
	protected JScrollPane scrollPane = new JScrollPane(null);
	protected HalcPreviewPanel previewPanel = new HalcPreviewPanel(this, scrollPane);

	public PrintPreviewControl(){
		super();

		// Set default values.
		this.setControl(previewPanel);
		startPage = 0;
		rows = 1;
		columns = 1;
		autoZoom = false;
		zoom = 0.3;
		needCalculate = true;
		exceptionPrinting = false;

		ResetBackColor();
		ResetForeColor();
		set_Size(new  Size (100, 100));
		SetStyle(ControlStyles.ResizeRedraw, false);
		SetStyle(ControlStyles.Opaque, true);
		scrollPane.setWheelScrollingEnabled(false);

		set_Font(new font(new Font("Microsoft Sans Serif", Font.PLAIN, 11)));
	}

	public PrintPreviewControl(TransparentProxy rp) {
		super(rp);
	}

	public boolean get_AutoZoom(){
		return this.autoZoom;
	}

	public void set_AutoZoom(boolean az){

		if (this.autoZoom != az){
			this.autoZoom = az;
			this.Invalidate();
		}
	}

	public int get_Columns(){
		return this.columns;
	}

	public void set_Columns(int col){

		if (this.columns != col){
			this.columns = col;
			this.Invalidate();
		}
	}

	public PrintDocument get_Document(){
		return this.document;
	}

	/**
	 * Always discards cached pages, even for the same document, so the next paint regenerates the
	 * preview.
	 */
	public void set_Document(PrintDocument doc){
		this.document = doc;
		// Page information is recalculated on the next paint.
		this.needCalculate = true;
		this.InvalidatePreview();
	}

	public int get_Rows(){
		return this.rows;
	}

	public void set_Rows(int row){

		if (this.rows != row){
			this.rows = row;
			this.Invalidate();
		}
	}

	public int get_StartPage(){
		return this.startPage;
	}

	/**
	 * Clamps to the last page index. With 5 pages, a request of 9 becomes 4; with no pages it
	 * becomes -1. pageInfo must already be computed. The event fires whenever the request differs
	 * from the current value, even if clamping gives the same page.
	 */
	public void set_StartPage(int sp){

		if (this.startPage != sp){
			if (sp < this.pageInfo.length)
				this.startPage = sp;
			else
				this.startPage = this.pageInfo.length - 1;
			this.Invalidate();
			this.OnStartPageChanged(EventArgs.Empty);
		}
	}
	
	public boolean get_UseAntiAlias(){
		return this.antiAlias;
	}

	public void set_UseAntiAlias(boolean uaa){
		this.antiAlias = uaa;
	}

	public double get_Zoom(){
		return this.zoom;
	}

	/**
	 * While autoZoom is on, any accepted value turns autoZoom off and repaints, even if it equals
	 * the current zoom.
	 */
	public void set_Zoom(double value){

		if (value < 0)
			throw new ArgumentException("Zoom must be zero or greater. Negative values are not permitted.");

		if (this.autoZoom){
			this.zoom = value;
			this.autoZoom = false;
			this.Invalidate();
		}
		else if (this.zoom != value){
			this.zoom = value;
			this.Invalidate();
		}
	}

	public void OnBackColorChanged(EventArgs ev) {
		this.Invalidate();
		super.OnBackColorChanged(ev);
	}

	private boolean Enabled = true;
	
	public void set_Enabled(boolean value) {
		if (this.Enabled != value) {
			this.Enabled = value;
			this.OnEnabledChanged(EventArgs.Empty);
		}
	}

	public boolean get_Enabled() {
		return this.Enabled;
	}

	public void OnEnabledChanged(EventArgs ev) {
		scrollPane.getHorizontalScrollBar().setEnabled(this.Enabled);
		scrollPane.getVerticalScrollBar().setEnabled(this.Enabled);
		super.OnEnabledChanged(ev);
	}
	
	protected CreateParams get_CreateParams(){
		this.createParams = new CreateParams();
		this.createParams.set_Style(this.createParams.get_Style() | 1048576); // horizontal scroll bar
		this.createParams.set_Style(this.createParams.get_Style() | 2097152); // vertical scroll bar
		return this.createParams;
	}

	/**
	 * Repaints at once through the panel's own Graphics instead of queueing a repaint. Nothing is
	 * drawn while the panel has no Graphics.
	 */
	public void Invalidate(){
		this.previewPanel.InvalidatePaint();
	}

	public void InvalidatePreview(){
		this.pageInfo = null;
		this.Invalidate();
	}

	public void ResetBackColor(){
		this.set_BackColor(SystemColors.get_AppWorkspace());
	}

	public void ResetForeColor(){
		this.set_ForeColor(color.get_White());
	}

	protected void OnPaint(PaintEventArgs pevent){

		if (this.needCalculate)
			CalculatePageInfo();

		// Move and resize scrollPane with the actual panel dimensions.
		Dimension dim = previewPanel.getSize();
		scrollPane.setBounds(0, 0, (int)dim.getWidth(), (int)dim.getHeight());
		scrollPane.getViewport().setBackground(this.get_BackColor().Value);

		if (pageInfo != null && pageInfo.length != 0){
			
			// This Size object is not referenced, its just a container of: page width and height 
			Size s = pageInfo[0].get_PhysicalSize();

			double ima_height;
			double ima_width;

			double left;
			double top;
			int interspace = 10;

			if (this.autoZoom){
				scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
				scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

				// Every cell uses the first page's aspect ratio, so pages of other sizes are
				// stretched to it.
				double rate = (double)s.get_Width() / s.get_Height();

				// Calculate if it is possible have a full horizontal view of the document.
				if ((scrollPane.getWidth() - columns * interspace) / (scrollPane.getHeight() - rows * interspace) >= (rate * columns / rows)){
					// Calculate parameters.
					// A spare blank space is kept up and down of the page for allow a minimun interspace of 10 points).
					ima_height = (scrollPane.getHeight() - (rows + 1) * interspace) / rows;
					ima_width = ima_height * rate;
					double left1 = (scrollPane.getWidth() - (double)columns * ima_width - (double)(columns - 1) * (double)interspace) / 2;
					// A further check is needed here because an small image have more chance to having
					// not a full horizontal view of the document.
					if (left1 < 0){
						ima_width = (scrollPane.getWidth() - (columns + 1) * interspace) / columns;
						ima_height = ima_width / rate;
					}
				}
				else{
					ima_width = (scrollPane.getWidth() - (columns + 1) * interspace) / columns;
					ima_height = ima_width / rate;
					// Same check for the width-fitted case: a negative top margin means the grid
					// is too tall, so the pages are refitted by height.
					double top1 = (scrollPane.getHeight() - (double)rows * ima_height - (double)(rows - 1) * (double)interspace) / 2;
					if (top1 < 0){
						ima_height = (scrollPane.getHeight() - (rows + 1) * interspace) / rows;
						ima_width = ima_height * rate;
					}
				}
				// Centers the grid. Example: width 500, 2 columns of 200 and one gap of 10 give
				// left = (500 - 400 - 10) / 2 = 45.
				left = (scrollPane.getWidth() - (double)columns * ima_width - (double)(columns - 1) * (double)interspace) / 2;
				top = (scrollPane.getHeight() - (double)rows * ima_height - (double)(rows - 1) * (double)interspace) / 2;
			}
			else{
				scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
				scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

				// Convert the real paper dimension to pixes in the screen with the actual
				// screen resolution.
				int dotsPerInch = Toolkit.getDefaultToolkit().getScreenResolution();
				// Page sizes are treated as hundredths of an inch. Example: 850 at 96 dpi is 816
				// pixels wide, and zoom 0.3 makes it 244.8.
				double physical_width = dotsPerInch * s.get_Width() / 100;
				double physical_height = dotsPerInch * s.get_Height() / 100;

				// With this adjusted values calculate ZOOM
				ima_width = zoom * physical_width;
				ima_height = zoom * physical_height;

				// Set up scrollbars according to document width/height and panel width/height
				if (scrollPane.getWidth() >= ((columns + 1) * interspace + columns * ima_width)){
					scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
					left = (scrollPane.getWidth() - (double)columns * ima_width - (double)(columns - 1) * (double)interspace) / 2;
				}
				else
					left = interspace;

				if (scrollPane.getHeight() >= ((rows + 1) * interspace + rows * ima_height)){
					scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
					top = (scrollPane.getHeight() - (double)rows * ima_height - (double)(rows - 1) * (double)interspace) / 2;
				}
				else
					top = interspace;
			}

			//this is a java-specific trick for adding a Scrollable content panel to a JScrollPane
			HalcScrollable _scrollable = new HalcScrollable(this, left, top, ima_width, ima_height, interspace, pageInfo);
			scrollPane.setViewportView(_scrollable);

			// This new size is needed to allow the scrollPane to control when be necessary scroll bars.
			if (this.autoZoom)
				_scrollable.setPreferredSize(scrollPane.getSize());
			else{
				int prefer_width = (int)(2 * left + (double)(columns - 1) * (double)interspace + (double)columns * ima_width);
				int prefer_height = (int)(2 * top + (double)(rows - 1) * (double)interspace + (double)rows * ima_height);
				_scrollable.setPreferredSize(new Dimension(prefer_width, prefer_height));
			}

			_scrollable.setOpaque(false);
		}
		else{
			// This code is used when there are no pages to show or some error on printing.
			scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);

			NoPagePanel noPagePanel = new NoPagePanel(this);
			noPagePanel.setOpaque(false);
			scrollPane.setViewportView(noPagePanel);
		}

		// Use WindowsLookAndFeel.
		try {
			UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
			SwingUtilities.updateComponentTreeUI(scrollPane);
		}
		catch (Exception e) {}

		super.OnPaint(pevent);
	}

	private void CalculatePageInfo(){

		// Cleared before computing, so a failing preview is not retried on every paint. pageInfo
		// stays null, and exceptionPrinting switches the empty-view text.
		needCalculate = false;

		if (pageInfo == null){
			try{
				ComputePreview();
			}
			catch (Exception e){
				exceptionPrinting = true;
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * The document's controller is swapped for a preview controller wrapped in a status dialog,
	 * then restored after Print. With no document, an empty array gives the "no pages" view.
	 */
	private void ComputePreview(){

		if (document == null)
			pageInfo = new PreviewPageInfo[0];
		else{
			// Save current controller for later restore
			PrintController controller = document.get_PrintController();
			PreviewPrintController previewController = new PreviewPrintController();
			previewController.set_UseAntiAlias(this.antiAlias);

			document.set_PrintController(new PrintControllerWithStatusDialog(previewController, "Generating Previews"));
			try{
				document.Print();

				pageInfo = previewController.GetPreviewPageInfo();
			}
			finally{
				document.set_PrintController(controller);
			}
		}

	}

	protected void OnResize(EventArgs eventArgs){
		super.OnResize(eventArgs);
	}

	protected void OnStartPageChanged(EventArgs e){
		// Handlers are stored in the control's event list under the EventStartPageChanged key.
		// With none registered, nothing is invoked.
		eventHandler handler = (eventHandler)this.get_Events().get_Item(PrintPreviewControl.EventStartPageChanged);
		if (handler != null){
			handler.Invoke(this, e);
		}
	}

	public void add_StartPageChanged(eventHandler value){
		super.get_Events().AddHandler(EventStartPageChanged, value);
	}

	public void remove_StartPageChanged(eventHandler value){
		super.get_Events().RemoveHandler(EventStartPageChanged, value);
	}

	public void add_TextChanged_PrintPreviewDialog(eventHandler value){
		super.add_TextChanged(value);
	}

	public void remove_TextChanged_PrintPreviewDialog(eventHandler value){
		super.remove_TextChanged(value);
	}

	/**
	 * This class is used to add native scrollbars in the page preview.
	 */
	static class HalcPreviewPanel extends JPanel{
		
		private final PrintPreviewControl owner;

		public HalcPreviewPanel(PrintPreviewControl owner, JScrollPane scrollPane){
			this.owner = owner;
			add(scrollPane);
		}

		public HalcPreviewPanel(PrintPreviewControl owner) {
			this.owner = owner;
		}

		public void InvalidatePaint(){
			
			Graphics g = getGraphics();
			
			if (g != null)
				this.paintComponent(g);
		}
		
		/**
		 * All painting is routed to the owning control's OnPaint, which rebuilds the scroll pane
		 * content.
		 */
		public void paintComponent(Graphics g){
			this.owner.OnPaint(new PaintEventArgs(g, this));
		}
	}

    static class NoPagePanel extends JPanel{

    	private final PrintPreviewControl owner;

		NoPagePanel(PrintPreviewControl owner){
            this.owner = owner;
		}

		public void paintComponent(Graphics g){

            g.setFont(owner.get_Font().peer);

			FontMetrics fm = g.getFontMetrics(g.getFont());

			String str = "The document does not contain any pages.";

			if (this.owner.exceptionPrinting) str = "Exception Printing";

			int _hp = (this.getWidth() - fm.stringWidth(str)) / 2;
			int _vp = this.getHeight() / 2;

			// Keeps the text on the panel when it is wider than the panel.
			if (_hp < 0) _hp = 0; //for very small pages
			if (_vp < 0) _vp = 0;

            g.setColor(owner.get_ForeColor().Value);

			g.drawString(str, _hp, _vp);
		}
	}

	/**
	 * Scrollable panel that draws the preview pages in a grid of rows and columns.
	 */
	static class HalcScrollable extends JPanel implements Scrollable{

        private int maxUnitIncrement;
        private double left;
        private double top;
        private double ima_width;
        private double ima_height;
		private int interspace;
		private PreviewPageInfo[] pageInfo;
		private final PrintPreviewControl owner;

		public HalcScrollable(PrintPreviewControl owner, double l, double t, double w, double h, int inter, PreviewPageInfo[] info){
			this.owner=owner;

            maxUnitIncrement = 1;
			left = l;
			top = t;
			ima_width = w;
			ima_height = h;
			interspace = inter;
			pageInfo = info;

		}

		// Return the preferred size of the viewport for this view.
		public Dimension getPreferredScrollableViewportSize(){
			return getSize();
		}
		
		/**
		 * Returns the distance needed to align the visible position to the
		 * next multiple of maxUnitIncrement in the scrolling direction.
		 * direction is less than zero to indicate scrolling the document up;
		 * otherwise, direction is greater than zero.
		 */
		public int getScrollableUnitIncrement(Rectangle visibleRect, int orientation, int direction){
            int currentPosition;

			if (orientation == SwingConstants.HORIZONTAL) 
                currentPosition = visibleRect.x;
			else 
                currentPosition = visibleRect.y;

			if (direction < 0) {
                // With maxUnitIncrement 1 every unit step is 1 pixel. Example: at x = 37 scrolling
                // back gives 37 - 37 = 0, which returns 1.
                int newPosition = currentPosition -
                                  (currentPosition / maxUnitIncrement)
                                  * maxUnitIncrement;
                return (newPosition == 0) ? maxUnitIncrement : newPosition;
            } else
                return ((currentPosition / maxUnitIncrement) + 1)
                       * maxUnitIncrement - currentPosition;
		}
		
		/**
		 * Return visibleRect.height or visibleRect.width minus
		 * maxUnitIncrement, depending on the orientation.
		 */
		public int getScrollableBlockIncrement(Rectangle visibleRect, int orientation, int direction){
			// One block is the visible extent less one unit, so one unit of the old view stays
			// visible.
			if (orientation == SwingConstants.HORIZONTAL)
				return visibleRect.width - maxUnitIncrement;
			else
				return visibleRect.height - maxUnitIncrement;
		}

		// Return true if a viewport should always force the width of this
		// Scrollable to match the width of the viewport.
		public boolean getScrollableTracksViewportWidth(){
			// Report a false value to disable horizontal scroll bar
			// automatically shows up when the viewport is smaller than
			// the scrollpane.
			return false;
		}

		// Return true if a viewport should always force the height of this
		// Scrollable to match the height of the viewport.
		public boolean getScrollableTracksViewportHeight(){
			// Report a false value to disable vertical scroll bar
			// automatically shows up when the viewport is smaller than
			// the scrollpane.
			return false;
		}

		public void setMaxUnitIncrement(int pixels){
			this.maxUnitIncrement = pixels; 
		}

		public void paintComponent(Graphics g){

			int startPage = this.owner.get_StartPage();
			int columns = this.owner.get_Columns();
			int rows = this.owner.get_Rows();
			int location_x;
			int location_y;
			int width;
			int height;
			Graphics2D g2;

			// Draw each page image
			for (int i = 0; i < rows; i++)
				for (int j = 0; j < columns; j++){

					// Check if this page exists in the collection.
					int pageNumber = startPage + i * columns + j;
					// Pages are laid out row by row from startPage, so once one index is past the
					// end, all later cells are too.
					if (pageNumber >= pageInfo.length)
						return;

					location_x = (int)(this.left + (double)j * this.ima_width + (double)j * (double)this.interspace);
					location_y = (int)(this.top + (double)i * this.ima_height + (double)i * (double)this.interspace);
					width = (int)this.ima_width;
					height = (int)this.ima_height;

					// Create shadow around the page.
					g2 = (Graphics2D)g;
					// Draw page.
					g2.drawImage(pageInfo[pageNumber].get_Image().getValue(), location_x, location_y, width, height, this.owner.get_ForeColor().Value, this);
					// Draw page frame.
					g2.setColor(Color.black);
					// Frame: a 2-pixel black edge on top and left, a white strip on the right and
					// bottom, then thin black outer and inner lines.
					g2.setStroke(new BasicStroke((float)2));
					g2.drawLine(location_x + 1, location_y + 1, location_x + 1, location_y + height - 2);
					g2.drawLine(location_x + 1, location_y + 1, location_x + width - 2, location_y + 1);
					g2.setColor(Color.WHITE);
					g2.fillRect(location_x + width - 2, location_y, 2, height);
					g2.fillRect(location_x, location_y + height - 2, width, 2);
					g2.setColor(Color.black);
					g2.setStroke(new BasicStroke((float)0.2));
					g2.drawLine(location_x + width, location_y, location_x + width, location_y + height);
					g2.drawLine(location_x, location_y + height, location_x + width, location_y + height);
					g2.drawLine(location_x + width - 2, location_y, location_x + width - 2, location_y + height - 2);
					g2.drawLine(location_x, location_y + height - 2,location_x + width - 2, location_y + height - 2);

				}
		}
	}
}
