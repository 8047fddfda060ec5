/*
 * Holds four socket-permission settings, access, host, port and transport, each as a plain string
 * in a public field read and written through a get_/set_ pair. The accessors only read or assign,
 * with no parsing or validation, so any text is kept exactly as given.
 */
package system.Net;

import system.Security.IPermission;
import system.Security.Permissions.CodeAccessSecurityAttribute;
import system.Security.Permissions.SecurityAction;

/// <summary>
    /// 【未实现】
    /// </summary>
    public class SocketPermissionAttribute extends CodeAccessSecurityAttribute
    {

        //get set
        public String access;
        public String host;
        /**
         * The port stays text here; nothing converts it to a number or checks its range.
         */
        public String port;
        public String transport;
        public String get_Access()
        {
            return this.access;
        }

        public void set_Access(String value)
        {
            this.access = value;
        }

        public String get_Host()
        {
            return this.host;
        }

        public void set_Host(String value)
        {
            this.host = value;
        }

        public String get_Port()
        {
            return this.port;
        }

        public void set_Port(String value)
        {
            this.port = value;
        }

        public String get_Transport()
        {
            return this.transport;
        }


        public void set_Transport(String value)
        {
            this.transport = value;
        }


        /**
         * SocketPermissionAttribute 构造函数，action 参数未使用
         */
        public SocketPermissionAttribute(SecurityAction action)
        {

        }

        /**
         * 未实现，返回 null
         */
        public IPermission CreatePermission()
        {
            return null;
        }


        //命名空间
        public static final String AN_iNET = "system";
    }
