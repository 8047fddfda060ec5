/*
 * Paints track bar tick marks on a Swing panel, horizontally or vertically, at one of two offsets.
 * Ticks go near both ends of the pixel length. The value total divided by the frequency gives the
 * number of evenly spaced intervals, and the remainder, value % frequency, is scaled to pixels and
 * set aside as a last short gap at the far end. set_lenNum replaces all five parameters and
 * repaints.
 */
package system.Windows.Forms;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

public class halcTrackBarScaleP extends JPanel
{
   /**
    * valueLen is the value total split into intervals, frequencyNum the value per interval and
    * widOrheiLen the pixel length; hv chooses horizontal and rl the offset.
    */
   private int valueLen=0;
   private int frequencyNum=0;
   private int widOrheiLen=0;
   private boolean hv=false;
   private boolean rl=false;
   public halcTrackBarScaleP(int value,int frequency,int widOrhei,boolean hOrv,boolean rOrl)
   {
	 this.valueLen=value;
	 this.frequencyNum=frequency;
	 this.widOrheiLen=widOrhei;
	 this.hv=hOrv;
	 this.rl=rOrl;
   }
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		Graphics2D g2 = (Graphics2D) g;
		int intervalCount=getNumber(this.valueLen,this.frequencyNum);
		// Nothing is drawn without at least one whole interval or with a length under 17 px, the
		// room the end insets take.
		if (intervalCount >= 1&&this.widOrheiLen>=17)
		{
			if(this.hv)
			{
				int threePoint=this.thirdPoint(this.valueLen,this.frequencyNum,this.widOrheiLen-17);
				if(this.rl)
				{
					// With rl true the ticks span y 3 to 8; otherwise they span y 0 to 5.
					g2.drawLine(8,3, 8,8);
					g2.drawLine(this.widOrheiLen-9, 3, this.widOrheiLen-9,8);
					g2.drawLine((this.widOrheiLen-9)-threePoint, 3, (this.widOrheiLen-9)-threePoint,8);
					if(intervalCount!=1)
					{
						for(int i=1;i<intervalCount;i++)
						{
							// Ticks are spread over the span less the remainder part; adding 0.4
							// before truncation rounds up from .6. Example: length 117, value 10,
							// frequency 3 gives intervalCount 3, span 100 and remainder 10. Ticks fall at 38
							// and 68, plus 8, 98 and 108.
							double location=(this.widOrheiLen-17-threePoint)*i*1.0/intervalCount+0.4;
							g2.drawLine((int)location+8,3, (int)location+8,8);
						}
					}
				}
				else
				{
					g2.drawLine(8,0, 8,5);
					g2.drawLine(this.widOrheiLen-9, 0, this.widOrheiLen-9,5);
					g2.drawLine((this.widOrheiLen-9)-threePoint, 0, (this.widOrheiLen-9)-threePoint,5);
					if(intervalCount!=1)
					{
						for(int i=1;i<intervalCount;i++)
						{
							double location=(this.widOrheiLen-17-threePoint)*i*1.0/intervalCount+0.4;
							g2.drawLine(8+(int)location,0,8+(int)location,5);
						}
					}
				}
				
			}
			else
			{
				// Vertical ticks run from 7 to len-9, a span of len-16, one pixel shorter than the
				// horizontal span because the near tick sits at 7 rather than 8.
				int threePoint=this.thirdPoint(this.valueLen,this.frequencyNum,this.widOrheiLen-16);
				if(this.rl)
				{
					g2.drawLine(3,7, 8,7);
					g2.drawLine(3,this.widOrheiLen-9, 8,this.widOrheiLen-9);
					g2.drawLine(3,(this.widOrheiLen-9)-threePoint, 8,(this.widOrheiLen-9)-threePoint);
					if(intervalCount!=1) 
					{
						for(int i=1;i<intervalCount;i++)
						{
							double location=(this.widOrheiLen-16-threePoint)*i*1.0/intervalCount+0.4;
							g2.drawLine(3,7+(int)location,8,7+(int)location);
						}
					}
				}
				else
				{
					g2.drawLine(0,7, 5,7);
					g2.drawLine(0, this.widOrheiLen-9, 5,this.widOrheiLen-9);
					g2.drawLine(0, (this.widOrheiLen-9)-threePoint, 5,(this.widOrheiLen-9)-threePoint);
					if(intervalCount!=1) //当间隔数为1时没有小间隔
					{
						for(int i=1;i<intervalCount;i++)
						{
							double location=(this.widOrheiLen-16-threePoint)*i*1.0/intervalCount+0.4;
							g2.drawLine(0,7+(int)location,5,7+(int)location);
						}
					}
				}
			}
		}
		
	}
	
	public void set_lenNum(int reValue, int reFrequency,int reWidOrhei,boolean rehOrv,boolean rerOrl)
	{
	   this.valueLen=reValue;
	   this.frequencyNum=reFrequency;
	   this.widOrheiLen=reWidOrhei;
	    this.hv=rehOrv;
	    this.rl=rerOrl;
	     this.repaint();
	}

//求得多余余数；其取整为轨枕宽两边
	public int thirdPoint(int absoluteValue,int absoluteFrequency,int absoluteLen)
	{
		int leavingValue=0;
		// Returns 0 unless value exceeds 1 and frequency is positive. Otherwise it scales value %
		// frequency to the length and rounds half up: value 10, frequency 3 and length 100 give
		// 1/10 of 100 plus 0.5, which truncates to 10.
		if(absoluteValue>1&&absoluteFrequency>0)
		{
			int leaving=absoluteValue%absoluteFrequency;
			double letlen=0;
			letlen=(double)(leaving)*1/(absoluteValue)*absoluteLen+0.5;
			leavingValue=(int)(letlen);
		}
		return leavingValue;
		
	}
	
	public int getNumber(int numValue, int numFrequency)
	{
		int number=0;
		// Counts whole intervals, for example 10 and 3 give 3; a value of at most 1 or a
		// non-positive frequency gives 0, and then nothing is painted.
		if (numValue > 1&&numFrequency>0)
		{
			number=numValue/numFrequency;
		}
		return number;
	}
}
