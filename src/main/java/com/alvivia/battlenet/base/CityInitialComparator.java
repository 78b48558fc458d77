/*
 * Orders cities by their initial string for Collections.sort in CityManager.loadCities; compare
 * casts both arguments to City, and compareTo needs both initials to be non-null.
 */
package com.alvivia.battlenet.base;

import com.alvivia.battlenet.base.vo.City;

import java.util.Comparator;

class CityInitialComparator implements Comparator {
    final CityManager manager;

    CityInitialComparator(CityManager cityManager) {
        this.manager = cityManager;
    }

    public int compareInitials(City first, City second) {
        return first.getInitial().compareTo(second.getInitial());
    }

    public int compare(Object first, Object second) {
        return compareInitials((City) first, (City) second);
    }
}
