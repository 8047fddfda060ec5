package system.Windows.Forms;

import java.awt.Dimension;

/**
 * Declares grid table attributes for growing the grid by a column or row, inserting a row at an
 * index, and reading or setting its size.
 */
interface CellAttribute {
  void addColumn();

  void addRow();

  void insertRow(int rowIndex);

  Dimension getSize();

  void setSize(Dimension size);
}
