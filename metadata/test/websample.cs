// Sample classes of the web tests (src/test/java/system/Web/sample, AN_iNET = "websample");
// metadata/build.sh test converts this to src/test/resources/websample.md. In a web application
// Type.GetType(Class) looks pages up as "_ASP.<simple name>".
namespace _ASP {
    public class hello_aspx : System.Web.UI.Page {
        public void Page_Load(object sender, System.EventArgs e) {}
        public void send_Click(object sender, System.EventArgs e) {}
    }
    public class state_aspx : System.Web.UI.Page, System.Web.SessionState.IRequiresSessionState {
    }
    public class redirect_aspx : System.Web.UI.Page {
    }
    public class login_aspx : System.Web.UI.Page {
    }
    public class private_aspx : System.Web.UI.Page {
    }
    public class oops_aspx : System.Web.UI.Page {
    }
    public class broken_aspx : System.Web.UI.Page {
    }
    public class browser_aspx : System.Web.UI.Page {
    }
    public class counter_aspx : System.Web.UI.Page {
    }
    public class headers_aspx : System.Web.UI.Page {
    }
    public class controls_aspx : System.Web.UI.Page {
        public void Page_Load(object sender, System.EventArgs e) {}
        public void Changed(object sender, System.EventArgs e) {}
    }
    public class webcontrols_aspx : System.Web.UI.Page {
        public void Page_Load(object sender, System.EventArgs e) {}
        public void Logged(object sender, System.EventArgs e) {}
        public void Changed(object sender, System.EventArgs e) {}
    }
    public class validate_aspx : System.Web.UI.Page {
        public void Page_Load(object sender, System.EventArgs e) {}
        public void Changed(object sender, System.EventArgs e) {}
    }
}
namespace System.Web.Sample {
    [System.Web.Services.WebService(Namespace = "http://tempuri.org/")]
    public class Calc : System.Web.Services.WebService {
        [System.Web.Services.WebMethod]
        public int Add(int a, int b) { return 0; }
    }
    [System.Web.Services.WebService(Namespace = "http://tempuri.org/")]
    public class Orders : System.Web.Services.WebService {
        [System.Web.Services.WebMethod]
        public System.Data.DataSet GetOrders() { return null; }
    }
    [System.Web.Services.WebService(Namespace = "urn:shop-tally")]
    public class Tally : Calc {
    }
    [System.Web.Services.WebService(Namespace = "http://tempuri.org/")]
    public class Ping : System.Web.Services.WebService {
        [System.Web.Services.WebMethod]
        [System.Web.Services.Protocols.SoapDocumentMethod(OneWay = true)]
        public int Send(int a) { return 0; }
    }
    [System.Web.Services.WebServiceBinding(Name = "CalcSoap", Namespace = "http://tempuri.org/")]
    public class CalcProxy : System.Web.Services.Protocols.SoapHttpClientProtocol {
        [System.Web.Services.Protocols.SoapDocumentMethod("http://tempuri.org/Add", RequestNamespace = "http://tempuri.org/", ResponseNamespace = "http://tempuri.org/")]
        public int Add(int a, int b) { return 0; }
    }
    [System.Web.Services.WebServiceBinding(Name = "OrdersSoap", Namespace = "http://tempuri.org/")]
    public class OrdersProxy : System.Web.Services.Protocols.SoapHttpClientProtocol {
        [System.Web.Services.Protocols.SoapDocumentMethod("http://tempuri.org/GetOrders", RequestNamespace = "http://tempuri.org/", ResponseNamespace = "http://tempuri.org/")]
        public System.Data.DataSet GetOrders() { return null; }
    }
}
