/*
 * Holds one exception-handling clause as seven int fields: the protected range's start and end, a
 * filter address, the handler's start and end, a clause type and a class token. The seven-argument
 * constructor sets all seven fields, while the no-argument constructor leaves them all at zero.
 * Equality and hashing work on the field values rather than on object identity.
 */
package system.Reflection.Emit;

import system.ValueType;

/**********************************************
*编码系统类型private struct __ExceptionInstance型,结构
**********************************************/
 public class __ExceptionInstance extends ValueType
    {
        //导入类型
	public static final String AN_iNET ="mscorlib";    	
        public int m_exceptionClass;// class token for the exception class
        public int m_startAddress;
        public int m_endAddress;
        public int m_filterAddress;
        public int m_handleAddress;
        public int m_handleEndAddress;
        public int m_type;

        public __ExceptionInstance(int startAddress,
                         int endAddress,
                         int filterAddress,
                         int handleAddress,
                         int handleEndAddress,
                         int type,
                         int exceptionClass)
        {
            m_startAddress = startAddress;
            m_endAddress = endAddress;
            m_filterAddress = filterAddress;
            m_handleAddress = handleAddress;
            m_handleEndAddress = handleEndAddress;
            m_type = type;
            m_exceptionClass = exceptionClass;
        }

		/**
		 * Returns false for null or any non-__ExceptionInstance argument; otherwise it compares
		 * the class token and the five address fields, and m_type is not part of the test.
		 */
		public boolean Equals(Object obj)
		{
			if (null == obj || !(obj instanceof __ExceptionInstance))
				return false;
			__ExceptionInstance ei = (__ExceptionInstance) obj;
			return ei.m_exceptionClass == m_exceptionClass
				&&ei.m_startAddress == m_startAddress
				&&ei.m_endAddress == m_endAddress
				&&ei.m_filterAddress == m_filterAddress
				&&ei.m_handleAddress == m_handleAddress
				&&ei.m_handleEndAddress == m_handleEndAddress;
		}

		/**
		 * XORs all seven fields, so a clause with start 4 and end 8 hashes the same as one with
		 * start 8 and end 4.
		 */
		public int GetHashCode()
		{
			return m_exceptionClass
				^m_startAddress
				^m_endAddress
				^m_filterAddress
				^m_handleAddress
				^m_handleEndAddress
				^m_type;
		}

		public __ExceptionInstance()
		{
		}
    }
