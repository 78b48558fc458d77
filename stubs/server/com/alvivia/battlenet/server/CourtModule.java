// Part of the backend stand-in: /battlenet/jianghu/court/* (tennis courts, kept in BattleServer.courts).
package com.alvivia.battlenet.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class CourtModule {
    final BattleServer s;

    CourtModule(BattleServer server) {
        s = server;
        s.route("jianghu/court/query_court_list", this::query);
    }

    /** Kilometres between the court (addressX = latitude, addressY = longitude) and a place. */
    static double distance(Map<String, Object> court, double lat, double lng) {
        double la1 = Math.toRadians(Double.parseDouble(String.valueOf(court.get("addressX"))));
        double lo1 = Math.toRadians(Double.parseDouble(String.valueOf(court.get("addressY"))));
        double la2 = Math.toRadians(lat), lo2 = Math.toRadians(lng);
        double h = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin((lo2 - lo1) / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }

    static <T> List<T> page(List<T> list, Req r, int rows) {
        return page(list, r, "page", "rows", rows);
    }

    static <T> List<T> page(List<T> list, Req r, String pageName, String rowsName) {
        return page(list, r, pageName, rowsName, list.size());
    }

    static <T> List<T> page(List<T> list, Req r, String pageName, String rowsName, int rows) {
        int n = Integer.parseInt(r.param(rowsName, String.valueOf(rows)));
        int from = (Integer.parseInt(r.param(pageName, "1")) - 1) * n;
        return new ArrayList<>(list.subList(Math.min(from, list.size()), Math.min(from + n, list.size())));
    }

    /** Courts of the keyword (in name or address) within max_distance km of latitude/longitude, nearest first. */
    Object query(Req r) {
        double lat = Double.parseDouble(r.need("latitude")), lng = Double.parseDouble(r.need("longitude"));
        double max = Double.parseDouble(r.param("max_distance", "50"));
        String keyword = r.param("keyword", "");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> c : s.courts.values()) {
            if (!String.valueOf(c.get("name")).contains(keyword) && !String.valueOf(c.get("addressStr")).contains(keyword)) continue;
            double d = distance(c, lat, lng);
            if (d > max) continue;
            Map<String, Object> j = new LinkedHashMap<>(c);
            j.put("distance", d);
            list.add(j);
        }
        list.sort((a, b) -> Double.compare((Double) a.get("distance"), (Double) b.get("distance")));
        return page(list, r, 20);
    }
}
