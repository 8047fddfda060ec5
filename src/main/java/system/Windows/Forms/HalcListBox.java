/*
 * JList that holds its ListBox owner. Unless the owner's draw mode is Normal, painting is handed
 * to the owner's OnDrawItem, item by item, in place of the list's own rendering.
 */
package system.Windows.Forms;

import java.awt.Color;
import java.awt.Graphics;
import java.util.Vector;

import javax.swing.JList;
import javax.swing.ListModel;

import system.Drawing.graphics;
import system.Drawing.rectangle;

public class HalcListBox extends JList{
	private ListBox list;

	/**
	 * @return 返回 list。
	 */
	public ListBox get_ListBox() {
		return list;
	}
	/**
	 * @param _listbox 要设置的 list。
	 */
	public void set_ListBox(ListBox _listbox) {
		this.list = _listbox;
	}


	public HalcListBox(){
		super();
	}

	public HalcListBox(ListModel model){
		super(model);
	}

	public HalcListBox(Object[] listData){
		super(listData);
	}

	public HalcListBox(Vector listData){
		super(listData);
	}
	
	int index = -1;

	public void paint(java.awt.Graphics g){
		//如果不是采用正常的绘制模式，由ListBox的OnDrawItem逐项绘制
		if( list.get_DrawMode().value__ != DrawMode.Normal.value__){

			DrawItemEventArgs args = new DrawItemEventArgs(new graphics(g));
			// index grows on each owner-drawn paint, but the loop below overwrites args.index with
			// each item's position.
			index ++;
			args.index = index;
			args.backColor = list.get_BackColor();
			args.foreColor = list.get_ForeColor();
			args.font = list.get_Font();
			
			int x = 0, y = 0;
			// Items are stacked from y=0 in rows of the owner's ItemHeight, each 10 pixels
			// narrower than the owner; e.g. a height of 16 puts item 2 at y=32.
			int width = list.get_Width() - 10;
			int height = list.get_ItemHeight();
			for(int i = 0; i < list.get_Items().get_Count();  i++){
				args.rect = new rectangle(x, y, width, height);
				y += height;
				args.index = i;
				list.OnDrawItem(args);
			}
			list.getForm().m__MdiForm.repaint();
		}else
			super.paint(g);
	}
		
	public void update(){
		this.repaint();
		this.revalidate();
	}
	
	private Color defaultBackColor = Color.white;
	
	/**
	 * 以当前背景色作为默认背景色
	 */
	protected Color getDefaultBackColor(){
		// Reads the current background each call, so the default follows any later background
		// change.
		defaultBackColor = this.getBackground();
		return defaultBackColor;
	}
	

}
