/*
 * Acts as the single cell editor for a property grid table, choosing among several Swing editors
 * by the runtime type of the edited grid item's value. getTableCellEditorComponent records the
 * chosen slot in flg and keeps the item in gridItem. getCellEditorValue later reads the matching
 * widget, parses its content, raises the grid's property-changed event with the old value, and
 * stores the new value. Except isCellEditable and the two empty listener callbacks, the remaining
 * TableCellEditor methods forward to the editor in slot flg, so a component must be requested
 * before they are used. String, integer, location and size all edit through one shared text field.
 */
package system.Windows.Forms;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Point;
import java.lang.reflect.Field;
import java.util.EventObject;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;

import system.Drawing.Size;
import system.Drawing.color;
import system.Drawing.font;
import system.Drawing.point;

class PropertyMultiEditor implements javax.swing.table.TableCellEditor, javax.swing.event.CellEditorListener {
	private static final int COMBO = 0;
	private static final int BOOLEAN = 1;
	private static final int STRING = 2;
	private static final int ACCESSIBLEROLE = 3;
	private static final int COLOR = 4;
	private static final int RIGHTTOLEFT = 5;
	private static final int INTEGER = 6;
	private static final int LOCATION = 7;
	private static final int SIZE = 8;
	private static final int FONT = 9;
	private static final int NUM_EDITOR = 10;
	/**
	 * Indexed by the type constants above; several slots point at the same text-field editor, so
	 * they share its text and its listeners.
	 */
	DefaultCellEditor cellEditors[] = new DefaultCellEditor[NUM_EDITOR];
	/**
	 * Slot of the editor in use; it holds NUM_EDITOR from construction until
	 * getTableCellEditorComponent first picks a type, and getCellEditorValue's switch relies on it
	 * matching the widget that was shown.
	 */
	int flg;
	JComboBox comboBox;
	JComboBox comboBoxAccessibleRole;
	JComboBox comboBoxRightToLeft;
	JTextField textField;
	PropertyColorChooseButton colorButton;
	PropertyFontChooseButton fontButton;
	/**
	 * Item whose value is being edited; captured when editing starts and updated in place when the
	 * edit is committed.
	 */
	PropertyGridItem gridItem;
	private PropertyGrid pg;

	public PropertyMultiEditor(PropertyGrid grid) {
		// The grid must be stored first, because initCellEditors reads its view colours.
		pg = grid;
		initCellEditors();
		addCellEditorListener(this);
		flg = NUM_EDITOR;
	}

