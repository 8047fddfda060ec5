/*
 * Represents one grid row as a table row that is also a naming container, holding its row index,
 * its data source index, its item type and its bound data item.
 */
package system.Web.UI.WebControls;

import system.EventArgs;
import system.Web.UI.INamingContainer;

public  class DataGridItem extends TableRow implements INamingContainer
{

	public DataGridItem(){}

 public DataGridItem(int indexOfItem,int indexOfDataSet,ListItemType typeOfItem)
  {
   this.indexOfItem=indexOfItem;
   this.indexOfDataSet=indexOfDataSet;
   this.typeOfItem=typeOfItem;
  }

	public Object itemOfData;
	public int indexOfDataSet;
	public int indexOfItem;
	public ListItemType typeOfItem;
	public static final String AN_iNET="system.web";

   public boolean OnBubbleEvent(Object source,EventArgs e)
   {
   // Command events are rewrapped as DataGridCommandEventArgs naming this row and the original
   // source, then bubbled up, and true stops the original from going further; other events return
   // false.
   if(e instanceof CommandEventArgs){
   	DataGridCommandEventArgs dataGridCommandEventArgs=new DataGridCommandEventArgs(this,source,(CommandEventArgs)e);
   	super.RaiseBubbleEvent(this,dataGridCommandEventArgs);
    return true;
	}
	return false;
   }

 public void SetItemType(ListItemType typeOfItem)
  {
   this.typeOfItem=typeOfItem;
	 }

 public Object get_DataItem()
 {
	return this.itemOfData;
	 }

 public void set_DataItem(Object value)
 {
	this.itemOfData=value;
	}

	public int get_DataSetIndex()
	{
	return this.indexOfDataSet;
	}

	public int get_ItemIndex()
	{
	return this.indexOfItem;
	}

   public  ListItemType get_ItemType()
   {
	 return this.typeOfItem;
	}

}
