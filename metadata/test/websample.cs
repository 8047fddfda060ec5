// Sample classes of the web tests (src/test/java/system/Web/sample, AN_iNET = "websample");
// metadata/build.sh test converts this to src/test/resources/websample.md.
namespace System.Web.Sample {
    public class hello_aspx : System.Web.UI.Page {
        public void Page_Load(object sender, System.EventArgs e) {}
        public void send_Click(object sender, System.EventArgs e) {}
    }
    [System.Web.Services.WebService(Namespace = "http://tempuri.org/")]
    public class Calc : System.Web.Services.WebService {
        [System.Web.Services.WebMethod]
        public int Add(int a, int b) { return 0; }
    }
    [System.Web.Services.WebServiceBinding(Name = "CalcSoap", Namespace = "http://tempuri.org/")]
    public class CalcProxy : System.Web.Services.Protocols.SoapHttpClientProtocol {
        [System.Web.Services.Protocols.SoapDocumentMethod("http://tempuri.org/Add", RequestNamespace = "http://tempuri.org/", ResponseNamespace = "http://tempuri.org/")]
        public int Add(int a, int b) { return 0; }
    }
}