	/**
	 * Builds each widget with the grid's view back and fore colours and wraps it in an editor; the
	 * numbered comments match the slot constants.
	 */
	private void initCellEditors() {
		// 1
		comboBox = new JComboBox();
		comboBox.addItem("true");
		comboBox.addItem("false");
		comboBox.setBackground(pg.get_ViewBackColor().Value);
		comboBox.setForeground(pg.get_ViewForeColor().Value);
		// The items are the strings "true" and "false", which is why the Boolean path passes
		// String.valueOf of the value and parses the selection back with new Boolean.
		cellEditors[BOOLEAN] = new DefaultCellEditor(comboBox);

		// 2
		textField = new JTextField();
		textField.setBackground(pg.get_ViewBackColor().Value);
		textField.setForeground(pg.get_ViewForeColor().Value);
		cellEditors[STRING] = new DefaultCellEditor(textField);
		// Integer, location and size reuse the string editor, so all of them edit through
		// textField and are told apart later only by flg.
		cellEditors[INTEGER] = cellEditors[STRING];
		cellEditors[LOCATION] = cellEditors[STRING];
		cellEditors[SIZE] = cellEditors[STRING];

		// 3
		comboBoxAccessibleRole = new JComboBox();
		comboBoxAccessibleRole.setBackground(pg.get_ViewBackColor().Value);
		comboBoxAccessibleRole.setForeground(pg.get_ViewForeColor().Value);
		comboBoxAccessibleRole.addItem("Default");
		comboBoxAccessibleRole.addItem("None");
		comboBoxAccessibleRole.addItem("TitleBar");
		comboBoxAccessibleRole.addItem("MenuBar");
		comboBoxAccessibleRole.addItem("ScrollBar");
		comboBoxAccessibleRole.addItem("Grip");
		comboBoxAccessibleRole.addItem("Sound");
		comboBoxAccessibleRole.addItem("Cursor");
		comboBoxAccessibleRole.addItem("Carret");
		comboBoxAccessibleRole.addItem("Alert");
		comboBoxAccessibleRole.addItem("Window");
		comboBoxAccessibleRole.addItem("Client");
		comboBoxAccessibleRole.addItem("MenuPopup");
		comboBoxAccessibleRole.addItem("MenuItem");
		comboBoxAccessibleRole.addItem("ToolTip");
		comboBoxAccessibleRole.addItem("Application");
		comboBoxAccessibleRole.addItem("Document");
		comboBoxAccessibleRole.addItem("Pane");
		comboBoxAccessibleRole.addItem("Chart");
		comboBoxAccessibleRole.addItem("Dialog");
		comboBoxAccessibleRole.addItem("Border");
		comboBoxAccessibleRole.addItem("Grouping");
		comboBoxAccessibleRole.addItem("Separator");
		comboBoxAccessibleRole.addItem("ToolBar");
		comboBoxAccessibleRole.addItem("StatusBar");
		comboBoxAccessibleRole.addItem("Table");
		comboBoxAccessibleRole.addItem("ColumnHeader");
		comboBoxAccessibleRole.addItem("RowHeader");
		comboBoxAccessibleRole.addItem("Column");
		comboBoxAccessibleRole.addItem("Row");
		comboBoxAccessibleRole.addItem("Cell");
		comboBoxAccessibleRole.addItem("Link");
		comboBoxAccessibleRole.addItem("HelpBalloon");
		comboBoxAccessibleRole.addItem("Character");
		comboBoxAccessibleRole.addItem("List");
		comboBoxAccessibleRole.addItem("ListItem");
		comboBoxAccessibleRole.addItem("Outline");
		comboBoxAccessibleRole.addItem("OutlineItem");
		comboBoxAccessibleRole.addItem("PageTab");
		comboBoxAccessibleRole.addItem("PropertyPage");
		comboBoxAccessibleRole.addItem("Indicator");
		comboBoxAccessibleRole.addItem("Graphic");
		comboBoxAccessibleRole.addItem("StaticText");
		comboBoxAccessibleRole.addItem("Text");
		comboBoxAccessibleRole.addItem("PushButton");
		comboBoxAccessibleRole.addItem("CheckButton");
		comboBoxAccessibleRole.addItem("RadioButton");
		comboBoxAccessibleRole.addItem("ComboBox");
		comboBoxAccessibleRole.addItem("DropList");
		comboBoxAccessibleRole.addItem("ProgressBar");
		comboBoxAccessibleRole.addItem("Dial");
		comboBoxAccessibleRole.addItem("HotKeyField");
		comboBoxAccessibleRole.addItem("Slide");
		comboBoxAccessibleRole.addItem("SpinButton");
		comboBoxAccessibleRole.addItem("Diagram");
		comboBoxAccessibleRole.addItem("Animation");
		comboBoxAccessibleRole.addItem("Equation");
		comboBoxAccessibleRole.addItem("ButtonDropDown");
		comboBoxAccessibleRole.addItem("ButtonMenu");
		comboBoxAccessibleRole.addItem("ButtonDropDownGrid");
		comboBoxAccessibleRole.addItem("WhiteSpace");
		comboBoxAccessibleRole.addItem("PageTabList");
		comboBoxAccessibleRole.addItem("Clock");
		// The item names must equal public field names of accessibleRole, because getRole looks
		// the selected text up by reflection; a name with no such field leaves the value
		// unchanged.
		cellEditors[ACCESSIBLEROLE] = new DefaultCellEditor(comboBoxAccessibleRole);

		// 4
		colorButton = new PropertyColorChooseButton();
		colorButton.setBackground(pg.get_ViewBackColor().Value);
		colorButton.setForeground(pg.get_ViewForeColor().Value);
		cellEditors[COLOR] = new PropertyColorEditor(colorButton);

		// 9
		fontButton = new PropertyFontChooseButton();
		fontButton.setBackground(pg.get_ViewBackColor().Value);
		fontButton.setForeground(pg.get_ViewForeColor().Value);
		cellEditors[FONT] = new PropertyFontEditor(fontButton);

		// 5
		comboBoxRightToLeft = new JComboBox();
		comboBoxRightToLeft.setBackground(pg.get_ViewBackColor().Value);
		comboBoxRightToLeft.setForeground(pg.get_ViewForeColor().Value);
		// Holds the RightToLeft constants themselves, so the selected item can be cast back and
		// compared with the current value directly.
		comboBoxRightToLeft.addItem(RightToLeft.Inherit);
		comboBoxRightToLeft.addItem(RightToLeft.Yes);
		comboBoxRightToLeft.addItem(RightToLeft.No);
		cellEditors[RIGHTTOLEFT] = new DefaultCellEditor(comboBoxRightToLeft);
	}

