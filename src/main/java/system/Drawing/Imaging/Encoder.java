package system.Drawing.Imaging;

import system.Guid;

/**
 * System.Drawing.Imaging.Encoder
 * <p>
 * Represents a parameter category, identified by a GUID, to be used with an
 * image encoder.
 */
public final class Encoder extends system.Objectpeer {
	public static final String AN_iNET = "system.drawing";

	/**
	 * Gets the compression algorithm used to store an image.
	 */
	static public Encoder Compression = new Encoder(new Guid("{e09d739d-ccd4-44ee-8eba-3fbf8be4fc58}"));

	/**
	 * Gets the number of bits per pixel for an image.
	 */
	static public Encoder ColorDepth = new Encoder(new Guid("{66087055-ad66-4c7c-9a18-38a2310b8337}"));

	/**
	 * Gets a value that specifies whether an image is stored in an
	 * interlaced format.
	 */
	static public Encoder ScanMethod = new Encoder(new Guid("{3a4e2661-3109-4e56-8536-42c156e7dcfa}"));

	/**
	 * Gets a value that specifies the version.
	 */
	static public Encoder Version = new Encoder(new Guid("{24d18c76-814a-41a4-bf53-1c219cccf797}"));

	/**
	 * Gets a value that specifies whether to use a progressive or
	 * show-in-order rendering technique for presenting an image.
	 */
	static public Encoder RenderMethod = new Encoder(new Guid("{6d42c53a-229a-4825-8bb7-5c99e2b9a8b8}"));

	/**
	 * Gets a value that specifies the quality-level setting for compression.
	 */
	static public Encoder Quality = new Encoder(new Guid("{1d5be4b5-fa4a-452d-9cdd-5db35105e7eb}"));

	/**
	 * Gets a value that specifies to rotate or reflect the image.
	 */
	static public Encoder Transformation = new Encoder(new Guid("{8d0eb2d1-a58e-4ea8-aa14-108074b7b6f9}"));

	/**
	 * Gets a value that specifies the luminance table.
	 */
	static public Encoder LuminanceTable = new Encoder(new Guid("{edb33bce-0266-4a77-b904-27216099e717}"));

	/**
	 * Gets a value that specifies the chrominance table.
	 */
	static public Encoder ChrominanceTable = new Encoder(new Guid("{f2e455dc-09b3-4316-8260-676ada32481c}"));

	/**
	 * Gets a value that specifies a multiple-frame TIFF file.
	 */
	static public Encoder SaveFlag = new Encoder(new Guid("{292266fc-ac40-47bf-8cfc-a85b89a655de}"));

	/**
	 * guid is the only state. Each shared category above wraps a fixed GUID string, and changing
	 * one of those strings changes which category that field identifies. The static fields are not
	 * final, so an assignment anywhere replaces the shared instance for all users.
	 */
	private Guid guid;

	/**
	 * Initializes a new instance of the <b>Encoder</b> class with the specified <b>Guid</b> structure.
	 * @param guid A Guid structure that represents the category.
	 */
	public Encoder (Guid guid){
		// Stores the given Guid as is, with no check.
		this.guid=guid;
	}

	/**
	 * Gets a Guid structure that represents the category.
	 */
	public Guid get_Guid() {
		return guid;
	}


}
