/*
 * Holds one shared list of cities loaded from the city.csv asset and offers lookup by city code.
 * getInstance creates the single instance lazily, and the list stays empty until loadCities runs.
 * getCities returns the internal list itself, which CityFilterWatcher iterates for search.
 */
package com.alvivia.battlenet.base;

import android.content.Context;

import com.alvivia.battlenet.base.vo.City;
import com.alvivia.battlenet.utils.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public class CityManager {
    private static CityManager instance;
    private ArrayList<City> cities = new ArrayList();

    public static CityManager getInstance() {
        if (instance == null) {
            instance = new CityManager();
        }
        return instance;
    }

    /**
     * Linear scan returning the first city whose code equals cityCode, or null when none matches.
     */
    public City getCityByCode(int cityCode) {
        if (this.cities != null) {
            Iterator iterator = this.cities.iterator();
            while (iterator.hasNext()) {
                City city = (City) iterator.next();
                if (cityCode == city.getCityCode().intValue()) {
                    return city;
                }
            }
            return null;
        }
        Logger.log("CityDataManager", "city data uninit");
        return null;
    }

    /**
     * Reads every row after the header, builds a City from columns 1 to 4 (column 0 is not used)
     * and sorts by initial. Rows are appended to the current list, which is not cleared first.
     */
    public void loadCities(Context context) {
        InputStream inputStream = null;
        try {
            String[] record;
            inputStream = context.getResources().getAssets().open("city.csv");
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            int count = 0;
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                } else if (count == 0) {
                    // skip the CSV header line
                    count++;
                } else {
                    // split drops trailing empty fields, so a row ending in an empty column, or
                    // one with fewer than five columns, throws on indexing; like a non-numeric
                    // code, that row is logged and skipped.
                    record = line.split(",");
                    try {
                        this.cities.add(new City(Integer.valueOf(record[1]), record[2], record[3], record[4]));
                    } catch (Exception e) {
                        e.printStackTrace();
                        Logger.log("CityDataManager", e.getMessage());
                    } catch (Throwable ignored) {
                    }
                }
            }
            // Sorting happens only after the whole file is read; if reading fails, the rows added
            // so far stay unsorted.
            Collections.sort(this.cities, new CityInitialComparator(this));
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException closeException) {
                    closeException.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log("CityDataManager", e.getMessage());
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException closeException) {
                    closeException.printStackTrace();
                }
            }
        } catch (Throwable th) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException closeException) {
                    closeException.printStackTrace();
                }
            }
            // Throwables that are not Exceptions still close the stream before being rethrown.
            throw th;
        }
    }

    public ArrayList<City> getCities() {
        return this.cities;
    }
}
