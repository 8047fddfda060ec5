/*
 * Holds a named block of response bytes together with a size that counts how many of them are
 * sent. The size is reported through GetSize, and Send writes that many bytes from the start of
 * the array to the worker request. GetBytes gives back the whole array, which may be longer than
 * the size.
 */
package system.Web;

public class HttpSubstBlockResponseElement extends system.Objectpeer implements IHttpResponseElement {

    public static final String AN_iNET = "system.web";

    public String myName;

    public byte[] myData;

    public int mySize;

    public HttpSubstBlockResponseElement() {
    }

    public HttpSubstBlockResponseElement(String name, byte[] data, int size) {
        super();
        this.myName = name;
        this.myData = data;
        this.mySize = size;
    }

    public String get_Name() {
        return this.myName;
    }

    public byte[] get_Data() {
        return this.myData;
    }

    public final int GetSize_IHttpResponseElement() {
        return this.mySize;
    }

    public final byte[] GetBytes_IHttpResponseElement() {
        return this.myData;
    }

    /**
     * Zero or negative sizes send nothing, and the worker is not called.
     */
    public final void Send_IHttpResponseElement(HttpWorkerRequest wr) {
        if (this.mySize > 0) {
            wr.SendResponseFromMemory_U0(this.myData, this.mySize);
        }
    }

    public String toString() {
        return "system.Web.HttpSubstBlockResponseElement";
    }

}
