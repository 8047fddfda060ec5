/*
 * Keeps the ordered handler mappings searched for each request, as two lists that FindMapping
 * scans in turn, returning the first mapping whose verb and path match. A child level starts from
 * a copy of its parent's lists, and _groupInsert holds, for each phase, the index where the next
 * added mapping goes.
 */
package system.Web.Configuration;

import java.util.ArrayList;

import system.Objectpeer;

/**
 * The httpHandlers mappings of one configuration level, in two phases; phase 0 is searched before
 * phase 1. The mappings a level adds between BeginGroup and EndGroup go before those it inherits,
 * in their own order, and the first match wins.
 */
public class HandlerMap extends Objectpeer {
	public static final String AN_iNET = "system.web";
	private ArrayList<HandlerMapping>[] _phases = new ArrayList[2];
	private int[] _groupInsert = new int[2];

	public HandlerMap() {
		_phases[0] = new ArrayList<HandlerMapping>();
		_phases[1] = new ArrayList<HandlerMapping>();
	}

	public HandlerMap(HandlerMap parent) {
		_phases[0] = new ArrayList<HandlerMapping>(parent._phases[0]);
		_phases[1] = new ArrayList<HandlerMapping>(parent._phases[1]);
	}

	public void BeginGroup() {
		_groupInsert[0] = 0;
		_groupInsert[1] = 0;
	}

	public void EndGroup() {
	}

	public void Add(HandlerMapping mapping, int phase) {
		// Example: with parent lists [P1, P2], BeginGroup followed by Add(A, 0) and Add(B, 0)
		// gives [A, B, P1, P2], because the insert position moves past each added mapping.
		_phases[phase].add(_groupInsert[phase]++, mapping);
	}

	public boolean RemoveMapping(String verb, String path) {
		boolean removed = false;
		for (int phase = 0; phase < 2; phase++) {
			for (int i = _phases[phase].size() - 1; i >= 0; i--) {
				if (_phases[phase].get(i).IsPattern(verb, path)) {
					_phases[phase].remove(i);
					// Removing a mapping in front of the insert position shifts later entries
					// down, so the position moves back by one to stay just after this level's
					// mappings.
					if (i < _groupInsert[phase]) {
						_groupInsert[phase]--;
					}
					removed = true;
				}
			}
		}
		return removed;
	}

	public void ClearAll() {
		ClearPhase(0);
		ClearPhase(1);
	}

	public void ClearPhase(int phase) {
		_phases[phase].clear();
		_groupInsert[phase] = 0;
	}

	public HandlerMapping FindMapping(String verb, String path) {
		for (int phase = 0; phase < 2; phase++) {
			for (HandlerMapping mapping : _phases[phase]) {
				if (mapping.IsMatch(verb, path)) {
					return mapping;
				}
			}
		}
		return null;
	}
}
