/*
 * Stores a user name, password and domain as DES-encrypted bytes. Each setter writes the UTF-8
 * text through an encrypting CryptoStream into a MemoryStream, and each getter decrypts the bytes
 * back the same way. All instances share one algorithm object, so its key and IV must not change
 * between a set and the matching get. The class is its own ICredentials and returns itself for any
 * URI and authentication type.
 */
package system.Net;

import system.IO.MemoryStream;
import system.Objectpeer;
import system.Security.Cryptography.CryptoStream;
import system.Security.Cryptography.CryptoStreamMode;
import system.Security.Cryptography.DES;
import system.Security.Cryptography.ICryptoTransform;
import system.Security.Cryptography.SymmetricAlgorithm;
import system.Text.Encoding;
import system.Uri;

public class NetworkCredential extends Objectpeer implements system.Net.ICredentials
{
	public static final String AN_iNET = "system";
	private byte[] h_userName;
	private byte[] h_password;
	private byte[] h_domain;
	/**
	 * Created once when the class loads; every instance encrypts and decrypts with this same key.
	 */
	private static SymmetricAlgorithm h_symmetricAlgorithm = DES.Create_DES();
	
	public NetworkCredential()
	{
	}
	
	public  NetworkCredential(String userName, String password)
	{
		this();
		set_UserName(userName);
		set_Password(password);
	}
	
	public  NetworkCredential(String userName, String password, String domain)
	{
		this(userName, password);
		set_Domain(domain);
	}
	
	public String get_Domain()
	{
		return Decrypt(h_domain);
	}
	
	public String get_Password()
	{
		return Decrypt(h_password);
	}
	
	public String get_UserName()
	{
		return Decrypt(h_userName);
	}

	public void set_Domain(String s)
	{
		h_domain = Encrypt(s);
	}
	
	public void set_Password(String s)
	{
		h_password = Encrypt(s);
	}
	
	public void set_UserName(String s)
	{
		h_userName = Encrypt(s);
	}
	
	public NetworkCredential GetCredential(Uri uri, String authType)
	{
		// The same object is returned whatever URI and authentication type are asked for.
		return this;
	}
	
	public NetworkCredential GetCredential_ICredentials(Uri uri, String authType)
	{
		return GetCredential(uri, authType);
	}
	
	private byte[] Encrypt(String rawText)
	{
		MemoryStream mos = new MemoryStream();
		ICryptoTransform icrt = h_symmetricAlgorithm.CreateEncryptor();
		CryptoStream cs = new CryptoStream(mos, icrt, CryptoStreamMode.Write);
		byte[] encryptBytes = Encoding.get_UTF8().GetBytes(rawText);
		
		cs.Write_U0(encryptBytes, 0, encryptBytes.length);
		// FlushFinalBlock writes the padded last block; without it the end of the text would be
		// missing from the output.
		cs.FlushFinalBlock();
		cs.Close();
		
		return mos.ToArray();
	}
	
	private String Decrypt(byte[] cipherText)
	{
		String returnString;
		
		// A field that was never set is null and reads back as "".
		if (cipherText == null || cipherText.length == 0)
		{
			returnString = "";
		}
		else
		{
			MemoryStream mos = new MemoryStream();
			ICryptoTransform icrt = h_symmetricAlgorithm.CreateDecryptor();
			CryptoStream cs = new CryptoStream(mos, icrt, CryptoStreamMode.Write);;
			cs.Write_U0(cipherText, 0, cipherText.length);
			cs.FlushFinalBlock();
			cs.Close();
			return Encoding.get_UTF8().GetString_U0(mos.ToArray());
		}
		
		return returnString;
	}
	
	
}
