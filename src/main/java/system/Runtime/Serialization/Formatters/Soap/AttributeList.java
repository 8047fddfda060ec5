/*
 * Holds SOAP attribute name/value pairs in two parallel SerStack instances that Put always pushes
 * together, so get_Count can read the name stack alone and Clear empties both.
 */
package system.Runtime.Serialization.Formatters.Soap;

import system.Runtime.Serialization.Formatters.Binary.SerStack;

import utils.ByrefPtr;

public class AttributeList extends system.Objectpeer
{

public static final String AN_iNET = "system.runtime.serialization.formatters.soap";

        public int get_Count() {
            return nameA.Count();
        }

        public void Clear() {
            nameA.Clear();
            valueA.Clear();
        }

        public void Put(String name, String value) {
            nameA.Push(name);
            valueA.Push(value);
        }

        /**
         * Results go out through nameRef.obj and valueRef.obj, and the name and value parameters
         * are overwritten; the pair returned is whatever Next() yields on each stack.
         */
        public void Get(int index, String name, ByrefPtr nameRef, String value, ByrefPtr valueRef)
        {
            name = (String) nameRef.obj;
            value = (String) valueRef.obj;

            name = (String)nameA.Next();
            value = (String)valueA.Next();

            nameRef.obj = name;
            valueRef.obj = value;
        } // Get


        public void Dump()
        {
        }

        public SerStack nameA = new SerStack("AttributeName");
        public SerStack valueA = new SerStack("AttributeValue");
    } // class AttributeList
