/*
 * Servlet that builds a discovery document for a requested dynamic discovery file. ProcessRequest
 * maps the request to a file on disk and loads it as a DynamicDiscoveryDocument. It then searches
 * the file's directory with a virtual or physical searcher, using the file's exclude paths,
 * serializes the result as UTF-8 and prints it. The text is stored under the request URI, so later
 * requests for that URI reuse it without touching the file. Path helpers derive the file from
 * servlet data, and the last fallback checks that it lies inside the application root.
 */
package system.Web.Services.Discovery;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Hashtable;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import system.IO.FileAccess;
import system.IO.FileMode;
import system.IO.FileStream;
import system.IO.MemoryStream;
import system.IO.Path;
import system.IO.StreamWriter;
import system.IO.file;
import system.Text.UTF8Encoding;
import system.Uri;
import system.Xml.XmlTextReader;
import system.exception;
import system.math;
import system.string;

public class DiscoveryRequestHandler extends HttpServlet 
{
  public static final String AN_iNET="system.web.services";
	private static String GetDirPartOfPath(String path)
  {
    int index;
		index=path.lastIndexOf('/');    
    if(index>0)
      return path.substring(0 , index);
    else
      return "";
  };
	
	/**
	 * Generated documents keyed by request URI; entries are added once and never removed, so later
	 * changes to the file are not seen by this instance.
	 */
	private Hashtable store=new Hashtable();
	/**
	 * Returns the text after the last slash; a trailing slash gives empty, and a path whose last
	 * slash is at position 0, or that has none, comes back whole.
	 */
	private static String GetFilePartOfPath(String path)
	{
		int index=path.lastIndexOf('/'); 
		if(index>0)
		{
		 if(index==path.length()-1) return "";
		 return path.substring(index+1);
		}
		else
		 return path;
	};

	public final boolean get_IsReusable()
	{
		return true;
	}
	
   public void service(HttpServletRequest req,HttpServletResponse res) {	
	   
	   try{
	   ServletContext context=this.getServletConfig().getServletContext();
	   ProcessRequest(req,res,context);
	   }
	  catch(Exception e)
	    {
	    }
		
	  }

