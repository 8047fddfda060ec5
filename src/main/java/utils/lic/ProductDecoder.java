/*
 * Checks an encoded product token by encoding the expected name the same way and comparing
 * ignoring case; any exception gives false.
 */
package utils.lic;

public class ProductDecoder {
  ProductEncoder productEncoder = new ProductEncoder();
  boolean decodeProduct(String productName, String encProduct)
  {
    try
    {
      String encodedStr = productEncoder.encodeProductName(productName);
      return encodedStr.equalsIgnoreCase(encProduct);
    }
    catch(Exception exc)
    {
    }
    return false;
  }

}
