/*
 * Walks several dictionary enumerators one after another as if they were one sequence. _iCurrent
 * names the enumerator in use: MoveNext advances it until one yields an item or the last runs out,
 * and the current, key, value and entry accessors all read from that enumerator. Reset rewinds the
 * enumerators that were touched and starts again at the first. Each *_IEnumerator or
 * *_IDictionaryEnumerator method forwards to its plain counterpart.
 */
package system.Web.Caching;

import system.Collections.DictionaryEntry;
import system.Collections.IDictionaryEnumerator;
import system.Collections.IEnumerator;
import system.Objectpeer;

public class AggregateEnumerator extends Objectpeer implements IDictionaryEnumerator, IEnumerator {
    public static final String AN_iNET = "system.web"; 
    public IDictionaryEnumerator [] _enumerators;
    public int _iCurrent;

    /**
     * The array must hold at least one enumerator, because MoveNext and every accessor index it at
     * _iCurrent, which starts at 0.
     */
    public AggregateEnumerator(IDictionaryEnumerator [] enumerators) {
        _enumerators = enumerators;
    }

    public final boolean MoveNext() {
        boolean b;
        for (;;) {
            b = _enumerators[_iCurrent].MoveNext_IEnumerator();
            if (b) {
                return true;
            }
            // Once the last enumerator runs out, _iCurrent stays on it, so later calls keep asking
            // that enumerator and keep returning false.
            if (_iCurrent == _enumerators.length - 1) {
                return false;
            }
            _iCurrent++;
        }
    }

    public final boolean MoveNext_IEnumerator() {
    	return MoveNext();
    }

    public final void Reset() {
        // Enumerators after _iCurrent were never advanced, so they need no reset.
        for (int i = 0; i <= _iCurrent; i++) {
            _enumerators[i].Reset_IEnumerator();
        }
        _iCurrent = 0;
    }

    public final void Reset_IEnumerator() {
    	Reset();
    }

    public final Object get_Current() {
        return _enumerators[_iCurrent].get_Current_IEnumerator();
    }

    public final Object get_Current_IEnumerator() {
    	return get_Current();
    }

    public final Object get_Key() {
        return _enumerators[_iCurrent].get_Key_IDictionaryEnumerator();
    }

    public final Object get_Key_IDictionaryEnumerator() {
    	return get_Key();
    }

    public final Object get_Value() {
        return _enumerators[_iCurrent].get_Value_IDictionaryEnumerator();
    }    

    public final Object get_Value_IDictionaryEnumerator() {
    	return get_Value();
    }

    public final DictionaryEntry get_Entry() {
        return _enumerators[_iCurrent].get_Entry_IDictionaryEnumerator();
    }

    public final DictionaryEntry get_Entry_IDictionaryEnumerator() {
    	return get_Entry();
    }
}
