/*
 * Maps a request URL ending in .asmx to a generated Java class name, loads that class, follows its
 * static asmxName field to the real service class and wraps it in a RequestHandler. CoreGetHandler
 * reads the configured ServerProtocolFactory list once per factory instance, then asks each
 * factory in turn to create a protocol for the request. The first non-null protocol wins and gets
 * flags for the GET, POST, SOAP and HTTP POST client factories reached up to and including it.
 * changeChar and isJavaKey turn URL segments into package-name parts.
 */
package system.Web.Services.Protocols;

import java.util.StringTokenizer;

import system.InvalidOperationException;
import system.Type;
import system.Web.HttpContext;
import system.Web.HttpRequest;
import system.Web.HttpResponse;
import system.Web.IHttpHandler;
import system.Web.IHttpHandlerFactory;
import system.Web.Services.Configuration.WebServicesConfiguration;
import system.Web.UI.PageHandlerFactory;
import system.exception;

public class WebServiceHandlerFactory implements IHttpHandlerFactory{
  public static final String AN_iNET="system.web.services";
  private int configFirst=0;
  private ServerProtocolFactory []spFactory=null;

  public WebServiceHandlerFactory(){}

  public IHttpHandler GetHandler(HttpContext context, String verb, String url, String filePath){
   Type type=null;
   try{
     HttpRequest req=context.get_Request();
     context.get_Response();
     String path=req.get_RawUrl();
     String query=null;

     //Remove Query String
     int d=path.indexOf('?');
     if(d!=-1){
         query=path.substring(d+1);
         path=path.substring(0,d);
     }

     // Example: /app/my-dir/Hello.asmx gives app/my-dir/Hello, then app/my_dir/Hello after
     // changeChar, then app.my_dir.Hello. The last segment is lowercased, and directory segments
     // found in PageHandlerFactory.Keys get a leading underscore, so the class name becomes
     // app.my_dir.hello_asmx. A path without .asmx makes substring throw, and that error ends up
     // wrapped in exception.
     int index=path.lastIndexOf(".asmx");
     String asmxName=path.substring(1,index);
     asmxName=changeChar(asmxName);
     asmxName=asmxName.replace('/','.');
     if(asmxName.indexOf('.')!=-1){
         int index2=asmxName.lastIndexOf('.');
         String dir=asmxName.substring(0,index2);
         String serviceName=asmxName.substring(index2+1).toLowerCase();
         asmxName="";
         StringTokenizer token=new StringTokenizer(dir,".");
         while(token.hasMoreTokens()){
             String dir1=token.nextToken();
             if(isJavaKey(dir1))
                  asmxName=asmxName.concat(new StringBuffer().append('_').append(dir1).append('.').toString());
             else
                  asmxName=asmxName.concat(new StringBuffer().append(dir1).append('.').toString());

         }
         asmxName=asmxName.concat(serviceName);
     }
     else
        asmxName=asmxName.toLowerCase();

     asmxName=new StringBuffer().append(asmxName).append("_asmx").toString();

     String sASPBasePackage = context.get_ApplicationInstance().servletContext.getInitParameter("ASPXBasePackage");
     // The first package segment is swapped for the ASPXBasePackage init parameter.
     String sFakePkgName=asmxName.indexOf(".")==-1?null:asmxName.substring(0,asmxName.indexOf("."));
     if(sASPBasePackage!=null && sFakePkgName!=null && !sFakePkgName.equals(sASPBasePackage)){
           asmxName=sASPBasePackage+asmxName.substring(sFakePkgName.length());
     }

     Class c=null;
     // If the generated class cannot be loaded, the method returns a null handler and raises no
     // error.
     try{
         c=context.get_ApplicationInstance().getClass().getClassLoader().loadClass(asmxName);
     }
     catch(Exception e){
       return null;
     }
     // The generated class must expose a static asmxName field holding the full name of the
     // service class, which is then loaded through the same class loader.
     String AsmxClassName=(String)c.getField("asmxName").get(null);
     c=context.get_ApplicationInstance().getClass().getClassLoader().loadClass(AsmxClassName);
     type=Type.GetType(c);
     return CoreGetHandler(type,context,context.get_Request(),context.get_Response());
   }
   catch(Exception e){
      throw new exception(e);
   }
  }

