/*
 * Holds a grid cell's row and column numbers, both 0 by default. Equality is judged on both
 * numbers, and the cell has a readable text form.
 */
package system.Windows.Forms;

import system.ValueType;

public class DataGridCell extends ValueType
{
	public final static String AN_iNET = "system.windows.forms";
	
	private int row = 0;
	private int col = 0;
	
	public DataGridCell()
	{
		super();
	}
	
	public DataGridCell( int r, int c)
	{
		this.row = r;
		this.col = c;
	}
	
	public int get_ColumnNumber()
	{
		return col;
	}
	
	public void set_ColumnNumber( int c )
	{
		col = c;
	}
	
	public int get_RowNumber()
	{
		return row;
	}
	
	public void set_RowNumber( int r )
	{
		row = r;
	}
	
	/**
	 * Equal only to another DataGridCell with the same row and column; null or any other type
	 * gives false.
	 */
	public boolean Equals( Object o )
	{
		if( !(o instanceof DataGridCell ) )
			return false;
		
		DataGridCell dgc = (DataGridCell)o;
		if( dgc.row == row && dgc.col == col )
			return true;
		return false;
	}
	
	public int GetHashCode(  )
	{
		return super.GetHashCode();
	}
	
	/**
	 * Row 2, column 5 gives "DataGridCell {RowNumber = 2, ColumnNumber = 5}".
	 */
	public String ToString(  )
	{
		StringBuffer buffer = null;

        buffer = new StringBuffer();
        buffer.append("DataGridCell {RowNumber = ");
        buffer.append(this.get_RowNumber());
        buffer.append(", ColumnNumber = ");
        buffer.append(this.get_ColumnNumber());
        buffer.append("}");
        return buffer.toString();
	}
}
