/*
 * Adds a grid's pager settings to the table item style: mode, next and previous text, page button
 * count, position and visibility. Each setting lives in view state under its own key, together
 * with a bit recording that it was set explicitly, and getters return a default while the bit is
 * clear. Each setter stores the value, sets the bit and calls the owner's OnPagerChanged, so an
 * owner is needed before any setter runs. CopyFrom, MergeWith and Reset act only on settings whose
 * bits are set.
 */
package system.Web.UI.WebControls;

import system.ArgumentException;
import system.ArgumentOutOfRangeException;

public class DataGridPagerStyle extends TableItemStyle
{
	
	public DataGrid owner;
	public static final String AN_iNET="system.web";

 public DataGridPagerStyle(DataGrid owner)
  {
   this.owner=owner;
	}

	public DataGridPagerStyle(){}

	public boolean get_IsPagerOnBottom()
	{

    PagerPosition pagerPos=get_Position();
    // Bottom and TopAndBottom both count as bottom, so the default position Bottom gives true.
    if(pagerPos.value__==PagerPosition.Bottom.value__)
       return true;

    return pagerPos.value__==PagerPosition.TopAndBottom.value__;
   }

 public boolean get_IsPagerOnTop()
  {

    PagerPosition pagerPos=new PagerPosition();
    pagerPos=get_Position();
    // Top and TopAndBottom count as top; with no position set, this is false because the default
    // is Bottom.
    if(pagerPos.value__==PagerPosition.Top.value__)
       return true;

    return pagerPos.value__==PagerPosition.TopAndBottom.value__;
	}

 public PagerMode get_Mode()
   {

   if(IsSet(524288))
     return (PagerMode)get_ViewState().get_Item("Mode");

    return PagerMode.NextPrev;

	}

 public void set_Mode(PagerMode value)
   {

   // Only values 0 and 1 are accepted; anything else throws ArgumentException and stores nothing.
   if(value.value__>=0&&value.value__<=1)
     {
      get_ViewState().set_Item("Mode",value);
      SetBit(524288);
      this.owner.OnPagerChanged();
      return ;
      }
	else
      throw new ArgumentException();
	}

 public String get_NextPageText(){

  if(IsSet(1048576))
    return (String)get_ViewState().get_Item("NextPageText");

   return "&gt;";
	}

 public void set_NextPageText(String value){

   get_ViewState().set_Item("NextPageText",value);
   SetBit(1048576);
   this.owner.OnPagerChanged();
   }

	public int get_PageButtonCount(){

   if(IsSet(4194304))
     return (Integer)get_ViewState().get_Item("PageButtonCount");

   return 10;
   }

 public void set_PageButtonCount(int value)
   {
   // A count of zero or less throws before anything is stored.
   if(value<1)
     throw new ArgumentOutOfRangeException();

    get_ViewState().set_Item("PageButtonCount",new Integer(value));
    SetBit(4194304);
    this.owner.OnPagerChanged();
   }


 public PagerPosition get_Position()
	{

  if(IsSet(8388608))
    return (PagerPosition)get_ViewState().get_Item("Position");

   return PagerPosition.Bottom;
	}

 public void set_Position(PagerPosition value)
	{

  // Only values 0 to 2 are accepted; any other value throws ArgumentException.
  if(value.value__>=0&&value.value__<=2){
    get_ViewState().set_Item("Position",value);
    SetBit(8388608);
    this.owner.OnPagerChanged();
    return ;
   }
  else
    throw new ArgumentException();
  }


  public String get_PrevPageText(){

    if(IsSet(2097152))
       return (String)get_ViewState().get_Item("PrevPageText");
    
    return "&lt;";
  }


  public void set_PrevPageText(String value){

	 get_ViewState().set_Item("PrevPageText",value);
	 SetBit(2097152);
	 this.owner.OnPagerChanged();
   }