  public IHttpHandler GetHandler_IHttpHandlerFactory(HttpContext context, String verb, String url, String filePath) {
     return GetHandler(context,verb,url,filePath);
  }


  public IHttpHandler CoreGetHandler(Type type,
          HttpContext context,
          HttpRequest request,
          HttpResponse response){
     ServerProtocol sProtocol=null;
     int i=0;
     WebServicesConfiguration config=null;
     try{
        // The configuration is read only on this instance's first call, and the factories are kept
        // in spFactory. The local config stays null on later calls, so setConfig below receives it
        // only the first time. A failed read is printed and spFactory is left unset.
        if(configFirst==0){
         config=WebServicesConfiguration.get_Current(null);
         spFactory=config.get_ServerProtocolFactories();
         configFirst++;
        }
     }
     catch(Exception ee){
          ee.printStackTrace();
     }
     boolean hasGet=false,hasPost=false,hasSoap=false;
     boolean hasHttpPostClient=false;
     boolean isRemote=false;

     // Factories are tried in configured order. The has flags count only factories up to the
     // winning one, so a GET factory listed after the winner is not reported. An isRemote value
     // read from an indicator 5 factory is passed to later indicator 1 factories before they
     // create.
     for(;i<spFactory.length;i++){
       try{
          int indicate=spFactory[i].getIndicate();
          if(indicate==1){
              spFactory[i].set_IsRemote(isRemote);
          }
          sProtocol=spFactory[i].Create(type,context,request,response);
          if(indicate==3)
              hasGet=true;
           if(indicate==2)
                hasPost=true;
            if(indicate==4)
                hasSoap=true;
            if(indicate==5){
                hasHttpPostClient=true;
                isRemote=spFactory[i].get_IsRemote();
            }

            if(sProtocol!=null){
              sProtocol.setHasGet(hasGet);
              sProtocol.setHasPost(hasPost);
              sProtocol.setHasSoap(hasSoap);
              sProtocol.setHasHttpPostClient(hasHttpPostClient);
              sProtocol.setConfig(config);
              sProtocol.set_IsRemote(isRemote);
            break;
           }
        }
        catch(Exception e){
                    e.printStackTrace();
                    throw new InvalidOperationException("The url is error or the factory has error!");
        }
      }

      if(sProtocol==null)
              throw new exception ("The protocol is null ,maybe the config file is not configed!");

       return new RequestHandler(sProtocol,type);
   }

  /**
   * Each listed punctuation character and the space become '_'. Since '.' is among them, after the
   * later '/'-to-'.' step every dot in the name was once a slash.
   */
  private String changeChar(String str){
     str=str.replace('~','_');
     str=str.replace('!','_');
     str=str.replace('@','_');
     str=str.replace('#','_');
     str=str.replace('$','_');
     str=str.replace('%','_');
     str=str.replace('^','_');
     str=str.replace('&','_');
     str=str.replace('*','_');
     str=str.replace('(','_');
     str=str.replace(')','_');
     str=str.replace('-','_');
     str=str.replace('+','_');
     str=str.replace('=','_');
     str=str.replace('[','_');
     str=str.replace(']','_');
     str=str.replace('{','_');
     str=str.replace('}','_');
     str=str.replace(';','_');
     str=str.replace(',','_');
     str=str.replace('.','_');
     str=str.replace(' ','_');
     str=str.replace('\'','_');
     return str;
  }

  /**
   * Linear, case-sensitive exact match against PageHandlerFactory.Keys.
   */
  private boolean isJavaKey(String name){
      for(int i=0;i<PageHandlerFactory.Keys.length;i++){
        if(PageHandlerFactory.Keys[i].equals(name))
            return true;
      }
      return false;
  }

  public void ReleaseHandler(IHttpHandler handler){}


  public void ReleaseHandler_IHttpHandlerFactory(IHttpHandler handler) {
     this.ReleaseHandler(handler);
  }

  public String toString()
     {
         return ("System.Web.Services.Protocols.WebServiceHandlerFactory");
     }
}
