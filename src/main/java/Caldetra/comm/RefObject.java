/*
 * Pairs a short type code with a ByrefPtr through public fields that the constructor sets.
 */
package Caldetra.comm;

import utils.ByrefPtr;

public class RefObject {
     public RefObject(short originalType,ByrefPtr byrefObject){
       type = originalType;
       refObj = byrefObject;
       }

     public short type;
     public ByrefPtr refObj;
}
