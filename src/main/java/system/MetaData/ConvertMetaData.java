/*
 * Command-line converter that parses a metadata file with MetaDataParser and writes a derived
 * ".md" file through MetaDataBuffer. main needs the source path and a target folder, and an
 * optional third argument replaces the output file's base name. The constructor must call
 * initByteArray before writePEHeader, because it parses the stream headers and adds their length
 * to rsrcAddress, which the header writes. Output order is header, then streams, then resource
 * bytes.
 */
package system.MetaData;

import java.io.File;
import java.io.FileInputStream;

import system.Objectpeer;

public class ConvertMetaData extends Objectpeer 
{
	private MetaDataBuffer mdb = null;
	private MetaDataParser parser = null;
	private int rsrcAddress = 0x17;
	private byte[] streams;

	public static void main(String[] argv)
	{
		if (argv.length < 2) {
			return;
		}
		String filename = null;
		if (argv.length == 3) {
			filename = argv[2];
		}
		new ConvertMetaData(argv[0], argv[1], filename);
	}
	
	public ConvertMetaData(String path, String targetpath, String targetname)
	{
		try { parser = new MetaDataParser(new FileInputStream(path));
		} catch(Exception ex){
			// If the source cannot be opened or parsed, nothing is written and the constructor
			// returns early.
			System.err.println("cannot read " + path + ": " + ex.getMessage());
			return;
		}
		path = path.replace('/', File.separatorChar);
		path = path.replace('\\', File.separatorChar);
		// "a/b/Prog.dll" with target "Out" becomes "Out/prog.md": only the file's name is lowercased.
		path = path.substring(path.lastIndexOf(File.separatorChar) + 1);
		if (targetname != null) {
			// Example: targetname "App" with target folder "Out" gives "App.exe", then "App.md",
			// then "Out/app.md".
			path = targetname + ".exe";
		}
		// A name with no dot gives lastIndexOf -1, so the output name becomes just "md".
		path = path.substring(0, path.lastIndexOf('.') + 1) + "md";
		path = targetpath + File.separator + path.toLowerCase();
		path = path.replace('/', File.separatorChar);
		path = path.replace('\\', File.separatorChar);
		mdb = new MetaDataBuffer(path);
		initByteArray();
		writePEHeader();
		writeStreams();
		writeResource();
		mdb.close();
	}
	
	private void writePEHeader()
	{
		byte[] mdRVA = parser.getMDRVA();
		byte[] b = {0x00, 0x00, 0x07};
		byte[] c = {0x1b, 0x00, 0x00, 0x00};
		mdb.write(b);
		byte[] resadd = getIntToByteArray(rsrcAddress);
		mdb.write(resadd, 0, 4);
		mdb.write(c);
		mdb.write(mdRVA);
		mdb.write(mdRVA);
		mdb.write(mdRVA);
		mdb.write(parser.getEntryPointToken());
	}
	
	private void writeStreams()
	{
		mdb.write(streams);
	}
	
	private void initByteArray()
	{
		parser.ReadiNETMetaData();
		streams = parser.parserStreamHeaders();
		rsrcAddress += streams.length;
	}
	
	private void writeResource()
	{
		mdb.write(parser.WriteResource());
	}
	
	/**
	 * Little-endian, lowest byte first: 0x12345678 becomes 0x78, 0x56, 0x34, 0x12.
	 */
	private byte[] getIntToByteArray(int data)
	{
		byte[] bytearr = new byte[4];
		for (int i = 0; i < 4; i++) {
			bytearr[i] = (byte) ((data >> i*8) & 0xff);
		}
		return bytearr;
	}

}
