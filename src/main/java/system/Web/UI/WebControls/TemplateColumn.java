/*
 * Builds the cells of a data grid column from user-supplied templates, one each for the header,
 * the footer, ordinary items and the edit item. Each setter stores its template and notifies the
 * column through OnColumnChanged. InitializeCell picks the template for the cell's item type after
 * the base class has set the cell up.
 */
package system.Web.UI.WebControls;

import system.Web.UI.ITemplate;

public class TemplateColumn extends DataGridColumn {

    public ITemplate itemTemplateOfEdit;
    public ITemplate templateOfFooter;
    public ITemplate templateOfHeader;
    public ITemplate templateOfItem;

public static final String AN_iNET = "system.web";

   /**
    * Item types 2, 3 and 4 all use the item template. Type 5 uses the edit template, or falls back
    * to the item template when no edit template is set.
    */
   public void InitializeCell(TableCell cell, int columnIndex, ListItemType itemType) {
        super.InitializeCell(cell, columnIndex, itemType);
        ITemplate iTemplate = null;
        switch ((int) itemType.value__) {
            case 0: {
                iTemplate = templateOfHeader;
                break;
            }
            case 1: {
                iTemplate = templateOfFooter;
                break;
            }
            case 2: {
                iTemplate = templateOfItem;
                break;
            }
            case 3: {
                iTemplate = templateOfItem;
                break;
            }
            case 4: {
                iTemplate = templateOfItem;
                break;
            }
            case 5: {
                if (itemTemplateOfEdit == null) {
                    iTemplate = templateOfItem;
                    break;
                }
                iTemplate = itemTemplateOfEdit;
                break;
            }
        }
        // With no template for the type, the content prepared by the base call is kept. Otherwise
        // that content is cleared so the template's controls replace it.
        if (iTemplate != null) {
            cell.get_Controls().Clear();
            iTemplate.InstantiateIn_ITemplate(cell);
        }
    }

    public ITemplate get_EditItemTemplate() {
        return itemTemplateOfEdit;
    }

    public ITemplate get_FooterTemplate() {
        return templateOfFooter;
    }

    public ITemplate get_HeaderTemplate() {
        return templateOfHeader;
    }

    public ITemplate get_ItemTemplate() {
        return templateOfItem;
    }

    public void set_EditItemTemplate(ITemplate value) {
        itemTemplateOfEdit = value;
        super.OnColumnChanged();
    }

    public void set_FooterTemplate(ITemplate value) {
        templateOfFooter = value;
        super.OnColumnChanged();
    }

    public void set_HeaderTemplate(ITemplate value) {
        templateOfHeader = value;
        super.OnColumnChanged();
    }

    public void set_ItemTemplate(ITemplate value) {
        templateOfItem = value;
        super.OnColumnChanged();
    }

}
