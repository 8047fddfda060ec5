/*
 * Bridges AWT drag and drop into a control's drag events. The constructor registers this listener
 * as a copy-or-move drop target on the given component, and every drag that enters is accepted. A
 * drop is turned into a FileDrop data object and handed to the owner control. The drag-over, exit
 * and action-change callbacks do nothing.
 */
package system.Windows.Forms;

import java.awt.Component;
import java.awt.Container;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragSource;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.io.IOException;
import java.util.List;

public class DragDropTransfer implements DropTargetListener{
	
	public static final String AN_iNET = "system.windows.forms";
	public DragDropTransfer(Control _control,Component _component)
	{
		    DropComponent=_component;
		    OwnerControl = _control;
		    // The DropTarget is kept so each DragEventArgs built on a drop can reach the drop
		    // component through it.
		    dropTarget =  new DropTarget(DropComponent,DnDConstants.ACTION_COPY_OR_MOVE,this);
	}

	

	
	private DragSource dragSource = new DragSource();
	private Component DropComponent;
	private Control OwnerControl;
	private Container temp = new Container();
	private DropTarget dropTarget;
	
	public void dragEnter(DropTargetDragEvent e) {
		e.acceptDrag(DnDConstants.ACTION_COPY_OR_MOVE);
	}
	/**
	 * The same DragEventArgs goes to OnDragEnter and then to OnDragDrop, with key state 1, the AWT
	 * drop location, and Copy as both the allowed and the current effect. An IOException or
	 * UnsupportedFlavorException prints its trace and rejects the drop instead of completing it.
	 */
	public void drop(DropTargetDropEvent e) {
		Object original=null;
		try {
			Transferable tr = e.getTransferable();
			DataFlavor[] flavors = tr.getTransferDataFlavors();
			e.acceptDrop(DnDConstants.ACTION_COPY_OR_MOVE);
			// The file list flavor is read when offered, else the first offered flavor. If it yields
			// a list, each element's string form is passed on. Otherwise the array stays null.
			Object s = tr.isDataFlavorSupported(DataFlavor.javaFileListFlavor)
					? tr.getTransferData(DataFlavor.javaFileListFlavor)
					: tr.getTransferData(flavors[0]);
			String[] strarray =null;
			if(s instanceof List){
				List list = (List) s;
				original = list.get(0);
				strarray = new String[list.size()];
				for (int i = 0; i < list.size(); i++)
					strarray[i]=list.get(i).toString();
			}
			
			IDataObject data = new DataObject("FileDrop",strarray);
			DragEventArgs args =new DragEventArgs(data,
					1,
					e.getLocation().x,e.getLocation().y,
					DragDropEffects.Copy ,DragDropEffects.Copy,
					dropTarget);
			OwnerControl.OnDragEnter(args);
			OwnerControl.OnDragDrop(args);
			e.dropComplete(true);

		}catch (IOException io) {
			io.printStackTrace(); e.rejectDrop(); }
		catch (UnsupportedFlavorException ufe)
		{ufe.printStackTrace(); e.rejectDrop(); }

	}

	public void dropActionChanged(DropTargetDragEvent e) {
		
	}

	public void dragExit(DropTargetEvent e) {
		
	}
	public void dragOver(DropTargetDragEvent e) {
	}
	
	
	
}