	/**
	 * Returns null, leaving flg unchanged, when value is not a GridItem, when its type is neither
	 * ArrayValue nor Property, or when its value is a ControlBindingsCollection. Value types not
	 * matched here fall through to the plain string editor.
	 */
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		if (value instanceof GridItem) {
			gridItem = (PropertyGridItem) value;
			if (gridItem.get_GridItemType() == GridItemType.ArrayValue || gridItem.get_GridItemType() == GridItemType.Property) {
				Object obj = ((GridItem) value).get_Value();
				if ( obj instanceof Boolean) {
					flg = BOOLEAN;
					// Passed as text so the combo selects the matching "true" or "false" item.
					return cellEditors[BOOLEAN].getTableCellEditorComponent(table, String.valueOf(obj), isSelected, row, column);
				} else if ( obj instanceof Integer) {
					flg = INTEGER;
					return cellEditors[INTEGER].getTableCellEditorComponent(table, obj, isSelected, row, column);
				} else if ( obj instanceof String) {
					flg = STRING;
					return cellEditors[STRING].getTableCellEditorComponent(table, obj, isSelected, row, column);
				} else if  ( obj instanceof accessibleRole) {
					flg = ACCESSIBLEROLE;
					// Converted to its name so the combo selects the matching entry.
					return cellEditors[ACCESSIBLEROLE].getTableCellEditorComponent(table, ((accessibleRole) obj).ToString(), isSelected, row, column);
				} else if  ( obj instanceof color) {
					flg = COLOR;
					return cellEditors[COLOR].getTableCellEditorComponent(table, obj, isSelected, row, column);
				} else if  ( obj instanceof font) {
					flg = FONT;
					return cellEditors[FONT].getTableCellEditorComponent(table, obj, isSelected, row, column);
				} else if  ( obj instanceof RightToLeft) {
					flg = RIGHTTOLEFT;
					return cellEditors[RIGHTTOLEFT].getTableCellEditorComponent(table, obj, isSelected, row, column);
				} else if ( obj instanceof point) {
					flg = LOCATION;
					Component comp = null;
					comp = cellEditors[LOCATION].getTableCellEditorComponent(table, obj, isSelected, row, column);
					// Set after the delegate call, which fills the field from the value object;
					// overwriting it gives the "x,y" form getPoint parses, so a point at 3 and 4
					// shows "3,4".
					textField.setText(String.valueOf(((point) obj).get_X()) + "," + ((point) obj).get_Y());
					return comp;
				} else if  ( obj instanceof ControlBindingsCollection) {
					return null;
				} else if  ( obj instanceof Size) {
					flg = SIZE;
					Component comp = cellEditors[SIZE].getTableCellEditorComponent(table, obj, isSelected, row, column);
					// Same order as for points: a size of 200 by 100 shows "200,100", the form
					// getSize expects.
					textField.setText(String.valueOf(((Size) obj).get_Width()) + "," + ((Size) obj).get_Height());
					return comp;
				} else {
					flg = STRING;
					return cellEditors[STRING].getTableCellEditorComponent(table, obj, isSelected, row, column);
				}
			}
		}
		return null;
	}
	
	/**
	 * Reads the widget for slot flg, converts its content, raises the grid's property-changed
	 * event carrying the old value when the new one differs, then stores the new value only if
	 * setControlValue accepts it. Returns gridItem rather than the raw value, and null only for a
	 * slot with no case.
	 */
	public Object getCellEditorValue() {
		Object temp = new Object();
		switch (flg) {
		case BOOLEAN:
			String text = (String) comboBox.getSelectedItem();
			Boolean b = new Boolean(text);
			// The old value is captured before set_Value so the event reports what was replaced.
			temp = gridItem.get_Value();
			if (!temp.equals(b))
				pg.OnPropertyValueChanged(new PropertyValueChangedEventArgs(gridItem, temp));
			// set_Value runs only when setControlValue returns true, so a rejected value leaves
			// the item as it was.
			if (gridItem.setControlValue(b))
				gridItem.set_Value(b);
			return gridItem;
		case STRING:
			text = textField.getText();
			temp = gridItem.get_Value();
			// A null old value counts as empty text, so committing an empty field over null raises
			// no event.
			if (temp == null)
				temp = "";
			if (!temp.equals(text))
				pg.OnPropertyValueChanged(new PropertyValueChangedEventArgs(gridItem, temp));
			if (gridItem.setControlValue(text))
				gridItem.set_Value(text);
			return gridItem;
		case ACCESSIBLEROLE:
			text = (String) comboBoxAccessibleRole.getSelectedItem();
			accessibleRole ar = null;
			try {
				// A name with no matching field throws; ar then stays null and set_Value is
				// skipped.
				ar = getRole(text);
			} catch (Exception exc) {
			}
			temp = gridItem.get_Value();
			if (!temp.equals(ar))
				pg.OnPropertyValueChanged(new PropertyValueChangedEventArgs(gridItem, temp));
			if (ar != null && gridItem.setControlValue(ar))
				gridItem.set_Value(ar);
			return gridItem;
		case COLOR:
			text = colorButton.getText();
			// The button text is parsed as "r,g,b"; the resulting Color is opaque, so the alpha
			// passed to FromArgb is 255.
			Color c1 = getColor(text);
			color c = null;
			if (c1 != null) {
				int alpha = c1.getAlpha();
				int r = c1.getRed();
				int g = c1.getGreen();
				int bl = c1.getBlue();
				c = color.FromArgb(alpha, r, g, bl);
			}
			temp = gridItem.get_Value();
			if (!temp.equals(c))
				pg.OnPropertyValueChanged(new PropertyValueChangedEventArgs(gridItem, temp));
			if ( c != null && gridItem.setControlValue(c))
				gridItem.set_Value(c);
			return gridItem;
		case RIGHTTOLEFT:
			RightToLeft rtl = (RightToLeft) comboBoxRightToLeft.getSelectedItem();
			temp = gridItem.get_Value();
			if (!temp.equals(rtl))
				pg.OnPropertyValueChanged(new PropertyValueChangedEventArgs(gridItem, temp));
			if (rtl != null && gridItem.setControlValue(rtl))
				gridItem.set_Value(rtl);
			return gridItem;
		case INTEGER:
			text = textField.getText();
			if (text.trim().length() == 0)
				return gridItem;
			Integer integer = null;
			try {
				// Text that is not a whole number leaves integer null, so set_Value is skipped.
				integer = new Integer(text);
			} catch (Exception exc) {
			}
			temp = gridItem.get_Value();
			if (!temp.equals(integer))
				pg.OnPropertyValueChanged(new PropertyValueChangedEventArgs(gridItem, temp));
			if (integer != null && gridItem.setControlValue(integer))
				gridItem.set_Value(integer);
			return gridItem;
		case LOCATION:
			text = textField.getText();
			// "12,34" gives a point at 12 and 34; text without a comma gives null and set_Value is
			// skipped.
			Point po = getPoint(text);
			point poo = null;
			if (po != null)
				poo = new point(po.x, po.y);
			temp = gridItem.get_Value();
			if (!temp.equals(poo))
				pg.OnPropertyValueChanged(new PropertyValueChangedEventArgs(gridItem, temp));
			if (poo != null && gridItem.setControlValue(poo))
				gridItem.set_Value(poo);
			return gridItem;
		case SIZE:
			text = textField.getText();
			Size size = null;
			size = getSize(text);
			temp = gridItem.get_Value();
			if (!temp.equals(size))
				pg.OnPropertyValueChanged(new PropertyValueChangedEventArgs(gridItem, temp));
			if (size != null && gridItem.setControlValue(size))
				gridItem.set_Value(size);
			return gridItem;
		case FONT:
			text = fontButton.getText();
			Font f = getFont(text);
			font f2 = null;
			if (f != null)
				f2 = new font(f);
			temp = gridItem.get_Value();
			// Unlike the other cases, no event is raised when the old font is null.
			if (temp != null && !temp.equals(f2))
				pg.OnPropertyValueChanged(new PropertyValueChangedEventArgs(gridItem, temp));
			if (f2 != null && gridItem.setControlValue(f2))
				gridItem.set_Value(f2);
			return gridItem;
		default:
			return null;
		}
	}

	/**
	 * Splits at the first comma and parses both parts as int, so "640,480" gives width 640 and
	 * height 480. Any failure, including a missing comma or null text, returns null.
	 */
	private Size getSize(String text) {
		try {
			int index = text.indexOf(",", 0);
			int x = Integer.parseInt(text.substring(0, index));
			int y = Integer.parseInt(text.substring(index + 1));
			return new Size(x, y);
		} catch (Exception ex) {
			return null;
		}
	}

	/**
	 * Same parsing as getSize, returning an AWT point.
	 */
	private Point getPoint(String text) {
		try {
			int index = text.indexOf(",", 0);
			int x = Integer.parseInt(text.substring(0, index));
			int y = Integer.parseInt(text.substring(index + 1));
			return new Point(x, y);
		} catch (Exception ex) {
			return null;
		}
	}

	/**
	 * Expects three ints separated by commas: "255,128,0" gives red 255, green 128, blue 0. Fewer
	 * than two commas, a non-number or a component outside 0 to 255 ends in null.
	 */
	private Color getColor(String text) {
		try {
			int index1 = text.indexOf(",", 0);
			int index2 = text.indexOf(",", index1 + 1);
			int r = Integer.parseInt(text.substring(0, index1));
			int g = Integer.parseInt(text.substring(index1 + 1, index2));
			int b = Integer.parseInt(text.substring(index2 + 1));
			return new Color(r, g, b);
		} catch (Exception ex) {
			return null;
		}
	}

	/**
	 * The name is the text before the first comma; the size is the text after it up to the second
	 * comma, minus the one character just before that comma (or minus the last character when
	 * there is no second comma), parsed as a float and truncated. All text after the second comma
	 * is the style. For "Serif,12x,style=Bold,Italic" this gives Serif, size 12, bold plus italic.
	 * Unknown style text gives plain; any parse failure returns null.
	 */
	private Font getFont(String text) {
		try {
			int index1 = text.indexOf(",", 0);
			int index2 = text.indexOf(",", index1 + 1);
			String name = text.substring(0, index1);
			String sizeStr = "";
			if (index2 != -1)
				sizeStr = text.substring(index1 + 1, index2 - 1);
			else
				sizeStr = text.substring(index1 + 1, text.length() - 1);
			Float size2D = new Float(sizeStr);
			int size = size2D.intValue();
			String styleText = "";
			if (index2 != -1)
				styleText = text.substring(index2 + 1);
			int style = Font.PLAIN;
			if (styleText.equals("style=Bold"))
				style = Font.BOLD;
			else if (styleText.equals("style=Italic"))
				style = Font.ITALIC;
			else if (styleText.equals("style=Bold,Italic"))
				style = Font.ITALIC + Font.BOLD;
			return new Font(name, style, size);
		} catch (Exception ex) {
			return null;
		}
	}
	/**
	 * Filled on the first getRole lookup and reused afterwards.
	 */
	static Class accessibleRoleClass;
	
	/**
	 * Returns null for a null name; otherwise reads the public accessibleRole field named roleName
	 * from a fresh instance, throwing when no such field exists.
	 */
	private accessibleRole getRole(String roleName) throws Exception{
		if (roleName == null) {
			return null;
		} else {
			Class roleClass = (accessibleRoleClass == null) ? (accessibleRoleClass = classForName("system.Windows.Forms.accessibleRole")) : accessibleRoleClass;
			Field f = roleClass.getField(roleName);
			return (accessibleRole) f.get(new accessibleRole());
		}
	}

	/**
	 * Here and below, calls forward to the editor picked by the last getTableCellEditorComponent
	 * call.
	 */
	public Component getComponent() {
		return cellEditors[flg].getComponent();
	}

	public boolean stopCellEditing() {
		return cellEditors[flg].stopCellEditing();
	}

	public void cancelCellEditing() {
		cellEditors[flg].cancelCellEditing();
	}

	public boolean isCellEditable(EventObject anEvent) {
		// Every cell is reported editable; whether an editor is shown is decided when the
		// component is requested.
		return true;
	}

	public boolean shouldSelectCell(EventObject anEvent) {
		return cellEditors[flg].shouldSelectCell(anEvent);
	}

	public void addCellEditorListener(CellEditorListener l) {
		// Skips slots that hold no editor.
		if (cellEditors[flg] != null)
			cellEditors[flg].addCellEditorListener(l);
	}

	public void removeCellEditorListener(CellEditorListener l) {
		cellEditors[flg].removeCellEditorListener(l);
	}

	public void setClickCountToStart(int n) {
		cellEditors[flg].setClickCountToStart(n);
	}

	public int getClickCountToStart() {
		return cellEditors[flg].getClickCountToStart();
	}

	public void editingCanceled(ChangeEvent e) {
	}

	public void editingStopped(ChangeEvent e) {
	}

	/**
	 * Turns a missing class into NoClassDefFoundError, an unchecked error, so callers need not
	 * catch ClassNotFoundException.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
