package system.Security.Policy;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Objectpeer;
import system.Reflection.Assembly;
import system.Runtime.Serialization.ISerializable;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;
import system.Security.Cryptography.HashAlgorithm;
import system.Security.Cryptography.MD5CryptoServiceProvider;
import system.Security.Cryptography.SHA1CryptoServiceProvider;
import system.Security.SecurityElement;

/**
 * Represents the hash value of an assembly within the code group
 * security model.
 */
public final class Hash extends Objectpeer implements ISerializable
{
	public final static String AN_iNET = "mscorlib";
	public Assembly _assembly;
	public byte[] raw_bytes;
	public byte[] md5_bytes;
	public byte[] sha1_bytes;
	public HashAlgorithm hashMAC;
  private SerializationInfo serInfo;
  private StreamingContext serContext;
	
	/**
	 * Initializes a new instance of the {@code Hash} class.
	 */
	public Hash(){
	}

	public Hash(SerializationInfo info, StreamingContext context)
	    {
	        serInfo = info;
	        serContext = context;
	    }
	/**
	 * Initializes a new instance of the {@code Hash} class  from a
	 * specified {@code assembly}
	 *
	 * @param assembly The assembly to be used in constructing the hash
	 * @throws ArgumentException The {@code assembly} is null.
	 */
	public Hash(Assembly assembly){
		if(assembly == null)
			throw new ArgumentException("assembly");
		this.md5_bytes = null;
		this.sha1_bytes = null;
		this.raw_bytes = null;
	this._assembly = assembly;		
	}

		/**
		 * Gets the hash value of the associated assembly using the MD5 hash algorithm.
		 * @return an array of bytes representing the hash value using the MD5 hash algorithm
		 */
		public byte[] get_MD5()
		{
								
			if(this.md5_bytes == null)
			{
				this.raw_bytes = this.getRawData(this._assembly);
			
				
				if(this.raw_bytes == null)
					this.raw_bytes = new byte[] {0};
								
				MD5CryptoServiceProvider md5Crypter = new MD5CryptoServiceProvider();
				
				md5_bytes = md5Crypter.ComputeHash_U0(this.raw_bytes);
						
			}
			return md5_bytes;		
		
		}
	
	/**
	 * Gets the hash value of the associated assembly using the Sha1 hash algorithm.
	 * @return an array of bytes representing the hash value using the SHA1 hash algorithm
	 */
	public byte[] get_SHA1()
	{
        if(this.sha1_bytes == null)
		{
			this.raw_bytes = this.getRawData(this._assembly);
			if(this.raw_bytes == null)
				this.raw_bytes = new byte[] {0};
			
			SHA1CryptoServiceProvider sha1Crypter = new SHA1CryptoServiceProvider();
			
			sha1_bytes = sha1Crypter.ComputeHash_U0(this.raw_bytes);
					
		}
		return sha1_bytes;
	}
	
	/**
	 * Generates a hash value for the associated assembly using the specified hash algorithm.
	 * @param hashAlg Which is used to create the hash value.
	 * @return an array of bytes representing the hash value using {@code hashAlg}
	 * @throws ArgumentNullException
	 *                                  The specified {@code hashAlg} is {@code null}.
	 * @throws ArgumentException
	 *                                  The raw data of the assembly could not be obtained.
	 */
	
	public byte[] GenerateHash(HashAlgorithm hashAlg )
	{
		if(hashAlg == null)
		  throw new ArgumentNullException("hashAlg");
        this.raw_bytes = this.getRawData(this._assembly);
		if(this.raw_bytes == null)
	      throw new ArgumentException("Security can not generate hash.");

		return hashAlg.ComputeHash_U0(this.raw_bytes);
		
	}
  	public void GetObjectData(SerializationInfo info, StreamingContext context)
    {
  		info = serInfo;
  		context = serContext;
  		
    }

  	public void GetObjectData_ISerializable(SerializationInfo info, StreamingContext context)
    {
  		GetObjectData(info, context);
    }
	
	/**
	 * Gets a textual representation of the code group hash.
	 * @return the XML representation
	 */	
	public String ToString(){
		return ToXml().ToString();
	}
		   
	   private byte[] getRawData(Assembly assembly)
	    {
		  // The raw data is the assembly's metadata file; null when it cannot be read
		  try (java.io.InputStream input = utils.sysinfo.getInputStreamByName(assembly.getMDFileName() + ".md")) {
		      return input == null ? null : input.readAllBytes();
		  } catch (java.io.IOException e) {
		      return null;
		  }
	        }

	private SecurityElement ToXml()
	{
		SecurityElement root = new SecurityElement("Hash");
	return root;    
	}
}
