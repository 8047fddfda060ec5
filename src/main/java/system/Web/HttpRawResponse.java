/*
 * Plain holder for a response's status code, status description, header list, buffer list and
 * substitution-block flag, each with an unchecked getter and setter. The status code starts at
 * 200; the other fields start as null or false.
 */
package system.Web;

import java.util.ArrayList;

import system.Objectpeer;

public class HttpRawResponse extends Objectpeer {
	
	public static final String AN_iNET = "system.web";
	
	public int get_StatusCode()
	{
		return myStatusCode;
	}
	public void set_StatusCode(int value)
	{
		myStatusCode = value;
	}
	
	public String get_StatusDescription()
	{
		return myStatusDescr;
	}
	public void set_StatusDescription(String value)
	{
		myStatusDescr = value;
	}
	
	public ArrayList get_Headers()
	{
		return myHeaders;
	}
	public void set_Headers(ArrayList value)
	{
		myHeaders = value;
	}
	
	public ArrayList get_Buffers()
	{
		return myBuffers;
	}
	public void set_Buffers(ArrayList value)
	{
		myBuffers = value;
	}
	
	public boolean get_HasSubstBlocks()
	{
		return myHasSubstBlocks;
	}
	
	public void set_HasSubstBlocks(boolean value)
	{
		myHasSubstBlocks = value;
	}
	
	private int myStatusCode = 200;// initilazing the status to 200
    private String myStatusDescr;
    /**
     * Lists are stored and returned exactly as given, so the caller and this object share them.
     */
    private ArrayList myHeaders;
    private ArrayList myBuffers;           
    private boolean myHasSubstBlocks;
    
    
	
	public String toString() {
		return "system.Web.HttpRawResponse";
	}
}
