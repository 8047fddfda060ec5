/*
 * Grid column that shows one field of each row's data item as text, or in an editable text box.
 * Initialize caches the field name and format string and clears the cached property descriptor;
 * InitializeCell picks the control that receives the value and subscribes OnDataBindColumn, found
 * by reflection, to its DataBinding event. On binding the handler resolves the field's descriptor
 * once, reads and formats the value, and writes it into the cell or text box. Each setter stores
 * its value in view state and then calls OnColumnChanged.
 */
package system.Web.UI.WebControls;

import system.BOolean;
import system.ComponentModel.PropertyDescriptor;
import system.ComponentModel.TypeDescriptor;
import system.DBNull;
import system.EventArgs;
import system.Reflection.MethodInfo;
import system.Web.UI.Control;
import system.eventHandler;
import system.string;

public class BoundColumn extends DataGridColumn {

    /**
     * Class objects for the handler's parameter types, filled on first use through classForName.
     */
    static Class classObject;
    static Class classEventArgs;

    public String FormatDataValue(Object dataValue) {
        String formattedDateValue = "";
        // null and DBNull give an empty string; without a format string the value's toString is
        // used, e.g. an Integer 5 gives "5", otherwise the value is the single Format argument.
        if (!(dataValue == null || dataValue == DBNull.Value)) {
            if (dataFormatString.length() <= 0) {
                formattedDateValue = dataValue.toString();
            } else {
                formattedDateValue = string.Format(dataFormatString, dataValue);
            }
        }
        return formattedDateValue;
    }

    public void Initialize() {
        super.Initialize();
        // Clearing the descriptor cache makes the next binding look the field up again.
        descOfBoundDataField = null;
        descValidOfBoundField = false;
        boundDataField = get_DataField();
        dataFormatString = get_DataFormatString();
    }

    public void InitializeCell(TableCell tabCellArg, int colIndex,
            ListItemType itemType) {
        super.InitializeCell(tabCellArg, colIndex, itemType);

        Control textBoxCtrl = null;
        Control ctrl = null;
        // Item types 2, 3 and 4 bind the cell itself when a field is set; type 5 adds a text box
        // unless the column is read-only, binding the box only when the cached field name is
        // non-empty, and binds the cell when read-only; other types bind nothing. Initialize must
        // run first because boundDataField is read here.
        switch ((int) itemType.value__) {
            case 2:
            case 3:
            case 4:
                if (get_DataField().length() > 0) {
                    ctrl = tabCellArg;
                }
                break;
            case 5:
                if (!get_ReadOnly()) {
                    TextBox textBox = new TextBox();
                    textBoxCtrl = textBox;
                    if (boundDataField.length() > 0) {
                        ctrl = textBox;
                    }
                    break;
                } else {
                    if (get_DataField().length() > 0) {
                        ctrl = tabCellArg;
                    }
                    break;
                }
        }
        if (textBoxCtrl != null) {
            tabCellArg.get_Controls().Add(textBoxCtrl);
        }
        if (ctrl != null) {
            // The handler is found by name with parameter types Object and EventArgs, so
            // OnDataBindColumn must keep that signature.
            Class[] cls = {classObject == null ? (classObject = classForName("java.lang.Object")) : classObject, classEventArgs == null ? (classEventArgs = classForName("system.EventArgs")) : classEventArgs};
            ctrl.add_DataBinding(new eventHandler(this, MethodInfo.GetMethodInfo(getClass(), "OnDataBindColumn", cls)));
        }
    }

    public void OnDataBindColumn(Object sender, EventArgs e) {
        Control ctrl = (Control) sender;
        // The bound control's naming container must be a DataGridItem, whose data item is the row
        // object.
        DataGridItem dataGridItem = (DataGridItem) ctrl.get_NamingContainer();
        Object dataItem = dataGridItem.get_DataItem();

        // The descriptor is resolved only on the first row after Initialize; a field of "!" skips
        // the lookup and binds the whole data item.
        if (!descValidOfBoundField) {
            if (!boundDataField.equals(thisExpr)) {
                descOfBoundDataField = TypeDescriptor.GetProperties(dataItem).Find(boundDataField, true);
                if (descOfBoundDataField == null) {
                }
            }
            descValidOfBoundField = true;
        }
        Object dataItemValue = dataItem;
        String cellValue;
        // In design mode with no descriptor a placeholder text is shown; otherwise the field
        // value, or the whole item when there is no descriptor, is formatted, then written by
        // casting to TableCell, with a failed cast falling through to the catch that writes into
        // the text box.
        if (!(descOfBoundDataField != null || !super.get_DesignMode())) {
            cellValue = "Sample_Databound_Text";
        } else {
            if (descOfBoundDataField != null) {
                dataItemValue = descOfBoundDataField.GetValue(dataItem);
            }
            cellValue = FormatDataValue(dataItemValue);
        }
        // The bound control is a table cell, or a text box when the item is being edited
        try {
            ((TableCell) ctrl).set_Text(cellValue);
            // Empty cells get "&nbsp;". The text box branch keeps the raw value.
            if (cellValue.length() <= 0) {
                cellValue = "&nbsp;";
            }
            ((TableCell) ctrl).set_Text(cellValue);
        } catch (Exception ex) {
            ((TextBox) ctrl).set_Text(cellValue);
        }

    }
    /**
     * Field name meaning the data item itself rather than one of its properties.
     */
    public static String thisExpr = "!";
    public String boundDataField;
    public PropertyDescriptor descOfBoundDataField;
    /**
     * True once the lookup has run for the current initialization, even when it found nothing.
     */
    public boolean descValidOfBoundField;
    public String dataFormatString;

    public String get_DataField() {
        Object dataField = super.get_ViewState().get_Item("DataField");
        if (dataField != null) {
            return (String) dataField;
        }
        return "";
    }

    public void set_DataField(String val) {
        super.get_ViewState().set_Item("DataField", val);
        super.OnColumnChanged();
    }

    public String get_DataFormatString() {
        Object dtFormatStr = super.get_ViewState().get_Item("DataFormatString");
        if (dtFormatStr != null) {
            return (String) dtFormatStr;
        } else {
            return "";
        }
    }

    public void set_DataFormatString(String val) {
        super.get_ViewState().set_Item("DataFormatString", val);
        super.OnColumnChanged();
    }

    public boolean get_ReadOnly() {
        Object isReadOnly = null;
        isReadOnly = super.get_ViewState().get_Item("ReadOnly");
        if (isReadOnly != null) {
            // Stored as a BOolean wrapper; an absent entry means the column is editable.
            return ((BOolean) isReadOnly).value;
        }
        return false;
    }

    public void set_ReadOnly(boolean val) {
        super.get_ViewState().set_Item("ReadOnly", new BOolean(val));
        super.OnColumnChanged();
    }
    public static final String AN_iNET = "system.web";

    /**
     * Turns a missing class into NoClassDefFoundError, an unchecked error, so the lazy lookups in
     * InitializeCell need no try block.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