  public boolean get_Visible(){

    if(IsSet(16777216))
	 return (Boolean)get_ViewState().get_Item("PagerVisible");
   
   return true;
  }

  public void set_Visible(boolean value){

   get_ViewState().set_Item("PagerVisible",new Boolean(value));
   SetBit(16777216);
   this.owner.OnPagerChanged();
   }

  public void CopyFrom(Style s){

  // A null or empty source copies nothing; otherwise base properties go first, then each pager
  // setting the source set, through the setters so that bits are set and the owner is told of each
  // value.
  if(s!=null&&!s.get_IsEmpty()){
    super.CopyFrom(s);
    try{
	   	   // A source that is not a DataGridPagerStyle fails this cast, and the catch ends the
	   	   // copy after the base properties.
	   	   DataGridPagerStyle dgPagerStyle=(DataGridPagerStyle)s;
       if(dgPagerStyle.IsSet(524288))
         set_Mode(dgPagerStyle.get_Mode());

       if(dgPagerStyle.IsSet(1048576))
         set_NextPageText(dgPagerStyle.get_NextPageText());

       if(dgPagerStyle.IsSet(2097152))
         set_PrevPageText(dgPagerStyle.get_PrevPageText());
   
       if(dgPagerStyle.IsSet(4194304))
         set_PageButtonCount(dgPagerStyle.get_PageButtonCount());

       if(dgPagerStyle.IsSet(8388608))
	     set_Position(dgPagerStyle.get_Position());

       if(dgPagerStyle.IsSet(16777216))
         set_Visible(dgPagerStyle.get_Visible());

      }catch(Exception e){}
    }
  }

   public void MergeWith(Style s)
    {

    if(s!=null&&!s.get_IsEmpty()){
     // When this style has nothing set, merging is the same as copying.
     if(get_IsEmpty()){
       CopyFrom(s);
		    return ;
         }
     super.MergeWith(s);
	 // Only pager styles carry pager settings; other styles stop after the base merge.
	 if((s instanceof DataGridPagerStyle?(DataGridPagerStyle)s:null)==null)
	     return;
	
	 try{    
	   DataGridPagerStyle dgPagerStyle=(DataGridPagerStyle)s;
       // A setting is taken from s only if s set it and this style did not, so values set here
       // win; own Position Top merged with a source Position Bottom stays Top.
       if(dgPagerStyle.IsSet(524288)&&!IsSet(524288))
         set_Mode(dgPagerStyle.get_Mode());

       if(dgPagerStyle.IsSet(1048576)&&!IsSet(1048576))
	     set_NextPageText(dgPagerStyle.get_NextPageText());
      
       if(dgPagerStyle.IsSet(2097152)&&!IsSet(2097152))
         set_PrevPageText(dgPagerStyle.get_PrevPageText());

       if(dgPagerStyle.IsSet(4194304)&&!IsSet(4194304))
         set_PageButtonCount(dgPagerStyle.get_PageButtonCount());

       if(dgPagerStyle.IsSet(8388608)&&!IsSet(8388608))
         set_Position(dgPagerStyle.get_Position());

       if(dgPagerStyle.IsSet(16777216)&&!IsSet(16777216))
         set_Visible(dgPagerStyle.get_Visible());
     }catch(Exception e){
        e.printStackTrace();
      }
    }
  }

  public void Reset(){

  // Only keys whose bit is set are removed, and the base Reset runs last.
  if(IsSet(524288))
    get_ViewState().Remove("Mode");

  if(IsSet(1048576))
	get_ViewState().Remove("NextPageText");

  if(IsSet(2097152))
	get_ViewState().Remove("PrevPageText");

  if(IsSet(4194304))
	get_ViewState().Remove("PageButtonCount");

  if(IsSet(8388608))
	get_ViewState().Remove("Position");

  if(IsSet(16777216))
	get_ViewState().Remove("PagerVisible");

  super.Reset();
  }
}
