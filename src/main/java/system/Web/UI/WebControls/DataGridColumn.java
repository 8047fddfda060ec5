package system.Web.UI.WebControls;

import system.BOolean;
import system.Objectpeer;
import system.Web.UI.IStateManager;
import system.Web.UI.StateBag;
import system.array;

/*******************************************************************************
 * System.Web.UI.WebControls public abstract class DataGridColumn. Promotes the
 * members encapsulated to the interface. Binds to the interface and promotes
 * the style groups for the header, footer and itemlist style types.
 ******************************************************************************/
public abstract class DataGridColumn extends Objectpeer implements
		IStateManager {

	/**
	 * Default constructor.
	 * <p>
	 * Initializes the statebag with default value.
	 */
	public DataGridColumn() {
		// The state bag is created here. The three styles are created only when their getters are
		// first called.
		statebag = new StateBag();
	}

	// Initializes the column; takes the design mode from the owner's site.
	public void Initialize() {
		// Design mode is taken only from the owner's site. Without an owner or site it stays
		// false.
		if ((owner != null) && (owner.get_Site_IComponent() != null)) {
			modeOfDesign = owner.get_Site_IComponent().get_DesignMode_ISite();
		}
	}
	
     /* 
	  * Initializes the DataGridItem cell.
	  * cell An empty DataGridItem cell. 
	  * columnIndex The column relative location in the parent DataGridItem. 
	  * itemType The ListItemType of the DataGridItem.
	  * <p>
	  * For the header, an image, a LinkButton or text is added based on the
	  * HeaderImageUrl, SortExpression and AllowSorting properties.
	  */
	public void InitializeCell(TableCell cell, int columnIndex,
			ListItemType itemType) {
		ListItemType lstItemType = itemType;
		// Value 0 builds the header and value 1 builds the footer. Values 2 and 3 only set the
		// item alignment.
		switch ((int) lstItemType.value__) {
		case 0: {
			WebControl webCtrl = null;
			boolean allowSort = true;
			String sortExpression = null;
			String headerText = null;
			String headerImageUrl = null;
			// Sorting needs the owner to allow it and a non-empty sort expression. A column
			// without an owner does not block sorting by itself.
			if ((owner != null) && (!owner.get_AllowSorting())) {
				allowSort = false;
			}
			if (allowSort) {
				sortExpression = get_SortExpression();
				if (sortExpression.length() <= 0) {
					allowSort = false;
				}
			}
			headerImageUrl = this.get_HeaderImageUrl();
			// A header image takes precedence over header text.
			if (headerImageUrl.length() > 0) {
				if (allowSort) {
					ImageButton imgButton = new ImageButton();
					imgButton.set_ImageUrl(get_HeaderImageUrl());
					imgButton.set_CommandName("Sort");
					imgButton.set_CommandArgument(sortExpression);
					// Sort clicks skip page validation.
					imgButton.set_CausesValidation(false);
					webCtrl = imgButton;
				} else {
					Image image = new Image();
					image.set_ImageUrl(headerImageUrl);
					webCtrl = image;
				}
			} else {
				headerText = this.get_HeaderText();
				if (allowSort) {
					LinkButton linkButton = new DataGridLinkButton();
					linkButton.set_Text(headerText);
					linkButton.set_CommandName("Sort");
					linkButton.set_CommandArgument(sortExpression);
					linkButton.set_CausesValidation(false);
					webCtrl = linkButton;
				} else {
					if (headerText.length() <= 0) {
						// A non-breaking space keeps an empty header or footer cell from having no
						// content.
						headerText = "&nbsp;";
					}
					cell.set_Text(headerText);
					cell.set_HorizontalAlign(get_HeaderStyle()
							.get_HorizontalAlign());
					cell.set_CssClass(get_HeaderStyle().get_CssClass());
				}
			}
			if (webCtrl != null) {
				// The header CSS class goes on the added control, not on the cell.
				webCtrl.set_CssClass(get_HeaderStyle().get_CssClass());
				cell.get_Controls().Add(webCtrl);
			}
			break;
		}
		case 1: {
			String footerText = get_FooterText();
			if (footerText.length() <= 0) {
				footerText = "&nbsp;";
			}
			cell.set_Text(footerText);
			break;
		}
		case 2:
			cell.set_HorizontalAlign(get_ItemStyle().get_HorizontalAlign());
		case 3:
			cell.set_HorizontalAlign(get_ItemStyle().get_HorizontalAlign());
			break;
		}
	}
	
	/*
	 * Restores the view state of the column and its styles
	 */
	public void LoadViewState(Object savedState) {
		if (savedState != null) {
			// The slots are read in the order SaveViewState writes them: state bag, then item,
			// header and footer styles.
			Object[] savedStateArr = (Object[]) ((array) savedState).value;
			if (savedStateArr[0] != null) {
				get_ViewState().LoadViewState(savedStateArr[0]);
			}
			if (savedStateArr[1] != null) {
				// The style getters create a missing style before loading into it.
				get_ItemStyle().LoadViewState_IStateManager(savedStateArr[1]);
			}
			if (savedStateArr[2] != null) {
				get_HeaderStyle().LoadViewState_IStateManager(savedStateArr[2]);
			}
			if (savedStateArr[3] != null) {
				get_FooterStyle().LoadViewState_IStateManager(savedStateArr[3]);
			}
		}
	}
	
	/**
	 * Restores the view state of the column and its styles
	 */
	public void LoadViewState_IStateManager(Object savedState) {
		LoadViewState(savedState);
	}
	
	// Notifies the owning grid that the column changed.
	public void OnColumnChanged() {
		if (owner != null) {
			owner.OnColumnsChanged();
		}
	}
	
	/** 
	 * Saves the view state of the column and its styles; null when there is
	 * nothing to save
	 * */
	public Object SaveViewState() {
		// Styles that were never created are saved as null rather than being created here.
		Object stBagSavedState = get_ViewState().SaveViewState();
		Object itemStyleSavedState, headerStyleSavedState, footerStyleSavedState;
		if (styleOfItem == null){
			itemStyleSavedState = null;
	    }
		else{
			itemStyleSavedState = styleOfItem.SaveViewState_IStateManager();
		}
		if (styleOfHeader == null){
			headerStyleSavedState = null;
		}
		else{
			headerStyleSavedState = styleOfHeader.SaveViewState_IStateManager();
		}
		if (styleOfFooter == null){
			footerStyleSavedState = null;
	    }
		else{
			footerStyleSavedState = styleOfFooter.SaveViewState_IStateManager();
		}
		// When all four parts are null, null is returned so nothing is stored for this column.
		if ((stBagSavedState == null) && (itemStyleSavedState == null)
				&& (headerStyleSavedState == null)
				&& (footerStyleSavedState == null)) {
			return null;
		}
		Object[] savedStateArr = new Object[4];
		savedStateArr[0] = stBagSavedState;
		savedStateArr[1] = itemStyleSavedState;
		savedStateArr[2] = headerStyleSavedState;
		savedStateArr[3] = footerStyleSavedState;
		return savedStateArr;
	}
	
	/*
	 * Saves the view state of the column and its styles
	 */
	public Object SaveViewState_IStateManager() {
		return SaveViewState();
	}
	
	// Sets the grid that owns the column
	public void SetOwner(DataGrid owner) {
		this.owner = owner;
	}
	
	/* 
	 * Returns an empty string.
	 * */
	public String ToString() {
		return "";

	}
	
	public void TrackViewState() {
		// isMarked is set first, so styles created later by their getters also start tracking.
		isMarked = true;
		get_ViewState().TrackViewState();
		if (styleOfItem != null) {
			styleOfItem.TrackViewState_IStateManager();
		}
		if (styleOfHeader != null) {
			styleOfHeader.TrackViewState_IStateManager();
		}
		if (styleOfFooter != null) {
			styleOfFooter.TrackViewState_IStateManager();
		}
		if (styleOfItem != null) {
			styleOfItem.TrackViewState_IStateManager();
		}
	}
	
	/**
	 *	Starts tracking view state changes
	 */
	public void TrackViewState_IStateManager() {
		TrackViewState();
	}
	
	/** @return whether the column is in design mode
	 */
	public boolean get_DesignMode() {
		return modeOfDesign;
	}
	
	/** @return the footer style, created on first use
	 */
	public TableItemStyle get_FooterStyle() {
		if (styleOfFooter == null) {
			styleOfFooter = new TableItemStyle();
			// A style created after tracking has begun starts tracking at once, so changes made to
			// it are saved.
			if (this.get_IsTrackingViewState()) {
				styleOfFooter.TrackViewState_IStateManager();
			}
		}
		return styleOfFooter;
	}
	
	/**
	 * Unlike get_FooterStyle, this getter returns null instead of creating the style.
	 */
	public TableItemStyle get_FooterStyleInternal() {
		return styleOfFooter;
	}
	
	public void set_FooterStyleInternal(TableItemStyle itemStyle) {
		styleOfFooter = itemStyle;
	}
	
	/* 
	 * Returns the FooterText
	 */
	public String get_FooterText() {
		Object footerText = get_ViewState().get_Item("FooterText");
		if (footerText != null) {
			return (String) footerText;
		}
		return "";
	}
	
	/* 
	 * Sets the FooterText
	 */
	public void set_FooterText(String text) {
		get_ViewState().set_Item("FooterText", text);
		// Each property setter notifies the owning grid, when there is one.
		this.OnColumnChanged();
	}
	
	/* 
	 * Returns the Header Image URL
	 */
	public String get_HeaderImageUrl() {
		Object headerImgUrl = get_ViewState().get_Item("HeaderImageUrl");
		if (headerImgUrl != null) {
			return (String) headerImgUrl;
		}
		return "";
	}
	
	/*
	 * Sets up the Header Image URL
	 */
	public void set_HeaderImageUrl(String url) {
		get_ViewState().set_Item("HeaderImageUrl", url);
		this.OnColumnChanged();
	}
	
	/*
	 * Returns the HEader State Style
	 */
	public TableItemStyle get_HeaderStyle() {
		if (styleOfHeader == null) {
			styleOfHeader = new TableItemStyle();
			if (this.get_IsTrackingViewState()) {
				styleOfHeader.TrackViewState_IStateManager();
			}
		}
		return styleOfHeader;
	}
	
	/*
	 * Returns the Header State Style
	 */
	public TableItemStyle get_HeaderStyleInternal() {
		// Unlike get_HeaderStyle, this getter returns null instead of creating the style.
		return styleOfHeader;
	}
	
	/*
	 * Sets the Header State Style
	 */
	public void set_HeaderStyleInternal(TableItemStyle itemStyle) {
		styleOfHeader = itemStyle;
	}
	
	/* 
	 * Returns the Header Text State
	 */
	public String get_HeaderText() {
		Object headerText = get_ViewState().get_Item("HeaderText");
		if (headerText != null) {
			return (String) headerText;
		}
		return "";
	}
	
	/*
	 * Sets the Header Text
	 */
	public void set_HeaderText(String text) {
		get_ViewState().set_Item("HeaderText", text);
		OnColumnChanged();
	}
	
	/* 
	 * Returns if the view state is tracking or not
	 */
	public boolean get_IsTrackingViewState() {
		return isMarked;
	}
	
	/* 
	 * Returns if the view state is tracking or not
	 */
	public boolean get_IsTrackingViewState_IStateManager() {
		return this.get_IsTrackingViewState();
	}
	
	/*
	 * Returns the Item State Style
	 */
	public TableItemStyle get_ItemStyle() {
		if (styleOfItem == null) {
			styleOfItem = new TableItemStyle();
			if (this.get_IsTrackingViewState()) {
				styleOfItem.TrackViewState_IStateManager();
			}
		}
		return styleOfItem;
	}
	
	/*
	 * Returns the Item State Style
	 */
	public TableItemStyle get_ItemStyleInternal() {
		// Unlike get_ItemStyle, this getter returns null instead of creating the style.
		return styleOfItem;
	}
	
	/*
	 * Sets the Item State Style
	 */
	public void set_ItemStyleInternal(TableItemStyle itemStyle) {
		styleOfItem = itemStyle;
	}
	
	/* @return the grid that owns the column
	 */
	public DataGrid get_Owner() {
		return owner;
	}
	
	/*
	 * returns the Sort Expression
	 */
	public String get_SortExpression() {
		Object sortExpression = get_ViewState().get_Item("SortExpression");
		if (sortExpression != null) {
			return (String) sortExpression;
		}
		return "";
	}
	
	/* 
	 * Sets the Sort Expression
	 */
	public void set_SortExpression(String expression) {
		get_ViewState().set_Item("SortExpression", expression);
		this.OnColumnChanged();
	}
	
	/*
	 * Returns the ViewState
	 */
	public StateBag get_ViewState() {
		return statebag;
	}
	
	/* 
	 * Returns the visible State of the component
	 */
	public boolean get_Visible() {
		Object isVisible = get_ViewState().get_Item("Visible");
		if (isVisible != null) {
			// Either boxed boolean type is accepted from view state. The default is visible.
			if (isVisible instanceof Boolean) {
				return (Boolean) isVisible;
			}
			return ((BOolean) isVisible).value;
		}
		return true;
	}
	
	/* 
	 * Sets the visible property for the component
	 */
	public void set_Visible(boolean visible) {
		// The value is always stored as a java.lang.Boolean.
		get_ViewState().set_Item("Visible", new Boolean(visible));
		OnColumnChanged();
	}
	
	@Override
	public String toString(){ return "system.Web.UI.WebControls.DataGridColumn";}

	/*
	 * Holds the true for the controls if design mode
	 */
	public boolean modeOfDesign;

	/*
	 * True while view state is being tracked
	 */
	public boolean isMarked;

	/*
	 * Stores the Style of each cells
	 */
	public TableItemStyle styleOfItem;

	/*
	 * Stores the Style of headers
	 */
	public TableItemStyle styleOfHeader;

	/*
	 * Stores the Style of footers
	 */
	public TableItemStyle styleOfFooter;

	/*
	 * Holds the view state of the column
	 */
	public StateBag statebag;

	/*
	 * Holds the grid that owns the column
	 */
	public DataGrid owner;

	public static final String AN_iNET = "system.web";
}
