/*
 * Filter settings for finding message queues: a category id, creation and modification time
 * windows, a label and a machine name. Each sits in a public field with a get/set pair, and
 * nothing in the class reads them back to do any filtering.
 */
package system.Messaging;

import system.Objectpeer;

//auto-local-reference:system.messaging
public  class MessageQueueCriteria extends Objectpeer 
{
  
	/**
	 * The body is empty, so every field keeps its value after the call.
	 */
	public void ClearAll()
	{
		;
	}

	public system.Guid _Category;
	public system.Guid get_Category(){return _Category;}
	public void set_Category(system.Guid value){_Category=value;}
	
	public system.DateTime _CreatedAfter;
	public system.DateTime get_CreatedAfter(){return _CreatedAfter;}
	/**
	 * set_CreateAfter writes _CreatedAfter and so pairs with get_CreatedAfter despite the
	 * different name. set_CreateBefore does the same for _CreatedBefore.
	 */
	public void set_CreateAfter(system.DateTime value){_CreatedAfter=value;}
	
	public system.DateTime _CreatedBefore;
	public system.DateTime get_CreatedBefore(){return _CreatedBefore;}
	public void set_CreateBefore(system.DateTime value){_CreatedBefore=value;}
	
	public String _Label;
	public String get_Label(){return _Label;}
	public void set_Label(String value){_Label=value;}
	
	public String _MachineName;
	public String get_MachineName(){return _MachineName;}
	public void set_MachineName(String value){_MachineName=value;}
	
	public system.DateTime _ModifiedAfter;
	public system.DateTime get_ModifiedAfter(){return _ModifiedAfter;}
	public void set_ModifiedAfter(system.DateTime value){_ModifiedAfter=value;}
	
	public system.DateTime _ModifiedBefore;
	public system.DateTime get_ModifiedBefore(){return _ModifiedBefore;}
	public void set_ModifiedBefore(system.DateTime value){_ModifiedBefore=value;}
	

	public static final String  AN_iNET = "system.messaging";
	
}