	public final void ProcessRequest(HttpServletRequest req,HttpServletResponse res,ServletContext context)
	{		
		try
		{
			String physicalPath="";
			String physicalDir="";
			String fileName="";
			String urlDir=""; 
			String localDir="";
			DynamicDiscoveryDocument dynamicDo=null;		
			FileStream fileStream=null;
			XmlTextReader reader=null;			
			String[] excludePaths=null;
			int i=0,j=0,m=0;
			DynamicDiscoSearcher dynamicSearch=null;
			Uri uri=null;
			DiscoveryDocument document=null;
			MemoryStream memoryStream=null;
			StreamWriter writer=null;
			
			String path=req.getRequestURI();
					
			Object o=store.get(path);
			// The document is UTF-8, as its XML declaration says, and is sent as such.
			res.setContentType("text/xml; charset=utf-8");
			PrintWriter p=res.getWriter();
			String s="";
			
			if(o==null)
			{
				
				byte[] bys=null;
				Object[] objects=null;	
				//获取物理路径
				physicalPath=get_PhysicalPath(req,context);	
				 //测试物理路径是否存在
         if(!file.Exists(physicalPath))
				{
					 throw new exception("file is not exist");
				}
				
				
					dynamicDo=null;
				fileStream=null;
				/*
				通过读取动态发现文件，将文件包装到DynamicDiscoveryDocument对象中
				*/
				try
				{
					fileStream=new FileStream(physicalPath,new FileMode(3L),new FileAccess(1L));
					reader=new XmlTextReader(fileStream);
					fileStream.set_Position(0);
					dynamicDo=DynamicDiscoveryDocument.Load(fileStream);						
					if(fileStream!=null)
						fileStream.Close();
				}
				catch(Exception e){e.printStackTrace();}

				// If loading failed, s stays empty, nothing is cached and an empty body is sent,
				// so the next request reads the file again.
				if(dynamicDo != null)
				{						
					excludePaths = new String[dynamicDo.get_ExcludePaths().length];
					physicalDir=Path.GetDirectoryName(physicalPath);
					fileName=Path.GetFileName(physicalPath);
				for(i=0;i<excludePaths.length;i++)	{				
							excludePaths[i] = dynamicDo.get_ExcludePaths()[i].get_Path();
					}
					uri=get_Url(req);
					urlDir = GetDirPartOfPath(uri.ToString());
					localDir=GetDirPartOfPath(uri.get_LocalPath());
					// A file at the site root, such as /a.vsdisco, has no local directory, so the
					// virtual searcher is used and the name comes from the full URL; otherwise the
					// physical searcher takes the name from the disk path. Both start in the
					// file's directory with urlDir as the base URL.
					if(string.get_Length(localDir) == 0)			
					{
						fileName=GetFilePartOfPath(uri.ToString());
						dynamicSearch=new DynamicVirtualDiscoSearcher(physicalDir,excludePaths,urlDir);
					}
					else	
					{
						dynamicSearch=new DynamicPhysicalDiscoSearcher(physicalDir,excludePaths,urlDir);
					}
					
					dynamicSearch.Search(fileName);	
					document=dynamicSearch.get_DiscoveryDocument();				
					// The document goes to memory as UTF-8, is read back as bytes and is decoded
					// into the string that is printed and cached.
					memoryStream=new MemoryStream(1024);				
					writer=new StreamWriter(memoryStream,new UTF8Encoding(false));
					document.Write(writer);				
					memoryStream.set_Position(0);
					bys=new byte[(int)(math.checkUInt32((int)memoryStream.get_Length()) & 0xffffffffL)];	
					j=memoryStream.Read_U0(bys,0,bys.length);
					m=0;

					s=new String(bys,0,bys.length,"UTF-8");
					
					store.put(path,s);
				}	
			}
			else
			{
					s=o.toString();
			}

			try
			{

				p.print(s);
				p.flush();
			}
			catch(Exception e)
			{
					e.printStackTrace();
			}
			
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}	
		
	/*
			获取路径
	*/
	private String get_PhysicalPath(HttpServletRequest request,ServletContext context)
	{
		if(request == null)
			return null;
			
		// Order: the container's translated path, then the real path of the servlet path, then
		// getRealScriptName when both are null.
		String path=request.getPathTranslated();
		// The servlet path is the file's path inside the application, whatever its context path.
		if(path==null)
				path=context.getRealPath(request.getServletPath());
		if(path!=null)
				return path;		
		return getRealScriptName(request,context);
	}
	
	/**
	 * Maps the script name's directory through getRealPath, adds a backslash and the file name,
	 * then matches separators to the platform; a script directly under the root, like /a.vsdisco,
	 * is kept as is. Returns null when the directory cannot be mapped or the result lies outside
	 * the application root.
	 */
	private String getRealScriptName(HttpServletRequest req,ServletContext context)
	{
		String script=getScriptName(req);
		String info=req.getPathInfo();
		info=req.getServletPath();		

		if(script!=null)
		{
			int id=script.lastIndexOf("/");
			if(id!=0){       
				String dir=script.substring(0,id);				
				dir=context.getRealPath(dir);				
				if(dir!=null && !dir.endsWith("\\"))
					 dir=dir+"\\";
			
				if(dir!=null)
					 script=dir+script.substring(id+1);
				else
					script=null;
		 }
		}		
		
		if(script!=null && !new File(script).exists())
		{
			String servletPath=(String)req.getAttribute("javax.servlet.include.servlet_path");
			String pathInfo=(String)req.getAttribute("javax.servlet.include.path_info");
			if(servletPath==null){
				servletPath = req.getServletPath();
				pathInfo    = req.getPathInfo();}

			if (pathInfo != null)
				servletPath=servletPath+pathInfo;

			if (!new File(script).exists())	
				req.getRequestURI();
		}

		if(script==null)
			return script;

		if(File.separatorChar=='/')
			script=script.replace('\\','/');
		else if(File.separatorChar == '\\')
			script=script.replace('/','\\');
		else
		{
			script=script.replace('/','\\');
			script=script.replace('\\',File.separatorChar);
		}

		if(!isWithinBase(script,context.getRealPath("/")))
			return null;

		return script;
	}

	/**
	 * Compares canonical paths, so .. segments and links resolve first, and adds a separator to
	 * the base: with base /app, /app/x passes and /appx does not. A null base or an I/O error
	 * counts as outside.
	 */
	private static boolean isWithinBase(String path,String base)
	{
		if(base==null)
			return false;
		try
		{
			String b=new File(base).getCanonicalPath();
			String p=new File(path).getCanonicalPath();
			String prefix=b.endsWith(File.separator)?b:b+File.separator;
			return p.equals(b) || p.startsWith(prefix);
		}
		catch(IOException e)
		{
			return false;
		}
	}
		
	private Uri get_Url(HttpServletRequest request)
	{
			Uri myUrl;	
		
			if(request!=null)
			{
			  String queryStrText=request.getQueryString();
				
				StringBuffer url=new StringBuffer();
				String temp=request.getScheme();
				url.append(temp.toLowerCase());
				url.append("://");
				url.append(request.getServerName());
				url.append(":");
				url.append(Integer.toString(request.getServerPort()));
				url.append(get_Path(request));
				if(queryStrText!=null)
					url.append('?').append(queryStrText);
				myUrl=new Uri(url.toString());	
				return myUrl;
			}
			
			return null;		
	}

	private String get_Path(HttpServletRequest request)
	{
			if(request != null)
				return request.getRequestURI();
			return "/";
	}
	
	/**
	 * Takes the first non-null of the SCRIPT_NAME header, the path info and the request URI.
	 */
	private String getScriptName(HttpServletRequest req)
	{
		if(req == null)
			return null;
		String script=req.getHeader("SCRIPT_NAME");
		if (script == null)
				script = req.getPathInfo();		
			if (script == null)
				script = req.getRequestURI();
		return(script);
	}
	
	@Override
	public String toString() {
		return "system.Web.Services.Discovery.DiscoveryRequestHandler";
	}	
}
