/*
 * Thin wrappers over java.util.Base64: standard encoding with no line breaks, and MIME decoding.
 */
package utils.lic;

/**
 * Base64 of the licence tokens: encoder gives the encoded bytes, decryptFromBase64 decodes them
 * and skips characters outside the alphabet.
 */
public class Base64 {
  private Base64() {
  }

  public static byte[] encoder(byte[] data)
  {
    return java.util.Base64.getEncoder().encode(data);
  }

  public static byte[] decryptFromBase64(byte[] data)
  {
    // Malformed padding makes the decoder throw IllegalArgumentException.
    return java.util.Base64.getMimeDecoder().decode(data);
  }
}
